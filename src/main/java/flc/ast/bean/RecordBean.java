package flc.ast.bean;

import java.util.UUID;

/**
 * One saved recording. The id is given once, when the record is made, and kept in the stored JSON.
 */
public class RecordBean {
    public String id = UUID.randomUUID().toString();
    public String time;
    public String path;
    public String content;
    public String date;
    public String size;
    public String duration;
    public boolean selected;
    public boolean isPlaying;
}

package flc.ast.bean;

/**
 * One entry of the browsing history, stored as JSON under "HOME_RECORD".
 */
public class LookRecord {
    public long id;
    public String imageUrl;
    public String name;
    public String time;
    public String readUrl;
    public boolean selected;

    public LookRecord(long id, String imageUrl, String name, String time, String readUrl, boolean selected) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.time = time;
        this.readUrl = readUrl;
        this.selected = selected;
    }
}

// Stand-in for the maker's framework (stark.*), which no registry serves: one resource of the
// resource server, as Gson maps it from the server's reply.
package stark.common.bean;

public class StkResourceBean {

    private long id;
    private String name;
    private String desc;
    private String thumbnail_url;
    private String read_url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}

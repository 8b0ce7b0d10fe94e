// Stand-in for the maker's framework (stark.*), which no registry serves: an audio file found on
// the device.
package stark.common.basic.media.bean;

public class AudioBean {

    private final String name;
    private final String path;
    private final long size;

    public AudioBean(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }
}

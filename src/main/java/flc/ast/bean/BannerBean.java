package flc.ast.bean;

/**
 * One page of the games banner: a local picture and its title.
 */
public class BannerBean {
    public int imageRes;
    public String title;

    public BannerBean(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}

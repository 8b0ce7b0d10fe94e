package flc.ast.bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One entry of the camera's filter list: its preview picture, the filter and whether it is chosen.
 */
public class FilterItem {
    public int imageRes;
    public Filter filter;
    public boolean selected;

    public FilterItem(int imageRes, Filter filter, boolean selected) {
        this.imageRes = imageRes;
        this.filter = filter;
        this.selected = selected;
    }
}

package flc.ast.bean;

/**
 * One entry of the search history, stored as JSON under "SEARCH_RECORD".
 */
public class SearchBean {
    public String text;
    public boolean selected;

    public SearchBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}

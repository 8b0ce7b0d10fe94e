// Stand-in for the maker's teleprompter library (com.stark.teleprompter.lib), which no registry
// serves: one saved line (a title and the text to read), a row of TaiciDbHelper's table.
package com.stark.teleprompter.lib.db;

public class TaiciBean {
    private int id;
    private String title;
    private String content;
    private long createTime;
    /** Not stored: marks the row in the list's edit mode. */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package cn.melnonix.team.demo.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a sectioned category grid: a header carrying the group title, or a category of
 * that group.
 */
public class MenusSection extends SectionEntity<Classify> {

    public MenusSection(boolean isHeader, String title) {
        super(isHeader, title);
    }

    public String getTitle() {
        return header;
    }

    public Classify getList() {
        return t;
    }

    public void setList(Classify classify) {
        t = classify;
    }
}

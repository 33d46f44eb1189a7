/*
 * ItemAction subtype that adds a reader string and an id, both stored as given and replaceable
 * through setters.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

public class ItemInformationAction extends ItemAction {
    private String reader;
    private String id;


    /**
     * Uses the four-argument parent constructor, so no subtitle is passed.
     */
    public ItemInformationAction(String title, String iconPath, String link, String reader, String id, int type) {
        super(title, iconPath, link, type);
        this.reader = reader;
        this.id = id;
    }

    /**
     * Same as the other constructor, but also hands a subtitle to the parent constructor.
     */
    public ItemInformationAction(String title, String subTitle, String iconPath, String link, String reader, String id, int type) {
        super(title, subTitle, iconPath, link, type);
        this.id = id;
        this.reader = reader;
    }

    public String getId() {
        return id;
    }

    public String getReader() {
        return reader;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }
}

/*
 * Describes one line of the proposal layout: its position, its display type, the group item it
 * belongs to, its two parent links, and its title and value text. Only displayOrder is numeric, so
 * ordering lines by it is a plain int comparison; the other fields are free text.
 */
package com.valvador.emq.models;

/**
 * One line of the commercial proposal layout: where it shows and what it holds.
 */
public class ProposalListDisplay {
    /**
     * An int defaults to 0 when never set, so unset lines sort ahead of lines given positive
     * orders.
     */
    private int displayOrder;
    private String displayType;
    private String groupItemId;
    /**
     * This points to another line by text, and this class does not check that the line exists.
     */
    private String parentOf;
    private String parentSubtitleOf;
    private String title;
    private String value;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getGroupItemId() {
        return groupItemId;
    }

    public void setGroupItemId(String groupItemId) {
        this.groupItemId = groupItemId;
    }

    public String getParentOf() {
        return parentOf;
    }

    public void setParentOf(String parentOf) {
        this.parentOf = parentOf;
    }

    public String getParentSubtitleOf() {
        return parentSubtitleOf;
    }

    public void setParentSubtitleOf(String parentSubtitleOf) {
        this.parentSubtitleOf = parentSubtitleOf;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

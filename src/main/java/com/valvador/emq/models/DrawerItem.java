package com.valvador.emq.models;

/**
 * One entry of a sliding drawer list.
 */
public class DrawerItem {
    private String title;

    public DrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one group of an expandable left-navigation list: a name, an icon, a selected flag that
 * starts false, and its list of child rows.
 */
package com.welvibex.uicomponent.slidingmenu.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class SchneiderLeftNavExpandListGroup 
{
    private String Name;
    /**
     * setItems stores the list reference itself and getItems returns that same list, so changes
     * made through either are shared; it stays null until setItems runs.
     */
    private ArrayList<SchneiderLeftNavExpandListChild> Items;
    private boolean isItemSelected = false;

    /** Icon of the group item */
    private Drawable icon; 

    public String getName() {
            return Name;
    }
    public void setName(String name) {
            Name = name;
    }
    public ArrayList<SchneiderLeftNavExpandListChild> getItems() {
            return Items;
    }
    public void setItems(ArrayList<SchneiderLeftNavExpandListChild> list) {
            Items = list;
    }

    public boolean isItemSelected() 
    {
        return isItemSelected;
    }

    public void setItemSelected(boolean isItemSelected) 
    {
        this.isItemSelected = isItemSelected;
    }
    public Drawable getIcon() 
    {
        return icon;
    }

    public void setIcon(Drawable icon) 
    {
        this.icon = icon;
    }
}

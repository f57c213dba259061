/*
 * Holds the name and selected flag of one child row in an expandable left-navigation list; the
 * flag starts false and the name null.
 */
package com.welvibex.uicomponent.slidingmenu.model;

public class SchneiderLeftNavExpandListChild 
{
    private String Name;
    private boolean isItemSelected = false;

    public String getName() {
            return Name;
    }
    public void setName(String name) {
            Name = name;
    }

    public boolean isItemSelected() 
    {
        return isItemSelected;
    }

    public void setItemSelected(boolean isItemSelected) 
    {
        this.isItemSelected = isItemSelected;
    }
}

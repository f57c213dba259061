/*
 * Holds one heading of the overview list: a title, a price as text, an optional product range, and
 * the material rows shown beneath it. The class is package-private, so only code in this package
 * can use it. getOverViewParentItem fills all four and never stores a null child list. The wiring
 * and smart-home builders set title, price and children but leave the range null.
 */
package com.valvador.emq.activity.overview;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class holds the values for the parent labels in overviewscreen.
 */
class OverviewParentDataItem implements Serializable {
    private String overviewParentTitle;
    private String overviewParentPrice;
    private String overviewParentRange;
    private ArrayList<OverviewChildDataItem> childDataItems;

    public String getOverviewParentTitle() {
        return overviewParentTitle;
    }

    public void setOverviewParentTitle(String overviewParentTitle) {
        this.overviewParentTitle = overviewParentTitle;
    }

    public String getOverviewParentPrice() {
        return overviewParentPrice;
    }

    public void setOverviewParentPrice(String overviewParentPrice) {
        this.overviewParentPrice = overviewParentPrice;
    }

    public ArrayList<OverviewChildDataItem> getChildDataItems() {
        return childDataItems;
    }

    public void setChildDataItems(ArrayList<OverviewChildDataItem> childDataItems) {
        this.childDataItems = childDataItems;
    }

    public String getOverviewParentRange() {
        return overviewParentRange;
    }

    public void setOverviewParentRange(String overviewParentRange) {
        this.overviewParentRange = overviewParentRange;
    }
}

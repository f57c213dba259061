/*
 * Parcelable holder for a parent row of other materials: a title, a price kept as a string and a
 * list of Material children. It is rebuilt from a Parcel through CREATOR and written back by
 * writeToParcel in the same field order.
 */
package com.valvador.emq.activity.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvador.emq.models.Material;

import java.util.ArrayList;

class OtherMaterialParentDataItem implements Parcelable {

    private String overviewParentTitle;
    private String overviewParentPrice;
    private ArrayList<Material> childDataItems;

    /**
     * Reads title, price and then the typed list in the order writeToParcel writes them, so
     * changing one side needs the same change on the other.
     */
    protected OtherMaterialParentDataItem(Parcel in) {
        this.overviewParentTitle = in.readString();
        this.overviewParentPrice = in.readString();
        this.childDataItems = in.createTypedArrayList(Material.CREATOR);
    }

    public static final Creator<OtherMaterialParentDataItem> CREATOR = new Creator<OtherMaterialParentDataItem>() {
        @Override
        public OtherMaterialParentDataItem createFromParcel(Parcel in) {
            return new OtherMaterialParentDataItem(in);
        }

        @Override
        public OtherMaterialParentDataItem[] newArray(int size) {
            return new OtherMaterialParentDataItem[size];
        }
    };

    public String getOverviewParentTitle() {
        return overviewParentTitle;
    }

    public void setOverviewParentTitle(String parentTitle) {
        this.overviewParentTitle = parentTitle;
    }

    public String getOverviewParentPrice() {
        return overviewParentPrice;
    }

    public void setOverviewParentPrice(String parentPrice) {
        this.overviewParentPrice = parentPrice;
    }

    public ArrayList<Material> getChildDataItems() {
        return childDataItems;
    }

    public void setChildDataItems(ArrayList<Material> list) {
        this.childDataItems = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty constructor for building an item in code and filling it through the setters.
     */
    public OtherMaterialParentDataItem() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(overviewParentTitle);
        dest.writeString(overviewParentPrice);
        // A null child list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.childDataItems);
    }
}

/*
 * Carries one material line, with reference name, group, descriptions, unit price, quantity, a
 * list of offered quantities with the index of the chosen one, a category, a selection flag and a
 * product selector id, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the private Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.valvador.emq.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Material implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        public Material[] newArray(int size) {
            return new Material[size];
        }

        public Material createFromParcel(Parcel parcel) {
            return new Material(parcel);
        }
    };
    int quantitySelectedPosition;
    double price;
    String overviewDescription;
    String bomDescription;
    String materialGroup;
    String materialRefName;
    int materialQuantity;
    List<Integer> quantityList;
    String id;
    String projectId;
    String category;
    /**
     * Int flag starting at 0; getSelected and getIsSelected, and both setters, all read or write
     * this same field.
     */
    int isSelected = 0;
    String productSelectorId;

    public Material() {

    }

    /**
     * Reads must follow writeToParcel exactly, because a Parcel carries no field names: id and
     * three more strings, then an int, a double, an int, the list, an int and two strings.
     * Swapping two reads shifts every later value into the wrong field.
     */
    private Material(Parcel parcel) {
        this.id = parcel.readString();
        this.materialRefName = parcel.readString();
        this.materialGroup = parcel.readString();
        this.overviewDescription = parcel.readString();
        this.bomDescription = parcel.readString();
        this.materialQuantity = parcel.readInt();
        this.price = parcel.readDouble();
        this.quantitySelectedPosition = parcel.readInt();
        // A null class loader suffices because the list holds boxed Integers, which Parcel writes
        // as built-in values; a list written as null reads back as null.
        this.quantityList = parcel.readArrayList(null);
        this.isSelected = parcel.readInt();
        this.category = parcel.readString();
        this.productSelectorId = parcel.readString();
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getMaterialRefName() {
        return this.materialRefName;
    }

    public void setMaterialRefName(String materialRefName) {
        this.materialRefName = materialRefName;
    }

    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public int getMaterialQuantity() {
        return this.materialQuantity;
    }

    public void setMaterialQuantity(int materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public List<Integer> getQuantityList() {
        return this.quantityList;
    }

    public void setQuantityList(List<Integer> quantityList) {
        this.quantityList = quantityList;
    }

    public String getOverviewDescription() {
        return this.overviewDescription;
    }

    public void setOverviewDescription(String overviewDescription) {
        this.overviewDescription = overviewDescription;
    }

    public String getBomDescription() {
        return this.bomDescription;
    }

    public void setBomDescription(String bomDescription) {
        this.bomDescription = bomDescription;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantitySelectedPosition() {
        return this.quantitySelectedPosition;
    }

    public void setQuantitySelectedPosition(int quantitySelectedPosition) {
        this.quantitySelectedPosition = quantitySelectedPosition;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * projectId is not among the written values, so a copy rebuilt from the Parcel has projectId
     * null; a new field has to be added here and in the Parcel constructor at the same position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.materialRefName);
        parcel.writeString(this.materialGroup);
        parcel.writeString(this.overviewDescription);
        parcel.writeString(this.bomDescription);
        parcel.writeInt(this.materialQuantity);
        parcel.writeDouble(this.price);
        parcel.writeInt(this.quantitySelectedPosition);
        parcel.writeList(this.quantityList);
        parcel.writeInt(this.isSelected);
        parcel.writeString(this.category);
        parcel.writeString(this.productSelectorId);
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSelected() {
        return this.isSelected;
    }

    public void setSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getProductSelectorId() {
        return productSelectorId;
    }

    public void setProductSelectorId(String productSelectorId) {
        this.productSelectorId = productSelectorId;
    }
}

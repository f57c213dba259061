/*
 * Holds one component entry with a price and a nested list of answer mappings, and moves it across
 * Android Parcels. The Parcel constructor and writeToParcel handle fields in one shared order,
 * which puts the double price after the four strings and the typed list last. Getters and setters
 * give plain access otherwise.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DistBoardCompMeaJsonResponse implements Parcelable {

    private String reference = null;
    private double price;
    private String productType = null;
    private String bomDesc;
    private String positionType;
    /**
     * Parcelled as a typed list, so each element is written and read through the parcel methods of
     * DistBoardCompAnswerMappingResponse.
     */
    private ArrayList<DistBoardCompAnswerMappingResponse> productDetails;

    protected DistBoardCompMeaJsonResponse(Parcel in) {
        reference = in.readString();
        productType = in.readString();
        bomDesc = in.readString();
        positionType = in.readString();
        // price is read fifth, after the strings, mirroring writeToParcel rather than the order
        // the fields are declared in.
        price = in.readDouble();
        // createTypedArrayList builds a new ArrayList through CREATOR, and a null list written by
        // writeTypedList comes back as null.
        productDetails = in.createTypedArrayList(DistBoardCompAnswerMappingResponse.CREATOR);
    }

    public static final Creator<DistBoardCompMeaJsonResponse> CREATOR = new Creator<DistBoardCompMeaJsonResponse>() {
        @Override
        public DistBoardCompMeaJsonResponse createFromParcel(Parcel in) {
            return new DistBoardCompMeaJsonResponse(in);
        }

        @Override
        public DistBoardCompMeaJsonResponse[] newArray(int size) {
            return new DistBoardCompMeaJsonResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeString(productType);
        dest.writeString(bomDesc);
        dest.writeString(positionType);
        dest.writeDouble(price);
        dest.writeTypedList(productDetails);
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBomDesc() {
        return bomDesc;
    }

    public void setBomDesc(String bomDesc) {
        this.bomDesc = bomDesc;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public List<DistBoardCompAnswerMappingResponse> getProductDetails() {
        return productDetails;
    }

    /**
     * Takes an ArrayList rather than a List because the field it assigns is declared as ArrayList.
     */
    public void setProductDetails(ArrayList<DistBoardCompAnswerMappingResponse> list) {
        this.productDetails = list;
    }
}

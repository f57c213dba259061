/*
 * Represents an enclosure entry with a reference, a price, type strings and a description, carried
 * across Android Parcels and exposed through getters and setters. Its fields are also public, so
 * direct assignment and the accessors reach the same state.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnclosureMeaJsonResponse implements Parcelable {

    public String reference = null;
    public double price;
    public String productType = null;
    public String bomDesc = null;
    public String componentType = null;

    /**
     * Reads price second, matching writeToParcel, where the double sits between reference and
     * productType, so the two methods must keep one field order.
     */
    protected EnclosureMeaJsonResponse(Parcel in) {
        reference = in.readString();
        price = in.readDouble();
        productType = in.readString();
        bomDesc = in.readString();
        componentType = in.readString();
    }

    /**
     * DistributionBoardMeaJsonResponse uses this CREATOR to rebuild its enclosures list element by
     * element.
     */
    public static final Creator<EnclosureMeaJsonResponse> CREATOR = new Creator<EnclosureMeaJsonResponse>() {
        @Override
        public EnclosureMeaJsonResponse createFromParcel(Parcel in) {
            return new EnclosureMeaJsonResponse(in);
        }

        @Override
        public EnclosureMeaJsonResponse[] newArray(int size) {
            return new EnclosureMeaJsonResponse[size];
        }
    };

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

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data carries no field names, so any field added here must be read at the same
     * position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeDouble(price);
        dest.writeString(productType);
        dest.writeString(bomDesc);
        dest.writeString(componentType);
    }
}

/*
 * Describes one device line: reference, total quantity, description, price, height, detail type
 * and nReplaced, and implements Android Parcelable. All seven fields are written and read in the
 * same order, so a rebuilt copy matches the sender field for field.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WiringDeviceMeaJsonResponse implements Parcelable {

    /**
     * Strings and doubles alternate here; moving one read out of step with writeToParcel would
     * misread every field after it.
     */
    protected WiringDeviceMeaJsonResponse(Parcel in) {
        reference = in.readString();
        totalQuantity = in.readDouble();
        bomDesc = in.readString();
        price = in.readDouble();
        height = in.readDouble();
        detailType = in.readString();
        nReplaced = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeDouble(totalQuantity);
        dest.writeString(bomDesc);
        dest.writeDouble(price);
        dest.writeDouble(height);
        dest.writeString(detailType);
        dest.writeString(nReplaced);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WiringDeviceMeaJsonResponse> CREATOR = new Creator<WiringDeviceMeaJsonResponse>() {
        @Override
        public WiringDeviceMeaJsonResponse createFromParcel(Parcel in) {
            return new WiringDeviceMeaJsonResponse(in);
        }

        @Override
        public WiringDeviceMeaJsonResponse[] newArray(int size) {
            return new WiringDeviceMeaJsonResponse[size];
        }
    };

    /**
     * Reference code
     */
   public String reference;

    /**
     * Held as a double, so quantities can be fractional; it is written with writeDouble.
     */
    public double totalQuantity;

    public String bomDesc;

    public double price;

    public  double height;



    public String detailType;

    public String nReplaced;
}

/*
 * Groups a distribution board's two discount strings, a total price, an enclosure list and a
 * component list, and parcels them as nested typed lists.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DistributionBoardMeaJsonResponse implements Parcelable {

    public String db_disc = null;
    public String db_labour_disc = null;
    public double totalPrice;
    /**
     * These empty-list initialisers run before the Parcel constructor body, which then overwrites
     * both fields with the lists read from the Parcel.
     */
    public List<EnclosureMeaJsonResponse> enclosures = new ArrayList<>();
    public List<DistBoardCompMeaJsonResponse> components = new ArrayList<>();

    protected DistributionBoardMeaJsonResponse(Parcel in) {

        db_disc = in.readString();
        db_labour_disc = in.readString();
        totalPrice = in.readDouble();
        enclosures = in.createTypedArrayList(EnclosureMeaJsonResponse.CREATOR);
        components = in.createTypedArrayList(DistBoardCompMeaJsonResponse.CREATOR);
    }

    public static final Creator<DistributionBoardMeaJsonResponse> CREATOR = new Creator<DistributionBoardMeaJsonResponse>() {
        @Override
        public DistributionBoardMeaJsonResponse createFromParcel(Parcel in) {
            return new DistributionBoardMeaJsonResponse(in);
        }

        @Override
        public DistributionBoardMeaJsonResponse[] newArray(int size) {
            return new DistributionBoardMeaJsonResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings, then the total, then enclosures before components, and the Parcel
     * constructor reads in this same order. Each list relies on its element type's writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(db_disc);
        dest.writeString(db_labour_disc);
        dest.writeDouble(totalPrice);
        dest.writeTypedList(enclosures);
        dest.writeTypedList(components);
    }
}

/*
 * Holds the vdi discount strings, a total price and a list of components, and implements Android
 * Parcelable. writeToParcel and the Parcel constructor both handle the two strings first, then
 * totalPrice, then components, and that order must match on both sides.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VDIMeaJsonResponse implements Parcelable {

    public String vdi_disc = null;

    /*VDI Labour Discount*/
    public String vdi_labour_disc = null;

    /**
     * Has no initialiser, so this is null until set; a null list is parcelled as length -1 and
     * comes back as null.
     */
    public List<DistBoardCompMeaJsonResponse> components;

    /**
     * Total price of vdi
     */
    public double totalPrice;

    protected VDIMeaJsonResponse(Parcel in) {
        vdi_disc = in.readString();
        vdi_labour_disc = in.readString();
        totalPrice = in.readDouble();
        // Each element is rebuilt through DistBoardCompMeaJsonResponse.CREATOR.
        components = in.createTypedArrayList(DistBoardCompMeaJsonResponse.CREATOR);
    }

    public static final Creator<VDIMeaJsonResponse> CREATOR = new Creator<VDIMeaJsonResponse>() {
        @Override
        public VDIMeaJsonResponse createFromParcel(Parcel in) {
            return new VDIMeaJsonResponse(in);
        }

        @Override
        public VDIMeaJsonResponse[] newArray(int size) {
            return new VDIMeaJsonResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vdi_disc);
        dest.writeString(vdi_labour_disc);
        dest.writeDouble(totalPrice);
        dest.writeTypedList(components);
    }
}

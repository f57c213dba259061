/*
 * Groups the rooms and smart-home entries together with discount strings and a total price, and
 * implements Android Parcelable. Both lists are parcelled through the nested types' own CREATOR
 * fields, so a single write carries every room and its devices.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoomMeaJsonResponse implements Parcelable {

    public String wd_disc = null;

    public String wd_labour_disc = null;

    public List<SmartHomeDetailMeaJsonResponse> smartHomeDevices = new ArrayList<SmartHomeDetailMeaJsonResponse>();

    public List<RoomDetailMeaJsonResponse> rooms = new ArrayList<>();

    /**
     * This field is not parcelled: after unparcelling it holds this BigDecimal zero, not the
     * sender's total.
     */
    public BigDecimal totalPrice = new BigDecimal(0);

    protected RoomMeaJsonResponse(Parcel in) {
        wd_disc = in.readString();
        wd_labour_disc = in.readString();
        // Rooms come before smart-home entries both here and in writeToParcel; the two orders must
        // stay the same.
        rooms = in.createTypedArrayList(RoomDetailMeaJsonResponse.CREATOR);
        smartHomeDevices = in.createTypedArrayList(SmartHomeDetailMeaJsonResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wd_disc);
        dest.writeString(wd_labour_disc);
        dest.writeTypedList(rooms);
        dest.writeTypedList(smartHomeDevices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomMeaJsonResponse> CREATOR = new Creator<RoomMeaJsonResponse>() {
        @Override
        public RoomMeaJsonResponse createFromParcel(Parcel in) {
            return new RoomMeaJsonResponse(in);
        }

        @Override
        public RoomMeaJsonResponse[] newArray(int size) {
            return new RoomMeaJsonResponse[size];
        }
    };
}

/*
 * Describes one smart-home entry with a room id, English room name, its own name, total price,
 * range data and device lists, and implements Android Parcelable. Parcelling carries roomFixedId,
 * roomNameEn, name, totalPrice, rangeInfo and devices, in that order; wiringDevices is left out.
 * The field declarations come after CREATOR, but Java still runs their initialisers before the
 * constructor body.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeDetailMeaJsonResponse implements Parcelable {

    /**
     * Because wiringDevices is never read here, an unparcelled copy always holds the empty list
     * from its initialiser.
     */
    protected SmartHomeDetailMeaJsonResponse(Parcel in) {
        roomFixedId = in.readString();
        roomNameEn = in.readString();
        name = in.readString();
        totalPrice = in.readDouble();
        // Needs the class loader to resolve the class name that writeParcelable stored; a null
        // rangeInfo comes back as null.
        rangeInfo = in.readParcelable(RangeDataMeaJsonResponse.class.getClassLoader());
        // A null devices list was written as length -1 and comes back as null, not as an empty
        // list.
        devices = in.createTypedArrayList(WiringDeviceMeaJsonResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomFixedId);
        dest.writeString(roomNameEn);
        dest.writeString(name);
        dest.writeDouble(totalPrice);
        dest.writeParcelable(rangeInfo, flags);
        dest.writeTypedList(devices);
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static field; RoomMeaJsonResponse uses it for every
     * entry of smartHomeDevices.
     */
    public static final Creator<SmartHomeDetailMeaJsonResponse> CREATOR = new Creator<SmartHomeDetailMeaJsonResponse>() {
        @Override
        public SmartHomeDetailMeaJsonResponse createFromParcel(Parcel in) {
            return new SmartHomeDetailMeaJsonResponse(in);
        }

        @Override
        public SmartHomeDetailMeaJsonResponse[] newArray(int size) {
            return new SmartHomeDetailMeaJsonResponse[size];
        }
    };

    /**
     * Room fixed id
     */
    public String roomFixedId = null;
    /**
     * Room Name.
     */
    public String roomNameEn = null;

    public String name = null;

    /**
     * Range Data info
     */
    public RangeDataMeaJsonResponse rangeInfo;
    /**
     * Total price
     */
    public double totalPrice;

    /**
     * List of wiring device object
     */
    public List<RoomFunctionMeaJsonResponse> wiringDevices = new ArrayList<RoomFunctionMeaJsonResponse>();

    public List<WiringDeviceMeaJsonResponse> devices;

    public String getRoomFixedId() {
        return roomFixedId;
    }

    public void setRoomFixedId(String roomFixedId) {
        this.roomFixedId = roomFixedId;
    }

    public String getRoomNameEn() {
        return roomNameEn;
    }

    public void setRoomNameEn(String roomNameEn) {
        this.roomNameEn = roomNameEn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public RangeDataMeaJsonResponse getRangeInfo() {
        return rangeInfo;
    }

    public void setRangeInfo(RangeDataMeaJsonResponse rangeInfo) {
        this.rangeInfo = rangeInfo;
    }

    public List<RoomFunctionMeaJsonResponse> getWiringDevices() {
        return wiringDevices;
    }

    public void setWiringDevices(List<RoomFunctionMeaJsonResponse> wiringDevices) {
        this.wiringDevices = wiringDevices;
    }

    /**
     * Returns the held list, which is null if no setter ran or if the parcelled list was null.
     */
    public List<WiringDeviceMeaJsonResponse> getDevices() {
        return devices;
    }

    public void setDevices(List<WiringDeviceMeaJsonResponse> devices) {
        this.devices = devices;
    }
}

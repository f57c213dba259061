/*
 * Describes one room: ids, English name, total price, range data and device lists, and implements
 * Android Parcelable so it can be passed between components. Parcelling covers saMapping, the room
 * id and name, totalPrice, rangeInfo and devices, in that order; wiringDevices and gangs are left
 * out.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailMeaJsonResponse implements Parcelable {

    public String saMapping = null;
    /**
     * Room fixed id
     */
    public String roomFixedId = null;
    /**
     * Room Name.
     */
    public String roomNameEn = null;

    /**
     * Total price
     */
    public double totalPrice;

    /**
     * Range Data info
     */
    public RangeDataMeaJsonResponse rangeInfo;
    /**
     * List of wiring device object
     */
    public List<RoomFunctionMeaJsonResponse> wiringDevices = new ArrayList<RoomFunctionMeaJsonResponse>();

    /**
     * Starts null, unlike wiringDevices, so callers must check it before iterating.
     */
    public List<GangMeaJsonResponse> gangs = null;

    public List<WiringDeviceMeaJsonResponse> devices;

    /**
     * Field initialisers run before this body, so after unparcelling, wiringDevices is a fresh
     * empty list and gangs is null, whatever the sender held. Reads must follow the write order
     * exactly.
     */
    protected RoomDetailMeaJsonResponse(Parcel in) {
        saMapping = in.readString();
        roomFixedId = in.readString();
        roomNameEn = in.readString();
        totalPrice = in.readDouble();
        // The class loader lets readParcelable find RangeDataMeaJsonResponse; a null written by
        // writeParcelable comes back as null.
        rangeInfo = in.readParcelable(RangeDataMeaJsonResponse.class.getClassLoader());
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null rather than an empty list.
        devices = in.createTypedArrayList(WiringDeviceMeaJsonResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saMapping);
        dest.writeString(roomFixedId);
        dest.writeString(roomNameEn);
        dest.writeDouble(totalPrice);
        // writeParcelable stores the class name before the fields, which is why the reading side
        // needs a class loader.
        dest.writeParcelable(rangeInfo, flags);
        dest.writeTypedList(devices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSaMapping() {
        return saMapping;
    }

    public void setSaMapping(String saMapping) {
        this.saMapping = saMapping;
    }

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

    /**
     * Returns the held list itself, so edits made by the caller change this object.
     */
    public List<RoomFunctionMeaJsonResponse> getWiringDevices() {
        return wiringDevices;
    }

    public void setWiringDevices(List<RoomFunctionMeaJsonResponse> wiringDevices) {
        this.wiringDevices = wiringDevices;
    }

    public List<GangMeaJsonResponse> getGangs() {
        return gangs;
    }

    public void setGangs(List<GangMeaJsonResponse> gangs) {
        this.gangs = gangs;
    }

    public List<WiringDeviceMeaJsonResponse> getDevices() {
        return devices;
    }

    public void setDevices(List<WiringDeviceMeaJsonResponse> devices) {
        this.devices = devices;
    }

    /**
     * Android finds this static field by name; it is also used to rebuild each room nested in
     * RoomMeaJsonResponse.rooms.
     */
    public static final Creator<RoomDetailMeaJsonResponse> CREATOR = new Creator<RoomDetailMeaJsonResponse>() {
        @Override
        public RoomDetailMeaJsonResponse createFromParcel(Parcel in) {
            return new RoomDetailMeaJsonResponse(in);
        }

        @Override
        public RoomDetailMeaJsonResponse[] newArray(int size) {
            return new RoomDetailMeaJsonResponse[size];
        }
    };
}

/*
 * Serializable holder for one room's details: identifiers, image, names, language, a mapping
 * value, a total price, range info, wiring devices and gangs. The constructor sets totalPrice to
 * zero and wiringDevices to an empty list, so RoomResponse can add room totals without a null
 * check. The gang list is transient, so Java serialization drops it.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoomDetailResponse implements Serializable {
    private String roomFixedId = null;
    private String roomId = null;
    private String roomImage = null;
    private String roomNameEn = null;
    private String saMapping = null;
    /**
     * RoomResponse's list constructor calls add on this value for each room, so setting it to null
     * makes that constructor throw NullPointerException.
     */
    private BigDecimal totalPrice;

    private String language = null;
    private String name = null;

    /**
     * Not transient, so if set, its value must itself be serializable or Java serialization fails
     * with NotSerializableException.
     */
    private RangeDataResponse rangeInfo;
    private List<RoomFunctionResponse> wiringDevices;
    /**
     * Skipped by Java serialization because it is transient, so after deserialization this field
     * is null even if it was set before.
     */
    private transient List<GangResponse> gangs = null;

    public RoomDetailResponse(){
        // A zero with scale 0, so the first add in RoomResponse yields exactly the added price.
        this.totalPrice = new BigDecimal(0);
        this.wiringDevices = new ArrayList<>();
    }

    public String getRoomFixedId() {
        return roomFixedId;
    }

    public void setRoomFixedId(String roomFixedId) {
        this.roomFixedId = roomFixedId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getRoomNameEn() {
        return roomNameEn;
    }

    public void setRoomNameEn(String roomNameEn) {
        this.roomNameEn = roomNameEn;
    }

    public String getSaMapping() {
        return saMapping;
    }

    public void setSaMapping(String saMapping) {
        this.saMapping = saMapping;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * Accepts any value, including null, with no check.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RangeDataResponse getRangeInfo() {
        return rangeInfo;
    }

    public void setRangeInfo(RangeDataResponse rangeInfo) {
        this.rangeInfo = rangeInfo;
    }

    public List<RoomFunctionResponse> getWiringDevices() {
        return wiringDevices;
    }

    public void setWiringDevices(List<RoomFunctionResponse> wiringDevices) {
        this.wiringDevices = wiringDevices;
    }

    public List<GangResponse> getGangs() {
        return gangs;
    }

    /**
     * Stores the list reference as given; it is not copied.
     */
    public void setGangs(List<GangResponse> gangs) {
        this.gangs = gangs;
    }
}

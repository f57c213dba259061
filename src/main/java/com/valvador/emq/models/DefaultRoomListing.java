/*
 * Holds one room listing entry as three transient strings: a room type, its maximum count and a
 * key, each read and set unchanged. The maximum count is text, so callers parse it before
 * comparing, and the accessor pair for roomType is spelled Roomtype.
 */
package com.valvador.emq.models;

public class DefaultRoomListing {

    private transient String roomType;
    private transient String maxNoRoomType;
    private transient String roomTypeKey;

    public String getRoomtype() {
        return roomType;
    }

    public void setRoomtype(String roomType) {
        this.roomType = roomType;
    }

    public String getMaxNoRoomType() {
        return maxNoRoomType;
    }

    public void setMaxNoRoomType(String maxNoRoomType) {
        this.maxNoRoomType = maxNoRoomType;
    }

    public String getRoomTypeKey() {
        return roomTypeKey;
    }

    public void setRoomTypeKey(String roomTypeKey) {
        this.roomTypeKey = roomTypeKey;
    }

}

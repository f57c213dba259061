/*
 * Serializable list of room details with two discount values kept as strings and a total price.
 * The list constructor sums each room's totalPrice once, when the object is built.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoomResponse  implements Serializable {

    /**
     * Discount values are stored as text and are not used in the total.
     */
    private String wd_disc = null;
    private String wd_labour_disc = null;
    private BigDecimal totalPrice;

    private List<RoomDetailResponse> rooms;

    public RoomResponse(){
        this.totalPrice = new BigDecimal(0);
        this.rooms = new ArrayList<>();
    }

    /**
     * Adds each room's totalPrice to zero, for example 10.50 plus 4.25 gives 14.75, and an empty
     * list gives zero. A null list or a null room price throws NullPointerException. Later changes
     * to the rooms do not update the total.
     */
    public RoomResponse(List<RoomDetailResponse> rooms){
        this.rooms = rooms;
        this.totalPrice = new BigDecimal(0);
        for (RoomDetailResponse roomDetails : rooms){
            totalPrice = totalPrice.add(roomDetails.getTotalPrice());
        }
    }

    public String getWd_disc() {
        return wd_disc;
    }

    public void setWd_disc(String wd_disc) {
        this.wd_disc = wd_disc;
    }

    public String getWd_labour_disc() {
        return wd_labour_disc;
    }

    public void setWd_labour_disc(String wd_labour_disc) {
        this.wd_labour_disc = wd_labour_disc;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<RoomDetailResponse> getRooms() {
        return rooms;
    }

    /**
     * Replaces the rooms without recomputing totalPrice.
     */
    public void setRooms(List<RoomDetailResponse> rooms) {
        this.rooms = rooms;
    }
}

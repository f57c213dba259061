/*
 * Declares the per-country hooks that room listing adapter subclasses override, to show or hide
 * the gang view and to build range labels.
 */
package com.valvador.emq.fragment.roomlisting;

import com.valvador.emq.models.RoomList;

import java.util.List;

public interface RoomListingAdapterInterface {
    void rangeSizeOnePerCountry(int position, RoomListingAdapter.ViewHolder viewHolder);
    void transactionRoomListPerCountry(List<RoomList> roomList,int position);
    void groupSortedPerCountry(List<RoomList> roomList,int position);
    void customRoomPerCountry(List<RoomList> roomList,int position);

}

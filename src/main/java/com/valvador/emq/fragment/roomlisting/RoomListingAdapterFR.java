/*
 * List adapter built for the FR code and, by the factory's default branch, for every unmatched
 * code. It hides the gang-arrangement view for the Alrea and Ovalis ranges. Its three label
 * builders each append one range label to rangelist, and the getGangColorFr value is included for
 * every other range.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.ListView;

import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.models.RoomList;

import java.util.List;
import java.util.Map;

public class RoomListingAdapterFR extends RoomListingAdapter {

    public RoomListingAdapterFR(RoomListingFragmentGeneric context, List<String> groupSortedList, Map<String, List<String>> roomListItems, List<String> preIds, ListView roomListView, RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener, IDrawerOpen drawerOpenListener, View roomListView1) {

        super(context, groupSortedList, roomListItems, preIds, roomListView, renameRoomDialogListener, drawerOpenListener, roomListView1);
    }

    @Override
    public void rangeSizeOnePerCountry(int position, ViewHolder viewHolder){
        // Uses contains on the lower-cased label, so "alrea" or "ovalis" anywhere in the text
        // hides the view. The builders below instead match the range alone, exactly but ignoring
        // case.
        if (!rangelist.get(position).toLowerCase().contains("Alrea".toLowerCase()) && !rangelist.get(position).toLowerCase().contains("Ovalis".toLowerCase()) ) {
            viewHolder.gangArrangement.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gangArrangement.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void transactionRoomListPerCountry(List<RoomList> roomList,int position){
        // Example: range "Alrea" with colour "Blue" appends "Alrea Blue". Any other range appends
        // the range, the colour, " - " and the getGangColorFr value. Each call adds exactly one
        // entry to rangelist.
        if (!roomList.get(position).getFunctionRange().equalsIgnoreCase("Alrea") && !roomList.get(position).getFunctionRange().equalsIgnoreCase("Ovalis") ) {
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor() + " - " + roomList.get(position).getGangColorFr());
        }
        else{
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor());
        }
    }
    /**
     * Same label rule as transactionRoomListPerCountry.
     */
    @Override
    public void groupSortedPerCountry(List<RoomList> roomList,int position){
        if (!roomList.get(position).getFunctionRange().equalsIgnoreCase("Alrea") && !roomList.get(position).getFunctionRange().equalsIgnoreCase("Ovalis") ) {
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor() + " - " + roomList.get(position).getGangColorFr());
        }
        else{
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor());
        }
    }
    /**
     * Same label rule as transactionRoomListPerCountry.
     */
    @Override
    public void customRoomPerCountry(List<RoomList> roomList,int position){
        if (!roomList.get(position).getFunctionRange().equalsIgnoreCase("Alrea") && !roomList.get(position).getFunctionRange().equalsIgnoreCase("Ovalis") ) {
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor() + " - " + roomList.get(position).getGangColorFr());
        }
        else{
            rangelist.add(roomList.get(position).getFunctionRange() + " " + roomList.get(position).getFunctionColor());
        }
    }
}

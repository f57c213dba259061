/*
 * List adapter built for the GB country code, whose rows never show the gang-arrangement view.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.ListView;

import com.valvador.emq.interfaces.IDrawerOpen;

import java.util.List;
import java.util.Map;

public class RoomListingAdapterGB extends RoomListingAdapter {

    public RoomListingAdapterGB(RoomListingFragmentGeneric context, List<String> groupSortedList, Map<String, List<String>> roomListItems, List<String> preIds, ListView roomListView, RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener, IDrawerOpen drawerOpenListener, View roomListView1) {

        super(context, groupSortedList, roomListItems, preIds, roomListView, renameRoomDialogListener, drawerOpenListener, roomListView1);
    }

    @Override
    public void rangeSizeOnePerCountry(int position, ViewHolder viewHolder){
            // Set to INVISIBLE regardless of position or check status, so the row still keeps the
            // space the view takes.
            viewHolder.gangArrangement.setVisibility(View.INVISIBLE);
    }

}

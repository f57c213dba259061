/*
 * List adapter built for the RU country code. It overrides only the decision on whether a room row
 * shows its gang-arrangement view, and uses the same rule as the BR adapter.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.ListView;

import com.valvador.emq.R;
import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.List;
import java.util.Map;

public class RoomListingAdapterRU extends RoomListingAdapter {

    public RoomListingAdapterRU(RoomListingFragmentGeneric context, List<String> groupSortedList, Map<String, List<String>> roomListItems, List<String> preIds, ListView roomListView, RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener, IDrawerOpen drawerOpenListener, View roomListView1) {

        super(context, groupSortedList, roomListItems, preIds, roomListView, renameRoomDialogListener, drawerOpenListener, roomListView1);
    }

    @Override
    public void rangeSizeOnePerCountry(int position, ViewHolder viewHolder){
        // Visible only when the row is checked and its lower-cased range text lacks the localized
        // eq_room_range_etude string. Otherwise the view is INVISIBLE, which keeps the row's
        // layout space.
        if (getCheckStatus(position) && !rangelist.get(position).toLowerCase().contains(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_room_range_etude).toLowerCase())) {
            viewHolder.gangArrangement.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gangArrangement.setVisibility(View.INVISIBLE);
        }
    }
}

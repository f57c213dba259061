/*
 * Country variant of RoomListingAdapter. Its constructor hands every argument to the superclass
 * unchanged, and it overrides only the hook that shows or hides a child row's gang arrangement
 * view.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.ListView;

import com.valvador.emq.R;
import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.List;
import java.util.Map;

public class RoomListingAdapterSA extends RoomListingAdapter {

    public RoomListingAdapterSA(RoomListingFragmentGeneric mRoomListingFragmentGeneric, List<String> mListRoomName,
                                Map<String, List<String>> listRoomNameRange, List<String> mRangelist,
                                ListView mExpandableListView,
                                RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener, IDrawerOpen drawerOpen, View emptyListView) {

        super(mRoomListingFragmentGeneric, mListRoomName, listRoomNameRange, mRangelist, mExpandableListView,
                renameRoomDialogListener, drawerOpen, emptyListView);
    }


    @Override
    public void rangeSizeOnePerCountry(int position, ViewHolder roomListChild) {

        // The arrangement is shown only when getCheckStatus(position) is true and the range at
        // that position does not contain the localized eq_room_range_etude text, compared
        // case-insensitively. In every other case it is INVISIBLE, which keeps its layout space.
        // position must be a valid index into rangelist.
        if (getCheckStatus(position) && !rangelist.get(position).toLowerCase().contains(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_room_range_etude).toLowerCase())) {

            roomListChild.gangArrangement.setVisibility(View.VISIBLE);

        } else {
            roomListChild.gangArrangement.setVisibility(View.INVISIBLE);

        }
    }

}

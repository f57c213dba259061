/*
 * Country variant of RoomListingAdapter with no behaviour of its own. Its constructor forwards
 * every argument, in the same order, to the superclass, so all listing logic comes from
 * RoomListingAdapter.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.ListView;

import com.valvador.emq.interfaces.IDrawerOpen;

import java.util.List;
import java.util.Map;

public class RoomListingAdapterSE extends RoomListingAdapter {

	public RoomListingAdapterSE(RoomListingFragmentGeneric mRoomListingFragmentGeneric,List<String> mListRoomName,
								Map<String, List<String>> listRoomNameRange,
								List<String> mRangelist, ListView mExpandableListView,
								RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener,
								IDrawerOpen drawerOpen, View emptyListview) {

		super(mRoomListingFragmentGeneric, mListRoomName, listRoomNameRange, mRangelist, mExpandableListView,
				renameRoomDialogListener, drawerOpen, emptyListview);
	}

}

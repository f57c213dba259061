/*
 * Builds the room listing adapter for the device's country and hands it every piece of listing
 * state given to the factory. The constructor only stores references. getRoomListingAdapter reads
 * the country from CommonUtil on each call, so a different country setting yields a different
 * adapter class on the next call.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.utils.CommonUtil;

import java.util.List;
import java.util.Map;

class RoomListingAdapterFactory {

    /**
     * These references are passed as they are to whichever adapter is built.
     */
    private final RoomListingFragmentGeneric roomListingFragmentGeneric;
    private final List<String> groupSortedList;
    private final Map<String, List<String>> roomListings;
    private final List<String> idList;
    private final ListView expListView;
    private final RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener;
    private final IDrawerOpen drawerOpenListener;
    private final View view;

    public RoomListingAdapterFactory(RoomListingFragmentGeneric roomListingFragmentGeneric, List<String> groupSortedList,
                                     Map<String, List<String>> roomListings, List<String> idList, ListView expListView,
                                     RoomListingFragmentGeneric.RenameRoomDialogListener renameRoomDialogListener, IDrawerOpen drawerOpenListener, View view) {
        this.roomListingFragmentGeneric = roomListingFragmentGeneric;
        this.groupSortedList = groupSortedList;
        this.roomListings = roomListings;
        this.idList = idList;
        this.expListView = expListView;
        this.renameRoomDialogListener = renameRoomDialogListener;
        this.drawerOpenListener = drawerOpenListener;
        this.view = view;
    }

    public RoomListingAdapter getRoomListingAdapter(Context context) {

        // A switch on a String compares with equals, so the code must match exactly, including
        // case. The country must not be null, because a switch on a null String throws
        // NullPointerException.
        String country = CommonUtil.getInstance().getCountry(context);
        switch (country) {
            // The code ZA maps to the SA adapter. Every other listed code matches its class suffix
            // directly.
            case "ZA":
                return new RoomListingAdapterSA(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "RU":
                return new RoomListingAdapterRU(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "ES":
                return new RoomListingAdapterES(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "BR":
                return new RoomListingAdapterBR(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "GB":
                return new RoomListingAdapterGB(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "FR":
                return new RoomListingAdapterFR(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            case "SE":
                return new RoomListingAdapterSE(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
            // Any unlisted code falls back to the FR adapter, so the Alrea and Ovalis rules and
            // FR-style labels apply there.
            default:
                return new RoomListingAdapterFR(roomListingFragmentGeneric, groupSortedList, roomListings, idList, expListView,
                        renameRoomDialogListener, drawerOpenListener, view);
        }
    }
}

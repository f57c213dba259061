/*
 * Loads the functions for the current range name, then updates the room's gang table through
 * RoomListingUtils.
 */
package com.valvador.emq.fragment.roomlisting;

public class RoomFillingFragmentSE extends RoomFillingFragment {
    @Override
    public void initRoomFunctionPerCountry() {

        roomFunctions = dbHelper.getFunctionsByRange(rangeName, null);
        RoomListingUtils.modifyRoomFillingGangTable(mProjectId, roomName, dbHelper, mPrefCountry, mPrefLanguage, false);
    }
}

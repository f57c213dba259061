/*
 * Loads range functions with no gang colour filter, then adjusts the room filling gang table.
 */
package com.valvador.emq.fragment.roomlisting;

public class RoomFillingFragmentGB extends RoomFillingFragment {


    @Override
    public void initRoomFunctionPerCountry() {
        roomFunctions = dbHelper.getFunctionsByRange(rangeName, null);
        RoomListingUtils.modifyRoomFillingGangTable(mProjectId, roomName, dbHelper, mPrefCountry, mPrefLanguage,false);
    }

}

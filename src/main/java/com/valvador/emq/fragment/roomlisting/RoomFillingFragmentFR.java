package com.valvador.emq.fragment.roomlisting;

import com.valvador.emq.models.DrawerItem;

import java.util.ArrayList;

public class RoomFillingFragmentFR extends RoomFillingFragment
{

    @Override
    public void refreshDrawerItem(String selectedRoom, ArrayList<DrawerItem> currentDrawerItem) {
        // Removes only the first item with that exact title, edits the list in place, and then
        // stops looping.
        if(!"Ext\u00e9rieur".equals(selectedRoom)){
            for (int i = 0; i < currentDrawerItem.size() ; i++){
                String title = currentDrawerItem.get(i).getTitle();
                if("Multifix DCL ext\u00e9rieur (8 max)".equals(title)){
                    currentDrawerItem.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void initRoomFunctionPerCountry() {
        // The colour is read from this room's accommodationfilling row; a null value is passed on
        // unchanged.
        String gang_color = dbHelper.getValueFromDB("gang_color_fr","accomodationfilling","project_id",mProjectId,"room_id",roomId);
        roomFunctions = dbHelper.getFunctionsByRange(rangeName,gang_color);
        RoomListingUtils.modifyRoomFillingGangTable(mProjectId, roomName, dbHelper, mPrefCountry, mPrefLanguage,false);
    }
}

/*
 * Room filling fragment that blocks restricted wiring devices and loads range functions without a
 * colour filter.
 */
package com.valvador.emq.fragment.roomlisting;

import com.valvador.emq.R;

public class RoomFillingFragmentES extends RoomFillingFragment {


    @Override
    public void slideMenuClickePerCountry(int position) {
        String RESTRICTED;
        // The restricted flag is looked up by the drawer item's title. The description column is
        // chosen by language (EN or any other) and limited to country ES.
        if (mPrefLanguage.equals("EN")) {
            RESTRICTED = dbHelper.getValueFromDB("restricted", "wiringdevices", "function_descEN", mDrawerItems.get(position).getTitle(), "country","ES");
        }else {
            RESTRICTED = dbHelper.getValueFromDB("restricted", "wiringdevices",  "function_desc", mDrawerItems.get(position).getTitle(), "country","ES");
        }
        // A restricted function closes the drawer and shows the warning dialog instead of being
        // added. Any other value, null included, adds the function.
        if ("yes".equalsIgnoreCase(RESTRICTED)){
            mDrawerLayout.closeDrawer(mDrawerContentRight);
            createWarningAdapterDialog(new DialogListen(), 10, 0, 29, "", getLocalizedString(R.string.eq_warning) , getLocalizedString(R.string.eq_warning_message_spain));
        }else {
            addDrawerFunction(position);

        }
    }

    @Override
    public void initRoomFunctionPerCountry() {
        roomFunctions = dbHelper.getFunctionsByRange(rangeName, null);
        RoomListingUtils.modifyRoomFillingGangTable(mProjectId, roomName, dbHelper, mPrefCountry, mPrefLanguage,false);
    }

}

/*
 * Room filling adapter variant that passes every constructor argument unchanged to
 * RoomFillingAdapter and decides gang restriction from the wiringdevices table.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;

import java.util.List;

public class RoomFillingAdapterGB extends RoomFillingAdapter {

    public RoomFillingAdapterGB(Context context, RoomFillingListener mTouchListner, IRemovedItems mRemovedItems, String roomId, List<DefaultFunctionList> defaultFunctionLists, String projectId, String roomTypeKey, String funcRange, String funcColor) {
        super(context, mTouchListner, mRemovedItems, roomId, defaultFunctionLists, projectId, roomTypeKey, funcRange, funcColor);
    }

    /**
     * The lookup uses the country in mPrefCountry and the function description; because of
     * "1".equals, a null result or any other stored value counts as not restricted.
     */
    @Override
    public boolean isFunctionGangRestricted(EmqDBHelper dbHelper, String functionName) {
        // A function whose wiringdevices row marks it gang_restricted = "1" skips the gang warning.
        return "1".equals(dbHelper.getValueFromDB("gang_restricted", "wiringdevices", "country", mPrefCountry, "function_desc", functionName));
    }
}

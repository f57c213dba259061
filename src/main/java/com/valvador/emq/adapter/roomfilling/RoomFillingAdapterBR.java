/*
 * Brazil variant, which the factory picks for country code BR. It reports no function as gang
 * restricted, so outside ZA every quantity change on a room with an unbroken gang shows the
 * warning.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;

import java.util.List;

public class RoomFillingAdapterBR extends RoomFillingAdapter {

    public RoomFillingAdapterBR(Context context, RoomFillingListener mTouchListner, IRemovedItems mRemovedItems, String roomId, List<DefaultFunctionList> defaultFunctionLists, String projectId, String roomTypeKey, String funcRange, String funcColor) {
        super(context, mTouchListner, mRemovedItems, roomId, defaultFunctionLists, projectId, roomTypeKey, funcRange, funcColor);
    }

    @Override
    public boolean isFunctionGangRestricted(EmqDBHelper dbHelper, String functionName) {
        return false;
    }
}

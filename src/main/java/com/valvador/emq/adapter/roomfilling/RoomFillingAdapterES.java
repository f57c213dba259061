/*
 * Spain variant, which the factory picks for country code ES. Its hook reports every function as
 * unrestricted, so a quantity change on a room with an existing, unbroken gang shows the warning
 * rather than applying directly.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;

import java.util.List;

/**
 *  This class checks for Function which are does not come under Gang Restrications for Spain.
 */
public class RoomFillingAdapterES extends RoomFillingAdapter {


    public RoomFillingAdapterES(Context context, RoomFillingListener mTouchListner, IRemovedItems mRemovedItems, String roomId, List<DefaultFunctionList> defaultFunctionLists, String projectId,
                                String roomTypeKey, String funcRange, String funcColor) {
        super(context, mTouchListner, mRemovedItems, roomId, defaultFunctionLists, projectId, roomTypeKey, funcRange, funcColor);

    }

    /**
     * Always false, so no function skips the base class gang warning.
     */
    @Override
    public boolean isFunctionGangRestricted(EmqDBHelper dbHelper, String functionName) {
        return false;
    }
}

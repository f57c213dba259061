/*
 * France variant, which the factory picks for country code FR and for any unmatched code. It marks
 * a function as gang restricted when its database id is in a fixed list, letting the base class
 * apply such changes without the warning.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;

import java.util.List;

/**
 * This class checks for Function which are comes under Gang Restrications  for France.
 */
public class RoomFillingAdapterFR extends RoomFillingAdapter {
    /**
     * Function ids whose quantity changes skip the gang warning.
     */
    private static final String[] RESTRICTED_FUNCTION_ARRAY = {"function_FR_4", "function_FR_21" };

    public RoomFillingAdapterFR(Context context, RoomFillingListener mTouchListner, IRemovedItems mRemovedItems, String roomId, List<DefaultFunctionList> defaultFunctionLists,
                                String projectId, String roomTypeKey,String funcRange,String funcColor) {
       super(context, mTouchListner, mRemovedItems, roomId, defaultFunctionLists, projectId, roomTypeKey,funcRange,funcColor);
    }

    @Override
    public boolean isFunctionGangRestricted(EmqDBHelper dbHelper, String functionName) {
        boolean isGangRestricted=false;
        // Looks up the id by the inherited country code and the function description; a lookup
        // matching nothing leaves the result false.
        String functionId=dbHelper.getValueFromDB("function_id","wiringdevices","country", mPrefCountry,"function_desc",functionName);
        for(int i=0;i<RESTRICTED_FUNCTION_ARRAY.length;i++){
            String funcArray=RESTRICTED_FUNCTION_ARRAY[i];
            if(funcArray.equals(functionId)){
                isGangRestricted=true;
                break;
            }
        }
        return isGangRestricted;
    }
}

/*
 * Keeps the constructor arguments for a room-filling adapter and builds the country-specific
 * subclass from them. The country code is read once when the factory is created, and
 * getRoomFillingAdapter picks the subclass by an exact match on it. Each call returns a new
 * adapter with the same arguments. Every adapter receives the same function list object, so more
 * than one adapter from one factory would change the same master entries.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;

import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.utils.CommonUtil;

import java.util.List;

public class RoomFillingAdapterFactory {
    private final Context context;
    private final RoomFillingAdapter.RoomFillingListener mTouchListner;
    private final IRemovedItems mRemovedItems;
    private final String roomId;
    private final String roomTypeKey;
    private final String funcRange;
    private final String funcColor;
    private final String mProjectId;
    private final List<DefaultFunctionList> functionList;
    private final String mPrefCountry;

    public RoomFillingAdapterFactory(Context context, RoomFillingAdapter.RoomFillingListener mTouchner, IRemovedItems mRemovedItems, String roomId, List<DefaultFunctionList> functionList, String mProjectId, String roomTypeKey, String funcRange, String funcColor) {
        this.context = context;
        this.mTouchListner = mTouchner;
        this.mRemovedItems = mRemovedItems;
        this.roomId = roomId;
        this.roomTypeKey = roomTypeKey;
        this.funcRange = funcRange;
        this.funcColor = funcColor;
        this.mProjectId = mProjectId;
        this.functionList = functionList;
        // Read once here, so a country change after construction does not alter which adapter is
        // built.
        mPrefCountry = CommonUtil.getInstance().getCountry(context);
    }

    /**
     * Exact, case-sensitive code comparison; for example "fr" matches no branch and falls through
     * to the final default.
     */
    public RoomFillingAdapter getRoomFillingAdapter() {
        if (mPrefCountry.equals("FR")) {
            return new RoomFillingAdapterFR(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("GB")) {
            return new RoomFillingAdapterGB(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("ES")) {
            return new RoomFillingAdapterES(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("RU")) {
            return new RoomFillingAdapterRU(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("ZA")) {
            return new RoomFillingAdapterSA(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("BR")) {
            return new RoomFillingAdapterBR(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else if (mPrefCountry.equals("SE")) {
            return new RoomFillingAdapterSE(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        } else {
            return new RoomFillingAdapterFR(context, mTouchListner, mRemovedItems, roomId, functionList, mProjectId, roomTypeKey, funcRange, funcColor);
        }
    }
}

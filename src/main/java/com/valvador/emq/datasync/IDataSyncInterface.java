/*
 * Hooks that a country sync variant supplies: the ids it does not support, how to pick a device's
 * colour id, and placeholder surface-area rows.
 */
package com.valvador.emq.datasync;

import android.content.ContentValues;

import com.valvador.emq.models.dbsyncmodel.GangResponse;
import com.valvador.emq.models.dbsyncmodel.RoomResponse;

import java.util.ArrayList;
import java.util.List;

public  interface IDataSyncInterface {

    List<String> getNotSupportedIds();

    String getColorId(GangResponse device);

    ArrayList<ContentValues> getEmptyAvailableSurfaceArea(ArrayList<String>alReadyPresentIdList, RoomResponse roomResponse, ArrayList<ContentValues> values);

}

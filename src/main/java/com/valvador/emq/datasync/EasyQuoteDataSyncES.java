/*
 * Spanish sync variant that excludes two info ids and adds placeholder surface-area rows for rooms
 * sent without a surface-area mapping.
 */
package com.valvador.emq.datasync;

import android.content.ContentValues;

import com.valvador.emq.models.dbsyncmodel.RoomDetailResponse;
import com.valvador.emq.models.dbsyncmodel.RoomResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This class is used for ES country data sync.
 */
class EasyQuoteDataSyncES extends EasyQuoteDataSyncGeneric {
    private static final String BEDROOM = "Bedroom";
    @Override
    public List<String> getNotSupportedIds() {
        return Arrays.asList("SE_PLC_INFO", "SE_SA_INFO");
    }

    /**
     * When no ids are present yet, adds empty surface-area rows for every room without a surface-area mapping.
     */
    @Override
    public ArrayList<ContentValues> getEmptyAvailableSurfaceArea(ArrayList<String> alReadyPresentIdList, RoomResponse roomResponse, ArrayList<ContentValues> values) {
        // Once any id is already present, this returns values unchanged. Otherwise rows are
        // appended to the caller's list, which is also the return value.
        if (alReadyPresentIdList.isEmpty() ) {
            for (RoomDetailResponse roomDetail : roomResponse.getRooms()) {
                if(Objects.isNull(roomDetail.getSaMapping())){
                    // A Bedroom gets a maximum of two rooms and every other room one; the English
                    // room name is compared case-sensitively.
                    int maxRooms = BEDROOM.equals(roomDetail.getRoomNameEn())?2:1;
                    ContentValues cValues = new ContentValues();
                    // The room fixed id serves as both accomodation_id and room_type_key. The
                    // surface and its bounds are stored as empty strings rather than null.
                    cValues.put("accomodation_id", roomDetail.getRoomFixedId());
                    cValues.put("country", getCountrySelection());
                    cValues.put("language", getLanguageSelection());
                    cValues.put("surface_Area", "");
                    cValues.put("area_min", "");
                    cValues.put("area_max", "");
                    cValues.put("max_rooms", maxRooms);
                    cValues.put("room_type", roomDetail.getName());
                    cValues.put("room_typeEN", roomDetail.getRoomNameEn());
                    cValues.put("room_type_key", roomDetail.getRoomFixedId());
                    values.add(cValues);
                }
            }
        }
        return values;
    }
}

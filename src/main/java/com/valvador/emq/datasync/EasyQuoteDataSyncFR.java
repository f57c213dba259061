/*
 * French sync variant that excludes a fixed set of device and info ids and takes a gang's colour
 * id from its range colour fixed id.
 */
package com.valvador.emq.datasync;

import com.valvador.emq.models.dbsyncmodel.GangResponse;

import java.util.Arrays;
import java.util.List;

/**
 * This class is used for FR country data sync.
 */
class EasyQuoteDataSyncFR extends EasyQuoteDataSyncGeneric {
    @Override
    public List<String> getNotSupportedIds() {
        return Arrays.asList("PPC","BPC","CPC","AIB", "ACCCD", "ACCAFO", "ACCRI", "ACCACDBI_29CM", "SWL_INFO");
    }

    @Override
    public String getColorId(GangResponse device){
        return device.getRangeColorFixedId();
    }
}

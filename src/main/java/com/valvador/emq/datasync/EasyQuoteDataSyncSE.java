package com.valvador.emq.datasync;

import java.util.Arrays;
import java.util.List;

/**
 * This class is used for SE country data sync.
 */
class EasyQuoteDataSyncSE extends EasyQuoteDataSyncGeneric {
    @Override
    public List<String> getNotSupportedIds() {
        // These ids are treated as unsupported in the SE sync.
        return Arrays.asList("SA_INFO", "PLC_INFO");
    }
}

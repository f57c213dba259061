package com.valvador.emq.datasync;

/**
 * This class is used for GB country data sync.
 */
class EasyQuoteDataSyncGB extends EasyQuoteDataSyncGeneric {
}

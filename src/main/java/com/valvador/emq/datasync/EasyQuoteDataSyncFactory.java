/*
 * Picks one country-specific sync object, keeps it in a field, and forwards setup, error state and
 * status queries to it. startDataSync creates the object only if none exists yet, so a later
 * change of country keeps the first one. setIsErrorOccurred always replaces it with a fresh
 * instance.
 */
package com.valvador.emq.datasync;

import android.content.Context;

import com.valvador.emq.utils.CommonUtil;

import java.util.Objects;

public class EasyQuoteDataSyncFactory {
    private EasyQuoteDataSyncGeneric easyQuoteDataSync;


     public void  getEasyQuoteDataSyncFactory(String country){

         // Any country other than GB, ES and SE, including FR, gets the FR variant; a null country
         // throws.
         switch (country) {
                case "GB":
                    easyQuoteDataSync = new EasyQuoteDataSyncGB();
                    break;
                case "ES":
                    easyQuoteDataSync = new EasyQuoteDataSyncES();
                    break;
                case "SE":
                    easyQuoteDataSync = new EasyQuoteDataSyncSE();
                    break;
                case "FR":
                    easyQuoteDataSync = new EasyQuoteDataSyncFR();
                    break;
                default:
                    easyQuoteDataSync = new EasyQuoteDataSyncFR();
                    break;
            }

    }

    public void startDataSync(Context mContext, boolean doUpdate) {
        String country = CommonUtil.getInstance().getCountry(mContext);
        String language = CommonUtil.getInstance().getLanguage(mContext);
        if (Objects.isNull(easyQuoteDataSync))
            getEasyQuoteDataSyncFactory(country);

        easyQuoteDataSync.setBaseInfo(mContext,country,language);
        easyQuoteDataSync.setDoUpdate(doUpdate);
        easyQuoteDataSync.checkNewDBandImage();
    }
    public void  setIsErrorOccurred(Context mContext, boolean isErrorOccurred){
         String country = CommonUtil.getInstance().getCountry(mContext);
        // This replaces the current instance, so an updater set earlier is not carried over to the
        // new one.
        getEasyQuoteDataSyncFactory(country);
        easyQuoteDataSync.setIsErrorOccurred(isErrorOccurred);
    }

    public void setEQSyncStatusUpdater(EasyQuoteDataSyncGeneric.EasyQuoteSyncUpdater syncUpdater) {
        // Before the first startDataSync the updater is silently ignored.
        if (!Objects.isNull(easyQuoteDataSync))
            easyQuoteDataSync.setEasyQuoteSyncUpdater(syncUpdater);

    }

    public boolean isEQDataSyncInProgress() {
        return !Objects.isNull(easyQuoteDataSync) && easyQuoteDataSync.isIsSyncEQDataInProgress();
    }
}

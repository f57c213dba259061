/*
 * Static helpers that check whether master data and material category data are present, start
 * their download, check for a new app version and reset the sync state. The validator work goes to
 * a new EQDataAvailabilityValidator built on each call for the country from EQManager, and the
 * material download goes to the shared MaterialMasterDataSync.
 */
package com.valvador.emq.launcher;

import android.content.Context;

import com.valvador.emq.activity.overview.material.MaterialMasterDataSync;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.utils.EQDataAvailabilityValidator;

import java.util.Map;

/**
 * Manages the data download
 */
public class DataManager {
    /**
     * Data counts as valid only when the validator reports master data and the stored "sync"
     * category map is non-empty with no value equal to "0".
     */
    static boolean validateData(Context context)
    {
        boolean masterDataExists = isMasterDataAvailable(context);
        boolean categoryExists = false;

        EmqDBHelper emqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        Map<String, String> categoryId = emqDBHelper.getMaterialCategoryData("sync");
        // An empty map, or any category whose value is "0", leaves categoryExists false; for
        // example {a=12, b=0} fails.
        if(!categoryId.isEmpty() && !categoryId.containsValue("0"))
        {
            categoryExists = true;
        }

        return masterDataExists && categoryExists;
    }

    static boolean isMasterDataAvailable(Context context) {
        EQDataAvailabilityValidator eqDataAvailabilityValidator =
                new EQDataAvailabilityValidator(context, EQManager.getCountry());

        return eqDataAvailabilityValidator.validateData(context);
    }

    static void fetchData(Context context)
    {
        // Download prerequisites
        EQDataAvailabilityValidator eqDataAvailabilityValidator =
                new EQDataAvailabilityValidator(context, EQManager.getCountry());

        eqDataAvailabilityValidator.fetchData(context);

        //Download Materials
        MaterialMasterDataSync materialMasterSync = MaterialMasterDataSync.getMaterialMasterSync();
        // A material sync starts only when none is already running, which avoids a second start
        // while one is in progress; null is passed as its second argument.
        if(!materialMasterSync.isMaterialSyncing())
        {
            materialMasterSync.initializeMaterialDataSync(context, null);
        }
    }

    static void checkNewVersion(Context context)
    {
        // Checks whether a new app version is available
        EQDataAvailabilityValidator eqDataAvailabilityValidator =
                         new EQDataAvailabilityValidator(context, EQManager.getCountry());
        eqDataAvailabilityValidator.checkNewVersion(context);
    }

    /**
     * Both the status and the static objects belong to the EQDataAvailabilityValidator class, so
     * this reset affects every validator instance.
     */
    static void resetSyncStatus() {
        // Mark data as requiring a new sync
        EQDataAvailabilityValidator.setDataSyncStatus(EQDataAvailabilityValidator.SyncStatus.SYNC_REQUIRED);
        EQDataAvailabilityValidator.resetStaticObjects();
    }

    public static void destroyAsyncTasks() {
    }

}

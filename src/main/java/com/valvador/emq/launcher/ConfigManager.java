/*
 * Loads the country's configuration JSON from the app assets and stores the parsed ConfigModel
 * through its static setter. The asset name is built from EQManager.getCountry() in lower case, so
 * a country of "FR" reads fr_eq_config.json.
 */
package com.valvador.emq.launcher;

import android.content.Context;

import com.valvador.emq.launcher.model.ConfigModel;
import com.valvador.emq.utils.Utils;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.utils.LogUtil;

import java.io.InputStream;

/**
 * Responsible for reading CONFIG Data from source and
 * storing into conigmodel object(singleton)
 */
class ConfigManager {
    static void setUpConfigData(Context mContext) {
        LogUtil.v("Set Config method", "Config data - setUpConfigData");
        try {
            // Loading is skipped when a model with a country is already set, so repeated calls do
            // not re-read the asset.
            if (null == ConfigModel.getConfigModel() || null == ConfigModel.getConfigModel().getCountry()) {
                LogUtil.v("Setting Config Data", "Inside Config data - setUpConfigData");
                InputStream stream = mContext.getResources().getAssets().open(
                        EQManager.getCountry().toLowerCase() + "_eq_config.json");
                ConfigModel.setConfigModel((ConfigModel) new ServiceResponse(Utils.readDataFromInputStream(stream))
                        .getServiceResponse(ConfigModel.class));
                LogUtil.d("Config Model", ConfigModel.getConfigModel().toString());
                LogUtil.v("Completed Setting Config Data", "Completed Inside Config data - setUpConfigData");
            }

        } catch (Exception e) {
            // Exceptions are caught and only logged, not rethrown, so callers get no signal that
            // loading failed.
            LogUtil.e("Exception in setting config model", e);
        }
    }
}

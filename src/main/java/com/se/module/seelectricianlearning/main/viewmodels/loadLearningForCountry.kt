/*
 * Chooses a per-country learning JSON asset, parses it into a Learning with Gson and publishes it
 * with postValue on learningLiveData. The chosen file name and the parsed model are also written
 * back through the two Ref.ObjectRef holders, so the caller can read both afterwards.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import com.google.gson.Gson
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.learning.models.Learning
import com.se.module.seelectricianlearning.utils.SEUtils
import java.util.Locale
import kotlin.jvm.internal.Ref

internal suspend fun NavigationHostViewModel.loadLearningForCountry(
    jsonFileNameObjectRef: Ref.ObjectRef<String>,
    learningModel: Ref.ObjectRef<Learning>
) {
    var country:String? = SEUtils.getPersistentData("country")
    // Only an empty stored value falls back to the module's country; a null stored value skips
    // this check and the next one.
    if(country == ""){
        country = SEElectricianLearningModule.getInstance()?.country
    }

    if(country == ""){
        jsonFileNameObjectRef.element = "seelectricianlearning_country_in.json"
    }
    else{
        // For example, "IN" gives seelectricianlearning_country_in.json, while a null country
        // gives seelectricianlearning_country_null.json.
        jsonFileNameObjectRef.element = "seelectricianlearning_country_${country?.lowercase(Locale.ROOT)}.json"
    }
    val learningJson = SEElectricianLearningModule.getInstance()?.appContext?.assets?.open(jsonFileNameObjectRef.element)
        ?.bufferedReader().use { bufferedReader -> bufferedReader?.readText() }
    learningModel.element = Gson().fromJson(learningJson,Learning::class.java)
    learningLiveData.postValue(learningModel.element)
}

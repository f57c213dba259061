/*
 * Holds the rewarded points as text for a welcome bonus dialog to observe.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WelcomeBonusDialogViewModel : ViewModel() {

    val rewardedPointsLiveData = MutableLiveData<String>()
}

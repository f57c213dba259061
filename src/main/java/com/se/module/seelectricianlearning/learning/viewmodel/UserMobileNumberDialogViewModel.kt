/*
 * Holds one observable flag that controls whether the mobile number error layout is shown; it
 * starts false.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class UserMobileNumberDialogViewModel: ViewModel() {

    var mobileErrorLayout = ObservableBoolean(false)
}

/*
 * Declares an empty ViewModel with no constructor parameters, state or methods.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.lifecycle.ViewModel

internal class EarnPointDialogViewModel(

) :ViewModel(){

}

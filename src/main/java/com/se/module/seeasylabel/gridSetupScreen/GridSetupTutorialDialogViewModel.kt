/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package com.se.module.seeasylabel.gridSetupScreen

import androidx.lifecycle.ViewModel

class GridSetupTutorialDialogViewModel : ViewModel()

/*
 * Builds the single navigation request from the file chooser dialog to the camera screen; it
 * carries an action id and no arguments.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

public class SEElectricianRewardsFileChooserDialogFragmentDirections {
  private SEElectricianRewardsFileChooserDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFileChooserDialogFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_file_chooser_dialog_fragment_to_camera_fragment);
  }
}

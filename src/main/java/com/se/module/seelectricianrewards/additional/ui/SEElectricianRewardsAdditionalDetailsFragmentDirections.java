/*
 * Supplies the two argument-free navigation actions out of the additional-details screen: one to a
 * file-chooser dialog and one to a full-screen image view. Each call wraps an action id in
 * ActionOnlyNavDirections, whose argument Bundle is empty.
 */
package com.se.module.seelectricianrewards.additional.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

public class SEElectricianRewardsAdditionalDetailsFragmentDirections {
  private SEElectricianRewardsAdditionalDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAdditionalDetailsFragmentToFileChooserDialog() {
    return new ActionOnlyNavDirections(R.id.action_additional_details_fragment_to_file_chooser_dialog);
  }

  @NonNull
  public static NavDirections actionAdditionalDetailsFragmentToShowFullScreenImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_additional_details_fragment_to_show_full_screen_image_fragment);
  }
}

/*
 * Gives the two actions from the special events screen, one to a full-screen image and one to a
 * file chooser dialog. Neither carries arguments, so each is an ActionOnlyNavDirections holding
 * only its action ID.
 */
package com.se.module.seelectricianrewards.specialEvents.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;


public class SEElectricianRewardsSpecialEventsFragmentDirections {
  private SEElectricianRewardsSpecialEventsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSpecialEventFragmentToShowFullScreenImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_special_event_fragment_to_show_full_screen_image_fragment);
  }
  @NonNull
  public static NavDirections actionSpecialEventsFragmentToFileChooserDialog() {
    return new ActionOnlyNavDirections(R.id.action_special_events_fragment_to_file_chooser_dialog);
  }

}

/*
 * Builds the two navigation actions out of the question dialog: one to the video screen with a
 * video link, and one to the homepage with no arguments. The video action puts the link under
 * "videoLink", the key that SEElectricianRewardsYoutubeFragmentArgs.fromBundle demands.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;


public class SEElectricianRewardsQuestionDialogFragmentDirections {
  private SEElectricianRewardsQuestionDialogFragmentDirections() {
  }

  @NonNull
  public static ActionQuestionDialogFragmentToYoutubeFragment actionQuestionDialogFragmentToYoutubeFragment(String videoLink) {
    return new ActionQuestionDialogFragmentToYoutubeFragment(videoLink);
  }
  @NonNull
  public static NavDirections actionQuestionDialogFragmentToHomepageFragment() {
    return new ActionOnlyNavDirections(R.id.action_question_dialog_fragment_to_homepage_fragment);
  }

  public static class ActionQuestionDialogFragmentToYoutubeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQuestionDialogFragmentToYoutubeFragment(String videoLink) {
      // The link is stored as given, null included; getArguments still writes the key, so a null
      // link reaches the video screen as a present key holding null.
      arguments.put("videoLink", videoLink);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      b.putString("videoLink", (String) arguments.get("videoLink"));
      return b;
    }

    @Override
    public int getActionId() {
      return R.id.action_question_dialog_fragment_to_youtube_fragment;
    }

    public String getVideoLink() {
      return (String) arguments.get("videoLink");
    }
  }
}

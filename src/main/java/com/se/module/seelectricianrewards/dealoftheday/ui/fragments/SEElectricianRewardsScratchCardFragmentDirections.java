/*
 * Builds the action from the scratch card screen to the question dialog. It carries the question
 * and the video under the "question" and "video" keys that
 * SEElectricianRewardsQuestionDialogFragmentArgs.fromBundle requires. Both values are kept in a
 * map and placed into a new Bundle on each getArguments call, so the destination gets both keys
 * even when a value is null.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

import java.util.HashMap;


public class SEElectricianRewardsScratchCardFragmentDirections {
  private SEElectricianRewardsScratchCardFragmentDirections() {
  }

  @NonNull
  public static ActionScratchCardFragmentToQuestionDialogFragment actionScratchCardFragmentToQuestionDialogFragment(String question, String video) {
    return new ActionScratchCardFragmentToQuestionDialogFragment(question, video);
  }

  public static class ActionScratchCardFragmentToQuestionDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScratchCardFragmentToQuestionDialogFragment(String question, String video) {
      arguments.put("question", question);
      arguments.put("video", video);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle b = new Bundle();
      b.putString("question", (String) arguments.get("question"));
      b.putString("video", (String) arguments.get("video"));
      return b;
    }

    @Override
    public int getActionId() {
      // This id ties the arguments to the question dialog destination, so the two keys written
      // above must match what that destination reads.
      return R.id.action_scratchCardFragment_to_questionDialogFragment;
    }

    public String getQuestion() {
      return (String) arguments.get("question");
    }

    public String getVideo() {
      return (String) arguments.get("video");
    }
  }
}

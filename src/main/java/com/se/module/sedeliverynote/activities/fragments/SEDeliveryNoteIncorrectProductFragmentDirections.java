/*
 * Supplies the argument-free navigation action from the incorrect-product screen to the
 * report-issue screen; ActionOnlyNavDirections pairs the action id with an empty argument Bundle,
 * so no values travel with it.
 */
package com.se.module.sedeliverynote.activities.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

public class SEDeliveryNoteIncorrectProductFragmentDirections {
  private SEDeliveryNoteIncorrectProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections sedeliverynoteActionIncorrectProductFragmentToReportIssueFragment() {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_incorrectProductFragment_to_reportIssueFragment);
  }
}

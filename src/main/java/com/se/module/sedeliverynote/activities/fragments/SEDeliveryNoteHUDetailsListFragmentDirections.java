/*
 * Supplies the argument-free navigation action from the HU details list to the report-issue screen
 * by wrapping its action id in an ActionOnlyNavDirections, whose argument Bundle is empty.
 */
package com.se.module.sedeliverynote.activities.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

public class SEDeliveryNoteHUDetailsListFragmentDirections {
  private SEDeliveryNoteHUDetailsListFragmentDirections() {
  }

  @NonNull
  public static NavDirections sedeliverynoteActionHuDetailsListFragmentToReportIssueFragment() {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_huDetailsListFragment_to_reportIssueFragment);
  }
}

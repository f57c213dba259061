/*
 * Supplies the one navigation action from the quantity issue screen to the report issue screen;
 * the returned object carries only that action id and no arguments.
 */
package com.se.module.sedeliverynote.activities.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

public class SEDeliveryNoteQuantityIssueFragmentDirections {
  private SEDeliveryNoteQuantityIssueFragmentDirections() {
  }

  @NonNull
  public static NavDirections sedeliverynoteActionQuantityIssueFragmentToReportIssueFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_quantityIssueFragment_to_reportIssueFragment);
  }
}

/*
 * Supplies the single navigation action from the damaged-product screen to the report-issue
 * screen. The action takes no arguments, so the returned directions carry only the action id.
 */
package com.se.module.sedeliverynote.activities.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

public class SEDeliveryNoteDamagedProductFragmentDirections {
  private SEDeliveryNoteDamagedProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections sedeliverynoteActionDamagedProductFragmentToReportIssueFragment() {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_damagedProductFragment_to_reportIssueFragment);
  }
}

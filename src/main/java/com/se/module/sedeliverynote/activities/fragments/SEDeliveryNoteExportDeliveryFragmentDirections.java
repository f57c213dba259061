package com.se.module.sedeliverynote.activities.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.sedeliverynote.R;

/**
 * Supplies the action from the export option screen back to the deliveries landing screen, with no
 * arguments, so only the action id is passed to navigation.
 */
public class SEDeliveryNoteExportDeliveryFragmentDirections {
  private SEDeliveryNoteExportDeliveryFragmentDirections() {
  }

  @NonNull
  public static NavDirections sedeliverynoteActionExportOptionFragmentToDeliveriesLandingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.sedeliverynoteAction_exportOptionFragment_to_deliveriesLandingFragment);
  }
}

/*
 * Builds the navigation requests that leave the invoice history screen, for uploading an invoice
 * or viewing one; neither request carries arguments.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seelectricianrewards.R;

public class SEElectricianRewardsInvoiceHistoryFragmentDirections {
  private SEElectricianRewardsInvoiceHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInvoiceHistoryFragmentToUploadInvoiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_invoice_history_fragment_to_upload_invoice_fragment);
  }

  /**
   * Only the action id is sent, so the view screen must get the invoice to show by some other
   * means than these arguments.
   */
  @NonNull
  public static NavDirections actionInvoiceHistoryToViewInvoice() {
    return new ActionOnlyNavDirections(R.id.action_invoice_history_to_view_invoice);
  }
}

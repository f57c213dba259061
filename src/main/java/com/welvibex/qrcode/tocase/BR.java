/*
 * Holds the integer ids the data-binding library uses to name bindable variables and properties,
 * one constant per name, numbered from 0 upward in alphabetical order of the name.
 * DataBinderMapperImpl keeps a matching id-to-name table, so any constant added, removed or
 * renumbered here must be mirrored there, or convertBrIdToString returns the wrong name or null.
 */
package com.welvibex.qrcode.tocase;

public class BR {
  /**
   * Id 0 is the catch-all entry, which refers to every property at once rather than to one
   * variable.
   */
  public static final int _all = 0;

  public static final int chooseLanguageDialogViewModel = 1;

  public static final int confirmationDialogViewModel = 2;

  public static final int countryObj = 3;

  public static final int dialog = 4;

  public static final int earnPointDialogViewModel = 5;

  public static final int filterByTopicModel = 6;

  public static final int filterByTopicViewModel = 7;

  public static final int handler = 8;

  public static final int homePageViewModel = 9;

  public static final int invoiceHistoryViewModel = 10;

  public static final int isChecked = 11;

  public static final int learningViewModel = 12;

  public static final int mainActivityViewModel = 13;

  public static final int navigationHostViewModel = 14;

  public static final int pointHistoryViewModel = 15;

  public static final int redemptionViewModel = 16;

  public static final int scratchCardViewModel = 17;

  public static final int searchRetailerViewModel = 18;

  public static final int searchViewModel = 19;

  public static final int uploadInvoiceViewModel = 20;

  public static final int userMobileNumberDialogViewModel = 21;

  public static final int videoDialogViewModel = 22;

  public static final int viewModel = 23;

  public static final int welcomeBonusDialogViewModel = 24;

  public static final int youtubePlayerViewModel = 25;
}

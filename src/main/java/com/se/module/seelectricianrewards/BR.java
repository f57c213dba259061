/*
 * Holds 26 int constants, numbered 0 to 25. _all takes 0, and the other names follow in
 * alphabetical order from 1.
 */
package com.se.module.seelectricianrewards;

public class BR {
  /**
   * _all at 0 stands apart from the named ids, which start at 1. Code that looks up a name by
   * number depends on these exact values, so inserting or renaming a name shifts the ids of every
   * name after it.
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

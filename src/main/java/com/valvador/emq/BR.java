/*
 * Gives each bindable variable a fixed integer. 0 is reserved for _all, and the other 21 names are
 * numbered 1 to 21 in alphabetical order. Bindings and change notifications refer to variables by
 * these constants, not by name.
 */
package com.valvador.emq;

/**
 * Integer ids of the bindable variables, numbered in alphabetical order after _all.
 */
public class BR {
  /**
   * Zero stands for every property at once, as in a whole-object change notification.
   */
  public static final int _all = 0;

  public static final int amPrice = 1;

  public static final int isCurrencyVisible = 2;

  public static final int isSwbAvailable = 3;

  public static final int isVDIAvailable = 4;

  public static final int isWdAvailable = 5;

  public static final int labourPrice = 6;

  public static final int miscPrice = 7;

  public static final int presenter = 8;

  public static final int range = 9;

  public static final int rangeTitle = 10;

  public static final int selectedRangeModel = 11;

  public static final int swbDiscount = 12;

  public static final int swbPrice = 13;

  public static final int totalPrice = 14;

  public static final int totalWithoutVatPrice = 15;

  public static final int vatPercentage = 16;

  public static final int vatPrice = 17;

  public static final int vdiDiscount = 18;

  public static final int vdiPrice = 19;

  public static final int wdDiscount = 20;

  public static final int wdPrice = 21;
}

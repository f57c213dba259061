/*
 * Static int codes for dialog kinds by button count, plus a full-screen kind.
 */
package com.welvibex.uicomponent.slidingmenu.model;

public class SEDialogModel 
{
    public static int singleButtonDialog = 1;

    public static int doubltButtonDialog = 2;

    public static int trippleButtonDialog = 3;

    public static int fullScreenDialog = 4;

}

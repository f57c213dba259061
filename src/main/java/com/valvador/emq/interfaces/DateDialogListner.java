package com.valvador.emq.interfaces;

/**
 * Callbacks for a date dialog; year, month and day arrive as plain ints, with no range enforced
 * here.
 */
public interface DateDialogListner {
    /**
     * To get selected date
     * @param year selected year
     * @param month selected month
     * @param day selected day
     */
    void dateValues(int year, int month, int day);
    /**
     * To get selected date
     * @param year selected year
     * @param month selected month
     * @param day selected day
     * @param tag Tag and the incomming date
     */
    void dateValuesSecond(int year, int month, int day, final String tag);
    void emptyDate();
    void callBackDialog(final int status);
}

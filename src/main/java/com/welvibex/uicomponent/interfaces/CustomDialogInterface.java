package com.welvibex.uicomponent.interfaces;

/**
 * Interface to handle events for dialog box buttons
 *
 */
public interface CustomDialogInterface {
    /**
     * Any button in the dialog box is clicked
     *
     * @param id
     */
    public void onDialogButtonClick(String id);


    /**
     * These ids are the values passed to onDialogButtonClick, one for each dialog button.
     */
    public static final String BTN_POSITIVE = "Positive_Button";
    public static final String BTN_NEUTRAL = "Neutral_Button";
    public static final String BTN_NEGATIVE = "Negative_Button";
    public static final String BTN_CLOSE = "Close_Button";
}

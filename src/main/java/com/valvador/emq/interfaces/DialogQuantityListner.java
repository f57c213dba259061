package com.valvador.emq.interfaces;

/**
 * Callbacks from quantity, room, range and BOM dialogs to their host; every method must be
 * implemented, even those a host ignores.
 */
public interface DialogQuantityListner {

    void setQuant(int quantity);

    void modifyQuantity(int quantity);

    /**
     * Method to update the Price
     *
     * @param totalPrice price value
     * @param CurrencyCode currency code value
     * @param NbOfEquipment number of EquipmentReferenced value
     */
    void UpdatePrice(final String totalPrice, final String CurrencyCode, final String NbOfEquipment);

    /**
     * Method to add roomWithDifferentName
     *
     * @param name room name
     */
    void addRoomWithDiffName(final String name);

    /**
     * Method to export the data to csv file
     */
    void exportCSV();

    /**
     * Invokes when room name editted
     * @param oldRoomName Previous room name
     * @param newRoomName New room name
     */
    void renameRoomAction(final String oldRoomName , final String newRoomName);

    /**
     * Called when send PDF option is selected
     */
    void sendPdf();

    /**
     * Invokes when close button is clicked
     */
    void onCloseButton();

    /**
     * invokes on BOM range change
     */
    void roomRangeChangeBOM(int roomNumber);

    void setSpinerPreviousValue();

    /**
     * Invokes when user selects a number in the range spinner
     * @param rangSeletion numeical value of the item selected in range spinner
     */
    void setRangeResult(final int rangSeletion);

}

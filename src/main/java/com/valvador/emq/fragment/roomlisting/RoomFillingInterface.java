/*
 * Declares the per-country hooks a room-filling fragment supplies: function setup, swipe removal,
 * drawer additions, warning and gang-breaking dialogs, quantity changes, validation, slide-menu
 * clicks and drawer refresh.
 */
package com.valvador.emq.fragment.roomlisting;

import com.valvador.emq.models.DrawerItem;

import java.util.ArrayList;

public interface RoomFillingInterface {

    void initRoomFunctionPerCountry();
    void onDismissPerCountry(int selectedRow);
    void displayWarningDialogPerCountry();
    void dialogEditQuantityTextPerCountry();
    void displayGangBreakingDialogPerCountry();
    void addDrawerFunctionPerCountry(int position);
    void modifyQuantityPerCountry(int operation);
    void performValidation();
    void slideMenuClickePerCountry(int position);

    void refreshDrawerItem(String func, ArrayList<DrawerItem> financewiseFunctionList);

}

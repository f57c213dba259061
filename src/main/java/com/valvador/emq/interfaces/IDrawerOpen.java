/*
 * Callback contract for a drawer position with hint, a selected room id, and room name and type
 * updates.
 */
package com.valvador.emq.interfaces;

public interface IDrawerOpen {
    void openDrawer(int position, int hint);
    void roomSelected(int roomId);
    void updateDB(final String mRoomName, final String mRoomType, int position);
}

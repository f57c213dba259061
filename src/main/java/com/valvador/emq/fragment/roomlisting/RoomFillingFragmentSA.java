/*
 * Decides, for a room's function list, whether removing a row or adding back a drawer item takes
 * effect at once or first raises a warning or gang-breaking dialog. A swipe goes through
 * onDismissPerCountry and dismiss, and a drawer tap goes through addDrawerFunctionPerCountry and
 * its helpers. Both paths get a status from roomFillAdapter.isRsaGangBroken, store it with
 * setgangBreakCondition and branch on it. Several branches also read the room's rsa_level2_gangs
 * value from accomodationfilling, and skip the dialog only when that value is empty or its second
 * and third colon-separated numbers are both zero or below. The inherited gangBreakCondition field
 * and the adapter's copy are shared by all of these methods, and modifyQuantityPerCountry acts on
 * the status and then resets the field to -1.
 */
package com.valvador.emq.fragment.roomlisting;

import com.valvador.emq.R;

import java.util.HashMap;

public class RoomFillingFragmentSA extends RoomFillingFragment {

    /**
     * Records the swiped position with setSwipeDeletePosition before any dialog can be raised. It
     * then passes the row's toString text and the adapter's gang-created flag to dismiss.
     */
    @Override
    public void onDismissPerCountry(int position) {
        setSwipeDeletePosition(position);
        dismiss(roomFillAdapter.getItem(position).toString(), roomFillAdapter.isGangCreated(), position);

    }

    /**
     * Has three branches. If the adapter already reports a broken gang, the row is removed at
     * once. If a gang exists, the fresh status goes to getGangBreakCondition. Otherwise the row is
     * removed at once only when the status is 2 or the stored gang data has no positive count, and
     * the gang-breaking dialog is shown in the other cases.
     */
    private void dismiss(String deletedItem, boolean isGangCreated, int position) {

        if (!roomFillAdapter.isgangBroken()) {
            if (isGangCreated) {
                // The status is kept both in the field and in the adapter, because
                // getGangBreakCondition reads the adapter's copy while
                // dialogEditQuantityTextPerCountry reads the field.
                gangBreakCondition = roomFillAdapter.isRsaGangBroken(deletedItem);
                roomFillAdapter.setgangBreakCondition(gangBreakCondition);
                getGangBreakCondition(position);
            } else {
               int rsaStatus =   roomFillAdapter.isRsaGangBroken(deletedItem);
                roomFillAdapter.setgangBreakCondition(rsaStatus);

                String gangData = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);
                // Example: a stored "x:0:0" has both counts at or below zero, so the row is
                // removed. A stored "x:3:0" has a positive second count, so the dialog opens
                // unless the status is 2. The null and empty checks come first, so split is never
                // reached on a null value.
                if (rsaStatus==2 || gangData==null || "".equals(gangData) || (Integer.parseInt(gangData.split(":")[1])<=0 && Integer.parseInt(gangData.split(":")[2])<=0)) {
                    // With status 1 the adapter is also told that its gangs changed before the row
                    // leaves the list.
                    if(roomFillAdapter.getgangBreakCondition() == 1)
                        roomFillAdapter.gangsUpdated();

                    // Called before removeAll, while position still refers to the swiped row.
                    addDeletedItemtoDrawerList(position);
                    roomFillAdapter.removeAll(position);
                }
                else displayGangBreakingDialogPerCountry();
            }
        } else {
            // A field value of 0 is kept as it is. Any other value is replaced by a fresh status
            // for the deleted row before being copied to the adapter.
            if (gangBreakCondition != 0)
                gangBreakCondition =   roomFillAdapter.isRsaGangBroken(deletedItem);
            roomFillAdapter.setgangBreakCondition(gangBreakCondition);
            addDeletedItemtoDrawerList(position);
            roomFillAdapter.removeAll(position);
        }
    }

    /**
     * Branches on the adapter's stored status: 0 opens the quantity warning, 1 checks the stored
     * gang data in displayGangBreakingDialog, and 2 removes the row directly. Any other value does
     * nothing, which leaves the row in the list.
     */
    private void getGangBreakCondition(int position) {
        int value = roomFillAdapter.getgangBreakCondition();
        switch (value) {
            case 0:
                dialogEditQuantityTextPerCountry();
                break;
            case 1:
                displayGangBreakingDialog(position);
                break;
            case 2:
                addDeletedItemtoDrawerList(position);
                roomFillAdapter.removeAll(position);
                break;
        }

    }

    /**
     * Uses the same stored-data test as dismiss. It is reached only with status 1, so a removal
     * here also calls gangsUpdated.
     */
    private void displayGangBreakingDialog(int position) {
        String gangData = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);
        if (gangData==null || "".equals(gangData) || (Integer.parseInt(gangData.split(":")[1])<=0 && Integer.parseInt(gangData.split(":")[2])<=0)) {
            addDeletedItemtoDrawerList(position);
            roomFillAdapter.removeAll(position);
            roomFillAdapter.gangsUpdated();
        }
        else displayGangBreakingDialogPerCountry();

    }

    /**
     * Picks the message from the adapter's status: 0, 1 and 3 each have their own localized text,
     * and any other status leaves the message as an empty string.
     */
    @Override
    public void displayWarningDialogPerCountry() {

        int value = roomFillAdapter.getgangBreakCondition();
        String message = "";
        switch (value) {
            case 0:

                message = getLocalizedString(R.string.eq_warning_message_rsa);
                break;
            case 1:
                message = getLocalizedString(R.string.eq_gang_reset2);
                break;
            case 3:
                message = getLocalizedString(R.string.eq_warning_message_rsa_lever);
                break;
            default:
                break;
        }

        // Differs from the dialog in displayGangBreakingDialogPerCountry only in passing 4 instead
        // of 17 as the third number.
        createWarningDialog(new DialogListen(), 3,
                0, 4, "", getLocalizedString(R.string.eq_warning), message);

    }

    /**
     * Uses the same message choice as the other dialogs, but reads the fragment's own
     * gangBreakCondition field instead of the adapter and shows the dialog through
     * createWarningAdapterDialog. On the paths here the callers set both copies to the same value
     * before calling it.
     */
    @Override
    public void dialogEditQuantityTextPerCountry() {

        String message = "";
        int value = gangBreakCondition;
        switch (value) {
            case 0:

                message = getLocalizedString(R.string.eq_warning_message_rsa);
                break;
            case 1:
                message = getLocalizedString(R.string.eq_gang_reset2);
                break;
            case 3:
                message = getLocalizedString(R.string.eq_warning_message_rsa_lever);
                break;
            default:
                break;
        }

        createWarningAdapterDialog(new DialogListen(), 3,
                0, 17, "",
                getLocalizedString(R.string.eq_warning), message);
    }

    /**
     * Reached when the stored gang data has a positive count. The message depends on the adapter
     * status that the caller has just set.
     */
    @Override
    public void displayGangBreakingDialogPerCountry() {

        String message = "";
        int value = roomFillAdapter.getgangBreakCondition();
        switch (value) {
            case 0:

                message = getLocalizedString(R.string.eq_warning_message_rsa);
                break;
            case 1:
                message = getLocalizedString(R.string.eq_gang_reset2);
                break;
            case 3:
                message = getLocalizedString(R.string.eq_warning_message_rsa_lever);
                break;
            default:
                break;
        }

        createWarningDialog(new DialogListen(), 3,
                0, 17, "",
                getLocalizedString(R.string.eq_warning), message);

    }

    /**
     * Works as the reverse of dismiss: a drawer item's title is checked and, when allowed, added
     * back to the room list and dropped from mDrawerItems.
     */
    @Override
    public void addDrawerFunctionPerCountry(int position) {

        boolean isGangCreated = roomFillAdapter.isGangCreated();

        if (!roomFillAdapter.isgangBroken()) {

            if (isGangCreated) {
                RSAGangCreated(position);
            } else {
                NonRSAGangCreated(position);
            }
        } else {
            // As in dismiss, a field value of 0 stays 0, and any other value is recomputed from
            // the drawer item's title.
            if (gangBreakCondition != 0)
                gangBreakCondition = roomFillAdapter.isRsaGangBroken(mDrawerItems.get(position).getTitle());

            roomFillAdapter.setgangBreakCondition(gangBreakCondition);
            // The item is added to the adapter before it is removed from mDrawerItems, because its
            // title is read from mDrawerItems at this position.
            roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
            mDrawerItems.remove(position);
            mDrawerListViewAdapter.notifyDataSetChanged();
            // The drawer is closed only while its layout is shown, and isDrawerItem is cleared
            // after every move.
            if (mDrawerLayout.isShown())
                mDrawerLayout.closeDrawer(mDrawerContentRight);
            isDrawerItem = false;

        }
    }

    /**
     * Any status other than 1 adds the item at once. Only status 1 combined with a positive stored
     * count opens the gang-breaking dialog. Example: status 1 with "x:0:2" opens the dialog, while
     * status 0 with the same data adds the item.
     */
    private void NonRSAGangCreated(int position) {
        int rsaStatus =   roomFillAdapter.isRsaGangBroken(mDrawerItems.get(position).getTitle());
        roomFillAdapter.setgangBreakCondition(rsaStatus);

        String gangData = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);

        if (rsaStatus!=1 || gangData==null || "".equals(gangData) || (Integer.parseInt(gangData.split(":")[1])<=0 && Integer.parseInt(gangData.split(":")[2])<=0)) {
            roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
            mDrawerItems.remove(position);
            mDrawerListViewAdapter.notifyDataSetChanged();
            if (mDrawerLayout.isShown())
                mDrawerLayout.closeDrawer(mDrawerContentRight);
            isDrawerItem = false;

            // Status 1 gets here only when the stored data has no positive count, and gangsUpdated
            // then runs after the item is moved.
            if ((roomFillAdapter.getgangBreakCondition() == 1))
                roomFillAdapter.gangsUpdated();
        }else displayGangBreakingDialogPerCountry();
    }

    /**
     * Closes the drawer first, so it is closed even when a dialog follows. The status is refreshed
     * unless the field is 0; then status 0 opens the quantity warning, 1 checks the stored data in
     * displayGang, and 2 adds the item at once.
     */
    private void RSAGangCreated(int position) {
        if (mDrawerLayout.isShown())
            mDrawerLayout.closeDrawer(mDrawerContentRight);
        if (gangBreakCondition != 0)
            gangBreakCondition = roomFillAdapter.isRsaGangBroken(mDrawerItems.get(position).getTitle());
        roomFillAdapter.setgangBreakCondition(gangBreakCondition);
        switch (roomFillAdapter.getgangBreakCondition()) {
            case 0:
                dialogEditQuantityTextPerCountry();
                break;
            case 1:
                displayGang(position);
                break;
            case 2:
               addExtraItem(position);
                break;
            default:
                break;
        }
    }

    /**
     * Performs the same move as the allowed branch of NonRSAGangCreated, but without calling
     * gangsUpdated.
     */
    private void addExtraItem(int position) {
        roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
        mDrawerItems.remove(position);
        mDrawerListViewAdapter.notifyDataSetChanged();
        if (mDrawerLayout.isShown())
            mDrawerLayout.closeDrawer(mDrawerContentRight);
        isDrawerItem = false;
    }

    /**
     * Drawer counterpart of displayGangBreakingDialog: with no positive stored count the item is
     * moved and gangsUpdated is called, and otherwise the dialog is shown.
     */
    private void displayGang(int position) {
        String gangData = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);

        if (gangData==null|| "".equals(gangData) || (Integer.parseInt(gangData.split(":")[1])<=0 && Integer.parseInt(gangData.split(":")[2])<=0)) {
            roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
            mDrawerItems.remove(position);
            mDrawerListViewAdapter.notifyDataSetChanged();

            if (mDrawerLayout.isShown())
                mDrawerLayout.closeDrawer(mDrawerContentRight);
            isDrawerItem=false;
            roomFillAdapter.gangsUpdated();
        }
        else displayGangBreakingDialogPerCountry();
    }

    /**
     * Operation 1 runs performValidation and then acts on the adapter's status, and any other
     * operation goes back to the previous screen. Either way the field ends at -1, so the next
     * path that takes the else branch recomputes the status instead of keeping 0.
     */
    @Override
    public void modifyQuantityPerCountry(int operation) {

        if (operation == 1) {

            performValidation();
            // Statuses 0 and 3 make the same writes. When a gang exists, its roomfillinggangs row
            // is reset to the name "default" and mDefaultGangType. In both cases
            // accomodationfilling gets lever_configured "true" and an empty rsa_level2_gangs,
            // which makes later stored-data checks act without a dialog.
            if (roomFillAdapter.getgangBreakCondition() == 0) {

                if(roomFillAdapter.isGangCreated()) {
                    HashMap<String, Object> updateValues = new HashMap<>();
                    updateValues.put("gang_name", "default");
                    updateValues.put("gang_type", mDefaultGangType);
                    dbHelper.updateValues(updateValues, "roomfillinggangs", "room_config_id", roomId, mProjectId);
                }
                    HashMap<String, Object> updateValues = new HashMap<>();
                    updateValues.put("lever_configured", "true");
                    updateValues.put("rsa_level2_gangs", "");

                    dbHelper.updateValues(updateValues, "accomodationfilling", "room_id", roomId, mProjectId);
            } else if (roomFillAdapter.getgangBreakCondition() == 1) {

                // Status 1 only notifies the adapter and writes nothing. Status 2 and any other
                // value do nothing here.
                roomFillAdapter.gangsUpdated();

            } else if (roomFillAdapter.getgangBreakCondition() == 3) {
                if(roomFillAdapter.isGangCreated()) {
                    HashMap<String, Object> updateValues = new HashMap<>();
                    updateValues.put("gang_name", "default");
                    updateValues.put("gang_type", mDefaultGangType);
                    dbHelper.updateValues(updateValues, "roomfillinggangs", "room_config_id", roomId, mProjectId);
                }
                    HashMap<String, Object> updateValues = new HashMap<>();
                    updateValues.put("lever_configured", "true");
                    updateValues.put("rsa_level2_gangs", "");
                    dbHelper.updateValues(updateValues, "accomodationfilling", "room_id", roomId, mProjectId);

            }
        } else goBackToPreviousScreen();
        gangBreakCondition = -1;
    }

}

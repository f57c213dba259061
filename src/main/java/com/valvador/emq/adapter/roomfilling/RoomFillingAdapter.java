/*
 * Backs a swipeable list of the functions chosen for one room, where each row has a quantity
 * stepper and a swipe-out delete button. A stepper change runs checkIfGangCreated before the new
 * quantity is stored. That check either rebuilds the row's gang information through updateItem or
 * shows a warning dialog. The dialog's DialogListen callback then either restores the earlier
 * quantity or sets isgangBroken and applies the pending change. Country "ZA" decides using the RSA
 * function-id arrays and the stored rsa_level2_gangs value, while every other country uses the
 * subclass hook isFunctionGangRestricted. setButtonView must be called before any row is filled or
 * removeAll runs, since both call setEnabled on it.
 */
package com.valvador.emq.adapter.roomfilling;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.customcomponent.CustomSpinnerRoomfilling;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.Utils;
import com.valvador.emq.view.NumberStepperView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter class to fill various functions of Room details
 */
public abstract class RoomFillingAdapter extends BaseSwipeAdapter {
    /**
     * Country code read once at construction; it chooses the ZA or non-ZA branch here and is used
     * by subclasses in their database lookups.
     */
    protected final String mPrefCountry;
    /**
     * Function ids for which isRsaGangBroken returns 2.
     */
    private static final String[] MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA = {"function_RSA_10", "function_RSA_11", "function_RSA_20", "function_RSA_21", "function_RSA_22"};
    /**
     * Function ids for which isRsaGangBroken returns 1; an id found in neither array gives 0.
     */
    private static final String[] MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA = {"function_RSA_1", "function_RSA_2", "function_RSA_5", "function_RSA_6", "function_RSA_23"};
    private final Context context;
    private final EmqDBHelper dbHelper;
    private final String funcRange;
    private final String funcColor;
    private final String roomId;
    private final String roomTypeKey;
    private final String mProjectId;
    private ArrayList<DefaultFunctionList> functionList;
    private final RoomFillingListener mTouchListner;
    private List<DefaultFunctionList> defaultFunctionLists;
    private LayoutInflater mInflater;
    private CustomSpinnerRoomfilling mSpinner;
    private View buttonView;
    private int spinnerListPosition;
    private String defaultGangType;
    /**
     * Stepper value of the change waiting for the gang check or the dialog answer; -1 means
     * nothing is pending, and updateItem resets it.
     */
    private int modifiedSpinnerPosition = -1;
    /**
     * Row index of that pending change, with the same -1 convention.
     */
    private int modifiedPosition = -1;
    private boolean isgangBroken = false;
    /**
     * While true, displayDialog builds the warning but does not show it; removeAll and the
     * dialog's setQuant put it back to false.
     */
    private boolean dialogDonotShow = false;
    private boolean gangCreated = false;
    /**
     * While true, checkIfGangCreated skips every check and displayDialog shows nothing;
     * modifyQuantity clears it.
     */
    private boolean warningDialogDisplayed = false;
    private boolean isBold = false;
    /**
     * Last result of isRsaGangBroken (0, 1 or 2), or -1 before any ZA check has run;
     * getMessageForDialog picks the warning text from it.
     */
    private int gangBreakCondition = -1;
    /**
     * Quantity the row had before the first unconfirmed change, so that declining the dialog can
     * restore it; -1 when there is nothing to restore.
     */
    private int previousSelectedPosition = -1;

    public RoomFillingAdapter(final Context context, final RoomFillingListener mTouchListner, final IRemovedItems mRemovedItems, final String
            roomId, final List<DefaultFunctionList> defaultFunctionLists, String projectId, String roomTypeKey, String funcRange, String funcColor) {
        this.context = context;
        mPrefCountry = CommonUtil.getInstance().getCountry(context);
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        functionList = new ArrayList<>();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mTouchListner = mTouchListner;
        this.roomId = roomId;
        this.funcRange = funcRange;
        this.funcColor = funcColor;
        this.roomTypeKey = roomTypeKey;
        mProjectId = projectId;
        functionList = new ArrayList<>();
        this.defaultFunctionLists = defaultFunctionLists;
        // Must run after roomId and mPrefCountry are assigned, because validateGang reads both to
        // decide whether a gang already exists for the room.
        validateGang();
    }

    /**
     * Represents a listener for delete.
     */
    public interface RoomFillingListener {
        void deleteButtonclick(int value);
    }

    /**
     * Helper method to add item
     *
     * @param data data
     */
    public void addItem(DefaultFunctionList data) {
        functionList.add(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the quantity list of one row and throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public List<Integer> getfullList(int position) {
        return functionList.get(position).getQuantityList();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<DefaultFunctionList> getfullList() {
        return functionList;
    }

    @Override
    public Object getItem(int i) {
        return functionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row's position, so the id of a row changes when an earlier row is removed.
        return i;
    }

    /**
     * Leaves functionList unchanged: it clears dialog suppression, enables the button only when
     * rows exist, and redraws.
     */
    public void removeAll(long id) {
        dialogDonotShow = false;
        if (functionList.isEmpty()) {
            getButtonView().setEnabled(false);
        } else {
            getButtonView().setEnabled(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return functionList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.room_func_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // The holder is stored as the view's tag so that fillValues can reach the child views
        // without searching for them again.
        View convertView = mInflater.inflate(R.layout.room_filling_layout, parent, false);
        holder.textView1 = (SchneiderTextView) convertView.findViewById(R.id.tx_functionType);
        holder.numberStepperView = (NumberStepperView) convertView.findViewById(R.id.numberStepperView);
        holder.swipeFuncLayout = (SwipeLayout) convertView.findViewById(R.id.room_func_swipe);
        holder.delete = (TextView) convertView.findViewById(R.id.delete);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void fillValues(int position, View convertView) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The row index is kept on the stepper's tag, so the listener below reads the row from the
        // view it fires on.
        holder.numberStepperView.setTag(position);
        holder.numberStepperView.setCurrentValue(functionList.get(position).getQuantitySelectedPosition());
        // The back button stays active unless the value equals the stepper minimum, and the
        // forward button unless it equals the maximum; a value equal to the minimum turns only the
        // back button off.
        boolean refreshPrev = !Utils.compareEquals(functionList.get(position).getQuantitySelectedPosition(), holder.numberStepperView.getMinValue());
        boolean refreshNext = !Utils.compareEquals(functionList.get(position).getQuantitySelectedPosition(), holder.numberStepperView.getMaxValue());
        holder.numberStepperView.setRefreshButtonStatus(refreshPrev, refreshNext);
        holder.delete.setTag(position);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the tag is an integer, which is the position
                closeAllItems();
                int position = (Integer) v.getTag();
                mTouchListner.deleteButtonclick(position);
            }
        });
        holder.swipeFuncLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.swipeFuncLayout.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it does not reach the list as a long
                // click.
                return true;
            }
        });
        holder.numberStepperView.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
            @Override
            public void onStepperValueChanged(View view, float oldValue, float newValue) {
                setSpinnerListPosition((int) (view.getTag()));
                int currentSelected = functionList.get((int) (view.getTag())).getQuantitySelectedPosition();
                int newSelectedPosition = (int) newValue;
                // The old value is captured only when no earlier value is held; for steps 2→3→4
                // with no answer in between, 2 is kept as the value to restore.
                if (currentSelected != newSelectedPosition && previousSelectedPosition == -1) {
                    previousSelectedPosition = functionList.get((int) (view.getTag())).getQuantitySelectedPosition();
                }
                // The gang check runs before the new value is written, and the value is written
                // even when a dialog is shown; declining the dialog reverts it through
                // doCaseSelectedZero.
                checkIfGangCreated((int) view.getTag(), newSelectedPosition);
                functionList.get((int) view.getTag()).setQuantitySelectedPosition(newSelectedPosition);
                notifyDataSetChanged();
            }
        });
        if (functionList.isEmpty()) {
            getButtonView().setEnabled(false);
        } else {
            getButtonView().setEnabled(true);
        }
        holder.textView1.setText(functionList.get(position).getFunctionName());
    }

    public class ViewHolder {
        private SchneiderTextView textView1;
        private NumberStepperView numberStepperView;
        private TextView delete;
        private SwipeLayout swipeFuncLayout;
    }

    public class ViewHolderSpin {
        private TextView textSpin;
    }

    /**
     * Looks up the function id by country and description, then returns 2 if it is in the
     * restricted array, 1 if it is in the unrestricted array, and 0 otherwise, including when the
     * lookup matches nothing.
     */
    public int isRsaGangBroken(String funcName) {
        int retVal;
        int gangUnrestricted = 0;
        int gangRestricted = 0;
        String functionId = dbHelper.getValueFromDB("function_id", "wiringdevices", "country", mPrefCountry, "function_desc", funcName);
        for (int i = 0; i < MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA.length; i++) {
            String funcArray = MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA[i];
            if (funcArray.equals(functionId)) {
                gangUnrestricted = 1;
                break;
            }
        }
        for (int j = 0; j < MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA.length; j++) {
            String funcArray = MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA[j];
            if (funcArray.equals(functionId)) {
                gangRestricted = 2;
                break;
            }
        }
        // a restricted match takes precedence over an unrestricted one
        retVal = gangRestricted != 0 ? gangRestricted : gangUnrestricted;

        return retVal;
    }

    /**
     * This method used to get the boolean value of user click modification
     *
     * @return boolean.
     */
    public boolean isModified() {
        return isgangBroken;
    }

    /**
     * Adds the named function with quantity 1 and redraws the list.
     */
    public void addExtraItem(String functionName, int position) {
        checkAddItem(functionName, 1);
        notifyDataSetChanged();
    }

    /**
     * Adds at most one entry per call, because after the first match isFunctionExist returns true;
     * the matched master entry is changed in place and that same object is added to the list.
     */
    private void checkAddItem(String functionName, Integer quantity) {
        int sizeOfMaster = defaultFunctionLists.size();
        ArrayList<GangInformation> gangInformations = new ArrayList<>();
        for (int i = 0; i < sizeOfMaster; i++) {
            if (defaultFunctionLists.get(i).getFunctionName().equals(functionName) && !isFunctionExist(functionName)) {
                GangInformation gangInformation = new GangInformation();
                DefaultFunctionList defaultFunCopy = defaultFunctionLists.get(i);
                defaultFunCopy.setQuantitySelectedPosition(quantity);
                defaultFunCopy.setAvailable(true);
                gangInformation.setGangType(defaultGangType);
                gangInformations.add(gangInformation);
                defaultFunCopy.setGangInformation(gangInformations);
                addItem(defaultFunCopy);
            }
        }
    }

    /**
     * Replaces the row's gang information with the given number of references to one default
     * GangInformation, so 3 gives three entries and 0 still gives one; a negative argument, such
     * as the -1 of no pending change, is only logged.
     */
    private void updateItem(int position, int quantity) {
        if (position >= 0 && quantity >= 0) {
            ArrayList<GangInformation> gangInformations = new ArrayList<>();
            functionList.get(position).setGangInformation(gangInformations);
            GangInformation gangInformation = new GangInformation();
            gangInformation.setGangType(defaultGangType);
            gangInformation.setGangName("default");
            if (quantity == 0) {
                gangInformations.add(gangInformation);
            } else {
                for (int i = 0; i < quantity; i++) {
                        gangInformations.add(gangInformation);
                }
            }
            functionList.get(position).setGangInformation(gangInformations);
            // The pending change is now applied, so all three tracking fields return to -1.
            modifiedSpinnerPosition = -1;
            modifiedPosition = -1;
            previousSelectedPosition = -1;
        } else {
            LogUtil.d("RoomfillingAdapter", "issue in UpdateItem");
        }
    }

    /**
     * Exact, case-sensitive name match over the current rows.
     */
    private boolean isFunctionExist(String func) {
        for (DefaultFunctionList defaultFunctionList : getfullList()) {
            if (defaultFunctionList.getFunctionName().equals(func)) {
                return true;
            }
        }
        return false;
    }

    public boolean isGangCreated() {
        return gangCreated;
    }

    /**
     * For ZA, a gang counts as created when any stored gang type contains "4X4" after trimming;
     * other countries ask the database helper directly.
     */
    private void validateGang() {
        gangCreated = false;
        if (mPrefCountry.equals("ZA")) {
            List<RoomFillingGang> roomFillingGangCheck = dbHelper.getRoomFillDetails(roomId, "room_config_id");
            for (int i = 0; i < roomFillingGangCheck.size(); i++) {
                if (roomFillingGangCheck.get(i).getmGangType().trim().contains("4X4"))
                    gangCreated = true;
            }
        } else {
            gangCreated = dbHelper.isGangCreated(roomId, "room_config_id");
        }
    }

    /**
     * Records the change as pending unless a warning is already showing. ZA picks the dialog from
     * the RSA classification and from the second and third colon-separated fields of the stored
     * level-2 value, so a value whose third field is 2 counts as having gangs. Other countries
     * apply the change directly when there is no gang, the function is restricted, or breaking was
     * already accepted, and warn otherwise.
     */
    private void checkIfGangCreated(int position, int spinnerValue) {
        if (!warningDialogDisplayed) {
            modifiedPosition = position;
            modifiedSpinnerPosition = spinnerValue;
            if (mPrefCountry.equals("ZA")) {
                gangBreakCondition = isRsaGangBroken(functionList.get(position).getFunctionName());
                String gangType = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);
                String message = getMessageForDialog();
                // Class 0 with an existing gang always warns.
                if (gangCreated && gangBreakCondition == 0) {
                    displayDialog(message);
                } else if (gangCreated && gangBreakCondition == 1) {
                    // Class 1 warns only if stored level-2 gangs remain; otherwise it clears them
                    // and keeps no value to restore.
                    if (gangType != null && !"".equals(gangType) && (Integer.parseInt(gangType.split(":")[1]) > 0 || Integer.parseInt(gangType.split(":")[2]) > 0)) {
                        displayDialog(message);
                    } else {
                        gangsUpdated();
                        previousSelectedPosition = -1;
                    }
                } else if ((gangBreakCondition == 0 || gangBreakCondition == 1) && gangType != null && !"".equals(gangType) && (Integer.parseInt(gangType.split(":")[1]) > 0 || Integer.parseInt(gangType.split(":")[2]) > 0)) {
                    displayDialog(message);
                } else {
                    // Class 2, or nothing to warn about, needs no dialog; the ZA path does not
                    // call updateItem here.
                    previousSelectedPosition = -1;
                }
            } else {
                if (!gangCreated || isFunctionGangRestricted(dbHelper, functionList.get(position).getFunctionName()) || isgangBroken) {
                    updateItem(modifiedPosition, modifiedSpinnerPosition);
                } else {
                    displayDialog(LocaleUtilsKt.getLocalizedString(context, R.string.eq_warning_message));
                }
            }
        }
        // Runs even while a warning is showing, refreshing the class for ZA except when it is
        // already 0.
        if (mPrefCountry.equals("ZA")) {
            if (gangBreakCondition != 0) {
                gangBreakCondition = isRsaGangBroken(functionList.get(position).getFunctionName());
            }
            setgangBreakCondition(gangBreakCondition);
        }
    }

    /**
     * Maps classes 0, 1 and 3 to warning texts and any other value to an empty string;
     * isRsaGangBroken never returns 3, so that case can only come from setgangBreakCondition.
     */
    private String getMessageForDialog() {
        String message;
        switch (gangBreakCondition) {
            case 0:
                message = LocaleUtilsKt.getLocalizedString(context, R.string.eq_warning_message_rsa);
                break;
            case 1:
                message = LocaleUtilsKt.getLocalizedString(context, R.string.eq_gang_reset2);
                break;

            case 3:
                message = LocaleUtilsKt.getLocalizedString(context, R.string.eq_warning_message_rsa_lever);
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

    /**
     * Clears the stored level-2 gangs of the room.
     */
    public void gangsUpdated() {
        HashMap<String, Object> values = new HashMap<>();
        // Stores an empty string, which checkIfGangCreated treats as having no level-2 gangs.
        values.put("rsa_level2_gangs", "");
        dbHelper.updateValues(values, "accomodationfilling", "room_id", roomId, mProjectId);
    }

    private void displayDialog(String message) {
        // The dialog reports back through a new DialogListen, which acts on this adapter's
        // pending-change fields.
        EditRoomTypeDialog dialogQuantitiyFr = new EditRoomTypeDialog(new DialogListen(), context, 3, 0, 4, "");
        dialogQuantitiyFr.setTitleText(LocaleUtilsKt.getLocalizedString(context, R.string.eq_warning));
        dialogQuantitiyFr.setTextType3(message);
        dialogQuantitiyFr.getWindow().setGravity(android.view.Gravity.CENTER);
        dialogQuantitiyFr.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialogQuantitiyFr.setCancelable(false);
        // The dialog is always built, but it is shown only when neither suppression flag is set.
        if (!dialogDonotShow && !warningDialogDisplayed) {
            dialogQuantitiyFr.show();
        }
    }

    /**
     * spinner position of main room filing screen will  be  set
     *
     * @param spinnerListPosition spinnerListPosition
     */

    private void setSpinnerListPosition(int spinnerListPosition) {
        this.spinnerListPosition = spinnerListPosition;
    }

    public void setDefaultGangType(String defaultGangType) {
        this.defaultGangType = defaultGangType;
    }

    /**
     * Not null-checked; callers depend on setButtonView having run.
     */
    private View getButtonView() {
        return buttonView;
    }

    public void setButtonView(View buttonView) {
        this.buttonView = buttonView;
    }

    public int getgangBreakCondition() {
        return gangBreakCondition;
    }

    public void setgangBreakCondition(int gangBreakCondition) {
        this.gangBreakCondition = gangBreakCondition;
    }

    public boolean isDialogDonotShow() {
        return dialogDonotShow;
    }

    public boolean isgangBroken() {
        return isgangBroken;
    }

    public void setGangBroken(boolean gangBroken) {
        this.isgangBroken = gangBroken;
    }

    /**
     * Subclass hook for the non-ZA path: returning true applies a quantity change without a
     * warning even when a gang exists.
     */
    public abstract boolean isFunctionGangRestricted(EmqDBHelper dbHelper, String functionName);

    /**
     * Dialog callback; only setQuant and modifyQuantity change any state, and the other methods do
     * nothing.
     */
    private class DialogListen implements DialogQuantityListner {
        @Override
        public void setQuant(int quant) {
            dialogDonotShow = false;
        }

        @Override
        public void modifyQuantity(int quant) {
            // Answer 0 reverts the pending change. Answer 1 accepts it and sets isgangBroken, so
            // later non-ZA changes skip the warning. Any other answer only clears the warning
            // flag.
            warningDialogDisplayed = false;
            switch (quant) {
                case 0:
                    doCaseSelectedZero();
                    break;
                case 1:
                    isgangBroken = true;
                    previousSelectedPosition = -1;
                    updateItem(modifiedPosition, modifiedSpinnerPosition);
                    break;
            }
        }

        @Override
        public void exportCSV() {

        }

        @Override
        public void sendPdf() {

        }

        @Override
        public void UpdatePrice(String s, String quantity, String productId) {

        }

        @Override
        public void setSpinerPreviousValue() {

        }

        @Override
        public void onCloseButton() {

        }

        @Override
        public void addRoomWithDiffName(String RoomName) {

        }

        @Override
        public void renameRoomAction(String old, String oldRoomDesc) {

        }

        /**
         * Restores the saved quantity on the row recorded by setSpinnerListPosition; with nothing
         * saved, it only redraws.
         */
        private void doCaseSelectedZero() {
            if (previousSelectedPosition != -1) {
                functionList.get(spinnerListPosition).setQuantitySelectedPosition(previousSelectedPosition);
                previousSelectedPosition = -1;
            }
            notifyDataSetChanged();
        }

        @Override
        public void roomRangeChangeBOM(int position) {

        }

        @Override
        public void setRangeResult(int spinnerPosition) {

        }


    }
}

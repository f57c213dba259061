/*
 * Drives a swipeable list in which the user ticks single function rows and combines them into
 * gangs, or swipes a row to delete it or to break a gang back into its functions. Each row is a
 * HashMap keyed by "title", "checked", "gangtype" and "gangname", and a title containing "#" is a
 * built gang whose parts are joined by that character. A tile click updates the "checked" flags
 * and checkedItems, then gangSelections reconfigures the host screen's hint, count, template radio
 * buttons and Build/Finish buttons from the selected count and the country code read at
 * construction. After every add or removal the rows are sorted and rebuilt so single functions
 * follow the function list order and built gangs follow the template order. Removals go through
 * animateRemoval, which can post a delayed recount of the selection.
 */
package com.valvador.emq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.GangArrangementFragment;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.GangArrangementUtils;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the radio listener so a template choice can set the gang type, and the click listener
 * for the clear-selection tick image that the constructor wires up in the host view.
 */
public class GangArrangementAdapter extends BaseSwipeAdapter implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    // Sorts by the trailing number (last two characters) of the title, 0 if there is none
    private static final Comparator<Map<String, Object>> FUNCTION_SORT_ORDER = new Comparator<Map<String, Object>>() {

        // A tie returns 0, and Collections.sort is stable, so rows with equal numbers, including
        // every row without a trailing number, keep their current relative order.
        public int compare(Map<String, Object> map1, Map<String, Object> map2) {

            String title1 = map1.get("title").toString();
            String title2 = map2.get("title").toString();

            // Example: "Light 12" gives "12" and 12, "Light 3" gives " 3" trimmed to 3, "Socket"
            // gives "et" and 0. The pattern accepts a leading minus, so a title ending in "-1"
            // gives -1 and sorts first.
            int number1 = title1.substring(title1.length() - 2, title1.length()).trim().matches("-?[0-9]+") ? Integer.parseInt(title1.substring(title1.length() - 2, title1.length()).trim()) : 0;
            int number2 = title2.substring(title2.length() - 2, title2.length()).trim().matches("-?[0-9]+") ? Integer.parseInt(title2.substring(title2.length() - 2, title2.length()).trim()) : 0;

            return (number1 < number2) ? -1 : ((number1 == number2) ? 0 : 1);

        }

    };
    /**
     * Static, so every adapter instance shares the value set by the most recent constructor.
     * Selections are capped at one less than this value, and that capped number also appears in
     * the limit toast.
     */
    private static int gangRestrictionCount;
    /**
     * Largest gang size found in data by getMaxGangSize, refreshed in fillValues outside the
     * brazil_gang and sweden_gang selections; it chooses the icon offset for single rows.
     */
    private int gangsInRoom;
    /**
     * Gang type the next Build would use. gangSelections and onCheckedChanged set it, and null
     * means no gang can be built at the current count.
     */
    private String gangType;
    private LayoutInflater inflater;
    private Activity activity;
    private List<HashMap<String, Object>> data;
    /**
     * selectedPosition holds the last tapped row. gangCreateStartCount is the count that the
     * next-gang hint toasts must exceed: 1 by default, 0 for ZA and SE.
     */
    private int selectedPosition, gangCreateStartCount = 1;
    /**
     * Set from the delete button's tag before either the warning dialog or animateRemoval runs;
     * public so it can be read outside the adapter.
     */
    public int removalItemPosition;
    /**
     * Icon width used to offset the text of single rows; starts at 5 and is replaced by a drawable
     * width in fillValues.
     */
    private int paddingWidth = 5;
    /**
     * Toast built by gangTileClick just before showToastMessage is called; cancelToastMessage
     * dismisses it when one exists.
     */
    private Toast toastMsg;
    private String gangName;
    /**
     * Holder of the most recently generated or bound row; generateView, fillValues and
     * gangTileClick all reuse this field.
     */
    private ViewHolder holder;
    /**
     * Trimmed titles of the currently checked single rows, rebuilt on each tile click and removal;
     * its size gates onCheckedChanged.
     */
    private ArrayList<String> checkedItems;
    private EmqDBHelper dbHelper;
    private final String mRangeId;
    /**
     * Titles of single functions deleted by swipe, returned as the live list by getDeletedItems.
     */
    private ArrayList<String> deletedFunctions;
    // to configure different gangs
    private HashMap<String, Integer> gangsMap;
    /**
     * Starts as "4X2" and becomes "4X4" once a row whose gang type contains "4X4" is removed;
     * nothing sets it back.
     */
    private String animateRemovalGang;
    /**
     * Shared helper from getInstance; supplies getMaxGangSize and the title normalising used in
     * the ordering passes.
     */
    private GangArrangementUtils gangArrangementUtils; // for utility methods.
    private CommonUtil mCommonUtils;
    /**
     * Type of the template flagged "yes" as default; rows released from a broken gang get this
     * type. With several flagged the last wins, with none it stays null.
     */
    private String defaultGangType;
    private final String mPrefCountry;
    /**
     * BR: the "2P" templates; SE: the "4P" and "4PS" templates, in template order; ZA: reassigned
     * in gangSelections. Index 0 belongs to the first radio button, index 1 to the second.
     */
    private String[] twoGangs = new String[2];// for selection of two gangs
    /**
     * Availability per capacity key such as "1P", "4P" or "4PS", read from the database for the
     * country and range; only the SE branches query it.
     */
    private final Map<String, Boolean> gangAvailability;// for selection of gangs for Sweden
    /**
     * Once true, swipe-deleting a 4X4 row skips the warning dialog and removes the row directly.
     */
    private boolean gangBreakAlertShown;//for gang lever confirmation.
    private List<DefaultFunctionList> functionList;
    private List<DefaultGangTemplates> mSelectedCountryGangs;
    /**
     * Scratch array one longer than the template list; the default country branch of
     * gangSelections fills it with template types, index 0 left blank.
     */
    private String[] gangsTemp;
    /**
     * Handler and task for the delayed recount that animateRemoval posts after breaking a gang or
     * a lever row.
     */
    private Handler timeoutHandler;
    private Runnable finalizer;

    /**
     * Build and Finish buttons of the host screen (their labels are set in the constructor); they
     * live outside the rows.
     */
    private Button buildGang, submitGang;
    private LinearLayout topSelectionBar;
    private SchneiderTextView topHint, selectionCount, gangNote;
    private RadioGroup gangGroup;
    private RadioButton gangTemplate1, gangTemplate2;
    private ImageView imgGangSelection;
    private GangArrangementFragment.DialogListenr dialogListener;
    private String roomId;
    /**
     * Gang type of lever rows. These rows cannot be ticked and are skipped by the single-function
     * ordering pass.
     */
    private static final String LEVER_4_X4 = "1-lever 4X4";

    @Override
    public void onClick(View view) {
        // Only the tick image is handled. It resets every row to unchecked, restores the hint,
        // disables Build and enables Finish; with nothing checked it does nothing.
        switch (view.getId()) {
            case R.id.check:
                if (!getCheckedItems().isEmpty()) {
                    checkedItems.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).put("checked", false);
                    }
                    topHint.setVisibility(View.VISIBLE);
                    topSelectionBar.setVisibility(View.INVISIBLE);
                    notifyDataSetChanged();
                    buildGang.setEnabled(false);
                    submitGang.setEnabled(true);
                }
                break;
        }
    }

    /**
     * View references for one inflated gang_item row. The two alternative gang layouts, gangView
     * and gangViewRussia, each have their own item container and image.
     */
    static class ViewHolder {
        private CheckedTextView title;
        private ImageButton groupGangImage, groupGangRussiaImage;
        private SwipeLayout swipeFuncLayout;
        private TextView delete;
        private LinearLayout gangItemsView, gangItemsRussiaView, gangView, gangViewRussia;
    }
    /**
     * Finds the selection bar, template radios, image and buttons inside the host view passed in.
     * The row list is kept as the same object, not copied, and the country code, range id and gang
     * availability are read once here.
     */
    public GangArrangementAdapter(Activity activity, List<HashMap<String, Object>> data, View view, List<DefaultFunctionList> functionList, List<DefaultGangTemplates> mSelectedCountryGangs, String mRoomId, GangArrangementFragment.DialogListenr listener) {
        this.activity = activity;
        this.mPrefCountry = CommonUtil.getInstance().getCountry(activity);
        this.data = data;
        this.checkedItems = new ArrayList<String>();
        this.deletedFunctions = new ArrayList<String>();
        // These empty lists are replaced by the parameters a few lines below.
        this.functionList = new ArrayList<DefaultFunctionList>();
        this.mSelectedCountryGangs = new ArrayList<DefaultGangTemplates>();
        gangsMap = new HashMap<String, Integer>();
        this.gangArrangementUtils = GangArrangementUtils.getInstance(this.activity);
        topSelectionBar = (LinearLayout) view.findViewById(R.id.gang_selected_bar);
        topHint = (SchneiderTextView) view.findViewById(R.id.gang_tophint);
        selectionCount = (SchneiderTextView) view.findViewById(R.id.selectedNum);
        gangNote = (SchneiderTextView) view.findViewById(R.id.gang_note_text);
        gangTemplate1 = (RadioButton) view.findViewById(R.id.gang_template1);
        gangTemplate2 = (RadioButton) view.findViewById(R.id.gang_template2);
        imgGangSelection = (ImageView) view.findViewById(R.id.imgGangSelection);
        gangGroup = (RadioGroup) view.findViewById(R.id.gang_selection);
        // Registered here; the ZA one-tick case detaches it and ZA counts above one attach it
        // again.
        gangGroup.setOnCheckedChangeListener(this);
        submitGang = (Button) view.findViewById(R.id.gangok);
        submitGang.setText(LocaleUtilsKt.getLocalizedString(this.activity, R.string.eq_finish));
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonUtils = CommonUtil.getInstance();
        buildGang = (Button) view.findViewById(R.id.gangbuild);
        buildGang.setText(LocaleUtilsKt.getLocalizedString(this.activity, R.string.eq_build));
        animateRemovalGang = "4X2";
        mCommonUtils.setTypefaceView(buildGang, this.activity);
        this.functionList = functionList;
        this.mSelectedCountryGangs = mSelectedCountryGangs;
        roomId = mRoomId;
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(this.activity);
        // Range id of the room; it keys the availability lookup on the next line.
        mRangeId = dbHelper.getRangeAndColorId(mRoomId, null, null);
        gangAvailability = dbHelper.getGangAvailability(mPrefCountry, mRangeId);
        dialogListener = listener;

        // Caps as gangRestrictionCount - 1: with 12 templates ZA allows 6 ticks, SE allows 11 and
        // other countries 12. ZA and SE also let the next-gang hints start from the first tick.
        if (mPrefCountry.equals("ZA")) {
            gangCreateStartCount = 0;
            gangRestrictionCount = this.mSelectedCountryGangs.size() / 2 + 1;
        } else if (mPrefCountry.equals("SE")) {
            gangCreateStartCount = 0;
            gangRestrictionCount = this.mSelectedCountryGangs.size();
        } else {
            gangRestrictionCount = this.mSelectedCountryGangs.size() + 1;
        }
        // One slot more than the template count; gangSelections writes indexes 0 to size - 1.
        gangsTemp = new String[this.mSelectedCountryGangs.size() + 1];
        for (int i = 0; i < this.mSelectedCountryGangs.size(); i++) {
            // The last template flagged "yes" in the list becomes defaultGangType.
            if ("yes".equalsIgnoreCase(this.mSelectedCountryGangs.get(i).getIsDefault())) {
                defaultGangType = this.mSelectedCountryGangs.get(i).getGangType();
            }
            // FR country requires lever color based gang images.
            if (mPrefCountry.equals("FR")) {
                // FR: the drawable name gets "_" plus the lowercased lever value stored for the
                // room, e.g. name "gang_x" with value "ABC" looks up "gang_x_abc". getIdentifier
                // returns 0 when no drawable has that name.
                String lever = dbHelper.getValueFromDB("function_range", "accomodationfilling",
                        "room_id", mRoomId, null, null);
                gangsMap.put(this.mSelectedCountryGangs.get(i).getGangType(), this.activity.getResources()
                        .getIdentifier(this.mSelectedCountryGangs.get(i).getGangDrawable() + "_" + lever.toLowerCase(), "drawable", this.activity.getPackageName()));
            } else {
                gangsMap.put(this.mSelectedCountryGangs.get(i).getGangType(), this.activity.getResources()
                        .getIdentifier(this.mSelectedCountryGangs.get(i).getGangDrawable(), "drawable", this.activity.getPackageName()));
            }

        }
        //for Brazil two gangs selection.
        if (mPrefCountry.equalsIgnoreCase("BR")) {
            // BR: collects the "2P" templates in list order, the first for radio button 1 and the
            // second for radio button 2.
            int twoPlacemodule = 0;
            for (int i = 0; i < this.mSelectedCountryGangs.size(); i++) {
                if ("2P".equalsIgnoreCase(this.mSelectedCountryGangs.get(i).getGangCapacity())) {
                    twoGangs[twoPlacemodule] = this.mSelectedCountryGangs.get(i).getGangType();
                    twoPlacemodule++;
                }
            }
        }
        //for Sweden four gangs selection (line and square).
        if (mPrefCountry.equalsIgnoreCase("SE")) {
            // SE: collects the line and square 4-gang templates the same way, for the two radios
            // offered at four ticks.
            int twoPlacemodule = 0;
            for (int i = 0; i < this.mSelectedCountryGangs.size(); i++) {
                if ("4P".equalsIgnoreCase(this.mSelectedCountryGangs.get(i).getGangCapacity())
                        || "4PS".equalsIgnoreCase(this.mSelectedCountryGangs.get(i).getGangCapacity())) {
                    twoGangs[twoPlacemodule] = this.mSelectedCountryGangs.get(i).getGangType();
                    twoPlacemodule++;
                }
            }
        }

        // The tick image in the host view clears all selections through onClick; it is tinted
        // blue.
        ImageView img = (ImageView) view.findViewById(R.id.check);
        img.setImageResource(R.drawable.green_tick);
        img.setColorFilter(activity.getResources().getColor(R.color.eq_msa_blue), PorterDuff.Mode.SRC_ATOP);
        img.setOnClickListener(this);
    }

    /**
     * Returns the live list, which gangTileClick and animateRemoval replace with new lists, so a
     * reference held by a caller can go stale.
     */
    public List<String> getCheckedItems() {
        return checkedItems;
    }

    public void initCheckedItems() {
        this.checkedItems = new ArrayList<String>();
    }

    public void cancelToastMessage() {
        if (toastMsg != null) toastMsg.cancel();
    }

    /**
     * Shows the toast the caller just built, but only while at least one single row is still
     * unchecked; grouped rows are ignored, so once every single function is ticked no toast
     * appears.
     */
    public void showToastMessage() {
        boolean hasUncheckedFunction = false;

        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).get("title").toString().contains("#")) {
                if (!Boolean.parseBoolean(data.get(i).get("checked").toString())) {
                    hasUncheckedFunction = true;

                }
            }
        }
        if (hasUncheckedFunction) {
            toastMsg.show();
        }
    }

    /**
     * Removes by index without notifying; every caller refreshes or rebuilds the list afterwards.
     */
    public void remove(int position) {
        data.remove(position);
    }

    /**
     * Appends a row, then rebuilds data in display order: single non-lever rows grouped by
     * function in functionList order, followed by rows whose gang type contains each template type
     * from index 1 on. The map must be a HashMap for the cast.
     */
    public void addListItem(Map<String, Object> map) {
        this.data.add((HashMap<String, Object>) map);

        // Sorting first puts numbered rows of one function, such as "Light 2" and "Light 10", in
        // numeric order inside their function group.
        Collections.sort(this.data, FUNCTION_SORT_ORDER);

        ArrayList<HashMap<String, Object>> datablock = new ArrayList<HashMap<String, Object>>();
        // dividing items based on function so that all same functions come under one group
        for (int i = 0; i < functionList.size(); i++) {
            for (int j = 0; j < this.data.size(); j++) {
                // Grouped rows and lever rows are left to the second pass.
                if (!this.data.get(j).get("title").toString().contains("#")) {
                    if (!this.data.get(j).get("gangtype").toString().equals(LEVER_4_X4)) {
                        doCheckAndAddData(this.data.get(j).get("title").toString(), datablock, j, i);
                    }
                }
            }
        }
        // function arrangements completed.. Now start with gangs
        for (int i = 1; i < this.mSelectedCountryGangs.size(); i++) {
            for (int j = 0; j < this.data.size(); j++) {
                if (this.data.get(j).get("gangtype").toString().contains(this.mSelectedCountryGangs.get(i).getGangType())) {
                    datablock.add(this.data.get(j));
                }
            }
        }

        // The old list object is emptied before the field points at the rebuilt one, so any holder
        // of the old list sees it empty.
        this.data.clear();
        this.data = datablock;
        // Finish is enabled once any row remains; it is not disabled here when the list is empty.
        if (!datablock.isEmpty()) {
            submitGang.setEnabled(true);
        }
        // Refresh after the rebuild so the rows are bound in the new order.
        notifyDataSetChanged();

    }

    /**
     * Adds source row j to the output list when its title belongs to function i. A title equal,
     * ignoring case, to any known function name is compared as it is; any other title is first
     * passed through getTwoDigitsHasNumber. The final comparison is trimmed and case-sensitive.
     * The parameter named data is the output list and shadows the field, while this.data is the
     * source.
     */
    private void doCheckAndAddData(String function, ArrayList<HashMap<String, Object>> data, int j, int i) {
        String functionName = function;
        boolean check = false;
        for (int k = 0; k < functionList.size(); k++) {
            if (functionName.equalsIgnoreCase(functionList.get(k).getFunctionName())) {
                check = true;
            }
        }
        if (!check) {
            functionName = gangArrangementUtils.getTwoDigitsHasNumber(functionName);
        }
        if (functionName.trim().equals(functionList.get(i).getFunctionName())) {
            data.add(this.data.get(j));
        }
    }

    /**
     * Appends a built gang row without the sort and regroup of addListItem, so it is placed at the
     * end; Finish is enabled.
     */
    public void createGangItem(Map<String, Object> map) {
        this.data.add((HashMap<String, Object>) map);
        submitGang.setEnabled(true);
        notifyDataSetChanged();

    }

    /**
     * Replaces the rows without sorting; the previous list object is emptied first.
     */
    public void setFullData(List<HashMap<String, Object>> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; later rebuilds swap the field for a new list and empty this one.
     */
    public List<HashMap<String, Object>> getFullData() {
        return this.data;
    }

    public List<String> getDeletedItems() {
        return deletedFunctions;
    }

    /**
     * Shows the pick-functions hint (ZA wording for ZA) while any single non-lever row remains,
     * otherwise the done text.
     */
    private void topHintChange() {
        boolean hascheckFalse = false;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).get("title").toString().contains("#") && !data.get(i).get("gangtype").toString().equals(LEVER_4_X4)) {
                hascheckFalse = true;
            }
        }
        if (hascheckFalse) {
            if (mPrefCountry.equals("ZA")) {
                topHint.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_arrangement_hint1_rsa));
            } else {
                topHint.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_arrangement_hint1));
            }
        } else {
            String newText = "\n " + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_done);
            topHint.setText(newText);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.func_swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflates a fresh row, stores its holder as the view tag and also overwrites the holder
        // field.
        View v = inflater.inflate(R.layout.gang_item, parent, false);
        holder = new GangArrangementAdapter.ViewHolder();
        holder.title = (CheckedTextView) v.findViewById(R.id.gang_item);
        mCommonUtils.setTypefaceView(holder.title, activity);
        holder.gangView = (LinearLayout) v.findViewById(R.id.gangview);
        holder.gangViewRussia = (LinearLayout) v.findViewById(R.id.gangviewrussia);
        holder.gangItemsView = (LinearLayout) v.findViewById(R.id.gangitems);
        holder.gangItemsRussiaView = (LinearLayout) v.findViewById(R.id.gangitemshor);
        holder.groupGangImage = (ImageButton) v.findViewById(R.id.groupgangimage);
        holder.groupGangRussiaImage = (ImageButton) v.findViewById(R.id.gangimagehor);
        holder.swipeFuncLayout = (SwipeLayout) v.findViewById(R.id.func_swipe);
        holder.delete = (TextView) v.findViewById(R.id.delete);
        v.setTag(holder);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {

        // Binds row position into a view made by generateView. The holder field is replaced by
        // this view's holder, so later uses of holder refer to the last bound row.
        holder = (GangArrangementAdapter.ViewHolder) convertView.getTag();
        // swipe effect code starts
        holder.delete.setTag(position);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removalItemPosition = (int) v.getTag();
                synchronized (this) {
                    HashMap<String, Object> map = data.get(removalItemPosition);
                    //Lever to gang calculation.
                    String mDetails = dbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomId, null, null);

                    if (!gangBreakAlertShown) { //Alert dialog is only shown until the lever warning has been confirmed
                        // Warns only for a row whose gang type contains "4X4" when the stored
                        // value has a positive number at index 1 or 2 after splitting on ":", e.g.
                        // "x:0:2" warns and "x:0:0" does not; otherwise the row is removed at
                        // once.
                        if (map.get("gangtype").toString().contains("4X4") && mDetails != null && !"".equals(mDetails) && (Integer.parseInt(mDetails.split(":")[1]) > 0 || Integer.parseInt(mDetails.split(":")[2]) > 0)) {
                            displayWarningDialog(33);
                        } else {
                            animateRemoval(removalItemPosition);
                        }
                    } else {
                        animateRemoval(removalItemPosition);
                    }
                }
                // The swipe is closed at this position whether the row was removed or the dialog
                // was shown.
                closeItem(removalItemPosition);
            }
        });
        // The delete button is pulled out alongside the surface as the row is swiped.
        holder.swipeFuncLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Consumes long presses on the row surface so they trigger nothing else.
        holder.swipeFuncLayout.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                return true;
            }
        });
        // swipe effect code ends

        HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);

        // Dynamic tile view starts
        holder.title.setTag(map.get("title"));
        // Closes any open swipe before toggling the tapped row, so a delete button is not left
        // showing.
        holder.title.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                selectedPosition = position;
                closeAllItems();
                gangTileClick(selectedPosition);
            }
        });
        // Outside brazil_gang and sweden_gang the room's largest gang size is refreshed here, and
        // a size of 2 takes the two-gang icon width.
        if (!mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") && !mCommonUtils.checkCountrySelection(activity).equals("sweden_gang")) {
            gangsInRoom = gangArrangementUtils.getMaxGangSize(this.data);
            if (gangsInRoom == 2) paddingWidth = ContextCompat.getDrawable(activity, R.drawable.twogangs).getIntrinsicWidth();
        }
        // Empty maps and blank titles are left unbound.
        if (!map.isEmpty()) {

            String title = map.get("title").toString().trim();
            if (title.length() > 0 && !"".equalsIgnoreCase(title)) {
                String gangType = (String) map.get("gangtype");
                // Grouped titles hide the single-row text and list each part under the gang icon.
                if (map.get("title").toString().contains("#")) {
                    // This is for grouped functions
                    String[] funcs = map.get("title").toString().split("#");
                    ArrayList<String> datablock = new ArrayList<String>();
                    // dividing items based on function so that all same functions come under one group
                    for (int i = 0; i < functionList.size(); i++) {
                        for (int j = 0; j < funcs.length; j++) {

                            String functionName = funcs[j].trim();
                            boolean check = false;
                            for (int k = 0; k < functionList.size(); k++) {
                                if (functionName.equalsIgnoreCase(functionList.get(k).getFunctionName())) {
                                    check = true;
                                }
                            }
                            if (!check) {
                                functionName = gangArrangementUtils.getTwoDigitsHasNumber(functionName);
                            }
                            if (functionName.trim().equalsIgnoreCase(functionList.get(i).getFunctionName())) {
                                datablock.add(funcs[j]);
                            }
                        }
                    }

                    // More than three parts, outside brazil_gang and sweden_gang, switch to the
                    // alternative layout. The container is emptied first because a bound view can
                    // be bound again and would otherwise collect duplicate labels.
                    if (!mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") && !mCommonUtils.checkCountrySelection(activity).equals("sweden_gang") && datablock.size() > 3) {
                        holder.gangView.setVisibility(View.GONE);
                        holder.gangViewRussia.setVisibility(View.VISIBLE);
                        holder.title.setVisibility(View.GONE);
                        holder.gangItemsRussiaView.removeAllViews();
                    } else {
                        holder.gangViewRussia.setVisibility(View.GONE);
                        holder.gangView.setVisibility(View.VISIBLE);
                        holder.title.setVisibility(View.GONE);
                        holder.gangItemsView.removeAllViews();
                    }

                    for (int i = 0; i < datablock.size(); i++) {
                        TextView tv = new TextView(activity);
                        mCommonUtils.setTypefaceView(tv, activity);// added for typeface
                        tv.setText(datablock.get(i).trim());
                        // Each label takes the screen width, one line and an end ellipsis, so a
                        // long name is cut instead of wrapping.
                        tv.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
                        tv.setSingleLine(true);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        View greyline = new View(activity);
                        greyline.setBackgroundColor(ContextCompat.getColor(activity, R.color.eq_msa_button_border_grey));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                        // A 2-pixel grey divider goes between labels but not after the last one.
                        params.height = 2; // set height
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        greyline.setLayoutParams(params);

                        if (!mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") && !mCommonUtils.checkCountrySelection(activity).equals("sweden_gang") && datablock.size() > 3) {
                            tv.setPadding(35, 20, 0, 20);
                            holder.gangItemsRussiaView.addView(tv);
                            if (i < datablock.size() - 1)
                                holder.gangItemsRussiaView.addView(greyline);
                            // The alternative layout's image is the gang icon looked up by gang
                            // type in gangsMap.
                            holder.groupGangRussiaImage.setImageResource(gangsMap.get(gangType));
                        } else {
                            tv.setPadding(35, 20, 0, 20);
                            holder.gangItemsView.addView(tv);
                            if (!mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") && !mCommonUtils.checkCountrySelection(activity).equals("sweden_gang")) {
                                gangsInRoom = gangArrangementUtils.getMaxGangSize(this.data);
                            }
                            if (i < datablock.size() - 1)
                                holder.gangItemsView.addView(greyline);
                            // The standard layout's image starts with the gangsMap icon; the
                            // country branches below can replace it.
                            holder.groupGangImage.setImageResource(gangsMap.get(map.get("gangtype")));

                            if (mCommonUtils.checkCountrySelection(activity).equals("brazil_gang")) {
                                // brazil_gang: the image is centred and widened to the six-gang
                                // drawable width plus 10, then shows the two-gang or double-gang
                                // drawable for the two "2P" types.
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.groupGangImage.getLayoutParams();
                                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

                                lp.width = ContextCompat.getDrawable(activity, R.drawable.br_sixgangs).getIntrinsicWidth() + 10;
                                holder.groupGangImage.setLayoutParams(lp);
                                if (map.get("gangtype").toString().trim().equalsIgnoreCase(twoGangs[0])) {
                                    holder.groupGangImage.setImageResource(R.drawable.br_twogangs);
                                } else if (map.get("gangtype").toString().trim().equalsIgnoreCase(twoGangs[1])) {
                                    holder.groupGangImage.setImageResource(R.drawable.double_gang);
                                } else {
                                    holder.groupGangRussiaImage.setImageResource(gangsMap.get(map.get("gangtype")));
                                }
                            }
                            /**
                             * Conditions for Sweden
                             */
                            if (mCommonUtils.checkCountrySelection(activity).equals("sweden_gang")) {
                                // sweden_gang: the image is widened to the square 4-gang drawable
                                // plus 10 and shows the line or square drawable for the two 4-gang
                                // types. Outside SE the else branch sets the alternative layout's
                                // image, which this branch keeps hidden.
                                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.groupGangImage.getLayoutParams();
                                llp.width = ContextCompat.getDrawable(activity, R.drawable.se_4ps).getIntrinsicWidth() + 10;
                                holder.groupGangImage.setLayoutParams(llp);

                                if (map.get("gangtype").toString().trim().equalsIgnoreCase(twoGangs[0])) {
                                    holder.groupGangImage.setImageResource(R.drawable.se_4p);
                                } else if (map.get("gangtype").toString().trim().equalsIgnoreCase(twoGangs[1])) {
                                    holder.groupGangImage.setImageResource(R.drawable.se_4ps);
                                }
                            } else {
                                holder.groupGangRussiaImage.setImageResource(gangsMap.get(map.get("gangtype")));
                            }
                        }
                    }
                } else {
                    /**
                     * This is used by ungrouped functions
                     */
                    holder.gangViewRussia.setVisibility(View.GONE);
                    holder.gangView.setVisibility(View.GONE);
                    // Single rows show only the checkable title, with an icon on its left.
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(map.get("title").toString());

                    holder.title.setChecked(Boolean.parseBoolean(map.get("checked").toString()));
                    // The blue tick shows only when the row is checked and checkedItems is not
                    // empty; otherwise the row gets its gang icon and grey text.
                    if (Boolean.parseBoolean(map.get("checked").toString()) && !checkedItems.isEmpty()) {
                        holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_tick_checked, 0, 0, 0);
                        holder.title.setTextColor(ContextCompat.getColor(activity, R.color.eq_msa_blue));
                    } else {
                        holder.title.setCompoundDrawablesWithIntrinsicBounds(gangsMap.get(gangType), 0, 0, 0);
                        mCommonUtils.setTypefaceView(holder.title, activity);
                        holder.title.setTextColor(ContextCompat.getColor(activity, R.color.eq_grey_text_title));
                    }
                    /**
                     * Below two conditions for Brazil and Sweden to apply different padding which we continue from single functions details to gang icons.
                     */
                    if (mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") || mCommonUtils.checkCountrySelection(activity).equals("sweden_gang")) {
                        // Offsets the text by the six-gang width minus the single-gang width plus
                        // 10 whenever any gang larger than one exists, so single rows line up with
                        // grouped ones; e.g. widths 120 and 40 give 90 pixels. Otherwise the
                        // offset is 18.
                        int withoutPadding = ContextCompat.getDrawable(activity, R.drawable.br_sixgangs).getIntrinsicWidth();
                        int onegang = ContextCompat.getDrawable(activity, R.drawable.single_gang).getIntrinsicWidth();
                        if (gangArrangementUtils.getMaxGangSize(this.data) > 1) {
                            holder.title.setCompoundDrawablePadding(withoutPadding - onegang + 10);
                        } else {
                            holder.title.setCompoundDrawablePadding(18);
                        }
                    } else {
                        // Other countries take the two- or three-gang icon width minus the
                        // one-gang width, e.g. a room whose largest gang is 3 uses the threegangs
                        // width; rooms without a gang larger than one use 18.
                        if (gangsInRoom == 2) {
                            paddingWidth = ContextCompat.getDrawable(activity, R.drawable.twogangs).getIntrinsicWidth();
                        } else if (gangsInRoom > 2)
                            paddingWidth = ContextCompat.getDrawable(activity, R.drawable.threegangs).getIntrinsicWidth();
                        if (gangsInRoom > 1) {
                            holder.title.setCompoundDrawablePadding(paddingWidth - ContextCompat.getDrawable(activity, R.drawable.onegang).getIntrinsicWidth());
                        } else {
                            holder.title.setCompoundDrawablePadding(18);
                        }
                    }
                }
            }
        }

        // Run after each bind, so the hint follows whether any single row is left.
        topHintChange();

    }

    /**
     * Toggles the tapped row, enforces the selection cap, rebuilds checkedItems and the count, and
     * shows the next-gang hint toast for the new count.
     */
    public void gangTileClick(int position) {
        if (checkedItems == null) {
            checkedItems = new ArrayList<String>();
        }
        // Lever rows cannot be ticked; taps on them change nothing.
        if (!data.get(position).get("gangtype").toString().equals(LEVER_4_X4)) {
            if (Boolean.valueOf(data.get(position).get("checked").toString())) {
                setItem(position, false);
            } else {
                // Example: with gangRestrictionCount 8, a seventh tick is allowed and an eighth is
                // refused with a toast naming 7.
                if (checkedItems.size() < gangRestrictionCount - 1) {
                    setItem(position, true);
                } else {
                    setItem(position, false);
                    if (!mPrefCountry.equals("ZA")) {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_restricted_text) + " " + (gangRestrictionCount - 1), Toast.LENGTH_SHORT); // Global Toast
                    } else {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_lever_restricted_text) + " " + (gangRestrictionCount - 1), Toast.LENGTH_SHORT); // Global Toast
                    }

                    holder.title.setChecked(false);
                    showToastMessage();
                }
                topHint.setVisibility(View.INVISIBLE);
                topSelectionBar.setVisibility(View.VISIBLE);
            }
            // Recount from the rows themselves rather than trusting checkedItems, which is rebuilt
            // here.
            int countTrue = 0;
            checkedItems = new ArrayList<String>();
            boolean valtes = false;
            for (int i = 0; i < data.size(); i++) {
                // containsValue(true) matches the "checked" flag stored as Boolean true; grouped
                // rows are not counted. gangSelections runs for each counted row, so the last call
                // uses the final count.
                if (data.get(i).containsValue(true) && !data.get(i).get("title").toString().contains("#")) {
                    countTrue++;
                    if (countTrue < gangRestrictionCount) {
                        gangSelections(countTrue);
                        checkedItems.add(data.get(i).get("title").toString().trim());
                        selectionCount.setText(String.valueOf(countTrue));
                        valtes = true;
                    } else {
                        setItem(position, false);
                        if (!mPrefCountry.equals("ZA")) {
                            toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_restricted_text) + " " + (gangRestrictionCount - 1), Toast.LENGTH_SHORT); // Global Toast
                        } else {
                            toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_lever_restricted_text) + " " + (gangRestrictionCount - 1), Toast.LENGTH_SHORT); // Global Toast
                        }
                        holder.title.setChecked(false);
                        showToastMessage();
                    }
                }
            }

            // With nothing ticked Build is disabled and Finish enabled.
            if (countTrue == 0) {
                buildGang.setEnabled(false);
                submitGang.setEnabled(true);
            }
            if (!valtes) {
                topHint.setVisibility(View.VISIBLE);
                topSelectionBar.setVisibility(View.INVISIBLE);
            }
            // Hints fire only above gangCreateStartCount and below the cap: with start 1 and
            // gangRestrictionCount 8, counts 2 to 6 show one.
            if (countTrue > gangCreateStartCount && countTrue < gangRestrictionCount - 1) {
                if (mCommonUtils.checkCountrySelection(activity).equals("brazil_gang")) {
                    // brazil_gang: at 4 ticks the hint names 6 (count + 2), at 5 none is shown,
                    // otherwise count + 1.
                    if (countTrue == 4) {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_two_gang_hint) + " " + (countTrue + 2) + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_toast), Toast.LENGTH_SHORT);
                        showToastMessage();
                    } else if (countTrue != 5) {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_one_gang_hint) + " " + (countTrue + 1) + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_toast), Toast.LENGTH_SHORT);
                        showToastMessage();
                    }
                } else if (mCommonUtils.checkCountrySelection(activity).equals("brazil_gang") || mCommonUtils.checkCountrySelection(activity).equals("south_africa_gang")) {

                    // south_africa_gang uses the lever wording of the toast; the other condition
                    // of this branch is taken by the brazil_gang check above.
                    if (!mCommonUtils.checkCountrySelection(activity).equals("south_africa_gang")) {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_one_gang_hint) + " " + (countTrue + 1) + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_toast), Toast.LENGTH_SHORT);
                        showToastMessage();
                    } else if (mCommonUtils.checkCountrySelection(activity).equals("south_africa_gang")) {
                        toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_one_gang_hint) + " " + (countTrue + 1) + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_lever_toast), Toast.LENGTH_SHORT);
                        showToastMessage();
                    }

                } else {
                    toastMsg = mCommonUtils.getToast(activity, LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_one_gang_hint) + " " + (countTrue + 1) + LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_toast), Toast.LENGTH_SHORT);
                    showToastMessage();
                }
            }

            // Refresh only when the count is under the limit; an over-limit count leaves the list
            // as it was.
            if (countTrue < gangRestrictionCount) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the row's "checked" value with a Boolean, which the containsValue(true) counts
     * depend on.
     */
    public void setItem(int position, boolean value) {
        data.get(position).remove("checked");
        data.get(position).put("checked", value);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    /**
     * Shows a non-cancelable, centred warning over a transparent background; the id is handed to
     * EditRoomTypeDialog together with dialogListener, and the row is not removed here.
     */
    public void displayWarningDialog(int id) {


        String msg = LocaleUtilsKt.getLocalizedString(activity, R.string.eq_gang_reset3);

        EditRoomTypeDialog warning = new EditRoomTypeDialog(dialogListener, activity, 3, 0, id, "");
        warning.setTitleText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_warning));
        warning.setTextType3(msg);

        Window window = warning.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        warning.setCancelable(false);
        warning.show();
    }

    /**
     * Configures the host screen for noOfSelection ticked rows. Each country branch decides which
     * template radios or preview image appear, which gang type is set and whether Build and Finish
     * are enabled; a null gang type means no gang can be built at that count.
     */
    public void gangSelections(int noOfSelection) {
        if (noOfSelection == 0) {
            submitGang.setEnabled(true);
            topHint.setVisibility(View.VISIBLE);
            topSelectionBar.setVisibility(View.INVISIBLE);
        } else {
            topHint.setVisibility(View.INVISIBLE);
            topSelectionBar.setVisibility(View.VISIBLE);
            // brazil_gang: counts 1 and 5 only show a note; every other count shows the template
            // radios.
            if (mCommonUtils.checkCountrySelection(activity).equals("brazil_gang")) {
                if (noOfSelection != 1 && noOfSelection != 5) {
                    gangGroup.setVisibility(View.VISIBLE);
                    gangNote.setVisibility(View.GONE);
                    // Two ticks offer both "2P" templates. clearCheck leaves no button checked, so
                    // the gang type becomes null and Build stays off until onCheckedChanged.
                    if (noOfSelection == 2) {
                        gangTemplate2.setVisibility(View.VISIBLE);
                        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.br_twogangs, 0);
                        gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.double_gang, 0);

                        setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                        setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                        gangGroup.clearCheck();
                        if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
                            setGangType(twoGangs[0]);
                        } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
                            setGangType(twoGangs[1]);

                        } else {
                            setGangType(null);
                        }
                        submitGang.setEnabled(false);
                        buildGang.setEnabled(false);
                    } else {
                        // Indexed by selection count: 3 gives "4x2 3P", 4 gives "4x4 4P" and 6
                        // gives "4x4 6P"; one transparent radio shows that template's icon and
                        // Build is enabled.
                        String gangType[] = {"", "", "", "4x2 3P", "4x4 4P", "", "4x4 6P"};
                        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, gangsMap.get(gangType[noOfSelection]), 0);
                        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
                        gangTemplate2.setVisibility(View.INVISIBLE);
                        setGangType(gangType[noOfSelection]);
                        buildGang.setEnabled(true);
                    }
                } else {
                    gangGroup.setVisibility(View.GONE);
                    gangNote.setVisibility(View.VISIBLE);
                    // One tick shows the single-gang note (ZA wording for ZA), five ticks the
                    // five-gang note; both buttons are disabled.
                    if (noOfSelection == 1) {
                        if (mPrefCountry.equals("ZA")) {
                            gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_single_gang_hint_rsa));
                        } else {
                            gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_single_gang_hint));
                        }
                    } else {
                        gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_five_gang_hint));
                    }
                    submitGang.setEnabled(false);
                    buildGang.setEnabled(false);
                    setGangType(null);
                }

            } else if (mCommonUtils.checkCountrySelection(activity).equals("sweden_gang")) {
                // sweden_gang: one tick needs "1P" to be available before the single-gang note is
                // shown instead of the not-available note.
                if (noOfSelection == 1) {
                    if (!gangAvailability.get(noOfSelection + "P")) {
                        gangNotAvailable();
                    } else {
                        singleGangLayout();
                    }
                } else if (noOfSelection == 2 || noOfSelection == 3) {
                    otherGangAvailability(noOfSelection);
                } else if (noOfSelection == 4) {
                    // Four ticks: both "4P" and "4PS" available offers a choice, one of them shows
                    // that shape alone, neither shows the not-available note.
                    boolean singleGang = gangAvailability.get(noOfSelection + "P");
                    boolean squareGang = gangAvailability.get(noOfSelection + "PS");
                    if (singleGang) {
                        if (squareGang) {
                            fourGangDualSwedenLayout();
                        } else {
                            fourGangSingleLineSwedenLayout(noOfSelection);
                        }
                    } else {
                        if (!squareGang) {
                            gangNotAvailable();
                        } else {
                            fourGangSingleSquareSwedenLayout(noOfSelection);
                        }
                    }
                } else if (noOfSelection == 5 || noOfSelection == 6) {
                    otherGangAvailability(noOfSelection);
                }
            } else if (mCommonUtils.checkCountrySelection(activity).equals("south_africa_gang")) {
                // south_africa_gang: no count below one reaches this branch, since zero is handled
                // above.
                if (noOfSelection < 1) {
                    gangGroup.setVisibility(View.GONE);
                    gangNote.setVisibility(View.VISIBLE);
                    submitGang.setEnabled(false);
                    buildGang.setEnabled(false);
                    setGangType(null);
                } else {
                    gangGroup.setVisibility(View.VISIBLE);
                    gangNote.setVisibility(View.GONE);
                    // For 2 to 6 ticks radio 1 takes template noOfSelection - 1 and radio 2
                    // template noOfSelection + 5, e.g. 3 ticks use templates 2 and 8. The listener
                    // is attached again because the one-tick case detaches it.
                    if (noOfSelection > 1) {
                        gangGroup.setOnCheckedChangeListener(this);
                        twoGangs = new String[2];
                        twoGangs[0] = mSelectedCountryGangs.get(noOfSelection - 1).getGangType();
                        twoGangs[1] = mSelectedCountryGangs.get((noOfSelection + 5)).getGangType();

                        switch (noOfSelection) {
                            case 2:
                                gangTemplate2.setVisibility(View.VISIBLE);
                                setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.two_rsa_lever_grid_plate_100x50, 0);
                                gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.two_rsa_lever_grid_plate_100x100, 0);
                                break;
                            case 3:
                                gangTemplate2.setVisibility(View.VISIBLE);
                                setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.three_rsa_lever_grid_plate_100x50, 0);
                                gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.three_rsa_lever_grid_plate_100x100, 0);
                                break;
                            case 4:
                                gangTemplate2.setVisibility(View.VISIBLE);
                                setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.four_rsa_lever_grid_plate_100x50, 0);
                                gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.four_rsa_lever_grid_plate_100x100, 0);
                                break;
                            case 5:
                                gangTemplate2.setVisibility(View.VISIBLE);
                                setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.five_rsa_lever_grid_plate_100x50, 0);
                                gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.five_rsa_lever_grid_plate_100x100, 0);
                                break;
                            case 6:
                                gangTemplate2.setVisibility(View.VISIBLE);
                                setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
                                gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.six_rsa_lever_grid_plate_100x50, 0);
                                gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.six_rsa_lever_grid_plate_100x100, 0);
                                break;
                            default:
                                break;

                        }

                        // clearCheck forces a fresh choice, so the gang type ends up null and
                        // Build stays off until onCheckedChanged picks a template.
                        gangGroup.clearCheck();
                        if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
                            setGangType(twoGangs[0]);
                        } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
                            setGangType(twoGangs[1]);

                        } else {
                            setGangType(null);
                        }
                        submitGang.setEnabled(false);
                        buildGang.setEnabled(false);
                    } else {
                        // One tick selects the "1-lever 4X4" template directly; the listener is
                        // detached so a radio change cannot override it, and Build is enabled.
                        String gangType[] = {"", "1-lever 4X4", "", "", "", "", ""};
                        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, gangsMap.get(gangType[noOfSelection]), 0);
                        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
                        gangTemplate2.setVisibility(View.INVISIBLE);
                        gangGroup.setOnCheckedChangeListener(null);

                        setGangType(gangType[noOfSelection]);
                        submitGang.setEnabled(false);
                        buildGang.setEnabled(true);
                    }
                }
            } else {
                // Other countries: one tick only shows the single-gang note.
                if (noOfSelection == 1) {
                    gangGroup.setVisibility(View.GONE);
                    imgGangSelection.setVisibility(View.GONE);
                    gangNote.setVisibility(View.VISIBLE);
                    if (mPrefCountry.equals("ZA")) {
                        gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_single_gang_hint_rsa));
                    } else {
                        gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_single_gang_hint));
                    }
                    submitGang.setEnabled(false);
                    buildGang.setEnabled(false);
                    setGangType(null);
                } else {

                    {
                        gangGroup.setVisibility(View.VISIBLE);
                        buildGang.setEnabled(true);
                        gangNote.setVisibility(View.GONE);
                        gangTemplate2.setVisibility(View.GONE);
                        gangTemplate1.setVisibility(View.GONE);
                        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
                        // Fills gangsTemp from the templates with index 0 blank, so n ticks pick
                        // the template at index n - 1, e.g. 3 ticks pick template 2, whose icon
                        // fills the preview image.
                        int selected = mSelectedCountryGangs.size();

                        for (int i = 0; i < selected; i++) {
                            if (i == 0)
                                gangsTemp[i] = "";
                            else
                                gangsTemp[i] = mSelectedCountryGangs.get(i).getGangType();
                        }
                        setGangType(gangsTemp[noOfSelection - 1]);
                        imgGangSelection.setVisibility(View.VISIBLE);
                        imgGangSelection.setImageResource(gangsMap.get(gangsTemp[noOfSelection - 1]));
                        submitGang.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Tints the radio circle and sets the highlight colour; transparent hides the circle when only
     * one option is offered.
     */
    private void setRadioButtonDrawable(RadioButton rb, int normal, int selected) {
        rb.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, normal)));
        rb.setHighlightColor(activity.getResources().getColor(selected));
    }


    /**
     * To enable options for gang selection for Sweden countries
     * based on gangs excluding 1P
     */
    private void fourGangSingleLineSwedenLayout(int noOfSelection) {
        gangGroup.setVisibility(View.VISIBLE);
        imgGangSelection.setVisibility(View.GONE);
        gangNote.setVisibility(View.GONE);
        gangTemplate1.setVisibility(View.VISIBLE);
        // gangSelections calls this only with four ticks, giving "4 gangs"; the line icon sits on
        // a single transparent radio.
        String gangType[] = {"", "", "2 gangs", "3 gangs", "4 gangs", "5 gangs", "6 gangs"};
        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.se_4p, 0);
        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
        gangTemplate2.setVisibility(View.INVISIBLE);
        setGangType(gangType[noOfSelection]);
        buildGang.setEnabled(true);
    }

    /**
     * Same as the line layout but with the square icon; the gang type is the same "4 gangs"
     * string.
     */
    private void fourGangSingleSquareSwedenLayout(int noOfSelection) {
        gangGroup.setVisibility(View.VISIBLE);
        imgGangSelection.setVisibility(View.GONE);
        gangNote.setVisibility(View.GONE);
        String gangType[] = {"", "", "2 gangs", "3 gangs", "4 gangs", "5 gangs", "6 gangs"};
        gangTemplate1.setVisibility(View.VISIBLE);
        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.se_4ps, 0);
        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
        gangTemplate2.setVisibility(View.INVISIBLE);
        setGangType(gangType[noOfSelection]);
        buildGang.setEnabled(true);
    }

    /**
     * Checks the "nP" key for counts 2, 3, 5 and 6, e.g. "3P" for three ticks.
     */
    private void otherGangAvailability(int noOfSelection) {
        if (!gangAvailability.get(noOfSelection + "P")) {
            gangNotAvailable();
        } else {
            otherGangSwedenLayout(noOfSelection);
        }
    }

    /**
     * To enable options for gang selection for other than 4 gangs.
     * Enable only if given gang is available in DB.
     */
    private void otherGangSwedenLayout(int noOfSelection) {
        gangGroup.setVisibility(View.VISIBLE);
        gangNote.setVisibility(View.GONE);
        // Index 4 is blank because four ticks go through the 4P/4PS layouts; the preview image
        // comes from gangsMap under the "n gangs" type.
        String gangType[] = {"", "", "2 gangs", "3 gangs", "", "5 gangs", "6 gangs"};
        imgGangSelection.setVisibility(View.VISIBLE);
        imgGangSelection.setImageResource(gangsMap.get(gangType[noOfSelection]));
        setRadioButtonDrawable(gangTemplate1, R.color.transparent, R.color.transparent);
        gangTemplate2.setVisibility(View.INVISIBLE);
        gangTemplate1.setVisibility(View.GONE);
        setGangType(gangType[noOfSelection]);
        buildGang.setEnabled(true);
    }

    //This method is for single gang selection.
    private void singleGangLayout() {
        // One tick cannot form a gang: the note is shown and both buttons and the gang type are
        // cleared.
        gangGroup.setVisibility(View.GONE);
        imgGangSelection.setVisibility(View.GONE);
        gangNote.setVisibility(View.VISIBLE);
        gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_select_single_gang_hint));
        submitGang.setEnabled(false);
        buildGang.setEnabled(false);
        setGangType(null);
    }

    /**
     * To enable both four gang options (line and square) for Sweden
     */
    private void fourGangDualSwedenLayout() {
        // Both 4-gang shapes are offered and clearCheck forces a choice, after which
        // onCheckedChanged, seeing four checked titles, sets the type and enables Build.
        gangGroup.setVisibility(View.VISIBLE);
        gangNote.setVisibility(View.GONE);
        imgGangSelection.setVisibility(View.GONE);
        gangTemplate2.setVisibility(View.VISIBLE);
        gangTemplate1.setVisibility(View.VISIBLE);
        setRadioButtonDrawable(gangTemplate1, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
        setRadioButtonDrawable(gangTemplate2, R.color.eq_msa_blue, R.color.eq_msa_blue_dark);
        gangTemplate1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.se_4p, 0);
        gangTemplate2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.se_4ps, 0);
        gangGroup.clearCheck();
        if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
            setGangType(twoGangs[0]);
        } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
            setGangType(twoGangs[1]);

        } else {
            setGangType(null);
        }
        submitGang.setEnabled(false);
        buildGang.setEnabled(false);
    }

    // Shows the "not available" note and disables building when the selected gang is unavailable.
    private void gangNotAvailable() {
        // Used by the SE branches when the availability map marks the capacity false.
        gangGroup.setVisibility(View.GONE);
        imgGangSelection.setVisibility(View.GONE);
        gangNote.setVisibility(View.VISIBLE);
        gangNote.setText(LocaleUtilsKt.getLocalizedString(activity, R.string.eq_color_not_available));
        submitGang.setEnabled(false);
        buildGang.setEnabled(false);
        setGangType(null);
    }

    /**
     * Deletes or breaks the row at the position, then sorts and regroups data as addListItem does,
     * after flagging the arrangement as modified. Grouped rows split back into single unchecked
     * functions of the default gang type, a 1-lever 4X4 row becomes one such function, and any
     * other row is deleted and recorded in deletedFunctions.
     */
    public void animateRemoval(final int removalItemPosition) {

        GangArrangementUtils.getInstance(activity).setFunctionGangModified(true);

        HashMap<String, Object> map = data.get(removalItemPosition);
        // Recorded for getAnimateRemovalGang before the row is gone.
        if (map.get("gangtype").toString().contains("4X4")) {
            animateRemovalGang = "4X4";
        }
        //break function group
        if (map.get("title").toString().contains("#")) {

            // Reports the broken gang's type as a BreakGang analytics event.
            Utils.trackAnalyticsEvent("BreakGang", data.get(removalItemPosition).get("gangtype").toString());

            String[] funcs = map.get("title").toString().split("#");
            ArrayList<HashMap<String, Object>> datablock = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> newGang;
            // The broken gang's type and name stay readable through the getters after the row is
            // removed.
            setGangType(data.get(removalItemPosition).get("gangtype").toString());
            setGangName(data.get(removalItemPosition).get("gangname").toString());
            // checkedItems briefly holds the released titles; the delayed task clears it and
            // recounts.
            checkedItems = new ArrayList<String>();

            for (int i = 0; i < funcs.length; i++) {
                String functionTitle = funcs[i].trim();
                newGang = new HashMap<>();
                // Each released part becomes an unchecked row with gangname "default" and
                // defaultGangType.
                newGang.put("gangname", "default");
                newGang.put("checked", false);
                newGang.put("title", functionTitle);


                newGang.put("gangtype", defaultGangType);
                datablock.add(newGang);
                checkedItems.add(functionTitle);
            }
            remove(removalItemPosition);

            // Released rows go before the remaining ones; the sort and regroup at the end settle
            // the final order.
            for (HashMap<String, Object> datas : data) {
                datablock.add(datas);

            }
            this.data.clear();
            this.data = datablock;

            // update the selection state once the broken gang is laid out
            timeoutHandler = new Handler();
            // After 500 ms the task recounts checked single rows and updates the selection bar;
            // the handler posts to the thread that called animateRemoval.
            finalizer = new Runnable() {
                @Override
                public void run() {
                    checkedItems.clear();
                    int countBox = 0;
                    for (HashMap<String, Object> elements : data) {
                        if (elements.containsValue(true) && !elements.get("title").toString().contains("#")) {
                            countBox++;
                            checkedItems.add(elements.get("title").toString().trim());
                        }
                    }
                    gangSelections(countBox);
                    // Removes any other pending copy of this task from the handler.
                    timeoutHandler.removeCallbacks(finalizer);
                }
            };
            timeoutHandler.postDelayed(finalizer, 500);
        } else if (map.get("gangtype").toString().equals(LEVER_4_X4)) {
            //break lever group
            String[] funcs = {map.get("title").toString()};
            // Same release as for grouped rows, with the lever row's title as the only part.
            ArrayList<HashMap<String, Object>> datablock = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> newGang;
            setGangType(data.get(removalItemPosition).get("gangtype").toString());
            setGangName(data.get(removalItemPosition).get("gangname").toString());
            checkedItems = new ArrayList<String>();


            for (int i = 0; i < funcs.length; i++) {
                String functionTitle = funcs[i].trim();
                newGang = new HashMap<>();
                newGang.put("gangname", "default");
                newGang.put("checked", false);
                newGang.put("title", functionTitle);


                newGang.put("gangtype", defaultGangType);
                datablock.add(newGang);
                checkedItems.add(functionTitle);
            }
            remove(removalItemPosition);

            for (HashMap<String, Object> datas : data) {
                datablock.add(datas);

            }
            this.data.clear();
            this.data = datablock;
            // delay the check box update until the broken lever is laid out
            timeoutHandler = new Handler();
            finalizer = new Runnable() {
                @Override
                public void run() {
                    checkedItems.clear();
                    int countBox = 0;
                    for (int i = 0; i < data.size(); i++) {
                        // A checked row counts unless it is both grouped and of the lever type.
                        if (data.get(i).containsValue(true) && (!data.get(i).get("title").toString().contains("#") || !data.get(i).get("gangtype").toString().contains(LEVER_4_X4))) {
                            countBox++;
                            checkedItems.add(data.get(i).get("title").toString().trim());
                        }
                    }
                    gangSelections(countBox);
                    timeoutHandler.removeCallbacks(finalizer);
                }
            };
            // This recount waits 2500 ms rather than 500.
            timeoutHandler.postDelayed(finalizer, 2500);
        } else {
            // Plain delete: recount the checked rows before the row goes.
            checkedItems.clear();
            int counter = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).containsValue(true) && (!data.get(i).get("title").toString().contains("#") || !data.get(i).get("gangtype").toString().equals(LEVER_4_X4))) {
                    counter++;
                    checkedItems.add(data.get(i).get("title").toString().trim());
                }
            }
            gangSelections(counter);
            // If the deleted row was checked, its title is dropped and the shown count lowered by
            // one, e.g. 3 becomes 2, before gangSelections runs again with that count.
            if (!checkedItems.isEmpty()) {
                for (int i = 0; i < checkedItems.size(); i++) {
                    if (map.get("title").toString().trim().equalsIgnoreCase(checkedItems.get(i).trim())) {
                        selectionCount.setText(String.valueOf(Integer.parseInt(selectionCount.getText().toString()) - 1));
                        checkedItems.remove(i);
                    }
                }
                gangSelections(Integer.parseInt(selectionCount.getText().toString()));
            }

            // Reports the deleted title as a DeleteFunction analytics event.
            Utils.trackAnalyticsEvent("DeleteFunction", map.get("title").toString());

            // Recorded so callers can read the deleted titles through getDeletedItems.
            deletedFunctions.add(map.get("title").toString());
            remove(removalItemPosition);
            // An empty list disables Finish; an empty selection disables Build.
            if (data.isEmpty()) {
                submitGang.setEnabled(false);
            }
            if (checkedItems.isEmpty()) {
                buildGang.setEnabled(false);
            }
        }


        // Same ordering as addListItem, except lever rows are recognised by contains rather than
        // equals.
        Collections.sort(this.data, FUNCTION_SORT_ORDER);

        // re-arranging the data : Starts
        ArrayList<HashMap<String, Object>> datablock = new ArrayList<HashMap<String, Object>>();
        // dividing items based on function so that all same functions come under one group
        for (int i = 0; i < this.functionList.size(); i++) {
            for (int j = 0; j < this.data.size(); j++) {
                if (!this.data.get(j).get("title").toString().contains("#")) {
                    if (!this.data.get(j).get("gangtype").toString().contains(LEVER_4_X4)) {
                        String functionName = this.data.get(j).get("title").toString();
                        boolean check = false;
                        for (int k = 0; k < functionList.size(); k++) {
                            if (functionName.equalsIgnoreCase(functionList.get(k).getFunctionName())) {
                                check = true;
                            }
                        }
                        if (!check) {
                            functionName = gangArrangementUtils.getTwoDigitsHasNumber(functionName);
                        }
                        if (functionName.trim().equals(this.functionList.get(i).getFunctionName())) {
                            datablock.add(this.data.get(j));
                        }
                    }
                }
            }
        }
        // function arrangements completed.. Now start with gangs
        for (int i = 1; i < mSelectedCountryGangs.size(); i++) {
            for (int j = 0; j < this.data.size(); j++) {
                if (this.data.get(j).get("gangtype").toString().contains(mSelectedCountryGangs.get(i).getGangType())) {
                    datablock.add(this.data.get(j));
                }
            }
        }

        // The old list object is emptied before the field points at the rebuilt list.
        this.data.clear();
        this.data = datablock;
        // re-arranging the data : Ends
        notifyDataSetChanged();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedItems.size() == 2 && mPrefCountry.equalsIgnoreCase("BR")) {
            if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
                setGangType(twoGangs[0]);
            } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
                setGangType(twoGangs[1]);
            }
            buildGang.setEnabled(true);
        } else if (checkedItems.size() == 4 && mPrefCountry.equalsIgnoreCase("SE")) {
            if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
                setGangType(twoGangs[0]);
            } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
                setGangType(twoGangs[1]);
            }
            buildGang.setEnabled(true);
        } else if (!checkedItems.isEmpty() && mPrefCountry.equalsIgnoreCase("ZA")) {
            if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template1) {
                setGangType(twoGangs[0]);
            } else if (gangGroup.getCheckedRadioButtonId() == R.id.gang_template2) {
                setGangType(twoGangs[1]);
            }
            buildGang.setEnabled(true);
        }
    }


    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public String getAnimateRemovalGang() {
        return animateRemovalGang;
    }

    /**
     * for gang lever confirmation.
     */
    public void setLeverBrokenAlert(boolean gangBreakAlertShown) {
        // Stores whether the lever warning was confirmed; the delete handler in fillValues reads
        // it before deciding to warn.
        this.gangBreakAlertShown = gangBreakAlertShown;
    }

    public boolean getLeverBrokenAlert() {
        return gangBreakAlertShown;
    }

}

/*
 * Drives an expandable proposal screen whose groups are the display rows that carry an order,
 * keyed by ids such as DB, WD, AM, LB, MISC, Notes and TP, with child and subtitle rows linked to
 * them by parent ids and a display type. The constructor copies prices, discounts and lists from
 * the model, counts groups and children, loads saved LB and MISC rows, and sums material prices.
 * After that, getGroupView and getChildView build every row in code from that state. Edits pass
 * through CustomTextWatcher into the shared maps allPrices and allDiscountPrices and into the LB
 * and MISC row arrays. priceWithDiscount, priceExcludingVat, calculateVAT and calculateTotalPrice
 * then recompute, visible amounts are found again by view tag through hashGroup, and the grand
 * total is pushed to intSetText. updateMiscData writes notes, rows and discounts back to the
 * database, and the callback lets the host open the materials screen and reprice the board after a
 * range change.
 */
package com.valvador.emq.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.daimajia.swipe.SwipeLayout;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.AddMaterialActivity;
import com.valvador.emq.activity.PerBoardBomActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.commercial.CommercialAdapterModel;
import com.valvador.emq.fragment.commercial.CommercialUtils;
import com.valvador.emq.fragment.commercial.DistributionBoardPriceModel;
import com.valvador.emq.interfaces.ISetText;
import com.valvador.emq.models.Country;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.ProposalListDisplay;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommercialPropExpandListAdapterGeneric extends BaseExpandableListAdapter {

    /**
     * Resource type passed to getIdentifier when currency icons are looked up by the currency name
     * plus a suffix such as "_black" or BLUE; a missing resource gives id 0 and no icon is shown.
     */
    private static final String DRAWABLE = "drawable";
    private static final String BLUE = "_blue";
    private static final String WHITE = "_white";
    /**
     * Extra keys for the intents sent to PerBoardBomActivity, together with COUNTRY, PROJECT_ID,
     * TOTAL_DATA and ITEM_LIST below.
     */
    private static final String ROOM_DATA = "ROOM_DATA";
    private static final String WD_DATA = "WD_DATA";
    private static final String DB_DATA = "DB_DATA";
    private static final String COUNTRY = "COUNTRY";
    private static final String PROJECT_ID = "PROJECT_ID";
    /**
     * Last tag segment of the grand total amount view, which updateTotalPriceRowData matches to
     * refresh that amount.
     */
    private static final String HEADER = "header";
    private static final String ITEM_LIST = "ITEM_LIST";
    /**
     * Category value written into every project_params row that updateMiscData inserts.
     */
    private static final String BOM = "BOM";
    /**
     * Static, so it is reassigned by each constructor call and shared by all instances of the
     * adapter.
     */
    private static LayoutInflater mInflater;
    /**
     * Tag suffix of the VAT amount view, giving tags like "4:0:percentage".
     */
    private static final String PERCENTAGE = ":percentage";
    private static final String TOTAL_DATA = "TOTAL_DATA";
    /**
     * Compared against isMultipleLabour, which the model supplies as text rather than a boolean.
     */
    private static final String TRUE = "TRUE";
    private static final String FALSE = "FALSE";
    private static final String LABOUR = "labour";
    /**
     * Prefix of the tag segment "GroupLB" on the group-level labour field, which CustomTextWatcher
     * routes into mGroupLabour.
     */
    private static final String GROUP = "Group";
    /**
     * Prefix stored before the chosen range id in range_level; getSelectedRangePosition strips
     * these three characters again.
     */
    private static final String RL = "RL:";
    private final Fragment mFragment;
    private final Context mContext;
    private final ProjectList projectList;
    /**
     * Every layout row of the screen; rows whose order is not -1 are groups, and the others attach
     * to a group through parentOf or parentSubtitleOf.
     */
    private ArrayList<ProposalListDisplay> proposalListDisplay = new ArrayList<>();
    private final String mProjectId;
    /**
     * Labels for the range radio buttons; rangeDisplayId holds the raw id at the same index, and
     * that id is what gets saved when a button is chosen.
     */
    private String[] rangeDisplayData;
    private String[] rangeDisplayId;
    private final ExpandableListView mExpListView;
    private final ISetText intSetText;
    /**
     * Extra materials whose price times quantity makes up the undiscounted AM amount.
     */
    private List<Material> mMaterialList;
    /**
     * One entry per room in the WD group; a room's index is the tag on its child views.
     */
    private final List<RoomList> wdRoomList;
    private final String rangeForAllRooms;
    private final boolean isRangeVisible;
    private final int screenWidth;
    /**
     * Display type names compared, ignoring case, with each row's display type to choose the kind
     * of widget.
     */
    private final String textView = "Textview";
    private final String editText = "Edittext";
    private final String radioButton = "Radio button";
    /**
     * Child count per group position, where position is display order minus one; getChildrenCount
     * reads it, and the add and delete actions move it up or down by one.
     */
    private HashMap<Integer, Integer> childrenCount = new HashMap<>();
    private final ArrayList<DefaultAnswersList> defaultAnsList;
    private String mNotes = "";
    private final CommonUtil mCommonUtils;
    private String mGroupLabour = "";
    /**
     * The child view most recently built for each group position; the add button reads its holder
     * to find the table to grow.
     */
    private final HashMap<Integer, View> mHashViews = new HashMap<>();
    /**
     * MISC rows as {name, description, amount}, indexed by child position, so column 2 is the
     * amount that gets summed.
     */
    private final ArrayList<String[]> mMiscListItems = new ArrayList<>();
    /**
     * Section prices after discount and labour, stored as text under DB, WD and AM, plus the raw
     * labour amounts under LABOUR_DB and LABOUR_WD; priceExcludingVat parses DB, WD and AM from
     * here.
     */
    private final HashMap<String, String> allPrices = new HashMap<>();
    /**
     * Percentages under DB, WD, AM, DISC_TP and VAT_TP; empty or null entries count as 0 in the
     * price methods and are saved as "0".
     */
    private final HashMap<String, String> allDiscountPrices = new HashMap<>();
    private String mMaterialsPrice;
    /**
     * LB rows as {description, amount}, indexed by child position.
     */
    private final ArrayList<String[]> mLabourListItems = new ArrayList<>();
    /**
     * The swipe row released most recently; releasing another row closes this one first, so at
     * most one delete button stays open.
     */
    private SwipeLayout lastSwipeLayout;
    /**
     * Board total before discount and labour; saveRangeLevelToProject replaces it when the range
     * changes.
     */
    private String mDBTotalPrice;
    private final String mWDTotalPrice;
    private final String isMultipleLabour;
    private final String mPrefCountry;
    /**
     * Option labels for the BR spinner in MISC rows; createMiscSpinnerBrazil slices it by row
     * index and reads up to entry 8.
     */
    private final String[] miscCablesData;
    private List<MiscellaneousData> mMiscLabourData;
    private final EmqDBHelper dbHelper;
    /**
     * Set in the constructor from the group ids found; the DB and WD flags fix which position the
     * click handlers treat as the WD group.
     */
    private boolean isDistributionBoard = false;
    private boolean isWiringDevice = false;
    /**
     * When true, the amount in the first MISC row is treated as a utility fee: it is kept out of
     * the VAT base and added after VAT.
     */
    private boolean hasUtility = false;
    /**
     * Labour total for devices; only ZA adds it into the amount that the total discount reduces.
     */
    private String wdLabourTotal = "0";
    /**
     * Labour amounts that priceWithDiscount adds, without discount, to the WD and DB prices.
     */
    private String wdLabourPrice = "0";
    private String distributionLabourPrice = "0";
    /**
     * Screen density in dpi, used by CustomSpinnerAdapter to choose the row height.
     */
    private final int density;
    private ArrayList<DistributionBoardBean> distributionBoardOverviewList;
    /**
     * Values above 17 lock the range choice to the third radio button and disable the first two.
     */
    private final int mCrc;
    /**
     * Replaced by a new holder on each getChildView and getGroupView call; helpers such as
     * setChildItems and createGroupTitleView write into the current holder, so they may run only
     * inside those calls.
     */
    private ViewHolder holder;
    private ViewHolderGroup holderGroup;
    private int groupCount = 0;
    private Country mCountry;
    private final CommercialAdapterCallback callback;
    /**
     * Group position mapped to that group's container layout, tagged with the group id; the price
     * refresh methods scan it for a tag to find the amount views to rewrite.
     */
    private final HashMap<Integer, LinearLayout> hashGroup;

    /**
     * Host hooks: one starts the materials screen, the other recomputes board prices after the
     * range level changes.
     */
    public interface CommercialAdapterCallback {
        void startOtherMaterials(Intent intent);
        DistributionBoardPriceModel getDistributionPrice(ProjectList projectList, List<RoomList> wdRoomList);
    }

    /**
     * Child row views; the array members are indexed by room, while the single views keep only the
     * last room built.
     */
    static class ViewHolder {
        RelativeLayout[] childItems;
        LinearLayout childTopView;
        TextView childName, childType;
        TextView[] price;
        ImageButton[] editRange;
        ImageView[] rightArrow;
        View separator;
        EditText notes;
    }

    /**
     * Every array is sized to the group count, but each getGroupView call fills only the slot for
     * its own position.
     */
    private static class ViewHolderGroup {
        ImageView[] editBoard;
        LinearLayout[] groupMainView;
        LinearLayout[] groupView;
        ImageView[] grpIndicator;
        LinearLayout[] grpIndicatorLayout;
    }

    /**
     * Runs in this order: copy model values, count groups and set the DB, WD and UF_TP flags,
     * build range labels, compute child counts, load LB and MISC rows with the notes, and price
     * the materials. addMiscLabourNotesData has to follow updateProposalDisplay because it
     * overwrites the LB and MISC child counts with the number of saved rows.
     */
    public CommercialPropExpandListAdapterGeneric(Fragment mFragment, CommercialAdapterCallback callback, ProjectList projectList, ExpandableListView mExpListView, ISetText intSetText, CommercialAdapterModel commercialAdapterModel) {
        this.mFragment = mFragment;
        mContext = mFragment.getContext();
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        this.projectList = projectList;
        this.proposalListDisplay = commercialAdapterModel.getUiDisplayList();
        this.mProjectId = commercialAdapterModel.getProjectId();
        this.mExpListView = mExpListView;
        this.intSetText = intSetText;
        this.distributionLabourPrice = projectList.getDbLabourDiscount();
        this.wdLabourPrice = projectList.getWdLabourDiscount();
        wdLabourTotal = commercialAdapterModel.getLabourTotalPrice();
        this.mMaterialList = commercialAdapterModel.getMaterialList();
        this.miscCablesData = commercialAdapterModel.getMiscCablesData();
        this.isMultipleLabour = commercialAdapterModel.getIsMultipleLabour();
        this.mGroupLabour = commercialAdapterModel.getmGroupLabour();
        this.wdRoomList = commercialAdapterModel.getWdRoomList();
        this.mDBTotalPrice = commercialAdapterModel.getmDBTotalPrice();
        this.mWDTotalPrice = commercialAdapterModel.getmWDTotalPrice();
        this.distributionBoardOverviewList = commercialAdapterModel.getDistributionBoardOverviewList();
        this.rangeForAllRooms = commercialAdapterModel.getRangeForAllRooms();
        this.mCountry = commercialAdapterModel.getCountry();
        this.callback = callback;
        this.isRangeVisible = commercialAdapterModel.isRangeVisible();
        this.defaultAnsList = commercialAdapterModel.getDefaultAnsList();
        this.mCrc = commercialAdapterModel.getmCrc();

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mCommonUtils = CommonUtil.getInstance();
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        hashGroup = new HashMap<>();

        // Screen width in pixels, passed to the CommercialUtils field builders and used to size
        // discount and labour fields.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.density = mContext.getResources().getDisplayMetrics().densityDpi;
        // Each row with an order other than -1 adds one group, and a row with id DB, WD or UF_TP
        // sets its flag whatever its order.
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getDisplayOrder() != -1) {
                groupCount++;
            }
            if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                isDistributionBoard = true;
            }
            if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("WD")) {
                isWiringDevice = true;
            }

            if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("UF_TP")) {
                hasUtility = true;
            }
        }
        updateRangeDisplayData(isRangeVisible);
        childrenCount = updateProposalDisplay(proposalListDisplay);
        // A project with no saved parameters starts from the default table's LB and MISC rows.
        mMiscLabourData = dbHelper.getMissData(mProjectId);
        if (mMiscLabourData.isEmpty()) {
            mMiscLabourData = dbHelper.getMissDataFromDefaultTable();
        }
        addMiscLabourNotesData();
        calculateMaterialPrice();
    }

    /**
     * When ranges are visible, all range levels are loaded and their ids copied before the labels
     * are rewritten. Otherwise only the default level is used, and only if its text is longer than
     * three characters: the part after the first colon becomes the single option. If it is
     * shorter, both arrays stay null and setChildItems builds no radio group.
     */
    private void updateRangeDisplayData(boolean rangeVisible) {
        if (rangeVisible) {
            rangeDisplayData = dbHelper.getRangeLevelData();
            rangeDisplayId = new String[rangeDisplayData.length];
            // The copy is taken before updateRangeDisplay rewrites rangeDisplayData in place, so
            // rangeDisplayId keeps the raw ids.
            System.arraycopy(rangeDisplayData, 0, rangeDisplayId, 0, rangeDisplayData.length);
            updateRangeDisplay();
        } else {
            String levelData = dbHelper.getDefaultRangeLevel();
            if (levelData.length() > 3) {
                levelData = levelData.split(":")[1];
                rangeDisplayData = new String[1];
                rangeDisplayData[0] = levelData;
                rangeDisplayId = new String[1];
                rangeDisplayId[0] = levelData;
                updateRangeDisplay();
            }
        }
    }

    /**
     * Swaps each range id for the value of a default answer whose answer id matches it; an id with
     * no matching answer keeps the raw id as its label.
     */
    private void updateRangeDisplay() {
        for (int i = 0; i < defaultAnsList.size(); i++) {
            for (int j = 0; j < rangeDisplayData.length; j++) {
                if (rangeDisplayData[j].equals(defaultAnsList.get(i).getAnswerId())) {
                    rangeDisplayData[j] = defaultAnsList.get(i).getAnswerValue();
                }
            }
        }
    }

    /**
     * Builds the child count per group position from display order minus one. By default a group
     * gets the number of rows that name its id as parentOf, with 0 raised to 1. WD and AM are
     * fixed at 1, DB is 0 for BR and FR, and LB is 0 for BR and RU. Example: a MISC group with
     * three child rows gets 3. A later row with the same order overwrites an earlier one.
     */
    private HashMap<Integer, Integer> updateProposalDisplay(ArrayList<ProposalListDisplay> fixedJsonData) {
        HashMap<Integer, Integer> displayData = new HashMap<>();
        for (int i = 0; i < fixedJsonData.size(); i++) {
            // The order is an int, whose text is never empty, so every row passes this check; a
            // row with order -1 is stored under key -2, which no group position reaches.
            if (String.valueOf(fixedJsonData.get(i).getDisplayOrder()).trim().length() > 0) {
                int count = 0;
                for (int j = 0; j < fixedJsonData.size(); j++) {
                    if (fixedJsonData.get(i).getGroupItemId().equalsIgnoreCase(fixedJsonData.get(j).getParentOf())) {
                        count++;
                    }
                }
                if (count == 0) {
                    count = 1;
                }
                if (fixedJsonData.get(i).getGroupItemId().equalsIgnoreCase("WD")) {
                    displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 1);
                } else if (fixedJsonData.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                    if (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("FR"))) {
                        displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 0);
                    } else {
                        displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 1);
                    }
                } else {
                    if (fixedJsonData.get(i).getGroupItemId().equalsIgnoreCase("LB")) {
                        if (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("RU"))) {
                            displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 0);
                        } else {
                            displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 1);
                        }
                    } else {
                        if (fixedJsonData.get(i).getGroupItemId().equalsIgnoreCase("AM")) {
                            displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, 1);
                        } else {
                            displayData.put(fixedJsonData.get(i).getDisplayOrder() - 1, count);
                        }
                    }
                }
            }
        }
        return displayData;
    }

    /**
     * For each saved parameter and each row whose id equals its param type, an LB parameter
     * appends {desc, value} and a MISC parameter appends {name, desc, value}. The group's child
     * count is then set to the running total. Example: two LB parameters give two labour rows and
     * a child count of 2. With no saved parameters, the counts from updateProposalDisplay stand.
     * The project notes are read last.
     */
    private void addMiscLabourNotesData() {
        int labourCount = 0;
        int miscCount = 0;
        for (int i = 0; i < mMiscLabourData.size(); i++) {
            for (int j = 0; j < proposalListDisplay.size(); j++) {
                if (String.valueOf(proposalListDisplay.get(j).getDisplayOrder()).trim().length() > 0) {
                    if (proposalListDisplay.get(j).getGroupItemId().equalsIgnoreCase(mMiscLabourData.get(i).getParamType()) && mMiscLabourData.get(i).getParamType().equalsIgnoreCase("LB")) {
                        mLabourListItems.add(new String[2]);
                        // Both lists start empty and grow one entry per match, so the array just
                        // added is always at index labourCount.
                        if (labourCount < mLabourListItems.size()) {
                            String[] labourArr = mLabourListItems.get(labourCount);
                            labourArr[0] = mMiscLabourData.get(i).getParamDesc();
                            labourArr[1] = mMiscLabourData.get(i).getParamValue();
                        }
                        labourCount++;
                        childrenCount.put(proposalListDisplay.get(j).getDisplayOrder() - 1, labourCount);
                    } else if (proposalListDisplay.get(j).getGroupItemId().equalsIgnoreCase(mMiscLabourData.get(i).getParamType()) && (mMiscLabourData.get(i).getParamType().equalsIgnoreCase("MISC"))) {
                        mMiscListItems.add(new String[3]);

                        if (miscCount < mMiscListItems.size()) {
                            String[] miscArr = mMiscListItems.get(miscCount);
                            miscArr[0] = mMiscLabourData.get(i).getParamName();
                            miscArr[1] = mMiscLabourData.get(i).getParamDesc();
                            miscArr[2] = mMiscLabourData.get(i).getParamValue();
                        }
                        miscCount++;
                        childrenCount.put(proposalListDisplay.get(j).getDisplayOrder() - 1, miscCount);
                    }
                }
            }
        }

        // Reads the notes column of this project's row; addNotes shows it and updateMiscData
        // writes it back.
        mNotes = dbHelper.getValueFromDB("notes", "projects", "project_id", mProjectId, null, null);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Indexes the whole display list by child position and ignores the group.
        return proposalListDisplay.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    /**
     * Each matching branch builds a fresh view for the group's type; the passed convertView is
     * returned unchanged only when no display row matches the group. The result is tagged with the
     * holder and stored in mHashViews, where the add button finds it.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Clears focus from the focused view before rows are rebuilt, so no field keeps focus
        // while its view is replaced.
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        holder = new ViewHolder();

        // Tag of the form "group:child", extended with the section id; the watchers, the add
        // button and delete all split it on ":".
        String positionTag = groupPosition + ":" + childPosition;
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB") || proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("AM"))) {
                // DB and AM share one layout that setChildItems fills, scanning from the group's
                // row index.
                convertView = mInflater.inflate(R.layout.childrow_generic, null);
                if (holder.childTopView != null) {
                    holder.childTopView.removeAllViews();
                }
                holder.childTopView = convertView.findViewById(R.id.childview);
                if(proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                    // DB passes its discount id, its labour id and the current board labour; AM
                    // has no labour field, so it passes "" and "0".
                    setChildItems(groupPosition, "DB", "DISC_DB", "LABOUR_DB", distributionLabourPrice, i);
                }
                else{
                    setChildItems(groupPosition, "AM", "DISC_AM", "", "0", i);
                }
            } else if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("WD")) {
                // WD shows a discount row, a ZA labour row and one entry per room.
                convertView = setLayoutChild(groupPosition);
            } else if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("LB")) {
                convertView = mInflater.inflate(R.layout.childrow_generic, null);
                // In BR and RU the LB child stays an empty layout, which matches the zero child
                // count set for LB there.
                if (!(mPrefCountry.equalsIgnoreCase("BR") || mPrefCountry.equalsIgnoreCase("RU"))) {
                    holder.childTopView = convertView.findViewById(R.id.childview);
                    holder.childTopView.addView(addLabourMiscItem(positionTag + ":LB"));
                    mLabourListItems.add(new String[2]);
                    // Only the last child gets the add button; with three children, child 2
                    // carries it.
                    if (childPosition + 1 == getChildrenCount(groupPosition)) {
                        holder.childTopView.addView(createAddItemButton(positionTag + ":LB"));
                    }
                }
            } else if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("Notes")) {
                convertView = mInflater.inflate(R.layout.childrow_generic, null);
                holder.childTopView = convertView.findViewById(R.id.childview);
                // Notes is a single child holding one multi-line field whose tag routes its text
                // into mNotes.
                holder.childTopView.addView(addNotes(positionTag + ":Notes"));
            } else if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("MISC")) {
                convertView = mInflater.inflate(R.layout.childrow_generic, null);
                holder.childTopView = convertView.findViewById(R.id.childview);
                holder.childTopView.addView(addLabourMiscItem(positionTag + ":MISC"));
                mMiscListItems.add(new String[3]);
                if (childPosition + 1 == getChildrenCount(groupPosition)) {
                    holder.childTopView.addView(createAddItemButton(positionTag + ":MISC"));
                }
            }
        }
        // A null view means no row matched, and then nothing is stored for the group.
        if (convertView != null) {
            convertView.setTag(holder);
            mHashViews.put(groupPosition, convertView);
        }
        return convertView;
    }

    /**
     * Rewrites the project's saved state: all project_params rows are deleted, then notes, LB
     * rows, MISC rows and the discounts are written again. The add button calls this straight
     * after appending a row, so the new blank row is skipped by the blank checks.
     */
    public void updateMiscData() {
        dbHelper.deleteValues("project_params", "project_id", mProjectId);
        // One map is reused for every insert, and each row overwrites the keys it shares with the
        // row before it.
        HashMap<String, Object> miscData = new HashMap<>();
        if (mNotes != null) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("notes", mNotes);
            dbHelper.updateValues(values, "projects", "project_id", mProjectId, mProjectId);
        }
        // LB is saved row by row only when isMultipleLabour is "TRUE" and no group labour was
        // entered; otherwise a single row named "labour" carries mGroupLabour.
        if (mGroupLabour.isEmpty() && isMultipleLabour.equals(TRUE)) {
            for (int i = 0; i < mLabourListItems.size(); i++) {
                // A labour row is written when its description or its amount has non-blank text.
                if ((mLabourListItems.get(i)[0] != null && mLabourListItems.get(i)[0].trim().length() > 0) || (mLabourListItems.get(i)[1] != null && mLabourListItems.get(i)[1].trim().length() > 0)) {
                    miscData.put("category", BOM);
                    miscData.put("param_type", "LB");
                    miscData.put("param_desc", mLabourListItems.get(i)[0]);
                    miscData.put("param_value", mLabourListItems.get(i)[1]);
                    miscData.put("project_id", mProjectId);
                    dbHelper.insertValues(miscData, "project_params",mProjectId);
                }
            }
        } else {
            miscData.put("category", BOM);
            miscData.put("param_type", "LB");
            miscData.put("param_name", LABOUR);
            miscData.put("param_desc", LABOUR);
            miscData.put("param_value", mGroupLabour);
            miscData.put("project_id", mProjectId);
            dbHelper.insertValues(miscData, "project_params",mProjectId);
        }
        for (int i = 0; i < mMiscListItems.size(); i++) {
            // A MISC row is written when any of its three cells has non-blank text.
            if ((mMiscListItems.get(i)[0] != null && mMiscListItems.get(i)[0].trim().length() > 0) || (mMiscListItems.get(i)[1] != null && mMiscListItems.get(i)[1].trim().length() > 0) || ((mMiscListItems.get(i)[2] != null && mMiscListItems.get(i)[2].trim().length() > 0))) {
                miscData.put("category", BOM);
                miscData.put("param_type", "MISC");
                miscData.put("param_name", mMiscListItems.get(i)[0]);
                miscData.put("param_desc", mMiscListItems.get(i)[1]);
                miscData.put("param_value", mMiscListItems.get(i)[2]);
                miscData.put("project_id", mProjectId);
                dbHelper.insertValues(miscData, "project_params",mProjectId);
            }
        }

        // Saving the discount values of the project

        HashMap<String, Object> discMap = new HashMap<>();
        // Maps discount keys to project columns; for example DB with "10" becomes db_disc = 10,
        // and a null or empty value is saved as "0".
        HashMap<String, String> keyMap = new HashMap<>();
        keyMap.put("DB", "db_disc");
        keyMap.put("WD", "wd_disc");
        keyMap.put("AM", "am_disc");
        keyMap.put("DISC_TP", "total_disc");
        keyMap.put("VAT_TP", "vat");

        for (Map.Entry<String, String> entry : allDiscountPrices.entrySet()) {
            String key = entry.getKey();
            if (allDiscountPrices.get(key) != null && !"".equals(allDiscountPrices.get(key))) {
                discMap.put(keyMap.get(key), allDiscountPrices.get(key)); // Get values from current screen
            } else {
                discMap.put(keyMap.get(key), "0"); // assign the values if the values are null
            }
        }
        if (mPrefCountry.equals("ZA")) {
            discMap.put("db_labour_disc", distributionLabourPrice);
        }
        // Both labour amounts are saved on the project row with the discounts.
        discMap.put("db_labour_disc", distributionLabourPrice);
        discMap.put("wd_labour_disc", wdLabourPrice);
        dbHelper.updateValues(discMap, "projects", "project_id", mProjectId, mProjectId);
    }

    /**
     * Fills the DB or AM child, scanning rows from index i. A text row that names this group as
     * parentOf adds an amount label. An edit row whose id contains the group id adds a labelled
     * field: the discount field when the id equals type, the labour field otherwise. A radio row
     * with id BR adds the range buttons. ZA then gets the board labour field, and padding is
     * applied last.
     */
    private void setChildItems(int groupPosition, String tag, String type, String id, String showMsg, int i) {
        // The group id is looked up by display order, which is one more than the group position.
        String viewItemId = getGroupIDFromOrder(groupPosition + 1);
        for (int j = i; j < proposalListDisplay.size(); j++) {
            if (proposalListDisplay.get(j).getParentOf() != null && proposalListDisplay.get(j).getParentOf().trim().length() > 0) {
                if (viewItemId.equalsIgnoreCase(proposalListDisplay.get(j).getParentOf()) && proposalListDisplay.get(j).getDisplayType().equalsIgnoreCase(textView)) {

                    holder.childTopView.addView(CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_amount), 0.0f, Gravity.START));

                } else if (proposalListDisplay.get(j).getDisplayType().equalsIgnoreCase(editText) && proposalListDisplay.get(j).getGroupItemId().contains(viewItemId)) {

                    LinearLayout lnrTxtLayout = new LinearLayout(mContext);
                    lnrTxtLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);

                    TextView txtdiscountTitle = CommercialUtils.getInstance().createTextView(mContext, proposalListDisplay.get(j).getTitle(), 1.0f, Gravity.START);
                    EditText title = CommercialUtils.getInstance().createEditTextDiscount(mContext, screenWidth);

                    txtdiscountTitle.setGravity(Gravity.CENTER);
                    lnrTxtLayout.addView(txtdiscountTitle);
                    lnrTxtLayout.addView(title);

                    if (proposalListDisplay.get(j).getGroupItemId().equals(type)) {

                        title.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                        // The tag "g:0:DB" or "g:0:AM" sends edits to the watcher's discount
                        // branch and lets calculateWdDBPrice find the group amount tagged the same
                        // way.
                        title.setTag(groupPosition + ":" + 0 + ":" + tag);
                        // getDiscountPrice maps DISC_DB to DB and stores the value there, so the
                        // lookup by tag on the next line finds it.
                        getDiscountPrice(type);
                        title.setText(allDiscountPrices.get(tag));
                        title.addTextChangedListener(new CustomTextWatcher(title));
                        // The percent icon appears only when the field has text.
                        if (title.getText().toString().length() > 0) {
                            title.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.percentage, null), null);
                            int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                            title.setCompoundDrawablePadding(drawablePadding);
                        } else {
                            title.setCompoundDrawables(null, null, null, null);
                        }

                    } else {
                        mCommonUtils.setDigitFilter(title, 7, 2, false);
                        title.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour)));
                        // Seeds allPrices, for example LABOUR_DB with the current board labour;
                        // the LABOUR_ tag sends edits to setLabourPrice.
                        allPrices.put(id, showMsg);
                        title.setTag(groupPosition + ":" + 0 + ":" + id);
                        title.setText(showMsg);
                        title.addTextChangedListener(new CustomTextWatcher(title));
                        title.setCompoundDrawables(null, null, null, null);
                    }
                    holder.childTopView.addView(lnrTxtLayout);
                } else if (proposalListDisplay.get(j).getDisplayType().equalsIgnoreCase(radioButton) && rangeDisplayData != null) {//setting radioButton dynamically
                    if (proposalListDisplay.get(j).getGroupItemId().equalsIgnoreCase("BR")) {
                        RadioGroup rg = createRadioButton(rangeDisplayData);
                        holder.childTopView.addView(rg);
                    }
                }
            }
        }

        // In ZA the board labour field always goes at the end of the DB or AM child.
        if (mPrefCountry.equalsIgnoreCase("ZA")) {
            holder.childTopView.addView(addLabourDistributionField());
        }
        int leftPadding = (int) mContext.getResources().getDimension(R.dimen.childTopView_padding_left_db);
        int rightPadding = (int) mContext.getResources().getDimension(R.dimen.childTopView_padding_right);
        holder.childTopView.setPadding(leftPadding, 0, rightPadding, 0);
    }

    /**
     * Returns the id of the first row with the given order, or "" when none has it.
     */
    private String getGroupIDFromOrder(int displayOrder) {
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getDisplayOrder() == displayOrder) {
                return proposalListDisplay.get(i).getGroupItemId();
            }
        }
        return "";
    }

    /**
     * Returns the discount for an edit row whose id matches. DISC_DB, DISC_WD and DISC_AM are
     * first mapped to DB, WD and AM. A value already in allDiscountPrices wins. Otherwise the
     * project's stored value is used, and if that is "" or "null", the row's own value is used
     * when it is above 0. Example: DISC_DB with nothing stored, project "" and row value "5"
     * stores "5" under DB.
     */
    private String getDiscountPrice(String id) {
        String discountNum = null;
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(editText)) {
                if (id.equalsIgnoreCase(proposalListDisplay.get(i).getGroupItemId())) {
                    if (id.equalsIgnoreCase("DISC_DB")) {
                        id = "DB";
                    } else if (id.equalsIgnoreCase("DISC_WD")) {
                        id = "WD";
                    } else if (id.equalsIgnoreCase("DISC_AM")) {
                        id = "AM";
                    }
                    discountNum = allDiscountPrices.get(id);
                    if (discountNum == null) {
                        if (id.equalsIgnoreCase("VAT_TP")) {
                            discountNum = projectList.getVatPercentage();
                        } else if (id.equalsIgnoreCase("DB")) {
                            discountNum = projectList.getDbDiscount();
                        } else if (id.equalsIgnoreCase("WD")) {
                            discountNum = projectList.getWdDiscount();
                        } else if (id.equalsIgnoreCase("DISC_TP")) {
                            discountNum = projectList.getTotalDiscount();
                        } else if (id.equalsIgnoreCase("AM")) {
                            discountNum = projectList.getAMDiscount();
                        }
                        if (("".equals(discountNum) || "null".equals(discountNum)) && proposalListDisplay.get(i).getValue() != null && !"".equals(proposalListDisplay.get(i).getValue()) && Double.parseDouble(proposalListDisplay.get(i).getValue()) > 0) {

                            discountNum = proposalListDisplay.get(i).getValue();
                        }
                    }
                }

            }
        }
        // Only an empty result becomes "0"; null stays null and is stored as such.
        if ((discountNum != null && "".equals(discountNum)))
            discountNum = "0";

        // Without a matching row the id is not mapped, so the result goes under the key as passed.
        allDiscountPrices.put(id, discountNum);

        return discountNum;
    }

    /**
     * Builds the add button for an LB or MISC group. Group and child indices are parsed from the
     * row tag once, when the button is created. A click raises the group's child count, appends an
     * empty row array, adds a row tagged with the next child index to the group's table, saves and
     * redraws. Example: tag "3:1:LB" adds a row tagged "3:2:LB".
     */
    private Button createAddItemButton(final String rowTag) {
        Button add = new Button(mContext);
        add.setTag(rowTag);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.add_btn_margin_left), 0, 0, 0);
        add.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add_room_plus_blue, null), null, null, null);
        add.setCompoundDrawablePadding(8);
        add.setBackground(null);
        add.setText(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_add_other));
        add.setTextColor(ContextCompat.getColor(mContext, R.color.eq_msa_blue));
        mCommonUtils.setTypefaceViewBold(add, mContext);

        add.setLayoutParams(layoutParams);
        String[] tagValues = rowTag.split(":");
        int groupPos = Integer.parseInt(tagValues[0]);
        int childPos = Integer.parseInt(tagValues[1]);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonUtils.hideKeyboard(mContext);

                String rowLabel = "";
                childrenCount.put(groupPos, getChildrenCount(groupPos) + 1);
                View groupRowView = mHashViews.get(groupPos);
                // Relies on getChildView having stored a view for this group in mHashViews.
                ViewHolder groupHolder = (ViewHolder) groupRowView.getTag();

                if (rowTag.contains("LB")) {
                    rowLabel = groupPos + ":" + (childPos + 1) + ":LB";
                    mLabourListItems.add(new String[2]);

                } else if (rowTag.contains("MISC")) {
                    rowLabel = groupPos + ":" + (childPos + 1) + ":MISC";
                    mMiscListItems.add(new String[3]);

                }

                // The table from addLabourMiscItem is always the first child of childTopView in LB
                // and MISC children.
                TableLayout ll = (TableLayout) groupHolder.childTopView.getChildAt(0);
                ll.addView(addLabourMiscTableRow(rowLabel, ll));

                updateMiscData();
                notifyDataSetChanged();
            }
        });
        return add;
    }

    /**
     * Builds the notes field, limited to 140 characters, five lines and top-aligned, prefilled
     * from mNotes; its tag ends in "Notes", so each edit replaces mNotes.
     */
    private EditText addNotes(String tag) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(140);
        EditText notes = new EditText(mContext);

        notes.setTag(tag);

        int heightInDp = (int) mContext.getResources().getDimension(R.dimen.notes_height);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightInDp);
        int padding = (int) mContext.getResources().getDimension(R.dimen.notes_padding);
        notes.setPadding(padding, padding, padding, padding);

        final int leftMargin = (int) mContext.getResources().getDimension(R.dimen.notes_margin_left);
        int rightMargin = (int) mContext.getResources().getDimension(R.dimen.notes_margin_right);
        int bottomMargin = (int) mContext.getResources().getDimension(R.dimen.notes_margin_bottom);
        parms.leftMargin = leftMargin;
        parms.rightMargin = rightMargin;
        parms.bottomMargin = bottomMargin;

        notes.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.note_border, null));
        mCommonUtils.setTypefaceView(notes, mContext);

        notes.setFilters(fArray);
        notes.setLongClickable(false);
        notes.setGravity(Gravity.TOP);
        notes.setLines(5);
        notes.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        notes.setTextSize(17);
        notes.setTextColor(Color.BLACK);

        notes.setVerticalScrollBarEnabled(true);
        notes.setLayoutParams(parms);

        notes.setSingleLine(false);
        notes.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        notes.addTextChangedListener(new CustomTextWatcher(notes));

        if (mNotes != null) {
            notes.setText(mNotes);
        }
        notes.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the list from taking the touch, so the field can scroll its own text
                // inside the list; returning false lets the field handle the event as usual.
                mExpListView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        return notes;
    }

    /**
     * Handles the LABOUR_DB and LABOUR_WD fields: empty text counts as "0", the labour field and
     * allPrices are updated, and the section is repriced with its current discount. The field's
     * tag is then rewritten to the section tag so the group amount can be updated. Example: tag
     * "0:0:LABOUR_DB" becomes "0:0:DB"; a total of 1000 at 10 percent with labour 50 gives 1000 -
     * 100 + 50 = 950.
     */
    private void setLabourPrice(Editable s, EditText et, String id) {
        String tag;
        String text = s.toString();
        String price;
        if (id.equalsIgnoreCase("LABOUR_DB")) {
            price = "".equals(text) ? "0" : text;
            distributionLabourPrice = price;
            allPrices.put(id, price);
            double dbTotalPriceWithDiscount = priceWithDiscount(allDiscountPrices.get("DB"), mDBTotalPrice, "DB");
            allPrices.put("DB", String.valueOf(dbTotalPriceWithDiscount));
            tag = et.getTag().toString();
            tag = tag.replace("LABOUR_DB", "DB");
            calculateWdDBPrice(tag, mCommonUtils.formatPriceWithoutSymbol(dbTotalPriceWithDiscount));
        } else if (id.equalsIgnoreCase("LABOUR_WD")) {
            price = "".equals(text) ? "0" : text;
            wdLabourPrice = price;
            allPrices.put(id, price);
            double wdTotalPriceWithDiscount = priceWithDiscount(allDiscountPrices.get("WD"), mWDTotalPrice, "WD");
            allPrices.put("WD", String.valueOf(wdTotalPriceWithDiscount));
            tag = et.getTag().toString();
            tag = tag.replace("LABOUR_WD", "WD");
            calculateWdDBPrice(tag, mCommonUtils.formatPriceWithoutSymbol(wdTotalPriceWithDiscount));
        }
        et.setSelection(et.getText().length());
    }

    /**
     * Finds the group tagged with groupItemId and writes the sum of its rows into the amount view:
     * column 1 for LB and column 2 for MISC, skipping blank cells. Unlike
     * calculateTotalLabourMiscPrice it ignores isMultipleLabour. The loop reads positions 0 to
     * size-1, so hashGroup must have an entry for each of them.
     */
    private String updateMiscLabourPrice(String groupItemId, ArrayList<String[]> list) {
        double miscLabourPrice = 0;
        for (int i = 0; i < hashGroup.size(); i++) {
            if (hashGroup.get(i).getTag() != null && hashGroup.get(i).getTag().toString().equalsIgnoreCase(groupItemId)) {
                LinearLayout mGrpVw = (LinearLayout) hashGroup.get(i).getChildAt(0);
                // The amount is the second view of the group's first row, tagged with the bare
                // group id by createGroupTitleView.
                TextView txtVw = (TextView) mGrpVw.getChildAt(1);
                if (txtVw != null && txtVw.getTag() != null && txtVw.getTag().toString().equalsIgnoreCase(groupItemId)) {
                    miscLabourPrice = 0;
                    for (int j = 0; j < list.size(); j++) {
                        String[] mItems = list.get(j);
                        int itmPriceIndx = groupItemId.equals("LB") ? 1 : 2;
                        if (mItems[itmPriceIndx] != null && !"".equalsIgnoreCase(mItems[itmPriceIndx].trim())) {
                            miscLabourPrice += Double.parseDouble(mItems[itmPriceIndx]);
                        }
                    }
                    txtVw.setText(CommonUtil.numberFormat(mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice)));
                    // The icon name is the currency name with "_black"; when no such drawable
                    // exists the id is 0 and the text shows without it.
                    int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                    if(drawableID != 0) {
                        CommonUtil.getInstance().showCurrencyMessage(mContext, txtVw, mCountry.getIsCurrencyLeft(), drawableID);
                    }
                } else {
                    miscLabourPrice = 0;
                }
            } else {
                miscLabourPrice = 0;
            }
        }

        return mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice);
    }

    /**
     * Refreshes the TP group row by row, identifying each amount view by its tag. A UF_TP row
     * shows the first MISC amount outside ZA, and only when it is above 0. A PEV_TP row shows the
     * price before VAT. The header row shows the grand total and pushes it to intSetText. A VAT_TP
     * row shows the VAT. Every child of the group has to be a LinearLayout for the casts to hold.
     */
    private String updateTotalPriceRowData(String groupItemId, ArrayList<String[]> list) {

        double miscLabourPrice = 0;

        for (int i = 0; i < hashGroup.size(); i++) {
            if (hashGroup.get(i).getTag() != null && hashGroup.get(i).getTag().toString().equalsIgnoreCase(groupItemId)) {
                LinearLayout mGrpVw = hashGroup.get(i);
                miscLabourPrice = 0;
                for (int n = 0; n < mGrpVw.getChildCount(); n++) {
                    LinearLayout mParent = (LinearLayout) mGrpVw.getChildAt(n);
                    TextView amountView;
                    // A nested layout as the first child means the amount is the second view
                    // inside it; otherwise it is the row's own second view.
                    if (mParent.getChildAt(0) instanceof LinearLayout) {
                        amountView = (TextView) ((LinearLayout) (mParent.getChildAt(0))).getChildAt(1);
                    } else {
                        amountView = (TextView) mParent.getChildAt(1);
                    }

                    if (amountView != null && amountView.getTag() != null && amountView.getTag().toString().contains("UF_TP")) {
                        if (!(mPrefCountry.equals("ZA"))) {
                            // Reads the first MISC row, so the MISC list must not be empty when a
                            // UF_TP row exists outside ZA.
                            String[] mItems = list.get(0);
                            if (mItems[2] != null && !"".equalsIgnoreCase(mItems[2].trim())) {
                                miscLabourPrice = Double.parseDouble(mItems[2]);
                            } else {
                                miscLabourPrice = 0;
                            }

                            if (miscLabourPrice > 0)
                                amountView.setText(mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice));
                        } else {
                            miscLabourPrice = 0;
                        }
                    } else if (amountView != null && amountView.getTag() != null && amountView.getTag().toString().contains("PEV_TP")) {
                        miscLabourPrice = Double.parseDouble(priceExcludingVat());
                        amountView.setText(mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice));
                    } else if (amountView != null && amountView.getTag() != null && amountView.getTag().toString().contains(HEADER)) {
                        miscLabourPrice = Double.parseDouble(calculateTotalPrice());
                        amountView.setText(mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice));
                        intSetText.setTextListener(String.valueOf(miscLabourPrice));
                    } else if (amountView != null && amountView.getTag() != null && amountView.getTag().toString().contains("VAT_TP")) {
                        // In a VAT row the second view is the percent field, so the amount sits in
                        // the third child, a wrapper built in createGroupSubtitleView.
                        LinearLayout lytVat = (LinearLayout) mParent.getChildAt(2);
                        amountView = (TextView) (lytVat.getChildAt(0));
                        miscLabourPrice = Double.parseDouble(calculateVAT());
                        amountView.setText(mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice));
                    } else {
                        miscLabourPrice = 0;
                    }
                }
            }
        }
        return mCommonUtils.formatPriceWithoutSymbol(miscLabourPrice);
    }

    /**
     * Updates the group amount for a DB or WD tag. The group is chosen when the tag contains its
     * id, and the amount view is written only when its tag equals the full tag. Example: "0:0:DB"
     * matches the group tagged DB and its view tagged "0:0:DB".
     */
    private void calculateWdDBPrice(String tag, String resultPrice) {
        for (int i = 0; i < hashGroup.size(); i++) {
            if (hashGroup.get(i).getTag() != null && tag.contains(hashGroup.get(i).getTag().toString())) {
                LinearLayout mGrpVw = (LinearLayout) hashGroup.get(i).getChildAt(0);
                TextView txtVw = (TextView) mGrpVw.getChildAt(1);
                if (txtVw != null && txtVw.getTag() != null && txtVw.getTag().toString().equalsIgnoreCase(tag)) {
                    txtVw.setText(resultPrice);
                    int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                    if(drawableID != 0) {
                        CommonUtil.getInstance().showCurrencyMessage(mContext, txtVw, mCountry.getIsCurrencyLeft(), drawableID);
                    }
                }
            }
        }
    }

    /**
     * Adds VAT and the utility fee to the pre-VAT price. priceExcludingVat leaves the fee out, so
     * it bears no VAT. Example: 1000 before VAT at 20 percent with a fee of 50 gives 1000 + 200 +
     * 50 = 1250.
     */
    private String calculateTotalPrice() {
        double totalPrice;
        double priceExcludingVat = Double.parseDouble(priceExcludingVat());

        double vat = Double.parseDouble(calculateVAT());
        double mUtilityPrice = 0.0;

        if (!mMiscListItems.isEmpty() && hasUtility) {
            String[] mItems = mMiscListItems.get(0);
            if (mItems[2] != null && !"".equalsIgnoreCase(mItems[2])) {
                mUtilityPrice = Double.parseDouble(mItems[2]);
            }
        }

        totalPrice = priceExcludingVat + vat + mUtilityPrice;
        return mCommonUtils.formatPriceWithoutSymbol(totalPrice);
    }

    /**
     * Applies the VAT_TP percentage to the pre-VAT price, with an absent or empty percentage
     * counted as 0. Example: 1000 at 15 gives 150. Callers parse the formatted result with
     * Double.parseDouble, so it must be plain decimal text.
     */
    private String calculateVAT() {
        double vatAmt;
        String total = priceExcludingVat();
        double totalPriceExcVAT = Double.parseDouble(total);
        double VatNum = allDiscountPrices.get("VAT_TP") != null && !"".equalsIgnoreCase(allDiscountPrices.get("VAT_TP")) ? Double.parseDouble(allDiscountPrices.get("VAT_TP")) : 0;
        vatAmt = totalPriceExcVAT * (VatNum / 100);
        return mCommonUtils.formatPriceWithoutSymbol(vatAmt);
    }

    /**
     * Returns DB + WD + AM less the total discount, plus MISC without the utility fee, plus
     * labour, as unformatted String.valueOf text. Example: 900 + 500 + 100 at 10 percent is 1350;
     * MISC 80 including a fee of 30 and labour 200 give 1350 + 50 + 200 = 1600.
     */
    private String priceExcludingVat() {

        // Section amounts are parsed from allPrices, so those entries must hold plain numbers.
        double dbPr = allPrices.containsKey("DB") ? Double.parseDouble(allPrices.get("DB")) : 0.0;
        double wdPr = allPrices.containsKey("WD") ? Double.parseDouble(allPrices.get("WD")) : 0.0;
        double amPr = allPrices.containsKey("AM") ? Double.parseDouble(allPrices.get("AM")) : 0.0;
        double miscLabourMisc = calculateTotalLabourMiscPrice(mMiscListItems, false);
        double miscLabourPrice = calculateTotalLabourMiscPrice(mLabourListItems, true);

        double mUtilityPrice = 0.0;
        if (!mMiscListItems.isEmpty() && hasUtility) {
            String[] mItems = mMiscListItems.get(0);
            if (mItems[2] != null && !"".equalsIgnoreCase(mItems[2])) {
                mUtilityPrice = Double.parseDouble(mItems[2]);
            }
        }

        double disc = allDiscountPrices.get("DISC_TP") != null && !"".equalsIgnoreCase(allDiscountPrices.get("DISC_TP")) ? Double.parseDouble(allDiscountPrices.get("DISC_TP")) : 0.0;

        // The total discount applies to the board, device and material prices only
        double totalPrice = dbPr + wdPr + amPr;
        // Only for ZA is the device labour total added before the discount, so the total discount
        // reduces it too. The board labour is already part of the DB amount.
        if (mPrefCountry.equals("ZA")) {

            double wdLabourTotalValue = Double.parseDouble("".equals(wdLabourTotal) ? "0" : wdLabourTotal);
            totalPrice = totalPrice + wdLabourTotalValue;
        }

        return String.valueOf(totalPrice - ((disc / 100) * totalPrice) + (miscLabourMisc - mUtilityPrice + miscLabourPrice));
    }

    /**
     * Builds the WD discount row, prefilled from allDiscountPrices WD, which createGroupTitleView
     * fills through getDiscountPrice; the tag "g:0:WD" sends edits to the watcher's WD branch.
     */
    private LinearLayout setDbWdDiscountRow(int groupPosition, String tag) {
        LinearLayout lnrTxtLayout = new LinearLayout(mContext);
        lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView txtdiscountTitle = CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_discount), 1.0f, Gravity.START);
        txtdiscountTitle.setGravity(Gravity.CENTER);
        lnrTxtLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.childTopView_padding_left), 0, (int) mContext.getResources().getDimension(R.dimen.childTopView_padding_right), 0);
        lnrTxtLayout.addView(txtdiscountTitle);

        EditText title = CommercialUtils.getInstance().createEditTextDiscount(mContext, screenWidth);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
        lnrTxtLayout.addView(title);

        title.setText(allDiscountPrices.get(tag));
        title.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.note_border));
        title.setTag(groupPosition + ":" + 0 + ":" + tag);
        title.addTextChangedListener(new CustomTextWatcher(title));
        return lnrTxtLayout;
    }

    /**
     * Builds the WD child: a discount row except in RU, BR and FR, a labour total row in ZA, then
     * one inflated item per room. Each item shows the room name, its range and colour outside BR
     * and ZA, and its price with the currency icon. Tapping the arrow or the price, and the row
     * itself when the shared range is blank, opens that room's bill of materials.
     */
    private View setLayoutChild(int groupPosition) {
        LinearLayout mTopDynamicLl = new LinearLayout(mContext);
        mTopDynamicLl.setOrientation(LinearLayout.VERTICAL);
        if (!mPrefCountry.equalsIgnoreCase("RU") && (!mPrefCountry.equalsIgnoreCase("BR")) && (!mPrefCountry.equalsIgnoreCase("FR"))) {
            mTopDynamicLl.addView(setDbWdDiscountRow(groupPosition, "WD"));
        }
        if (mPrefCountry.equalsIgnoreCase("ZA")) {
            mTopDynamicLl.addView(addLabourWiringDeviceField());
        }
        LinearLayout mInnerDynamicLl = new LinearLayout(mContext);
        mInnerDynamicLl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lparams.setMargins(0, CommonUtil.getPixelValue(mContext, 10), 0, 0);
        mInnerDynamicLl.setLayoutParams(lparams);

        // The arrays are sized by room count; childName, childType, separator and notes are single
        // fields, so only the last room's views remain in the holder.
        holder.editRange = new ImageButton[wdRoomList.size()];
        holder.price = new TextView[wdRoomList.size()];
        holder.rightArrow = new ImageView[wdRoomList.size()];
        holder.childItems = new RelativeLayout[wdRoomList.size()] ;
        for (int i = 0; i < wdRoomList.size(); i++) {

            View view = mInflater.inflate(R.layout.child_item_commercial_proposal, null);
            holder.childItems[i] = view.findViewById(R.id.child_items);
            // The room index stored as the tag is what launchBoardBomActivity reads back from the
            // tapped view.
            holder.childItems[i].setTag(i);
            holder.childName = view.findViewById(R.id.child_name);
            holder.price[i] = view.findViewById(R.id.child_price);
            holder.price[i].setTag(i);
            holder.childType = view.findViewById(R.id.child_type);
            holder.childType.setTextColor(ContextCompat.getColor(mContext, R.color.eq_edit_text_hint_grey));
            holder.separator = view.findViewById(R.id.separator);
            holder.rightArrow[i] = view.findViewById(R.id.rightarrow);
            holder.rightArrow[i].setTag(i);
            holder.editRange[i] = view.findViewById(R.id.editButton);
            holder.editRange[i].setTag(i);
            holder.notes = view.findViewById(R.id.notes);

            holder.childName.setTextSize(14);
            holder.price[i].setTextSize(14);

            mCommonUtils.setTypefaceViewBold(holder.childName, mContext);
            mCommonUtils.setTypefaceViewBold(holder.price[i], mContext);
            mCommonUtils.setTypefaceView(holder.childType, mContext);
            mCommonUtils.setTypefaceView(holder.notes, mContext);

            RoomList roomListData = wdRoomList.get(i);

            holder.childName.setText(roomListData.getRoomDesc());
            holder.childName.setSingleLine(false);
            holder.childName.setMaxLines(2);
            if (mPrefCountry.equalsIgnoreCase("BR")) {
                holder.childType.setVisibility(View.GONE);
                holder.editRange[i].setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
                holder.price[i].setVisibility(View.GONE);

            } else if (mPrefCountry.equalsIgnoreCase("ZA")) {

                holder.childType.setVisibility(View.GONE);
                holder.editRange[i].setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);

            } else {
                holder.childType.setText(roomListData.getFunctionRange() + " " + roomListData.getFunctionColor());
            }
            // After the country branches, the edit button and separator are hidden for every
            // country.
            holder.editRange[i].setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);

            holder.price[i].setText(CommonUtil.numberFormat(String.valueOf(roomListData.getmWDPricePerRoom())) + " ");
            int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
            if(drawableID != 0) {
                CommonUtil.getInstance().showCurrencyMessage(mContext, holder.price[i], mCountry.getIsCurrencyLeft(), drawableID);
            }
            holder.editRange[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            holder.rightArrow[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    launchBoardBomActivity(v);
                }
            });
            // A null rangeForAllRooms leaves the row with no tap action; only a blank, non-null
            // one adds it.
            if (rangeForAllRooms != null && rangeForAllRooms.trim().length() == 0) {
                holder.childItems[i].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        launchBoardBomActivity(v);
                    }
                });
            }
            holder.price[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    launchBoardBomActivity(v);

                }
            });
            mInnerDynamicLl.addView(view);
        }
        mTopDynamicLl.addView(mInnerDynamicLl);
        return mTopDynamicLl;
    }

    /**
     * The tapped view's Integer tag indexes wdRoomList. The activity receives the room's material
     * details, name, price, project and country, with DB_DATA set to "". The range text is the
     * range and colour, followed by " - " and the gang colour when one is set, for example "A B -
     * C".
     */
    private void launchBoardBomActivity(View v) {

        mCommonUtils.showProgressDialog(mContext,"",LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_msg_loading));
        Intent intent = new Intent(mContext, PerBoardBomActivity.class);
        intent.putExtra(WD_DATA, wdRoomList.get((Integer) v.getTag()).getBomDetailsPerRoom());
        intent.putExtra(ROOM_DATA, wdRoomList.get((Integer) v.getTag()).getRoomDesc());
        intent.putExtra("TOTAL_DATA", wdRoomList.get((Integer) v.getTag()).getmWDPricePerRoom());
        intent.putExtra(PROJECT_ID, mProjectId);
        intent.putExtra(COUNTRY, mCountry);
        String range = wdRoomList.get((Integer) v.getTag()).getFunctionRange() + " " + wdRoomList.get((Integer) v.getTag()).getFunctionColor();
        range += (wdRoomList.get((Integer) v.getTag()).getGangColorFr() != null && !wdRoomList.get((Integer) v.getTag()).getGangColorFr().isEmpty()) ? " - " + wdRoomList.get((Integer) v.getTag()).getGangColorFr() : "";
        intent.putExtra("range", range);
        intent.putExtra(DB_DATA, "");
        mContext.startActivity(intent);
    }

    /**
     * Edits VAT in a dialog. The dialog field copies the text and tag of the screen field, so its
     * own watcher updates VAT_TP live as the user types. Submit copies the text back, with empty
     * becoming "0", which runs the screen field's watcher. Cancel resets the dialog field to the
     * screen text, and its watcher writes that old value back to VAT_TP.
     */
    private void createVatDialog(final EditText et) {

        final Dialog dialog = new Dialog(mContext, R.style.EQDialog_Custom);
        dialog.setContentView(R.layout.vat_input_dialog_item);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_vat));
        final EditText editField = dialog.findViewById(R.id.edtVat);
        editField.setText(et.getText().toString());
        editField.setSelection(et.getText().toString().length());
        editField.setTag(et.getTag());
        editField.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.percentage, null), null);
        int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        editField.setCompoundDrawablePadding(drawablePadding);

        CommonUtil.getInstance().setDigitFilter(editField, 3, 2, true);
        editField.addTextChangedListener(new CustomTextWatcher(editField));
        Button btnSubmit = dialog.findViewById(R.id.btnSubmitVat);
        btnSubmit.setAllCaps(true);
        btnSubmit.setOnClickListener(v -> {

            if (editField.getText().toString().isEmpty()) {
                et.setText("0");
            } else {
                et.setText(editField.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                editField.setText(et.getText());
            }
        });
        dialog.show();
    }

    /**
     * Builds the name spinner for a BR MISC row; the row index comes from the tag's second part.
     * Rows below 11 offer the first seven options, rows 11 and 12 offer options 7 and 8, and later
     * rows the whole list. Example: "4:12:MISC" offers options 7 and 8. The row's saved name picks
     * the selection, ignoring case.
     */
    private Spinner createMiscSpinnerBrazil(int size, String tag) {
        Spinner mTypeSpinner = new Spinner(mContext);
        mTypeSpinner.setTag(tag);
        String[] elements = null;
        int miscIndex = Integer.parseInt(tag.split(":")[1]);
        if (miscIndex < 11) {
            elements = new String[7];
            System.arraycopy(miscCablesData, 0, elements, 0, elements.length);
        } else if (miscIndex >= 11 && miscIndex <= 12) {
            elements = new String[2];
            elements[0] = miscCablesData[7];
            elements[1] = miscCablesData[8];
        } else {
            elements = miscCablesData;
        }

        CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(mContext, R.layout.spinners, elements, size);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeSpinner.setAdapter(spinnerAdapter);
        mTypeSpinner.setBackgroundResource(R.drawable.theme_spinner_default_holo_light);
        String Items[] = mMiscListItems.get(Integer.parseInt(tag.split(":")[1]));
        mTypeSpinner.setSelection(0);
        for (int i = 0; i < elements.length; i++) {
            if (Items[0] != null && Items[0].equalsIgnoreCase(elements[i])) {
                mTypeSpinner.setSelection(i);
            }
        }
        // Rows after 12 show their option but are disabled and get no listener.
        if (Integer.parseInt(tag.split(":")[1]) > 12) {
            mTypeSpinner.setBackgroundColor(Color.WHITE);
            mTypeSpinner.setClickable(false);
            mTypeSpinner.setEnabled(false);
            mTypeSpinner.setOnItemSelectedListener(null);
        } else {
            mTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> spinner, View v, int pos, long id) {

                    // The chosen option becomes column 0 of the MISC row named by the spinner's
                    // tag.
                    int cnt = Integer.parseInt(spinner.getTag().toString().split(":")[1]);
                    String mArry[] = mMiscListItems.get(cnt);
                    mArry[0] = spinner.getSelectedItem().toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        return mTypeSpinner;
    }

    /**
     * Draws spinner entries with custom_spinner. Text is 13 sp on screens wider than 481 pixels
     * and 12 sp otherwise. Rows are 150 pixels high at 480 dpi or more and 70 otherwise, and
     * always 20 pixels narrower than the width passed in.
     */
    class CustomSpinnerAdapter extends ArrayAdapter<String> {
        private final Context context;
        final int setWidth;
        //Variable to track Screen Width
        final int availableWidth;
        private final String[] data;

        public CustomSpinnerAdapter(Context context, int resource, String[] objects, int size) {
            super(context, resource, objects);

            this.context = context;
            this.data = objects;
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            this.availableWidth = metrics.widthPixels;
            this.setWidth = size;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // Function to replace the spinner default
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            ViewHolder mHolder;
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflates only when no view is passed in; a passed view reuses the holder stored in
            // its tag.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = vi.inflate(R.layout.custom_spinner, null);
                mHolder.tv = convertView.findViewById(R.id.text_spinner_item);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            CommonUtil.getInstance().setTypefaceView(mHolder.tv, context);
            mHolder.tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            if (availableWidth > 481) {
                mHolder.tv.setTextSize(13);
            } else {
                mHolder.tv.setTextSize(12);
            }

            mHolder.tv.setText(data[position]);
            // density is the outer adapter's field, read through the enclosing instance.
            if (density >= 480) {
                LinearLayout.LayoutParams mParms = new LinearLayout.LayoutParams(setWidth - 20, 150);
                mHolder.tv.setLayoutParams(mParms);
            } else {
                LinearLayout.LayoutParams mParms = new LinearLayout.LayoutParams(setWidth - 20, 70);
                mHolder.tv.setLayoutParams(mParms);
            }

            return convertView;
        }

        // Only initialize those views inside this class
        class ViewHolder {
            TextView tv;
        }

    }

    /**
     * Wraps the first row in a new TableLayout; the add button later appends to this same table,
     * found as child 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    private TableLayout addLabourMiscItem(String count) {
        TableLayout labourMiscTable = new TableLayout(mContext);
        labourMiscTable.addView(addLabourMiscTableRow(count, labourMiscTable));
        return labourMiscTable;
    }

    /**
     * Builds one swipeable row: the delete view goes in first and the field row second. An LB row
     * holds two cells and a MISC row three. In BR the first cell of rows below 16 is a spinner.
     * The row tag is the full swipe tag, "group:child:section".
     */
    private SwipeLayout addLabourMiscTableRow(String swipeTag, TableLayout tbLayout) {
        String[] tagArr = swipeTag.split(":");
        SwipeLayout swipeLayout = new SwipeLayout(mContext);
        swipeLayout.setMinimumHeight(40);

        TextView delete = new TextView(mContext);
        delete.setText(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_delete));
        delete.setBackgroundColor(Color.RED);
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setTag(swipeTag);
        // The delete button is fixed at 200 pixels wide.
        delete.setLayoutParams(new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeLayout.addView(delete);

        final TableRow row = new TableRow(mContext);
        int count;
        if (swipeTag.contains("LB")) {
            row.setWeightSum(2);
            count = 2;
        } else {
            row.setWeightSum(3);
            count = 3;
        }

        for (int i = 0; i < count; i++) {

            int width = 0;
            if (i == 0)
                width = (int) mContext.getResources().getDimension(R.dimen.et_misc_labor1_width);
            else if (i == 1)
                width = (int) mContext.getResources().getDimension(R.dimen.et_misc_labor2_width);
            else
                width = (int) mContext.getResources().getDimension(R.dimen.et_misc_labor3_width);
            if (i == 0 && Integer.parseInt(tagArr[1]) < 16 && (mPrefCountry.equalsIgnoreCase("BR"))) {
                row.addView(createMiscSpinnerBrazil(width, swipeTag));
            } else
                row.addView(addLabourMiscRowEditField(i, swipeTag, row, tbLayout, delete));
        }
        // Row 0 cannot be swiped, so the first row of each group cannot be deleted.
        if (Integer.parseInt(tagArr[1]) == 0) {
            swipeLayout.setSwipeEnabled(false);
        } else {
            swipeLayout.setSwipeEnabled(true);
        }
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                // Closing the previously released row first keeps a single delete button open.
                if (lastSwipeLayout != null) {
                    lastSwipeLayout.close();
                    lastSwipeLayout = null;
                }
                lastSwipeLayout = layout;
            }

        });
        row.setTag(swipeTag);
        swipeLayout.addView(row);
        return swipeLayout;
    }

    /**
     * Builds the cell for the given column. LB has a description cell with an emoji filter and a
     * signed decimal amount with the currency hint. MISC has item, description and amount cells.
     * The view id is the column index and the tag is the swipe tag, which CustomTextWatcher uses
     * to write into the matching list cell.
     */
    @SuppressLint("ClickableViewAccessibility")
    private EditText addLabourMiscRowEditField(int position, String swipeTag, final TableRow trLayout, final TableLayout tbLayout, final TextView txtView) {
        String[] tagArr = swipeTag.split(":");
        EditText mPrice = new EditText(mContext);
        if (swipeTag.contains("LB")) {
            TableRow.LayoutParams param = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.2f);
            param.setMarginEnd(24);
            param.setMarginStart(24);
            switch (position) {
                case 0:
                    mPrice.setLayoutParams(param);
                    mPrice.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc)));
                    mPrice.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    mPrice.setFilters(mCommonUtils.getEmojiFilter());
                    break;

                case 1:
                    param = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 0.8f);
                    param.setMarginEnd(24);
                    param.setMarginStart(24);
                    mPrice.setLayoutParams(param);
                    mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    mPrice.setGravity(Gravity.RIGHT);
                    mPrice.setHint(CommercialUtils.getInstance().getSpannableHint(mCountry.getCurrencySign()));
                    mCommonUtils.setDigitFilter(mPrice, 7, 2, false);
                    mPrice.setSelection(mPrice.getText().length());
                    break;
            }
        } else {
            TableRow.LayoutParams param = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.85f);
            param.setMarginEnd(24);
            param.setMarginStart(24);
            switch (position) {
                case 0:
                    mPrice.setLayoutParams(param);
                    mPrice.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_item)));
                    mPrice.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    mPrice.setFilters(mCommonUtils.getEmojiFilter());
                    break;

                case 1:
                    param = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.15f);
                    param.setMarginEnd(24);
                    param.setMarginStart(24);
                    mPrice.setLayoutParams(param);
                    mPrice.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc)));
                    mPrice.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    mPrice.setFilters(mCommonUtils.getEmojiFilter());
                    break;
                case 2:
                    param = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.00f);
                    param.setMarginEnd(24);
                    param.setMarginStart(24);
                    mPrice.setLayoutParams(param);
                    mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    mPrice.setGravity(Gravity.RIGHT);
                    mPrice.setHint(CommercialUtils.getInstance().getSpannableHint(mCountry.getCurrencySign()));
                    mCommonUtils.setDigitFilter(mPrice, 7, 2, false);
                    mPrice.setSelection(mPrice.getText().length());
                    break;
            }
        }

        mPrice.setEllipsize(TextUtils.TruncateAt.END);
        mPrice.setHighlightColor(mContext.getResources().getColor(R.color.eq_msa_blue));
        mPrice.setHintTextColor(mContext.getResources().getColor(R.color.eq_edit_text_hint_grey));
        mPrice.setTag(swipeTag);
        mPrice.setId(position);
        mPrice.setSingleLine();
        // Each cell sets the same delete action on the row's delete view; the last one set stays,
        // and they all do the same thing.
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeDeleteOnTouch(v, tbLayout, trLayout);
            }
        });

        mPrice.addTextChangedListener(new CustomTextWatcher(mPrice));
        mPrice.setSelection(mPrice.getText().toString().length());
        mCommonUtils.setTypefaceView(mPrice, mContext);
        // A cell is prefilled from its list only when the list has at least as many entries as the
        // group has children.
        if (swipeTag.contains("LB") && mLabourListItems.size() >= getChildrenCount(Integer.parseInt(tagArr[0]))) {
            mPrice.setText(mLabourListItems.get(Integer.parseInt(tagArr[1]))[position]);
        } else if (swipeTag.contains("MISC") && mMiscListItems.size() >= getChildrenCount(Integer.parseInt(tagArr[0]))) {
            mPrice.setText(mMiscListItems.get(Integer.parseInt(tagArr[1]))[position]);

            // In ES the name cell of the first MISC row is shown read-only, smaller and wrapping.
            if (mPrefCountry.equalsIgnoreCase("ES") && position == 0 && Integer.parseInt(tagArr[1]) == 0) {
                mPrice.setBackgroundColor(Color.TRANSPARENT);
                mPrice.setClickable(false);
                mPrice.setEnabled(false);
                mPrice.setSingleLine(false);
                mPrice.setTextSize(12);
            }

        }
        return mPrice;
    }
    /**
     * Builds the ZA board labour field, prefilled with distributionLabourPrice. Its own watcher
     * strips a leading zero and, after each change, stores the labour with empty as "0", reprices
     * DB and pushes the grand total.
     */
    @SuppressLint("ClickableViewAccessibility")
    private LinearLayout addLabourDistributionField() {
        LinearLayout lnrLayout = new LinearLayout(mContext);
        lnrLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        lnrLayout.setOrientation(LinearLayout.HORIZONTAL);

        lnrLayout.addView(CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour), 1.0f, Gravity.START));
        int disticalBorderWidth = (int) mContext.getResources().getDimension(R.dimen.et_distribution_labor_width);
        final EditText labourEditTextDistributionBord = new EditText(mContext);
        labourEditTextDistributionBord.setEllipsize(TextUtils.TruncateAt.END);
        labourEditTextDistributionBord.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        labourEditTextDistributionBord.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_amount)));

        mCommonUtils.setDigitFilter(labourEditTextDistributionBord, 7, 2, false);
        labourEditTextDistributionBord.setSelection(labourEditTextDistributionBord.getText().length());
        labourEditTextDistributionBord.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.edittext_selector));
        labourEditTextDistributionBord.setSingleLine();
        labourEditTextDistributionBord.setText(distributionLabourPrice);
        labourEditTextDistributionBord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (labourEditTextDistributionBord.getText().toString().length() > 1 && labourEditTextDistributionBord.getText().toString().startsWith("0")
                        && !labourEditTextDistributionBord.getText().toString().startsWith("0.")) {
                    // Setting the text here runs the watcher again with the shorter text, which no
                    // longer matches; for example "05" becomes "5".
                    labourEditTextDistributionBord.setText(labourEditTextDistributionBord.getText().toString().substring(1, labourEditTextDistributionBord.getText().length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                distributionLabourPrice = "".equals(labourEditTextDistributionBord.getText().toString()) ? "0" : labourEditTextDistributionBord.getText().toString();
                // The board amount in allPrices is refreshed, then the grand total is pushed.
                allPrices.put("DB", String.valueOf(priceWithDiscount(allDiscountPrices.get("DB"), mDBTotalPrice, "DB")));
                intSetText.setTextListener(calculateTotalPrice());
                labourEditTextDistributionBord.setSelection(labourEditTextDistributionBord.getText().length());
            }
        });
        labourEditTextDistributionBord.setWidth(disticalBorderWidth);
        mCommonUtils.setTypefaceView(labourEditTextDistributionBord, mContext);
        lnrLayout.addView(labourEditTextDistributionBord);
        return lnrLayout;
    }

    /**
     * Builds a labour field for WD, seeds allPrices LABOUR_WD and tags the field "position:0:TAG",
     * so the watcher sends LABOUR_ tags to setLabourPrice.
     */
    @SuppressLint("InflateParams")
    private LinearLayout addLabourDbWdField(int position, String TAG) {
        LinearLayout lnrTxtLayout = new LinearLayout(mContext);
        lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView txtDisplayLabour = CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour), 1.0f, Gravity.START);
        txtDisplayLabour.setGravity(Gravity.CENTER);
        lnrTxtLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.childTopView_padding_left), 0, (int) mContext.getResources().getDimension(R.dimen.childTopView_padding_right), 0);
        lnrTxtLayout.addView(txtDisplayLabour);
        EditText title = CommercialUtils.getInstance().createEditTextDiscount(mContext, screenWidth);
        // Edits the layout params that createEditTextDiscount set, so those params must be
        // LinearLayout.LayoutParams for this cast to hold.
        LinearLayout.LayoutParams textParam = (LinearLayout.LayoutParams) title.getLayoutParams();
        textParam.setMargins(0, 0, 0, 0);
        lnrTxtLayout.addView(title);
        mCommonUtils.setDigitFilter(title, 7, 2, false);
        title.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour)));
        allPrices.put("LABOUR_WD", wdLabourPrice);
        title.setText(wdLabourPrice);
        title.setTag(position + ":" + 0 + ":" + TAG);
        title.addTextChangedListener(new CustomTextWatcher(title));
        title.setCompoundDrawables(null, null, null, null);
        return lnrTxtLayout;
    }

    /**
     * Builds a read-only ZA row showing wdLabourTotal, with "" shown as 0; its icon uses the plain
     * currency name without a suffix. Any exception is logged and the layout is returned as built
     * so far.
     */
    private LinearLayout addLabourWiringDeviceField() {
        LinearLayout lnrTxtLayout = new LinearLayout(mContext);
        try {
            LinearLayout.LayoutParams lnrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lnrTxtLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.childTopView_padding_left), 0, 65, 0);

            lnrTxtLayout.setLayoutParams(lnrParams);
            lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);

            lnrTxtLayout.addView(CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour), 1.0f, Gravity.START));

            TextView title = CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour), Gravity.END);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
            title.setText(CommonUtil.numberFormat("".equals(wdLabourTotal) ? "0" : wdLabourTotal));
            int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName(), DRAWABLE, mContext.getPackageName());
            if(drawableID != 0) {
                CommonUtil.getInstance().showCurrencyMessage(mContext, title, mCountry.getIsCurrencyLeft(), drawableID);
            }

            lnrTxtLayout.addView(title);
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        return lnrTxtLayout;
    }

    /**
     * The delete view's tag "g:c:section" names the row. Row c is removed only when c is above 0,
     * or above 15 in BR, where the first sixteen rows are fixed. Example: "2:3:MISC" drops MISC
     * row 3 and lowers group 2's count by one before redrawing. It always returns true.
     */
    private boolean swipeDeleteOnTouch(View v, TableLayout tbLayout, TableRow trLayout) {
        String[] mStringArr = v.getTag().toString().split(":");

        boolean flag = true;
        int cnt = Integer.parseInt(mStringArr[1]);
        if (cnt > (mPrefCountry.equalsIgnoreCase("BR") ? 15 : 0) && trLayout != null) {
            tbLayout.removeView(trLayout);
            if (mStringArr[2].contains("MISC")) {
                mMiscListItems.remove(cnt);
            } else {
                mLabourListItems.remove(cnt);
            }
            int prev = childrenCount.get(Integer.parseInt(mStringArr[0]));
            childrenCount.put(Integer.parseInt(mStringArr[0]), prev - 1);
            lastSwipeLayout = null;
            notifyDataSetChanged();
        }
        return flag;
    }

    /**
     * Sums column 1 of labour rows or column 2 of misc rows, skipping blank cells. When
     * isMultipleLabour is "FALSE", the labour list is ignored and the group labour is returned in
     * its place; a blank mGroupLabour is rewritten to "0" as a side effect.
     */
    private double calculateTotalLabourMiscPrice(ArrayList<String[]> list, boolean isLabour) {
        double miscPrice = 0;

        // Labour amounts sit in column 1 and MISC amounts in column 2; for example rows {"a","10"}
        // and {"b",""} sum to 10.
        int valIndx = isLabour ? 1 : 2;
        if (isLabour && isMultipleLabour.equals(FALSE)) {
            mGroupLabour = mGroupLabour != null && !"".equals(mGroupLabour) ? mGroupLabour : "0";
            miscPrice = Double.parseDouble(mGroupLabour);
        } else {
            for (int j = 0; j < list.size(); j++) {
                String[] mItems = list.get(j);
                if (mItems[valIndx] != null && !"".equalsIgnoreCase(mItems[valIndx].trim())) {
                    miscPrice += Double.parseDouble(mItems[valIndx]);
                }
            }
        }
        return miscPrice;
    }

    /**
     * Divides pixels by the density scale; 30 pixels at scale 2.0 gives 15.
     */
    private static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group position needs an entry, since a missing key unboxes null.
        return childrenCount.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Uses the group position as a list index, not as a display order.
        return proposalListDisplay.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * For each row whose order matches the group, builds a horizontal row with the title, omitted
     * for TP. A text group then gets its amount: DB, WD and AM discounted, LB and MISC summed. An
     * edit group gets a field that is wired up only for LB. The group view is tagged with the
     * group id and stored in hashGroup. Returns the index of the last matching row, which
     * createGroupSubtitleView needs.
     */
    @SuppressLint({"ClickableViewAccessibility", "InflateParams", "SetTextI18n"})
    private int createGroupTitleView(int groupPosition) {
        int j = 0;
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition) {

                LinearLayout lnrTxtLayout = new LinearLayout(mContext);
                lnrTxtLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);

                if (!proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("TP")) {
                    TextView txtTitle = CommercialUtils.getInstance().createTextView(mContext, proposalListDisplay.get(i).getTitle(), 1.0f, Gravity.START);

                    lnrTxtLayout.addView(txtTitle);
                    int padding = (int) mContext.getResources().getDimension(R.dimen.group_title_padding);
                    holderGroup.groupView[groupPosition].setPadding(0, padding, 0, padding);
                }
                TextView txtAmount = null;
                int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(textView)) {
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                        // Besides returning the discount, this fills allDiscountPrices DB; an
                        // existing DB amount in allPrices, which edits keep current, is preferred
                        // over recomputing.
                        String dbPrice = getDiscountPrice("DISC_DB");
                        String dbAmount = allPrices.get("DB");
                        if (dbAmount == null) {
                            dbAmount = String.valueOf(priceWithDiscount(dbPrice, mDBTotalPrice, "DB"));
                        }
                        txtAmount = CommercialUtils.getInstance().createTextView(mContext, mCommonUtils.formatPriceWithoutSymbol(Double.parseDouble(dbAmount)), 0.0f, Gravity.END);
                        txtAmount.setTag(groupPosition + ":" + 0 + ":DB");
                        // From here allPrices DB holds the formatted text now shown.
                        allPrices.put("DB", txtAmount.getText().toString());

                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }

                    } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("WD")) {
                        String wdPrice = getDiscountPrice("DISC_WD");
                        String wdAmount = allPrices.get("WD");
                        if (wdAmount == null) {
                            wdAmount = String.valueOf(priceWithDiscount(wdPrice, mWDTotalPrice, "WD"));
                        }
                        txtAmount = CommercialUtils.getInstance().createTextView(mContext, mCommonUtils.formatPriceWithoutSymbol(Double.parseDouble(wdAmount)), 0.0f, Gravity.END);
                        txtAmount.setTypeface(txtAmount.getTypeface(), Typeface.BOLD);
                        txtAmount.setTag(groupPosition + ":" + 0 + ":WD");
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }
                        allPrices.put("WD", txtAmount.getText().toString());

                    } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("AM")) {
                        String amDiscount = getDiscountPrice("DISC_AM");
                        // AM is always recomputed from the undiscounted material sum and has no
                        // labour added.
                        String amtotalPrice = priceWithDiscount(amDiscount, mMaterialsPrice, "AM") + "";
                        txtAmount = CommercialUtils.getInstance().createTextView(mContext, mCommonUtils.formatPriceWithoutSymbol(Double.parseDouble(amtotalPrice)), 0.0f, Gravity.END);
                        txtAmount.setTag(groupPosition + ":" + 0 + ":AM");
                        allPrices.put("AM", txtAmount.getText().toString());
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }

                    } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("LB")) {

                        txtAmount = CommercialUtils.getInstance().createTextView(mContext, mCommonUtils.formatPriceWithoutSymbol(calculateTotalLabourMiscPrice(mLabourListItems, true)), 0.0f, Gravity.END);
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }
                        txtAmount.setTag(proposalListDisplay.get(i).getGroupItemId());
                    } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("MISC")) {

                        txtAmount = CommercialUtils.getInstance().createTextView(mContext, mCommonUtils.formatPriceWithoutSymbol(calculateTotalLabourMiscPrice(mMiscListItems, false)), 0.0f, Gravity.END);
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }
                        txtAmount.setTag(proposalListDisplay.get(i).getGroupItemId());
                    }

                    if (txtAmount != null) {
                        txtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                      // BR shows no group amounts.
                      if (!mPrefCountry.equalsIgnoreCase("BR"))  lnrTxtLayout.addView(txtAmount);
                    }

                } else if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(editText)) {

                    final EditText editField = CommercialUtils.getInstance().createEditText(mContext, screenWidth);
                    editField.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("LB")) {
                        if (!"".equals(mGroupLabour))
                            editField.setText(String.valueOf(Integer.parseInt(mGroupLabour)));
                        editField.setTag(groupPosition + ":" + 0 + ":" + GROUP + proposalListDisplay.get(i).getGroupItemId());
                        editField.addTextChangedListener(new CustomTextWatcher(editField));
                        editField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editField.setHint(CommercialUtils.getInstance().getSpannableHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_amount)));
                        if (mPrefCountry.equalsIgnoreCase("BR")) {
                            lnrTxtLayout.addView(editField);
                        }
                    }
                    // Outside BR the field is added for every edit group, but only LB gets a tag
                    // and a watcher; in BR only the LB field is added.
                    if(!mPrefCountry.equalsIgnoreCase("BR")) {
                        lnrTxtLayout.addView(editField);
                    }
                }

                holderGroup.groupView[groupPosition].setTag(proposalListDisplay.get(i).getGroupItemId());
                holderGroup.groupView[groupPosition].addView(lnrTxtLayout);
                // Registering the group here lets the refresh methods find it by its tag.
                hashGroup.put(groupPosition, holderGroup.groupView[groupPosition]);

                // j ends at the last matching row, and that row's id decides which subtitle rows
                // follow.
                j = i;
            }
        }
        return j;
    }
    /**
     * Builds the grand total row in blue with the "<currency>_blue" icon; the TAG ending in HEADER
     * lets updateTotalPriceRowData refresh the amount.
     */
    private LinearLayout totalPriceHeaderView(String totalLabel, String totalPriceValue, String TAG) {
        int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + BLUE, DRAWABLE, mContext.getPackageName());
        LinearLayout totalPriceLayout = new LinearLayout(mContext);
        totalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView totalText = CommercialUtils.getInstance().createTextView(mContext, totalLabel, 1.0f, Gravity.START);
        totalText.setTextColor(mContext.getResources().getColor(R.color.eq_msa_blue));
        totalText.setTextSize(16);
        mCommonUtils.setTypefaceViewBold(totalText, mContext);
        totalPriceLayout.addView(totalText);

        TextView totalPrice = CommercialUtils.getInstance().createTextView(mContext, totalPriceValue, 0.0f, Gravity.END);
        totalPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mCommonUtils.setTypefaceViewBold(totalPrice, mContext);
        totalPrice.setTextColor(mContext.getResources().getColor(R.color.eq_msa_blue));
        totalPrice.setTextSize(16);
        totalPrice.setTag(TAG);
        if(drawableID != 0) {
            CommonUtil.getInstance().showCurrencyMessage(mContext, totalPrice, mCountry.getIsCurrencyLeft(), drawableID);
        }

        totalPriceLayout.addView(totalPrice);

        totalPriceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Side padding is the right padding dimension plus 30 pixels.
        int paddingVal = ((int) mContext.getResources().getDimension(R.dimen.childTopView_padding_right)) + 30;
        totalPriceLayout.setPadding(paddingVal, 10, paddingVal, 10);
        totalPriceLayout.setGravity(Gravity.CENTER_VERTICAL);
        return totalPriceLayout;

    }

    /**
     * Adds a row for each display row whose parentSubtitleOf equals the group's id. Titles are
     * bold and narrower for VAT_TP, and are omitted for radio rows and for UF_TP in ZA. Text rows
     * add an amount: PEV_TP the price before VAT, UF_TP the first MISC amount or "0.00". Edit rows
     * add the DISC_TP field, or the VAT_TP field that opens the dialog along with its amount.
     * Radio rows with id BR add the range buttons. The TP rows are refreshed at the end.
     */
    private void createGroupSubtitleView(int topIndex, int groupPosition) {
        for (int i = 0; i < proposalListDisplay.size(); i++) {
            if (proposalListDisplay.get(i).getParentSubtitleOf() != null
                    && proposalListDisplay.get(i).getParentSubtitleOf().trim().length() > 0 &&
                    proposalListDisplay.get(topIndex).getGroupItemId().equalsIgnoreCase(proposalListDisplay.get(i).getParentSubtitleOf())) {

                LinearLayout lnrTxtLayout = new LinearLayout(mContext);
                lnrTxtLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                lnrTxtLayout.setLayoutParams(params);
                if (!proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(radioButton) &&
                        !(proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("UF_TP") &&
                                mPrefCountry.equals("ZA"))) {
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("VAT_TP")) {

                        SchneiderTextView txtTitle = CommercialUtils.getInstance().createTextView(mContext, proposalListDisplay.get(i).getTitle(), 0.2f, Gravity.START);
                        txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
                        lnrTxtLayout.addView(txtTitle);
                    } else {
                        SchneiderTextView txtTitle = CommercialUtils.getInstance().createTextView(mContext, proposalListDisplay.get(i).getTitle(), 1.0f, Gravity.START);
                        txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
                        lnrTxtLayout.addView(txtTitle);
                    }
                }
                if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(textView)) {
                    SchneiderTextView txtAmount = CommercialUtils.getInstance().createTextView(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_amount), 0.0f, Gravity.END);
                    txtAmount.setTypeface(txtAmount.getTypeface(), Typeface.BOLD);

                    txtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                    // The UF_TP amount is left out in ZA, matching the missing title.
                    if (!proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("UF_TP") || !mPrefCountry.equals("ZA"))
                        lnrTxtLayout.addView(txtAmount);
                    int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("PEV_TP")) {
                        // Set from the unformatted pre-VAT text; updateTotalPriceRowData later
                        // writes the formatted value.
                        txtAmount.setText(priceExcludingVat());
                        txtAmount.setTag(groupPosition + ":" + 0 + ":PEV_TP");
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }
                    }

                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("UF_TP")) {
                        try {
                            // An empty MISC list throws here; the exception is logged and the
                            // default amount label stays.
                            String[] mItems = mMiscListItems.get(0);
                            if (mItems[2] != null && !"".equals(mItems[2])) {
                                txtAmount.setText(mItems[2]);
                            } else {
                                txtAmount.setText("0.00");
                            }

                            txtAmount.setTag(groupPosition + ":" + 0 + ":UF_TP");
                            if(drawableID != 0) {
                                CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                            }

                        } catch (Exception e) {
                            LogUtil.e("ERROR", Log.getStackTraceString(e));
                        }

                    }
                } else if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(editText)) {
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DISC_TP")) {
                        EditText title = CommercialUtils.getInstance().createEditTextDiscount(mContext, screenWidth);
                        title.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                        title.setTag(groupPosition + ":" + 0 + ":DISC_TP");
                        // Fills allDiscountPrices DISC_TP so the next line can show it.
                        getDiscountPrice("DISC_TP");
                        title.setText(allDiscountPrices.get("DISC_TP"));
                        title.addTextChangedListener(new CustomTextWatcher(title));
                        lnrTxtLayout.addView(title);
                    }
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("VAT_TP")) {
                        final EditText editField = CommercialUtils.getInstance().createEditTextDiscount(mContext, screenWidth);
                        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        textParam.setMargins(0, CommonUtil.getInstance().pxToDp(20, mContext), 20, 0);
                        editField.setLayoutParams(textParam);
                        editField.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                        editField.setTag(groupPosition + ":" + 0 + ":VAT_TP");
                        getDiscountPrice("VAT_TP");
                        editField.setText(allDiscountPrices.get("VAT_TP"));
                        editField.addTextChangedListener(new CustomTextWatcher(editField));
                        // Not focusable, so tapping opens the VAT dialog instead of the keyboard.
                        editField.setFocusable(false);


                        editField.setOnClickListener((new View.OnClickListener() {
                            public void onClick(View v) {
                                createVatDialog(editField);
                            }
                        }));
                        lnrTxtLayout.addView(editField);
                    }

                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("VAT_TP")) {
                        String vatPrice = calculateVAT();
                        SchneiderTextView txtAmount = CommercialUtils.getInstance().createTextView(mContext, vatPrice, 0.0f, Gravity.END);
                        txtAmount.setTypeface(txtAmount.getTypeface(), Typeface.BOLD);
                        int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                        if(drawableID != 0) {
                            CommonUtil.getInstance().showCurrencyMessage(mContext, txtAmount, mCountry.getIsCurrencyLeft(), drawableID);
                        }
                        txtAmount.setTag(groupPosition + ":" + 0 + PERCENTAGE);
                        txtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));
                        LinearLayout linearView = new LinearLayout(mContext);
                        // Weight 1 lets the wrapper take the remaining width, pushing the VAT
                        // amount to the end.
                        LinearLayout.LayoutParams layparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                        layparams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

                        linearView.setLayoutParams(layparams);
                        linearView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        linearView.addView(txtAmount);
                        lnrTxtLayout.addView(linearView);
                    }
                } else if (proposalListDisplay.get(i).getDisplayType().equalsIgnoreCase(radioButton)) {
                    if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("BR")) {
                        RadioGroup rg = createRadioButton(rangeDisplayData);
                        lnrTxtLayout.addView(rg);
                    }
                }
                holderGroup.groupView[groupPosition].addView(lnrTxtLayout);
            }
        }
        // The header row is added later, in indicatorsVisibility, so the header amount is only
        // refreshed on a later pass.
        updateTotalPriceRowData("TP", mMiscListItems);
    }


    /**
     * Removes the percentage from the amount, then adds labour for DB or WD; a null or blank
     * percentage or amount counts as 0. Example: 2000 at 10 percent with DB labour 150 gives 1800
     * + 150 = 1950, so labour is never discounted.
     */
    private double priceWithDiscount(String percentage, String prevAmount, String val) {
        double disc = (percentage == null || "".equalsIgnoreCase(percentage.trim())) ? 0 : Double.parseDouble(percentage);
        double actualPrice = (prevAmount == null || "".equalsIgnoreCase(prevAmount.trim())) ? 0 : Double.parseDouble(prevAmount);
        double returnVal = actualPrice - (disc / 100) * actualPrice;
        if (val.equals("DB")) {
            returnVal += ("".equals(distributionLabourPrice)) ? 0 : Double.parseDouble(distributionLabourPrice);
        } else if (val.equals("WD")) {
            returnVal += ("".equals(wdLabourPrice)) ? 0 : Double.parseDouble(wdLabourPrice);
        }
        return returnVal;
    }

    /**
     * Sets arrow and edit icon visibility by group id and pushes the grand total to intSetText on
     * every call. TP hides both icons and appends the total header, 50 dp high. DB, WD, AM, MISC,
     * LB and Notes each follow their own country rules.
     */
    private void indicatorsVisibility(int groupPosition) {

        for (int i = 0; i < proposalListDisplay.size(); i++) {

            if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition) {
                String priceString = calculateTotalPrice();
                intSetText.setTextListener(priceString);
                if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("TP")) {
                    holderGroup.grpIndicator[groupPosition].setVisibility(View.GONE);
                    holderGroup.editBoard[groupPosition].setVisibility(View.GONE);
                    LinearLayout.LayoutParams tpViewGrpParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mCommonUtils.dpToPx(50, mContext));
                    String tag = groupPosition + ":" + 0 + ":" + HEADER;
                    // 30 pixels divided by the density scale becomes the header's top margin.
                    tpViewGrpParams.topMargin = (int) (dpFromPx(mContext, 30));

                    holderGroup.groupView[groupPosition].addView(totalPriceHeaderView(proposalListDisplay.get(i).getTitle(), priceString, tag), tpViewGrpParams);
                    int paddingLen = (int) mContext.getResources().getDimension(R.dimen.childTopView_padding_right);
                    // Stops before the last child, so every row except the header just added gets
                    // the wider side padding.
                    for (int j = 0; j < holderGroup.groupView[groupPosition].getChildCount() - 1; j++) {
                        holderGroup.groupView[groupPosition].getChildAt(j).setPadding(paddingLen + 30, 0, paddingLen + 30, 0);
                    }
                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                    if (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("RU")) || (mPrefCountry.equalsIgnoreCase("FR"))) {
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.INVISIBLE);
                    } else {
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    }
                    holderGroup.editBoard[groupPosition].setVisibility(View.VISIBLE);

                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("WD")) {
                    holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    holderGroup.editBoard[groupPosition].setVisibility(View.INVISIBLE);
                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("AM")) {
                    // The AM arrow is visible only for GB.
                    if(mPrefCountry.equalsIgnoreCase("GB")) {
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    }else{
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.INVISIBLE);
                    }
                    holderGroup.editBoard[groupPosition].setVisibility(View.VISIBLE);
                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("MISC")) {
                    holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    holderGroup.editBoard[groupPosition].setVisibility(View.INVISIBLE);
                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("LB")) {
                    if (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("RU"))) {
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.INVISIBLE);
                    } else {
                        holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    }
                    holderGroup.editBoard[groupPosition].setVisibility(View.INVISIBLE);
                } else if (proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("Notes")) {

                    holderGroup.grpIndicator[groupPosition].setVisibility(View.VISIBLE);
                    holderGroup.editBoard[groupPosition].setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Reuses the holder when a view is passed in, but rebuilds its arrays and clears the group
     * view each time. The title row must be built before the subtitles, which need the row index
     * it returns, and before indicatorsVisibility. Then the arrow, edit icon and title taps are
     * wired.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        if (convertView == null) {
            holderGroup = new ViewHolderGroup();
            convertView = mInflater.inflate(R.layout.group_item_generic, null);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }
        holderGroup.groupView = new LinearLayout[getGroupCount()];
        holderGroup.groupMainView = new LinearLayout[getGroupCount()];
        holderGroup.grpIndicator = new ImageView[getGroupCount()];
        holderGroup.grpIndicatorLayout = new LinearLayout[getGroupCount()];
        holderGroup.editBoard = new ImageView[getGroupCount()];
        holderGroup.groupMainView[groupPosition] = convertView.findViewById(R.id.group_mainlayout);
        holderGroup.groupView[groupPosition] = convertView.findViewById(R.id.groupview);
        holderGroup.grpIndicator[groupPosition] = convertView.findViewById(R.id.explist_indicator);
        holderGroup.grpIndicatorLayout[groupPosition] = convertView.findViewById(R.id.explist_indicator_layout);
        holderGroup.editBoard[groupPosition] = convertView.findViewById(R.id.editBoard);
        // A reused view still holds the rows of its last group, so they are removed before
        // rebuilding.
        holderGroup.groupView[groupPosition].removeAllViews();
        int index = createGroupTitleView(groupPosition);
        createGroupSubtitleView(index, groupPosition);

        indicatorsVisibility(groupPosition);

        if (isExpanded)
            holderGroup.grpIndicator[groupPosition].setImageResource(R.drawable.up_collapse);
        else
            holderGroup.grpIndicator[groupPosition].setImageResource(R.drawable.bottom_expand);

        // The first row of the group view is the title row built by createGroupTitleView.
        LinearLayout lnrTxtLayout = (LinearLayout) holderGroup.groupView[groupPosition].getChildAt(0);
        holderGroup.editBoard[groupPosition].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The WD group is expected at position 2 when both DB and WD exist and at 1
                // otherwise; in FR and GB the edit icon there opens the materials screen.
                int wiringDeviceIndx = isDistributionBoard && isWiringDevice ? 2 : 1;

                if (groupPosition == wiringDeviceIndx && (mPrefCountry.equals("FR") || mPrefCountry.equals("GB"))) {
                    startOtherMaterials();
                } else {
                    openDBBoardDetails(groupPosition);
                }

            }
        });
        holderGroup.grpIndicatorLayout[groupPosition].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int wiringDeviceIndx = isDistributionBoard && isWiringDevice ? 2 : 1;
                // In FR, taps on the WD position and on position 0 when DB exists do nothing; with
                // no DB, -1 matches no position.
                if (mPrefCountry.equals("FR") && (groupPosition == wiringDeviceIndx || groupPosition == (isDistributionBoard ? 0 : -1))) {
                   return;
                }
                if (isExpanded) {
                    mExpListView.collapseGroup(groupPosition);
                }
                else {
                    // Expanding the last group stacks the list from the bottom and always scrolls,
                    // so its children come into view; other groups turn that off.
                    if(groupPosition == getGroupCount()-1) {
                        mExpListView.expandGroup(groupPosition);
                        mExpListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        mExpListView.setStackFromBottom(true);
                    }else{
                        mExpListView.expandGroup(groupPosition);
                        mExpListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        mExpListView.setStackFromBottom(false);
                    }
                }
            }
        });
        // A TextView at index 1 means the title row has an amount, which gets its own tap
        // handling.
        if (lnrTxtLayout.getChildAt(1) instanceof TextView) {
            TextView txtTitle = (TextView) lnrTxtLayout.getChildAt(1);
            CommonUtil.getInstance().setTypefaceViewBold(txtTitle, mContext);
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded) {
                        // openDBBoardDetails returns false when it opened a screen, so the group
                        // collapses only when nothing was opened.
                        if (openDBBoardDetails(groupPosition))
                            mExpListView.collapseGroup(groupPosition);

                    } else {
                        int wiringDeviceIndx = isDistributionBoard && isWiringDevice ? 2 : 1;
                        if (isDistributionBoard && groupPosition == 0 && (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("FR")))) {
                            openDBBoardDetails(groupPosition);
                        } else if (groupPosition == wiringDeviceIndx && (mPrefCountry.equals("FR") || mPrefCountry.equals("GB"))) {

                            if (mPrefCountry.equals("GB") && !mExpListView.isGroupExpanded(groupPosition))
                                mExpListView.expandGroup(groupPosition);
                            else
                                startOtherMaterials();

                        } else if(childrenCount.get(groupPosition) > 0) {
                            mExpListView.expandGroup(groupPosition);
                            if(groupPosition == getGroupCount() - 1) {
                                mExpListView.smoothScrollToPosition(groupPosition);
                            }
                        }
                    }

                }
            });
        }
        // The first view of the title row is the title, which toggles the group the same way.
        if (lnrTxtLayout.getChildAt(0) instanceof TextView) {
            TextView title = (TextView) lnrTxtLayout.getChildAt(0);
            CommonUtil.getInstance().setTypefaceViewBold(title, mContext);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded) {
                        mExpListView.collapseGroup(groupPosition);
                    } else {
                        int wiringDeviceIndx = isDistributionBoard && isWiringDevice ? 2 : 1;

                        if (isDistributionBoard && groupPosition == 0 && (mPrefCountry.equalsIgnoreCase("BR") || (mPrefCountry.equalsIgnoreCase("FR")))) {
                            openDBBoardDetails(groupPosition);
                        } else if (groupPosition == wiringDeviceIndx && (mPrefCountry.equals("FR") || mPrefCountry.equals("GB"))) {

                            if (mPrefCountry.equals("GB") && !mExpListView.isGroupExpanded(groupPosition))
                                mExpListView.expandGroup(groupPosition);
                            else
                                startOtherMaterials();

                        } else if(childrenCount.get(groupPosition) > 0) {
                            if (groupPosition == getGroupCount() - 1) {
                                mExpListView.expandGroup(groupPosition);
                                mExpListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                mExpListView.setStackFromBottom(true);
                            }else if(groupPosition != getGroupCount() - 1) {
                                mExpListView.expandGroup(groupPosition);
                                mExpListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                                mExpListView.setStackFromBottom(false);
                            }
                        }

                    }

                }
            });
        }
        // An empty listener makes the main layout consume taps that reach it, so they do nothing.
        holderGroup.groupMainView[groupPosition].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * For the DB group, opens the per-board screen with the board overview list and the
     * undiscounted board total and returns false. For the AM group it opens the materials screen
     * and returns false. Any other group returns true.
     */
    private boolean openDBBoardDetails(int groupPosition) {
        boolean flag = true;
        for (int i = 0; i < proposalListDisplay.size(); i++) {

            if (proposalListDisplay.get(i).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(i).getGroupItemId().equalsIgnoreCase("DB")) {
                flag = false;
                mCommonUtils.showProgressDialog(mContext,"",LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_msg_loading));
                Intent intent = new Intent(mContext, PerBoardBomActivity.class);
                intent.putExtra(WD_DATA, "");
                intent.putExtra(DB_DATA, distributionBoardOverviewList);
                intent.putExtra(ROOM_DATA, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_dis_board));
                intent.putExtra(TOTAL_DATA, mDBTotalPrice);
                intent.putExtra(PROJECT_ID, mProjectId);
                intent.putExtra(COUNTRY, mCountry);
                mContext.startActivity(intent);
                break;
            }
        }
        for (int j = 0; j < proposalListDisplay.size(); j++) {
            if (proposalListDisplay.get(j).getDisplayOrder() - 1 == groupPosition && proposalListDisplay.get(j).getGroupItemId().equalsIgnoreCase("AM")) {
                startOtherMaterials();
                return false;
            }
        }
        return flag;
    }

    /**
     * The host starts the intent through the callback; the cast needs mMaterialList to be an
     * ArrayList of Parcelable items.
     */
    private void startOtherMaterials() {
        Intent i = new Intent(mContext, AddMaterialActivity.class);
        i.putExtra(PROJECT_ID, mProjectId);
        i.putParcelableArrayListExtra(ITEM_LIST, (ArrayList<? extends Parcelable>) mMaterialList);
        callback.startOtherMaterials(i);
    }


    /**
     * Ids are the positions themselves.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Adds one button per range entry, with any "@" removed from its label and the index as both
     * tag and id. When mCrc is above 17 the first two buttons are disabled and the third is
     * checked, which needs at least three entries. Otherwise the project's saved range is checked.
     */
    private RadioGroup createRadioButton(String[] range) {

        RadioGroup rg = new RadioGroup(mContext);
        rg.setOrientation(RadioGroup.VERTICAL);
        RadioGroup.LayoutParams rprams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        rprams.setMargins(0, 20, 0, 0);
        rg.setLayoutParams(rprams);
        for (int i = 0; i < range.length; i++) {

            RadioButton r = new RadioButton(mContext);
            r.setText(range[i].replace("@", ""));
            mCommonUtils.setTypefaceView(r, mContext);
            r.setTextColor(ContextCompat.getColor(mContext, R.color.eq_grey_text_title));

            r.setSingleLine(false);
            int paddingLeft = (int) mContext.getResources().getDimension(R.dimen.radio_button_padding);
            r.setPadding(paddingLeft, 0, 25, 0);
            r.setTextSize(15);
            r.setEllipsize(TextUtils.TruncateAt.END);

            RadioGroup.LayoutParams radioButttonparam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButttonparam.setMargins(0, 10, 0, 0);
            r.setTag(i);
            r.setId(i);
            r.setLayoutParams(radioButttonparam);
            r.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.eq_msa_blue)));
            r.setHighlightColor(mContext.getResources().getColor(R.color.eq_msa_blue_dark));
            // An entry containing "@" is shown without it and disabled; for example "@x" becomes a
            // disabled "x".
            if (range[i].contains("@")) {
                r.setEnabled(false);
            }
            rg.addView(r);
        }

        if (mCrc > 17) {
            ((RadioButton) rg.getChildAt(0)).setEnabled(false);
            ((RadioButton) rg.getChildAt(0)).setTextColor(mContext.getResources().getColor(R.color.eq_grey_text_title));
            ((RadioButton) rg.getChildAt(1)).setEnabled(false);
            ((RadioButton) rg.getChildAt(1)).setTextColor(mContext.getResources().getColor(R.color.eq_grey_text_title));
            ((RadioButton) rg.getChildAt(2)).setChecked(true);
        } else
            ((RadioButton) rg.getChildAt(getSelectedRangePosition())).setChecked(true);
        // The listener is attached after the default button is checked, so only a later choice
        // runs saveRangeLevelToProject.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id of each RadioButton is its index in rangeDisplayId
                String rangeId = rangeDisplayId[group.getCheckedRadioButtonId()];
                saveRangeLevelToProject(rangeId);

            }
        });
        return rg;
    }

    /**
     * Drops the first three characters of the project range level, the RL: prefix, and returns the
     * last id that contains the rest, or 0 when none does. Example: "RL:7" matches any id
     * containing "7", and the last one wins.
     */
    private int getSelectedRangePosition() {
        int selected = 0;
        for (int i = 0; i < rangeDisplayId.length; i++) {
            if (rangeDisplayId[i].contains(projectList.getRangeLevel().substring(3, projectList.getRangeLevel().length())))
                selected = i;
        }
        return selected;
    }

    /**
     * Stores the choice as "RL:" plus the id, reloads the board total through the callback and
     * reprices DB with the current discount. Example: a total of 200 with DB discount 10 gives 200
     * * 90 / 100 = 180, and the board labour is then added.
     */
    private void saveRangeLevelToProject(String rangeId) {
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("range_level", RL + rangeId);
        dbHelper.updateValues(hm, "projects", "project_id", mProjectId, mProjectId);
        projectList.setRangeLevel(RL + rangeId);
        DistributionBoardPriceModel priceModel = callback.getDistributionPrice(projectList,wdRoomList);
        // The new board total replaces the old one before DB is repriced.
        mDBTotalPrice = CommonUtil.numberFormat((priceModel.getBoardTotal()));

        if (allDiscountPrices.containsKey("DB") && !"".equals(allDiscountPrices.get("DB"))) {
            double price = priceWithDiscount(allDiscountPrices.get("DB"), mDBTotalPrice, "DB");
            allPrices.put("DB", String.valueOf(price));
        } else {
            allPrices.put("DB", String.valueOf(priceWithDiscount(null, mDBTotalPrice, "DB")));
        }
        // openDBBoardDetails sends this list, so the board screen shows the boards for the new
        // range.
        distributionBoardOverviewList = priceModel.getDistributionBoardOverviewList();
        String priceString = calculateTotalPrice();
        intSetText.setTextListener(priceString);
        notifyDataSetChanged();
    }

    /**
     * Replaces the materials, recomputes the AM amount and redraws the list.
     */
    public void setMaterialList(List<Material> mMaterialList) {
        this.mMaterialList = mMaterialList;
        calculateMaterialPrice();
        notifyDataSetChanged();
    }

    /**
     * Stores the undiscounted material sum under AM; createGroupTitleView applies the AM discount
     * when the group is drawn.
     */
    private void setMaterialsPrice(String mPrice) {
        mMaterialsPrice = mPrice;
        allPrices.put("AM", String.valueOf(mMaterialsPrice));
        calculateTotalPrice();
    }

    /**
     * Sums price times quantity, with a null list giving 0; for example 12.5 × 4 + 3 × 10 = 80.
     */
    private void calculateMaterialPrice() {
        double materialPrice = 0;

        if (mMaterialList != null) {
            for (Material material : mMaterialList) {
                materialPrice += material.getPrice() * material.getMaterialQuantity();
            }
        }

        setMaterialsPrice(String.valueOf(materialPrice));
    }

    /**
     * Watches one field whose tag is "group:child:id". The id chooses the branch, the child part
     * indexes the LB or MISC list, and the field's view id picks the column. Every edit ends by
     * refreshing the TP rows and pushing the grand total.
     */
    private class CustomTextWatcher implements TextWatcher {
        private String beforeText = "";
        private final EditText editField;

        CustomTextWatcher(EditText editField) {
            this.editField = editField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Kept so restoreBeforeText can undo a value above 100.
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Drop a leading zero unless it starts a decimal value
            if (text.length() > 1 && text.startsWith("0") && !text.startsWith("0.")) {
                // Setting the text runs this watcher again; that inner run handles the shortened
                // text before this one continues.
                editField.setText(text.substring(1, text.length()));
                text = editField.getText().toString();
                editField.setSelection(editField.getText().length());
            }
            String[] tagArr = editField.getTag().toString().split(":");
            int position = Integer.parseInt(tagArr[1]);
            String id = tagArr[2];
            String value = "0.0";
            // A lone ".", "0." or ".0" counts as 0.0 for the math.
            if (!"".equals(text) && (".".equals(text) || "0.".equals(text) || ".0".equals(text))) {
                text = "0.0";
            }
            // Group labour shows the currency icon only while the field has text and the icon
            // exists.
            if (id.equalsIgnoreCase(GROUP + "LB")) {
                int drawableID = mContext.getResources().getIdentifier(mCountry.getCurrencyName() + "_black", DRAWABLE, mContext.getPackageName());
                if (drawableID != 0 && text.length() > 0) {
                    CommonUtil.getInstance().showCurrencyMessage(mContext, editField, mCountry.getIsCurrencyLeft(), drawableID);
                } else {
                    editField.setCompoundDrawables(null, null, null, null);
                }
                mGroupLabour = text;
            } else if (id.equalsIgnoreCase("Notes")) {
                mNotes = text;
            } else if (id.equalsIgnoreCase("LB")) {
                // The field's view id is the column, so an LB amount goes to index 1 of row
                // "position".
                mLabourListItems.get(position)[editField.getId()] = text;
                updateMiscLabourPrice("LB", mLabourListItems);
            } else if (id.equalsIgnoreCase("MISC")) {
                mMiscListItems.get(position)[editField.getId()] = text;
                updateMiscLabourPrice("MISC", mMiscListItems);
            } else if (id.equalsIgnoreCase("DB") || id.equalsIgnoreCase("WD")) {
                // For DB or WD, an empty field stores "" and reprices with no discount. A value up
                // to 100 reprices and stores the value. A larger value restores the previous text,
                // which runs the watcher again with the old value; for example typing "120" after
                // "12" reverts to "12".
                String totalPrice = id.equalsIgnoreCase("DB") ? mDBTotalPrice : mWDTotalPrice;
                if ("".equals(text)) {
                    updatePriceWithDiscount(id, text, totalPrice);
                } else {
                    if (!".".equals(text) && !"0.".equals(text) && !".0".equals(text)) {
                        value = text;
                    }
                    if (Double.parseDouble(value) <= 100.0) {
                        updatePriceWithDiscount(id, value, totalPrice);
                    } else {
                        restoreBeforeText();
                    }
                    text = value;
                }
            } else if (id.equalsIgnoreCase("AM")) {
                // An empty AM discount is stored and applied as "0".
                if ("".equals(text)) {
                    text = "0";
                    updatePriceWithDiscount(id, text, mMaterialsPrice);
                } else {
                    if (!".".equals(text) && !"0.".equals(text) && !".0".equals(text)) {
                        value = text;
                    }
                    if (Double.parseDouble(value) <= 100.0) {
                        updatePriceWithDiscount(id, value, mMaterialsPrice);
                    } else {
                        restoreBeforeText();
                    }
                    text = value;
                }
            } else if (id.equalsIgnoreCase("DISC_TP") || id.equalsIgnoreCase("VAT_TP")) {
                // DISC_TP and VAT_TP only store the percentage; the shared refresh at the end
                // recomputes the totals.
                if (!"".equals(text)) {
                    if (!".".equals(text) && !"0.".equals(text) && !".0".equals(text)) {
                        value = text;
                    }
                    if (Double.parseDouble(value) <= 100.0) {
                        allDiscountPrices.put(id, value);
                    } else {
                        restoreBeforeText();
                    }
                } else {
                    allDiscountPrices.put(id, text);
                }
            } else if (id.equalsIgnoreCase("LABOUR_DB") || id.equalsIgnoreCase("LABOUR_WD")) {
                setLabourPrice(s, editField, id);
            }
            // Percentage fields show the percent icon only while they have text.
            if (id.equalsIgnoreCase("DB") || id.equalsIgnoreCase("WD") || id.equalsIgnoreCase("DISC_TP")
                    || id.equalsIgnoreCase("VAT_TP") || id.equalsIgnoreCase("AM")) {
                if (text.length() > 0) {
                    editField.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.percentage, null), null);
                    int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                    editField.setCompoundDrawablePadding(drawablePadding);
                } else {
                    editField.setCompoundDrawables(null, null, null, null);
                }
            }
            updateTotalPriceRowData("TP", mMiscListItems);
            intSetText.setTextListener(calculateTotalPrice());
        }

        /**
         * Reprices the section, stores the price and the discount, then updates the group amount
         * whose tag equals this field's tag.
         */
        private void updatePriceWithDiscount(String id, String discount, String totalPrice) {
            double price = priceWithDiscount(discount, totalPrice, id);
            allPrices.put(id, String.valueOf(price));
            allDiscountPrices.put(id, discount);
            calculateWdDBPrice(editField.getTag().toString(), mCommonUtils.formatPriceWithoutSymbol(price));
        }

        /**
         * Setting the old text runs afterTextChanged again, so the maps go back to the previous
         * value.
         */
        private void restoreBeforeText() {
            editField.setText(beforeText);
            editField.setSelection(editField.getText().length());
        }
    }
}

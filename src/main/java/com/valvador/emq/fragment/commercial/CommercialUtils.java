/*
 * Helpers for the commercial proposal screens. They build styled Android views (two-line text
 * views and percentage fields with small hints), parse project and database strings such as
 * "key:value" configurations and ':'-separated rates, and compute prices, board group currents and
 * module counts, and labour totals. Methods that need the database read through an EmqDBHelper
 * that is either passed in or obtained from the context. The BOM and board price methods hand off
 * to the object that CommercialFactory.getBom returns. The class keeps only constants, so the
 * fresh object from getInstance works like any other and calls need no order.
 */
package com.valvador.emq.fragment.commercial;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommercialUtils {

    public static final String AV_3 = "AV_3";
    public static final String NA = "NA";
    public static final String YES = "yes";
    public static final String LEVEL_TWO_GANGS = "level_two_gangs";
    public static final String RANGE_FR_1 = "range_FR_1";
    public static final String COLOR_FR_1 = "color_FR_1";
    public static final String RANGE_FR_15 = "range_FR_15";
    public static final String RANGE_SE_1 = "range_SE_1";
    /**
     * checkFlushSwitchAvailable treats these gang types specially: 4X4 never gets a flush switch,
     * and 4X2 is looked up directly by function.
     */
    private static final String LEVER_4_X2 = "1-lever 4X2";
    private static final String LEVER_4_X4 = "5-lever 4X4";
    /**
     * These are the only two function ids for which checkFlushSwitchAvailable can return something
     * other than NA.
     */
    private static final String FUNCTION_RSA_3 = "function_RSA_3";
    private static final String FUNCTION_RSA_4 = "function_RSA_4";
    public static final String X = "x";
    public static final String GANG = "1 gang";
    public static final String RANGE_ES_1 = "range_ES_1";
    public static final String RANGE_FR_16 = "range_FR_16";
    /**
     * Must match the two opening tags that getSpannableHint writes before the key.
     */
    private static final String SMALL_SMALL = "</small></small>";
    /**
     * getSouthAfricaLabourTotal maps each labour key to one of these by replacing spaces with
     * underscores and calling valueOf. valueOf is case-sensitive and throws
     * IllegalArgumentException for any other name, so "LIGHT CIRCUITS" works but "Light circuits"
     * does not.
     */
    public enum labourType {
        LIGHT_CIRCUITS, SOCKET_CIRCUITS, DATA_SOCKETS, TV_SOCKETS
    }
    /**
     * Returns a new object on every call rather than a shared one; the class holds no instance
     * state, so any instance behaves the same.
     */
    public static CommercialUtils getInstance(){
        return new CommercialUtils();
 }

    /**
     * Same styling as the three-argument overload, plus a layout weight so the view shares a
     * LinearLayout row with its siblings in proportion. With WRAP_CONTENT width, the weight splits
     * only the space left after each view's own width. Text is capped at two lines and ellipsized
     * at the end.
     */
    public SchneiderTextView createTextView(Context context, String text, float weight, int textBaseGravity) {
        SchneiderTextView txtView = new SchneiderTextView(context);
        txtView.setTextSize(15f);
        txtView.setEllipsize(TextUtils.TruncateAt.END);

        //create layout params for the textview added to the layout
        LinearLayout.LayoutParams txtLyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtLyParams.weight = weight;
        txtView.setLayoutParams(txtLyParams);
        txtView.setGravity(textBaseGravity);
        txtView.setText(text);
        txtView.setTextColor(context.getResources().getColor(R.color.eq_grey_text_title));
        txtView.setMaxLines(2);
        CommonUtil.getInstance().setTypefaceView(txtView,context);
        return txtView;
    }


    /**
     * method to create a new text view with the given text and gravity along with determined style
     * *
     *
     * @param context -context of the calling activity
     * @param text    -text to be shown in the created view
     * @return -the created  text view
     */
    public SchneiderTextView createTextView(Context context, String text, int textBaseGravity) {
        SchneiderTextView txtView = new SchneiderTextView(context);
        txtView.setTextSize(15f);
        txtView.setEllipsize(TextUtils.TruncateAt.END);

        //create layout params for the textview added to the layout
        LinearLayout.LayoutParams txtLyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtView.setLayoutParams(txtLyParams);
        txtView.setGravity(textBaseGravity);
        txtView.setText(text);

        txtView.setMaxLines(2);
        txtView.setTextColor(context.getResources().getColor(R.color.eq_grey_text_title));
        CommonUtil.getInstance().setTypefaceView(txtView,context);
        return txtView;
    }


    /**
     * Builds the percentage field. The length filter caps input at 9 characters, and the hint is
     * shown at reduced size. The view is one third of the given width in pixels, using integer
     * division, so 1000 gives 333. No input type is set, so the keyboard is the platform default.
     */
    public EditText createEditText(Context context, int width) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(9); //To limit the length to 9
        EditText editText = new EditText(context);
        editText.setHint(getSpannableHint(LocaleUtilsKt.getLocalizedString(context, R.string.eq_percentage)));
        editText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.note_border));
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setFilters(FilterArray);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtil.getInstance().pxToDp(20, context), 0, 0);
        editText.setLayoutParams(layoutParams);
        editText.setWidth(width / 3);
        CommonUtil.getInstance().setTypefaceView(editText,context);
        return editText;
    }





    /**
     * Discount variant of createEditText: a numeric keyboard that accepts decimals, a digit filter
     * set up by CommonUtil, no length filter, fixed pixel padding, and right-aligned text. The
     * view is one fifth of the preferred width, so 1000 gives 200.
     */
    public EditText createEditTextDiscount(Context context,int preferedWidth){
        EditText editText = new EditText(context);
        editText.setHint(getSpannableHint(LocaleUtilsKt.getLocalizedString(context, R.string.eq_percentage)));
        editText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.note_border));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CommonUtil.getInstance().setDigitFilter(editText, 3, 2, true);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtil.getInstance().pxToDp(20, context), 0, 0);
        editText.setLayoutParams(layoutParams);
        editText.setPadding(10, 4, 30, 4);
        editText.setWidth(preferedWidth / 5);
        editText.setGravity(Gravity.RIGHT);
        CommonUtil.getInstance().setTypefaceView(editText,context);
        return editText;
    }

    /**
     * Puts a space at index charIndex, e.g. ("Switch:3", 6) gives "Switch 3". An index outside
     * 0..length-1 returns the string unchanged, and null returns null.
     */
    public String replaceChar(String str, int charIndex) {

        if (str == null)
            return null;

        if (charIndex >= 0 && charIndex < str.length()) {
            char[] chs = str.toCharArray();
            chs[charIndex] = ' ';
            str = String.valueOf(chs);
        }
        return str;

    }

    /**
     * Wraps the text in two nested small tags so the hint renders smaller than the field text. The
     * key is concatenated unescaped, so any '<' or '&' in it is parsed as HTML.
     */
    public Spanned getSpannableHint(String key) {
        return Html.fromHtml("<small><small>" + key + SMALL_SMALL);
    }

    /**
     * Sums each room's wiring-device price string and returns the total as text; for example,
     * "120.5" and "30" give "150.5". A null or empty list, or the labour flag off, gives "0.0".
     * Every room price must parse as a double; a null or non-numeric one throws.
     */
    public String getWiringDevicesPriceData(List<RoomList> mRoomList, boolean isWiringDevicesLabourSelected) {
        double finalPriceWD = 0.0;
        if (mRoomList != null && !mRoomList.isEmpty()&& isWiringDevicesLabourSelected) {

            for (int j = 0; j < mRoomList.size(); j++) {
                finalPriceWD = finalPriceWD + Double.parseDouble(mRoomList.get(j).getmWDPricePerRoom());
            }
        }
        return String.valueOf(finalPriceWD);
    }


    /**
     * Drops a trailing number of one or two characters, then trims. "Socket 12" becomes "Socket".
     * "Switch 3" becomes "Switch" through the one-character branch. "Socket-2" loses "-2" because
     * the regex allows a minus sign. Only the last two characters are examined, so "Socket 123"
     * becomes "Socket 1". Null or empty input gives "". A non-empty input needs at least two
     * characters, since the two-character suffix is taken first.
     */
    public String checkTwodigitsHasNumber(String mOutlet) {
        String regex = "-?[0-9]+";
        if (!TextUtils.isEmpty(mOutlet)) {
            if (mOutlet.substring(mOutlet.length() - 2, mOutlet.length()).matches(regex)) {
                mOutlet = mOutlet.substring(0, mOutlet.length() - 2);
            } else if (mOutlet.substring(mOutlet.length() - 1, mOutlet.length()).matches(regex)) {
                mOutlet = mOutlet.substring(0, mOutlet.length() - 1);
            }

        } else {
            mOutlet = "";
        }

        mOutlet = mOutlet.trim();

        return mOutlet;
    }

    /**
     * method to get the misc cable data split by ':'
     */
    public String[] getMiscCableData(Context mContext, EmqDBHelper emqDBHelper) {

        // Looks up misc_cables in countries for the device's current country and language. It
        // returns null when nothing is found or the value has no ':', so callers must check for
        // null. String.split drops trailing empty parts, so "5:" yields a one-element array.
        String cableAmount = emqDBHelper.getValueFromDB("misc_cables", "countries", "country_code",
                CommonUtil.getInstance().getCountry(mContext), "language", CommonUtil.getInstance().getLanguage(mContext));
        //check for null
        if (cableAmount != null && cableAmount.contains(":")) {
            return cableAmount.split(":");
        }

        return null;
    }


    /**
     * Return the project configuration (with the range level, if set) as a key/value map
     * built from its "key:value" entries.
     *
     * @param mProjectInfo
     */
    public LinkedHashMap<String, String> getQuesAnsMappingstring(ProjectList mProjectInfo) {
        LinkedHashMap<String, String> projectConfigMap = new LinkedHashMap<>();
        String[] values = null;
        String configuration = "";
        // The range level joins the configuration only when it is longer than 3 characters;
        // shorter values are ignored. Its entries come last, so for a key found in both, the range
        // level's value wins while the key keeps its first position in the LinkedHashMap.
        if (mProjectInfo.getRangeLevel() != null && mProjectInfo.getRangeLevel().length() > 3) {
            configuration = mProjectInfo.getProjectConfiguration() + "," + mProjectInfo.getRangeLevel();
        } else {
            configuration = mProjectInfo.getProjectConfiguration();
        }
        // With no usable range level, a null project configuration makes this split throw.
        values = configuration.split(",");
        for (int jIndex = 0; jIndex < values.length; jIndex++) {
            String[] value = values[jIndex].split(":");
            // Entries that do not split into exactly two parts are skipped: "a:b:c" gives three
            // parts and "k:" gives one, so neither is stored.
            if (value.length == 2) {
                projectConfigMap.put(value[0], value[1]);
            }
        }
        return projectConfigMap;
    }


    /**
     * Maps every reference number found for the gang name in level_two_gangs to the same gang
     * type, in one map wrapped in a one-element list. Repeated reference numbers collapse to one
     * key, and no matches still give a list holding one empty map.
     */
    public List<Map<String, String>> createLevel2Gang(String mGangName, String mGangType, EmqDBHelper emqDBHelper) {
        Map<String, String> doubleGang = new HashMap<>();
        List<Map<String, String>> mainListOfDoubleGang = new ArrayList<>();
        List<String> mRefNumberList = emqDBHelper.getValueFromDBList("reference_number", LEVEL_TWO_GANGS, "gang_name", mGangName, null, null);
        for (int j = 0; j < mRefNumberList.size(); j++) {
            doubleGang.put(mRefNumberList.get(j), mGangType);
        }
        mainListOfDoubleGang.add(doubleGang);
        return mainListOfDoubleGang;
    }


    /**
     * Builds one distribution board row from the CB requirement key. mGroupCount needs at least
     * five entries. mapDetails must hold that key with "current", "poles" and "me_9mm" values, all
     * parseable as numbers. Every derived value is stored as double-to-string text, so whole
     * numbers read back as "2.0".
     */
    public BoardGroupDetails addFranceGroupDetails(String mCBRequirementInx, String[] mGroupCount,
                                                   String mCoefficient, String mCBPole, final Map<String, Map<String, String>> mapDetails) {
        BoardGroupDetails boardGroupDetails = new BoardGroupDetails();

        boardGroupDetails.setGroup1(mGroupCount[0]);
        boardGroupDetails.setGroup2(mGroupCount[1]);
        boardGroupDetails.setGroup3(mGroupCount[2]);
        boardGroupDetails.setGroup4(mGroupCount[3]);
        boardGroupDetails.setGroup5(mGroupCount[4]);

        boardGroupDetails.setCoefficient(mCoefficient);
        boardGroupDetails.setNominalRating(mapDetails.get(mCBRequirementInx).get("current"));
        // Nominal rating times coefficient: current "16" with coefficient "0.8" gives "12.8". Each
        // later product re-parses this stored string.
        boardGroupDetails.setNominalRatingCoefficient(Double.parseDouble(mapDetails.get(mCBRequirementInx).get("current")) * Double.parseDouble(mCoefficient) + "");

        boardGroupDetails.setNb9mmMC(mapDetails.get(mCBRequirementInx).get("poles"));
        boardGroupDetails.setNb9mmME(mapDetails.get(mCBRequirementInx).get("me_9mm"));

        // Group 1 current is fixed at "0". Groups 2 to 5 are the rating coefficient times the
        // group count, so 12.8 with a count of "2" gives "25.6". Group 1's count still feeds the
        // module totals below.
        boardGroupDetails.setGroupI1("0");
        boardGroupDetails.setGroupI2(Double.parseDouble(boardGroupDetails.getNominalRatingCoefficient()) * Double.parseDouble(boardGroupDetails.getGroup2()) + "");
        boardGroupDetails.setGroupI3(Double.parseDouble(boardGroupDetails.getNominalRatingCoefficient()) * Double.parseDouble(boardGroupDetails.getGroup3()) + "");
        boardGroupDetails.setGroupI4(Double.parseDouble(boardGroupDetails.getNominalRatingCoefficient()) * Double.parseDouble(boardGroupDetails.getGroup4()) + "");
        boardGroupDetails.setGroupI5(Double.parseDouble(boardGroupDetails.getNominalRatingCoefficient()) * Double.parseDouble(boardGroupDetails.getGroup5()) + "");


        // Module counts per group: the "poles" value times each group count, and below that the
        // "me_9mm" value times each group count.
        boardGroupDetails.setNb9mmMCGroup1(Double.parseDouble(boardGroupDetails.getNb9mmMC()) * Double.parseDouble(boardGroupDetails.getGroup1()) + "");
        boardGroupDetails.setNb9mmMCGroup2(Double.parseDouble(boardGroupDetails.getNb9mmMC()) * Double.parseDouble(boardGroupDetails.getGroup2()) + "");
        boardGroupDetails.setNb9mmMCGroup3(Double.parseDouble(boardGroupDetails.getNb9mmMC()) * Double.parseDouble(boardGroupDetails.getGroup3()) + "");
        boardGroupDetails.setNb9mmMCGroup4(Double.parseDouble(boardGroupDetails.getNb9mmMC()) * Double.parseDouble(boardGroupDetails.getGroup4()) + "");
        boardGroupDetails.setNb9mmMCGroup5(Double.parseDouble(boardGroupDetails.getNb9mmMC()) * Double.parseDouble(boardGroupDetails.getGroup5()) + "");

        boardGroupDetails.setNb9mmMEGroup1(Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(boardGroupDetails.getGroup1()) + "");
        boardGroupDetails.setNb9mmMEGroup2(Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(boardGroupDetails.getGroup2()) + "");
        boardGroupDetails.setNb9mmMEGroup3(Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(boardGroupDetails.getGroup3()) + "");
        boardGroupDetails.setNb9mmMEGroup4(Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(boardGroupDetails.getGroup4()) + "");
        boardGroupDetails.setNb9mmMEGroup5(Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(boardGroupDetails.getGroup5()) + "");

        // Total of "me_9mm" times mCBPole times 1.2, evaluated left to right; for example, 2 and 5
        // give "12.0".
        boardGroupDetails.setNb9mmMETotalX12((Double.parseDouble(boardGroupDetails.getNb9mmME()) * Double.parseDouble(mCBPole) * 1.2) + "");

        Log.e("****BoardGroupDetails**", "***BoardGroupDetails*** " + mCBRequirementInx + "\t\t" + boardGroupDetails.getGroup1()
                + "\t\t" + boardGroupDetails.getGroup2() + "\t\t" + boardGroupDetails.getGroup3() + "\t\t" + boardGroupDetails.getGroup4()
                + "\t\t" + boardGroupDetails.getGroup5() + "\t\t" + boardGroupDetails.getNominalRating() + "\t\t" + boardGroupDetails.getCoefficient()
                + "\t\t" + boardGroupDetails.getNominalRatingCoefficient() + "\t\t" + boardGroupDetails.getNb9mmMC() + "\t\t" + boardGroupDetails.getNb9mmME()
                + "\t\t" + boardGroupDetails.getGroupI2() + "\t\t" + boardGroupDetails.getGroupI3() + "\t\t" + boardGroupDetails.getGroupI4()
                + "\t\t" + boardGroupDetails.getGroupI5() + "\t\t" + boardGroupDetails.getNb9mmMCGroup1() + "\t\t" + boardGroupDetails.getNb9mmMCGroup2()
                + "\t\t" + boardGroupDetails.getNb9mmMCGroup3() + "\t\t" + boardGroupDetails.getNb9mmMCGroup4() + "\t\t" + boardGroupDetails.getNb9mmMCGroup5()
                + "\t\t" + boardGroupDetails.getNb9mmMEGroup1() + "\t\t" + boardGroupDetails.getNb9mmMEGroup2() + "\t\t" + boardGroupDetails.getNb9mmMEGroup3()
                + "\t\t" + boardGroupDetails.getNb9mmMEGroup4() + "\t\t" + boardGroupDetails.getNb9mmMEGroup5() + "\t\t" + boardGroupDetails.getNb9mmMETotalX12());
        return boardGroupDetails;
    }

    /**
     * Calculate the board total price of the distribution board overview
     *
     * @param mapDetails -The map which holds all the price details
     */
    public String calculateBoardTotalPrice(List<String> mGroup1, List<String> mGroupx, final Map<String, Map<String, String>> mapDetails) {
        String boardPrice;
        double boardTotal = 0;
        double price = 0;
        int groupx = 0;
        if (mGroup1 != null && mGroupx != null && mapDetails != null) {
            for (int i = 0; i < mGroup1.size(); i++) {
                if (mapDetails.containsKey(mGroup1.get(i))) {
                    price = Double.parseDouble(mapDetails.get(mGroup1.get(i)).get("price"));
                    groupx = Integer.parseInt(mGroupx.get(i));
                    boardTotal = boardTotal + (price * groupx);
                }
            }
        }
        boardPrice = boardTotal + "";
        return boardPrice;
    }

    /**
     * Adds the "current" value once per listed key, with no count applied. A key listed twice
     * counts twice, a key absent from mapDetails is skipped, and a null list or map gives 0.
     */
    public double calculateBoardTotalCurrent(List<String> mGroup1, final Map<String, Map<String, String>> mapDetails) {
        double boardCurrent = 0;
        if (mGroup1 != null && mapDetails != null) {
            for (int i = 0; i < mGroup1.size(); i++) {
                if (mapDetails.containsKey(mGroup1.get(i))) {
                    boardCurrent = boardCurrent + Double.parseDouble(mapDetails.get(mGroup1.get(i)).get("current"));
                }
            }
        }
        return boardCurrent;
    }

    /**
     * To check for the flush type switch is present or not.
     *
     * @param mFunctionId
     * @param mGangType
     * @param mGangName
     * @return the flush switch reference number, or NA if none applies
     */
    public String checkFlushSwitchAvailable(String mFunctionId, String mGangType, String mGangName, List<RoomFillingGang> mFullGangData, EmqDBHelper emqDBHelper) {
        String mFlushReference = NA;
        // Only the RSA_3 and RSA_4 function ids can yield a reference. Every other id, and the 4X4
        // gang type below, returns NA.
        if ((mFunctionId.equals(FUNCTION_RSA_3) || mFunctionId.equals(FUNCTION_RSA_4))) {
            if (!mGangType.equals(LEVER_4_X4)) {
                // For 4X2 the reference is read directly for the given function id, with no check
                // of other gangs.
                if (mGangType.equals(LEVER_4_X2)) {
                    if (mFunctionId.equals(FUNCTION_RSA_3)) {
                        mFlushReference = emqDBHelper.getValueFromDB("reference_number", "flush_switch", "gang_type", mGangType, "function_id", FUNCTION_RSA_3);
                    } else if (mFunctionId.equals(FUNCTION_RSA_4)) {
                        mFlushReference = emqDBHelper.getValueFromDB("reference_number", "flush_switch", "gang_type", mGangType, "function_id", FUNCTION_RSA_4);
                    }
                } else {
                    // available unless a matching gang has a function other than RSA_3
                    boolean checkSwithAvailable = true;
                    // Any other gang type is checked against every gang with the same name and
                    // type; if none matches, the switch stays available. The RSA_3 lookup below is
                    // used even when mFunctionId is RSA_4.
                    for (int i = 0; i < mFullGangData.size(); i++) {
                        if ((mFullGangData.get(i).getmGangName().equals(mGangName)) && (mFullGangData.get(i).getmGangType().equals(mGangType))) {
                            String mFunctionName = mFullGangData.get(i).getmFunctionDesc();
                            // Descriptions with a ':' are normalised before the key lookup. A
                            // colon in the second- or third-last place becomes a space, and the
                            // trailing number is then cut, so "Switch:3" and "Switch:12" both
                            // become "Switch".
                            if (mFunctionName.contains(":")) {
                                char[] chars = mFunctionName.toCharArray();
                                String secondLastChar = String.valueOf(chars[chars.length - 2]);
                                if (secondLastChar.contains(":")) {
                                    mFunctionName = CommercialUtils.getInstance().replaceChar(mFunctionName, mFunctionName.length() - 2);
                                } else {
                                    String thirdLastChar = String.valueOf(chars[chars.length - 3]);
                                    if (thirdLastChar.contains(":")) {
                                        mFunctionName = CommercialUtils.getInstance().replaceChar(mFunctionName, mFunctionName.length() - 3);
                                    }
                                }
                                mFunctionName = CommercialUtils.getInstance().checkTwodigitsHasNumber(mFunctionName);
                            }
                            String mFunctionKey = emqDBHelper.getWiringDeviceKey(mFunctionName.trim());
                            // One matching gang whose wiring-device key does not contain
                            // function_RSA_3 is enough to make the switch unavailable, so the loop
                            // stops there.
                            if (!mFunctionKey.contains(FUNCTION_RSA_3)) {
                               checkSwithAvailable = false;
                               break;
                            }
                        }
                    }
                    if (checkSwithAvailable) {
                        mFlushReference = emqDBHelper.getValueFromDB("reference_number", "flush_switch", "gang_type", mGangType, "function_id", FUNCTION_RSA_3);
                    }
                }
            }
        }
        return mFlushReference;
    }

    /**
     * calculation of range for group
     */
    public String calculateRangeForGroup(List<RoomList> mRoomList) {
        ArrayList<String> functionRangeArrayList = new ArrayList<String>();
        ArrayList<String> colorRangeArrayList = new ArrayList<String>();
        for (int j = 0; j < mRoomList.size(); j++) {
            if (mRoomList.get(j).getFunctionRange() != null) {
                functionRangeArrayList.add(mRoomList.get(j).getFunctionRange());
            }
            colorRangeArrayList.add(mRoomList.get(j).getFunctionColor());

        }
        Set<String> hashSet = new HashSet<String>();
        for (String str : functionRangeArrayList) {
            hashSet.add(str);
        }
        Set<String> colorHashSet = new HashSet<String>();
        for (String str : colorRangeArrayList) {
            colorHashSet.add(str);
        }
        functionRangeArrayList.clear();
        colorRangeArrayList.clear();
        ArrayList<String> rangeSet = new ArrayList<String>(hashSet);
        ArrayList<String> colorSet = new ArrayList<String>(colorHashSet);
        String rangeValue = "";
        if (rangeSet.size() == 1 && colorSet.size() == 1) {
            rangeValue = rangeSet.get(0) + " " + colorSet.get(0);
        } else if (rangeSet.size() == 1 && colorSet.size() > 1) {
            rangeValue = rangeSet.get(0);
        } else if (rangeSet.size() == 2) {
            rangeValue = rangeSet.get(0) + " & " + rangeSet.get(1);
        } else if (rangeSet.size() == 3) {
            rangeValue = rangeSet.get(0) + " , " + rangeSet.get(1) + " & " + rangeSet.get(2);
        } else if (rangeSet.size() == 4) {
            rangeValue = rangeSet.get(0) + " , " + rangeSet.get(1) + "," + rangeSet.get(2) + " & " + rangeSet.get(3);
        }
        return rangeValue;
    }

    /**
     * Decides whether the range option applies by testing the database's range-level condition
     * against the project configuration plus range level. The test runs only when the range level
     * is longer than 3 characters; otherwise the result is false. getRangeLevelCondition must not
     * return null.
     */
    public boolean checkRangeVisibility(EmqDBHelper mEmqDBHelper, ProjectList mProjectList) {
        boolean isRangeAlllowed = false;
        ArrayList<String> range = new ArrayList<>();
        String value = mEmqDBHelper.getRangeLevelCondition();
        // '=' becomes ':' so that condition terms read like the configuration's "key:value"
        // entries, which are matched by substring containment.
        value = value.replace("=", ":");
        String rangeLevel = mProjectList.getRangeLevel();
        if (rangeLevel != null && mProjectList.getRangeLevel().length() > 3) {
            String configuration = mProjectList.getProjectConfiguration() + "," + mProjectList.getRangeLevel();
            // Two groups joined by '&', each an 'or' list, must both have a term in the
            // configuration; only the first two '&' parts are read. For "a=1&b=2orc=3", the
            // configuration needs "a:1" and either "b:2" or "c:3".
            if (value.contains("&") && value.contains("or")) {
                String[] values = value.split("&");
                String firstValue = values[0];
                String lastValue = values[1];
                boolean firstLoop = false;
                boolean secondLoop = false;
                if (firstValue.contains("or")) {
                    String[] multiOr = firstValue.split("or");
                    for (int j = 0; j < multiOr.length; j++) {
                        range.add(multiOr[j]);
                        if (configuration.contains(multiOr[j])) {
                            firstLoop = true;
                        }
                    }
                } else {
                    range.add(firstValue);
                    if (configuration.contains(firstValue)) {
                        firstLoop = true;
                    }
                }
                if (lastValue.contains("or")) {
                    String[] multiOr = lastValue.split("or");
                    for (int j = 0; j < multiOr.length; j++) {
                        range.add(multiOr[j]);
                        if (configuration.contains(multiOr[j])) {
                            secondLoop = true;
                        }
                    }
                } else {
                    range.add(lastValue);
                    if (configuration.contains(lastValue)) {
                        secondLoop = true;
                    }
                }
                if (firstLoop && secondLoop) {
                    isRangeAlllowed = true;
                } else {
                    isRangeAlllowed = false;
                }
            } else if (value.contains("or")) {
                String[] values = value.split("or");
                for (int i = 0; i < values.length; i++) {
                    range.add(values[i]);
                    if (configuration.contains(values[i])) {
                        return true;
                    }
                }
            } else if (value.contains(">")) {
                return true;
            } else if (value.contains("3P+N")) {
                return true;
            } else {
                // A single term passes only if the configuration contains it.
                range.add(value);
                if (configuration.contains(value)) {
                    return true;
                }
            }
        }
        return isRangeAlllowed;
    }

    /**
     * wd_labour_disc holds four ':' separated rates in labourType order: light, socket, data, TV.
     * An empty or "NA" part counts as 0, and a null, empty or "0" value gives 0. All four
     * positions must be present; the split keeps trailing empty parts, so "10:5::" yields all
     * four.
     */
    public static double getSouthAfricaLabourTotal(String projectId, EmqDBHelper emqDBHelper) {
        double sumOfLabourAmount = 0;

        // Counts per labour type name, each multiplied by the matching rate below.
        Map<String, Integer> mAmountData = emqDBHelper.getWiringDevicesLabourAmount(projectId);
        String mAmountTobePaid = emqDBHelper.getValueFromDB("wd_labour_disc", "projects", "project_id", projectId, null, null);
        double eachLabourPrice;
        if (mAmountTobePaid != null && !mAmountTobePaid.isEmpty() && !mAmountTobePaid.equals("0")) {
            String[] separatedValues = mAmountTobePaid.split(":", -1);
            double lightCircuits = 0, socketCircuits = 0, dataSockets = 0, tvSockets = 0;
            if (separatedValues[0] != null && !separatedValues[0].isEmpty() && !separatedValues[0].equals(NA)) {
                lightCircuits = Double.parseDouble(separatedValues[0]);
            }
            if (separatedValues[1] != null && !separatedValues[1].isEmpty() && !separatedValues[1].equals(NA)) {
                socketCircuits = Double.parseDouble(separatedValues[1]);
            }
            if (separatedValues[2] != null && !separatedValues[2].isEmpty() && !separatedValues[2].equals(NA)) {
                dataSockets = Double.parseDouble(separatedValues[2]);
            }
            if (separatedValues[3] != null && !separatedValues[3].isEmpty() && !separatedValues[3].equals(NA)) {
                tvSockets = Double.parseDouble(separatedValues[3]);
            }


            // Each key's spaces become underscores to find its labourType, so "LIGHT CIRCUITS"
            // uses the light rate. With rates "10:5::", 4 light circuits and 2 socket circuits
            // give 4 x 10 + 2 x 5 = 50.0.
            for (String key : mAmountData.keySet()) {
                String typeKey = key;
                String enumKey = typeKey.replace(" ", "_");
                switch (labourType.valueOf(enumKey)) {
                    case LIGHT_CIRCUITS:
                        eachLabourPrice = ((mAmountData.get(key)) * lightCircuits);
                        sumOfLabourAmount = sumOfLabourAmount + eachLabourPrice;
                        break;
                    case SOCKET_CIRCUITS:
                        eachLabourPrice = ((mAmountData.get(key)) * socketCircuits);
                        sumOfLabourAmount = sumOfLabourAmount + eachLabourPrice;
                        break;
                    case DATA_SOCKETS:
                        eachLabourPrice = ((mAmountData.get(key)) * dataSockets);
                        sumOfLabourAmount = sumOfLabourAmount + eachLabourPrice;
                        break;
                    case TV_SOCKETS:
                        eachLabourPrice = ((mAmountData.get(key)) * tvSockets);
                        sumOfLabourAmount = sumOfLabourAmount + eachLabourPrice;
                        break;
                }
            }

        }

        return sumOfLabourAmount;
    }

    /**
     * Delegates to the BOM object that CommercialFactory.getBom returns for this context, passing
     * every argument on unchanged.
     */
    public List<RoomList> getSortedRoomListForBom(Context mContext, String projectId, Map<String, String> configMap, boolean needDiffFillingGang) {
        return CommercialFactory.getBom(mContext).getSortedRoomListForBOM(mContext, projectId, configMap, needDiffFillingGang);
    }


    /**
     * Delegates to the same BOM object. The returned model carries total current, overview rows,
     * board total and CRC.
     */
    public DistributionBoardPriceModel getDistributionBoardPriceData(Context mContext, String projectId, ProjectList mProjectInfo, LinkedHashMap<String, String> projectConfigMap, List<RoomList> mRoomList) {
        return CommercialFactory.getBom(mContext).getDistributionBoardPriceData(mContext, projectId, mProjectInfo, projectConfigMap, mRoomList);
    }

    /**
     * Gets the helper through EmqDBHelperGetInstance on each call and returns its price reference
     * details directly.
     */
    public Map<String, Map<String, String>> getPriceMapFromDatabase(Context mContext) {
        return EmqDBHelper.EmqDBHelperGetInstance(mContext).getPriceReferenceDetails();
    }

}

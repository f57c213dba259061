/*
 * Holds one lazily created shared instance whose methods cover four areas: flags and strings kept
 * in the private "emq_shared_pref" and "user_info_pref" preference files; dialogs, toasts and the
 * soft keyboard; price, number and text-input formatting; and overview rows built from quotation
 * data. Overview rows come either from an API OverviewResponse or from local room and
 * distribution-board beans, and wiring-device rows that share a commercial reference are merged by
 * summing their quantities. A saved last quote can be written back into the database on a worker
 * thread. An older quotation can be migrated to the current questionnaire, range and color data
 * before the result goes to the EQManager listeners. Several methods keep state in instance fields
 * (two progress dialogs, the current toast, the last editor, the last formatted price), so a
 * dialog shown through one method must be closed through its matching dismiss method on the same
 * instance.
 */
package com.valvador.emq.utils;

import static android.content.Context.MODE_PRIVATE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.valvador.emq.R;
import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.activity.overview.model.DistBoardCompMeaJsonResponse;
import com.valvador.emq.activity.overview.model.EnclosureMeaJsonResponse;
import com.valvador.emq.activity.overview.model.OverviewResponse;
import com.valvador.emq.activity.overview.model.RoomDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.SmartHomeDetailMeaJsonResponse;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.roomlisting.RoomListingUtils;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.utils.WriteFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtil {

    /**
     * Log tag read only by showCurrencyMessage; its text differs from the class name, so log
     * filters must use this string.
     */
    private final static String TAG = "MoreUtil";
    /**
     * Two-letter country codes joined by commas with no spaces, in the same form that getCountry
     * returns and that the country branches below compare against.
     */
    public static final String SUPPORTED_COUNTRIES = "FR,GB,ES,RU,BR,SE";
    public static final String SUPPORTED_COUNTRIES_COLOR = "FR";
    public static final String COMMON_DB_SUPPORTED_COUNTRIES = "SE";

    /**
     * Custom layout-based progress dialog shared by showProgressDialog(Context, boolean, String),
     * attachDismissListener, removeDismissListener and progressDismissDialog; it is separate from
     * the ProgressDialog held in progress, and each dialog has its own dismiss method.
     */
    private Dialog mProgressDialog;
    /**
     * Scratch Resources handle, overwritten by dpToPx, pxToDp and showCurrencyMessage on every
     * call; no value in it outlives the call that set it.
     */
    private Resources res;
    /**
     * Most recently shown toast, kept so that the next getToast or cancelToastMsg can cancel it
     * before anything else appears.
     */
    private Toast toast;
    /**
     * Listener stored by setOldQuoteData and read back by its worker thread when the restore
     * finishes, so the listener that is notified is whichever one was stored most recently.
     */
    private IResetQuote iResetQuote;

    /**
     * Static instance of CommonUtil
     */
    private static CommonUtil mCommonUtil;

    /**
     * Shared preferences
     */
    private SharedPreferences mSharedPref;

    /**
     * Editor from the most recent setter call; every setter reassigns it and commits at once, so
     * no change stays pending between calls.
     */
    private SharedPreferences.Editor edit;

    /**
     * Result of checkCountrySelection, kept across calls: a country code with no branch there
     * returns the value from the previous call, or the empty string on the first call.
     */
    private String countrySelected = "";
    /**
     * Both typefaces are created from the asset files named below the first time they are
     * requested, then shared by every instance.
     */
    private static Typeface mTypefaceRegular;
    private static Typeface mTypefaceBold;
    private static String fontPath = "roboto-regular.ttf";
    private static String fontPathBold = "roboto-bold.ttf";

    /**
     * Formatter and result text reassigned by each formatPrice and
     * formatPriceWithoutSymbol(double) call; the methods return the new value, so no reader should
     * rely on the field keeping it.
     */
    private DecimalFormat currencyFormat;
    private String price;

    /**
     * Preference key for the compare-screen flag; setRetailers and getRetailers use the separate
     * key "retailer_flag", so the two flags never overwrite each other.
     */
    private final String RETAILERS_FLAG_STRING = "retailers";

    /**
     * Both keys live in "user_info_pref" rather than "emq_shared_pref", and their values are
     * written as Base64 by encodeData.
     */
    private static final String LAST_QUOTATION_ID = "last_quotation_id";
    private static final String LAST_QUOTATION = "last_quotation";
    /**
     * With matches(), this accepts a string holding at least one digit and no line terminator,
     * e.g. "Bedroom 2" matches but "Kitchen" does not.
     */
    private static final String REGEX = "(.)*(\\d)(.)*";
    /**
     * Appended to a project id to form its surface-area key, so project "P42" stores under
     * "P42_SA".
     */
    private static final String SURFACE_AREA_TAG = "_SA";
    private final Pattern pattern = Pattern.compile(REGEX);
    /**
     * US symbols put '.' as the decimal mark and ',' as the grouping mark, independent of the
     * device locale.
     */
    private static final DecimalFormatSymbols PRICE_SYMBOL = new DecimalFormatSymbols(
            Locale.US);
    /**
     * Suffixes appended to a project id, giving one boolean key per project for room-listing and
     * installation status.
     */
    private static final String LISTING_STATUS = "_roomliststatus";
    private static final String INSTALLATION_TAG = "_installationstatus";
    /**
     * ProgressDialog created by showProgressDialog(Context, String, String) and closed only by
     * dismissDialog.
     */
    private ProgressDialog progress;
    /**
     * Built on the first getOldWiringDeviceMap call and kept for the rest of the process.
     */
    private static HashMap<String, String> oldWiringDeviceMap = null;

    /**
     * Empty Constructor
     */
    private CommonUtil() {
    }

    /**
     * Method returns the instance Common Util object
     *
     * @return instance of the common util object
     */
    public synchronized static CommonUtil getInstance() {

        // The method is synchronized, so two threads calling it at once cannot create two
        // instances; resetCommonUtil sets the field back to null so that the next call creates a
        // fresh instance with empty fields.
        if (mCommonUtil == null)
            mCommonUtil = new CommonUtil();

        return mCommonUtil;
    }

    /**
     * This method is used to save Country details to shared preference
     *
     * @param context object
     * @param country name of country
     */
    public void setCountry(final Context context, final String country) {
        // The preference file is opened again on every call, and commit writes to disk
        // synchronously on the calling thread; its boolean result is not checked.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putString("pref_country", doEncrypt(country));
        edit.commit();
    }

    /**
     * This method is used to return saved country name
     *
     * @param context object
     * @return country default country
     */
    public String getCountry(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // Returns "FR" until a country has been stored, so every country-dependent branch in this
        // class falls back to the French behaviour on a fresh install.
        return doDecrypt(mSharedPref.getString("pref_country",
                "FR"));
    }

    /**
     * This method is used to save db version to shared preference
     *
     * @param context   object
     * @param dbVersion dbVersion of DB
     */
    public void setDbVersion(final Context context, final int dbVersion) {
        // Stored as a plain int without passing through doEncrypt, unlike the string setters.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putInt("db_version", dbVersion);
        edit.commit();
    }

    public int getDbVersion(final Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // Returns 0 until a version has been stored.
        return mSharedPref.getInt("db_version", 0);
    }

    /**
     * This method is used to save selected language to The Shared Preference
     *
     * @param context  object
     * @param language chosen language (English,Castilian etc)
     */
    public void setLanguage(final Context context, final String language) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putString("pref_language", doEncrypt(language));
        edit.commit();
    }

    /**
     * This method is used to return saved language from shared preference
     *
     * @param context object
     * @return Language details
     */
    public String getLanguage(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // Language also defaults to "FR"; getApplicationLocale and setApplicationLocale both turn
        // it into the language part of a Locale, and Locale lowercases it, so "FR" becomes "fr".
        return doDecrypt(mSharedPref.getString("pref_language", "FR"));
    }

    /**
     * This method is used to set while moving to ip module compulsory
     *
     * @param context object
     */
    public void setIPModuleCompulsoryDone(Context context, boolean done) {
        // showAlertWithCheckBox reads this flag to suppress the warning for configuration id 39
        // once it is set.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("pref_ip_module_compulsory", done);
        edit.commit();
    }

    /**
     * This method is used get status as compulsory ip module is done or not
     *
     * @param context object
     */
    public boolean isIPModuleCompulsoryDone(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean("pref_ip_module_compulsory", false);
    }

    /**
     * This method is used while moving away from solution wiser ip optional , it saved this options is
     * added or not
     *
     * @param context object
     */
    public void setSolutionWiserIPOptionalDone(Context context, boolean done) {
        // showAlertWithCheckBox reads this flag to suppress the warning for configuration id 38.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("pref_solution_wiser_ip_option", done);
        edit.commit();
    }

    /**
     * This method is used to get status if optional solution wiser ip is done
     *
     * @param context object
     */
    public boolean isSolutionWiserIPOptionalDone(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean("pref_solution_wiser_ip_option", false);
    }

    /**
     * This method is used to set while moving to point the exterior option
     *
     * @param context object
     */
    public void setPointExteriorOptionDone(Context context, boolean done) {
        // showAlertWithCheckBox reads this flag to suppress the warning for configuration id 41.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("pref_point_outside", done);
        edit.commit();
    }

    /**
     * This method is used to get status if point external option is done
     *
     * @param context object
     */
    public boolean isPointExteriorOptionDone(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean("pref_point_outside", false);
    }

    /**
     * This method is used to set while moving to point the coffret option
     *
     * @param context object
     */
    public void setPointCoffretOptionDone(Context context, boolean done) {
        // showAlertWithCheckBox reads this flag to suppress the warning for configuration id 42.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("pref_point_coffret", done);
        edit.commit();
    }

    /**
     * This method is used to get status if point coffret option is done
     *
     * @param context object
     */
    public boolean isPointCoffretOptionDone(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean("pref_point_coffret", false);
    }

    /**
     * This method is used to store Range Group selected_Compare activity
     *
     * @param context    object
     * @param rangeGroup String containing Group Range Product
     */
    public void setRangeGroup(final Activity context,
                              final String rangeGroup) {
        // Takes an Activity rather than a Context, but only uses it to open the shared preference
        // file.
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putString("range_group",
                doEncrypt(rangeGroup));
        edit.commit();
    }

    /**
     * This method is used to return group range products
     *
     * @param context object
     * @return RangeGroup String containing range group selected_Compare
     */
    public String getRangeGroup(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // With no stored value the null default goes to doDecrypt, so callers must handle a null
        // range group.
        return doDecrypt(mSharedPref.getString("range_group",
                null));

    }

    /**
     * Despite the parameter name, the int stored under "selectedPosition" is a position;
     * getSelectedPosition returns 0 until one has been stored.
     */
    public void setSelectedPosition(final Activity context,
                                    final int rangeGroup) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putInt("selectedPosition",
                rangeGroup);
        edit.commit();
    }

    public int getSelectedPosition(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return (mSharedPref.getInt("selectedPosition",
                0));

    }
    /**
     * This method is used to store folder ID
     *
     * @param context         object
     * @param selectedFolderId String containing range group selected_Compare
     */
    public void setFolderID(final Activity context,
                            final String selectedFolderId) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putString("folder_id",
                doEncrypt(selectedFolderId));
        edit.commit();
    }

    /**
     * This method is used to return folder ID
     *
     * @param context object
     * @return foderID String containing folder ID
     */
    public String getFolderID(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // Returns null when no folder id has been stored.
        return doDecrypt(mSharedPref.getString("folder_id",
                null));
    }

    /**
     * This method is used to return the questionnaire visibility flag
     *
     * @param context object
     * @return setQuestionnaringVisibility boolean flag
     */
    public boolean getQuestionnaireVisible(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // False until setQuestionnaireVisible has stored a value.
        boolean setQuestionnaringVisibility = mSharedPref.getBoolean("questionnaire_visibility", false);
        return setQuestionnaringVisibility;
    }

    /**
     * This method is used to Setting visibility
     *
     * @param context object
     */
    public void setQuestionnaireVisible(Activity context, boolean setQuestionnaringVisibility) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("questionnaire_visibility", setQuestionnaringVisibility);
        edit.commit();

    }

    /**
     * This method is used to set Retailers Flag
     *
     * @param context           object
     * @param isRetailersCompare boolean to chech retailers Flag on Compare screen
     */
    public void setRetailersFlag(final Activity context, final boolean isRetailersCompare) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        // The field constant is used as the key here and in getRetailersFlag, so both must keep
        // reading the same constant.
        edit.putBoolean(RETAILERS_FLAG_STRING, isRetailersCompare);
        edit.commit();
    }

    /**
     * This method is used to get Retailers Flag
     *
     * @param context object
     * @return boolean retailers flag
     */
    public boolean getRetailersFlag(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean(RETAILERS_FLAG_STRING, false);

    }

    /**
     * This method is used to save the Retailer's flag
     *
     * @param context    object
     * @param isRetailer boolean to pass Retailer's flag for purchasing from Compare screen
     */
    public void setRetailers(final Activity context, final boolean isRetailer) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        // Key "retailer_flag" is independent of RETAILERS_FLAG_STRING; writing one flag leaves the
        // other unchanged.
        edit.putBoolean("retailer_flag", isRetailer);

        edit.commit();
    }

    /**
     * This method is used to return the saved Retailer's flag
     *
     * @param context    object
     */
    public boolean getRetailers(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        return mSharedPref.getBoolean("retailer_flag", false);
    }

    /**
     * This method is used to check whether the given Wiser type is supported for the country
     *
     * @param country country code
     * @param type    Wiser type
     */
    public boolean isWiserSupportedForCountry(String country, WiserType type) {
        // Unknown countries fall through every branch and return false. For example, "ES" with
        // HEATING gives false and with SECURITY gives true, "FR" rejects SECURITY and COMFORT, and
        // "SE" accepts only SECURITY or COMFORT. A null country throws NullPointerException from
        // equals.
        boolean isValid = false;

        if (country.equals("ES")) {
            isValid = !type.equals(WiserType.HEATING) && !type.equals(WiserType.COMFORT);
        } else if (country.equals("FR")) {
            isValid = !type.equals(WiserType.SECURITY) && !type.equals(WiserType.COMFORT);
        } else if (country.equals("SE")) {
            isValid = type.equals(WiserType.SECURITY) || type.equals(WiserType.COMFORT);
        }

        return isValid;
    }

    /**
     * This method is used to save status of sync data
     *
     * @param context object
     * @param isSync  boolean status of sync All Products Data
     */
    public void setSync(final Context context, final boolean isSync) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putBoolean("sync", isSync);
        edit.commit();
    }

    /**
     * This method is used to save syncing Status
     *
     * @param context object
     * @param status  String syncing status
     */
    public void setSyncStatus(Context context, String status) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        edit = mSharedPref.edit();
        // The sync status is stored as text through doEncrypt and read back by getSyncStatus.
        edit.putString("pref_sync_status", doEncrypt(status));
        edit.commit();
    }

    /**
     * This method is used to return Syncing Status
     *
     * @param context object
     * @return Sync status (Auto or Manual)
     */
    public String getSyncStatus(Context context) {
        // A local variable shadows the field here, so this getter leaves mSharedPref unchanged; an
        // unset status returns the empty string.
        SharedPreferences mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        return doDecrypt(mSharedPref.getString("pref_sync_status", ""));
    }

    /**
     * This method is used to store UserID On Login
     *
     * @param context object
     * @param userID  User's ID
     */
    public void setUserID(final Context context, final String userID) {
        // User data goes to "user_info_pref", a different file from the country and project flags,
        // so clearing one file leaves the other intact.
        mSharedPref = context.getSharedPreferences("user_info_pref",
                MODE_PRIVATE);
        edit = mSharedPref.edit();
        edit.putString("user_id", doEncrypt(userID));
        edit.commit();
    }

    /**
     * This method is used to get stored User ID
     *
     * @param context object
     * @return UserID String containing User ID
     */
    public String getUserID(Activity context) {
        // Reads through a local variable and returns null when no user has been stored.
        SharedPreferences userPref = context.getSharedPreferences("user_info_pref",
                MODE_PRIVATE);
        return doDecrypt(userPref.getString("user_id", null));
    }

    public void setProjectSurfaceArea(String surfaceArea, Context context, String projectId) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        edit = mSharedPref.edit();
        // Key is the project id plus "_SA", e.g. "P42_SA"; getProjectSurfaceArea must build the
        // same key to find it.
        edit.putString(projectId + SURFACE_AREA_TAG, doEncrypt(surfaceArea));
        edit.commit();
    }

    public String getLastQuote(Context context) {
        SharedPreferences userPref = context.getSharedPreferences(
                "user_info_pref",
                MODE_PRIVATE
        );
        // The stored text was written by encodeData; it is returned through
        // EncodeDecoder.decodeData, and when nothing was saved, the null default is what that call
        // receives.
        String lastQuotationString = userPref.getString(LAST_QUOTATION, null);
        return EncodeDecoder.decodeData(lastQuotationString);
    }

    public void setLastQuote(String id, String projectString, Context context) {
        SharedPreferences userPref = context.getSharedPreferences(
                "user_info_pref",
                MODE_PRIVATE
        );
        SharedPreferences.Editor userEditor = userPref.edit();
        // Passing null here makes encodeData return null, and putString with a null value removes
        // the key; clearOldQuoteData relies on this to wipe the saved quote.
        userEditor.putString(LAST_QUOTATION, encodeData(projectString));
        userEditor.commit();
        // The quote text and its id are committed in two separate writes, quote first, so each
        // commit stands on its own.
        setLastQuoteId(id, context);
    }

    public String getLastQuoteId(Context context) {
        SharedPreferences userPref = context.getSharedPreferences(
                "user_info_pref",
                MODE_PRIVATE
        );
        return EncodeDecoder.decodeData(userPref.getString(LAST_QUOTATION_ID, null));

    }

    public void setLastQuoteId(String quoteId, Context context) {
        SharedPreferences userPref = context.getSharedPreferences(
                "user_info_pref",
                MODE_PRIVATE
        );
        SharedPreferences.Editor userEditor = userPref.edit();
        userEditor.putString(LAST_QUOTATION_ID, encodeData(quoteId));
        userEditor.commit();
    }
    /**
     * This method is used for encoding a string to Base64
     *
     * @param input String to be encoded
     * @return Base64 encoded string, or null for null input
     */
    private String encodeData(String input) {
        // Returns null for null input. UTF-8 is always available, so the catch leaves the byte
        // array empty only in theory. Base64.DEFAULT wraps output at 76 characters and ends it
        // with a newline, e.g. "abc" becomes "YWJj\n".
        byte[] defaultBytes = new byte[0];
        if (input != null) {
            try {
                defaultBytes = input.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            }
            return Base64.encodeToString(defaultBytes, Base64.DEFAULT);
        }
        return null;
    }

    public void setRoomListingDone(
            String projectId, boolean done, Context context) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        edit = mSharedPref.edit();
        // Key is the project id plus "_roomliststatus", read back by getRoomListingDone with a
        // default of false.
        edit.putBoolean(projectId + LISTING_STATUS, done);
        edit.commit();
    }

    public String getProjectSurfaceArea(Context context, String projectId) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        // Returns null when no surface area was stored for this project id.
        return doDecrypt(mSharedPref.getString(projectId + SURFACE_AREA_TAG, null));
    }

    public String getProjectToken(Activity context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);

        // Returns null when no token is stored under "token".
        return doDecrypt(mSharedPref.getString("token", null));
    }

    public boolean getRoomListingDone(Context context, String projectId) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        // False until setRoomListingDone has stored true for this project.
        return mSharedPref.getBoolean(projectId + LISTING_STATUS, false);
    }

    public void setProjectInstallationStatus(
            boolean done, Context context, String projectId) {
        mSharedPref = context.getSharedPreferences(
                "emq_shared_pref",
                MODE_PRIVATE
        );
        edit = mSharedPref.edit();
        // Key is the project id plus "_installationstatus", one flag per project.
        edit.putBoolean(projectId + INSTALLATION_TAG, done);
        edit.commit();
    }

    /**
     * This method is used to get the saved federated id
     *
     * @param context object
     */
    public String getFederatedId(Context context) {
        mSharedPref = context.getSharedPreferences("emq_shared_pref",
                MODE_PRIVATE);
        // Returns the empty string rather than null when no federated id is stored.
        return doDecrypt(mSharedPref.getString("federated_id", ""));
    }

    /**
     * Method returns the package name of the application
     *
     * @param context : Activity context.
     * @return : package name
     */
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Capitalize the first character of the string.
     */
    private String capitalize(String s) {
        // Null or empty input gives "" and an already-uppercase first letter returns the string
        // unchanged, e.g. "kitchen" becomes "Kitchen".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * This method is used to return current time and date
     *
     * @param context object
     * @return currentDateTime String of current data and time
     */
    public String getDateTime(Context context) {
        // Uses the locale built from the stored language and country, so the stored settings
        // decide the digits and symbols; the pattern is day/month/year with a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss",
                getApplicationLocale(context));
        return simpleDateFormat.format(new Date());
    }

    /**
     * This method is used to generate unique ID
     *
     * @param value to generate unique ID
     * @return Id String value containing unique ID
     */
    public String generateUniqueId(String value) {
        // The suffix is a random int that may be negative, so an id can look like
        // "RoomFill-1837465"; insertRoomFillingData calls this once for every row it builds.
        return value + new Random()
                .nextInt();
    }

    /**
     * This method is used to remove digits from a value containing any
     *
     * @param value to extraxt only alphabets and no numerics
     * @return String value without digits
     */
    public String getAlphaString(String value) {
        // pattern is final and set at construction, so it is never null here. Null or empty input
        // returns "". "Bedroom 2" becomes "Bedroom" after the trim, but a value holding a line
        // terminator fails the match and keeps its digits.
        if (pattern != null && value != null && !value.isEmpty()) {
            if (pattern.matcher(value).matches()) {
                value = value.replaceAll("[0-9]", "");
            }
            value = value.trim();
            return value;
        } else {
            return "";
        }

    }

    /**
     * Show the keyboard
     *
     * @param context : The activity context
     */
    public void showKeyBoard(Context context) {
        // toggleSoftInput hides the keyboard if it is already showing, so calling this twice
        // leaves the keyboard closed.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hideKeyboard(Context context) {
        // A null context does nothing. Otherwise the context must be an Activity or the cast below
        // throws. The keyboard is hidden only when the input method is accepting text and a view
        // has focus.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                Activity activity = (Activity) context;
                if (activity.getCurrentFocus() != null) {
                    // Hide the soft keyboard
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * This is a common method used to set the float values upto 2 decimal
     * places
     */
    public static String numberFormat(String value) {
        // Output always has two decimals with a dot, e.g. "3.456" gives "3.46". Text that is not a
        // number gives "0.00". A null value is not caught, because Double.parseDouble(null) throws
        // NullPointerException.
        String price;
        try {
            price = String.format(Locale.US, "%.2f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            price = String.format(Locale.US, "%.2f", Double.parseDouble("0.00"));
        }

        return price;
    }

    /**
     * This method is used to check country selection
     *
     * @param context object
     * @return countrySelected String value containing country
     */
    public String checkCountrySelection(final Context context) {
        // The comparison ignores case, so "br" and "BR" both give "brazil_gang"; the mapped names
        // are the values other code uses for gang types.
        String countrySelection = getCountry(context);
        if (countrySelection.equalsIgnoreCase("BR")) {
            countrySelected = "brazil_gang";
        } else if (countrySelection.equalsIgnoreCase("RU")) {
            countrySelected = "russia_gang";
        } else if (countrySelection.equalsIgnoreCase("ES")) {
            countrySelected = "spain_gang";
        } else if (countrySelection.equalsIgnoreCase("ZA")) {
            countrySelected = "south_africa_gang";
        } else if (countrySelection.equalsIgnoreCase("FR")) {
            countrySelected = "france_gang";
        } else if (countrySelection.equalsIgnoreCase("SE")) {
            countrySelected = "sweden_gang";
        }
        return countrySelected;
    }

    public void setTypefaceView(View view, Context context) {
        // The view must be a TextView, or the cast throws ClassCastException; the typeface comes
        // from the shared cache in getRobotoRegular.
        Typeface font = CommonUtil.getRobotoRegular(context);
        ((TextView) view).setTypeface(font);

    }

    public void setTypefaceViewBold(View view, Context context) {
        Typeface font = CommonUtil.getRobotoBold(context);
        ((TextView) view).setTypeface(font);

    }

    public void showDialog(Context context, String title, String message, String positiveStr,
                           String negativeStr, final boolean isDismissOnly) {

        // A null title, positive text or negative text leaves that part out. The positive button
        // either only dismisses (isDismissOnly) or goes through dialogAction with 1, while the
        // negative button always goes through dialogAction with 2.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        if (null != title) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        if (null != positiveStr) {
            builder.setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              if (isDismissOnly) {
                                                  dialog.dismiss();
                                              } else {
                                                  dialogAction(dialog, 1);

                                              }

                                          }
                                      }
            );
        }

        if (null != negativeStr) {
            builder.setNegativeButton(negativeStr, new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              dialogAction(dialog, 2);

                                          }
                                      }
            );
        }

        builder.show();

    }

    /**
     * Each branch, including default, calls cancel, which fires any cancel listener and then
     * dismisses; the action number changes nothing yet.
     */
    public void dialogAction(DialogInterface dialog, int actionType) {

        // 1 = positive, 2 = negative
        switch (actionType) {
            case 1:
                dialog.cancel();
                break;

            case 2:
                dialog.cancel();
                break;

            default:
                dialog.cancel();
                break;
        }

    }

    public void showProgressDialog(Context context, String title, String message) {

        // A new ProgressDialog replaces the field on every call. It is not cancelable by back
        // press or outside touch, so dismissDialog is the only way to close it.
        progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setTitle(title);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        if (!progress.isShowing()) {
            progress.show();
            TextView textView = (TextView) progress.findViewById(android.R.id.message);
            // The message TextView is looked up only after show(), because the dialog builds its
            // views while it is being shown.
            mCommonUtil.setTypefaceView(textView, context);
        }
    }

    public void dismissDialog() {
        // Closes only the ProgressDialog from showProgressDialog(Context, String, String); the
        // custom dialog in mProgressDialog needs progressDismissDialog.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void showProgressDialog(Context context, boolean duringDownload, String message) {

        // When a custom dialog is already showing, the call does nothing, so its original message
        // stays on screen.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            try {
                mProgressDialog = new Dialog(context);
                mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mProgressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.custom_dialog, null);
                TextView textView = (TextView) view.findViewById(R.id.text);
                // A null or empty message falls back to the localized please-wait text.
                textView.setText(TextUtils.isEmpty(message) ? LocaleUtilsKt.getLocalizedString(context, R.string.eq_please_wait)
                        : message);
                mProgressDialog.setContentView(view);
                // duringDownload decides whether back press may cancel the dialog; outside touches
                // never do.
                mProgressDialog.setCancelable(duringDownload);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
            } catch (Exception e) {
                // Failures while building or showing the dialog, for example with a finishing
                // activity, are logged and the call returns without a dialog.
                LogUtil.e("Exception in Progress Dialog", e);
            }

        }

    }

    /**
     * This method is used to set color of text
     *
     * @param textView object of the textView
     * @param text     to be shown on textview
     * @param textMsg  text of message replace with this view
     * @param color    to be set on wrong input
     */
    public void setColor(TextView textView, String text, String textMsg, int color) {
        // The text is set as SPANNABLE so that getText can be cast to Spannable below.
        textView.setText(text, TextView.BufferType.SPANNABLE);
        Spannable span = (Spannable) textView.getText();
        // Only the first occurrence is colored. For text "Total 12 rooms" and textMsg "12", start
        // is 6 and end is 8. If textMsg is absent, start is -1 and setSpan throws.
        int start = text.indexOf(textMsg);
        int end = start + textMsg.length();
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        span.setSpan(new ForegroundColorSpan(color), start, end, flag);
    }

    /**
     * This method is used to attach the dismiss listener with the progress dialog
     */
    public void attachDismissListener(DialogInterface.OnDismissListener listener) {
        // The listener is attached only while the custom dialog is showing; otherwise it is
        // dropped without notice.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setOnDismissListener(listener);
        }
    }

    /**
     * This method is used to remove the dismiss listener from the progress dialog
     */
    public void removeDismissListener() {
        if (mProgressDialog != null) {
            mProgressDialog.setOnDismissListener(null);
        }
    }

    /**
     * This method is used to hide the shown progress dialog
     */
    public void progressDismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // The listener is removed before dismissing, so a listener attached with
            // attachDismissListener does not fire when the code closes the dialog itself.
            removeDismissListener();
            mProgressDialog.dismiss();
        }
    }

    /**
     * This method is used to check whether the network is connected or connecting
     *
     * @param context object
     * @return whether the network is connected or not
     */
    public Boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null and the result is false; a
        // network that is still connecting counts as connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public int dpToPx(int dp, Context context) {
        res = context.getResources();
        // The density factor is densityDpi / 160, so 16 dp at 480 dpi is 16 × 3 = 48 px; pxToDp
        // divides by the same factor, so 48 px gives 16 dp back.
        return Math.round((float) dp * (res.getDisplayMetrics().densityDpi / 160f));
    }

    public int pxToDp(int px, Context context) {
        res = context.getResources();
        return Math.round((float) px / (res.getDisplayMetrics().densityDpi / 160f));
    }

    public Toast showToastMsg(Context context, CharSequence message, int duration) {
        // getToast cancels any previous toast first, so at most one toast made through this
        // instance is on screen.
        toast = getToast(context, message, duration);
        toast.show();
        return toast;
    }

    public void cancelToastMsg() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * This method is used to show the currency drawable on the left ("yes") or on the right of the text view
     */
    public void showCurrencyMessage(Context context, TextView textView, String isLeft, int drawableId) {
        // Only the exact, case-sensitive text "yes" puts the drawable on the left; any other value
        // puts it on the right. A null isLeft or a missing drawable throws, and the catch only
        // logs it.
        try {
            res = context.getResources();
            textView.setCompoundDrawablePadding(10);
            if (isLeft.equals("yes")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(drawableId), null, null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(drawableId), null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, Log.getStackTraceString(e));
        }
    }

    public Toast getToast(Context context, CharSequence message, int duration) {
        // cancelToastMsg always sets the field to null, so the null check below always succeeds
        // and every call makes a new toast.
        cancelToastMsg();
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        }
        return toast;
    }

    public boolean isStoragePermissionGranted(final Context context, int requestCode) {

        // Both permissions must already be granted to return true. checkSelfPermission on Context
        // needs API 23 or later.
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            // The context must be an Activity. The method returns false at once, and the user's
            // answer arrives later in the activity's onRequestPermissionsResult with this request
            // code.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
    }

    /**
     * This method is used to show an error/alert screen to user
     *
     * @param parentContext activity context
     * @param message       message to show
     */
    public static void showTechnicalErrorDialog(final Context parentContext, final String message) {

        try {

            // The builder is prepared on the calling thread, while the dialog is created and shown
            // on the UI thread. A context that is not an Activity makes the cast fail, and that
            // ClassCastException is caught and logged.
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                    parentContext);

            // Not cancelable, so only OK closes it; AlertDialog buttons dismiss on their own,
            // which is why the click handler is empty.
            builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Do nothing
                        }
                    });

            ((Activity) parentContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // if the alert Dialog is already showing, it cannot be created again, hence this try catch is also needed
                        androidx.appcompat.app.AlertDialog alert = builder.create();
                        // A dialog just made by create() is never already showing, so show is
                        // always reached unless creation threw.
                        if (!alert.isShowing()) {
                            alert.show();
                        }
                    } catch (WindowManager.BadTokenException e) {
                        LogUtil.e("Bad Window Exception", Log.getStackTraceString(e));
                    } catch (Exception e) {
                        LogUtil.e("Exception", Log.getStackTraceString(e));
                    }
                }
            });

        } catch (WindowManager.BadTokenException e) {
            LogUtil.e("Bad Window Exception", Log.getStackTraceString(e));
        } catch (ClassCastException e) {
            LogUtil.e("Class cast exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtil.e("Exception", Log.getStackTraceString(e));
        }
    }

    /**
     * This method is used to handle actions of the dialog we create in the app
     *
     * @param message  Object value in the dialog  e.g. String/int etc.
     * @param context Context of the class
     */
    public <T> void showDialog(T message, final Context context, final IResetQuote iResetQuote) {
        // OK restores the last saved quote; Cancel only closes. An Integer is read as a string
        // resource id, a null message shows "Unknown Error", and other types leave the message empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EQDefaultDialogTheme);
        // The localized OK and Cancel texts are uppercased with the default locale before use as
        // button labels.
        String okText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_ok);
        builder.setPositiveButton(okText.toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK starts the restore in setOldQuoteData; Cancel leaves the saved quote
                // untouched so the offer can be made again.
                setOldQuoteData(context, iResetQuote);
            }
        });
        String cancelText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_cancel);
        builder.setNegativeButton(cancelText.toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if (message == null) {
            builder.setMessage("Unknown Error");
        } else {
            if (message instanceof Integer) {
                // An Integer is treated as a string resource id; an id that does not exist throws
                // Resources.NotFoundException before the dialog is shown.
                builder.setMessage(context.getString((Integer) message));
            } else if (message instanceof String) {
                builder.setMessage(message.toString());
            } else if (message instanceof Exception) {
                builder.setMessage(((Exception) message).getLocalizedMessage());
            }
        }
        builder.show();
    }

    /**
     * This method is used to restore the last saved quotation into the database on a background thread
     *
     * @param context Context object
     */
    public void setOldQuoteData(final Context context, final IResetQuote iResetQuote) {
        // The worker reads this field, not the parameter, so a second call before the first
        // restore finishes changes which listener the first run notifies.
        this.iResetQuote = iResetQuote;
        if (iResetQuote != null) {
            // The progress dialog appears only when a listener is given, which suits a restore the
            // user started and skips silent restores.
            showProgressDialog(context, null,
                    LocaleUtilsKt.getLocalizedString(context, R.string.eq_please_wait));
        }
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                String lastQuotation = getLastQuote(context);
                boolean status = false;
                // With no saved quote, nothing in the database is touched, but the listener is
                // still notified and the dialog dismissed.
                if (lastQuotation != null) {
                    EmqDBHelper emqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
                    // The existing project row with the saved id is deleted first, so inserting
                    // the saved copy does not leave two projects with the same id.
                    emqDBHelper.deleteValues("projects", "project_id",
                            getLastQuoteId(context));
                    ArrayList<String> list = new ArrayList<>();
                    list.add(lastQuotation);
                    // setCompleteProjectInfo receives a list holding only the saved JSON text.
                    status = emqDBHelper.setCompleteProjectInfo(list);
                    // The saved quote is cleared only after a successful insert, so a failed
                    // restore can be tried again.
                    if (status) {
                        clearOldQuoteData(context);
                    }
                }

                // The listener is called on the worker thread, whether or not the insert
                // succeeded.
                if (CommonUtil.this.iResetQuote != null) {
                    CommonUtil.this.iResetQuote.quoteResetDone();
                }
                dismissDialog();
            }
        };

        // Each call starts its own thread; nothing stops two restores from running at once.
        new Thread(runnable).start();
        
    }

    /**
     * This method is used to clear the saved last quote data
     *
     * @param context Context
     */
    private void clearOldQuoteData(Context context) {
        // Both values are null, so setLastQuote removes both keys from "user_info_pref".
        CommonUtil.getInstance().setLastQuote(null, null, context);
    }

    private static String SEED_VALUE_NEW = "";

    public static void setSeedValueNew(String seedValue) {
        SEED_VALUE_NEW = seedValue;
    }

    private static String SEED_VALUE = "";

    public boolean insertRoomFillingData(String projectId, String roomConfigId, EmqDBHelper emqDbHelper,
                                         String roomType, String country) {
        // A null helper returns false without reading anything.
        if (emqDbHelper != null) {
            // The default range serial for the country is looked up first, then the default color
            // serial for that range, and both go into every row built below.
            String range = emqDbHelper.getValueFromDB("serial_no", "range_v2",
                    "country", country, "is_default", "true");
            String color = emqDbHelper.getValueFromDB("serial_no", "color_v2"
                    , "range", range, "is_default", "true");
            List<String> list = emqDbHelper.getWiringDevicesES(projectId);
            ArrayList<ContentValues> avlist = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // Each entry is "name/quantity" or, for names that contain a slash,
                    // "part/part/quantity": "Socket/3" gives name "Socket" and quantity "3", while
                    // "Light/Dimmer/2" gives "Light/Dimmer" and "2". An entry without a slash has
                    // no split[1], so it throws.
                    String[] split = list.get(i).split("/");
                    String functionName;
                    String quantity;
                    int size = split.length;
                    if (size > 2) {
                        functionName = split[0] + "/" + split[1];
                        quantity = split[2];
                    } else {
                        functionName = split[0];
                        quantity = split[1];
                    }
                    // The quantity is expanded into one name per unit, so "Socket" with "3" gives
                    // "Socket:1", "Socket:2" and "Socket:3", and each becomes its own row.
                    ArrayList<String> functionNameList = checkRoomTypeMax(quantity, functionName, ":");
                    if (functionNameList != null) {
                        for (int j = 0; j < functionNameList.size(); j++) {
                            ContentValues cv = new ContentValues();
                            cv.put("room_fill_id", CommonUtil.getInstance().generateUniqueId("RoomFill"));
                            cv.put("room_config_id", roomConfigId);
                            cv.put("range", range);
                            cv.put("color", color);
                            String function_desc = functionNameList.get(j);
                            // The function id is looked up by the name without its ":n" suffix, so
                            // "Socket:2" is found as "Socket"; a name with no colon is looked up
                            // as it is.
                            String function_id = emqDbHelper.getValueFromDB("function",
                                    "wiringdevices_ref", "function_desc", function_desc.contains(":") ?
                                            function_desc.substring(0, function_desc.lastIndexOf(":"))
                                            : function_desc, null, null);
                            cv.put("function_id", function_id);
                            cv.put("function_desc", functionNameList.get(j));
                            // Each expanded row stores the full quantity, e.g. 3 on each of the
                            // three "Socket" rows. Text that is not a number throws
                            // NumberFormatException.
                            cv.put("function_quantity", Integer.parseInt(quantity));
                            cv.put("gang_type", roomType);
                            cv.put("gang_name", "default");
                            avlist.add(cv);
                        }
                    }
                }
                // All rows are inserted in one batch call and its status is returned; an empty or
                // null device list returns false before any insert.
                boolean status = emqDbHelper.batchInsertContentValuesArray("roomfillinggangs", avlist);
                return status;
            }
        }
        return false;
    }

    /**
     * This method is used to create array list of room type on basic of maximum quantity
     *
     * @param quantity quantity of the room type
     * @param tagname  room type like double socket, switch etc
     * @param suffix   separator before the index
     */
    public ArrayList<String> checkRoomTypeMax(String quantity, String tagname, String suffix) {
        int n;
        ArrayList<String> list = new ArrayList<>();
        // Null quantity returns null. A quantity of 1, 0 or a negative number gives the plain tag
        // alone, while "3" with tag "Socket" and suffix ":" gives "Socket:1", "Socket:2",
        // "Socket:3". Text that is not a number throws NumberFormatException.
        if (quantity != null) {
            n = Integer.parseInt(quantity);
            // A quantity of 1 gets no ":1" suffix, which is why callers strip the suffix only when
            // a colon is present.
            if (n > 1) {
                for (int i = 0; i < n; i++) {
                    list.add(tagname + suffix + (i + 1));
                }
            } else {
                list.add(tagname);
            }
            return list;
        }
        return null;
    }

    public void showAlertWithCheckBox(Context context, int msgId, int CONFIG_ID, DialogQuantityListner fragment, boolean showCheckBox) {

        // && binds tighter than ||, so each id is paired only with its own done flag: ids 39, 38,
        // 41 and 42 are suppressed once their flag is set, and every other id always shows the
        // dialog.
        if (CONFIG_ID == 39 && mCommonUtil.isIPModuleCompulsoryDone(context)
                || CONFIG_ID == 38 && mCommonUtil.isSolutionWiserIPOptionalDone(context)
                || CONFIG_ID == 41 && mCommonUtil.isPointExteriorOptionDone(context)
                || CONFIG_ID == 42 && mCommonUtil.isPointCoffretOptionDone(context)) {
            return;
        }

        EditRoomTypeDialog quantityDialog = new EditRoomTypeDialog(fragment, context, 11, 1,
                CONFIG_ID, "");
        quantityDialog.setTitleText(LocaleUtilsKt.getLocalizedString(context, R.string.eq_warning));
        // The message comes straight from resources by msgId, while the title and buttons go
        // through LocaleUtilsKt.getLocalizedString.
        String message = context.getResources().getString(msgId);
        quantityDialog.setTextType3(message);
        if (quantityDialog.getWindow() != null) {
            quantityDialog.getWindow().setGravity(Gravity.CENTER);
        }

        quantityDialog.setOKText(LocaleUtilsKt.getLocalizedString(context, R.string.eq_ok));
        quantityDialog.setCancelText(LocaleUtilsKt.getLocalizedString(context, R.string.eq_cancel));
        quantityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without the check box, the skip view is hidden so the user cannot opt out of future
        // warnings.
        if (showCheckBox) {
            quantityDialog.setSkipText(LocaleUtilsKt.getLocalizedString(context,
                    R.string.eq_Never_show_this_message_again));
        } else {
            View view = quantityDialog.findViewById(R.id.skip);
            view.setVisibility(View.GONE);
        }
        // Not cancelable, so the dialog closes only through its own buttons, which report back to
        // the listener.
        quantityDialog.setCancelable(false);
        quantityDialog.show();
    }

    /**
     * This method builds the commercial reference list from the overview response
     *
     * @param context  context
     * @param response OverviewResponse object received from API.
     * @return ArrayList
     */
    public static ArrayList<OverviewChildDataItem> getCommercialReferences(Context context, OverviewResponse response) {
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        // A null response returns an empty list; a non-null response is expected to carry a
        // non-null proposal, since proposal is read without a check.
        if (response != null) {
            // Add the list of component
            ArrayList<OverviewChildDataItem> components = new ArrayList<>();

            ArrayList<OverviewChildDataItem> enclosures = new ArrayList<>();
            if (response.proposal.distributionBoard != null) {
                // The component and enclosure lists are passed on unchecked, and the generator
                // methods call size() on them, so both must be non-null when the board is present.
                components.addAll(generateOverviewComponentData(response.proposal.distributionBoard.components));
                enclosures.addAll(generateOverviewEnclosureData(response.proposal.distributionBoard.enclosures));
            }

            // Add the list of vdis
            ArrayList<OverviewChildDataItem> vdis = new ArrayList<>();
            if (response.proposal.vdi != null) {
                vdis.addAll(generateOverviewComponentData(response.proposal.vdi.components));
            }

            // Add the wiring devices.
            ArrayList<OverviewChildDataItem> wirings = new ArrayList<>();
            if (response.proposal.roomInfo != null) {

                // Add the smart home details
                if (response.proposal.roomInfo.smartHomeDevices != null) {
                    // Smart-home rows are added before room wiring rows. Each generator merges
                    // duplicates only within its own list, so a reference present in both lists
                    // appears twice.
                    wirings.addAll(generateOverviewSmartHomeDevicesData(response.proposal.roomInfo.smartHomeDevices));
                }

                // Rooms are read whenever roomInfo exists, so a null rooms list there throws in
                // the for-each loop.
                wirings.addAll(generateOverviewWiringDevicesData(response.proposal.roomInfo.rooms));
            }

            // Rows are returned in a fixed order: board components, enclosures, VDI components,
            // then wiring devices.
            overviewChildDataItems.addAll(components);
            overviewChildDataItems.addAll(enclosures);
            overviewChildDataItems.addAll(vdis);
            overviewChildDataItems.addAll(wirings);
        }
        return overviewChildDataItems;
    }

    /**
     * This method will return the list of commercial references from the component details.
     *
     * @param components List object
     * @return ArrayList of OverviewChildDataItem object
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewComponentData(List<DistBoardCompMeaJsonResponse> components) {
        // Component rows are never merged by reference, so repeated references stay as separate
        // rows.
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        int counter = 0;
        while (counter < components.size()) {

            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
            int quantity;
            // Quantity is the number of product details: null counts as 1, while an empty list
            // gives 0.
            if (components.get(counter).getProductDetails() == null) {
                quantity = 1;
            } else {
                quantity = components.get(counter).getProductDetails().size();
            }
            String componentName = components.get(counter).getBomDesc();
            String reference = components.get(counter).getReference();
            String price = String.valueOf(components.get(counter).getPrice());

            overviewChildDataItem.setOverviewChildTitle(componentName);
            overviewChildDataItem.setOverviewChildReference(reference);
            overviewChildDataItem.setOverviewChildQuantity(String.valueOf(quantity));
            overviewChildDataItem.setOverviewChildPrice(price);

            overviewChildDataItems.add(overviewChildDataItem);
            counter++;
        }
        return overviewChildDataItems;
    }

    /**
     * This method will return the list of commercial references from the enclosure details.
     *
     * @param enclosures List object
     * @return ArrayList of OverviewChildDataItem object
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewEnclosureData(List<EnclosureMeaJsonResponse> enclosures) {
        // Enclosure rows are not merged either, so the same enclosure listed twice gives two rows.
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();
        int counter = 0;
        while (counter < enclosures.size()) {

            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
            // Each enclosure always counts as quantity 1, whatever the response contains.
            int quantity = 1;
            String componentName = enclosures.get(counter).getBomDesc();
            String reference = enclosures.get(counter).getReference();
            String price = String.valueOf(enclosures.get(counter).getPrice());

            overviewChildDataItem.setOverviewChildTitle(componentName);
            overviewChildDataItem.setOverviewChildReference(reference);
            overviewChildDataItem.setOverviewChildQuantity(String.valueOf(quantity));
            overviewChildDataItem.setOverviewChildPrice(price);

            overviewChildDataItems.add(overviewChildDataItem);
            counter++;
        }
        return overviewChildDataItems;
    }

    /**
     * This method will return the list of commercial references from the wiring devices details.
     *
     * @param roomDetailMeaJsonResponses List object
     * @return ArrayList of OverviewChildDataItem object
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewWiringDevicesData(List<RoomDetailMeaJsonResponse> roomDetailMeaJsonResponses) {
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        // Rooms and their devices are read in order; a room with no devices adds nothing.
        for (RoomDetailMeaJsonResponse roomDetailMeaJsonResponse : roomDetailMeaJsonResponses) {

            if (roomDetailMeaJsonResponse.devices != null && !roomDetailMeaJsonResponse.devices.isEmpty()) {


                for (int i = 0; i < roomDetailMeaJsonResponse.devices.size(); i++) {

                    OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
                    String componentNamForRoomObject = roomDetailMeaJsonResponse.devices.get(i).bomDesc;
                    String componentreferencForRoomObject = roomDetailMeaJsonResponse.devices.get(i).reference;
                    String componentpriceForRoomObject = String.valueOf(roomDetailMeaJsonResponse.devices.get(i).price);
                    // The int cast keeps the text a whole number such as "2", so the
                    // Integer.parseInt in the merge step below can read it back.
                    String componentquantityForRoomObject = String.valueOf((int) roomDetailMeaJsonResponse.devices.get(i).totalQuantity);

                    overviewChildDataItem.setOverviewChildTitle(componentNamForRoomObject);
                    overviewChildDataItem.setOverviewChildReference(componentreferencForRoomObject);
                    overviewChildDataItem.setOverviewChildPrice(componentpriceForRoomObject);
                    overviewChildDataItem.setOverviewChildQuantity(componentquantityForRoomObject);

                    // Check is existing reference
                    OverviewChildDataItem item = isExistingReference(overviewChildDataItem, overviewChildDataItems);
                    if (item != null) {
                        item.setOverviewChildQuantity(String.valueOf(Integer.parseInt(overviewChildDataItem.getOverviewChildQuantity()) + Integer.parseInt(item.getOverviewChildQuantity())));
                    } else {
                        overviewChildDataItems.add(overviewChildDataItem);
                    }
                }
            }
        }
        return overviewChildDataItems;
    }

    /**
     * This method will return the list of commercial references from the smart home details.
     *
     * @param smartHomeDetailMeaJsonResponses List object
     * @return ArrayList of OverviewChildDataItem object
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewSmartHomeDevicesData(List<SmartHomeDetailMeaJsonResponse> smartHomeDetailMeaJsonResponses) {
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        // Same merge as generateOverviewWiringDevicesData, applied to smart-home device groups.
        for (SmartHomeDetailMeaJsonResponse smartHomeDetailMeaJsonResponse : smartHomeDetailMeaJsonResponses) {

            // Check the value
            if (smartHomeDetailMeaJsonResponse.devices != null && !smartHomeDetailMeaJsonResponse.devices.isEmpty()) {

                for (int i = 0; i < smartHomeDetailMeaJsonResponse.devices.size(); i++) {

                    OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
                    String componentNamForRoomObject = smartHomeDetailMeaJsonResponse.devices.get(i).bomDesc;
                    String componentreferencForRoomObject = smartHomeDetailMeaJsonResponse.devices.get(i).reference;
                    String componentpriceForRoomObject = String.valueOf(smartHomeDetailMeaJsonResponse.devices.get(i).price);
                    String componentquantityForRoomObject = String.valueOf((int) smartHomeDetailMeaJsonResponse.devices.get(i).totalQuantity);

                    overviewChildDataItem.setOverviewChildTitle(componentNamForRoomObject);
                    overviewChildDataItem.setOverviewChildReference(componentreferencForRoomObject);
                    overviewChildDataItem.setOverviewChildPrice(componentpriceForRoomObject);
                    overviewChildDataItem.setOverviewChildQuantity(componentquantityForRoomObject);

                    // Check is existing reference
                    OverviewChildDataItem item = isExistingReference(overviewChildDataItem, overviewChildDataItems);
                    // Quantities of the same reference are summed into the first row found, and
                    // the later row is not added.
                    if (item != null) {
                        item.setOverviewChildQuantity(String.valueOf(Integer.parseInt(overviewChildDataItem.getOverviewChildQuantity()) + Integer.parseInt(item.getOverviewChildQuantity())));
                    } else {
                        overviewChildDataItems.add(overviewChildDataItem);
                    }
                }
            }
        }
        return overviewChildDataItems;

    }

    /**
     * This method will check reference already exists in the array list or not
     *
     * @param item                   item to look up
     * @param overviewChildDataItems List
     * @return OverviewChildDataItem object.
     */
    private static OverviewChildDataItem isExistingReference(OverviewChildDataItem item, ArrayList<OverviewChildDataItem> overviewChildDataItems) {
        // Linear search that returns the first row whose reference equals the item's,
        // case-sensitive; null when none matches. A row holding a null reference throws
        // NullPointerException here.
        for (int i = 0; i < overviewChildDataItems.size(); i++) {
            OverviewChildDataItem overviewChildDataItem = overviewChildDataItems.get(i);
            // Matching is case-sensitive here, while createWiringDeviceDataForUK matches
            // references ignoring case.
            if (overviewChildDataItem.getOverviewChildReference().equals(item.getOverviewChildReference())) {
                return overviewChildDataItem;
            }
        }
        return null;
    }

    /**
     * This method will return the commercial reference list
     *
     * @param context
     * @param roomLists
     * @param distributionBoardBeans
     * @return
     */
    public static ArrayList<OverviewChildDataItem> getCommercialReferencesForUK(Context context,
                                                                                List<RoomList> roomLists, ArrayList<DistributionBoardBean> distributionBoardBeans) {
        // Board rows come first and wiring rows second, and references are not merged between the
        // two groups.
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        // Add the list of component
        ArrayList<OverviewChildDataItem> distributionBoard = generateOverviewDistributionForUk(distributionBoardBeans);
        ArrayList<OverviewChildDataItem> devices = generateOverviewWDForUk(roomLists);
        overviewChildDataItems.addAll(distributionBoard);
        overviewChildDataItems.addAll(devices);

        return overviewChildDataItems;
    }

    /**
     * This method is used to fetch the data of the distribution board
     *
     * @param distributionBoardBeans
     * @return
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewDistributionForUk(ArrayList<DistributionBoardBean> distributionBoardBeans) {
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();

        int counter = 0;
        while (counter < distributionBoardBeans.size()) {
            // Quantity and price are parsed from the bean's strings, so text that is not a number
            // throws and ends the whole build.
            int quantity = Integer.parseInt(distributionBoardBeans.get(counter).getQuantity());
            double priceOfAllWiringDevices = Double.parseDouble(distributionBoardBeans.get(counter).getPrice());

            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
            String componentName = distributionBoardBeans.get(counter).getBomDesc();
            String reference = distributionBoardBeans.get(counter).getReferenceNumber();
            String price = String.valueOf(priceOfAllWiringDevices);

            overviewChildDataItem.setOverviewChildTitle(componentName);
            overviewChildDataItem.setOverviewChildReference(reference);
            overviewChildDataItem.setOverviewChildQuantity(String.valueOf(quantity));
            overviewChildDataItem.setOverviewChildPrice(price);

            overviewChildDataItems.add(overviewChildDataItem);
            counter++;
        }
        return overviewChildDataItems;
    }

    /**
     * This method is used to fetch the data of the wiring devices
     *
     * @param roomLists
     * @return
     */
    public static ArrayList<OverviewChildDataItem> generateOverviewWDForUk(List<RoomList> roomLists) {

        // Each room's bean list is changed in place, since createWiringDeviceDataForUK removes
        // duplicates and sums their values. The rows produced are then merged across rooms by
        // reference.
        ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();


        for (int i = 0; i < roomLists.size(); i++) {
            // References are merged inside the room first, then the room's list is split into
            // groups by countGangGroup.
            ArrayList<LinkedHashMap<String, DistributionBoardBean>> totalWiringDevicesListOfEachRoom =
                    countGangGroup(createWiringDeviceDataForUK(roomLists.get(i).getBomDetailsPerRoom()));

            for (int l = 0; l < totalWiringDevicesListOfEachRoom.size(); l++) {

                Map<String, DistributionBoardBean> geWiringDevicesForEachRoom = totalWiringDevicesListOfEachRoom.get(l);
                // Keys are read in the LinkedHashMap's insertion order, so rows keep the order of
                // their first appearance.
                Set set = geWiringDevicesForEachRoom.keySet();
                Object[] arr = set.toArray();
                if (arr != null) {
                    for (int j = 0; j < arr.length; j++) {
                        // LinkedHashMap allows a null key, so a bean with no reference number is
                        // skipped here.
                        if (arr[j] != null) {
                            int quantity = Integer.parseInt(geWiringDevicesForEachRoom.get(arr[j]).getQuantity());
                            double priceOfAllWiringDevices = Double.parseDouble(geWiringDevicesForEachRoom.get(arr[j]).getPrice());

                            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
                            String componentName = geWiringDevicesForEachRoom.get(arr[j]).getOverviewDesc();
                            String reference = geWiringDevicesForEachRoom.get(arr[j]).getReferenceNumber();
                            String price = String.valueOf(priceOfAllWiringDevices);

                            overviewChildDataItem.setOverviewChildTitle(componentName);
                            overviewChildDataItem.setOverviewChildReference(reference);
                            overviewChildDataItem.setOverviewChildQuantity(String.valueOf(quantity));
                            overviewChildDataItem.setOverviewChildPrice(price);

                            // The same reference in another room or group adds its quantity to the
                            // first row; that row's price is not changed.
                            OverviewChildDataItem item = isExistingReference(overviewChildDataItem, overviewChildDataItems);
                            if (item != null) {
                                item.setOverviewChildQuantity(String.valueOf(Integer.parseInt(overviewChildDataItem.getOverviewChildQuantity()) +
                                        Integer.parseInt(item.getOverviewChildQuantity())));
                            } else {
                                overviewChildDataItems.add(overviewChildDataItem);
                            }

                        }
                    }
                }
            }


        }
        return overviewChildDataItems;
    }

    /**
     * Runs in O(n²) and mutates the list. Each later entry with the same reference, ignoring case,
     * is folded into the earlier one and then removed. For example, [A qty 1 price 2.5, B qty 2, a
     * qty 3 price 1.0] becomes [A qty 4 price 3.5, B qty 2].
     */
    private static ArrayList<DistributionBoardBean> createWiringDeviceDataForUK(ArrayList<DistributionBoardBean> mRoomFillingData) {

        // Merge entries with the same reference number, summing quantity and price
        for (int i = 0; i < mRoomFillingData.size(); i++) {
            for (int j = i + 1; j < mRoomFillingData.size(); j++) {
                try {
                    // Later entries without a reference are never merged or removed, while an
                    // earlier entry without one matches nothing, because equalsIgnoreCase(null) is
                    // false.
                    if (j != i && mRoomFillingData.get(j).getReferenceNumber() != null) {
                        // The price text comes from Double concatenation, so merged prices read
                        // like "3.5".
                        if (mRoomFillingData.get(j).getReferenceNumber().equalsIgnoreCase(mRoomFillingData.get(i).getReferenceNumber())) {
                            int quantity = Integer.parseInt(mRoomFillingData.get(j).getQuantity()) + Integer.parseInt(mRoomFillingData.get(i).getQuantity());
                            mRoomFillingData.get(i).setQuantity(quantity + "");

                            Double price = Double.parseDouble(mRoomFillingData.get(j).getPrice()) + Double.parseDouble(mRoomFillingData.get(i).getPrice());
                            mRoomFillingData.get(i).setPrice(price + "");


                            // After the remove, j is moved back so the entry that shifted into
                            // position j is checked too.
                            int mSize = mRoomFillingData.size();
                            mRoomFillingData.remove(j);
                            if (mSize == mRoomFillingData.size() + 1) {
                                j--;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure on one pair is logged and that pair is skipped, and the loop
                    // goes on with the next entry.
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
                }
            }
        }
        return mRoomFillingData;
    }

    /**
     * Splits the list into groups, each closed by an entry whose getSpace() is "yes". Inside a
     * group, entries with the same reference are merged: the quantity grows by the incoming value
     * when it is above 1, otherwise by 1, and the prices are summed. [A qty 1 price 2.0, A qty 3
     * price 6.0 space "yes"] gives one group {A: qty 4, price 8.0}.
     */
    private static ArrayList<LinkedHashMap<String, DistributionBoardBean>> countGangGroup(ArrayList<DistributionBoardBean> mRoomFillingData) {

        int quantity;
        String price;
        // Subtitles are copied before the loop blanks any of them, so each comparison uses the
        // earlier entry's original subtitle.
        ArrayList<String> subtitleList = new ArrayList<>();
        for (int i = 0; i < mRoomFillingData.size(); i++) {
            subtitleList.add(mRoomFillingData.get(i).getSubTitles());
        }
        ArrayList<LinkedHashMap<String, DistributionBoardBean>> maphash1 = new ArrayList<>();
        LinkedHashMap<String, DistributionBoardBean> maphash = new LinkedHashMap<>();
        for (int i = 0; i < mRoomFillingData.size(); i++) {
            DistributionBoardBean distributionBoardBean;
            String subTitle = mRoomFillingData.get(i).getSubTitles();
            // A subtitle equal to the one before it is blanked, so a run of entries with the same
            // subtitle shows it only once.
            if (i != 0 && subtitleList.get(i - 1) != null && subtitleList.get(i - 1).equals(subTitle)) {
                subTitle = "";
            }
            quantity = 0;
            String incomingQuantity = mRoomFillingData.get(i).getQuantity();
            String refernceNumber = mRoomFillingData.get(i).getReferenceNumber();

            price = mRoomFillingData.get(i).getPrice();

            distributionBoardBean = mRoomFillingData.get(i);
            distributionBoardBean.setSubTitles(subTitle);
            // The stored bean is updated and the incoming bean is not kept, so the group keeps the
            // first bean's fields apart from quantity and price.
            if (maphash.containsKey(refernceNumber)) {
                distributionBoardBean = maphash.get(refernceNumber);
                quantity = Integer.parseInt(maphash.get(refernceNumber).getQuantity());
                // Empty text or a quantity of 0 or 1 adds 1 to the count, while larger values add
                // their full amount.
                if (!incomingQuantity.isEmpty() && Integer.parseInt(incomingQuantity) > 1) {
                    quantity = quantity + Integer.parseInt(incomingQuantity);
                    String count = String.valueOf(quantity);
                    distributionBoardBean.setQuantity(count);
                } else {
                    quantity = quantity + 1;
                    String count = String.valueOf(quantity);
                    distributionBoardBean.setQuantity(count);
                }
                // Prices are summed as doubles, so the stored text looks like "8.0".
                price = String.valueOf(Double.parseDouble(maphash.get(refernceNumber).getPrice()) + Double.parseDouble(price));
                distributionBoardBean.setPrice(price);

                maphash.put(refernceNumber, distributionBoardBean);
            } else {
                maphash.put(refernceNumber, distributionBoardBean);
            }
            // The group is closed after the "yes" entry has been added, and a new map starts the
            // next group.
            if (mRoomFillingData.get(i).getSpace().equals("yes")) {
                maphash1.add(maphash);
                maphash = new LinkedHashMap<>();
            }
        }

        return maphash1;
    }

    /**
     * This method use to convert density related value in pixel
     *
     * @param context
     * @param dpValue
     * @return pixel value related to density
     */
    public static int getPixelValue(Context context, int dpValue) {
        // Unlike dpToPx, this truncates rather than rounds: at density 1.5, 3 dp is 4.5 px, giving
        // 4 here but 5 from dpToPx.
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                r.getDisplayMetrics()
        );
        return px;
    }

    public void scrollToView(ScrollView scrollViewParent, View view) {
        // Determine the offset of the view inside the scroll view
        Point point = new Point();

        // The offset is counted from the view up to the scroll view, and only the vertical part is
        // used for scrolling.
        getDeepChildOffset(scrollViewParent, view.getParent(), view, point);
        // Scroll to the view
        scrollViewParent.smoothScrollTo(0, point.y);

    }

    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent,
                                    final View child, final Point accumulatedOffset) {
        // The view must lie inside mainParent; otherwise the climb reaches a parent that is not a
        // ViewGroup and the cast throws ClassCastException.
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // Offsets add up one level at a time: a view 40 px down in a layout that sits 300 px down
        // in the scroll content gives y = 340.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    public void showPDFAction(Context context, final ShowPdfInterface showPdfInterface) {

        // The dialog lives only in this method, and its click handlers close it through the
        // captured reference.
        final Dialog dialogQuotationAttachTo = new Dialog(context);

        dialogQuotationAttachTo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuotationAttachTo.setContentView(R.layout.save_or_pdf);
        // Back press cannot close it, so the user must choose save-and-quit, show PDF or cancel.
        dialogQuotationAttachTo.setCancelable(false);

        TextView txtSaveQuit = (TextView) dialogQuotationAttachTo.findViewById(R.id.save_quit);
        TextView txtCancel = (TextView) dialogQuotationAttachTo.findViewById(R.id.txtCancel);
        TextView txtShowPDF = (TextView) dialogQuotationAttachTo.findViewById(R.id.show_pdf);

        // Each action calls the interface first and dismisses afterwards, so the dialog is still
        // showing while the callback runs.
        txtSaveQuit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPdfInterface.saveAndQuit();
                        if (dialogQuotationAttachTo != null && dialogQuotationAttachTo.isShowing()) {
                            dialogQuotationAttachTo.dismiss();
                        }
                    }
                }
        );

        txtShowPDF.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPdfInterface.showPdf();
                        if (dialogQuotationAttachTo != null && dialogQuotationAttachTo.isShowing()) {
                            dialogQuotationAttachTo.dismiss();
                        }
                    }
                }
        );

        // The cancel text and the layout around it only cancel the dialog; neither calls the
        // interface.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogQuotationAttachTo.cancel();
            }


        }
        );

        RelativeLayout cancelLayout = (RelativeLayout) dialogQuotationAttachTo.findViewById(R.id.layoutCancel);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogQuotationAttachTo.cancel();
            }

        });
        dialogQuotationAttachTo.show();

    }

    public Locale getApplicationLocale(Context context) {
        // Locale lowercases the language and uppercases the country itself, so the stored defaults
        // "FR" and "FR" give fr_FR.
        return new Locale(getInstance().getLanguage(context),
                getInstance().getCountry(context));
    }

    /**
     * This method returns the restricted functions mapped by function id
     */
    public Map<String, DefaultFunctionList> getRestrictedFunctions(Context context) {
        // Holds each entry returned by getFunctionList, keyed by function id; if two entries share
        // an id, the later one replaces the earlier.
        Map<String, DefaultFunctionList> restrictedFunctions = new HashMap<>();
        List<DefaultFunctionList> functionList = EmqDBHelper.EmqDBHelperGetInstance(context).getFunctionList();
        for (int i = 0; i < functionList.size(); i++) {
            restrictedFunctions.put(functionList.get(i).getFunctionId(), functionList.get(i));
        }
        return restrictedFunctions;
    }

    /**
     * This method applies the saved language and country as the application locale
     */
    public void setApplicationLocale(Context context) {
        // Language is lowercased before building the locale, the same result that
        // getApplicationLocale gets from Locale's own normalising.
        String country = getInstance().getCountry(context);
        String language = getInstance().getLanguage(context).toLowerCase();
        Locale locale = new Locale(language, country);
        // This sets the JVM default locale for the whole process, not only for this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        Resources resources = context.getResources();
        // A new Configuration holding only the locale is applied to this context's resources;
        // other contexts keep their configuration until they are updated the same way.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public List<ProjectList> getProjectListByName(EmqDBHelper emqDBHelper, String projectId) {
        // Filters on the "project_id" column, even though the helper method's name mentions a
        // name.
        return emqDBHelper.getProjectListByName("project_id", projectId);
    }

    public String getProjectName(List<ProjectList> projectLists) {
        // Assumes at least one project; an empty list throws IndexOutOfBoundsException.
        return projectLists.get(0).getProjectName();
    }

    public String getDefaultRangeLevel(EmqDBHelper emqDBHelper, String projectId) {
        // Returns the project's range_level column value for the given id.
        return emqDBHelper.getValueFromDB("range_level", "projects", "project_id", projectId, null, null);
    }

    public SharedPreferences getSharedPref(Context context) {
        // Returns the same "emq_shared_pref" file that the typed setters and getters in this class
        // use.
        return context.getSharedPreferences("emq_shared_pref", MODE_PRIVATE);
    }

    public List<DefaultQuestionaireList> getQuestions(EmqDBHelper emqDBHelper) {
        return emqDBHelper.getQuestions();
    }

    public List<DefaultAnswersList> getAnswers(EmqDBHelper emqDBHelper) {
        return emqDBHelper.getAnswers();
    }

    public void setString(Context context, String key, String value) {
        // Writes the raw value without doEncrypt, unlike the other string setters.
        mSharedPref = context.getSharedPreferences("emq_shared_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void startBackwardCompatibility(final Context context, final String projectId) {
        // Runs the migration on a named worker thread. The context must be an Activity, because
        // the result is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                performQuoteBackwardCompatibilityOperation(context, projectId, true, true);
            }
        }, "startBackwardCompatibility-InProgress").start();
    }

    /**
     * This method migrates an old quotation to the current questionnaire, range and color data,
     * then reports the resulting quote (or an error) to the launcher listeners
     */
    private void performQuoteBackwardCompatibilityOperation(final Context context, final String projectId,
                                                            boolean notifyResult, boolean extraFlag) {
        // Any exception, including a malformed saved answer, lands in the catch. That path deletes
        // the local project and reports ERROR_WHILE_MIGRATING_QUOTATION.
        try {
            EmqDBHelper emqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
            String country = getInstance().getCountry(context);
            String language = getInstance().getLanguage(context);
            List<DefaultQuestionaireList> questions = getQuestions(emqDBHelper);
            // Old answers are "id:value" pairs with every '#' marker removed, e.g. "Q1#:Yes,Q3:x"
            // becomes ["Q1:Yes", "Q3:x"]. An empty column gives one entry without ':', which makes
            // the later split index throw.
            String[] oldAnswers = emqDBHelper.getValueFromDB("area_room_listing", "projects", "project_id",
                    projectId, null, null).replace("#", "").split(",");
            StringBuilder areaRoomListing = new StringBuilder();
            HashMap<String, String> answeredQuestions = new HashMap<>();
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getQuestionaireId().equals("PS")) {
                    questions.remove(i);
                }
            }
            // Keys are the question ids that appear in the old answers; the values are the same
            // ids and are never read.
            for (int i = 0; i < oldAnswers.length; i++) {
                answeredQuestions.put(oldAnswers[i].split(":")[0], oldAnswers[i].split(":")[0]);
            }
            ArrayList<Integer> usedAnswers = new ArrayList<>();
            HashMap<String, String> filledQuestions = new HashMap<>();
            // Exactly one "id:value" entry is built for each question in question order, stopping
            // at the first usable old answer. With questions Q1 (default "No") and Q2 (default
            // "1") and old answers "Q1:Yes,Q3:x", the result is "Q1:Yes,Q2:1".
            for (int i = 0; i < questions.size(); i++) {
                DefaultQuestionaireList question = questions.get(i);
                boolean isAnswered = answeredQuestions.containsKey(question.getQuestionaireId());
                // Checks whether any old answer's value, from any question, appears in this
                // question's display values; see getAnswerAvailability.
                boolean answerAvailability = getAnswerAvailability(questions, i, oldAnswers);
                for (int j = 0; j < oldAnswers.length; j++) {
                    // A matching unused old answer keeps its value only if the question still
                    // offers that value; otherwise the question's default is written.
                    if (isAnswered && answerAvailability) {
                        if (question.getQuestionaireId().equals(oldAnswers[j].split(":")[0])
                                && !usedAnswers.contains(j)) {
                            if (question.getDisplayValues().contains(oldAnswers[j].split(":")[1])) {
                                areaRoomListing.append(oldAnswers[j]);
                            } else {
                                areaRoomListing.append(question.getQuestionaireId() + ":"
                                        + question.getAnsDefaultValue());
                            }
                            filledQuestions.put(String.valueOf(i), String.valueOf(i));
                            usedAnswers.add(j);
                            areaRoomListing.append(",");
                            break;
                        }
                    } else if (isAnswered && !answerAvailability || !isAnswered) {
                        areaRoomListing.append(question.getQuestionaireId() + ":"
                                + question.getAnsDefaultValue());
                        filledQuestions.put(String.valueOf(i), String.valueOf(i));
                        usedAnswers.add(j);
                        areaRoomListing.append(",");
                        break;
                    }
                }
            }
            ArrayList<String> newAnswers = new ArrayList<>();
            // The trailing comma is cut off before splitting; if nothing was built, lastIndexOf
            // returns -1 and substring throws.
            String[] builtAnswers = areaRoomListing.toString()
                    .substring(0, areaRoomListing.lastIndexOf(",")).split(",");
            for (String answer : builtAnswers) {
                newAnswers.add(answer);
            }
            // Questions the loop did not fill get their default inserted at their own index, so
            // the list order follows the question order.
            for (int i = 0; i < questions.size(); i++) {
                if (!filledQuestions.containsKey(String.valueOf(i))) {
                    // add(i, …) needs i to be within the current list size, or it throws
                    // IndexOutOfBoundsException.
                    newAnswers.add(i, questions.get(i).getQuestionaireId() + ":"
                            + questions.get(i).getAnsDefaultValue());
                }
            }
            String joinedAnswers = "";
            for (int i = 0; i < newAnswers.size(); i++) {
                joinedAnswers = joinedAnswers + newAnswers.get(i) + ",";
            }
            // Joining and cutting the last comma gives "Q1:Yes,Q2:1"-style text that is split
            // again below.
            String newAreaRoomListing = joinedAnswers.substring(0, joinedAnswers.lastIndexOf(","));
            System.out.println("newAreaRoomListing:" + newAreaRoomListing);
            String[] finalAnswers = newAreaRoomListing.split(",");
            StringBuilder areaRoomListingWithHash = new StringBuilder();
            for (int i = 0; i < finalAnswers.length; i++) {
                // Answers whose question's display condition is not met are written as
                // "id#:value", e.g. "Q2#:1"; convertAreaRoomListingToList later skips such
                // entries.
                if (checkHashTobeAdded(questions, i, newAreaRoomListing)) {
                    areaRoomListingWithHash.append(finalAnswers[i].split(":")[0] + "#:" + finalAnswers[i].split(":")[1]);
                    areaRoomListingWithHash.append(",");
                } else {
                    areaRoomListingWithHash.append(finalAnswers[i].split(":")[0] + ":" + finalAnswers[i].split(":")[1]);
                    areaRoomListingWithHash.append(",");
                }
            }
            String finalAreaRoomListing = areaRoomListingWithHash.toString()
                    .substring(0, areaRoomListingWithHash.lastIndexOf(","));
            System.out.println("finalAreaRoomListingWithHash:" + finalAreaRoomListing);
            // Each room's range and color are checked against the current range_v2 and color_v2
            // tables.
            List<RoomList> rooms = emqDBHelper.getRoomListByProject(projectId);
            for (int i = 0; i < rooms.size(); i++) {
                // The range serial is looked up from the room's range and color. A color serial is
                // looked up only when a range serial was found.
                String rangeSerial = emqDBHelper.getValueFromDB("serial_no", "range_v2", "range_type",
                        rooms.get(i).getFunctionRange(), "range_color", rooms.get(i).getFunctionColor());
                String colorSerial;
                if (rangeSerial != null) {
                    colorSerial = emqDBHelper.getValueFromDB("serial_no", "color_v2", "range", rangeSerial,
                            "color", rooms.get(i).getGangColorFr());
                } else {
                    colorSerial = null;
                }
                // A range not found in the current data resets the room's function range and color
                // to the country's defaults.
                if (rangeSerial == null || rangeSerial.isEmpty()) {
                    String defaultRange = emqDBHelper.getValueFromDB("range_type", "range_v2", "is_default",
                            "true", "country", country);
                    String defaultColor = emqDBHelper.getValueFromDB("range_color", "range_v2", "is_default",
                            "true", "country", country);
                    Map<String, Object> values = new ConcurrentHashMap<>();
                    values.put("function_range", defaultRange);
                    values.put("function_color", defaultColor);
                    emqDBHelper.updateValues(values, "accomodationfilling", "room_id", rooms.get(i).getRoomId(),
                            null);
                }
                // A color not found is reset to the range's default gang color, but only when the
                // range itself was found; with no range, the gang color is left unchanged.
                if (colorSerial == null || colorSerial.isEmpty()) {
                    String defaultGangColor;
                    if (rangeSerial != null) {
                        defaultGangColor = emqDBHelper.getValueFromDB("color", "color_v2", "is_default", "true",
                                "range", rangeSerial);
                    } else {
                        defaultGangColor = null;
                    }
                    if (defaultGangColor != null) {
                        Map<String, Object> values = new ConcurrentHashMap<>();
                        values.put("gang_color_fr", defaultGangColor);
                        emqDBHelper.updateValues(values, "accomodationfilling", "room_id",
                                rooms.get(i).getRoomId(), null);
                    }
                }
                // After the room's values are fixed, its room-filling gang rows are rebuilt for
                // the current country and language.
                RoomListingUtils.modifyRoomFillingGangTable(projectId, rooms.get(i).getRoomDesc(), emqDBHelper,
                        country, language, false);
            }
            // The rebuilt questionnaire text and the country's current database version are saved
            // on the project.
            updateBoardValues(emqDBHelper, projectId, finalAreaRoomListing, country);
            // The quote is built from the migrated project, parsed into a Quote, and the local
            // project is deleted before the success callback runs.
            if (notifyResult) {
                String quoteContent = new JsonUtil().getQuoteContent(null, projectId, new ArrayList<>(), context,
                        emqDBHelper);
                // The quote JSON goes through ServiceResponse and is read as Quote before being
                // passed to the listener.
                final Quote quote = (Quote) new ServiceResponse(quoteContent).getServiceResponse(Quote.class);
                // The local copy is removed in both the success and error paths, so a migrated
                // project does not remain in the database.
                EmqDBHelper.EmqDBHelperGetInstance(context).deleteProject(projectId);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EQManager.getResultListener().onSuccess(quote, null);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", e);
            // The failure path also deletes the project and reports a fixed migration error code
            // instead of the exception itself.
            EmqDBHelper.EmqDBHelperGetInstance(context).deleteProject(projectId);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EQManager.getErrorListener().onError(new EQException(EQError.ERROR_WHILE_MIGRATING_QUOTATION), null);
                }
            });
        }
    }

    private void updateBoardValues(EmqDBHelper emqDBHelper, String projectId, String areaRoomListing, String country) {
        Map<String, Object> values = new ConcurrentHashMap<>();
        // db_version comes from the countries table for this country code, so the project is
        // marked with the version it was migrated to.
        String dbVersion = emqDBHelper.getValueFromDB("db_version", "countries", "country_code", country, null, null);
        values.put("area_room_listing", areaRoomListing);
        values.put("db_version", dbVersion);
        emqDBHelper.updateValues(values, "projects", "project_id", projectId, null);
    }

    private boolean getAnswerAvailability(List<DefaultQuestionaireList> questions, int position, String[] answers) {
        // Compares against every old answer, not only those for this question, using substring
        // containment. Display values containing "Yes" match an answer "Q7:Yes" even when it
        // belongs to another question.
        for (int i = 0; i < answers.length; i++) {
            if (questions.get(position).getDisplayValues().contains(answers[i].split(":")[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method checks whether the question's display condition is not met by the given area room listing
     */
    public boolean checkHashTobeAdded(List<DefaultQuestionaireList> questions, int position, String areaRoomListing) {
        // Conditions use "id=value" and are looked up as "id:value". True means some part of the
        // condition is missing from the listing, for "or" and "&" alike. With "Q1=Yes&Q2=1",
        // listing "Q1:Yes,Q2:1" gives false and listing "Q1:No,Q2:1" gives true. A null or empty
        // condition gives false.
        ArrayList<String> conditions = new ArrayList<>();
        String displayCondition = questions.get(position).getDisplayCondition();
        if (displayCondition != null && displayCondition.length() > 0) {
            // Any part found in the listing is removed, so whatever is left in conditions is a
            // part that was not met.
            if (displayCondition.contains("or")) {
                String[] parts = displayCondition.split("or");
                for (int i = 0; i < parts.length; i++) {
                    conditions = new ArrayList<>(Arrays.asList(parts));
                    for (int j = 0; j < conditions.size(); j++) {
                        // Substring matching: "Q1:Yes" is also found inside a longer entry that
                        // contains that text.
                        if (areaRoomListing.contains(conditions.get(j).replace("=", ":"))) {
                            conditions.remove(j);
                            j--;
                        }
                    }
                }
            } else if (displayCondition.contains("&")) {
                String[] parts = displayCondition.split("&");
                for (int i = 0; i < parts.length; i++) {
                    conditions = new ArrayList<>(Arrays.asList(parts));
                    for (int j = 0; j < conditions.size(); j++) {
                        if (areaRoomListing.contains(conditions.get(j).replace("=", ":"))) {
                            conditions.remove(j);
                            j--;
                        }
                    }
                }
            } else if (displayCondition.contains("=") && !displayCondition.contains("&")
                    && !displayCondition.contains("or")) {
                // A single condition returns false when it is met and true through the size check
                // when it is not.
                conditions = new ArrayList<>(Arrays.asList(new String[]{displayCondition}));
                if (areaRoomListing.contains(conditions.get(0).replace("=", ":"))) {
                    return false;
                }
            }
            // A condition with no "=", "&" or "or" leaves the list empty and returns false.
            return conditions.size() != 0;
        }
        return false;
    }

    public static synchronized Typeface getRobotoRegular(Context c) {
        // Synchronized so that two threads cannot both create the typeface; the first creation is
        // cached for the life of the process.
        if (mTypefaceRegular == null) {
            mTypefaceRegular = Typeface.createFromAsset(c.getAssets(), fontPath);
        }
        return mTypefaceRegular;
    }

    public static synchronized Typeface getRobotoBold(Context c) {
        if (mTypefaceBold == null) {
            mTypefaceBold = Typeface.createFromAsset(c.getAssets(), fontPathBold);
        }
        return mTypefaceBold;
    }

    /**
     * Text that is not a number gives 0.0; a null argument is not caught, because
     * Double.parseDouble(null) throws NullPointerException.
     */
    public double parseToDouble(String mValue) {
        double resultValue;
        try {
            resultValue = Double.parseDouble(mValue);
        } catch (NumberFormatException mNumberFormatException) {
            resultValue = 0.00;
        }
        return resultValue;
    }

    /**
     * Formatting depends only on the stored country. Countries without a branch, such as "SE" and
     * "BR", get whole numbers with US grouping. There, 1234.5 becomes "1,234", because
     * DecimalFormat rounds half to even, and a non-null unit only adds an "R$" prefix.
     */
    public String formatPrice(final Context context, double price, String unit) {
        String country = getInstance().getCountry(context);

        this.price = "";
        // ES and FR use symbols from the application locale, so with the default fr_FR the decimal
        // mark is a comma and the euro sign follows the number.
        if ("ES".equals(country)) {

            DecimalFormatSymbols euSymbols =
                    new DecimalFormatSymbols(getInstance().getApplicationLocale(context));
            currencyFormat =
                    new DecimalFormat("###,###,##0.00\u20ac", euSymbols);
            this.price = currencyFormat.format(price);
        }  else if ("FR".equals(country)) {

            DecimalFormatSymbols euSymbols =
                    new DecimalFormatSymbols(getInstance().getApplicationLocale(context));
            currencyFormat =
                    new DecimalFormat("###,###,##0.00\u20ac", euSymbols);
            this.price = currencyFormat.format(price);
        } else if ("GB".equals(country)) {
            // GB and ZA use the fixed US symbols, e.g. 1234.5 gives "£ 1,234.50" or "R 1,234.50".
            currencyFormat =
                    new DecimalFormat("\u00a3 ###,###,##0.00", PRICE_SYMBOL);
            this.price = currencyFormat.format(price);
        } else if ("ZA".equals(country)) {

            currencyFormat =
                    new DecimalFormat("R ###,###,##0.00", PRICE_SYMBOL);
            this.price = currencyFormat.format(price);
        } else if ("RU".equals(country)) {
            currencyFormat =
                    new DecimalFormat("###,###,###0.00 \u20bd", PRICE_SYMBOL);
            this.price = currencyFormat.format(price);
        } else {

            // The unit text itself is never used, only whether it is null.
            if (unit == null) {
                currencyFormat =
                        new DecimalFormat("###,###,###", PRICE_SYMBOL);
                this.price = currencyFormat.format(price);
            } else {
                currencyFormat =
                        new DecimalFormat("R$###,###,###", PRICE_SYMBOL);
                this.price = currencyFormat.format(price);
            }
        }
        return this.price;
    }

    public String formatPriceWithoutSymbol(double price) {
        this.price = "";

        // A double turned into text is never empty, so this always formats. The US symbols give
        // two decimals without grouping, e.g. 1234.567 becomes "1234.57".
        if (!"".equals(price + "")) {
            currencyFormat =
                    new DecimalFormat("0.00", PRICE_SYMBOL);
            this.price = currencyFormat.format(price);
        }

        return this.price;
    }

    public String formatRemoveComma(String stringData) {
        String data;

        // Commas become dots, then all whitespace is removed, so "1 234,50" gives "1234.50". Text
        // with both marks, like "1,234.50", gives "1.234.50".
        if (stringData.contains(",")) {
            data = stringData.replace(",", ".");
        } else {
            data = stringData;
        }

        // \s covers the ASCII space, tab and line breaks, but not U+00A0.
        data = data.replaceAll("\\s", "");
        return data;
    }

    public String formatPriceWithoutSymbol(double price, String country) {
        String formatedPrice = "";
        NumberFormat numberFormat;

        // FR and ES use the French number format, and every other country uses US; the default
        // format keeps at most three decimals, e.g. US 1234.5 gives "1,234.5".
        if ("FR".equals(country) || "ES".equals(country)) {
            numberFormat = NumberFormat.getNumberInstance(Locale.FRANCE);
        } else {
            numberFormat = NumberFormat.getNumberInstance(Locale.US);
        }

        numberFormat.setGroupingUsed(true);
        formatedPrice = numberFormat.format(price);
        // Only the plain space is removed; any other grouping character the locale uses stays in
        // the text.
        formatedPrice = formatedPrice.replace(" ", "");
        return formatedPrice;
    }

    public void setDigitFilter(EditText editText, final int maxDigitsBeforeDecimalPoint,
                               final int maxDigitsAfterDecimalPoint, boolean isDiscount) {

        // The filter builds the text the edit would produce and accepts the edit only when that
        // text matches the pattern.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source
                        .subSequence(start, end).toString());
                // With 3 digits before and 2 after, the pattern accepts "", "123", ".5" and
                // "123.45" but rejects "1234" and "1.234"; maxDigitsBeforeDecimalPoint must be at
                // least 1.
                String text = "(([0-9]{1})([0-9]{0," + (maxDigitsBeforeDecimalPoint - 1)
                        + "})?)?(\\.[0-9]{0,"
                        + maxDigitsAfterDecimalPoint + "})?";
                if (!builder.toString().matches(
                        text)) {
                    // A rejected deletion returns the text it would remove, which keeps it; a
                    // rejected insertion returns "", which drops it, and null accepts the edit as
                    // typed.
                    if (source.length() == 0) {
                        return dest.subSequence(dstart, dend);
                    }
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(filters);

        // For a discount, a percentage drawable is shown at the right edge of the field.
        if (isDiscount) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.percentage, 0);
        }

    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public int getDrawableId(Context context, String flag) {
        // Looks up a drawable by name in this app's package; an unknown name returns 0.
        int id = context.getResources().getIdentifier(flag, "drawable",
                context.getPackageName());
        return id;
    }

    /**
     * Maps old wiring device names to their function ids
     */
    public static HashMap<String, String> getOldWiringDeviceMap() {
        // Built once and reused; lookups need the exact text, case included, e.g. "dimmer" gives
        // "fn_id_4" but "Dimmer" finds nothing.
        if (oldWiringDeviceMap == null) {
            oldWiringDeviceMap = new HashMap<String, String>();
            oldWiringDeviceMap.put("interruptor simples", "fn_id_1");
            oldWiringDeviceMap.put("interruptor paralelo", "fn_id_2");
            oldWiringDeviceMap.put("tomada 2P+T 10A", "fn_id_3");
            oldWiringDeviceMap.put("dimmer", "fn_id_4");
            oldWiringDeviceMap.put("campainha cigarra", "fn_id_5");
            oldWiringDeviceMap.put("pulsador campainha", "fn_id_6");
            oldWiringDeviceMap.put("tomada 2P+T 20A", "fn_id_7");
            oldWiringDeviceMap.put("tomada para antena de TV (cabo coaxial)", "fn_id_8");
            oldWiringDeviceMap.put("tomada telefônica RJ11", "fn_id_9");
            oldWiringDeviceMap.put("tomada de rede RJ45", "fn_id_10");
            oldWiringDeviceMap.put("variador de velocidade para ventilador", "fn_id_11");
            oldWiringDeviceMap.put("saída de fio", "fn_id_12");
            oldWiringDeviceMap.put("módulo cego", "fn_id_13");
            oldWiringDeviceMap.put("tomada 2P+T 20A vermelha", "fn_id_14");
            oldWiringDeviceMap.put("sensor de presença", "fn_id_15");
            oldWiringDeviceMap.put("interruptor intermediário", "fn_id_16");
            oldWiringDeviceMap.put("pulsador minuteria", "fn_id_17");
            oldWiringDeviceMap.put("interruptor bipolar", "fn_id_18");
            oldWiringDeviceMap.put("Выключатель", "fn_id_19");
            oldWiringDeviceMap.put("Розетка", "fn_id_20");
            oldWiringDeviceMap.put("Двойной выключатель", "fn_id_21");
            oldWiringDeviceMap.put("Кнопочный выключатель", "fn_id_22");
            oldWiringDeviceMap.put("Диммер", "fn_id_23");
            oldWiringDeviceMap.put("Двухклавишный переключатель", "fn_id_24");
            oldWiringDeviceMap.put("RJ11\\ RJ12", "fn_id_25");
            oldWiringDeviceMap.put("TV розетка", "fn_id_26");
            oldWiringDeviceMap.put("RJ45", "fn_id_27");
            oldWiringDeviceMap.put("Управление жалюзи", "fn_id_28");
            oldWiringDeviceMap.put("Розетка IP44", "fn_id_29");
            oldWiringDeviceMap.put("Выключатель IP44", "fn_id_30");
            oldWiringDeviceMap.put("Переключатель IP44", "fn_id_31");
            oldWiringDeviceMap.put("Акустическая розетка", "fn_id_32");
            oldWiringDeviceMap.put("Датчик движения", "fn_id_33");
            oldWiringDeviceMap.put("Interruptor 10A 250V", "function_ES_1");
            oldWiringDeviceMap.put("Conmutador 10A 250V", "function_ES_2");
            oldWiringDeviceMap.put("Cruzamiento 10A 250V", "function_ES_3");
            oldWiringDeviceMap.put("Doble Interruptor 10A 250V", "function_ES_4");
            oldWiringDeviceMap.put("Doble Conmutador 10A 250V", "function_ES_5");
            oldWiringDeviceMap.put("Base Schuko 16A 230V conexion con tornillos", "function_ES_6");
            oldWiringDeviceMap.put("Pulsador 10A 250V", "function_ES_7");
            oldWiringDeviceMap.put("Regulador giratorio lamparas LED 9-100 W", "function_ES_8");
            oldWiringDeviceMap.put("Toma telefono RJ12 6 contactos", "function_ES_9");
            oldWiringDeviceMap.put("RJ45 doble cat 5 UTP", "function_ES_10");
            oldWiringDeviceMap.put("Toma TV-FM - Derivacion unica", "function_ES_11");
            oldWiringDeviceMap.put("Pulsador de persianas 10A", "function_ES_12");
            oldWiringDeviceMap.put("Timbre electronico 5 melodias 250 V", "function_ES_13");
            oldWiringDeviceMap.put("interruptor de relé", "function_ES_14");
            oldWiringDeviceMap.put("Conmutador superficie IP55 Blanco", "function_ES_15");
            oldWiringDeviceMap.put("Pulsador superficie IP55 Blanco", "function_ES_16");
            oldWiringDeviceMap.put("Base Schuko superficie IP55 Blanco", "function_ES_17");
            oldWiringDeviceMap.put("4X4 single socket", "function_RSA_1");
            oldWiringDeviceMap.put("4X4 double socket", "function_RSA_2");
            oldWiringDeviceMap.put("1 way switch", "function_RSA_3");
            oldWiringDeviceMap.put("2 way switch", "function_RSA_4");
            oldWiringDeviceMap.put("4X4 single + Euro sockets", "function_RSA_5");
            oldWiringDeviceMap.put("4X4 isolator", "function_RSA_6");
            oldWiringDeviceMap.put("Rock dim press", "function_RSA_7");
            oldWiringDeviceMap.put("Rock dim press with symbol", "function_RSA_8");
            oldWiringDeviceMap.put("Bell press", "function_RSA_9");
            oldWiringDeviceMap.put("2X4 single socket", "function_RSA_10");
            oldWiringDeviceMap.put("2X4 Euro socket", "function_RSA_11");
            oldWiringDeviceMap.put("Soft dim press", "function_RSA_12");
            oldWiringDeviceMap.put("Soft dim press with symbol", "function_RSA_13");
            oldWiringDeviceMap.put("Telephone socket", "function_RSA_14");
            oldWiringDeviceMap.put("Data socket", "function_RSA_15");
            oldWiringDeviceMap.put("Isolator", "function_RSA_16");
            oldWiringDeviceMap.put("Intermediate switch", "function_RSA_17");
            oldWiringDeviceMap.put("TV socket", "function_RSA_18");
            oldWiringDeviceMap.put("Satelite socket", "function_RSA_19");
            oldWiringDeviceMap.put("PIR Sensor", "function_RSA_20");
            oldWiringDeviceMap.put("Dual load PIR sensor", "function_RSA_21");
            oldWiringDeviceMap.put("2X4 blank", "function_RSA_22");
            oldWiringDeviceMap.put("4X4 blank", "function_RSA_23");
            oldWiringDeviceMap.put("Interrupteur va-et-vient", "function_FR_1");
            oldWiringDeviceMap.put("Double va-et-vient", "function_FR_2");
            oldWiringDeviceMap.put("Prise 2P+T à éclipses", "function_FR_3");
            oldWiringDeviceMap.put("Sortie de câble 32A", "function_FR_4");
            oldWiringDeviceMap.put("Commande VMC", "function_FR_5");
            oldWiringDeviceMap.put("Commande Volets-roulants", "function_FR_6");
            oldWiringDeviceMap.put("Prise TV", "function_FR_7");
            oldWiringDeviceMap.put("Prise RJ45", "function_FR_8");
            oldWiringDeviceMap.put("Prises HDMI", "function_FR_9");
            oldWiringDeviceMap.put("Conjoncteur T", "function_FR_10");
            oldWiringDeviceMap.put("Detecteur de mouvements", "function_FR_11");
            oldWiringDeviceMap.put("Variateurs", "function_FR_12");
            oldWiringDeviceMap.put("Chargeur USB", "function_FR_13");
            oldWiringDeviceMap.put("Interrupteur va-et-vient lumineux", "function_FR_14");
            oldWiringDeviceMap.put("Double va-et-vient lumineux", "function_FR_15");
            oldWiringDeviceMap.put("Poussoir", "function_FR_16");
            oldWiringDeviceMap.put("Sortie de câble", "function_FR_17");
            oldWiringDeviceMap.put("Prise simple haut-parleurs", "function_FR_18");
            oldWiringDeviceMap.put("Prise double haut-parleurs", "function_FR_19");
            oldWiringDeviceMap.put("Obturateur", "function_FR_20");
            oldWiringDeviceMap.put("Multifix DCL Intérieur", "function_FR_21");
            oldWiringDeviceMap.put("Multifix DCL extérieur (8 max)", "function_FR_22");
            oldWiringDeviceMap.put("Prise de courant 2P+T composable -IP55", "function_FR_23");
            oldWiringDeviceMap.put("1 Gang Switched Socket", "function_GB_1");
            oldWiringDeviceMap.put("1 Gang Unswitched Socket", "function_GB_2");
            oldWiringDeviceMap.put("2 Gang Switched Socket (Single Pole)", "function_GB_3");
            oldWiringDeviceMap.put("2 Gang Switched Socket (Double Pole)", "function_GB_4");
            oldWiringDeviceMap.put("2 Gang Switched Socket with x2 USB Outlets", "function_GB_5");
            oldWiringDeviceMap.put("1 Gang Switched Socket with x2 USB Outlets", "function_GB_6");
            oldWiringDeviceMap.put("Shaver Socket", "function_GB_7");
            oldWiringDeviceMap.put("1 Gang Light Switch (1 way)", "function_GB_8");
            oldWiringDeviceMap.put("1 Gang Light Switch (2 way)", "function_GB_9");
            oldWiringDeviceMap.put("1 Gang Light Switch (intermediate)", "function_GB_10");
            oldWiringDeviceMap.put("2 Gang Light Switch", "function_GB_11");
            oldWiringDeviceMap.put("3 Gang Light Switch", "function_GB_12");
            oldWiringDeviceMap.put("1 Gang Light Retractive Switch", "function_GB_13");
            oldWiringDeviceMap.put("1 Gang Control Switch with LED Indicator", "function_GB_14");
            oldWiringDeviceMap.put("1 Gang Dimmer (2 way)", "function_GB_15");
            oldWiringDeviceMap.put("1 Gang LED Dimmer (2 way)", "function_GB_16");
            oldWiringDeviceMap.put("2 Gang Dimmer (2 way)", "function_GB_17");
            oldWiringDeviceMap.put("2 Gang LED Dimmer (2 way)", "function_GB_18");
            oldWiringDeviceMap.put("Cooker Control Unit", "function_GB_19");
            oldWiringDeviceMap.put("Cooker Connection Unit", "function_GB_20");
            oldWiringDeviceMap.put("1 Fused Connection Unit unswitched", "function_GB_21");
            oldWiringDeviceMap.put("1 Fused Connection Unit switched", "function_GB_22");
            oldWiringDeviceMap.put("Coaxial Socket TV-R", "function_GB_23");
            oldWiringDeviceMap.put("Coaxial Socket TV-R-DAB", "function_GB_24");
            oldWiringDeviceMap.put("Coaxial Socket Satellite \"F\" Type", "function_GB_25");
            oldWiringDeviceMap.put("Telephone Outlet BT Master", "function_GB_26");
            oldWiringDeviceMap.put("Telephone Outlet BT Secondary", "function_GB_27");
            oldWiringDeviceMap.put("Media Plate", "function_GB_28");
            oldWiringDeviceMap.put("1 Gang Blank Plate", "function_GB_29");
            oldWiringDeviceMap.put("2 Gang Blank Plate", "function_GB_30");
            oldWiringDeviceMap.put("1 Gang Flex Outlet Frame", "function_GB_31");
            oldWiringDeviceMap.put("1 Gang Surround with Hook", "function_GB_32");
            oldWiringDeviceMap.put("1 Gang Surround with Clip", "function_GB_33");
            oldWiringDeviceMap.put("2 Gang Surround with Shelf", "function_GB_34");
            oldWiringDeviceMap.put("LED Indicator", "function_GB_35");
            oldWiringDeviceMap.put("Triple pole isolator", "function_GB_36");
            oldWiringDeviceMap.put("Quadplex TV-R/DAB & 2xSAT", "function_GB_37");
            oldWiringDeviceMap.put("Triplex TV-R/DAB & SAT", "function_GB_38");
            oldWiringDeviceMap.put("1 Gang 25mm Back Box", "function_GB_39");
            oldWiringDeviceMap.put("2 Gang 25mm Back Box", "function_GB_40");
            oldWiringDeviceMap.put("1 Gang 35mm Back Box", "function_GB_41");
            oldWiringDeviceMap.put("2 Gang 35mm Back box", "function_GB_42");
            oldWiringDeviceMap.put("1 Gang 47mm Back Box", "function_GB_43");
            oldWiringDeviceMap.put("2 Gang 47mm Back box", "function_GB_44");
            oldWiringDeviceMap.put("Pendant sets  pre-wired 6inch", "function_GB_45");
            oldWiringDeviceMap.put("Batten lamp holder pre-wired straight", "function_GB_46");
        }
        return oldWiringDeviceMap;
    }

    public List<Integer> getQuantityList() {
        // Returns the 21 values 0 to 20 inclusive.
        List<Integer> counts = new ArrayList<Integer>();
        for (int i = 0; i <= 20; i++) {
            counts.add(i);
        }
        return counts;
    }

    public static void resetCommonUtil() {
        // The next getInstance builds a new instance with empty fields, and any dialog or toast
        // held by the old instance can no longer be reached through it, so dismiss those first.
        mCommonUtil = null;
    }

//    method to display the progress bar
    public void showProgressBar(int progressVersionBar, Context context, String message, DialogInterface.OnDismissListener listener, String title) {
        // Progress-bar work goes through the ProgressUtil singleton, which receives the context
        // again before each call.
        ProgressUtil mProgressUtil = ProgressUtil.getInstance();
        mProgressUtil.setContext(context);
        mProgressUtil.createProgressDialog(progressVersionBar,title,message,listener);
    }
//method to update the progress bar with current status
    public void updateProgressBar(float status,Context context){
        ProgressUtil mProgressUtil = ProgressUtil.getInstance();
        mProgressUtil.setContext(context);
        mProgressUtil.setStatus((int) status);
    }
//    dismiss the progress bar dialog
    public void dismissProgressBarDialog(){
        ProgressUtil.getInstance().dismissDialog();
    }

    public void openDocumentFile(File returnFile,Activity context, final String mimeType){
        try{
            // A file that WriteFile.deleteIfZeroKBFile reports as deleted is treated as missing,
            // which leads to the not-loaded error dialog.
            if(WriteFile.deleteIfZeroKBFile(returnFile)){
                returnFile = null;
            }

            if(returnFile != null && returnFile.exists()){

                // The authority is the package name plus ".provider", so it must match the
                // FileProvider declared for the app, or getUriForFile throws and the generic catch
                // shows the error.
                Uri returnUri = FileProvider.getUriForFile(
                        context,context.getApplicationContext().getPackageName() + ".provider"
                                ,returnFile);
                // The viewer gets read permission for this URI only, and NO_HISTORY keeps it off
                // the back stack once the user leaves it.
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                openIntent.setDataAndType(returnUri,mimeType);
                context.startActivity(openIntent);
            }
            else {
                LogUtil.e("ERROR", "File Not Found, Error in Opening " + mimeType);
                String pdfErrorText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_quotation_not_load);
                Utils.showTechnicalErrorDialog(context, pdfErrorText);

            }
        }
        catch (ActivityNotFoundException e){
            // No installed app can open the type, so a type-specific message is shown instead of
            // the generic one.
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            displayActivityNotFoundAlert(context, mimeType);
        }
        catch(Exception e){
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            String pdfErrorText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_quotation_not_load);
            Utils.showTechnicalErrorDialog(context, pdfErrorText);
        }
    }

    private void displayActivityNotFoundAlert(Activity context, final String mimeType) {
        // The type check ignores case; a type other than Excel or PDF shows no message.
        if("application/vnd.ms-excel".equalsIgnoreCase(mimeType)){
            String xlsErrorText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_no_default_xls_viewer_error);
            Utils.showTechnicalErrorDialog(context, xlsErrorText);
        }
        else if("application/pdf".equalsIgnoreCase(mimeType)){
            String pdfErrorText = LocaleUtilsKt.getLocalizedString(context, R.string.eq_no_default_pdf_viewer_error);
            Utils.showTechnicalErrorDialog(context, pdfErrorText);
        }
    }

    public String  getDecimal(String country){
        // Only "FR", in any case, gives a comma; every other country, "ES" included, gives a dot.
        if(country.equalsIgnoreCase("FR")){
            return ",";
        }
        return ".";
    }

    /**
     * Deletes depth-first, so children go before their directory. Delete results are ignored, a
     * plain file passed as dir is not deleted, and errors are logged.
     */
    public static void removeDirectory(File dir) {
        if (dir == null) {
            return;
        }
        try {
            if (dir.exists()) {
                // dir.list() returns null on an I/O error, and then only the directory delete is
                // tried.
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    if (children != null) {
                        for (String child : children) {
                            File childFile = new File(dir, child);
                            if (childFile.isDirectory()) {
                                removeDirectory(childFile);
                            } else {
                                childFile.delete();
                            }
                        }
                    }
                    // The directory delete succeeds only if every child removal above succeeded,
                    // since a directory must be empty.
                    dir.delete();
                }
            }
        } catch (Exception e) {
            LogUtil.e("Error in deleting file folder", e);
        }
    }

    /**
     * This method will return the input filter for the Emojis
     *
     * @return InputFilter
     */
    public InputFilter[] getEmojiFilter() {
        // Apostrophes are removed, and any surrogate, non-spacing mark or other-symbol character
        // drops the whole inserted chunk. Typing "it's" gives "its", while pasting "Hi" followed
        // by an emoji inserts nothing.
        return new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return filterChar(source, start, end, "'");

            }
        }};
    }

    /**
     * This method will return input filter which restricts the Emojis and a number of characters.
     *
     * @param length : max allowed length.
     * @return : InputFilter array which restricts max numbers of allowed character and also restricts the Emoji
     */
    public InputFilter[] getInputLengthEmojiFilter(int length) {
        // The length limit runs before the emoji filter, so the emoji filter sees input already
        // cut to length.
        return new InputFilter[]{new InputFilter.LengthFilter(length), getEmojiFilter()[0]};
    }

    public boolean isCharAllowed(char c, String disallowed) {
        // A character is allowed when it does not occur anywhere in the disallowed string.
        return !disallowed.contains(c + "");
    }

    /**
     * This method takes in a string (source CharSequence) and does validation to see which characters
     * should and should not be allowed; based on preset variable.
     * If any such characters are found, then this process the current String input sequence and outputs the CharSequence with approved characters in it.
     *
     * @param source
     * @param disallowed
     * @return - CharSequence object to display.
     */
    public CharSequence filterChar(CharSequence source, int startPos, int endPos, String disallowed) {
        // Following the InputFilter contract, null keeps the source as typed, so returning null
        // when nothing was removed avoids rebuilding it.
        boolean keepOriginal = true;
        StringBuilder sb = new StringBuilder(endPos - startPos);
        for (int i = startPos; i < endPos; i++) {
            char c = source.charAt(i);

            // One such character returns "" at once, rejecting the whole inserted range instead of
            // only that character.
            int charType = Character.getType(source.charAt(i));
            if (charType == Character.SURROGATE
                    || charType == Character.NON_SPACING_MARK
                    || charType == Character.OTHER_SYMBOL) {
                return "";
            }
            if (isCharAllowed(c, disallowed))
                sb.append(c);
            else
                keepOriginal = false;
        }
        // When characters were removed, a Spanned source has its spans copied onto the shorter
        // text so the styling is kept.
        if (keepOriginal)
            return null;
        else {
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, startPos, sb.length(), null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    }

    /**
     * Read json file from assets directory in the app
     *
     * @param context
     * @param fileName
     * @return
     */
    public Map<String, Object> readJSONfile(Context context, String fileName)
            throws IOException, JSONException {

        // The asset is read with one read() into a buffer sized by available(), then decoded as
        // UTF-8.
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // A missing or unreadable asset returns null, although IOException is declared;
            // invalid JSON still throws JSONException.
            return null;
        }
        return jsonToMap(json);
    }

    /**
     * Accepts a JSONObject or JSON text; any other type returns null.
     */
    private static Map<String, Object> jsonToMap(Object json) throws JSONException {
        if(json instanceof JSONObject) return _jsonToMap_((JSONObject)json);
        else if(json instanceof  String)
        {
            JSONObject jsonObject = new JSONObject((String)json);
            return _jsonToMap_(jsonObject);
        }
        return null;
    }

    private static Map<String, Object> _jsonToMap_(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<String, Object>();
        // A JSONObject.NULL input gives an empty map rather than null.
        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    /**
     * Nested objects become maps and arrays become lists, all the way down; JSON null values stay
     * as JSONObject.NULL, not Java null.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            // Arrays nested in arrays are converted the same way as in toMap, so the result holds
            // only maps, lists and plain values.
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Builds a map from "id:value" pairs. "Q1:Yes,Q2#:1,Q3:" gives {Q1=Yes}, because entries with
     * an empty part, a '#' marker or no ':' are skipped; for a repeated id the later value wins.
     */
    public static Map<String,String> convertAreaRoomListingToList(String areaRoomListing){
        String[] areaRoomListingList = areaRoomListing.split(",");
        Map<String, String> arealistingMap = new HashMap<String, String>();


        for (String areaRoomString : areaRoomListingList){
            String[] areaRoomStringArray = areaRoomString.split(":");
            // Parts after a second ':' are ignored, so "Q1:a:b" stores "a".
            if (areaRoomStringArray.length > 1
                    && (!areaRoomStringArray[0].equals(""))
                    && (!areaRoomStringArray[1].equals(""))
                    && (!areaRoomStringArray[0].contains("#"))
                    && (!areaRoomStringArray[1].contains("#"))) {

                arealistingMap.put(areaRoomStringArray[0], areaRoomStringArray[1]);
            }
        }
        return arealistingMap;
    }

    public String getExternalFilePreviewPath(Context context) {
        // On Android Q and later the path is inside the app's own external Documents folder; on
        // earlier versions it sits at the external storage root. Both paths end with a separator,
        // so callers can append a file name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "quote_preview").getAbsolutePath() + File.separator;
        else
            return Environment.getExternalStorageDirectory().toString() + File.separator +
                    "quote_preview" + File.separator;
    }

    /**
     * Same split by Android version as getExternalFilePreviewPath, using the "quote_document"
     * folder.
     */
    public String getExternalFileDocumentPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "quote_document").getAbsolutePath() + File.separator;
        else
            return Environment.getExternalStorageDirectory().toString() + File.separator + "quote_document"
                    + File.separator;
    }

    public static String doDecrypt(String value){
        return value;
    }

    public static String doEncrypt(String value){
       return value;
    }
}

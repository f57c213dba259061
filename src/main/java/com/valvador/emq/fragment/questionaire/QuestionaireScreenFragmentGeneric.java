/*
 * Builds and runs a questionnaire screen whose rows come from database question and answer lists.
 * A background task loads the project, then one row per question is built: the display-order-1
 * scope question goes in selectionCriteriaLayout and every other question goes in containerLayout.
 * Each wired input change runs displayConditionCheck, which shows or hides rows by each question's
 * display condition and rebuilds the comma-separated "questionId:answerId" selection held in
 * questionaireInfo and pushed to WiserConfigManager. Submitting or save-and-quit checks the
 * surface area answer, writes scope, configuration, range level and country to the projects table,
 * then opens room listing or the distribution board overview, or quits. Many interface methods are
 * pass-through hooks that subclasses can override for country-specific behaviour.
 */
package com.valvador.emq.fragment.questionaire;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welvibex.materialui.widget.SEButton;
import com.welvibex.materialui.widget.SEScrollView;
import com.welvibex.materialui.widget.SESpinner;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.activity.overview.OverviewActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.BaseFragment;
import com.valvador.emq.fragment.roomlisting.NoteFragment;
import com.valvador.emq.fragment.roomlisting.RoomListingScreenFactory;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.utils.AlertUtil;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.ShowPdfInterface;
import com.valvador.emq.view.NumberStepperView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * This class is used for displaying the question screen layout and related operations
 */
public abstract class QuestionaireScreenFragmentGeneric extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener,
        IResetQuote, IQuestionaireScreenInterface, ShowDialogInterface, NumberStepperView.ValueChangeListener,
        ChipGroup.OnCheckedChangeListener {

    /**
     * Question definitions filled by DBAsyncTask. Each holds a display order, display type,
     * orientations, separator group and an optional display condition. In the visibility methods,
     * the question at index i is drawn as containerLayout child i-1, because the order-1 scope
     * question lives in selectionCriteriaLayout instead.
     */
    protected List<DefaultQuestionaireList> defaultQueList;
    /**
     * Answer definitions used to map a shown answer value to its answer id (getTagAns,
     * checkScopeDisplayQuestions) and to check that a surface area id exists (getSurfaceArea).
     */
    protected List<DefaultAnswersList> defaultAnsList;
    protected EmqDBHelper resEmqDBHelper;
    /**
     * Taken from the "projectID" fragment argument in initLayout. It keys every project read and
     * write below, including the project delete in cancelLoadingAndFinish.
     */
    protected String projectId;
    /**
     * Holds two strings. The scope selection is "questionId:answerId". The configuration selection
     * is a comma-separated list of "questionId:answerId" entries, with hidden rows written as
     * "questionId#:answerId". A new instance is made each time initLayout runs.
     */
    protected QuestionaireInfo questionaireInfo;
    /**
     * Loaded in the background. checkRangeVisibility may replace it with "RL:AV_159" or
     * "RL:AV_160" before saveConfiguration writes it.
     */
    protected String defaultRangeLevel;
    protected QuestionaireUtils mQuestionUtils;
    protected SEScrollView scrollView;
    protected LinearLayout containerLayout;
    protected CommonUtil mCommonUtils;

    /**
     * Scope answer id that sends the user to the distribution board overview instead of room
     * listing. It also hides a fixed list of rows in checkScopeDisplayQuestions and sets isDbOnly
     * in onResume.
     */
    private final static String DISTRIBUTION_ANSWER_ID = "AV_88";
    /**
     * Display type strings compared with getDisplayType() in createLayout; some comparisons ignore
     * case and some are exact, so their spelling must match the database values.
     */
    private final static String DROPDOWN_EXTENDED = "Drop down extended";
    private final static String CHECKBOX = "Checkbox";
    private final static String SWITCH = "Switch";
    private final static String RADIO_BUTTON = "Radio button";
    private final static String INFO = "info";

    public final static String HEADER = "header";
    public final static String STEPPER = "Stepper";
    public final static String CHIP = "Chip";

    /**
     * Request codes handed to AlertUtil and dispatched in positiveButton and negativeButton. They
     * differ from the 1400 code used by the load-error dialogs.
     */
    private final static int WARNING_CHANGE_ROOMS = 111;
    private final static int WARNING_OTHERS = 112;
    private final static int WARNING_INTERNET_CONNECTION=113;

    /**
     * range_level already stored on the project row, read in onPostExecute. Null or empty means
     * the project has no range yet, so saveConfiguration writes the default.
     */
    private String actualRangeLevel;
    /**
     * Starts empty so saveConfiguration skips range checks until onPostExecute loads it.
     * checkRangeVisibility rewrites its "=" to ":" in place, so the field keeps the colon form
     * afterwards.
     */
    private String rangeDisplayCondition = "";
    private String mPrefCountry;
    private String mPrefLanguage;

    /**
     * Set in onResume, true only when the scope selection is exactly "PS:AV_88".
     * checkFirstLaunchDB is also recomputed on every radio change.
     */
    protected boolean isDbOnly;
    protected boolean checkFirstLaunchDB;

    private LinearLayout selectionCriteriaLayout;
    private DBAsyncTask dbAsyncTask;
    private String projectName;
    private List<ProjectList> projectListByName;
    private SEButton submitQuestions;
    /**
     * Set by the save-and-quit menu item so navigateToRoomList quits instead of opening room
     * listing; cleared once the quit has run.
     */
    private boolean menuSaveAndQuitSelected;
    private int warning;
    /**
     * Passed into QuestionaireUtils.insertRoomList and replaced by its return value on each save
     * and quit.
     */
    private String mDefaultGangType = "";
    Context mContext;
    /**
     * True from onPreExecute until the end of onPostExecute. While set, every options menu action
     * is refused.
     */
    private boolean isFetchingData = false;

    /**
     * Attached to the progress dialog while loading. On dismissal it first detaches itself so it
     * cannot run twice, then cancels the load, deletes the project and finishes the activity.
     */
    private DialogInterface.OnDismissListener onDismissListener = dialogInterface -> {
        CommonUtil.getInstance().removeDismissListener();
        cancelLoadingAndFinish();
    };

    /**
     * Survives onCreateView calls while the fragment instance lives, being cleared only in
     * onDestroy. A non-null value on entry therefore means the view is being rebuilt, for example
     * when the fragment returns from the back stack.
     */
    private View view;

    /**
     * Inflates a fresh layout on every call and restarts loading through initLayout.
     * setWiserTypeConfigState runs only when no earlier view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isFirstCreation = false;
        if (view == null) {
            isFirstCreation = true;
        }
        // Every call inflates anew, and initLayout then starts a new DBAsyncTask and a new
        // QuestionaireInfo. On-screen answers are therefore rebuilt from the database rather than
        // kept from the previous view.
        view = inflater.inflate(R.layout.questionaire_layout_generic, container, false);
        mContext = getBaseActivity();
        // Keeps the soft keyboard hidden while the questionnaire is shown.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Country is cached here because saveConfiguration writes it to the project row and
        // insertRoomList receives it on save and quit.
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
        initLayout();
        if (isFirstCreation) {
            // Only the first creation sets the Wiser configuration state, so coming back from a
            // later screen does not reset it.
            setWiserTypeConfigState();
        }
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onSetScreen("Distribution Board");
        }
        return view;
    }

    /**
     * Sets the action bar title, gets the shared helpers, wires the continue button and starts the
     * background load. getArguments() must already hold "projectID", because the load reads it.
     */
    private void initLayout() {
        scrollView = view.findViewById(R.id.scrollView1);
        if (getBaseActivity().getSupportActionBar() != null) {
            // The action bar must use a custom view that contains header_text and
            // add_action_layout; the add action is hidden on this screen.
            View mActionBar = getBaseActivity().getSupportActionBar().getCustomView();
            SETextView title = mActionBar.findViewById(com.valvador.emq.R.id.header_text);
            title.setText(getLocalizedString(R.string.eq_accomodation_description_title));
            title.setCompoundDrawablePadding(10);
            title.setTextColor(Color.WHITE);
            RelativeLayout actionMenu = mActionBar.findViewById(com.valvador.emq.R.id.add_action_layout);
            actionMenu.setVisibility(View.GONE);
        }
        // Lets the fragment add its save, quit and note items to the activity's options menu.
        setHasOptionsMenu(true);
        mCommonUtils = CommonUtil.getInstance();
        mQuestionUtils = QuestionaireUtils.getInstance(mContext);
        resEmqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(getBaseActivity());
        // The continue button is shown and clickable at once, but checkSubmitEnable and
        // checkScopeDisplayQuestions enable or disable it after each condition pass.
        submitQuestions = view
                .findViewById(R.id.questionDone);
        submitQuestions.setText(getLocalizedString(R.string.eq_button_continue));
        submitQuestions.setAllCaps(true);
        submitQuestions.setVisibility(View.VISIBLE);
        submitQuestions.setOnClickListener(this);
        projectId = getArguments().getString("projectID");
        questionaireInfo = new QuestionaireInfo();
        dbAsyncTask = new DBAsyncTask();
        // THREAD_POOL_EXECUTOR runs this load in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        dbAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Titles are set by position, so the menu must hold at least three items in the order
     * save-quit, quit, notes. They are set only while the activity's menuVisible flag is on, and
     * checkScopeDisplayQuestions toggles that flag.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (((EQHomeActivity) getActivity()).menuVisible) {
            menu.getItem(0).setTitle(getLocalizedString(R.string.eq_menu_save_quit));
            menu.getItem(1).setTitle(getLocalizedString(R.string.eq_menu_quit));
            menu.getItem(2).setTitle(getLocalizedString(R.string.eq_notes));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Home goes back; save-quit saves and then quits through navigateToRoomList; cancel asks for
     * confirmation; notes opens NoteFragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // While data is still loading, every item only shows a wait toast and returns false, so
        // nothing can save or delete a half-loaded project.
        if (!isFetchingData) {
            if (id == android.R.id.home) {
                if (getBaseActivity() != null) {
                    getBaseActivity().onBackPressed();
                }
                return true;
            } else if (id == R.id.menu_save_quit) {
                // The flag must be set before saving, because saveConfiguration reaches
                // navigateToRoomList, which reads it to choose the quit branch.
                menuSaveAndQuitSelected = true;
                saveQuestionData();
                return true;
            } else if (id == R.id.menu_cancel) {
                String message = getLocalizedString(R.string.eq_quote_cancel_warning);
                // Confirmation goes through CommonUtil with this fragment as the callback target.
                showDialog(message);
                return true;
            } else if (id == R.id.menu_note) {
                Bundle bundle = new Bundle();
                bundle.putString("project_id", projectId);
                Fragment fragment = new NoteFragment();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction1 = getBaseActivity().getSupportFragmentManager().beginTransaction();
                // NoteFragment replaces the home container and is put on the back stack, so Back
                // returns to this questionnaire, which then reloads through onCreateView.
                fragmentTransaction1.replace(R.id.homeRelativeLayout, fragment);
                fragmentTransaction1.addToBackStack("NoteFragment");
                fragmentTransaction1.commit();
                return true;
            }
        } else {
            Toast.makeText(mContext, getLocalizedString(R.string.eq_please_wait), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Passes this fragment to CommonUtil as both the listener and the reset target for the quit
     * confirmation.
     */
    public void showDialog(String message) {
        CommonUtil.getInstance().showDialog(message, getActivity(), this);
    }

    // CHECK THE CONDITION AND DISPLAY THE REQUIRED QUESTIONS
    private void checkCondition(int posParent, String condition) {
        // One pass over every container row does two jobs: it rebuilds the full configuration
        // string, and it applies this condition to row posParent-1. For example,
        // "SA=AV_1orSA=AV_2" splits into two parts, so condLen is 2. If a visible SA row answers
        // AV_2, that part is removed and the row at posParent-1 is shown.
        try {
            StringBuffer tagSelect = new StringBuffer();
            ArrayList<String> displayCondition = new ArrayList<>();
            if (condition != null && condition.length() > 0) {
                // "or" is tested before "&", so a condition holding both is split on "or" here.
                // checkViewVisibility, by contrast, tests "&" first for the same condition.
                if (condition.contains("or")) {
                    Collections.addAll(displayCondition, condition.split("or"));
                } else {
                    Collections.addAll(displayCondition, condition.split("&"));
                }
            }
            int condLen = displayCondition.size();
            for (int childPos = 0; childPos < containerLayout.getChildCount(); childPos++) {
                LinearLayout mainLayout = (LinearLayout) containerLayout.getChildAt(childPos);
                // Only rows whose first child is a LinearLayout take part; the question label and
                // its input widget sit inside that child.
                if (mainLayout.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout childLayout = (LinearLayout) mainLayout.getChildAt(0);
                    // getTagFromDisplay gives "answerText:questionId" for the row's input. The
                    // answer text is then turned into its id by getTagAns.
                    String allTags = mQuestionUtils.getTagFromDisplay(mContext, childLayout, view, this);
                    String splitTag[] = allTags.split(":");
                    String tag = splitTag[0];
                    // A result without a second part makes splitTag[1] throw, which lands in the
                    // catch below and shows the load-error dialog.
                    String textTag = splitTag[1];
                    String tagAns = getTagAns(tag);
                    // Visible rows record "questionId:answerId". Gone rows go through
                    // setDDDCondition, which adds a "#", so a hidden SA row with AV_5 becomes
                    // "SA#:AV_5". checkSubmitEnable and getSurfaceArea then ignore it.
                    if (mainLayout.getVisibility() != View.GONE) {
                        tagSelect.append(textTag).append(":").append(tagAns);
                        // Radio text colours are refreshed on each pass so disabled buttons stay
                        // grey and enabled ones black.
                        setRadioButtonValue(childLayout);
                        checkSeparatorCondition(tagSelect, textTag, tagAns);
                    } else {
                        setDDDCondition(tagSelect, textTag, tagAns);
                    }
                    // Commas go only between rows, so two rows give "A:AV_1,B:AV_2" with no
                    // trailing comma.
                    if (childPos < containerLayout.getChildCount() - 1) {
                        tagSelect.append(",");
                    }
                    // Only rows visible at this moment can affect row posParent-1. Visibility
                    // changes made earlier in this same loop or pass affect the rows checked
                    // later.
                    if (containerLayout.getChildAt(childPos).getVisibility() == View.VISIBLE) {
                        checkViewVisibility(condition, displayCondition, posParent, condLen, textTag, tagAns);
                    }
                }
            }
            // The rebuilt selection is published to WiserConfigManager before the surface area
            // hook and the submit state are updated.
            questionaireInfo.setProjectConfigSelection(tagSelect.toString());
            WiserConfigManager.getWiserConfigManager(getContext()).setQuestionaireInfoi(questionaireInfo);
            updateSurfaceArea(questionaireInfo);
            checkSubmitEnable();
        } catch (Exception e) {
            // Any runtime failure while reading tags or rows dismisses the progress dialog and
            // shows an error with code 1400, whose OK clears EQ data and finishes.
            LogUtil.e("Exception in EQ Questionaire #checkCondition()", e);
            CommonUtil.getInstance().progressDismissDialog();
            AlertUtil.showDialog(getLocalizedString(R.string.eq_error_loading_quote_configuration), mContext, this, null, getLocalizedString(R.string.eq_ok), null, 1400);
        }
    }

    /**
     * Handles the positive button of every dialog shown with this fragment as listener, dispatched
     * on the request code.
     */
    @Override
    public void positiveButton(int which, DialogInterface dialog) {
        // Load-error dialog: all EQ database data is cleared and the activity closes.
        if (1400 == which) {
            EQManager.clearEQDBData(mContext);
            getActivity().finish();
        } else if (WARNING_CHANGE_ROOMS == which) {
            dismissWarningDialog(dialog);
            // Confirmed surface area change. Gangs of every filled room in this project are
            // deleted, then the filling rows, and the room-listing-done flag is cleared. The
            // configuration is then saved with navigation, and finally WiserConfigManager is
            // reset.
            List<String> roomListFilling = resEmqDBHelper.getValueFromDBList("room_id", "accomodationfilling",
                    "project_id", projectId, null, null);
            // The gang delete is skipped when no room of this project has filling rows.
            if (!roomListFilling.isEmpty()) {
                resEmqDBHelper.deleteRoomFillingGangs(roomListFilling);
            }
            resEmqDBHelper.deleteAccommodationFilling(projectId);
            mCommonUtils.setRoomListingDone(projectId, false, getActivity());
            setupConfigurations(true);
            WiserConfigManager.getWiserConfigManager(getContext()).resetWiserConfig();
        } else if (which == WARNING_INTERNET_CONNECTION) {
            ((EQHomeActivity)Objects.requireNonNull(getActivity())).saveAndQuit();
        } else {
            // Any other code, such as WARNING_OTHERS, only closes the dialog.
            dismissWarningDialog(dialog);
        }
    }

    /**
     * Cancelling a surface area change hands the container and the loaded lists to resetRooms.
     * Other codes only close the dialog.
     */
    @Override
    public void negativeButton(int which, DialogInterface dialog) {
        dismissWarningDialog(dialog);
        if (WARNING_CHANGE_ROOMS == which) {
            dialog.dismiss();
            mQuestionUtils.resetRooms(containerLayout, defaultQueList, defaultAnsList, projectListByName);
        }
    }

    /**
     * Guards against callers passing no dialog.
     */
    private void dismissWarningDialog(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // GET THE TAG ID
    private String getTagAns(String tag) {
        // Linear, case-insensitive scan of the answer values; if several match, the last one's id
        // wins. With no match it returns "", which yields an entry like "SA:" that
        // checkSubmitEnable treats as unanswered.
        String tagAns = "";
        for (int ans = 0; ans < defaultAnsList
                .size(); ans++) {
            if (tag.equalsIgnoreCase(defaultAnsList.get(
                    ans).getAnswerValue())) {
                tagAns = defaultAnsList.get(ans).getAnswerId();
            }
        }
        return tagAns;
    }

    private void setRadioButtonValue(LinearLayout childLayout) {
        // The radio group is expected at child index 1, right after the question label at index 0.
        if (childLayout.getChildAt(1) instanceof RadioGroup) {
            for (int grp = 0; grp < ((RadioGroup) childLayout
                    .getChildAt(1)).getChildCount(); grp++) {
                if (((RadioGroup) childLayout
                        .getChildAt(1)).getChildAt(grp) instanceof RadioButton) {
                    RadioButton rb = (RadioButton) ((RadioGroup) childLayout
                            .getChildAt(1)).getChildAt(grp);
                    setRadioButtonText(rb);
                }
            }
        }
    }

    /**
     * Colour follows the enabled state, grey when disabled.
     */
    private void setRadioButtonText(RadioButton rb) {
        if (rb.isEnabled()) {
            rb.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            rb.setTextColor(ContextCompat.getColor(mContext, R.color.eq_msa_button_border_grey));
        }
    }

    /**
     * Tests "&" first, then "or", then a single "=", and last an empty condition. Each branch
     * changes only the row at posParent-1.
     */
    public void checkViewVisibility(String condition, ArrayList<String> displayCondition, int posParent, int condLen,
                                    String textTag, String tagAns) {
        if (condition != null) {
            if (condition.contains("&")) {
                setVisibilityForChild(displayCondition, posParent, condition.split("&"), condition, defaultQueList, textTag,
                        tagAns);
            } else if (condition.contains("or")) {
                // displayCondition is the list built in checkCondition and shared by its whole row
                // loop. Once a visible row removes its own "questionId=answerId", the size stays
                // below condLen, and row posParent-1 stays visible for the rest of the pass. If no
                // visible row matches, it ends GONE.
                String allCondition = textTag + "=" + tagAns;
                if (!displayCondition.isEmpty()) {
                    displayCondition.remove(allCondition);
                }
                if (displayCondition.size() < condLen) {
                    containerLayout.getChildAt(posParent - 1).setVisibility(View.VISIBLE);
                } else {
                    containerLayout.getChildAt(posParent - 1).setVisibility(View.GONE);
                }
            } else if (condition.contains("=")) {
                // For a single equality, only the row whose question id equals the left side acts;
                // every other row leaves the target's visibility alone.
                String conditionSplit[] = condition.split("=");
                if (conditionSplit[0].equalsIgnoreCase(textTag)) {
                    setEqualVisibility(condition, textTag, tagAns, posParent);
                }
            } else if ("".equalsIgnoreCase(condition)) {
                containerLayout.getChildAt(posParent - 1).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the target only when the whole condition equals "textTag=tagAns" and is also the
     * condition stored on question posParent, both ignoring case. With condition "RT=AV_3", the
     * row shows for answer AV_3 and hides for any other answer.
     */
    private void setEqualVisibility(String condition, String textTag, String tagAns, int posParent) {
        String allCondition = textTag + "=" + tagAns;
        if ("".equalsIgnoreCase(condition)) {
            containerLayout.getChildAt(posParent - 1)
                    .setVisibility(View.VISIBLE);
        } else {
            if (condition.equalsIgnoreCase(allCondition) && condition.equalsIgnoreCase(defaultQueList.get(posParent).getDisplayCondition())) {
                containerLayout.getChildAt(posParent - 1).setVisibility(View.VISIBLE);
            } else {
                containerLayout.getChildAt(posParent - 1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hook called for each visible row while the selection is built; empty here.
     */
    @Override
    public void checkSeparatorCondition(StringBuffer tagSelect, String textTag, String tagAns) {

    }

    /**
     * Example: "A:AV_1,SA:" splits into "A:AV_1" and "SA:". "SA:".split(":") drops the trailing
     * empty part and gives one element, so the button is disabled. A hidden "TDC#:" contains "#"
     * and does not count.
     */
    private void checkSubmitEnable() {
        boolean isSubmitDisabled = false;
        String configurationSelected[] = questionaireInfo.getProjectConfigSelection().split(",");
        for (String config : configurationSelected) {
            String selected[] = config.split(":");
            if (selected.length <= 1 && !config.contains("#")) {
                isSubmitDisabled = true;
            }
        }
        // The AV_104 test is a plain substring check over the whole selection string, so any entry
        // carrying that id disables the button.
        if (isSubmitDisabled) {
            submitQuestions.setEnabled(false);
        } else if (questionaireInfo.getProjectConfigSelection().contains("AV_104")) {
            submitQuestions.setEnabled(false);
        } else {
            submitQuestions.setEnabled(true);
        }
        // The country hook runs last, so a subclass can override the state chosen above.
        submitEnablePerCountry(questionaireInfo, submitQuestions);
    }

    /**
     * Applies the scope question's condition, then reapplies every question's own condition on
     * top. The first child of selectionCriteriaLayout must be the scope row.
     */
    private void checkScopeDisplayQuestions(String scopeCondition) {
        LinearLayout parentLayout = (LinearLayout) selectionCriteriaLayout
                .getChildAt(0);
        String savedTaxAns = null;
        String tagData[] = mQuestionUtils.getTagFromDisplay(mContext, parentLayout, view, this).split(":");

        // When nothing is checked in the scope checkboxes, getSelectedTextTagFromCheckBox returns
        // ":". ":".split(":") is an empty array, so the rows are hidden and submit is disabled
        // until a scope is chosen.
        if (tagData.length == 0) {
            submitQuestions.setEnabled(false);
            submitQuestions.setTextColor(getResources().getColor(com.valvador.emq.R.color.light_grey));
            containerLayout.setVisibility(View.INVISIBLE);
            submitQuestions.setBackground(getResources().getDrawable(com.valvador.emq.R.drawable.eq_button_disable_selector));
            // Hide cancel menu
            ((EQHomeActivity) getActivity()).menuVisible = false;
            // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the menuVisible flag
            // just set takes effect.
            getActivity().invalidateOptionsMenu();
        } else {
            submitQuestions.setEnabled(true);
            submitQuestions.setTextColor(getResources().getColor(com.valvador.emq.R.color.white));
            containerLayout.setVisibility(View.VISIBLE);
            submitQuestions.setBackground(getResources().getDrawable(com.valvador.emq.R.drawable.eq_button_blue_selector));
            // Display cancel menu
            ((EQHomeActivity) getActivity()).menuVisible = true;
            getActivity().invalidateOptionsMenu();
            // Part 0 is the scope equality before the first "(": "PS=AV_1(A,B)" gives "PS=AV_1".
            String queDisplayCondition[] = scopeCondition.split("\\(");
            // The shown scope answer is turned into its answer id, with the last match winning.
            for (int ans = 0; ans < defaultAnsList.size(); ans++) {
                if (defaultAnsList.get(ans).getAnswerValue().equalsIgnoreCase(tagData[0])) {
                    savedTaxAns = defaultAnsList.get(ans).getAnswerId();
                }
            }

            String scopeDisplayCondition = tagData[1] + "=" + savedTaxAns;
            // Stored as "questionId:answerId"; onResume, saveConfiguration and navigateToRoomList
            // rely on this colon form.
            questionaireInfo.setProjectScopeSelection(tagData[1] + ":" + savedTaxAns);
            // When the chosen scope matches the condition, each row is filtered by the braced
            // list. Under AV_29 only the first TDC row goes through the filter, and later TDC rows
            // keep their current visibility.
            if (scopeDisplayCondition.equalsIgnoreCase(queDisplayCondition[0])) {
                boolean dataCenterAdded = false;
                for (int que = 0; que < containerLayout.getChildCount(); que++) {
                    LinearLayout mainLayout = (LinearLayout) containerLayout.getChildAt(que);
                    LinearLayout childLayout = (LinearLayout) mainLayout.getChildAt(0);
                    String tag[] = mQuestionUtils.getTagFromDisplay(mContext, childLayout, view, this).split(":");
                    if (savedTaxAns.equals("AV_29")) {
                        if (tag[1].equals("TDC")) {
                            if (!dataCenterAdded) {
                                setDataBraceCondition(scopeCondition, mainLayout, tag);
                                dataCenterAdded = true;
                            }
                        } else {
                            setDataBraceCondition(scopeCondition, mainLayout, tag);
                        }
                    } else {
                        setDataBraceCondition(scopeCondition, mainLayout, tag);
                    }
                }
            } else {
                // Otherwise, scope AV_88 hides a fixed set of question ids and shows the rest, and
                // any other scope shows every row.
                for (int que = 0; que < containerLayout.getChildCount(); que++) {
                    LinearLayout mainLayout = (LinearLayout) containerLayout.getChildAt(que);
                    LinearLayout childLayout = (LinearLayout) mainLayout.getChildAt(0);
                    String tag[] = mQuestionUtils.getTagFromDisplay(mContext, childLayout, view, this).split(":");
                    if (savedTaxAns.equals(DISTRIBUTION_ANSWER_ID)) {
                        if (tag[1].equals("LCWSR") || tag[1].equals("SCWSR") || tag[1]
                                .equals("HCWSR") || tag[1].equals("SMHMSL") || tag[1]
                                .equals("FRENCH_WISER_HEADER_1") || tag[1].equals("LCWSR") || tag[1]
                                .equals("SCWSR") || tag[1].equals("SFTCWSR") || tag[1]
                                .equals("SFTCWSR") || tag[1].equals("CMFWSR") || tag[1]
                                .equals("FRENCH_WISER_HEADER_1")) {
                            containerLayout.getChildAt(que).setVisibility(View.GONE);
                        } else {
                            containerLayout.getChildAt(que).setVisibility(View.VISIBLE);
                        }
                    } else {
                        containerLayout.getChildAt(que).setVisibility(View.VISIBLE);
                    }
                }
            }

            // After the scope filter resets visibility, every question with a non-blank condition
            // is re-evaluated from index 0. Since this runs inside displayConditionCheck, each
            // input change evaluates conditions twice.
            for (int displayCond = 0; displayCond < defaultQueList
                    .size(); displayCond++) {
                if (defaultQueList.get(
                        displayCond).getDisplayCondition() != null
                        && defaultQueList.get(
                        displayCond).getDisplayCondition().trim()
                        .length() > 0) {
                    checkCondition(displayCond,
                            defaultQueList.get(displayCond).getDisplayCondition());
                }
            }
        }
    }

    /**
     * Entry point after loading and on every input change. Non-scope conditions are applied first,
     * then checkScopeDisplayQuestions, which resets visibility and reapplies them.
     */
    private void displayConditionCheck() {
        try {
            String scopeCondition = "";
            int posParent;
            for (posParent = 0; posParent < defaultQueList
                    .size(); posParent++) {
                if (defaultQueList.get(
                        posParent).getDisplayCondition() != null
                        && defaultQueList.get(
                        posParent).getDisplayCondition().trim()
                        .length() > 0) {
                    // A display order that is not numeric throws here and is caught below with the
                    // load-error dialog.
                    int queOrderNumbers = Integer
                            .parseInt(defaultQueList
                                    .get(posParent).getQueDisplayOrder());
                    // The order-1 condition is held back and applied last. If several questions
                    // have order 1, the last one read is used.
                    if (queOrderNumbers == 1) {
                        scopeCondition = defaultQueList.get(
                                posParent).getDisplayCondition();
                    } else {
                        checkCondition(posParent, defaultQueList
                                .get(posParent).getDisplayCondition());
                    }
                }
            }
            checkScopeDisplayQuestions(scopeCondition);
        } catch (Exception e) {
            LogUtil.e("Exception in EQ Questionaire #displayConditionCheck()", e);
            CommonUtil.getInstance().progressDismissDialog();
            AlertUtil.showDialog(getLocalizedString(R.string.eq_error_loading_quote_configuration), mContext, this, null, getLocalizedString(R.string.eq_ok), null, 1400);
        }
    }
    /**
     * With scope condition "PS=AV_1(A,B)", the braced list gives "A" and "B". The row is hidden
     * first and shown only if its question id is in that list, except that RADTP is never shown
     * through the list and TDC is always shown.
     */
    private void setDataBraceCondition(String scopeCondition, LinearLayout mainLayout, String[] tag) {
        // A braced list without a comma is treated as a single id that the row must equal,
        // ignoring case.
        if (mQuestionUtils.getDatainBraces(scopeCondition).contains(",")) {
            String dataCondition[] = mQuestionUtils.getDatainBraces(scopeCondition).replace("(", "").replace(")", "").split(",");
            mainLayout.setVisibility(View.GONE);
            for (String string : dataCondition) {
                if (!tag[1].equals("RADTP")) {
                    if (tag[1].equalsIgnoreCase(string)) {
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (tag[1].equals("TDC")) {
                mainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mainLayout.setVisibility(View.GONE);
            String dataCondition = mQuestionUtils.getDatainBraces(scopeCondition).replace("(", "").replace(")", "");
            if (tag[1].equalsIgnoreCase(dataCondition)) {
                mainLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the project row and, when isNavigate is true, moves on. The path taken depends on the
     * range condition and on whether the stored range matches the default.
     */
    private void saveConfiguration(boolean isNavigate) {
        HashMap<String, Object> valueProjectEntries = new HashMap<>();
        // The in-memory project row is updated before the database so later navigation sees the
        // same scope and configuration.
        projectListByName.get(0).setProjectType(questionaireInfo.getProjectScopeSelection());
        projectListByName.get(0).setProjectConfiguration(questionaireInfo.getProjectConfigSelection());
        valueProjectEntries.put("project_type", questionaireInfo.getProjectScopeSelection());
        // area_room_listing is left empty when the first question's condition mentions PS,
        // contains the chosen scope, and has no braced list. A scope of "PS:AV_5" is compared as
        // "PS=AV_5".
        if (defaultQueList != null && defaultQueList.get(0) != null && defaultQueList.get(0).getDisplayCondition() != null &&
                defaultQueList.get(0).getDisplayCondition().contains("PS") && defaultQueList.get(0).getDisplayCondition().contains(questionaireInfo.getProjectScopeSelection().replace(":", "=")) && !defaultQueList.get(0).getDisplayCondition().contains("(")) {
            valueProjectEntries.put("area_room_listing", "");
        } else {
            // rangeCorrection returns the selection unchanged here, but a subclass can adjust it
            // before it is stored.
            questionaireInfo.setProjectConfigSelection(rangeCorrection(questionaireInfo.getProjectConfigSelection(), defaultRangeLevel));
            valueProjectEntries.put("area_room_listing", questionaireInfo.getProjectConfigSelection());
        }

        // range_level is written now only when the project has none. The branches below may
        // override it.
        if (actualRangeLevel == null || "".equals(actualRangeLevel)) {
            valueProjectEntries.put("range_level", defaultRangeLevel);
        }
        valueProjectEntries.put("country", mPrefCountry);

        //The range level should be matching with the supported ranges
        //If the condition is different, the range level should be changed to default Rangelevel.
        if (!rangeDisplayCondition.isEmpty() && !"PS:AV_29".equals(projectListByName.get(0).getProjectType())) {
            // Reached only when a range condition is loaded and the project type is not
            // "PS:AV_29". If the stored range differs from the default, the default is written
            // either way. An unsupported range shows a warning and stops; a supported one goes
            // straight to room listing.
            if (actualRangeLevel != null && !actualRangeLevel.isEmpty() && !actualRangeLevel.equals(defaultRangeLevel)) {
                // checkRangeVisibility can change defaultRangeLevel and the database itself, which
                // is why the default is read only after it returns.
                if (!checkRangeVisibility()) {
                    valueProjectEntries.put("range_level", defaultRangeLevel);
                    resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_id", projectId, projectId);
                    displayRangeNotSupportedDialog();
                } else {
                    valueProjectEntries.put("range_level", defaultRangeLevel);
                    resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_id", projectId, projectId);
                    if (isNavigate) {
                        navigateToRoomList();
                    }
                }
            } else {
                // With no stored range, or one equal to the default, an unsupported condition
                // writes the default and warns. A supported one saves and goes through the board
                // mapping check in navigateToRoomListPerCountry.
                if (!checkRangeVisibility()) {
                    valueProjectEntries.put("range_level", defaultRangeLevel);
                    resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_id", projectId, projectId);
                    displayRangeNotSupportedDialog();
                } else {
                    resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_id", projectId, projectId);
                    if (isNavigate) {
                        navigateToRoomListPerCountry(questionaireInfo, resEmqDBHelper, projectId);
                    }
                }
            }
        } else {
            // Without a range condition, the row is updated by project name rather than id and
            // navigation is direct.
            resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_name", projectName, projectId);
            if (isNavigate) {
                navigateToRoomList();
            }
        }
    }

    /**
     * Same surface-area check and save as submitting; the menu flag set just before makes
     * navigateToRoomList quit.
     */
    private void saveQuestionData() {
        saveQuestionDataWithCountry(questionaireInfo, defaultAnsList);
    }

    /**
     * Non-cancelable warning shown when board mapping exists for the selection; its listener is
     * DialogListen.
     */
    @SuppressLint("ClickableViewAccessibility")
    void displayBoardNotSupportedDialog() {
        DialogListen selectListen = new DialogListen();
        EditRoomTypeDialog rt = new EditRoomTypeDialog(selectListen, mContext, 10, 0, 28, "");
        rt.setTitleText(getLocalizedString(R.string.eq_warning));
        rt.setTextType3(getLocalizedString(R.string.eq_questionaire_warning));
        rt.getWindow().setGravity(Gravity.CENTER);
        rt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rt.setCancelable(false);
        rt.show();
    }

    /**
     * Dialog listener whose only working method is setSpinerPreviousValue, which continues to
     * navigateToRoomList; every other callback is ignored.
     */
    private class DialogListen implements DialogQuantityListner {

        @Override
        public void setQuant(int numberOfTime) {
        }

        @Override
        public void addRoomWithDiffName(String roomName) {
        }

        @Override
        public void exportCSV() {
        }

        @Override
        public void setRangeResult(int rangeResult) {
        }

        @Override
        public void renameRoomAction(String item, String newRoomName) {
        }

        @Override
        public void onCloseButton() {
        }

        @Override
        public void modifyQuantity(int qty) {
        }

        @Override
        public void UpdatePrice(String totalPrice, String price, String qty) {
        }

        @Override
        public void setSpinerPreviousValue() {
            QuestionaireScreenFragmentGeneric.this.navigateToRoomList();
        }

        @Override
        public void roomRangeChangeBOM(int rangeLevel) {
        }

        @Override
        public void sendPdf() {

        }

    }

    /**
     * Non-cancelable warning shown after saveConfiguration has reset the range to its default.
     */
    private void displayRangeNotSupportedDialog() {
        DialogListen selectListen = new DialogListen();
        EditRoomTypeDialog rt = new EditRoomTypeDialog(selectListen, mContext, 10, 0, 27, "");
        rt.setTitleText(getLocalizedString(R.string.eq_warning));
        rt.setTextType3(getLocalizedString(R.string.eq_warning_message_range_level));
        rt.getWindow().setGravity(Gravity.CENTER);
        rt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rt.setCancelable(false);
        rt.show();
    }

    /**
     * Checks the range condition against the configuration plus the stored range. Example:
     * configuration "A:AV_1,B:AV_2" and range "RL:AV_3" give "A:AV_1,B:AV_2,RL:AV_3", and each
     * condition part is searched for in that text as a substring.
     */
    private boolean checkRangeVisibility() {
        // The field itself is rewritten, so conditions stay in the "questionId:answerId" form of
        // the selection on later calls too.
        rangeDisplayCondition = rangeDisplayCondition.replace("=", ":");
        String projectSelected = questionaireInfo.getProjectConfigSelection() + "," + actualRangeLevel;
        // The branch is chosen by which symbols the condition contains, tested in the order "&"
        // with "or", then "or", then ">", then "3P+N", then a plain substring.
        if (rangeDisplayCondition.contains("&") && rangeDisplayCondition.contains("or")) {
            return checkAndOrRangeCondition(projectSelected);
        } else if (rangeDisplayCondition.contains("or")) {
            boolean isValid = false;
            // Any one of the "or" parts found in the selection is enough.
            String range[] = rangeDisplayCondition.split("or");
            for (String rangeString : range) {
                if (projectSelected.contains(rangeString)) {
                    isValid = true;
                }
            }
            return isValid;
        } else if (rangeDisplayCondition.contains(">")) {
            // ">" conditions are decided by counting mapped boards, through the
            // conditionRangeLevelDisplay hook.
            return checkGreaterSymbolCondition(projectSelected);
        }
        //If AV_67 is selected then RL:AV_159, otherwise RL:AV_160
        else if (rangeDisplayCondition.contains("3P+N")) {
            // This branch has a side effect: it writes a default range keyed by project name,
            // picking AV_159 when AV_67 is selected and AV_160 otherwise, and it reports the range
            // as supported.
            HashMap<String, Object> valueProjectEntries = new HashMap<>();
            if (projectSelected.contains("AV_67")) {
                defaultRangeLevel = "RL:AV_159";
                valueProjectEntries.put("range_level", "RL:AV_159");
                resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_name", projectName, projectId);
            } else {
                defaultRangeLevel = "RL:AV_160";
                valueProjectEntries.put("range_level", "RL:AV_160");
                resEmqDBHelper.updateValues(valueProjectEntries, "projects", "project_name", projectName, projectId);
            }
            return true;
        } else {
            // A plain condition must appear as one substring of the selection.
            return projectSelected.contains(rangeDisplayCondition);
        }
    }

    /**
     * Example: "A:1orA:2&B:3" splits into "A:1orA:2" and "B:3". It passes when either A part and
     * also B:3 appear in the selection. Only the first two "&" parts are evaluated.
     */
    private boolean checkAndOrRangeCondition(String projectSelected) {
        boolean checkFirstCondition = false;
        boolean checkSecondCondition = false;
        String fullCondition[] = rangeDisplayCondition.split("&");
        String firstCondition = fullCondition[0];
        String secondCondition = fullCondition[1];
        if (firstCondition.contains("or")) {
            String firstSplit[] = firstCondition.split("or");
            for (String condition : firstSplit) {
                if (projectSelected.contains(condition)) {
                    checkFirstCondition = true;
                }
            }
        } else {
            if (projectSelected.contains(firstCondition)) {
                checkFirstCondition = true;
            }
        }

        if (secondCondition.contains("or")) {
            String firstSplit[] = secondCondition.split("or");
            for (String condition : firstSplit) {
                if (projectSelected.contains(condition)) {
                    checkSecondCondition = true;
                }
            }
        } else {
            if (projectSelected.contains(secondCondition)) {
                checkSecondCondition = true;
            }
        }

        return checkFirstCondition && checkSecondCondition;
    }

    /**
     * Hook deciding range support from the total board count; always true here, so ">" conditions
     * pass unless a subclass overrides it.
     */
    @Override
    public boolean conditionRangeLevelDisplay(int boardQuantity) {
        return true;
    }

    /**
     * Counts how many boards the current selection maps to and hands the total to
     * conditionRangeLevelDisplay.
     */
    private boolean checkGreaterSymbolCondition(String projectSelected) {
        // Each board mapping entry is read as two parts split on ":"; part 1 is rewritten below
        // and becomes the lookup key.
        List<String> boardMapping = resEmqDBHelper.getBoardMapping(projectSelected, new ArrayList<>(), questionaireInfo.getProjectScopeSelection(),
                null, "1");
        String braces[];
        ArrayList<String> valueBoardRef;
        StringBuffer answerConfigSave = new StringBuffer();
        List<String> separateRef;
        List<String> separateRef1;
        List<String> condition;
        List<String> boardRef;
        List<String> valueList;
        LinkedHashMap<String, DistributionBoardBean> mapBoardFetch;

        // Example: "SA:AV_1,TDC#:AV_2,RL:AV_3" gives boardRef SA, TDC#, RL. The hidden TDC entry
        // appears once, so it is kept as "TDC:AV_2", giving "SA:AV_1,TDC:AV_2,RL:AV_3,".
        separateRef = Arrays.asList(projectSelected.split(","));
        separateRef1 = Arrays.asList(projectSelected.split(","));

        boardRef = new ArrayList<>();
        for (int t = 0; t < separateRef1.size(); t++) {
            String[] board = separateRef1.get(t).split(":");
            boardRef.add(board[0]);
        }

        int size = separateRef.size();
        for (int sep = 0; sep < size; sep++) {
            if (!separateRef.get(sep).contains("#")) {
                answerConfigSave.append(separateRef.get(sep));
                answerConfigSave.append(",");
            } else {
                // The frequency test compares the whole key including "#". A hidden entry is kept
                // only when its key appears once and its "#"-free form is not already in the text.
                if (Collections.frequency(boardRef, separateRef.get(sep).split(":")[0])
                        == 1) {
                    if (answerConfigSave.toString().contains(separateRef.get(sep).replace("#", "")) == false) {
                        answerConfigSave.append(separateRef.get(sep).replace("#", ""));
                        answerConfigSave.append(",");
                    }
                }
            }
        }

        braces = answerConfigSave.toString().split(",");

        valueBoardRef = new ArrayList<>();
        valueList = new ArrayList<>();
        for (int count = 0; count < boardMapping.size(); count++) {
            condition = Arrays.asList(boardMapping.get(count).split(":"));
            valueBoardRef.add(condition.get(1));
            valueList.add(condition.get(0));
        }

        // Every question id found in a mapping's part 1 is replaced by the chosen answer id, so
        // each mapping turns into a key resolved by getBoardRefMapping.
        for (String strBraces : braces) {
            condition = Arrays.asList(strBraces.split(":"));
            for (int strm = 0; strm < valueBoardRef.size(); strm++) {
                if (valueBoardRef.get(strm).contains(condition.get(0))) {
                    valueBoardRef.set(strm, valueBoardRef.get(strm).replace(condition.get(0),
                            condition.get(1)));
                }
            }
        }

        // Part 0 of each mapping is discarded; the rewritten part 1 values become the keys to look
        // up.
        for (int val = 0; val < valueList.size(); val++) {
            valueList.set(val, valueBoardRef.get(val).toString());
        }

        mapBoardFetch = resEmqDBHelper.getBoardRefMapping(valueList);

        // Quantities of all returned board entries are added up, each parsed as an int.
        int count = 0;
        int totalBoardCount = 0;
        Object[] objectArray = mapBoardFetch.keySet().toArray();
        for (Object ref : objectArray) {
            if (mapBoardFetch.containsKey(ref.toString()))
                count = Integer.parseInt(mapBoardFetch
                        .get(ref.toString()).getQuantity());
            totalBoardCount = totalBoardCount + count;

        }
        return conditionRangeLevelDisplay(totalBoardCount);
    }

    /**
     * Loads the project, default range, questions and answers off the main thread, then builds and
     * evaluates the layout on it. The progress dialog stays up for the whole load.
     */
    private class DBAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before the background work starts, so menu actions are
            // refused right away.
            isFetchingData = true;
            CommonUtil.getInstance().showProgressDialog(mContext, true, null);
            CommonUtil.getInstance().attachDismissListener(onDismissListener);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Database reads run off the main thread. The question and answer lists stay unset
            // when the project is missing.
            projectListByName = mCommonUtils.getProjectListByName(resEmqDBHelper,
                    projectId);
            if (projectListByName != null && !projectListByName.isEmpty()) {
                projectName = mCommonUtils.getProjectName(projectListByName);
                defaultRangeLevel = mCommonUtils.getDefaultRangeLevel(resEmqDBHelper,
                        projectId);
                defaultQueList = mCommonUtils.getQuestions(resEmqDBHelper);
                defaultAnsList = mCommonUtils.getAnswers(resEmqDBHelper);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The layout is built only when the project row was found; otherwise the screen stays
            // empty with submit disabled.
            if (projectListByName != null && !projectListByName.isEmpty()) {
                selectionCriteriaLayout = view
                        .findViewById(R.id.criteria_selection);
                containerLayout = view
                        .findViewById(R.id.container);
                createLayout();
                // The stored range and the range condition are read on the main thread after the
                // rows exist, so later saves have them.
                actualRangeLevel = resEmqDBHelper.getValueFromDB("range_level", "projects", "project_id", projectId, null,
                        null);
                rangeDisplayCondition = resEmqDBHelper.getRangeLevelCondition();
                // The first condition pass sets initial row visibility, the selection string and
                // the submit state.
                displayConditionCheck();
            } else {
                submitQuestions.setEnabled(false);
            }

            String installationDateQuestionnaire = resEmqDBHelper.getValueFromDB("installation_date", "projects",
                    "project_id", projectId, null, null);

            // A stored installation date marks the project as installed.
            if (installationDateQuestionnaire != null && !"".equals(installationDateQuestionnaire)) {
                CommonUtil.getInstance().setProjectInstallationStatus(true, getBaseActivity(), projectId);
            }
            // The flag is cleared and the progress dialog closed last, after the layout and first
            // pass are done.
            isFetchingData = false;
            CommonUtil.getInstance().progressDismissDialog();
        }

        /**
         * Builds one row per question: a label plus an input chosen by display type, preselected
         * from the saved configuration. It then places each row and attaches this fragment as
         * listener to every input.
         */
        private void createLayout() {
            ArrayList<String> headerPosition = new ArrayList<>();
            ArrayList<String> separatorView = new ArrayList<>();
            ArrayList<String> separatorOrder = new ArrayList<>();
            // Example: questions with groups A, A, B and orders 2, 3, 4 give headerPosition [3]. A
            // separator is then added below the row of order 3, where group A ends. Group "0"
            // means no group.
            for (int separator = 0; separator < defaultQueList.size(); separator++) {
                if (!("0").equals(defaultQueList.get(separator).getSeparatorGroup())) {
                    separatorView.add(defaultQueList.get(separator).getSeparatorGroup());
                    separatorOrder.add(defaultQueList.get(separator).getQueDisplayOrder());
                }
            }
            if (!separatorView.isEmpty()) {
                for (int separator = 0; separator < separatorView.size() - 1; separator++) {
                    if (!separatorView.get(separator).equals(separatorView.get(separator + 1))) {
                        headerPosition.add(separatorOrder.get(separator));
                    }
                }
            }

            for (int que = 0; que < defaultQueList.size(); que++) {
                String displayType = defaultQueList.get(que)
                        .getDisplayType();
                String queDisplayOrientationInitial = defaultQueList.get(que)
                        .getQueDisplayOrientation();
                String ansDisplayOrientationInitial = defaultQueList.get(que)
                        .getAnsDisplayOrientation();
                String queDisplayOrientation = getAnswerOrientationChanged(queDisplayOrientationInitial, defaultQueList
                        .get(que).getQuestionaireId(), true);
                String ansDisplayOrientation = getAnswerOrientationChanged(ansDisplayOrientationInitial, defaultQueList
                        .get(que).getQuestionaireId(), false);

                String queStr = defaultQueList.get(que)
                        .getQuestionaireName();
                String queId = defaultQueList.get(que)
                        .getQuestionaireId();

                int sep = 0;
                // Element 0 holds the answer options joined by ":" and element 1 the saved answer.
                // Rows without this data are skipped entirely.
                String answerSelection[] = mQuestionUtils.getAnswerSelection(que, defaultQueList, defaultAnsList, projectListByName);
                if (answerSelection == null || answerSelection.length <= 0) {
                    continue;
                }
                String separatorSelection[] = answerSelection[0].split(":");
                String projectConfiguration = answerSelection[1];
                LinearLayout layout = new LinearLayout(getBaseActivity());
                SETextView queTextview = null;
                //Adding wiser banner View
                if (queId.equals("FRENCH_WISER_HEADER_1")) {
                    // The banner row has no question label; only the inflated banner is added.
                    @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.wiser_banner_layout, null, false);
                    ImageView wiserImageView = view.findViewById(R.id.wiserImageView);
                    wiserImageView.setClipToOutline(true);
                    layout.addView(view);
                } else {
                    if (displayType.equalsIgnoreCase(HEADER)) {
                        queTextview = mQuestionUtils.createTextViewHeader(queStr, getBaseActivity());
                        queTextview.setText(queStr);
                    } else {
                        // A single-option question shows a "label : value" text row, whose value
                        // is added later by singleValueRadioButton.
                        if (separatorSelection.length == 1) {
                            queTextview = mQuestionUtils.createTextView(queStr, getBaseActivity());
                            queTextview.setText(queStr + " : ");
                        } else {
                            queTextview = mQuestionUtils.createTextView(queStr, getBaseActivity());
                        }
                    }

                    // The row is tagged with its question id.
                    layout.setTag(defaultQueList.get(que).getQuestionaireId());
                    // Padding is 10 on the sides and 5 top and bottom, converted by pxToDp.
                    int startPadding = QuestionaireUtils.pxToDp(10, mContext);
                    int topAndBottomPadding = QuestionaireUtils.pxToDp(5, mContext);
                    layout.setPadding(startPadding, topAndBottomPadding, startPadding, topAndBottomPadding);
                    layout.setBackgroundColor(getResources().getColor(R.color.white));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    layout.setLayoutParams(params);

                    //For vertical question types, it will display as Vertical Orientation
                    if (queDisplayOrientation.equalsIgnoreCase("V") || displayType.equals(DROPDOWN_EXTENDED)) {
                        // Vertical for "V" orientation or extended dropdowns. The dropdown label
                        // is smaller and grey, with no bottom padding.
                        layout.setOrientation(LinearLayout.VERTICAL);
                        if (displayType.equals(DROPDOWN_EXTENDED)) {
                            queTextview.setTextSize(12);
                            queTextview.setTextColor(getResources().getColor(R.color.eq_grey_price_quantity));
                            layout.setPadding(startPadding, topAndBottomPadding, startPadding, 0);
                        }
                    } else {
                        //Normal Question -> Horizontal displayType
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        if (displayType.equals(SWITCH) || displayType.equals(STEPPER)) {
                            // Switch and stepper labels take weight 70 of the row. A single-value
                            // switch label wraps its content instead.
                            queTextview.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 70));
                            if (displayType.equals(SWITCH) && separatorSelection.length == 1) {
                                queTextview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }

                    //The first question is taken as Header
                    if (defaultQueList.get(que).getQueDisplayOrder() != null && defaultQueList.get(que).getQueDisplayOrder().equals("1")) {
                        // The order-1 scope question always uses header styling, whatever type was
                        // chosen above.
                        queTextview = mQuestionUtils.createTextViewHeader(queStr,
                                getBaseActivity());
                        queTextview.setText(queStr);
                    }

                    layout.addView(queTextview);
                }

                //Create the View Based on Question  Display type
                //For Radio and Info button type display  the radio button
                if ((!Integer.valueOf(defaultQueList.get(que).getQueDisplayOrder()).equals(1) && displayType.equalsIgnoreCase(RADIO_BUTTON)
                ) || displayType.equalsIgnoreCase(INFO)) {
                    // Order-1 radio questions skip this branch and fall through to the checkbox
                    // branch below.
                    if (separatorSelection.length == 1) {
                        singleValueRadioButton(layout, projectConfiguration, que, separatorSelection, ansDisplayOrientation,
                                displayType);
                    } else {
                        RadioGroup rgp = mQuestionUtils.createRadioButton(separatorSelection, ansDisplayOrientation,
                                defaultQueList.get(que).getQuestionaireId(),
                                getBaseActivity());
                        layout.addView(rgp);
                        // The radio button at the saved option's index is checked before listeners
                        // are attached.
                        setRadioButtonSelection(separatorSelection, rgp, projectConfiguration);
                    }
                    //For Dropdown Display type -> create spinner type
                } else if (displayType.equalsIgnoreCase(DROPDOWN_EXTENDED)) {
                    // The spinner is preselected at the index of the option equal to the saved
                    // answer.
                    SESpinner spinner = mQuestionUtils.createDropDown(separatorSelection,
                            defaultQueList.get(que).getQuestionaireId(),
                            getBaseActivity());
                    layout.addView(spinner);
                    for (int val = 0; val < separatorSelection.length; val++) {
                        if (projectConfiguration.equalsIgnoreCase(separatorSelection[val])) {
                            spinner.setSelection(val);
                        }
                    }
                    //For Switch diplay type
                } else if (displayType.equalsIgnoreCase(SWITCH)) {
                    if (separatorSelection.length == 1) {
                        singleValueRadioButton(layout, projectConfiguration, que, separatorSelection, ansDisplayOrientation,
                                displayType);
                    } else {
                        SwitchCompat switchCompat = mQuestionUtils.createSwitchCompat(defaultQueList.get(que).getQuestionaireId(), getBaseActivity());
                        layout.addView(switchCompat);

                        // The switch is on only when the saved answer equals the localized "yes"
                        // string, ignoring case.
                        if (projectConfiguration != null && projectConfiguration
                                .equalsIgnoreCase(getLocalizedString(R.string.eq_yes))) {
                            switchCompat.setChecked(true);
                        } else {
                            switchCompat.setChecked(false);
                        }
                    }
                    //For the first question or checkbox display type
                } else if (Integer.valueOf(defaultQueList.get(que).getQueDisplayOrder()).equals(1) || displayType.equalsIgnoreCase(CHECKBOX)) {
                    // Order-1 scope questions and checkbox questions are drawn as a checkbox list.
                    LinearLayout checkBox = mQuestionUtils.createCheckBox(separatorSelection, false, ansDisplayOrientation,
                            defaultQueList.get(que).getQuestionaireId(), getBaseActivity());
                    layout.addView(checkBox);
                    for (int sel = 0; sel < separatorSelection.length; sel++) {
                        CheckBox checkBoxCreated = (CheckBox) checkBox.getChildAt(sel);
                        // A box is checked when the saved answer equals its own option, or equals
                        // the option at the hook's position (0 here). With options All, X, Y, a
                        // saved "All" checks all three, while "X" checks only X.
                        if (projectConfiguration.equalsIgnoreCase(separatorSelection[checkboxDefaultProjectScopeEnabledPosition()])
                                || projectConfiguration.equalsIgnoreCase(separatorSelection[sel])) {
                            checkBoxCreated.setChecked(true);
                        }
                    }
                    //For Stepper Display type
                } else if (displayType.equalsIgnoreCase(STEPPER)) {
                    // Options are numbers. With options 0, 1, 2, 3 and a saved "2", the stepper
                    // starts at 2 with a range of 0 to 3. If nothing matches, it starts at 0, and
                    // a non-numeric option throws.
                    int selectedValue = 0;
                    for (String item : separatorSelection) {
                        if (projectConfiguration.equalsIgnoreCase(item)) {
                            selectedValue = Integer.valueOf(item);
                            break;
                        }
                    }
                    int minQty = Integer.valueOf(separatorSelection[0]);
                    int maxQty = Integer.valueOf(separatorSelection[separatorSelection.length - 1]);
                    NumberStepperView numberStepperView = mQuestionUtils.createNumberStepperView(defaultQueList.get(que).getQuestionaireId(), mContext, selectedValue,
                            minQty, maxQty);
                    layout.addView(numberStepperView);
                } else if (displayType.equalsIgnoreCase(CHIP)) {
                    if (separatorSelection.length == 1) {
                        singleValueRadioButton(layout, projectConfiguration, que, separatorSelection, ansDisplayOrientation,
                                displayType);
                    } else {
                        ChipGroup chipGroup = mQuestionUtils.createChip(separatorSelection, defaultQueList.get(que).getQuestionaireId(), getBaseActivity());
                        layout.addView(chipGroup);
                        // The preselected chip is made non-clickable so tapping it again cannot
                        // uncheck it.
                        setChipSelection(separatorSelection, chipGroup, projectConfiguration);
                    }
                } else if (displayType.equalsIgnoreCase(HEADER)) {
                    // Header rows get their value as invisible text, so the row keeps its input
                    // slot at index 1.
                    singleValueRadioButton(layout, projectConfiguration, que, separatorSelection, ansDisplayOrientation,
                            displayType);
                }
                if (Integer.valueOf(defaultQueList.get(que).getQueDisplayOrder()).equals(1)) {
                    // The scope row and its separator go in selectionCriteriaLayout; every other
                    // row is wrapped in a vertical layModel with its separator and placed by
                    // display order.
                    selectionCriteriaLayout.addView(layout);
                    addSeparatorView(separatorView, headerPosition, que, sep);
                } else {
                    LinearLayout layModel = new LinearLayout(getBaseActivity());
                    layModel.setOrientation(LinearLayout.VERTICAL);
                    layModel.addView(layout);
                    addSeparatorView(separatorView, headerPosition, que, sep, layModel);
                    createLayoutPerCountry(containerLayout, layModel, Integer.valueOf(defaultQueList.get(que).getQueDisplayOrder()));
                }
            }

            //Listener for the layout components
            for (int child = 0; child < containerLayout.getChildCount(); child++) {
                // Listeners are attached only after every row is built and preselected, so
                // building the layout does not fire condition passes; onPostExecute runs the first
                // pass itself. Each input sits at index 1 of the inner row, and rows with any
                // other widget there get no listener.
                LinearLayout layModel = (LinearLayout) containerLayout.getChildAt(child);
                if (layModel.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout linearInnerModel = (LinearLayout) layModel
                            .getChildAt(0);
                    if (linearInnerModel.getChildAt(1) instanceof RadioGroup) {
                        ((RadioGroup) linearInnerModel.getChildAt(1))
                                .setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                    } else if (linearInnerModel.getChildAt(1) instanceof SESpinner) {
                        ((SESpinner) linearInnerModel.getChildAt(1))
                                .setOnItemSelectedListener(QuestionaireScreenFragmentGeneric.this);
                    } else if (linearInnerModel.getChildAt(1) instanceof SwitchCompat) {
                        ((SwitchCompat) linearInnerModel.getChildAt(1))
                                .setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                    } else if (linearInnerModel.getChildAt(1) instanceof ChipGroup) {
                        ((ChipGroup) linearInnerModel.getChildAt(1))
                                .setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                    } else if (linearInnerModel.getChildAt(1) instanceof NumberStepperView) {
                        ((NumberStepperView) linearInnerModel.getChildAt(1))
                                .setValueChangeListener(QuestionaireScreenFragmentGeneric.this);
                    }
                }
            }
            //Listener for selecting criteria layout questions
            for (int sel = 0; sel < selectionCriteriaLayout.getChildCount(); sel++) {
                // The scope row's input is wired the same way. A checkbox list gets this listener
                // on each CheckBox inside its container.
                LinearLayout parentLayout = (LinearLayout) selectionCriteriaLayout
                        .getChildAt(0);
                if (parentLayout.getChildAt(1) instanceof RadioGroup) {
                    ((RadioGroup) parentLayout.getChildAt(1))
                            .setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                } else if (parentLayout.getChildAt(1) instanceof SESpinner) {
                    ((SESpinner) parentLayout.getChildAt(1))
                            .setOnItemSelectedListener(QuestionaireScreenFragmentGeneric.this);
                } else if (parentLayout.getChildAt(1) instanceof SwitchCompat) {
                    ((SwitchCompat) parentLayout.getChildAt(1))
                            .setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                } else if (parentLayout.getChildAt(1) instanceof LinearLayout) {
                    LinearLayout checkBoxContainer = (LinearLayout) parentLayout.getChildAt(1);
                    for (int checkboxIterator = 0; checkboxIterator < checkBoxContainer.getChildCount(); checkboxIterator++) {
                        CheckBox checkBox = (CheckBox) checkBoxContainer.getChildAt(checkboxIterator);
                        checkBox.setOnCheckedChangeListener(QuestionaireScreenFragmentGeneric.this);
                    }
                }
            }
        }

        /**
         * Adds a separator of height 15 below the row when its display order ends a separator
         * group. The sep argument is replaced, so its value has no effect.
         */
        private void addSeparatorView(ArrayList<String> separatorView, ArrayList<String> headerPosition, int que, int sep, LinearLayout layModel) {
            if (!headerPosition.isEmpty() && headerPosition.contains(defaultQueList.get(que).getQueDisplayOrder())) {
                sep = 15;
                layModel.addView(mQuestionUtils.addSeparator(sep, getBaseActivity()));
            }
        }

        /**
         * Same as above, but for the scope row, appending the separator to
         * selectionCriteriaLayout.
         */
        private void addSeparatorView(ArrayList<String> separatorView, ArrayList<String> headerPosition, int que, int sep) {
            if (!headerPosition.isEmpty() && headerPosition.contains(defaultQueList.get(que).getQueDisplayOrder())) {
                sep = 15;
                selectionCriteriaLayout.addView(mQuestionUtils.addSeparator(sep, getBaseActivity()));

            }
        }

        /**
         * The radio button at the index of the option equal to the saved answer is checked,
         * ignoring case.
         */
        private void setRadioButtonSelection(String[] separatorSelection, RadioGroup rgp, String projectConfiguration) {
            for (int val = 0; val < separatorSelection.length; val++) {
                if (projectConfiguration != null && projectConfiguration.equalsIgnoreCase(separatorSelection[val])) {
                    rgp.check(((RadioButton) rgp.getChildAt(val)).getId());
                }
            }
        }

        private void setChipSelection(String[] separatorSelection, ChipGroup chipGroup, String projectConfiguration) {
            for (int val = 0; val < separatorSelection.length; val++) {
                if (projectConfiguration != null && projectConfiguration.equalsIgnoreCase(separatorSelection[val])) {
                    Chip chip = (Chip) chipGroup.getChildAt(val);
                    chip.setClickable(false);
                    chipGroup.check(chip.getId());
                }
            }
        }

    }

    /**
     * Single place where saving starts, so subclasses can wrap or replace the save step.
     */
    protected void setupConfigurations(boolean isNavigate) {
        saveConfiguration(isNavigate);
    }

    /**
     * Shows a fixed answer as blue text tagged with the question id. Info rows are hidden
     * entirely, header rows keep the text invisible, and other types right-align it.
     */
    @Override
    public void singleValueRadioButton(LinearLayout layout, String projectConfiguration, int que, String[] separatorSelection, String ansDisplayOrientation, String displayType) {
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        SETextView queTextview = mQuestionUtils.createAnswerTextView(projectConfiguration, getBaseActivity());
        queTextview.setTag(defaultQueList.get(que).getQuestionaireId());
        queTextview.setTextColor(getContext().getResources().getColor(R.color.eq_msa_blue));
        layout.addView(queTextview);
        if (displayType.equals(INFO)) {
            layout.setVisibility(View.GONE);
        } else if (displayType.equals(HEADER)) {
            queTextview.setVisibility(View.INVISIBLE);
        } else {
            queTextview.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Reshows the continue button hidden by onStop and recomputes the distribution-board-only
     * flags from the current scope.
     */
    @Override
    public void onResume() {
        super.onResume();
        submitQuestions.setVisibility(View.VISIBLE);
        if (questionaireInfo.getProjectScopeSelection() != null && "PS:AV_88".equals(questionaireInfo.getProjectScopeSelection())) {
            checkFirstLaunchDB = true;
            isDbOnly = true;
        } else {
            checkFirstLaunchDB = false;
            isDbOnly = false;
        }
    }

    /**
     * Hides the continue button while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        submitQuestions.setVisibility(View.GONE);
    }

    /**
     * Drops references to the view, helpers and loaded data, and resets the QuestionaireUtils
     * singleton so the next screen gets a fresh instance for its own context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonUtils = null;
        defaultQueList = null;
        defaultAnsList = null;
        dbAsyncTask = null;
        questionaireInfo = null;
        resEmqDBHelper = null;
        projectListByName = null;
        mQuestionUtils = null;
        submitQuestions = null;
        selectionCriteriaLayout = null;
        containerLayout = null;
        scrollView = null;
        view = null;
        onDismissListener = null;
        QuestionaireUtils.resetInstance();
    }

    /**
     * The dialog code is chosen by comparing the message with the localized surface area warning.
     * Only that message leads to the room-clearing path in positiveButton.
     */
    protected void warningPopup(String warningMsg, boolean isChangeRooms) {
        int which = WARNING_OTHERS;
        if (warningMsg.equalsIgnoreCase(getLocalizedString(R.string.eq_surface_area_change_warning))) {
            which = WARNING_CHANGE_ROOMS;
        }
        AlertUtil.showDialog(warningMsg, mContext, this, null,
                getLocalizedString(R.string.eq_ok), getLocalizedString(R.string.eq_cancel), which);
    }

    /**
     * Saves the surface area, then either quits (save-and-quit), opens the distribution board
     * overview (scope AV_88), or opens room listing. The scope selection must be in
     * "questionId:answerId" form, because part 1 of its split is read.
     */
    protected void navigateToRoomList() {
        // The stored selection position is reset to -1 before leaving the questionnaire.
        mCommonUtils.setSelectedPosition(getBaseActivity(), -1);
        String surfaceArea = getSurfaceArea(questionaireInfo, defaultAnsList);
        if (surfaceArea != null) {
            mCommonUtils.setProjectSurfaceArea(surfaceArea, getBaseActivity(), projectId);
        }
        Bundle bundle = new Bundle();
        String projectScopeSelectionSplit[] = questionaireInfo.getProjectScopeSelection().split(":");
        // On save and quit, a default room list is inserted only for a new quote (no EDIT_QUOTE
        // extra) whose scope is not AV_88; the activity then saves and quits.
        if (menuSaveAndQuitSelected) {
            if (!getBaseActivity().getIntent().hasExtra("EDIT_QUOTE") && questionaireInfo.getProjectScopeSelection() != null && !DISTRIBUTION_ANSWER_ID
                    .equalsIgnoreCase(projectScopeSelectionSplit[1].trim())) {
                mDefaultGangType = mQuestionUtils.insertRoomList(mContext, mDefaultGangType, resEmqDBHelper, projectId, questionaireInfo, surfaceArea, mPrefCountry);
            }
            ((EQHomeActivity) Objects.requireNonNull(getActivity())).saveAndQuit();
            menuSaveAndQuitSelected = false;
        } else {
            if (projectScopeSelectionSplit[1].trim().equalsIgnoreCase(QuestionaireScreenFragmentGeneric.DISTRIBUTION_ANSWER_ID)) {
                distributionBoardOnlyNavigation(projectId, mContext, (EQHomeActivity) getActivity());
            } else {
                // The latest selection is published before room listing opens, and the room
                // listing fragment is put on the back stack.
                WiserConfigManager.getWiserConfigManager(mContext).setQuestionaireInfoi(questionaireInfo);
                bundle.putString("projectID", projectId);
                String surfaceAreaAnswerId = getSurfaceArea(questionaireInfo, defaultAnsList);
                if (surfaceArea != null) {
                    bundle.putString("surfaceArea", surfaceAreaAnswerId);
                }
                Fragment roomListingFragment = new RoomListingScreenFactory().getRoomListingFragment(mContext);
                roomListingFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.homeRelativeLayout, roomListingFragment);
                fragmentTransaction.addToBackStack("roomListing");
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host fails on the cast.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity)getActivity();
    }

    /**
     * Logs a Cancel analytics event, resets the Wiser configuration, then deletes the project and
     * finishes.
     */
    @Override
    public void quoteResetDone() {
        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(),
                    "Cancel", "", null);
        }
        WiserConfigManager.getWiserConfigManager(mContext).resetWiserConfig();
        cancelLoadingAndFinish();
    }

    /**
     * Cancels a load still in progress, deletes this project from the database and finishes the
     * activity, so a quit leaves no partial project behind.
     */
    public void cancelLoadingAndFinish() {
        if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            dbAsyncTask.cancel(true);
        }
        EmqDBHelper.EmqDBHelperGetInstance(getActivity()).deleteProject(projectId);
        getActivity().finish();
    }

    /**
     * Expects exactly three checkboxes: a hidden combined option, then two visible ones. It
     * returns "text:tag" for the single checked one, the combined option when both are checked,
     * and ":" when neither is.
     */
    @Override
    public String getSelectedTextTagFromCheckBox(LinearLayout checkBoxContainer) {
        CheckBox allCheckBox = (CheckBox) checkBoxContainer.getChildAt(0);
        CheckBox firstCheckBox = (CheckBox) checkBoxContainer.getChildAt(1);
        CheckBox secondCheckBox = (CheckBox) checkBoxContainer.getChildAt(2);
        allCheckBox.setVisibility(View.GONE);
        String selectedTag;
        String selectedText;
        // When both options are checked, the hidden first checkbox stands for the combined selection
        if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
            selectedTag = allCheckBox.getTag().toString();
            selectedText = allCheckBox.getText().toString();
        } else if (secondCheckBox.isChecked() && !firstCheckBox.isChecked()) {
            selectedTag = secondCheckBox.getTag().toString();
            selectedText = secondCheckBox.getText().toString();
        } else if (firstCheckBox.isChecked() && !secondCheckBox.isChecked()) {
            selectedTag = firstCheckBox.getTag().toString();
            selectedText = firstCheckBox.getText().toString();
        } else {
            selectedTag = "";
            selectedText = "";
        }
        return selectedText + ":" + selectedTag;
    }

    /**
     * Hook run after each condition pass; empty here.
     */
    @Override
    public void updateSurfaceArea(QuestionaireInfo questionaireInfo) {
        // Do nothing
    }

    /**
     * Hook run before each toggle-driven condition pass; empty here.
     */
    @Override
    public void checkToggleEnabledCondition(CompoundButton compoundButton, View view) {

    }

    /**
     * Hook that may override the submit state after checkSubmitEnable; empty here.
     */
    @Override
    public void submitEnablePerCountry(QuestionaireInfo questionaireInfo, SEButton submitQuestions) {
        //Required to handle the specific contries
    }

    /**
     * Index of the checkbox option that, when saved, checks every box in createLayout.
     */
    @Override
    public int checkboxDefaultProjectScopeEnabledPosition() {
        return 0;
    }

    /**
     * Returns the stored orientation unchanged; subclasses can change question or answer
     * orientation per question.
     */
    @Override
    public String getAnswerOrientationChanged(String initialOrientation, String questionaireId, boolean isQuestionOrder) {
        return initialOrientation;
    }

    /**
     * A spinner selection reruns the conditions, wrapped in Dynatrace Callback enter and exit
     * calls. The try/finally makes the exit run even if the pass throws.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Callback.onItemSelected_enter(view, position);
        try {
            displayConditionCheck();
        } finally {
            Callback.onItemSelected_exit();
        }
    }

    /**
     * The continue button starts submission; the Dynatrace exit call runs in finally either way.
     */
    @Override
    public void onClick(View clickedView) {
        Callback.onClick_enter(clickedView);
        try {
            if (clickedView.getId() == R.id.questionDone) {
                displayRT2012Dialog();
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Submission delegates to the country hook, which checks the surface area before saving.
     */
    @Override
    public void displayRT2012Dialog() {
        questionDonePerCountry(questionaireInfo, defaultAnsList);
    }

    /**
     * Hidden rows are recorded with "#" after the question id, for example "SA#:AV_5", so later
     * parsing can tell them apart.
     */
    @Override
    public void setDDDCondition(StringBuffer tagSelect, String textTag, String tagAns) {
        tagSelect.append(textTag).append("#:").append(tagAns);
    }

    /**
     * Returns the selection unchanged; subclasses can rewrite it against the default range before
     * storage.
     */
    @Override
    public String rangeCorrection(String configSelection, String defaultRangeLevel) {
        return configSelection;
    }

    /**
     * Empty two-argument overload; the three-argument form is the one called from
     * onCheckedChanged.
     */
    public void checkWiserOptions(String tag, Boolean isChecked) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //Required to handle the specific contries
    }

    /**
     * Only the checked chip is made non-clickable, so the current choice cannot be tapped off, and
     * then the conditions are rerun.
     */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        for (int index = 0; index < group.getChildCount(); index++) {
            Chip chip = (Chip) group.getChildAt(index);
            chip.setClickable(chip.getId() != group.getCheckedChipId());
        }
        displayConditionCheck();
    }

    /**
     * Toggle changes rerun the conditions. checkWiserOptions runs only while the button is
     * pressed, which a user tap does and a setChecked call from code does not.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkToggleEnabledCondition(buttonView, view);
        displayConditionCheck();
        if (buttonView.isPressed()) {
            checkWiserOptions((String) buttonView.getTag(), isChecked, view);
        }
    }

    /**
     * After the conditions are rerun, the checked radio text goes to the layout hook.
     * checkFirstLaunchDB is updated to whether the scope selection contains AV_88.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        displayConditionCheck();
        RadioButton childView = (RadioButton) group.findViewById(checkedId);
        String checkedRadioText = childView.getText().toString();
        actionsOnLayoutVisibility(checkedRadioText);
        checkFirstLaunchDB = questionaireInfo != null && questionaireInfo.getProjectScopeSelection()
                .contains(DISTRIBUTION_ANSWER_ID);
    }

    @Override
    public void actionsOnLayoutVisibility(String checkedRadioText) {
        //Required to handle the specific contries
    }

    /**
     * Example: with three rows present, order 5 finds child 3 empty and inserts at 3. With no
     * rows, order 2 inserts at 0. When both tested slots are filled, the row goes at its order
     * index.
     */
    @Override
    public void createLayoutPerCountry(LinearLayout containerLayout, LinearLayout layModel, int queDisplayOrder) {
        if (containerLayout.getChildAt(queDisplayOrder - 2) == null) {
            containerLayout.addView(layModel, queDisplayOrder - 2);
        } else if (containerLayout
                .getChildAt(queDisplayOrder - 1) == null) {
            containerLayout.addView(layModel, queDisplayOrder - 1);
        } else {
            containerLayout.addView(layModel, queDisplayOrder);
        }
    }

    /**
     * When a surface area is answered and differs from the saved one, a warning asks before rooms
     * are cleared. Otherwise the configuration is saved and navigation follows.
     */
    @Override
    public void questionDonePerCountry(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnsList) {
        String surfaceArea = getSurfaceArea(questionaireInfo, defaultAnsList);
        if (surfaceArea != null) {
            String savedSurfaceArea = mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId);
            if (savedSurfaceArea != null && !savedSurfaceArea.equals(surfaceArea)) {
                warningPopup(getLocalizedString(R.string.eq_surface_area_change_warning), true);
            } else {
                setupConfigurations(true);
            }
        } else {
            setupConfigurations(true);
        }
    }


    /**
     * Same check as questionDonePerCountry, used by save and quit; the quit itself comes from the
     * flag read in navigateToRoomList.
     */
    @Override
    public void saveQuestionDataWithCountry(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnsList) {
        String surfaceArea = getSurfaceArea(questionaireInfo, defaultAnsList);
        if (surfaceArea != null) {
            String savedSurfaceArea = mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId);
            if (savedSurfaceArea != null && !savedSurfaceArea.equals(surfaceArea)) {
                warningPopup(getLocalizedString(R.string.eq_surface_area_change_warning), true);
            } else {
                setupConfigurations(true);
            }
        } else {
            setupConfigurations(true);
        }
    }

    /**
     * Used for "&" conditions. The same test repeats once per "&" part and acts only when the text
     * before the first "=" equals this row's question id. It shows the target when the condition
     * contains both "textTag=tagAns" and the question's own condition.
     */
    @Override
    public void setVisibilityForChild(List<String> displayCondition, int posParent, String[] split, String condition, List<DefaultQuestionaireList> defaultQueList, String textTag, String tagAns) {
        for (int andSplit = 0, len = split.length; andSplit < len; andSplit++) {
            String allCondition = textTag + "=" + tagAns;
            String equalSplit[] = condition.split("=");
            if (equalSplit[0].equalsIgnoreCase(textTag)) {
                if ("".equalsIgnoreCase(condition)) {
                    containerLayout.getChildAt(posParent - 1)
                            .setVisibility(View.VISIBLE);
                } else {
                    if (condition.contains(allCondition) && condition.contains(defaultQueList.get(posParent).getDisplayCondition())) {
                        containerLayout.getChildAt(posParent - 1).setVisibility(View.VISIBLE);
                    } else {
                        containerLayout.getChildAt(posParent - 1).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A selection with board mapping gets the not-supported dialog, whose listener can still
     * continue to the room list; otherwise room listing opens directly.
     */
    @Override
    public void navigateToRoomListPerCountry(QuestionaireInfo questionaireInfo, EmqDBHelper emqDBHelper, String projectId) {
        boolean isBoardMappingExist = mQuestionUtils.boardMappingCheck(questionaireInfo, emqDBHelper, projectId);
        if (isBoardMappingExist) {
            displayBoardNotSupportedDialog();
        } else {
            navigateToRoomList();
        }
    }

    /**
     * With a connection, opens OverviewActivity for this project with a zero labour total and the
     * guest flag forwarded, under request code 100. Without one, it offers to save instead.
     */
    @Override
    public void distributionBoardOnlyNavigation(String projectId, Context mContext, ShowPdfInterface showPdfInterface) {
        // Request for distribution board
        if (getBaseActivity().hasInternetConnection()) {
            Bundle bundle = new Bundle();
            mCommonUtils.setRetailersFlag(getBaseActivity(), false);
            bundle.putString("project_id", projectId);
            bundle.putDouble("LABOUR_TOTAL", 0);
            Intent overviewIntent = new Intent(getBaseActivity(), OverviewActivity.class);
            overviewIntent.putExtras(bundle);
            overviewIntent.putExtra("isGuestMode", getActivity().getIntent().getBooleanExtra("isGuestMode", false));
            startActivityForResult(overviewIntent, 100);
        } else {
            showAlertDialog();
        }
    }

    /**
     * Finds the "SA" entry and returns its answer id only if that id is in the answer list.
     * "RT:AV_1,SA:AV_5" gives "AV_5"; a hidden "SA#:AV_5" is not matched, so it gives null.
     */
    @Override
    public String getSurfaceArea(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnsList) {
        if (questionaireInfo != null && questionaireInfo.getProjectConfigSelection() != null) {
            String projectConfiguration[] = questionaireInfo.getProjectConfigSelection().split(",");
            for (String string : projectConfiguration) {
                String splitSelection[] = string.split(":");
                if (splitSelection[0].equalsIgnoreCase("SA")) {
                    if (defaultAnsList != null) {

                        for (int area = 0; area < defaultAnsList.size(); area++) {
                            if (splitSelection[1].equalsIgnoreCase(defaultAnsList.get(area).getAnswerId())) {
                                return defaultAnsList.get(area).getAnswerId();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Any stepper change reruns the conditions.
     */
    @Override
    public void onStepperValueChanged(View view, float oldValue, float newValue) {
        displayConditionCheck();
    }

    /**
     * The no-connection alert uses WARNING_INTERNET_CONNECTION, so pressing save triggers the
     * activity's save and quit in positiveButton.
     */
    public void showAlertDialog() {
        AlertUtil.showDialog(R.string.eq_no_internet_connection, getContext(), this, null, R.string.eq_dialog_save, R.string.eq_cancel, WARNING_INTERNET_CONNECTION);
    }
}

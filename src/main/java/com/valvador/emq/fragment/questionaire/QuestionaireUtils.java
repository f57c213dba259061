/*
 * Builds questionnaire answer widgets, reads answers back from them, restores stored answers, and
 * creates or clears a project's rooms in the database. Each createX method tags its widget with
 * the question id. getTagFromDisplay turns a row into "answer:questionId", and resetRooms with a
 * container uses getAnswerSelection to re-check the stored option. One instance is shared through
 * getInstance until resetInstance. insertRoomList writes room rows and the room-listing-done flag,
 * and resetRooms with a project id deletes the rooms and clears that flag again.
 */
package com.valvador.emq.fragment.questionaire;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.view.NumberStepperView;
import com.welvibex.materialui.widget.SESpinner;
import com.welvibex.materialui.widget.SETextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the questionnaire rows (question text plus one answer widget, tagged with the question
 * id), reads an answer back from a row, and writes a project's rooms from its answers.
 * A row is a LinearLayout: child 0 the question text, child 1 the answer widget.
 */
public class QuestionaireUtils {

    /**
     * Process-wide instance handed out by getInstance and cleared only by resetInstance.
     */
    private static QuestionaireUtils instance;
    private final Context context;

    private QuestionaireUtils(Context context) {
        this.context = context;
    }

    public static synchronized QuestionaireUtils getInstance(Context context) {
        // Creates the instance on first use, or again when it was built with a null context and a
        // non-null one is now offered; otherwise later contexts are ignored and the first one is
        // kept.
        if (instance == null || (instance.context == null && context != null)) {
            instance = new QuestionaireUtils(context);
        }
        return instance;
    }

    public static synchronized void resetInstance() {
        instance = null;
    }

    /** Density-independent pixels to screen pixels. */
    public static int pxToDp(int dp, Context context) {
        // Multiplies by screen density and rounds, e.g. 10 at density 2.625 gives 26.25, rounded
        // to 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ views

    public SETextView createTextView(String text, BaseActivity activity) {
        SETextView view = new SETextView(activity);
        view.setText(text);
        // Zero width with weight 1 lets the text share the row's free width with other weighted
        // children instead of sizing to its own content.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public SETextView createTextViewHeader(String text, BaseActivity activity) {
        SETextView view = new SETextView(activity);
        view.setText(text);
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
        view.setTextSize(16);
        return view;
    }

    public SETextView createAnswerTextView(String text, BaseActivity activity) {
        SETextView view = new SETextView(activity);
        view.setText(text);
        // Same layout as createTextView, so question and answer texts share the row width equally
        // when both are weighted.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public RadioGroup createRadioButton(String[] options, String orientation, String questionId, BaseActivity activity) {
        RadioGroup group = new RadioGroup(activity);
        group.setTag(questionId);
        // Any orientation other than "V" in any case, including null, lays the buttons out
        // horizontally.
        group.setOrientation("V".equalsIgnoreCase(orientation) ? RadioGroup.VERTICAL : RadioGroup.HORIZONTAL);
        for (String option : options) {
            RadioButton button = new RadioButton(activity);
            // Each button needs its own id so the group can track the checked one and resetRooms
            // can check it by id.
            button.setId(View.generateViewId());
            button.setText(option);
            button.setTag(questionId);
            group.addView(button);
        }
        return group;
    }

    public SESpinner createDropDown(String[] options, String questionId, BaseActivity activity) {
        SESpinner spinner = new SESpinner(activity);
        spinner.setTag(questionId);
        // The spinner shows the options in the given order, so a spinner position equals the
        // option's index, which resetRooms relies on.
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, options));
        return spinner;
    }

    public SwitchCompat createSwitchCompat(String questionId, BaseActivity activity) {
        SwitchCompat switchCompat = new SwitchCompat(activity);
        switchCompat.setTag(questionId);
        return switchCompat;
    }

    /** One check box per option, each tagged with the question id. */
    public LinearLayout createCheckBox(String[] options, boolean checked, String orientation, String questionId, BaseActivity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setTag(questionId);
        // Same orientation rule as createRadioButton: only "V" gives a vertical layout.
        container.setOrientation("V".equalsIgnoreCase(orientation) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (String option : options) {
            CheckBox box = new CheckBox(activity);
            box.setText(option);
            box.setTag(questionId);
            // Every box starts with the same checked state.
            box.setChecked(checked);
            container.addView(box);
        }
        return container;
    }

    public CheckBox createEmptyCheckBox(Boolean checked, String orientation, String tag, Context context) {
        CheckBox box = new CheckBox(context);
        box.setTag(tag);
        // A null checked value leaves the box unchecked.
        box.setChecked(Boolean.TRUE.equals(checked));
        return box;
    }

    /** Single-choice chips, one per option. */
    public ChipGroup createChip(String[] options, String questionId, BaseActivity activity) {
        ChipGroup group = new ChipGroup(activity);
        group.setTag(questionId);
        // Single selection lets getCheckedChipId report the one chosen chip read by
        // getTagFromDisplay.
        group.setSingleSelection(true);
        for (String option : options) {
            group.addView(newChip(activity, option, questionId));
        }
        return group;
    }

    /** One chip per entry: the entry's key is the text, its value the chip's tag. */
    public ChipGroup createChipWithTag(List<HashMap<String, String>> entries, String tag, Context context) {
        ChipGroup group = new ChipGroup(context);
        group.setTag(tag);
        for (HashMap<String, String> entry : entries) {
            // Each map may hold several entries, and every one becomes a chip in the map's
            // iteration order, which HashMap does not define.
            for (Map.Entry<String, String> e : entry.entrySet()) {
                group.addView(newChip(context, e.getKey(), e.getValue()));
            }
        }
        return group;
    }

    private static Chip newChip(Context context, String text, String tag) {
        Chip chip = new Chip(context);
        // A generated id is needed for ChipGroup.check and getCheckedChipId to address this chip.
        chip.setId(View.generateViewId());
        chip.setText(text);
        chip.setTag(tag);
        // Chips are not checkable by default, so this is needed for any selection to register.
        chip.setCheckable(true);
        return chip;
    }

    public NumberStepperView createNumberStepperView(String tag, Context context, int value, int min, int max) {
        NumberStepperView stepper = new NumberStepperView(context, null);
        stepper.setTag(tag);
        stepper.setMinValue(min);
        stepper.setMaxValue(max);
        stepper.setCurrentValue(value);
        return stepper;
    }

    public View addSeparator(int height, BaseActivity activity) {
        View separator = new View(activity);
        // The height is given in density-independent units and converted through pxToDp.
        separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pxToDp(height, activity)));
        separator.setBackgroundColor(activity.getResources().getColor(R.color.eq_grey_background));
        return separator;
    }

    public void toggleSwitch(LinearLayout row, boolean checked) {
        // Acts only when the row's answer widget is a switch; any other row is left untouched.
        if (row.getChildCount() > 1 && row.getChildAt(1) instanceof SwitchCompat) {
            ((SwitchCompat) row.getChildAt(1)).setChecked(checked);
        }
    }

    // ------------------------------------------------------------------ answers

    /**
     * "answer:questionId" for one row: the checked or selected answer text (a switch reads as the
     * localized yes / no), and the row's question id.
     */
    public String getTagFromDisplay(Context context, LinearLayout row, View view, QuestionaireScreenFragmentGeneric fragment) {
        // A row without a tag reports "NONE" as its question id.
        String questionId = row.getTag() != null ? row.getTag().toString() : "NONE";
        // A row with fewer than two children has no answer widget and yields an empty answer.
        View answer = row.getChildCount() > 1 ? row.getChildAt(1) : null;
        String value = "";
        // RadioGroup is itself a LinearLayout, so it has to be tested before the LinearLayout
        // branch below, or radio answers would be read as check boxes.
        if (answer instanceof RadioGroup) {
            // With nothing checked the id is -1, no view matches, and the answer is empty.
            RadioButton checked = answer.findViewById(((RadioGroup) answer).getCheckedRadioButtonId());
            value = checked != null ? checked.getText().toString() : "";
        } else if (answer instanceof SESpinner) {
            Object item = ((SESpinner) answer).getSelectedItem();
            value = item != null ? item.toString() : "";
        } else if (answer instanceof SwitchCompat) {
            value = LocaleUtilsKt.getLocalizedString(context,
                    ((SwitchCompat) answer).isChecked() ? R.string.eq_yes : R.string.eq_no);
        } else if (answer instanceof ChipGroup) {
            Chip chip = answer.findViewById(((ChipGroup) answer).getCheckedChipId());
            value = chip != null ? chip.getText().toString() : "";
        } else if (answer instanceof NumberStepperView) {
            // Cast to int, so any fraction is dropped before the value is formatted.
            value = String.valueOf((int) ((NumberStepperView) answer).getCurrentValue());
        } else if (answer instanceof LinearLayout && fragment != null) {
            // "text:tag" of the checked boxes, ":" when none is (the callers read that as no answer)
            return fragment.getSelectedTextTagFromCheckBox((LinearLayout) answer);
        } else if (answer instanceof SETextView) {
            value = ((SETextView) answer).getText().toString();
        }
        // E.g. a row tagged "Q7" with "Yes" checked returns "Yes:Q7"; with nothing checked it
        // returns ":Q7".
        return value + ":" + questionId;
    }

    /**
     * For the question at index: [0] its answer texts joined with ':', [1] the answer stored in the
     * project (or the question's default). Null when the question has no answers.
     */
    public String[] getAnswerSelection(int index, List<DefaultQuestionaireList> questions, List<DefaultAnswersList> answers,
                                       List<ProjectList> projects) {
        // The index must lie within questions.
        DefaultQuestionaireList question = questions.get(index);
        if (TextUtils.isEmpty(question.getDisplayValues())) {
            return null;
        }
        StringBuilder options = new StringBuilder();
        // Display values are answer ids separated by ':'. Ids with no matching answer are skipped,
        // e.g. "A1:A2:A9" with only A1=Yes and A2=No known gives "Yes:No".
        for (String answerId : question.getDisplayValues().split(":")) {
            String value = answerValue(answerId, answers);
            if (value != null) {
                options.append(options.length() > 0 ? ":" : "").append(value);
            }
        }
        // When no id matches any answer, the question is treated as having no answers.
        if (options.length() == 0) {
            return null;
        }
        // The question's default is used unless the first project's configuration holds an answer
        // for it.
        String selectedId = question.getAnsDefaultValue();
        // Only the first project in the list is consulted.
        if (projects != null && !projects.isEmpty() && !TextUtils.isEmpty(projects.get(0).getProjectConfiguration())) {
            String saved = savedAnswerId(projects.get(0).getProjectConfiguration(), question.getQuestionaireId());
            if (saved != null) {
                selectedId = saved;
            }
        }
        String selected = answerValue(selectedId, answers);
        // A selected id with no matching answer gives "" as the second element, so no option is
        // re-checked.
        return new String[]{options.toString(), selected != null ? selected : ""};
    }

    private static String answerValue(String answerId, List<DefaultAnswersList> answers) {
        if (answerId == null) {
            return null;
        }
        for (DefaultAnswersList answer : answers) {
            // The id is trimmed before comparing, and the first match wins, so duplicate answer
            // ids resolve to the earliest entry.
            if (answerId.trim().equals(answer.getAnswerId())) {
                return answer.getAnswerValue();
            }
        }
        return null;
    }

    /** The answer id stored for a question in a "questionId:answerId,..." configuration. */
    private static String savedAnswerId(String configuration, String questionId) {
        // E.g. "Q1:A3, Q2:A5" with questionId "Q2" gives "A5"; entries without ':' are skipped and
        // the first matching entry wins.
        for (String entry : configuration.split(",")) {
            String[] parts = entry.split(":");
            if (parts.length > 1 && parts[0].trim().equals(questionId)) {
                return parts[1].trim();
            }
        }
        return null;
    }

    /** The text between the first '(' and the last ')', braces included; "" when there is none. */
    public String getDatainBraces(String text) {
        int start = text.indexOf('(');
        int end = text.lastIndexOf(')');
        // E.g. "Socket (2 gang) (white)" gives "(2 gang) (white)"; "a)b(" gives "" because its
        // last ')' comes before its first '('.
        return start >= 0 && end > start ? text.substring(start, end + 1) : "";
    }

    /** Puts every row of the screen back to the answer stored in the project. */
    public void resetRooms(LinearLayout container, List<DefaultQuestionaireList> questions, List<DefaultAnswersList> answers,
                           List<ProjectList> projects) {
        for (int i = 0; i < questions.size(); i++) {
            String[] selection = getAnswerSelection(i, questions, answers, projects);
            // Rows are found by their question-id tag; questions without answers are skipped.
            View row = selection != null ? container.findViewWithTag(questions.get(i).getQuestionaireId()) : null;
            if (!(row instanceof LinearLayout) || ((LinearLayout) row).getChildCount() < 2) {
                continue;
            }
            View answer = ((LinearLayout) row).getChildAt(1);
            // The options are split the same way getAnswerSelection joined them, so index o here
            // is the option's position.
            String[] options = selection[0].split(":");
            for (int o = 0; o < options.length; o++) {
                // The stored answer is matched case-insensitively; the matching position o picks
                // child o of a radio or chip group, or spinner position o, so the widget children
                // must be in option order.
                if (!options[o].equalsIgnoreCase(selection[1])) {
                    continue;
                }
                if (answer instanceof RadioGroup) {
                    ((RadioGroup) answer).check(((RadioGroup) answer).getChildAt(o).getId());
                } else if (answer instanceof ChipGroup) {
                    ((ChipGroup) answer).check(((ChipGroup) answer).getChildAt(o).getId());
                } else if (answer instanceof SESpinner) {
                    ((SESpinner) answer).setSelection(o);
                }
            }
        }
    }

    /** Removes the rooms (and their devices) of a project so they are made again from the answers. */
    public void resetRooms(BaseActivity activity, String projectId) {
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(activity);
        // Room ids are collected first because the gang rows are deleted by room before the room
        // rows themselves go.
        List<String> rooms = dbHelper.getValueFromDBList("room_id", "accomodationfilling", "project_id", projectId, null, null);
        // Skips the gang deletion when the project has no rooms.
        if (!rooms.isEmpty()) {
            dbHelper.deleteRoomFillingGangs(rooms);
        }
        dbHelper.deleteAccommodationFilling(projectId);
        // Clearing the flag lets insertRoomList create rooms for the project again.
        CommonUtil.getInstance().setRoomListingDone(projectId, false, activity);
    }

    /** True when the quote asks for a distribution board but the country has no board mapping. */
    public boolean boardMappingCheck(QuestionaireInfo info, EmqDBHelper dbHelper, String projectId) {
        // E.g. scope "AV_12,AV_88" with an empty board_mapping_v2 table gives true; a null info or
        // scope gives false without reading the database.
        return info != null && info.getProjectScopeSelection() != null
                && info.getProjectScopeSelection().contains("AV_88") && dbHelper.iSTableEmpty("board_mapping_v2");
    }

    /**
     * Writes the default rooms of the surface area for a project that has none yet, each with the
     * project's range and colour and its default devices. Returns the default gang type used.
     */
    public String insertRoomList(Context context, String defaultGangType, EmqDBHelper dbHelper, String projectId,
                                 QuestionaireInfo info, String surfaceArea, String country) {
        CommonUtil util = CommonUtil.getInstance();
        // Returns the given gang type unchanged, possibly null, when rooms were already listed or
        // any room row exists, so repeated calls do not add rooms twice.
        if (util.getRoomListingDone(context, projectId)
                || !dbHelper.getValueFromDBList("room_id", "accomodationfilling", "project_id", projectId, null, null).isEmpty()) {
            return defaultGangType;
        }
        // Looks up the country's default gang type only when none was passed in.
        String gangType = defaultGangType != null ? defaultGangType : dbHelper.getDefaultGangType(country);
        List<ProjectList> projects = dbHelper.getProjectListByName("project_id", projectId);
        // Without a project row, the range and colour columns are left out of every room.
        ProjectList project = projects.isEmpty() ? null : projects.get(0);
        ArrayList<ContentValues> rooms = new ArrayList<>();
        for (DefaultRoomListing roomType : dbHelper.getDefaultRoomListing(surfaceArea)) {
            ArrayList<String> names = util.checkRoomTypeMax(roomType.getMaxNoRoomType(), roomType.getRoomtype(), " ");
            // A null list of names skips this room type.
            if (names == null) {
                continue;
            }
            for (int j = 0; j < names.size(); j++) {
                String roomId = util.generateUniqueId("Room");
                ContentValues room = new ContentValues();
                room.put("room_id", roomId);
                room.put("room_desc", names.get(j));
                room.put("room_type", roomType.getRoomtype());
                room.put("room_type_key", roomType.getRoomTypeKey());
                // room_rank is the 1-based position within the room type, e.g. three names give
                // ranks 1, 2 and 3.
                room.put("room_rank", j + 1);
                room.put("project_id", projectId);
                if (project != null) {
                    room.put("function_range", project.getFunctionRange());
                    room.put("function_color", project.getFunctionColor());
                    room.put("gang_color_fr", project.getGangColorFr());
                }
                room.put("status_configured", "false");
                room.put("range_configured", "false");
                room.put("created_on", util.getDateTime(context));
                rooms.add(room);
                // Each room's default devices are written immediately, while the room rows
                // themselves are inserted together after the loop.
                util.insertRoomFillingData(names.get(j), roomId, dbHelper, gangType, country);
            }
        }
        // All rooms go in one batch insert, and the listing-done flag is set only after it
        // returns.
        dbHelper.batchInsertContentValuesArray("accomodationfilling", rooms);
        util.setRoomListingDone(projectId, true, context);
        // Returns the gang type actually used, which is the looked-up default when none was passed
        // in.
        return gangType;
    }
}

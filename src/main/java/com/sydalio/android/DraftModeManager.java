/*
 * Controls switching the app in and out of draft mode, holding the current mode, an optional
 * branch list with the current branch id, the mode listener and a close timer. startCloseTimer
 * arms a five-second delay, after which showDraftModeDialog asks for a PIN, and for a branch when
 * branches exist and draft mode is being enabled. A correct entry dismisses that dialog and hands
 * over to the confirmation dialog, which reports the change through the listener and exits the
 * process. cancelCloseTimer stops a pending delay.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class DraftModeManager {
    public final SydalioConfig config;
    /**
     * Current mode; both dialogs offer the opposite of this value, and a change is only reported
     * through the listener.
     */
    public final boolean enabled;
    public final List<BranchInfo> branches;
    /**
     * Compared against each branch's uuid, not its display name, to prefill the branch field; null
     * turns off all branch handling (see hasBranches).
     */
    public final String currentBranch;
    public final ModeChangeListener listener;
    public final AutoCloseTimer closeTimer;

    /**
     * Collects display names in list order, duplicates included. Returns an empty list when
     * hasBranches is false, which also covers a null current branch.
     */
    public List<String> getBranchNames() {
        List<String> branchNames = new ArrayList<>();
        if (hasBranches()) {
            assert branches != null;
            for (BranchInfo branch : branches) {
                branchNames.add(branch.branch);
            }
        }

        return branchNames;
    }

    /**
     * Creates its own timer and binds its finish to this manager through initTimer. The assert
     * only runs when assertions are enabled.
     */
    public DraftModeManager(SydalioConfig config, boolean enabled, String currentBranch, List<BranchInfo> branches, ModeChangeListener listener) {
        assert config.isValid();
        this.config = config;
        this.enabled = enabled;
        this.branches = branches;
        this.listener = listener;
        this.closeTimer = new AutoCloseTimer();
        closeTimer.initTimer(this);
        this.currentBranch = currentBranch;
    }


    /**
     * Uses the supplied timer as is, without calling initTimer, so the caller must have
     * initialized it before startCloseTimer or cancelCloseTimer.
     */
    public DraftModeManager(SydalioConfig config, boolean enabled, String currentBranch,
                     List<BranchInfo> branches, ModeChangeListener listener,
                     AutoCloseTimer autoCloseTimer) {
        assert config.isValid();
        this.config = config;
        this.enabled = enabled;
        this.branches = branches;
        this.listener = listener;
        this.closeTimer = autoCloseTimer;
        this.currentBranch = currentBranch;
    }

    /**
     * Static forwarders to instance members, used by the dialog and listener classes.
     */
    public static void showConfirmation(DraftModeManager manager, Activity activity, BranchInfo branch) {
        manager.showConfirmation(activity, branch);
    }

    public static boolean isEnabled(DraftModeManager manager) {
        return manager.enabled;
    }

    public static boolean containsBranch(DraftModeManager manager, String branchName) {
        return manager.containsBranch(branchName);
    }

    public static ModeChangeListener getListener(DraftModeManager manager) {
        return manager.listener;
    }

    public static boolean matchesLanguage(DraftModeManager manager, String languageGuess) {
        return manager.matchesLanguage(languageGuess);
    }


    public void showDraftModeDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.al_enable_draft_mode_dialog);

        TextView title = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_title);
        TextView description = dialog.findViewById(R.id.enable_draft_mode_dialog_desc);
        TextView note = dialog.findViewById(R.id.enable_draft_mode_dialog_note);
        // The disable text while enabled, the enable text otherwise; modeInitUpper capitalizes
        // only the first character, so enable becomes Enable.
        String modeInitLower = activity.getString(enabled ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE: R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);
        String modeInitUpper = modeInitLower.substring(0, 1).toUpperCase() + modeInitLower.substring(1);

        title.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_TITLE, modeInitUpper));
        description.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_PIN_EXPLANATION, modeInitLower));
        note.setText(HtmlCompat.fromHtml(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CLOSING_NOTE, modeInitLower), 0));

        final EditText pinInput = (EditText) dialog.findViewById(R.id.sydalio_password);
        pinInput.requestFocus();
        View branchSection = dialog.findViewById(R.id.draft_mode_dialog_branch_section);

        /* Branch selection is only offered when branches exist and draft mode is being enabled. */
        branchSection.setVisibility(hasBranches() && !enabled ? View.VISIBLE : View.GONE);

        final AutoCompleteTextView branchInput = (AutoCompleteTextView) dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv);

        if (hasBranches()) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(dialog.getContext(),
                    R.layout.al_draft_mode_dialog_autocomplete_dropdown, getBranchNames());

            assert branches != null;
            assert currentBranch != null;

            // Prefills the field with the display name whose uuid equals currentBranch. With no
            // match it stays empty; with several matches the last one wins.
            for (BranchInfo branch : branches) {
                if (currentBranch.equals(branch.uuid)) {
                    branchInput.setText(branch.branch);
                }
            }

            branchInput.setDropDownBackgroundResource(R.drawable.sydalio_spinner_selector);
            branchInput.setAdapter(adapter);

            // Branches are picked from the dropdown, so focusing the field does not open the
            // keyboard, and a click hides any keyboard already shown.
            branchInput.setShowSoftInputOnFocus(false);
            branchInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        View view = dialog.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Show all items in the dropdown menu
                        adapter.getFilter().filter(null);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            final TextInputLayout branchLayout = (TextInputLayout) dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv_text_input_layout);
            branchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String errorMessage = "";
                    // Rechecks the typed name against the display names on every edit; an empty
                    // message clears any error shown.
                    if (!containsBranch(DraftModeManager.this, s.toString())) {
                        errorMessage = dialog.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CHANGE_BRANCH_ERROR_BRANCH_DOES_NOT_EXIST);
                    }
                    branchLayout.setError(errorMessage);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

        }

        final Button okButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_ok);
        okButton.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ACTION_ENABLE_DRAFT_MODE, modeInitLower));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    String pinValid = pinInput.getText().toString();
                    boolean correctPin = matchesLanguage(DraftModeManager.this, pinValid);

                    String branchValid = branchInput.getText().toString();
                    boolean correctBranch = containsBranch(branchValid);

                    // Accepts a correct PIN when there are no branches, or when the branch field
                    // holds a known name; the field is checked even while its section is hidden.
                    // Example: a correct PIN with a name not in the list matches neither case, so
                    // nothing happens here beyond the error the text watcher already shows.
                    if (correctPin && (!hasBranches() || (hasBranches() && correctBranch))) {
                        dialog.dismiss();
                        // Dismissed before the confirmation appears; findBranch yields null when
                        // there are no branches, so the confirmation then carries no branch.
                        showConfirmation(activity, findBranch(branchValid));
                    } else if (!correctPin) {
                        TextInputLayout pinInputLayout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout);
                        pinInputLayout.requestFocus();
                        pinInputLayout.setError(pinInput.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_WRONG_PIN));
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        final Button abortButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_abort);
        abortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    dialog.dismiss();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        listener.onDialogShown();

        dialog.show();

        // Asks for the keyboard to stay visible so the PIN can be typed right away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final void showConfirmation(final Activity activity, final BranchInfo branch) {
        // runOnUiThread runs the confirmation at once when already on the UI thread, otherwise
        // posts it there.
        activity.runOnUiThread(new DraftModeConfirmation(this, activity, branch));
    }

    public final boolean containsBranch(String branchName) {
        // Exact, case-sensitive match against display names; false whenever hasBranches is false.
        return getBranchNames().contains(branchName);
    }

    public void startCloseTimer(Activity activity) {
        closeTimer.startTimer(activity);
    }

    public boolean hasBranches() {
        // All three must hold: a non-null, non-empty list and a non-null current branch id.
        // Otherwise branch prefill, the branch section and branch checks are skipped.
        return branches != null && !branches.isEmpty() && currentBranch != null;
    }

    public final boolean matchesLanguage(String languageGuess) {
        // The expected PIN is the first four characters of the draft mode key, compared ignoring
        // case, so a key starting WXYZ accepts wxyz. The key needs at least four characters or
        // substring throws.
        String appLanguage = config.getDraftModeKey().substring(0, 4);
        return languageGuess.equalsIgnoreCase(appLanguage);
    }

    /**
     * Returns the first branch whose display name equals the given name exactly, or null when none
     * matches or hasBranches is false.
     */
    public BranchInfo findBranch(String branchName) {
        if (hasBranches()) {
            for (BranchInfo branch : branches) {
                if (branch.branch.equals(branchName)) {
                    return branch;
                }
            }
        }

        return null;
    }

    public void cancelCloseTimer() {
        // Only cancels while the timer reports itself active; see AutoCloseTimer.stopTimer.
        closeTimer.stopTimer();
    }
}

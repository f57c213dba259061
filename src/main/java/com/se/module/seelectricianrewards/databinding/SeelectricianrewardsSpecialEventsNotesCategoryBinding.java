/*
 * Binds the special-events notes category layout without a view model, finding the notes
 * container, edit field, divider and three text views by id under a ConstraintLayout root. inflate
 * creates the layout and hands the new root to bind, and bind either returns a binding holding
 * every view or throws naming the first id that could not be found. The parent-layout field is the
 * root view itself rather than a separate child.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsSpecialEventsNotesCategoryBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
    * The layout holding the notes input.
    */
    @NonNull
    public final ConstraintLayout constraintNotesLayout;

    /**
    * The root layout of notes.
    */
    @NonNull
    public final ConstraintLayout constraintNotesParentLayout;

    /**
    * EditText to add notes.
    */
    @NonNull
    public final AppCompatEditText evNotes;

    /**
    * The notes divider.
    */
    @NonNull
    public final View notesDivider;

    /**
    * TextView to show no. of characters entered.
    */
    @NonNull
    public final AppCompatTextView tvCharacters;

    /**
    * TextView to show the max. no. of character to enter.
    */
    @NonNull
    public final AppCompatTextView tvMaxCount;

    /**
    * TextView to show notes.
    */
    @NonNull
    public final AppCompatTextView tvNotes;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private SeelectricianrewardsSpecialEventsNotesCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintNotesLayout,
            @NonNull ConstraintLayout constraintNotesParentLayout, @NonNull AppCompatEditText evNotes,
            @NonNull View notesDivider, @NonNull AppCompatTextView tvCharacters,
            @NonNull AppCompatTextView tvMaxCount, @NonNull AppCompatTextView tvNotes) {
        this.rootView = rootView;
        this.constraintNotesLayout = constraintNotesLayout;
        this.constraintNotesParentLayout = constraintNotesParentLayout;
        this.evNotes = evNotes;
        this.notesDivider = notesDivider;
        this.tvCharacters = tvCharacters;
        this.tvMaxCount = tvMaxCount;
        this.tvNotes = tvNotes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeelectricianrewardsSpecialEventsNotesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeelectricianrewardsSpecialEventsNotesCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attaching is requested. LayoutInflater.inflate with
        // attach set to true would return the parent rather than the new root, and bind needs the
        // inflated root. The view is then added to the parent by hand.
        View root = inflater.inflate(R.layout.seelectricianrewards_special_events_notes_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeelectricianrewardsSpecialEventsNotesCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labeled block stands in for an early return: any missing view breaks out to the error
        // path below, and success returns from inside the block.
        missingId: {
            id = R.id.constraint_notes_layout;
            ConstraintLayout constraintNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintNotesLayout == null) {
                break missingId;
            }

            // No lookup is made for this view: the root is cast to ConstraintLayout directly, so a
            // root of another type fails with a ClassCastException rather than the missing-view
            // error.
            ConstraintLayout constraintNotesParentLayout = (ConstraintLayout) rootView;

            id = R.id.ev_notes;
            AppCompatEditText evNotes = ViewBindings.findChildViewById(rootView, id);
            if (evNotes == null) {
                break missingId;
            }

            id = R.id.notes_divider;
            View notesDivider = ViewBindings.findChildViewById(rootView, id);
            if (notesDivider == null) {
                break missingId;
            }

            id = R.id.tv_characters;
            AppCompatTextView tvCharacters = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacters == null) {
                break missingId;
            }

            id = R.id.tv_max_count;
            AppCompatTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxCount == null) {
                break missingId;
            }

            id = R.id.tv_notes;
            AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            return new SeelectricianrewardsSpecialEventsNotesCategoryBinding((ConstraintLayout) rootView,
                    constraintNotesLayout, constraintNotesParentLayout, evNotes, notesDivider, tvCharacters,
                    tvMaxCount, tvNotes);
        }
        // id still holds the lookup that failed, because each id is assigned just before its
        // search, and the resource name is turned into a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the seeasylabel_activity_customized_equipment layout to twelve typed child fields: a
 * button, a nested ConstraintLayout, an EditText, a NestedScrollView, two RecyclerViews and six
 * TextViews. inflate creates the tree detached, attaches it to the parent only when asked, and
 * calls bind. bind looks up all twelve children under the root by ID in declaration order and
 * returns a binding only when each one is present, so the fields are never null. The first missing
 * ID stops the search and is reported in a NullPointerException. The root itself must be a
 * ConstraintLayout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelActivityCustomizedEquipmentBinding implements ViewBinding {
    /**
     * Held privately and reached through getRoot, unlike the child fields, which are public and
     * final.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout constraint2;

    /**
     * The binding only holds references; reading this EditText or updating numberOfCharactersTv is
     * left to whoever owns the binding.
     */
    @NonNull
    public final EditText nameYourApplicationEt;

    @NonNull
    public final TextView nameYourApplicationTv;

    @NonNull
    public final TextView numberOfCharactersTv;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Both RecyclerViews are bound as they are inflated; this class attaches no adapter or layout
     * manager to them.
     */
    @NonNull
    public final RecyclerView seeasylabelRecyclerview2;

    @NonNull
    public final RecyclerView seeasylabelRecyclerview3;

    @NonNull
    public final TextView seeasylabelTextview10;

    @NonNull
    public final TextView seeasylabelTextview4;

    @NonNull
    public final TextView seeasylabelTextview5;

    @NonNull
    public final TextView seeasylabelTextview6;

    /**
     * The constructor is private, so instances come only from bind, which checks every argument
     * first.
     */
    private SeeasylabelActivityCustomizedEquipmentBinding(@NonNull ConstraintLayout rootView,
                                                          @NonNull Button btnSave, @NonNull ConstraintLayout constraint2,
                                                          @NonNull EditText nameYourApplicationEt, @NonNull TextView nameYourApplicationTv,
                                                          @NonNull TextView numberOfCharactersTv, @NonNull NestedScrollView scrollView,
                                                          @NonNull RecyclerView seeasylabelRecyclerview2,
                                                          @NonNull RecyclerView seeasylabelRecyclerview3,
                                                          @NonNull TextView seeasylabelTextview10, @NonNull TextView seeasylabelTextview4,
                                                          @NonNull TextView seeasylabelTextview5, @NonNull TextView seeasylabelTextview6) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.constraint2 = constraint2;
        this.nameYourApplicationEt = nameYourApplicationEt;
        this.nameYourApplicationTv = nameYourApplicationTv;
        this.numberOfCharactersTv = numberOfCharactersTv;
        this.scrollView = scrollView;
        this.seeasylabelRecyclerview2 = seeasylabelRecyclerview2;
        this.seeasylabelRecyclerview3 = seeasylabelRecyclerview3;
        this.seeasylabelTextview10 = seeasylabelTextview10;
        this.seeasylabelTextview4 = seeasylabelTextview4;
        this.seeasylabelTextview5 = seeasylabelTextview5;
        this.seeasylabelTextview6 = seeasylabelTextview6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeeasylabelActivityCustomizedEquipmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Behaves as inflating with no parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeeasylabelActivityCustomizedEquipmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching gives the root the parent's layout params and still
        // returns the layout root for bind.
        View root = inflater.inflate(R.layout.seeasylabel_activity_customized_equipment, parent, false);
        // A true flag requires a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeeasylabelActivityCustomizedEquipmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw after it, skipping the
        // constructor call.
        missingId:
        {
            // findChildViewById searches the views below rootView, not rootView itself.
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.constraint_2;
            // IDs such as constraint_2 and btn_save are also used by the room binding; each lookup
            // searches only under this root, so they do not clash.
            ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
            if (constraint2 == null) {
                break missingId;
            }

            id = R.id.nameYourApplicationEt;
            // The view's type comes from the assignment, so a view with this ID but of another
            // type raises a ClassCastException instead of the missing-ID error.
            EditText nameYourApplicationEt = ViewBindings.findChildViewById(rootView, id);
            if (nameYourApplicationEt == null) {
                break missingId;
            }

            id = R.id.nameYourApplicationTv;
            TextView nameYourApplicationTv = ViewBindings.findChildViewById(rootView, id);
            if (nameYourApplicationTv == null) {
                break missingId;
            }

            id = R.id.numberOfCharactersTv;
            TextView numberOfCharactersTv = ViewBindings.findChildViewById(rootView, id);
            if (numberOfCharactersTv == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The two RecyclerView IDs are checked one after the other, so if both are missing,
            // only seeasylabelRecyclerview2 is named.
            id = R.id.seeasylabelRecyclerview2;
            RecyclerView seeasylabelRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelRecyclerview2 == null) {
                break missingId;
            }

            id = R.id.seeasylabelRecyclerview3;
            RecyclerView seeasylabelRecyclerview3 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelRecyclerview3 == null) {
                break missingId;
            }

            id = R.id.seeasylabelTextview10;
            TextView seeasylabelTextview10 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelTextview10 == null) {
                break missingId;
            }

            id = R.id.seeasylabelTextview4;
            TextView seeasylabelTextview4 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelTextview4 == null) {
                break missingId;
            }

            id = R.id.seeasylabelTextview5;
            TextView seeasylabelTextview5 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelTextview5 == null) {
                break missingId;
            }

            id = R.id.seeasylabelTextview6;
            TextView seeasylabelTextview6 = ViewBindings.findChildViewById(rootView, id);
            if (seeasylabelTextview6 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast here is the last
            // check.
            return new SeeasylabelActivityCustomizedEquipmentBinding((ConstraintLayout) rootView, btnSave,
                    constraint2, nameYourApplicationEt, nameYourApplicationTv, numberOfCharactersTv,
                    scrollView, seeasylabelRecyclerview2, seeasylabelRecyclerview3, seeasylabelTextview10,
                    seeasylabelTextview4, seeasylabelTextview5, seeasylabelTextview6);
        }
        // id holds the ID of the failed lookup, and getResourceName gives its full
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

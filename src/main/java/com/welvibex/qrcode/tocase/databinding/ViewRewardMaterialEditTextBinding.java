/*
 * Binds the view_reward_material_edit_text layout: a LinearLayout root holding a SilentEditText
 * and three text views for a character count, a warning and a hint. Either inflate overload
 * inflates the layout and defers to bind. bind resolves the four children by ID and builds a
 * holder of final references. A missing child makes bind throw with that child's resource name, so
 * no partial binding is ever returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.SilentEditText;
import com.welvibex.qrcode.tocase.R;

public final class ViewRewardMaterialEditTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView characterCount;

    @NonNull
    public final TextView dialogWarning;

    @NonNull
    public final SilentEditText editText;

    @NonNull
    public final TextView hint;

    private ViewRewardMaterialEditTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView characterCount, @NonNull TextView dialogWarning,
            @NonNull SilentEditText editText, @NonNull TextView hint) {
        this.rootView = rootView;
        this.characterCount = characterCount;
        this.dialogWarning = dialogWarning;
        this.editText = editText;
        this.hint = hint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRewardMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRewardMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflation so parent only contributes layout parameters; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_reward_material_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRewardMaterialEditTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order characterCount, dialogWarning, editText, hint. The first null
        // breaks out with id left at that view's ID, so the message names the earliest missing
        // view even when later ones are also absent.
        missingId: {
            id = R.id.characterCount;
            TextView characterCount = ViewBindings.findChildViewById(rootView, id);
            if (characterCount == null) {
                break missingId;
            }

            id = R.id.dialogWarning;
            TextView dialogWarning = ViewBindings.findChildViewById(rootView, id);
            if (dialogWarning == null) {
                break missingId;
            }

            id = R.id.editText;
            // findChildViewById is generic, so a view of another class under this ID fails with
            // ClassCastException on assignment rather than with the missing-ID error.
            SilentEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a wrong root type
            // surfaces as ClassCastException, not as the missing-view message.
            return new ViewRewardMaterialEditTextBinding((LinearLayout) rootView, characterCount,
                    dialogWarning, editText, hint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_faq_search layout. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up seven required children in a fixed order and
 * throws with the resource name of the first one that is absent. The eighth public reference,
 * FAQSearchRoot, is not looked up at all: it is the root itself, so it and getRoot return the same
 * LinearLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentFaqSearchBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the public FAQSearchRoot field refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView FAQSearchClearInput;

    @NonNull
    public final TextView FAQSearchInitialHint;

    @NonNull
    public final EditText FAQSearchInput;

    @NonNull
    public final RecyclerView FAQSearchList;

    @NonNull
    public final TextView FAQSearchNoResults;

    @NonNull
    public final ProgressBar FAQSearchProgress;

    @NonNull
    public final RetryView FAQSearchRetryView;

    /**
     * Never found by a lookup and never null, since bind assigns the root view to it directly.
     */
    @NonNull
    public final LinearLayout FAQSearchRoot;

    /**
     * Private, so instances come only from bind after its seven lookups succeed.
     */
    private FragmentFaqSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView FAQSearchClearInput,
                                     @NonNull TextView FAQSearchInitialHint, @NonNull EditText FAQSearchInput,
                                     @NonNull RecyclerView FAQSearchList, @NonNull TextView FAQSearchNoResults,
                                     @NonNull ProgressBar FAQSearchProgress,
                                     @NonNull RetryView FAQSearchRetryView,
                                     @NonNull LinearLayout FAQSearchRoot) {
        this.rootView = rootView;
        this.FAQSearchClearInput = FAQSearchClearInput;
        this.FAQSearchInitialHint = FAQSearchInitialHint;
        this.FAQSearchInput = FAQSearchInput;
        this.FAQSearchList = FAQSearchList;
        this.FAQSearchNoResults = FAQSearchNoResults;
        this.FAQSearchProgress = FAQSearchProgress;
        this.FAQSearchRetryView = FAQSearchRetryView;
        this.FAQSearchRoot = FAQSearchRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true it must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_faq_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqSearchBinding bind(@NonNull View rootView) {
        // Records the last id tried, so after a break it names the view that could not be found.
        int id;
        // A null lookup breaks past the return to the throw below, and lookups run in order. For
        // example, if FAQSearchList is absent, the error names it and FAQSearchNoResults is never
        // searched.
        missingId: {
            id = R.id.FAQSearchClearInput;
            ImageView FAQSearchClearInput = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchClearInput == null) {
                break missingId;
            }

            id = R.id.FAQSearchInitialHint;
            TextView FAQSearchInitialHint = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchInitialHint == null) {
                break missingId;
            }

            id = R.id.FAQSearchInput;
            EditText FAQSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchInput == null) {
                break missingId;
            }

            id = R.id.FAQSearchList;
            RecyclerView FAQSearchList = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchList == null) {
                break missingId;
            }

            id = R.id.FAQSearchNoResults;
            TextView FAQSearchNoResults = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchNoResults == null) {
                break missingId;
            }

            id = R.id.FAQSearchProgress;
            ProgressBar FAQSearchProgress = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchProgress == null) {
                break missingId;
            }

            id = R.id.FAQSearchRetryView;
            RetryView FAQSearchRetryView = ViewBindings.findChildViewById(rootView, id);
            if (FAQSearchRetryView == null) {
                break missingId;
            }

            // Taken from rootView rather than searched for, so no absence check applies to it.
            // This cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout FAQSearchRoot = (LinearLayout) rootView;

            // Both root arguments are the same object, so FAQSearchRoot and getRoot always agree.
            return new FragmentFaqSearchBinding((LinearLayout) rootView, FAQSearchClearInput, FAQSearchInitialHint,
                    FAQSearchInput, FAQSearchList, FAQSearchNoResults, FAQSearchProgress, FAQSearchRetryView,
                    FAQSearchRoot);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

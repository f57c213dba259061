/*
 * Gives typed access to the views of the fragment_faq_details_rating_include layout, which is
 * attached into a container the caller supplies rather than given a standalone root. inflate
 * attaches the inflated layout to that parent and then binds the parent itself, so getRoot returns
 * the caller's container. bind looks up eight required children in a fixed order and throws with
 * the resource name of the first one it cannot find. As a result a built binding never holds a
 * null view, and its root is never cast.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class FragmentFaqDetailsRatingIncludeBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container was passed to inflate or bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout faqRatingInputs;

    @NonNull
    public final LinearLayout faqRatingLanding;

    @NonNull
    public final TextView faqRatingPercentHelpfull;

    @NonNull
    public final FrameLayout faqRatingThanks;

    @NonNull
    public final IconedButton faqRationBtnNo;

    @NonNull
    public final IconedButton faqRationBtnSend;

    @NonNull
    public final IconedButton faqRationBtnYes;

    @NonNull
    public final MaterialEditText faqRationMessage;

    /**
     * Private, so every instance comes from bind after each of its eight lookups returned a view.
     */
    private FragmentFaqDetailsRatingIncludeBinding(@NonNull View rootView, @NonNull LinearLayout faqRatingInputs,
                                                   @NonNull LinearLayout faqRatingLanding,
                                                   @NonNull TextView faqRatingPercentHelpfull,
                                                   @NonNull FrameLayout faqRatingThanks,
                                                   @NonNull IconedButton faqRationBtnNo,
                                                   @NonNull IconedButton faqRationBtnSend,
                                                   @NonNull IconedButton faqRationBtnYes,
                                                   @NonNull MaterialEditText faqRationMessage) {
        this.rootView = rootView;
        this.faqRatingInputs = faqRatingInputs;
        this.faqRatingLanding = faqRatingLanding;
        this.faqRatingPercentHelpfull = faqRatingPercentHelpfull;
        this.faqRatingThanks = faqRatingThanks;
        this.faqRationBtnNo = faqRationBtnNo;
        this.faqRationBtnSend = faqRationBtnSend;
        this.faqRationBtnYes = faqRationBtnYes;
        this.faqRationMessage = faqRationMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqDetailsRatingIncludeBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // The non-null annotation does not stop a null argument at runtime. This check makes a
        // null parent fail at once with the message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, this overload attaches the inflated views to
        // parent. The returned view is therefore not needed and is dropped.
        inflater.inflate(R.layout.fragment_faq_details_rating_include, parent);
        // Binds the parent, not a fresh layout root, so every lookup below searches the views
        // under the caller's container.
        return bind(parent);
    }

    @NonNull
    public static FragmentFaqDetailsRatingIncludeBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it identifies the view that could not be
        // found.
        int id;
        // Any null lookup breaks to the throw below, skipping the return. Because the order is
        // fixed, only the first absent id is reported: a missing faqRatingThanks stops the search
        // before faqRationBtnNo.
        missingId: {
            id = R.id.faqRatingInputs;
            LinearLayout faqRatingInputs = ViewBindings.findChildViewById(rootView, id);
            if (faqRatingInputs == null) {
                break missingId;
            }

            id = R.id.faqRatingLanding;
            LinearLayout faqRatingLanding = ViewBindings.findChildViewById(rootView, id);
            if (faqRatingLanding == null) {
                break missingId;
            }

            id = R.id.faqRatingPercentHelpfull;
            TextView faqRatingPercentHelpfull = ViewBindings.findChildViewById(rootView, id);
            if (faqRatingPercentHelpfull == null) {
                break missingId;
            }

            id = R.id.faqRatingThanks;
            FrameLayout faqRatingThanks = ViewBindings.findChildViewById(rootView, id);
            if (faqRatingThanks == null) {
                break missingId;
            }

            id = R.id.faqRationBtnNo;
            IconedButton faqRationBtnNo = ViewBindings.findChildViewById(rootView, id);
            if (faqRationBtnNo == null) {
                break missingId;
            }

            id = R.id.faqRationBtnSend;
            IconedButton faqRationBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (faqRationBtnSend == null) {
                break missingId;
            }

            id = R.id.faqRationBtnYes;
            IconedButton faqRationBtnYes = ViewBindings.findChildViewById(rootView, id);
            if (faqRationBtnYes == null) {
                break missingId;
            }

            id = R.id.faqRationMessage;
            MaterialEditText faqRationMessage = ViewBindings.findChildViewById(rootView, id);
            if (faqRationMessage == null) {
                break missingId;
            }

            // rootView is passed through unchanged, so getRoot returns the exact container that
            // was searched.
            return new FragmentFaqDetailsRatingIncludeBinding(rootView, faqRatingInputs, faqRatingLanding,
                    faqRatingPercentHelpfull, faqRatingThanks, faqRationBtnNo, faqRationBtnSend, faqRationBtnYes,
                    faqRationMessage);
        }
        // getResourceName produces the package:type/entry name of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

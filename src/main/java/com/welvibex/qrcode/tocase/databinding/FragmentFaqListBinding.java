/*
 * Gives typed access to the views of the fragment_faq_list layout, including a header subtree that
 * gets a binding object of its own. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up nine required ids in order and throws with the resource name of the first
 * one it cannot find. For the header id, bind finds a plain View, hands it to
 * ViewProductHeaderBinding.bind and stores the returned binding instead of the view. The root is
 * cast to LinearLayout when the binding is built.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentFaqListBinding implements ViewBinding {
    /**
     * The view bind searched, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatRoot;

    @NonNull
    public final TextView emptyTextFaq;

    @NonNull
    public final LinearLayout emptyViewFaqs;

    @NonNull
    public final RecyclerView faqList;

    @NonNull
    public final Toolbar favoriteFaqsToolbar;

    @NonNull
    public final ImageView iconEmpty;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RetryView retryView;

    /**
     * Holds a binding for the header subtree rather than a view, so the header's own views are
     * reached through this object.
     */
    @NonNull
    public final ViewProductHeaderBinding viewProductHeader;

    /**
     * Private, so instances exist only after bind has found all nine ids and built the header
     * binding.
     */
    private FragmentFaqListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatRoot,
                                   @NonNull TextView emptyTextFaq, @NonNull LinearLayout emptyViewFaqs,
                                   @NonNull RecyclerView faqList, @NonNull Toolbar favoriteFaqsToolbar,
                                   @NonNull ImageView iconEmpty, @NonNull ProgressBar mProgressBar,
                                   @NonNull RetryView retryView,
                                   @NonNull ViewProductHeaderBinding viewProductHeader) {
        this.rootView = rootView;
        this.chatRoot = chatRoot;
        this.emptyTextFaq = emptyTextFaq;
        this.emptyViewFaqs = emptyViewFaqs;
        this.faqList = faqList;
        this.favoriteFaqsToolbar = favoriteFaqsToolbar;
        this.iconEmpty = iconEmpty;
        this.mProgressBar = mProgressBar;
        this.retryView = retryView;
        this.viewProductHeader = viewProductHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below, and a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqListBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the throw below can name the view that was not found.
        int id;
        // Each null lookup breaks out of this block past the return. The first absent id in this
        // order is the one reported, even if later ids are also absent.
        missingId: {
            id = R.id.chat_root;
            FrameLayout chatRoot = ViewBindings.findChildViewById(rootView, id);
            if (chatRoot == null) {
                break missingId;
            }

            id = R.id.emptyTextFaq;
            TextView emptyTextFaq = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextFaq == null) {
                break missingId;
            }

            id = R.id.emptyViewFaqs;
            LinearLayout emptyViewFaqs = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewFaqs == null) {
                break missingId;
            }

            id = R.id.faqList;
            RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
            if (faqList == null) {
                break missingId;
            }

            id = R.id.favoriteFaqsToolbar;
            Toolbar favoriteFaqsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (favoriteFaqsToolbar == null) {
                break missingId;
            }

            id = R.id.iconEmpty;
            ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (iconEmpty == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.retryView;
            RetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // Fetched as a plain View because only its presence is checked here; its typed
            // children come from the nested binding.
            id = R.id.view_product_header;
            View viewProductHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewProductHeader == null) {
                break missingId;
            }
            // The header's inner lookups are delegated to its own binding class. Any exception
            // from that call propagates out of this bind, so this binding exists only when the
            // header binding was also built.
            ViewProductHeaderBinding binding_viewProductHeader = ViewProductHeaderBinding.bind(viewProductHeader);

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentFaqListBinding((LinearLayout) rootView, chatRoot, emptyTextFaq, emptyViewFaqs, faqList,
                    favoriteFaqsToolbar, iconEmpty, mProgressBar, retryView, binding_viewProductHeader);
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

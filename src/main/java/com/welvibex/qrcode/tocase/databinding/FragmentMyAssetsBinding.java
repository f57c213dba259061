/*
 * Wraps the views of the my-assets fragment layout in one object, so callers reach them through
 * typed fields instead of separate id lookups. Either inflate overload creates the layout and
 * hands the new root to bind; a caller can also pass an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming it. A binding is therefore only built when all twelve
 * child views are present, and the included progress view is held as its own binding rather than
 * as a plain view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.torvaTro.widget.searchview.MaterialSearchView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentMyAssetsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so this is the
     * same object the caller passed in.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final IconedButton createAsset;
    @NonNull
    public final LinearLayout emptyListView;
    @NonNull
    public final ImageView infoIcon;
    /**
     * Binding for the included progress layout, built from the child found under
     * R.id.myAssetProgress, so that layout's own views are reached through this object.
     */
    @NonNull
    public final ViewProgressFullScreenShadowBinding myAssetProgress;
    @NonNull
    public final ConstraintLayout obsolescenceReportBar;
    @NonNull
    public final TextView obsolescenceReportSuccess;
    @NonNull
    public final RecyclerView recyclerAssets;
    @NonNull
    public final RetryView retry;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarContainer;

    /**
     * Only bind calls this, after every lookup has succeeded, which is why each argument can be
     * declared non-null.
     */
    private FragmentMyAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
            @NonNull IconedButton createAsset, @NonNull LinearLayout emptyListView,
            @NonNull ImageView infoIcon, @NonNull ViewProgressFullScreenShadowBinding myAssetProgress,
            @NonNull ConstraintLayout obsolescenceReportBar,
            @NonNull TextView obsolescenceReportSuccess, @NonNull RecyclerView recyclerAssets,
            @NonNull RetryView retry, @NonNull MaterialSearchView searchView,
            @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarContainer) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.createAsset = createAsset;
        this.emptyListView = emptyListView;
        this.infoIcon = infoIcon;
        this.myAssetProgress = myAssetProgress;
        this.obsolescenceReportBar = obsolescenceReportBar;
        this.obsolescenceReportSuccess = obsolescenceReportSuccess;
        this.recyclerAssets = recyclerAssets;
        this.retry = retry;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attachment is
        // false so the call returns the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_my_assets, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so a true attachToParent with a null parent fails at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyAssetsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block with id still holding the id just tried, so
        // control reaches the error code below only on a missing view; a full pass returns from
        // inside the block.
        missingId: {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.createAsset;
            IconedButton createAsset = ViewBindings.findChildViewById(rootView, id);
            if (createAsset == null) {
                break missingId;
            }

            id = R.id.emptyListView;
            LinearLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
            if (emptyListView == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.myAssetProgress;
            View myAssetProgress = ViewBindings.findChildViewById(rootView, id);
            if (myAssetProgress == null) {
                break missingId;
            }
            // Wrapping the found view in its own binding can also throw if that included layout
            // lacks one of its required views.
            ViewProgressFullScreenShadowBinding binding_myAssetProgress = ViewProgressFullScreenShadowBinding.bind(myAssetProgress);

            id = R.id.obsolescenceReportBar;
            ConstraintLayout obsolescenceReportBar = ViewBindings.findChildViewById(rootView, id);
            if (obsolescenceReportBar == null) {
                break missingId;
            }

            id = R.id.obsolescenceReportSuccess;
            TextView obsolescenceReportSuccess = ViewBindings.findChildViewById(rootView, id);
            if (obsolescenceReportSuccess == null) {
                break missingId;
            }

            id = R.id.recyclerAssets;
            RecyclerView recyclerAssets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAssets == null) {
                break missingId;
            }

            id = R.id.retry;
            RetryView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.searchView;
            MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The resource id is toolbar_container, although the field is named toolbarContainer.
            id = R.id.toolbar_container;
            AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentMyAssetsBinding((LinearLayout) rootView, closeIcon, createAsset,
                    emptyListView, infoIcon, binding_myAssetProgress, obsolescenceReportBar,
                    obsolescenceReportSuccess, recyclerAssets, retry, searchView, toolbar,
                    toolbarContainer);
        }
        // getResourceName turns the int id back into its name, so a missing createAsset, for
        // example, yields a message ending in id/createAsset rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

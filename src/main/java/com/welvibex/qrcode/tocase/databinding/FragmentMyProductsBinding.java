/*
 * Wraps the views of the my-products fragment layout (its toolbar, tab layout, list and
 * empty-state views) in one object with typed fields. Inflating follows the same path as bind: the
 * layout is created without attaching, optionally added to the parent, and then bind looks up all
 * five child views in order. If any is missing, bind throws an exception naming the first one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.qrcode.tocase.R;

public final class FragmentMyProductsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout emptyViewMyProducts;
    @NonNull
    public final Toolbar favoriteProductsToolbar;
    @NonNull
    public final ImageView iconEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Reached only from bind, once all five lookups have returned views.
     */
    private FragmentMyProductsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyViewMyProducts, @NonNull Toolbar favoriteProductsToolbar,
            @NonNull ImageView iconEmpty, @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.emptyViewMyProducts = emptyViewMyProducts;
        this.favoriteProductsToolbar = favoriteProductsToolbar;
        this.iconEmpty = iconEmpty;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachment false gives the root layout params based on that
        // parent while returning the root itself; addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProductsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break leaves id set to the lookup that failed. For example, if tabLayout is absent,
        // the first four lookups succeed, id ends as R.id.tabLayout and the message names it. Only
        // the first missing view is reported.
        missingId: {
            id = R.id.emptyViewMyProducts;
            LinearLayout emptyViewMyProducts = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewMyProducts == null) {
                break missingId;
            }

            id = R.id.favoriteProductsToolbar;
            Toolbar favoriteProductsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (favoriteProductsToolbar == null) {
                break missingId;
            }

            id = R.id.iconEmpty;
            ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (iconEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentMyProductsBinding((LinearLayout) rootView, emptyViewMyProducts,
                    favoriteProductsToolbar, iconEmpty, recyclerView, tabLayout);
        }
        // Converts the failing id to its resource name, so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

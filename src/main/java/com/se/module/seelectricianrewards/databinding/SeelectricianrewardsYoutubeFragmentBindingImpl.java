/*
 * Creates the YouTube fragment binding from an inflated tree: the player view found by id goes
 * into slot 1 of a two-slot array and is passed to the parent's field. There are no variables, so
 * setVariable returns false for every id, and each binding pass only clears the dirty flag.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsYoutubeFragmentBindingImpl extends SeelectricianrewardsYoutubeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player view lands in slot 1, the one that the constructor casts to
        // YouTubePlayerView.
        sViewsWithIds.put(R.id.youtube_player_view, 1);
    }

    public SeelectricianrewardsYoutubeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the player view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsYoutubeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YouTubePlayerView) bindings[1]);
        setRootTag(root);
        // Narrows the all-ones initial flags to one bit and schedules a first pass, which only
        // clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the count passed is 0, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the main screen with no bound variables: it only locates views and hands
 * them to its parent. The constructor runs mapBindings over 35 slots, casts each slot to the
 * parent's parameter type and then invalidates once. executeBindings merely clears the single
 * dirty bit because there are no expressions to apply. hasPendingBindings therefore reports true
 * only between an invalidateAll and the following executeBindings.
 */
package com.valvador.emq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvador.emq.R;

public class MainscreenLayoutBindingImpl extends MainscreenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 34 with no gaps; slot 0 has no entry and holds the root, so
        // the array size passed to mapBindings is 35 (34 + 1).
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.frame_container_relative, 2);
        sViewsWithIds.put(R.id.rangeforall_layout, 3);
        sViewsWithIds.put(R.id.rangeforall, 4);
        sViewsWithIds.put(R.id.addaroom, 5);
        sViewsWithIds.put(R.id.connectedDevice, 6);
        sViewsWithIds.put(R.id.smartHomeTitle, 7);
        sViewsWithIds.put(R.id.connectedDeviceText, 8);
        sViewsWithIds.put(R.id.wiserEdit, 9);
        sViewsWithIds.put(R.id.viewprofile, 10);
        sViewsWithIds.put(R.id.listView1, 11);
        sViewsWithIds.put(R.id.relative_layout_right, 12);
        sViewsWithIds.put(R.id.headerlayout, 13);
        sViewsWithIds.put(R.id.drawer_heading, 14);
        sViewsWithIds.put(R.id.drawer_close_layout, 15);
        sViewsWithIds.put(R.id.drawer_close, 16);
        sViewsWithIds.put(R.id.vTopTitleLineDivider, 17);
        sViewsWithIds.put(R.id.footer_view, 18);
        sViewsWithIds.put(R.id.footer_button_save, 19);
        sViewsWithIds.put(R.id.customroom, 20);
        sViewsWithIds.put(R.id.rangeScrollView, 21);
        sViewsWithIds.put(R.id.rangeLayout, 22);
        sViewsWithIds.put(R.id.list_right_slidermenu, 23);
        sViewsWithIds.put(R.id.list_range_values, 24);
        sViewsWithIds.put(R.id.exp_range_color_values, 25);
        sViewsWithIds.put(R.id.sliding_drawer, 26);
        sViewsWithIds.put(R.id.handle, 27);
        sViewsWithIds.put(R.id.imgRangeSelected, 28);
        sViewsWithIds.put(R.id.imgCloseDrawer, 29);
        sViewsWithIds.put(R.id.txtSelectRangeColor, 30);
        sViewsWithIds.put(R.id.txtRangeColorHeaderTitle, 31);
        sViewsWithIds.put(R.id.content, 32);
        sViewsWithIds.put(R.id.txtSelectedRoomName, 33);
        sViewsWithIds.put(R.id.grdColors, 34);
    }

    public MainscreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and writes each view into the slot its id maps to;
        // being an argument to this(...), it finishes before the superclass constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private MainscreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's name-sorted parameters: content, the fourth
        // parameter, takes bindings[32] because R.id.content was mapped to 32, and
        // homeRelativeLayout takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.EditText) bindings[20]
            , (com.welvibex.materialui.widget.SEImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.welvibex.materialui.widget.SETextView) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.welvibex.materialui.widget.SEExpandableListView) bindings[25]
            , (com.welvibex.materialui.widget.SEButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.GridView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welvibex.materialui.widget.SEImageView) bindings[29]
            , (com.welvibex.materialui.widget.SEImageView) bindings[28]
            , (android.widget.ListView) bindings[24]
            , (android.widget.ListView) bindings[23]
            , (android.widget.ListView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.valvador.emq.customcomponent.ClickableSlidingDrawer) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (com.welvibex.materialui.widget.SETextView) bindings[31]
            , (com.welvibex.materialui.widget.SETextView) bindings[30]
            , (com.welvibex.materialui.widget.SETextView) bindings[33]
            , (android.view.View) bindings[17]
            , (com.welvibex.materialui.widget.SEButton) bindings[10]
            , (android.widget.Button) bindings[9]
            );
        // Only the root's tag is cleared, since slot 0 is the single slot absent from
        // sViewsWithIds.
        this.homeRelativeLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initialiser with 0x1, leaving exactly one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings and hasPendingBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

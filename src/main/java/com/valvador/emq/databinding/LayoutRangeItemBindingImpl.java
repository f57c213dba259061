/*
 * Keeps the range item view in step with its two variables through a bitmask of dirty flags.
 * Setters and observed field changes set bits and request a rebind. executeBindings then takes and
 * clears the mask under the lock and compares the selected model's name and title with the
 * Range's. It sets the item background to the selected or empty drawable and the name text from
 * the range. Bits 0x1, 0x2 and 0x4 track the title field, the model and the name field, 0x8 the
 * range and 0x10 a full invalidate. Higher bits are set only within one pass to record the branch
 * taken.
 */
package com.valvador.emq.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvador.emq.BR;
import com.valvador.emq.R;
import com.valvador.emq.models.Range;
import com.valvador.emq.models.RangeSelectedModel;
import com.valvador.emq.view.treedotview.LazyDotLoader;

public class LayoutRangeItemBindingImpl extends LayoutRangeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views reached only by id to slots 2 and 3 of the bindings array; slots 0
        // and 1 hold the item container and name text, and the size of 4 passed below covers all
        // four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRange, 2);
        sViewsWithIds.put(R.id.ldloader, 3);
    }

    public LayoutRangeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRangeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (LazyDotLoader) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags on the bound views are cleared once they are mapped, and setRootTag links the
        // root view to this binding.
        this.rangeItem.setTag(null);
        this.rangeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here; it lies inside the 0x1f mask, so the next pass recomputes
                // the background, and inside 0x18, so it also resets the name text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        if (BR.range == variableId) {
            setRange((Range) variable);
        }
        else if (BR.selectedRangeModel == variableId) {
            setSelectedRangeModel((RangeSelectedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRange(@Nullable Range Range) {
        // The Range is not registered as an observable, so changes inside the same Range object
        // reach the view only after setRange or invalidateAll.
        this.mRange = Range;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.range);
        super.requestRebind();
    }
    public void setSelectedRangeModel(@Nullable RangeSelectedModel SelectedRangeModel) {
        // Slot 1 observes the model itself; its name and title fields are observed in slots 2 and
        // 0 during executeBindings, so a new model moves those observers on the next pass.
        updateRegistration(1, SelectedRangeModel);
        this.mSelectedRangeModel = SelectedRangeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedRangeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its own bit only
        // for a whole-object change (BR._all) and returns false for any other field id.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedRangeModelSelectedRangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSelectedRangeModel((RangeSelectedModel) object, fieldId);
            case 2 :
                return onChangeSelectedRangeModelSelectedRangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedRangeModelSelectedRangeTitle(ObservableField<String> SelectedRangeModelSelectedRangeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedRangeModel(RangeSelectedModel SelectedRangeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedRangeModelSelectedRangeName(ObservableField<String> SelectedRangeModelSelectedRangeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock lets changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Range range = mRange;
        String rangeName = null;
        String rangeTitle = null;
        String selectedRangeNameGet = null;
        String selectedRangeTitleGet = null;
        ObservableField<String> selectedRangeTitle = null;
        ObservableField<String> selectedRangeName = null;
        Drawable rangeItemBackground = null;
        boolean selectedRangeNameEqualsRangeName = false;
        boolean selectedRangeTitleEqualsRangeTitle = false;
        boolean rangeSelected = false;
        RangeSelectedModel selectedRangeModel = mSelectedRangeModel;

        // Any of the five low bits leads to recomputing the name comparison and the background.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (range != null) {
                    // read range.name
                    rangeName = range.getName();
                }
                if (selectedRangeModel != null) {
                    // read selectedRangeModel.selectedRangeName
                    selectedRangeName = selectedRangeModel.selectedRangeName;
                }
            updateRegistration(2, selectedRangeName);

                if (selectedRangeName != null) {
                    // read selectedRangeModel.selectedRangeName.get()
                    selectedRangeNameGet = selectedRangeName.get();
                }

                // A null selected name leaves the match false, and equalsIgnoreCase with a null
                // range name also gives false. Example: selected "Alpha" and range name "alpha"
                // match.
                if (selectedRangeNameGet != null) {
                    // read selectedRangeModel.selectedRangeName.get().equalsIgnoreCase(range.name)
                    selectedRangeNameEqualsRangeName = selectedRangeNameGet.equalsIgnoreCase(rangeName);
                }
            // 0x100 means the names matched, so the title must be compared as well; 0x80 records a
            // mismatch.
            if((dirtyFlags & 0x1fL) != 0) {
                if(selectedRangeNameEqualsRangeName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The title is read and its field observed only when the names match, so a title change
        // cannot select an item whose name differs.
        if ((dirtyFlags & 0x100L) != 0) {

                if (range != null) {
                    // read range.title
                    rangeTitle = range.getTitle();
                }
                if (selectedRangeModel != null) {
                    // read selectedRangeModel.selectedRangeTitle
                    selectedRangeTitle = selectedRangeModel.selectedRangeTitle;
                }
            updateRegistration(0, selectedRangeTitle);

                if (selectedRangeTitle != null) {
                    // read selectedRangeModel.selectedRangeTitle.get()
                    selectedRangeTitleGet = selectedRangeTitle.get();
                }

                if (selectedRangeTitleGet != null) {
                    // read selectedRangeModel.selectedRangeTitle.get().equalsIgnoreCase(range.title)
                    selectedRangeTitleEqualsRangeTitle = selectedRangeTitleGet.equalsIgnoreCase(rangeTitle);
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {

                // selected only when both name and title match
                rangeSelected = ((selectedRangeNameEqualsRangeName) ? (selectedRangeTitleEqualsRangeTitle) : (false));
            if((dirtyFlags & 0x1fL) != 0) {
                if(rangeSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: matching names but different titles, or a null selected title, give the
                // empty background.
                if (rangeSelected) {
                    // read AppCompatResources.getDrawable(rangeItem.getContext(), R.drawable.range_selected_background)
                    rangeItemBackground = AppCompatResources.getDrawable(rangeItem.getContext(), R.drawable.range_selected_background);
                }
                else {
                    // read AppCompatResources.getDrawable(rangeItem.getContext(), R.drawable.range_empty_background)
                    rangeItemBackground = AppCompatResources.getDrawable(rangeItem.getContext(), R.drawable.range_empty_background);
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            ViewBindingAdapter.setBackground(this.rangeItem, rangeItemBackground);
        }
        // The name text depends only on the range and invalidation bits (0x18), so changes to the
        // selected model alone leave it as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.rangeName, rangeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

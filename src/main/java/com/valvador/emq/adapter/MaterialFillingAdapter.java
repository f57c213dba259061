/*
 * Backs a swipeable list of materials. Each row shows a description, a quantity stepper and a
 * delete action that is revealed by swiping. generateView builds a row once and stores a
 * ViewHolder in its tag; fillValues rebinds that holder to a position each time the row is shown.
 * Quantity edits are written straight into the Material objects of the shared list. Items removed
 * through removeItem are remembered in a separate list, which addItem takes them out of again, so
 * a caller can read both the current and the removed materials.
 */
package com.valvador.emq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.adapter.roomfilling.RoomFillingAdapter;
import com.valvador.emq.models.Material;
import com.valvador.emq.utils.Utils;
import com.valvador.emq.view.NumberStepperView;

import java.util.ArrayList;
import java.util.List;

public class MaterialFillingAdapter extends BaseSwipeAdapter {

    private LayoutInflater mInflater;
    private List<Material> mMaterialList;
    /**
     * Receives delete taps; the adapter passes only the row position and leaves the actual removal
     * to the listener.
     */
    private RoomFillingAdapter.RoomFillingListener mTouchListener;
    /**
     * Always an ArrayList created in the constructor, which the cast in getRemovedItemList depends
     * on.
     */
    private List<Material> mDeletedMaterialList;

    /**
     * Instantiates a new material filling adapter.
     *
     * @param context      the context
     * @param mTouchListener the m touch listener
     * @param materialList the material list
     */
    public MaterialFillingAdapter(Context context,
                                  RoomFillingAdapter.RoomFillingListener mTouchListener,
                                  List<Material> materialList) {

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMaterialList = materialList;
        this.mTouchListener = mTouchListener;
        mDeletedMaterialList = new ArrayList<>();
    }

    /**
     * add a item to material list.
     */
    public void addItem(Material item) {
        // The list may be null if the constructor received none; it is created lazily here, and
        // getCount treats null as empty.
        if (mMaterialList == null) {
            mMaterialList = new ArrayList<>();
        }
        // Re-adding a removed material takes it back out of the removed list, so a remove followed
        // by an add leaves no trace there; only the first equal entry is dropped.
        if (mDeletedMaterialList.contains(item)) {
            mDeletedMaterialList.remove(item);
        }
        mMaterialList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Remove an item from material list.
     *
     * @param item the item
     */
    public void removeItem(Material item) {
        mDeletedMaterialList.add(item);
        // List.remove drops only the first equal element, so with duplicates one copy remains.
        mMaterialList.remove(item);
        notifyDataSetChanged();

    }

    /**
     * Get the removed items List.
     */
    public ArrayList<Material> getRemovedItemList() {
        return (ArrayList<Material>) mDeletedMaterialList;
    }

    /**
     * Get the full list.
     *
     * @return the material list
     */
    public List<Material> getFullMaterialList() {

        // Returns the live list, not a copy, so quantities changed by the stepper are visible
        // through it.
        return mMaterialList;
    }

    @Override
    public int getCount() {
        return mMaterialList == null ? 0 : mMaterialList.size();
    }

    @Override
    public Material getItem(int position) {
        return mMaterialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The Class ViewHolderSpin hold the elements of material function row.
     */
    private static class ViewHolderSpin {

        /**
         * The m text spin.
         */
        private TextView textSpin;
    }

    public static class ViewHolder {

        private SchneiderTextView textView;

        private NumberStepperView numberStepperView;

        private SwipeLayout swipeFuncLayout;

        private TextView delete;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, the one in other_material_filling_layout.
        return R.id.room_func_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = mInflater.inflate(
                R.layout.other_material_filling_layout, null);

        ViewHolder mViewHolder = new ViewHolder();

        mViewHolder.textView = (SchneiderTextView) v.findViewById(R.id.tx_functionType);
        mViewHolder.numberStepperView = (NumberStepperView) v.findViewById(R.id.numberStepperView);
        mViewHolder.swipeFuncLayout = (SwipeLayout) v.findViewById(R.id.room_func_swipe);
        mViewHolder.delete = (TextView) v.findViewById(R.id.delete);

        v.setTag(mViewHolder);
        return v;
    }

    @Override
    public void fillValues(final int position, final View convertView) {

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The position is kept in the stepper's tag so that the change listener below reads the
        // row the view is bound to now, not the one it was first built for.
        holder.numberStepperView.setTag(position);
        holder.numberStepperView.setCurrentValue(mMaterialList.get(position).getMaterialQuantity());

        // A button is disabled when the selected quantity equals the stepper's bound; e.g. with
        // min 0 and a selected value of 0, minus is turned off.
        boolean isMinusEnabled = !Utils.compareEquals(mMaterialList.get(position).getQuantitySelectedPosition(),
                holder.numberStepperView.getMinValue());
        boolean isPlusEnabled = !Utils.compareEquals(mMaterialList.get(position).getQuantitySelectedPosition(),
                holder.numberStepperView.getMaxValue());
        holder.numberStepperView.setRefreshButtonStatus(isMinusEnabled, isPlusEnabled);

        // Same tag technique as the stepper, so a recycled row reports its current position when
        // tapped.
        holder.delete.setTag(position);
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                mTouchListener.deleteButtonclick(position);
                // Closes the swipe so the row is not left open after the listener acts.
                closeItem(position);
            }
        });
        holder.swipeFuncLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Old reveal listeners are removed first so that a recycled row does not gain one more
        // listener on every bind.
        holder.swipeFuncLayout.removeAllRevealListeners(R.id.delete);
        holder.swipeFuncLayout.addRevealListener(R.id.delete, new SwipeLayout.OnRevealListener() {
            @Override
            public void onReveal(View view, SwipeLayout.DragEdge dragEdge, float v, int i) {

            }
        });

        // Returning true consumes the long press on the row surface, so no further long-click
        // handling runs.
        holder.swipeFuncLayout.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        holder.numberStepperView.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
            @Override
            public void onStepperValueChanged(View caller, float oldValue, float newValue) {
                Material material = mMaterialList.get((Integer) caller.getTag());
                // The stepper's float is truncated, e.g. 2.9 becomes 2, and stored as both the
                // selected position and the quantity of the same material.
                int stepperValue = (int) newValue;
                material.setQuantitySelectedPosition(stepperValue);
                Material rangeObject = mMaterialList.get((Integer) caller.getTag());
                rangeObject.setMaterialQuantity(stepperValue);
                // The redraw runs fillValues again, which recomputes the minus and plus button
                // states from the new value.
                notifyDataSetChanged();
            }
        });
        holder.textView.setText(mMaterialList.get(position).getOverviewDescription());
    }
}

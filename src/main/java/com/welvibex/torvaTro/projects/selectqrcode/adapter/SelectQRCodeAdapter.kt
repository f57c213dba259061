/*
 * Shows one row per QR code, with its range name, its reward points and a checkbox, and mirrors
 * each checkbox change into the shared view model. Checking a row uses up one unit of the view
 * model's count, and unchecking it returns that unit. Both changes report the row's position and
 * points through updateQRCodeAndPoints. A new check is undone when count or userPoints is already
 * zero. After every bind and toggle, the submit button state is recomputed from the list.
 */
package com.welvibex.torvaTro.projects.selectqrcode.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.materialui.widget.SECheckBox
import com.welvibex.torvaTro.base.model.QRCode
import com.welvibex.torvaTro.projects.selectqrcode.viewmodel.SelectQRCodeViewModel
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.QrcodeOptionItemLayoutBinding

class SelectQRCodeAdapter(
    val listQRCodes: List<QRCode>, private val selectQRCodeViewModel: SelectQRCodeViewModel
) : RecyclerView.Adapter<SelectQRCodeAdapter.SelectQRCodeViewHolder>() {

    var MAX_COUNT = 10

    class SelectQRCodeViewHolder(
        binding: QrcodeOptionItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val txtQrName: AppCompatTextView = binding.txtQrName
        val txtRewardPoint: AppCompatTextView = binding.txtRewardPoint
        val imgQrCheckbox: SECheckBox = binding.imgQrCheckbox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectQRCodeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = QrcodeOptionItemLayoutBinding.inflate(layoutInflater, parent, false)
        return SelectQRCodeViewHolder(view)
    }

    /**
     * The row count follows listQRCodes directly, so the list passed in is what the adapter
     * displays.
     */
    override fun getItemCount() = listQRCodes.size

    override fun onBindViewHolder(holder: SelectQRCodeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = listQRCodes[position]
        holder.txtQrName.text = item.range.rangeName
        holder.txtRewardPoint.text = `$InternalALPlugin`.getStringNoDefaultValue(
            holder.itemView.context,
            R.string.mysa_rewards_points
        ) + ": ${item.point}"
        // The listener is replaced before the stored state is applied below, so a recycled holder
        // never reports through the previous item's listener.
        holder.imgQrCheckbox.setOnCheckedChangeListener { view, checked ->
            if (view.isShown) {
                // Only a new check is blocked; unchecking always passes. For example, with count 1
                // a check brings count to 0, and the next check is reverted.
                if ((selectQRCodeViewModel.count == 0 || selectQRCodeViewModel.userPoints.value == 0) && checked) {
                    // No selections left: undo the check and flag the limit
                    holder.imgQrCheckbox.isChecked = false
                    selectQRCodeViewModel._isLimitExceed.value = true
                } else {
                    if (checked) {
                        selectQRCodeViewModel.count -= 1
                        selectQRCodeViewModel.updateQRCodeAndPoints(position, true, item.point)
                    } else {
                        // Unchecking frees a slot, so the limit flag is cleared before count goes
                        // back up.
                        selectQRCodeViewModel._isLimitExceed.value = false
                        selectQRCodeViewModel.count += 1
                        selectQRCodeViewModel.updateQRCodeAndPoints(position, false, item.point)
                        selectQRCodeViewModel.clearItemSelection(position)
                    }
                }
            }
            updateSubmitButtonState()
        }
        holder.imgQrCheckbox.isChecked = item.isChecked
        updateSubmitButtonState()
    }

    private fun updateSubmitButtonState() {
        // Passes true only while at least one item has isChecked set; an empty list gives false.
        selectQRCodeViewModel.updateSubmitButtonState(listQRCodes.any { it.isChecked })
    }

    /**
     * Defers to the default implementation, so rows get no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}

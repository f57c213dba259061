package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewInvoiceAdapterBinding
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.utils.Helpers

/**
 * Adapter for displaying a list of QR codes on the View Invoice Screen.
 *
 * @property list A list of [QRCodes]
 * @property blockSnackBar Accepts a function to display snackbars
 */
internal class SEElectricianRewardsViewInvoiceQRAdapter(private val list: List<QRCodes>, private val blockSnackBar: (message: String) -> Unit) : RecyclerView.Adapter<SEElectricianRewardsViewInvoiceQRAdapter.ItemViewHolder>() {

    /**
     * Gets the view holder
     *
     * @param parent [ViewGroup]
     * @param viewType Integer
     * @return [ItemViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SeelectricianrewardsViewInvoiceAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Binds the layout
     *
     * @param holder [ItemViewHolder]
     * @param position Integer
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Gets the total number of items in the list
     *
     * @return Integer
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inner class that holds the views and variables and where the link click listener is set up.
     *
     * @property binding [SeelectricianrewardsViewInvoiceAdapterBinding]
     */
    inner class ItemViewHolder(private val binding: SeelectricianrewardsViewInvoiceAdapterBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the item at the current position, checks for a valid URL, then creates an intent to open the user's choice of browser.
         *
         * @param pos The position of the recycler view
         */
        fun bind(pos: Int) {
            list[pos].run {
                // The list position is 0-based, so the first item is labelled "1.".
                binding.seelectricianrewardsTextview.text = "${pos + 1}."
                // When mRange or its name is null this view is cleared.
                binding.seelectricianrewardsTextview9.text = mRange?.mRangeName ?: ""
                binding.seelectricianrewardsTextview10.text =
                    "${binding.root.context.getString(R.string.seelectricianrewards_rewards_points)} $points"
                // Without a web link, the link text is cleared and no click listener is set on this
                // view.
                binding.seelectricianrewardsTextview11.text = ""
                binding.seelectricianrewardsTextview11.setOnClickListener(null)
                mWebLink?.let { webLink ->
                    binding.seelectricianrewardsTextview11.apply {
                        text = webLink
                        setOnClickListener {
                            try {
                                // The link is checked on each click, not at bind time. An invalid
                                // link only shows a snackbar and no intent is sent.
                                if (!Helpers.isValidURL(webLink)) {
                                    blockSnackBar(context.getString(R.string.seelectricianrewards_invalid_link))
                                } else {
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse(webLink)
                                    }
                                    // A chooser is shown every time, so the user picks the app
                                    // even when a default browser is set.
                                    binding.root.context.startActivity(
                                        Intent.createChooser(intent, binding.root.context.getString(R.string.seelectricianrewards_open_url_with))
                                    )
                                }
                            } catch (e: Exception) {
                                blockSnackBar(context.getString(R.string.seelectricianrewards_cannot_find_application))
                            }
                        }
                    }
                }
            }
        }
    }
}

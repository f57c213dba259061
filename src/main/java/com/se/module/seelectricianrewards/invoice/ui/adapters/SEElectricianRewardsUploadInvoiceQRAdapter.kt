/*
 * Lists QR code entries, each with a 1-based number, a range name, a points label and an optional
 * web link. Taps go back to the caller through two callbacks: block gets the row position, and
 * blockSnackBar gets a message to show. The link row opens a system chooser for the URL, or
 * reports a message when the URL is rejected or opening it fails. Every holder clears its text and
 * listeners on bind, so reused rows never keep an earlier entry's data.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewInvoiceAdapterBinding
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsUploadInvoiceQRAdapter(
    private val list: List<QRCodes>,
    private val block: (Int) -> Unit,
    private val blockSnackBar: (String) -> Unit
) :
    RecyclerView.Adapter<SEElectricianRewardsUploadInvoiceQRAdapter.ItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            SeelectricianrewardsViewInvoiceAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * inner gives the holder access to list and to both callbacks.
     */
    inner class ItemViewHolder(private val binding: SeelectricianrewardsViewInvoiceAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(inPosition: Int) {
            with(list[inPosition]) {
                // Example: position 0 shows "1." and position 4 shows "5.".
                binding.seelectricianrewardsTextview.text = "${inPosition + 1}."
                // The range text is only set when a name exists; otherwise it is left
                // empty.
                binding.seelectricianrewardsTextview9.text = ""
                this.mRange?.mRangeName?.let { rangeName ->
                    binding.seelectricianrewardsTextview9.text = rangeName
                }
                val textPoints =
                    binding.root.context.getString(R.string.seelectricianrewards_rewards_points) + " " + this.points
                binding.seelectricianrewardsTextview10.text = textPoints

                // Clearing the text and the listener first means an entry without mWebLink shows
                // no link and does nothing when tapped, even in a reused row.
                binding.seelectricianrewardsTextview11.text = ""
                binding.seelectricianrewardsTextview11.setOnClickListener(null)
                this.mWebLink?.let { mWebLink ->

                    binding.seelectricianrewardsTextview11.text = mWebLink
                    binding.seelectricianrewardsTextview11.setOnClickListener {
                        try {
                            // A URL rejected by Helpers.isValidURL goes to blockSnackBar with the
                            // invalid-link message and opens nothing.
                            if (!Helpers.isValidURL(mWebLink)) {
                                val message =
                                    it.context.getString(R.string.seelectricianrewards_invalid_link)
                                blockSnackBar(message)
                            } else {
                                val lIntent = Intent(Intent.ACTION_VIEW)
                                lIntent.data = Uri.parse(mWebLink)
                                val intent = Intent.createChooser(
                                    lIntent,
                                    binding.root.context.getString(R.string.seelectricianrewards_open_url_with)
                                )
                                binding.root.context.startActivity(intent)
                            }
                        } catch (lEx: Exception) {
                            val message =
                                it.context.getString(R.string.seelectricianrewards_cannot_find_application)
                            blockSnackBar(message)

                        }
                    }
                }
                binding.seelectricianrewardsTextview4.visibility = View.VISIBLE

                // The position captured here is the one from this bind. block gets that index into
                // list.
                binding.seelectricianrewardsTextview4.setOnClickListener {
                    block(inPosition)
                }

            }

        }

    }
}

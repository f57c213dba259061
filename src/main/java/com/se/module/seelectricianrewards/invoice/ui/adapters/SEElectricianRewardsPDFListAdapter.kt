/*
 * Lists PDF invoices in a RecyclerView, showing a fixed PDF icon for each file instead of
 * downloading a preview. Tapping a row navigates to the PDF viewer destination with a relative
 * file path. The remove button reports the file name to the fragment tagged "pdf_type", and
 * itemRemove drops an entry by index and notifies the RecyclerView. No network work is done here.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsUploadInvoiceFragment
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsUploadInvoiceFragmentDirections
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsPDFListAdapter(
    private val mPDFFiles: ArrayList<String>,
    private val mActivity: Activity,
    private val mFragment: SEElectricianRewardsUploadInvoiceFragment
) :
    RecyclerView.Adapter<SEElectricianRewardsPDFListAdapter.SEPDFAdapterViewHolder>() {
    //show imageview for PDF as well
    class SEPDFAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.invoice_image)
        val ivRemove: TextView = view.findViewById(R.id.iv_remove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEPDFAdapterViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.seelectricianrewards_upload_invoice_pdf, parent, false)

        return SEPDFAdapterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SEPDFAdapterViewHolder, position: Int) {
        // Each space is percent-encoded and no base URL is prepended, so "my bill.pdf" becomes
        // "/api/v1/convergence/files/my%20bill.pdf".
        val imgUrl = "/api/v1/convergence/files/" + mPDFFiles.get(holder.adapterPosition)
            .replace(" ".toRegex(), "%20")

        holder.imageView.setImageResource(R.drawable.seelectricianrewards_file_pdf)

        // Unlike the image adapter, the remove button here is visible on every row.
        holder.ivRemove.visibility = View.VISIBLE

        holder.imageView.setOnClickListener {
            val action =
                SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToViewPdfFragment(
                    imgUrl,
                    mActivity.getString(R.string.seelectricianrewards_pdf)
                )
            Helpers.safeNavigate(mFragment.findNavController(), action)
        }

        // adapterPosition is read when the button is tapped, so the name matches the row even
        // after earlier removals shifted positions.
        holder.ivRemove.setOnClickListener {
            mFragment.handleFileRemovePressed(
                mPDFFiles.get(holder.adapterPosition),
                "pdf_type"
            )
        }

    }


    override fun getItemCount(): Int {
        return mPDFFiles.size
    }

    /**
     * indexFile must be within the list, otherwise removeAt throws; the list shrinks before
     * notifyItemRemoved so the reported size already matches.
     */
    fun itemRemove(indexFile: Int) {
        mPDFFiles.removeAt(indexFile)
        notifyItemRemoved(indexFile)
    }
}

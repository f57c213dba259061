/*
 * Shows invoice files as thumbnails in a RecyclerView backed by a list of file names, each turned
 * into a download URL under the module base URL. Binding sets a placeholder, tags the ImageView
 * with that URL, shows the fragment's loading overlay and starts a download on the IO dispatcher
 * in the supplied scope. The result is posted back to the UI thread, which hides the overlay and
 * applies the bitmap only if the view still carries the same tag. Taps open the PDF viewer
 * destination or hand the loaded bitmap to the fragment. Remove taps are reported to the fragment
 * by file name, and itemRemove drops an entry by index.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.OkCallback
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsUploadInvoiceFragment
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsUploadInvoiceFragmentDirections
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * mImageFiles is the caller's list object itself, so removals made through itemRemove are seen by
 * whoever holds the same list.
 */
class SEElectricianRewardsImagesListAdapter(
    private val mImageFiles: ArrayList<String>,
    internal val mFragment: SEElectricianRewardsUploadInvoiceFragment,
    internal val mActivity: Activity,
    removeShown: Boolean, private val scope: CoroutineScope
) :
    RecyclerView.Adapter<SEElectricianRewardsImagesListAdapter.SEImageAdapterViewHolder>() {

    private val TAG = "SEElectricianRewardsImagesListAdapter"
    /**
     * The initial true is replaced in init by the constructor flag; it is read on each bind, so a
     * later change only affects rows bound afterwards.
     */
    var mbIsRemoveShown: Boolean = true

    init {
        mbIsRemoveShown = removeShown
    }

    class SEImageAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView
        var ivRemove: TextView

        init {
            imageView = view.findViewById(R.id.invoice_image)
            ivRemove = view.findViewById(R.id.iv_remove)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEImageAdapterViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.seelectricianrewards_upload_invoice_image, parent, false)

        return SEImageAdapterViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return mImageFiles.size
    }

    override fun onBindViewHolder(holder: SEImageAdapterViewHolder, pos: Int) {
        // The name is read through adapterPosition rather than pos; for example "a.jpg" gives the
        // base URL followed by "/api/v1/convergence/files/a.jpg".
        val imgUrl =
            SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL + "/api/v1/convergence/files/" + mImageFiles.get(holder.adapterPosition)

        // The check ignores case, so "scan.PDF" is also treated as a PDF.
        val pdfFileType = mImageFiles.get(holder.adapterPosition).endsWith(".pdf", ignoreCase = true)

        holder.imageView.setImageResource(R.drawable.seelectricianrewards_vertical_loading_image)
        // The tag records which URL this view currently expects, so a late download for a recycled
        // holder is dropped by the check on the UI thread.
        holder.imageView.tag = imgUrl
        // Every exit path of the coroutine below, whether success, unsuccessful response or
        // exception, hides the overlay once.
        mFragment.showLoadingOverlay()

        scope.launch(Dispatchers.IO) {
            try {
                val headersNew: MutableMap<String, String> = HashMap()
                headersNew["Authorization"] =
                    Helpers.getPersistentData("jwt_access_token")
                var response: Response? = null
                try {
                    val request = SEElectricianRewardsOkhttpClientBuilder.createRequestBuilder(
                        imgUrl,
                        headersNew,
                        null,
                        null,
                        "get"
                    )

                    val client = SEElectricianRewardsOkhttpClientBuilder.client
                    // The call runs synchronously on the IO thread; a null client leaves response
                    // null, which takes the failure branch.
                    response = client?.newCall(request)?.let { OkCallback.execute(it) }

                } catch (e: Exception) {
                    // A failure while building or executing the request is handled the same way as
                    // an unsuccessful response.
                    response = null
                }

                if (response?.isSuccessful == true) {
                    val imageData: ByteArray? =
                        response.body?.bytes()
                    val bitmap =
                        BitmapFactory.decodeByteArray(imageData, 0, imageData?.size ?: 0)
                    mActivity.runOnUiThread {

                        // The holder may have been rebound to another file during the download, in
                        // which case only the overlay is hidden.
                        if (holder.imageView.tag == imgUrl) {
                            holder.imageView.setImageBitmap(bitmap)
                        }
                        mFragment.hideLoadingOverlay()
                    }
                } else {
                    // On success the body is read with bytes(), which closes it; here the response
                    // is closed explicitly instead.
                    response?.close()
                    mActivity.runOnUiThread {
                        mFragment.hideLoadingOverlay()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                mActivity.runOnUiThread {
                    mFragment.hideLoadingOverlay()
                }
            }
        }

        // The listener uses the pdfFileType and imgUrl captured at bind time.
        holder.imageView.setOnClickListener {
            if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                navigateToViewPDFFragmentOrImageDisplay(pdfFileType, imgUrl, holder)
            } else {
                mFragment.showInternetScreen(true)
            }
        }

        if (!mbIsRemoveShown) {
            holder.ivRemove.visibility = View.GONE
        } else {
            holder.ivRemove.visibility = View.VISIBLE
            // adapterPosition is read at click time, so after earlier removals the file name still
            // matches the row that was tapped.
            holder.ivRemove.setOnClickListener {
                mFragment.handleFileRemovePressed(
                    mImageFiles.get(holder.adapterPosition),
                    "image_type"
                )
            }
        }
    }

    /**
     * PDFs navigate with the full URL and a title string, while images reuse the bitmap already
     * shown rather than downloading again.
     */
    private fun navigateToViewPDFFragmentOrImageDisplay(
        pdfFileType: Boolean,
        imgUrl: String,
        holder: SEImageAdapterViewHolder
    ) {
        if (pdfFileType) {
            val action =
                SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToViewPdfFragment(
                    imgUrl,
                    mActivity.getString(R.string.seelectricianrewards_pdf)
                )
            Helpers.safeNavigate(mFragment.findNavController(), action)
        } else {
            // Nothing happens if the view's drawable is not a BitmapDrawable.
            val bitmap = (holder.imageView.drawable as? BitmapDrawable)?.bitmap ?: return
            mFragment.imageClick(bitmap)

        }
    }

    /**
     * indexFile must be a valid index, otherwise removeAt throws; the list is changed before
     * notifyItemRemoved so RecyclerView sees the new size.
     */
    fun itemRemove(indexFile: Int) {
        mImageFiles.removeAt(indexFile)
        notifyItemRemoved(indexFile)
    }
}

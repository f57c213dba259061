package com.welvibex.torvaTro.projects.cartdetails

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.projects.bundle.CartBundleActivity
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.startExternalActivityForResult
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

// This file shows part of the class CartDetailsFragment. This part handles product and bundle
// actions, adding and deleting project files, and the upload options.
// Used here, declared in other parts:
//   val cartAdapter: CartDetailsAdapter
//   fun showUploadFileError(e: Throwable)
class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private lateinit var cart: Cart

    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter

    /**
     * This is set only when a photo is taken. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileBrick: File
    private var tmpPhotoPath: Uri? = null
    /**
     * The size of this list drives the ten-file upload limit.
     */
    private var userFiles: List<CartUserFile> = emptyList()

    private fun openProductDetails(product: CartProduct) {
        startActivity(
            ProductActivity.newIntentForProduct(
                requireActivity(),
                product.productId,
                product.commercialDescription ?: "",
                product.pictureString ?: ""
            )
        )

        trackEvent(
            Category.PROJECT_PRODUCT,
            Action.VIEW,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.ProjectProductSelect(product.commercialReference)
        )
    }

    private fun openProductSubstitutionDetails(product: CartProduct) {
        startActivity(
            ProductSubstitutesActivity.newIntent(
                requireActivity(),
                product.productId,
            )
        )
        trackEvent(
            Category.SUBSTITUTION_LIST,
            Action.VIEW,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.SubstitutionListClick(product.commercialReference)
        )
    }

    private fun handleProductQuantityChanged(product: CartProduct, count: Int) {
        if (count > 0) cartDetailsPresenter.updateProductQuantity(cart, product, count)
        else {
            // A count of zero or less needs confirmation. The dialog cannot be cancelled, so one
            // of the two buttons always runs.
            AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(R.string.delete_file)
                .setMessage(
                    getSydalioString(
                        R.string.project_remove_product_title,
                        "fileName",
                        product.commercialReference
                    )
                )
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    removeProduct(product)
                }
                .setNegativeButton(R.string.button_no) { _, _ ->
                    cartAdapter.notifyItemChanged(cartAdapter.getData().indexOf(product))
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun removeProduct(product: CartProduct) {
        cartDetailsPresenter.removeProduct(cart, product)
        trackEvent(
            Category.PROJECT_PRODUCT,
            Action.DELETE,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.ProjectProductDelete(product.commercialReference)
        )
    }

    private fun openProductBundle(bundle: CartBundle) {
        startActivity(
            CartBundleActivity.newIntent(
                requireActivity(),
                cart,
                bundle
            )
        )
        trackEvent(
            Category.PROJECT_CONFIGURATION,
            Action.VIEW,
            bundle.uniqueId
        )
        Analytics55.logEvent(
            A55Event.ProjectConfigurationClick(bundle.id, bundle.name)
        )
    }

    private fun handleProductBundleQuantityChanged(bundle: CartBundle, count: Int) {
        if (count > 0) cartDetailsPresenter.updateProductBundleQuantity(cart, bundle, count)
        else {
            AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(R.string.delete_file)
                .setMessage(
                    getSydalioString(
                        R.string.project_remove_product_title,
                        "fileName",
                        bundle.name
                    )
                )
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    removeProductBundle(bundle)
                }
                .setNegativeButton(R.string.button_no) { _, _ ->
                    handleProductBundleQuantityChanged(bundle, 1)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun removeProductBundle(bundle: CartBundle) {
        cartDetailsPresenter.removeProductBundle(cart, bundle)
        trackEvent(
            Category.PROJECT_CONFIGURATION,
            Action.DELETE,
            bundle.uniqueId
        )
        Analytics55.logEvent(
            A55Event.ProjectConfigurationDelete(bundle.id, bundle.name)
        )
    }

    private fun uploadNewDocument() {

        // Upload is offered only while the status is not "Closed" and the promo code status is not
        // "Earned". Both checks are case-sensitive. With a null customFieldsMap both equals calls
        // return false, so upload stays allowed.
        if (cart.customFieldsMap?.status.equals("Closed").not() && cart.customFieldsMap?.promoCodeStatus.equals("Earned").not()) {

            trackEvent(
                Category.PROJECT_USER_FILE,
                Action.UPLOAD
            )
            Analytics55.logEvent(A55Event.ProjectFileAdd())

            // At exactly ten files the bottom sheet is never shown and the count error is reported
            // instead. The tracking events above still fire.
            if (userFiles.size == 10) {
                showUploadFileError(CartFilesCountException())
                return
            }

            UploadActionBottomSheet().also {

                it.uploadActionsListener = object : UploadActionBottomSheet.UploadActionListener {
                    // When permission is denied, onDeny runs if it is given. Gallery and file
                    // choices pass none, so a denial does nothing.
                    fun runWithPermission(
                        permission: String,
                        onDeny: (() -> Unit)? = null,
                        onGranted: () -> Unit
                    ) {
                        checkPermission(permission) { granted ->
                            if (granted) onGranted()
                            else onDeny?.invoke()
                        }
                    }

                    override fun takePicture() {

                        runWithPermission(
                            permission = Manifest.permission.CAMERA,
                            onDeny = { toast(R.string.camera_error_need_permission) }
                        ) {

                            try {
                                val takePictureIntent =
                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)


                                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                                // Every non-word character becomes an underscore. For example,
                                // cart "A-B 1" gives "A_B_1_" followed by the timestamp and "_".
                                // The timestamp holds only digits and an underscore, so it passes
                                // through unchanged.
                                val imageFileName = (cart.name + "_" + timeStamp + "_").replace(
                                    Regex("\\W"),
                                    "_"
                                )

                                val tmpDir = File(context?.cacheDir, "tmp")
                                if (!tmpDir.exists()) {
                                    // The result of mkdir is ignored. If the directory is still
                                    // missing, createTempFile throws an IOException, which is
                                    // caught below.
                                    tmpDir.mkdir()
                                }


                                // A random part is inserted between the prefix and ".jpg", so
                                // repeated photos never overwrite each other.
                                val photoFile =
                                    File.createTempFile(imageFileName, ".jpg", tmpDir)

                                // The authority must match a FileProvider configured for this
                                // package, or getUriForFile throws.
                                val uri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().applicationContext.packageName}.provider",
                                    photoFile
                                )

                                // With EXTRA_OUTPUT set, the camera writes the full image to this
                                // URI rather than returning it in the result.
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                                // The camera gets a content URI because file URIs cannot be shared
                                // with other apps. The plain file URI and the File are kept here
                                // so the photo can be found when the result returns.
                                tmpPhotoPath = Uri.fromFile(photoFile)

                                fileBrick = photoFile

                                startExternalActivityForResult(takePictureIntent, 655)
                            } catch (ioe: IOException) {
                                toast("Cannot take photo")
                            }
                        }
                    }

                    override fun chooseFromGallery() {
                        runWithPermission(
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE
                        ) {
                            // Brick flow allows several images at once and uses code 658. Other
                            // users pick a single image with code 656. Codes 655 to 658 tell the
                            // result sources apart.
                            if (user.isBrickFlow) {
                                val intent =
                                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                startActivityForResult(intent, 658)
                            } else
                                startExternalActivityForResult(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    ),
                                    656
                                )
                        }
                    }

                    override fun chooseFile() {
                        runWithPermission(
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE
                        ) {
                            startExternalActivityForResult(
                                Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*"),
                                657
                            )
                        }
                    }
                }

            }.show(childFragmentManager, null)

        }
    }

    private fun uploadDocumentByUri(uri: Uri) {
        val filename = getFileName(uri, requireContext())
        val mimeType = getContentType(uri, requireContext())
        val fileSize = getFileSize(uri, requireContext())

        cartDetailsPresenter.uploadDocumentFile(
            cart,
            uri,
            filename,
            mimeType,
            fileSize ?: 0
        )

        trackEvent(
            Category.PROJECT_USER_FILE,
            Action.ADD,
            getFileName(uri, requireContext())
        )
        Analytics55.logEvent(
            A55Event.ProjectFileUpload(getFileName(uri, requireContext()) ?: "")
        )
    }

    private fun deleteCartFile(doc: CartDocumentFile) {
        confirm(
            "${getString(R.string.msg_delete_file)} ${doc.fileName}",
            getString(R.string.button_yes),
            getString(R.string.button_no),
            {
                // The file is removed only after the user confirms.
                cartDetailsPresenter.removeCartFile(cart, doc)
            }
        )
    }

    class CartFilesCountException: Exception("Maximum amount if files reached")
}

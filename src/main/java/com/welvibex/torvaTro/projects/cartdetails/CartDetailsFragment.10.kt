package com.welvibex.torvaTro.projects.cartdetails

import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.download.FileAction
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.projects.getGlideHeaders
import com.welvibex.torvaTro.projects.getHeaderMapForSpim
import com.welvibex.torvaTro.utils.generateImageName
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.getImageBody
import com.welvibex.torvaTro.utils.getMime
import com.welvibex.torvaTro.utils.getMimeType
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import javax.inject.Inject

// Excerpt: the last part of CartDetailsFragment. It holds the document file actions
// (open, share, delete), the SPIM image upload and the cart title refresh.
// Members used here and declared in other parts:
//   fun getCartAdapter(): CartDetailsAdapter
//   fun showProgress(show: Boolean)
//   fun flushCart()
//   private fun getCatalogActivity(): CatalogActivity
class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {
    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter

    private var userFiles: List<CartUserFile> = listOf()

    private lateinit var cart: Cart
    private lateinit var dealers: List<DealersInfo>
    private lateinit var easyLabels: List<EasyLabel>
    private lateinit var quotes: List<ProjectQuote>
    private var arrayImages = ArrayList<AddCartActivity.ImageModel>()
    private var arrayFileNames = ArrayList<String>()
    private var customerList = ArrayList<SPIMClientDetails>()

    private var projectType: String = ""


    private lateinit var downloadHelper : DownloadFileManager<DownloadableFile>
    private var fileStatusUpdateHandler : ((Any?) -> Boolean)? = null
    private lateinit var fileBrick: File

    private fun handleDocumentFileClick(doc : CartDocumentFile) {
        // A newly uploaded file that is already on the device is opened straight away, after the
        // storage permission check, without any download.
        if (downloadHelper.exists(doc as DownloadableFile) && doc.isNewUpload) {
            checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") {
                downloadHelper.openFile(doc as DownloadableFile, true)
            }
            return
        }

        if (downloadHelper.exists(doc)) {
            // In the brick flow, opening an existing file also goes through the permission check
            // first. Other flows open it directly.
            if (user.isBrickFlow) {
                checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") {
                    downloadHelper.openFile(doc as DownloadableFile, true)
                }
            } else {
                downloadHelper.openFile(doc)
            }
        } else {
            // The handler is registered before the download starts, so it is in place when the
            // status update for this document arrives. A later click replaces any handler still
            // waiting.
            checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") { readWriteAccess ->
                if (readWriteAccess) {
                    // Opens the file once its download has finished, then unregisters itself
                    fileStatusUpdateHandler = fun(obj : Any?) : Boolean
                    {
                       // The handler matches by equality with this document. The inner return ends
                       // only this anonymous function, and true tells handleFileStatusUpdateAction
                       // to unregister it.
                       return if(obj == doc) {
                           (downloadHelper as FileAction).openFile(doc as DownloadableFile)
                           return true
                       } else {
                           false
                       }
                    }
                    getCatalogActivity().authManager.getToken(getCatalogActivity()) {
                        it.onSuccess { token ->
                            if (token != null) {
                                val glideHeaders = token.accessToken.getGlideHeaders(requireContext())
                                cartDetailsPresenter.downloadDocumentFile(cart, doc, downloadHelper, glideHeaders, accessToken = token.accessToken)
                            } else {
                                Log.e("CartDetailsFragment", "handleDocumentFileClick: token is null")
                            }
                        }
                    }
                } else {
                    toast(R.string.documents_error_need_permission)
                }
            }
        }

    }

    private fun shareDocumentFile(document: CartDocumentFile) {
        downloadHelper.shareFile(document as DownloadableFile)
    }

    private fun deleteDocumentFile(doc : CartDocumentFile) {
        if(user.isBrickFlow) {
            // The title shows the part of the name after the first underscore. A name with no
            // underscore is shown whole.
            val title = "${getString(R.string.msg_delete_file)} ${doc.fileName.substringAfter("_")}"
            confirm(
                title,
                getString(R.string.button_yes),
                getString(R.string.button_no), {
                showProgress(true)
                getCatalogActivity().authManager.getToken(getCatalogActivity()) {
                    it.onSuccess { token ->
                        if (token != null) {
                            val headerMapForSPIM = token.accessToken.getHeaderMapForSpim(requireContext())
                            cartDetailsPresenter.deleteImageSPIM(headerMapForSPIM, doc.id) {
                                // The file is removed from the local list only after the server
                                // delete reports back, so the list and the count keep the file
                                // until then.
                                userFiles = userFiles.filter {
                                    it.id != doc.id
                                }
                                refreshImagesAndCartTitle()
                            }
                        } else {
                            Log.e("CartDetailsFragment", "deleteDocumentFile: token is null")
                        }
                    }
                }
            }
            )
        }
        else
        {
            // Outside the brick flow, only the local copy is deleted, and the cart is then
            // flushed.
            downloadHelper.deleteFile(doc as DownloadableFile)
            flushCart()
        }
    }

    /**
     * Every file status update passes through here. The handler is dropped only when it reports a
     * match, so updates for other files leave it registered.
     */
    private fun handleFileStatusUpdateAction(item: Any?)
    {
        // A null update is ignored and never reaches the handler.
        if(item == null)
        {
            return
        }

        if(fileStatusUpdateHandler?.invoke(item) == true)
        {
            fileStatusUpdateHandler = null
        }
    }

    private fun uploadImageSPIM(arrayUri: ArrayList<Uri>, fromCamera: Boolean? = false) {

        this.showProgress(true);
        // arrayImages holds only this batch, because the upload callback matches returned ids to
        // it by position. arrayFileNames is kept across calls.
        arrayImages.clear()
        for (uri in arrayUri) {
            val realPath = uri.getFileName(requireContext());
            val fileSize : Long = uri.getFileSize(requireContext())?.toLong() ?: 0L

            // Only an explicit true selects the camera file. Both null and false read the file
            // from the uri.
            val pathFile = if(fromCamera == true) fileBrick else getImageBody(uri)
            // The mime type comes from the file first, then from the uri, then from the content
            // resolver. It can still end up empty.
            val fileType = pathFile.getMime().orEmpty()
                .ifEmpty {
                    uri.getMimeType().orEmpty().ifEmpty {
                        uri.getContentType(requireContext()).orEmpty()
                    }
                }

            // A display name with no extension gives "" here, so the generated name ends in ".".
            val extension = FilenameUtils.getExtension(realPath)

            val requestFile = pathFile.asRequestBody();
            // The multipart part carries the local file name. The generated name is sent
            // separately as "fileName" in the query map.
            val multipartDataFile = MultipartBody.Part.createFormData("fileData", pathFile.getName(), requestFile);

            // Earlier names are passed without their extensions to generateImageName.
            val listFileNames = arrayFileNames.map { item-> FilenameUtils.removeExtension(item)  }

            val fileName = ("${listFileNames.generateImageName()}.$extension")

            val dataMap = HashMap<String, String>();
            dataMap["description"] = "desc${Random().nextInt()}"
            dataMap["fileName"]    = fileName;
            dataMap["mimeType"]    = fileType;
            dataMap["tags"]        = "tags${Random().nextInt()}"
            arrayImages.add(AddCartActivity.ImageModel(queryMap = dataMap, fileData = multipartDataFile, isNew = true, fileSize = fileSize, nameFile = fileName))
            arrayFileNames.add(fileName)
        }

        getCatalogActivity().authManager.getToken(getCatalogActivity()){
           it.onSuccess {token ->
               if(token!=null){
                   val headerMap = token.accessToken.getHeaderMapForSpim(requireContext())
                   cartDetailsPresenter.uploadImageSPIM(
                           headerMap,
                           cart._id,
                       arrayImages) { listFileIds ->
                        listFileIds.forEachIndexed { index, fileId ->
                            val itemImage = arrayImages[index]
                            val fileName = itemImage.queryMap?.get("fileName").toString()
                            val mimeType = itemImage.queryMap?.get("mimeType").toString()
                            userFiles = userFiles.plus<CartUserFile>(
                                    CartUserFile(fileId,
                                            fileName,
                                            itemImage.fileSize?.toLong() ?: 0L,
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(System.currentTimeMillis()),
                                            mimeType))
                        }
                        refreshImagesAndCartTitle()
                    }
               }else {
                   Log.e("CartDetailsFragment", "uploadImageSPIM: token is null")
               }
           }
        }
    }

    private fun refreshImagesAndCartTitle() {
        getCartAdapter().setContentData(
            cart, userFiles, quotes,
            user.disclaimer, dealers.isNotEmpty(), easyLabels)
        // Products, bundles and user files are counted together. For example, 3 products, 1 bundle
        // and 2 files give a title of "Name (6)".
        val cartProductSize = (cart.cartProducts.size + cart.cartBundles.size + userFiles.size)
        binding.carDetailToolbar.title = "${cart.name} ($cartProductSize)"
    }

    override fun getViewId(): Int = R.layout.fragment_cart_details

    override fun keyBucket(): String? = null


    class CartFilesCountException : Exception("Maximum amount if files reached")
    companion object {
        /**
         * customerList may be null and is stored as given. The argument keys must match the ones
         * the fragment reads back.
         */
        fun newInstance(item: Cart, customerList: ArrayList<SPIMClientDetails>?, projectType: String? = ""): CartDetailsFragment {
            val cartDetailsFragment = CartDetailsFragment()
            val args = Bundle()
            args.putParcelable("item", item)
            args.putParcelableArrayList("customer_list", customerList)
            args.putString("key_project_type", projectType)
            cartDetailsFragment.arguments = args
            return cartDetailsFragment
        }
    }
}

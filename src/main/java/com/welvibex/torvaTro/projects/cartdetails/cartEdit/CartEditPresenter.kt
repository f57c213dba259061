/*
 * Acts as presenter for the cart edit screen. Each operation launches a coroutine on the main
 * dispatcher in a scope created by attachView, calls the data store, repositories, uploader or
 * download manager, and reports progress and results to a nullable view. attachView must run
 * before any other method, because the scope and job are lateinit. Uploading or deleting a
 * document ends by calling loadCartData, which fetches the cart's file list again and pushes it to
 * the view.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit

import android.net.Uri
import android.util.Log
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.telbelia.MainRepository
import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.projects.baseUrlForSPIM
import com.welvibex.torvaTro.upload.Uploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class CartEditPresenter(
    private val dataStore: CartsDataStore,
    private val mainRepository: MainRepository,
    private val uploader: Uploader,
) : CartEditMVPPresenter {

    /**
     * Every call on the view uses a safe call, so results that arrive after detachView has cleared
     * it are dropped without error.
     */
    var cartEditMVPView: CartEditMVPView? = null
    /**
     * Set only in attachView; using it before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: CartEditMVPView) {
        cartEditMVPView = mvpView
        // A fresh SupervisorJob on each attach lets a view reattach after detachView cancelled the
        // old job, and one failing child coroutine does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancelling the job stops coroutines still running in presenterScope before the view
        // reference is released.
        job.cancel()
        cartEditMVPView = null
    }

    override fun loadCartNames(currentName: String) {
        presenterScope.launch {
            try {
                val carts = dataStore.findActualCarts(currentName)
                cartEditMVPView?.setCartNames(carts)
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    override fun removeCart(cart: Cart) {
        presenterScope.launch {
            try {
                dataStore.delete(cart)
                cartEditMVPView?.onCartDeleted()
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    /**
     * Only hides progress; the error itself is not passed to the view.
     */
    private fun onError(error: Throwable) {
        cartEditMVPView?.hideProgress()
    }

    override fun saveChanges(item: Cart) {
        presenterScope.launch {
            // Progress is shown before the try block, so both the success path and onError hide it
            // again.
            cartEditMVPView?.showProgress()
            try {
                dataStore.update(item)
                cartEditMVPView?.hideProgress()
                cartEditMVPView?.hideScreen()
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    override fun deleteUploadedFile(cart: Cart, doc: CartDocumentFile) {
        presenterScope.launch {
            cartEditMVPView?.showProgress()
            // If deleteFile fails, the file list is not reloaded. loadCartData launches its own
            // coroutine, so its failures are not caught by this runCatching.
            runCatching {
                mainRepository.projectRepository.deleteFile(doc.id)
                loadCartData(cart)
            }.onFailure { error ->
                onError(error)
            }
        }
    }

    override fun uploadDocumentFile(
        cart: Cart,
        uri: Uri,
        fileName: String?,
        contentType: String?,
        fileSize: Long
    ) {
        presenterScope.launch {
            cartEditMVPView?.showProgress()
            runCatching {
                // A null content type or file name throws IllegalArgumentException, which reaches
                // onFailure and is shown through showUploadFileError.
                requireNotNull(contentType) { "Cannot determine content type or file name" }
                requireNotNull(fileName) { "Cannot determine content type or file name" }
                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A 6,000,000-byte file is
                // rejected before any network call, while exactly 5,242,880 bytes passes.
                if (fileSize > 5 * 1024 * 1024) {
                    throw Uploader.UploadFileSizeException()
                }
                val uploadingFile =
                    mainRepository.projectRepository.getCartFileUploadUrl(fileName, cart._id, fileSize)
                // The !! throws NullPointerException when no upload URL is returned, and that
                // exception is handled by the same onFailure block.
                uploader.uploadFile(uploadingFile!!, contentType, RequestName.CART_PROJECT_USER_FILES, uri)
                loadCartData(cart)
            }.onFailure { error ->
                (cartEditMVPView)?.let {
                    it.hideProgress()
                    it.showUploadFileError(error)
                }
            }
        }
    }

    fun loadCartData(cart: Cart) {
        presenterScope.launch {
            cartEditMVPView?.showProgress()
            try {
                // A failed fetch becomes an empty list, so the view still receives a refresh with
                // no files. The catch block therefore only guards the refresh call itself.
                flowOf(runCatching {
                    mainRepository.projectRepository.getProjectFiles(cart._id)
                }.getOrDefault(emptyList()))
                    .collect {
                        cartEditMVPView?.refreshUploadCartImages(cart, it)
                    }
            } catch (error: Throwable) {
                onFailedToLoadCart(error)
            }
        }
    }

    /**
     * Only logs the error; the view is not told.
     */
    private fun onFailedToLoadCart(throwable: Throwable) {
        Log.e("AddCartPresenter", throwable.toString())
    }

    fun getBuildingSizesThai() {
        presenterScope.launch {
            try {
                cartEditMVPView?.showProgress()
                val response = mainRepository.projectRepository.getThaiBuildingSizes()
                cartEditMVPView?.loadBuildingSizesThai(response)
            } catch (e: Throwable) {
                // On any failure the view receives null in place of the Thai size list.
                cartEditMVPView?.loadBuildingSizesThai(null)
            }
        }
    }

    fun getBuildingSizesVN() {
        presenterScope.launch {
            try {
                cartEditMVPView?.showProgress()
                val response = mainRepository.projectRepository.getVNBuildingSizes()
                // On failure the view gets null and this hideProgress line is skipped.
                cartEditMVPView?.loadBuildingSizesVN(response)
                cartEditMVPView?.hideProgress()
            } catch (e: Throwable) {
                cartEditMVPView?.loadBuildingSizesVN(null)
            }
        }
    }

    fun updateProjectSPIM(
        headerMap: HashMap<String, String>,
        arrayImages: java.util.ArrayList<AddCartActivity.ImageModel>,
        projectId: String,
        createProjectRequest: CreateProjectRequest,
        callback: (Cart) -> Unit
    ) {
        presenterScope.launch {
            try {
                // The project update runs first. If it throws, no image is uploaded or deleted.
                val response =
                    mainRepository.projectRepository.updateProjectSPIM(projectId, createProjectRequest)
//                UPLOAD IMAGES
                coroutineScope {
                    // coroutineScope waits for every async child, and awaitAll rethrows the first
                    // failure into the outer catch. When both flags are false or both are true,
                    // the item is skipped. When only isUploaded is true, the image is uploaded,
                    // and a null queryMap or multipartBody throws. When only isDeleted is true,
                    // the image is deleted by its id. The results of these calls are discarded.
                    arrayImages.map { item ->
                        async {
                            if (item.isUploaded == false && item.isDeleted == false) {

                            } else if (item.isUploaded == true && item.isDeleted == true) {

                            } else if (item.isUploaded == true) {
                                mainRepository.imageRepository.uploadImageSPIM(
                                    projectId,
                                    headerMap,
                                    item.queryMap!!,
                                    item.multipartBody!!
                                ).configurationFile.id
                            } else if (item.isDeleted == true) {
                                mainRepository.imageRepository.deleteImageSPIM(
                                    headerMap,
                                    item.id
                                ).isSuccessful
                            } else {
                                //Do nothing
                            }
                        }
                    }.awaitAll()
                }
                cartEditMVPView?.hideProgress()
                // When the response or its project is null, toString() yields the text "null", so
                // the callback receives Cart("null").
                callback.invoke(Cart(response?.project?.id.toString()))
            } catch (error: Throwable) {
                onError(error)
                cartEditMVPView?.hideProgress()
            }
        }
    }

    fun downloadDocumentFile(
        cart: Cart,
        cartFile: CartDocumentFile,
        downloadHelper: DownloadFileManager<DownloadableFile>,
        headers: Headers,
        accessToken: String
    ) {
        presenterScope.launch {
            runCatching {
                // Builds a URL of the form baseUrlForSPIM + "files/" + the file id + "/content",
                // and stores it in cartFile.uriString for the download manager to read. Any
                // exception is swallowed by runCatching without notifying the view.
                val glideUrl =
                    GlideUrl("${baseUrlForSPIM}files/${cartFile.id}/content", headers)
                cartFile.uriString = glideUrl.toStringUrl()
                downloadHelper.downloadFile(
                    file = cartFile,
                    accessToken = accessToken,
                    bearerToken = null,
                    isBrickFlow = true
                )
            }
        }
    }
}

/*
 * Runs the add/edit cart dialog's work in coroutines on the main dispatcher and reports every
 * result back to the attached view. attachView must come first, because it creates the job and
 * scope that each launching method uses. detachView cancels that job and clears the view, so
 * pending work stops and late callbacks are skipped. loadCartNames fills the name cache that
 * getNewCartDefaultName numbers against. File uploads and deletions end by calling loadCartData,
 * which refetches the cart's files and pushes them to the view.
 */
package com.welvibex.torvaTro.projects.cartlist.add

import android.net.Uri
import android.util.Log
import com.telbelia.MainRepository
import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.projects.getNewCartDefaultName
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOf

class AddCartPresenter(
    internal val dataStore: CartsDataStore,
    internal val mainRepository: MainRepository,
    private val uploader: Uploader,
) : AddMVPPresenter {
    /**
     * Nullable, so every callback made after detachView becomes a no-op through the safe calls.
     */
    internal var dialogMVPView: AddMVPView? = null

    /**
     * A SupervisorJob, so one failed child coroutine does not cancel its siblings.
     */
    private lateinit var job: Job
    /**
     * Both lateinit fields are set only in attachView, so launching before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope

    /**
     * Stays null until loadCartNames succeeds; until then getNewCartDefaultName returns the plain
     * template without checking for duplicates.
     */
    private var cartList: ArrayList<String>? = null

    val createButtonUpdateState = LoadableLiveData<CreateButtonUpdate?>(null)

    override fun attachView(mvpView: AddMVPView) {
        dialogMVPView = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancelling the parent job cancels every coroutine launched in presenterScope.
        job.cancel()
        dialogMVPView = null
    }

    override fun loadCarts() {
        presenterScope.launch {
            try {
                val carts = dataStore.findCarts()
                dialogMVPView?.initDefaultCartName(getNewCartDefaultName(carts))
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
            }
        }
    }

    override fun loadCartNames() {
        presenterScope.launch {
            try {
                val carts = dataStore.findActualCarts()
                // The names are cached before the view is told, so later default-name requests see
                // this list.
                cartList = ArrayList(carts)
                dialogMVPView?.setCartNames(carts)
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
            }
        }
    }

    override fun createCart(cart: Cart) {
        presenterScope.launch {
            // Each create overwrites any existing id with a fresh random UUID before saving.
            cart._id = generateId()
            try {
                val newCart = dataStore.save(cart)
                dialogMVPView?.dismissActivity(newCart._id)
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
            }
        }
    }

    override fun updateCart(cart: Cart) {
        presenterScope.launch {
            try {
                val newCart = dataStore.update(cart)
                dialogMVPView?.dismissActivity(newCart._id)
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
            }
        }
    }

    override fun companyClick(accountId: String?) {
        dialogMVPView?.getAccounts(accountId)
    }

    override fun getNewCartDefaultName(): String {
        // The base name is the localized template plus the current date formatted for the current
        // locale.
        val currentDate: String = SimpleDateFormat("dd/MM/yyyy", LocaleUtils.getCurrentLocale()).format(Calendar.getInstance().time)
        val initialProjectName: String = "${getSydalioString(R.string.new_project_name_template)} $currentDate"

        // With no cached list, nothing is checked for duplicates.
        val projectListNames = cartList ?: return initialProjectName
        if (projectListNames.none { it == initialProjectName }) {
            return initialProjectName
        } else {
            // Finds the highest numeric suffix among names shaped like "base (n)" and returns one
            // more. With "base", "base (2)" and "base (x)", the x counts as 0, the maximum is 2,
            // and the result is "base (3)". If only "base" exists, the result is "base (1)".
            var number = 0
            val customProjectName = "$initialProjectName ("
            projectListNames.forEach {
                if (it.startsWith(customProjectName) && it.endsWith(")")) {
                    // This strips the prefix and every closing parenthesis, and a non-numeric
                    // remainder counts as 0.
                    val subStr = it.replace(customProjectName, "").replace(")", "")
                    val num = subStr.toIntOrNull() ?: 0
                    if (num > number) {
                        number = num
                    }
                }
            }
            return "$customProjectName${++number})"
        }
    }

    internal fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    override fun uploadDocumentFile(cart: Cart, uri: Uri, fileName: String?, contentType: String?, fileSize: Long) {
        presenterScope.launch {
            dialogMVPView?.showProgress()
            try {
                // This check runs before any network call, and the catch below reports it through
                // showUploadFileError.
                if (contentType == null || fileName == null) throw IllegalArgumentException("Cannot determine content type or file name")
                // 5 MB upload limit
                if (fileSize > 5242880L) {
                    // The size is checked locally, before an upload URL is requested.
                    throw Uploader.UploadFileSizeException()
                }
                // The upload URL depends on file name, cart id and size. A null result makes the
                // !! on the next line throw, and that error is shown as an upload error.
                val data = mainRepository.projectRepository.getCartFileUploadUrl(fileName, cart._id, fileSize)
                uploader.uploadFile(data!!, contentType, RequestName.CART_PROJECT_USER_FILES, uri)
                // loadCartData launches its own coroutine, so the hideProgress on the next line
                // can run before the refresh finishes. The refresh shows and hides progress by
                // itself.
                loadCartData(cart)
                dialogMVPView?.hideProgress()
            } catch (e: Throwable) {
                dialogMVPView?.hideProgress()
                dialogMVPView?.showUploadFileError(e)
            }
        }
    }

    private fun loadCartData(cart: Cart) {
        presenterScope.launch {
            dialogMVPView?.showProgress()
            // A failed fetch is swallowed, so the view is refreshed with an empty attachment list
            // instead of an error.
            val attachmentList = try {
                mainRepository.projectRepository.getProjectFiles(cart._id)
            } catch (t: Throwable) {
                emptyList<CartUserFile>()
            }
            try {
                // A one-element flow runs the collect block exactly once. The catch only logs
                // errors thrown by the view callbacks.
                flowOf(attachmentList)
                    .collect {
                        dialogMVPView?.hideProgress()
                        dialogMVPView?.refreshUploadCartImages(cart, it)
                    }
            } catch (e: Throwable) {
                dialogMVPView?.hideProgress()
                onFailedToLoadCart(e)
            }
        }
    }

    private fun onFailedToLoadCart(throwable: Throwable) {
        Log.e("AddCartPresenter", throwable.toString())
    }

    override fun deleteUploadedFile(cart: Cart, doc: CartDocumentFile) {
        presenterScope.launch {
            dialogMVPView?.showProgress()
            try {
                mainRepository.projectRepository.deleteFile(fileId = doc.id)
                // On success, progress is hidden inside loadCartData's collect block.
                loadCartData(cart)
            } catch (e: Throwable) {
                dialogMVPView?.hideProgress()
                dialogMVPView?.onError(e)
            }
        }
    }

    fun updateCreateButtonState(isProjectNameAdded: Boolean, isBuildingSizeAvailable: Boolean, isSiteImagesAvailable: Boolean, isCustomerInfoAvailable: Boolean) {
        // Calls made before attachView are ignored, because the load needs presenterScope.
        if (!this::presenterScope.isInitialized) return
        createButtonUpdateState.load(presenterScope) {
            CreateButtonUpdate(
                isProjectNameAdded,
                isBuildingSizeAvailable,
                isSiteImagesAvailable,
                isCustomerInfoAvailable
            )
        }
    }

    override fun removeCart(cart: Cart) {
        presenterScope.launch {
            try {
                // A successful delete sends no view callback.
                dataStore.delete(cart)
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
            }
        }
    }

    /**
     * The view gets the response, or null on any failure, and progress is hidden after either
     * outcome.
     */
    fun getBuildingSizesThai() {
        presenterScope.launch {
            try {
                dialogMVPView?.showProgress()
                val response = mainRepository.projectRepository.getThaiBuildingSizes()
                dialogMVPView?.loadBuildingSizesThai(response)
            } catch (throwable: Throwable) {
                dialogMVPView?.loadBuildingSizesThai(null)
            }
            dialogMVPView?.hideProgress()
        }
    }

    /**
     * Works the same way as the Thai variant, using the VN sizes endpoint and view callback.
     */
    fun getBuildingSizesVN() {
        presenterScope.launch {
            try {
                dialogMVPView?.showProgress()
                val response = mainRepository.projectRepository.getVNBuildingSizes()
                dialogMVPView?.loadBuildingSizesVN(response)
            } catch (throwable: Throwable) {
                dialogMVPView?.loadBuildingSizesVN(null)
            }
            dialogMVPView?.hideProgress()
        }
    }

    fun updateProjectSPIM(
        headerMap: HashMap<String, String>,
        arrayImages: ArrayList<AddCartActivity.ImageModel>,
        projectId: String,
        createProjectRequest: CreateProjectRequest,
        callback: () -> Unit
    ) {
        presenterScope.launch {
            try {
                // The project update runs first, so images are uploaded only after it succeeds.
                mainRepository.projectRepository.updateProjectSPIM(projectId, createProjectRequest)
                // coroutineScope waits for every parallel upload. If one fails, its siblings are
                // cancelled and the error reaches the catch, so callback is not invoked.
                coroutineScope {
                    arrayImages.map {
                        async {
                            // Null queryMap or multipartBody throws inside async and counts as a
                            // failed upload.
                            mainRepository.imageRepository.uploadImageSPIM(
                                projectId,
                                headerMap,
                                it.queryMap!!,
                                it.multipartBody!!
                            ).configurationFile.id
                        }
                    }.awaitAll()
                }
                dialogMVPView?.hideProgress()
                callback.invoke()
            } catch (throwable: Throwable) {
                dialogMVPView?.onError(throwable)
                dialogMVPView?.hideProgress()
            }
        }
    }

    /**
     * All four flags are nullable and default to false.
     */
    class CreateButtonUpdate(
        val isProjectNameAdded: Boolean? = false,
        val isBuildingSizeAvailable: Boolean? = false,
        val isSiteImagesAvailable: Boolean? = false,
        val isCustomerInfoAvailable: Boolean? = false
    )
}

/*
 * Presenter for the add-items-to-cart screen: it loads carts or project bricks, saves quotes and
 * easy labels against selected carts, creates carts or projects and submits or loads QR codes.
 * Each request runs in a coroutine on the main-dispatcher scope and reports progress, results and
 * errors through the nullable view. attachView must run before any other call, because the scope
 * and job are lateinit. Quote and label saves write one copy per selected cart with a fresh id,
 * then update each cart. A label with an image uploads the file first and falls back to saving
 * without a picture if the upload fails.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.base.model.CustomFieldsMapRequest
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import com.welvibex.torvaTro.base.model.ProjectBrick
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QRCodeList
import com.welvibex.torvaTro.base.model.QRInvoiceSubmit
import com.welvibex.torvaTro.base.model.QRSubmitApiResponseFormat
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.upload.Uploader

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AddEZItemsPresenter(  internal val cartStore: CartsDataStore,
                            private val quoteStore: QuotesDataStore,
                            private val easyLabelDataStore: EasyLabelDataStore,private val mainRepository: MainRepository,private val uploader: Uploader) : AddEZItemsMVPPresenter {


    /**
     * Null before attachView and after detachView; every view call uses a safe call, so nothing is
     * shown when no view is attached.
     */
    internal var view: AddEZItemsMVPView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: AddEZItemsMVPView) {

        view = mvpView
        // A SupervisorJob keeps one failed launch from cancelling the others, and a new job on
        // each attach makes the scope usable again after a detach cancelled the old one.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancels running coroutines at their next suspension point; calling this before
        // attachView throws because job is still uninitialized.
        job.cancel()
        view = null
    }

    override fun loadCartList() {
        presenterScope.launch {
            try {
                val items = cartStore.findCarts()
               // This path hides progress but never shows it first.
               view?.showProgress(false)
               view?.onCartsReceived(items)
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    override fun updateCarts(list: List<Cart>) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                cartStore.update(list)
                view?.showProgress(false)
                view?.hideScreen()
            } catch (e: Throwable) {
                // On failure the same list goes to the view so it can keep or retry the carts.
                onError(e, list)
            }
        }
    }

    override fun saveQuote(quote: ProjectQuote, list: List<Cart>, callback:(()-> Unit)?) {
        presenterScope.launch {
            view?.showProgress(true)
            try {

                // Each cart gets its own quote copy with a new id and the cart's id as projectId;
                // a null quote.version throws here and the failure goes to onError with the list.
                list.forEach { cart ->
                    val quoteInstad=ProjectQuote(_id = generateID(), name =quote.name , projectId = cart._id, contents = quote.contents, lastModifiedDate =  System.currentTimeMillis(), version = quote.version!!)

                    quoteStore.save(quoteInstad)

                }
                // Carts are updated only after every quote is saved, so a failure partway leaves
                // earlier quotes saved and no cart updated.
                list.forEach { cart ->
                    cartStore.update(cart)
                }
                view?.showProgress(false)
                view?.hideScreen()
                callback?.invoke()
            } catch (e: Throwable) {
                onError(e, list)
            }
        }
    }



    override fun saveEasyLabel(easyLabel: EasyLabel, list: List<Cart>, easyLabelInfoImageFile: EasyLabelInfoImageFile?, hasInternetConnection: Boolean, callback:(()-> Unit)?) {

        presenterScope.launch {
            view?.showProgress(true)

            try {

                // Upload happens only when the file has a content type and the device is online.
                // Online without a content type saves, then hides the screen; offline saves, then
                // shows the upload error dialog.
                if (easyLabelInfoImageFile?.contentType != null && hasInternetConnection  ) {
                    uploadEasyLabelImage(easyLabelInfoImageFile, easyLabel, list)

                } else {
                    saveEasyLabel(easyLabel, list)

                    view?.showProgress(false)
                    if (hasInternetConnection) {
                        view?.hideScreen()
                    }else{
                        view?.showUploadErrorDialog()
                    }
                }
                // The callback runs on both success and failure.
                callback?.invoke()
            } catch (e: Throwable) {
                // On failure the error is reported with the carts
                onError(e, list)
                callback?.invoke()
            }
        }
    }




    override fun loadProjectBrickList() {
        presenterScope.launch{
            view?.showProgress(true)
            try {
            val items= mainRepository.projectRepository.getBrickProjectList()
                // A null list from the repository is treated as empty, so the view receives an
                // empty cart list.
                view?.onCartsReceived(convertProjectToCart(items ?: arrayListOf()))
                view?.showProgress(false)
            } catch (e: Throwable) {
                view?.showProgress(false)
                // Failures here go straight to the view with an empty list instead of through
                // onError.
                view?.onError(e, emptyList())
            }
        }
    }

    private fun convertProjectToCart(projectList: ArrayList<ProjectBrick>):ArrayList<Cart>
    {
        val cartList=ArrayList<Cart>()
        projectList.forEach {

            cartList.add(it.toCart())
        }
        return  cartList
    }

    /**
     * A null cartProducts becomes an empty list; the other fields are copied across.
     */
    private fun ProjectBrick.toCart() :Cart{

        return Cart(
            _id = id,
            name = title,
            files = files,
            lastModifiedDate=dateUpdated,
            cartProducts=cartProducts?: arrayListOf(),
            clientDetails=clientDetails,
            customFieldsMap=customFieldsMap
        )

    }

    private suspend fun uploadEasyLabelImage(easyLabelInfoImageFile: EasyLabelInfoImageFile, easyLabel: EasyLabel, carts: List<Cart>) {
        try {
           // An empty carts list makes first() throw; the catch then saves nothing, the error is
           // not an ApiException, and the screen is hidden.
           val url = mainRepository.projectRepository.getLabelFileUploadUrl(easyLabelInfoImageFile.fileName, easyLabel._id, carts.first()._id, easyLabelInfoImageFile.fileSize)

            // A null url or content type throws and takes the fallback path below.
            val uuidFile = uploader.uploadFile(url!!, easyLabelInfoImageFile.contentType!!, null, easyLabelInfoImageFile.uri)
            // The id returned by the upload becomes panelPictureFileId on every label copy.
            saveEasyLabel(easyLabel, carts, uuidFile)
            view?.showProgress(false)
            view?.hideScreen()
        }catch (e: Throwable){
            // Labels are still saved without a picture; if this save throws, the error reaches the
            // caller's catch and onError.
            saveEasyLabel(easyLabel, carts)
            view?.showProgress(false)
            if(e is AmplifyCoreException.ApiException){
                // A code whose hashCode is 404 hides the screen as on success; any other
                // ApiException code shows the upload error dialog.
                when(e.code.hashCode()){
                    404->{
                         view?.hideScreen()
                    }
                    else->{
                        view?.showUploadErrorDialog()

                    }
                }
            }else{
                view?.hideScreen()
            }
        }
    }


    /**
     * Each cart gets a label copy with a new id and the cart's id as projectId; a null fileUUID
     * leaves the label without a picture.
     */
    private suspend fun saveEasyLabel(easyLabel: EasyLabel, carts: List<Cart>, fileUUID: String? = null) {

        carts.forEach {
             val easyLabelRequest=EasyLabel(
                name=easyLabel.name,
                projectId =it._id,
                 _id=generateID(),
                 countryCode=easyLabel.countryCode,
                 body=easyLabel.body,
                 panelPictureFileId = fileUUID)

            easyLabelDataStore.save(easyLabelRequest)
        }
        carts.forEach { cart ->
            cartStore.update(cart)
        }

    }

    /**
     * items defaults to null; only the cart-saving paths pass their list.
     */
    private fun onError(throwable: Throwable, items: List<Cart>? = null) {
        view?.showProgress(false)
        view?.onError(throwable, items)
    }

    /**
     * A random UUID string, so each call yields a distinct id for client-created records.
     */
    internal fun generateID(): String = UUID.randomUUID().toString()



    fun createCart(cartName: String, callback: (Cart) -> Unit) {
        presenterScope.launch {
            val cart = Cart(name = cartName,account = CartAccount())
            // The id is set before saving; the callback receives the object returned by save, not
            // this local one, and is skipped on failure.
            cart._id = generateID()
            try {
               val cartObject= cartStore.save(cart)

                callback(cartObject)


            } catch (exception: Throwable) {
                view?.onError(exception, null)
            }
        }
    }

    fun createProjectSPIM(cartName: String, callback: (Cart) ->Unit){
        presenterScope.launch {
            view?.showProgress(true)

            try {
               // The new project is created with status "New".
               val response = mainRepository.projectRepository.createProjectSPIM(
                    CreateProjectRequest(title = cartName,
                        customFieldsMap = CustomFieldsMapRequest(
                            status = "New")
                    )
                )
                // The callback runs only when the response carries a project.
                response?.project?.let {

                    // The project id is turned into a string to serve as the cart id.
                    val cart=Cart(_id ="${it.id}", name =cartName )
                    callback(cart)
                }
                view?.showProgress(false)
            } catch (exception: Throwable) {
                view?.onError(exception, null)
                // The toast is shown with an empty message.
                view?.showErrorToast("")
                view?.showProgress(false)
            }
        }
    }


    fun submitQRList( qrInvoiceSubmit: QRInvoiceSubmit, callback: (QRSubmitApiResponseFormat) ->Unit){
        presenterScope.launch {
           view?.showProgress(true)

            try {
              val apiResponse= mainRepository.projectRepository.submitQRCode( qrInvoiceSubmit )
                view?.showProgress(false)
                // Progress is hidden before the callback; on failure only a toast appears and the
                // callback is skipped.
                callback(apiResponse)

            }catch (exception :Throwable){
                view?.showProgress(false)
                view?.showErrorToast("")
            }
        }
    }

    fun loadQRCodeList(feId: String,  callback: (QRCodeList) ->Unit){
        presenterScope.launch {
            view?.showProgress(true)

            try {
                val qrCodeData = mainRepository.projectRepository.getQRCodeList(feId)
                view?.showProgress(false)
                callback(qrCodeData)
            }catch (e: Throwable){
                view?.showProgress(false)
                // A null message becomes the text "null" through toString.
                view?.showErrorToast(e.message.toString())
            }
        }
    }

}

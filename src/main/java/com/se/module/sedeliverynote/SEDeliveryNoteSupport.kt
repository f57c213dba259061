/*
 * Gives callers static access to the delivery note service and a shared in-memory store of
 * bitmaps. Every network method passes its arguments and callbacks unchanged to the service of the
 * current module instance. If createInstance has not run, or destroy has cleared the instance, the
 * call does nothing and neither callback fires. These methods do not check the activation state.
 * The image store keeps a list in insertion order and a map by ID, both filled by addItem.
 */
package com.se.module.sedeliverynote

import android.content.Context
import android.graphics.Bitmap

import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.caseCreation.CaseCreation
import com.se.module.sedeliverynote.model.caseCreation.CaseId
import com.se.module.sedeliverynote.model.caseCreation.CustomerCases
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import com.se.module.sedeliverynote.model.deliveriApi.PdfUrlResponse
import com.se.module.sedeliverynote.model.userInfo.UserInfo
import com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo.SecondaryUserInfo

import okhttp3.Response

object SEDeliveryNoteSupport {

    /**
     * The held image items, in insertion order.
     */
    internal val ITEMS: MutableList<ImageholderItem> = ArrayList()

    /**
     * The held image items, by ID.
     */
    private val ITEM_MAP: MutableMap<String, ImageholderItem> = HashMap()
    /**
     * Key names whose values match the constant names; for example, purchaseId holds "purchaseId".
     */
    const val purchaseId = "purchaseId"
    const val emailId = "emailId"
    const val salesOrdNum = "salesOrdNum"
    const val quantity = "quantity"
    const val catalogNumber = "catalogNumber"
    const val deliveryNumber = "deliveryNumber"

    /**
     * Returns the live list itself, so changes the caller makes alter the shared store.
     */
    fun getITEMS(): MutableList<ImageholderItem> {
     return ITEMS
    }

    /**
     * Returns the live map; entries added directly to it do not appear in ITEMS.
     */
    fun getITEM_MAP(): MutableMap<String, ImageholderItem> {
        return ITEM_MAP
    }

    /**
     * Results and errors come only from the service, through the two callbacks; this method itself
     * returns nothing.
     */
    @JvmStatic
    fun getDeliveryDetails(token:String, purchaseId: String?, deliveryNum:String?, businessUnit:String?, onSuccessCallback: (Delivery, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getdeliveryDetails(token, purchaseId, deliveryNum, businessUnit, onSuccessCallback = onSuccessCallback, onFailureCallback = onFailureCallback)
    }

    @JvmStatic
    fun getdeliveryDetailsAPI(token:String, purchaseId: String?, deliveryNum:String?, businessUnit:String?, onSuccessCallback: (DeliveryApi, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getdeliveryDetailsAPI(token, purchaseId, deliveryNum, businessUnit, onSuccessCallback = onSuccessCallback, onFailureCallback = onFailureCallback)
    }

    @JvmStatic
    fun getPurchaseId(token:String, purchaseId: String?, deliveryNum:String?, onSuccessCallbackUI: (UserInfo, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getPurchaseId(token, purchaseId, deliveryNum, onSuccessCallbackUI = onSuccessCallbackUI, onFailureCallback = onFailureCallback)
    }

    @JvmStatic
    fun getPdfUrlAPI(token:String, purchaseId:String?, deliveryNum:String?, businessUnit:String?,  onSuccessCallback: (PdfUrlResponse, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        // Unlike the other wrappers, this one passes the success callback by position as the fifth
        // argument, so it depends on the service method's parameter order.
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getPdfUrlAPI(token, purchaseId, deliveryNum, businessUnit, onSuccessCallback, onFailureCallback = onFailureCallback)
    }

    @JvmStatic
    fun getCustomerCaseCategories(token:String, onSuccessCallbackUI: (CaseCreation, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getCustomerCaseCategories(token, onSuccessCallbackUI = onSuccessCallbackUI, onFailureCallback = onFailureCallback)
    }

    @JvmStatic
    fun getInvalidDdnDetails(token:String, purchaseId: String?, deliveryNum:String?, businessUnit:String?, onSuccessCallbackUI: (SecondaryUserInfo, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.getInvalidDdnDetails(token, purchaseId, deliveryNum, businessUnit, onSuccessCallbackUI = onSuccessCallbackUI, onFailureCallback = onFailureCallback)
    }

    /**
     * Overloaded with the next method; the two differ in parameter count and in what the success
     * callback receives, a CaseId here and CustomerCases there.
     */
    @JvmStatic
    fun postCreateCase(token:String, context: Context, commercialReference:String?, customerRequest:String?, subject: String?, onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.postCreateCase(token, context, commercialReference, customerRequest, subject, onSuccessCallbackUI, onFailureCallback)
    }

    @JvmStatic
    fun postCreateCase(token:String,context: Context, customerCategoryId:String?, salesOrderNumber:String?, commercialReference: String?, customerRequest:String?, subject: String?, onSuccessCallbackUI: (CustomerCases, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.postCreateCase(token, context, customerCategoryId, salesOrderNumber, commercialReference, customerRequest, subject, onSuccessCallbackUI, onFailureCallback)
    }

    @JvmStatic
    fun postMissingUnitCreateCase(token:String,context: Context, customerRequest:String?, subject: String?, onSuccessCallbackUI: (CaseId, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        // Forwards to the service's missingPostCreateCase, which takes no commercial reference.
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.missingPostCreateCase(token, context, customerRequest, subject, onSuccessCallbackUI, onFailureCallback)
    }

    @JvmStatic
    fun postFileUploading(token:String, recordid:String?, description:String?, pathOnClient:String?, firstPublishLocationId:String?,  networkId:String?,  versionData:String?, onSuccessCallback: (Response, Int, ApigeeApiError?) -> Unit, onFailureCallback: (Throwable) -> Unit){
        // The success callback receives the raw OkHttp Response rather than a parsed model.
        SEDeliveryNoteModule.getInstance()?.seDeliveryNoteService?.postFileUploading(token, recordid, description, pathOnClient, firstPublishLocationId, networkId, versionData, onSuccessCallback, onFailureCallback)
    }

    /**
     * An image held under an ID.
     */
    data class ImageholderItem(val id: String, val details: Bitmap) {
        /**
         * Only the ID appears in the string form, so the bitmap is left out of the text.
         */
        override fun toString(): String = id
    }

     /**
      * Appends to ITEMS and writes ITEM_MAP under the item's ID. Adding a second item with an
      * existing ID leaves both items in the list, while the map keeps only the newer one.
      */
     fun addItem(item: ImageholderItem) {
        ITEMS.add(item)
        ITEM_MAP.put(item.id, item)
    }

    /**
     * Removes by list position from ITEMS only, so ITEM_MAP keeps the entry. With ITEMS [a, b],
     * removeItem(1) leaves [a] while the map still holds a and b. An empty list is ignored, but an
     * out-of-range index on a non-empty list throws IndexOutOfBoundsException.
     */
    fun removeItem(item:Int){
        if (ITEMS.isNotEmpty()){
            ITEMS.removeAt(item)
        }
    }
}

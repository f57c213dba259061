/*
 * Models one node of a routing menu tree whose JSON keys are mapped by Gson annotations; a node
 * may hold child rules under menu plus flags that pick a chat channel and which form fields are
 * shown or required. Any call to the primary constructor, including copy and the parcel Creator,
 * runs alignPocFields. writeToParcel and Creator.createFromParcel must handle fields in exactly
 * the same order. Nullable Booleans, the menu and the displayed-fields object are each preceded by
 * a 0/1 presence marker, and child rules go through the same pair recursively.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoutingRule(
    @SerializedName("label")
    var label: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("index")
    var index: String? = null,
    @SerializedName("menu")
    var menu: ArrayList<RoutingRule>? = null,
    @SerializedName("chatButtonIds")
    var chatButtonIds: ArrayList<String>? = null,
    @SerializedName("pocId")
    var pocId: String? = null,
    @SerializedName("chatPocid")
    var chatPocId: String? = null,
    @SerializedName("chatbotEnabled")
    var chatbotEnabled: Boolean? = null,
    @SerializedName("caseCategory")
    var caseCategory: String? = null,
    @SerializedName("loginRequired")
    var loginRequired: Boolean? = null,
    @SerializedName("ctiSkill")
    var ctiSkill: String? = null,
    @SerializedName("listOfDisplayedFields")
    var listOfDisplayedFields: ListOfDisplayedFields? = null,
    @SerializedName("describeYourIssueLabel")
    var describeYourIssueLabel: String? = null,
    @SerializedName("channelOrder")
    var channelOrder: String? = null
) : Parcelable {

    /**
     * Aligning here means readers of either id see the same value: pocId "A" with chatPocId null
     * leaves both "A".
     */
    init {
        alignPocFields()
    }

    /**
     * When only one of [pocId] and [chatPocId] is set, copies it into the other one.
     */
    fun alignPocFields() {
        // Empty counts as unset, so pocId "" with chatPocId "B" sets pocId to "B"; when both are
        // set, even to different values, neither changes.
        when {
            !pocId.isNullOrEmpty() && chatPocId.isNullOrEmpty() -> chatPocId = pocId
            pocId.isNullOrEmpty() && !chatPocId.isNullOrEmpty() -> pocId = chatPocId
        }
    }

    /**
     * Both a null list and an empty list give false.
     */
    val isLegacyLiveChat get() = chatButtonIds?.isNotEmpty() == true

    /**
     * A rule is routed to messaging when it carries a non-empty [ctiSkill].
     */
    val isMessaging: Boolean get() = ctiSkill?.isNotEmpty() == true

    /**
     * An empty menu list counts as a leaf, so isLeaf is always the negation of hasMenu.
     */
    val isLeaf get() = menu.isNullOrEmpty()

    fun hasMenu() = !menu.isNullOrEmpty()

    /**
     * Each has* pair checks whether the flag is configured at all, while is*Mandatory is true only
     * for an explicit true; phoneMandatory = false gives hasPhone true and isPhoneMandatory false.
     */
    fun hasSerialNumber() = listOfDisplayedFields?.serialNumberMandatory != null
    fun isSerialNumberMandatory() = listOfDisplayedFields?.serialNumberMandatory == true
    fun hasSalesOrderNumber() = listOfDisplayedFields?.salesOrderNumberMandatory != null
    fun isSalesOrderNumberMandatory() = listOfDisplayedFields?.salesOrderNumberMandatory == true
    fun hasQuantity() = listOfDisplayedFields?.quantityMandatory != null
    fun isQuantityMandatory() = listOfDisplayedFields?.quantityMandatory == true
    fun hasPhone() = listOfDisplayedFields?.phoneMandatory != null
    fun isPhoneMandatory() = listOfDisplayedFields?.phoneMandatory == true
    fun hasModelNumber() = listOfDisplayedFields?.modelNumberMandatory != null
    fun isModelNumberMandatory() = listOfDisplayedFields?.modelNumberMandatory == true
    fun hasAddress() = listOfDisplayedFields?.addressMandatory != null
    fun isAddressMandatory() = listOfDisplayedFields?.addressMandatory == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(id)
        parcel.writeString(index)
        // The marker keeps null distinct from empty: an empty menu writes 1 then size 0 and is
        // read back as an empty list.
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menu!!.size)

            menu!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // writeStringList writes -1 for a null list, which createStringArrayList turns back into
        // null.
        parcel.writeStringList(chatButtonIds)
        parcel.writeString(pocId)
        parcel.writeString(chatPocId)
        if (chatbotEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes a marker plus a value: null writes 0, true writes 1,1 and false
            // writes 1,0.
            parcel.writeInt(if (chatbotEnabled!!) 1 else 0)
        }
        parcel.writeString(caseCategory)
        if (loginRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (loginRequired!!) 1 else 0)
        }
        parcel.writeString(ctiSkill)
        if (listOfDisplayedFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listOfDisplayedFields!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(describeYourIssueLabel)
        parcel.writeString(channelOrder)
    }

    class Creator : Parcelable.Creator<RoutingRule> {

        override fun createFromParcel(parcel: Parcel): RoutingRule {
            // writeToParcel always writes label and id from non-null properties, so these !! hold
            // for parcels it produced.
            val label = parcel.readString()!!
            val id = parcel.readString()!!
            val index = parcel.readString()
            // Despite its name, menuSize holds the presence marker; the real child count is the
            // next int, read by the loop.
            val menuSize = parcel.readInt()
            val menu: ArrayList<RoutingRule>? =
                if (menuSize == 0) null else ArrayList<RoutingRule>().apply {
                    for (i in 0 until parcel.readInt()) {
                        // Each child is read by the same CREATOR, consuming exactly what that
                        // child's writeToParcel wrote, so the reader stays in step for the fields
                        // after the menu.
                        add(CREATOR.createFromParcel(parcel))
                    }
                }

            val chatButtonIds: ArrayList<String>? = parcel.createStringArrayList()
            val pocId = parcel.readString()
            val chatPocid = parcel.readString()
            val chatbotEnabledSize = parcel.readInt()
            val chatbotEnabled =
                if (chatbotEnabledSize == 0) null else parcel.readInt() != 0
            val caseCategory = parcel.readString()
            val loginRequiredSize = parcel.readInt()
            val loginRequired = if (loginRequiredSize == 0) null else parcel.readInt() != 0
            val ctiSkill = parcel.readString()
            val listOfDisplayedFieldsSize = parcel.readInt()
            val listOfDisplayedFields =
                if (listOfDisplayedFieldsSize == 0) null else ListOfDisplayedFields.CREATOR.createFromParcel(
                    parcel
                )

            val describeYourIssueLabel = parcel.readString()
            val channelOrder = parcel.readString()
            // Building through the constructor re-runs alignPocFields on the restored ids.
            return RoutingRule(
                label,
                id,
                index,
                menu,
                chatButtonIds,
                pocId,
                chatPocid,
                chatbotEnabled,
                caseCategory,
                loginRequired,
                ctiSkill,
                listOfDisplayedFields,
                describeYourIssueLabel,
                channelOrder
            )
        }

        override fun newArray(size: Int): Array<RoutingRule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutingRule> = Creator()
    }
}

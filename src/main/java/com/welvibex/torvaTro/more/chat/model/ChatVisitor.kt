/*
 * Holds a chat visitor's details and turns them into pre-chat data for the chat SDK.
 * getChatUserData builds the labelled user-data entries, and getChatEntities describes how a
 * Contact record is found from those entries. writeToParcel and CREATOR carry a visitor between
 * Android components. The order of writes in writeToParcel and the order of constructor arguments
 * in createFromParcel must stay identical.
 */
package com.welvibex.torvaTro.more.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import java.util.ArrayList

data class ChatVisitor(
        private var routingChoice: String? = null,
        var topic: String = "",
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var language: String? = null,
        var country: String? = null,
        private var contactId: String? = null,
        private var countryCode: String? = null,
        private var company: String? = null,
        private var zipCode: String? = null,
        private var sourceSiteName: String = "torvaTro App") : Parcelable {

    /**
     * Each optional field that is not null adds one entry with a label, its value, a flag and one
     * target field name; null fields are skipped, but blank strings are still sent. Source Site
     * Name and Description are always appended, so the list has at least two entries. Country Code
     * is the only entry whose flag is false, and language is never added.
     */
    fun getChatUserData(): ArrayList<ChatUserData> {
        val chatUserData = ArrayList<ChatUserData>()

        firstName?.let { chatUserData.add(ChatUserData("First Name", it, true, arrayOf("SuppliedFirstName__c"))) }
        lastName?.let { chatUserData.add(ChatUserData("Last Name", it, true, arrayOf("SuppliedLastName__c"))) }
        phone?.let { chatUserData.add(ChatUserData("Phone", it, true, arrayOf("SuppliedPhone__c"))) }
        email?.let { chatUserData.add(ChatUserData("Email", it, true, arrayOf("SuppliedEmail__c"))) }
        country?.let { chatUserData.add(ChatUserData("Country", it, true, arrayOf("SuppliedCountry__c"))) }
        countryCode?.let { chatUserData.add(ChatUserData("Country Code", it, false, arrayOf("CountryCode__c"))) }
        routingChoice?.let { chatUserData.add(ChatUserData("Routing Choice", it, true, arrayOf("RoutingChoice__c"))) }
        contactId?.let { chatUserData.add(ChatUserData("ContactId", it, true, arrayOf("bFOContactId__c"))) }
        company?.let { chatUserData.add(ChatUserData("Company", it, true, arrayOf("SuppliedCompany__c"))) }
        zipCode?.let { chatUserData.add(ChatUserData("Zip Code", it, true, arrayOf("SuppliedZipCode__c"))) }
        chatUserData.add(ChatUserData("Source Site Name", sourceSiteName, true, arrayOf("ReferringSiteName__c")))
        chatUserData.add(ChatUserData("Description", topic, true, arrayOf("Description__c")))

        return chatUserData
    }

    /**
     * Looks up a Contact by exact match, never creates one, and links the transcript through
     * ContactId. Each ChatUserData label passed to build refers to a label produced by
     * getChatUserData. Example: a contactId of null or "  " matches on the Email entry, and a
     * contactId of "abc" matches on Id through the ContactId entry.
     */
    fun getChatEntities(): ChatEntity {
        val builder = ChatEntityField.Builder()
                .doFind(true)
                .isExactMatch(true)
                .doCreate(false)

        val chatEntityField: ChatEntityField = if (contactId.isNullOrBlank()) {
            builder.build("Email", ChatUserData("Email"))
        } else {
            builder.build("Id", ChatUserData("ContactId"))
        }

        return ChatEntity.Builder().showOnCreate(true)
                .linkToTranscriptField("ContactId")
                .addChatEntityField(chatEntityField)
                .build("Contact")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes thirteen strings in constructor order; null fields are written as null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(routingChoice)
            writeString(topic)
            writeString(firstName)
            writeString(lastName)
            writeString(phone)
            writeString(email)
            writeString(language)
            writeString(country)
            writeString(contactId)
            writeString(countryCode)
            writeString(company)
            writeString(zipCode)
            writeString(sourceSiteName)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatVisitor> {
        override fun createFromParcel(parcel: Parcel): ChatVisitor {
            // topic and sourceSiteName are non-null constructor parameters, so they are always
            // written as non-null values, and their reads are asserted with !!.
            return ChatVisitor(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatVisitor?> {
            return arrayOfNulls(size)
        }
    }
}

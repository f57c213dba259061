/*
 * Holds one document's attributes as a flat set of text fields that Gson fills from JSON and
 * writes back to JSON. Every field is a mutable String, so the record can be changed in place
 * after it is parsed. Prices, quantities, hours, discount and VAT are also kept as text, so any
 * code that does arithmetic must parse them first and handle blank or non-numeric values.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

data class Attributes(
        @SerializedName("address")
        var address: String = "",
        @SerializedName("addressOfTheClient")
        var addressOfTheClient: String = "",
        @SerializedName("clientName")
        var clientName:String = "",
        @SerializedName("communicationbox")
        var communicationbox:String = "",
        @SerializedName("componentsOfSwitchboard")
        var componentsOfSwitchboard: String = "",
        @SerializedName("contact")
        var contact: String = "",
        @SerializedName("customerAddress")
        var customerAddress: String = "",
        @SerializedName("customerPhone")
        var customerPhone: String = "",
        @SerializedName("customerinformation")
        var customerinformation: String = "",
        @SerializedName("description")
        var description:String = "",
        @SerializedName("discount")
        var discount: String = "",
        @SerializedName("electricalSwitchboard")
        var electricalSwitchboard: String = "",
        @SerializedName("email")
        var email:String = "",
        @SerializedName("exlpricewithoutvat")
        var exlpricewithoutvat: String = "",
        @SerializedName("exlpricewithvat")
        var exlpricewithvat:String = "",
        @SerializedName("exlsheetfirst")
        var exlsheetfirst:String = "",
        @SerializedName("exlsheetsecond")
        var exlsheetsecond:String = "",
        @SerializedName("firstname")
        var firstname:String = "",
        @SerializedName("hours")
        var hours: String = "",
        @SerializedName("labour")
        var labour: String = "",
        @SerializedName("nameOfTheClient")
        var nameOfTheClient: String = "",
        @SerializedName("nameOfTheProject")
        var nameOfTheProject: String = "",
        @SerializedName("others")
        var others: String = "",
        @SerializedName("pdfpricewithvat")
        var pdfpricewithvat: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("project")
        var project: String ="",
        @SerializedName("projectReference")
        var projectReference: String = "",
        @SerializedName("projectinformation")
        var projectinformation: String = "",
        @SerializedName("projectname")
        var projectname:String = "",
        @SerializedName("quantity")
        var quantity: String = "",
        @SerializedName("reference")
        var reference: String = "",
        @SerializedName("singleLineDiagram")
        var singleLineDiagram: String = "",
        @SerializedName("stickers")
        var stickers: String = "",
        @SerializedName("street")
        var street: String = "",
        @SerializedName("switchboard")
        var switchboard: String = "",
        @SerializedName("switchesAndSockets")
        var switchesAndSockets: String = "",
        @SerializedName("telephoneOfTheClient")
        var telephoneOfTheClient: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("unitprice")
        var unitprice: String = "",
        @SerializedName("utilisation")
        var utilisation: String = "",
        @SerializedName("vat")
        var vat: String = "",
        @SerializedName("wiserSmartHomeSolution")
        var wiserSmartHomeSolution: String = ""
)

/*
 * Persists the label module's settings, editable lists and label contact details through
 * SEPersistentData, where every value is addressed by a context, a store name, a key and a
 * default. The tutorial flag is also cached in memory, so loadAppPreferences must run before
 * tutorialState reflects what was stored. Equipment and room lists are written as JSON under keys
 * built from a prefix, the country name and the language displayLabel, and the fetch methods
 * return that raw JSON for callers to decode. The name, phone and company getters read profile
 * stores first and fall back to values saved by the matching setters.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.LanguageEnum
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Save and fetch pairs must build identical store names and keys, since nothing else links them.
 */
internal object ApplicationPreferences {

    /**
     * In-memory copy of the tutorial flag; it stays true until loadAppPreferences or
     * saveAppPreferences changes it.
     */
    private var tutorial : Boolean = true

    private const val EASY_LABEL_PREFS = "EasyLabelPrefs"

    val tutorialState: Boolean
        get() = tutorial

    /**
     * A null argument writes nothing and keeps the cache, so callers can pass only the settings
     * they change; otherwise the cache is updated before the stored value.
     */
    fun saveAppPreferences(context: Context, showTutorial: Boolean? = null) {
        showTutorial?.let {
            tutorial = it
            SEPersistentData.putBoolean(context, EASY_LABEL_PREFS, "tutorial", showTutorial)
        }
    }

    fun loadAppPreferences(context: Context) {
        // A missing key yields true, so the tutorial shows until it is explicitly turned off.
        tutorial = SEPersistentData.getBoolean(context, EASY_LABEL_PREFS, "tutorial", true)
    }

    private const val PRINTER_PREFERENCE_KEY = "printer.info.key"

    fun savePrinterPreferenceFlag(context: Context, preferencesFlag: Boolean) {
        SEPersistentData.putBoolean(context, EASY_LABEL_PREFS, PRINTER_PREFERENCE_KEY, preferencesFlag)
    }
    fun getPrinterPreferenceFlag(context: Context):Boolean{
        // Defaults to false when the flag was never saved.
        return SEPersistentData.getBoolean(context, EASY_LABEL_PREFS, PRINTER_PREFERENCE_KEY, false)
    }

    private const val DELETE_LABEL_KEY = "delete.label.key"

    fun saveDeleteLabelPreferenceFlag(context: Context, preferencesFlag: Boolean):Boolean{
        // Passes on the Boolean that putBoolean returns, unlike the printer setter, which discards
        // it.
        return SEPersistentData.putBoolean(context, EASY_LABEL_PREFS, DELETE_LABEL_KEY, preferencesFlag)
    }
    fun getDeleteLabelPreferenceFlag(context: Context):Boolean{
        return SEPersistentData.getBoolean(context, EASY_LABEL_PREFS, DELETE_LABEL_KEY, false)
    }

    /**
     * Each save replaces the whole list stored for that country and language pair. The store is
     * the package name plus "_preferences", and the key is "other_equipments_" followed by
     * country.name, "_" and locale.displayLabel, so other languages or countries keep separate
     * lists.
     */
    fun saveEditedListOfOtherEquipments(context: Context, equipments: List<Equipment>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(Equipment.serializer()), equipments)
        SEPersistentData.putString(context,context.packageName+"_preferences", "other_equipments_"+country.name+"_"+locale.displayLabel, json)
    }

    fun saveListOfCustomizedEquipments(context: Context, equipments: List<Equipment>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(Equipment.serializer()), equipments)
        SEPersistentData.putString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_equipment_"+country.name+"_"+locale.displayLabel, json)
    }
    /**
     * Stores strings under the CUSTOMIZED prefix plus "_equipment_us_", the key that
     * fetchListOfCustomizedRoomsUS reads.
     */
    fun saveListOfCustomizedRoomUS(context: Context, equipments: List<String>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(String.serializer()), equipments)
        SEPersistentData.putString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_equipment_us_"+country.name+"_"+locale.displayLabel, json)
    }

    fun saveEditedListOfOtherRooms(context: Context, rooms: List<String>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(String.serializer()), rooms)
        SEPersistentData.putString(context,context.packageName+"_preferences", "other_rooms_"+country.name+"_"+locale.displayLabel, json)
    }

    fun saveListOfCustomizedRooms(context: Context, rooms: List<String>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(String.serializer()), rooms)
        SEPersistentData.putString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_room_"+country.name+"_"+locale.displayLabel, json)
    }
    fun saveListOfCustomizedRoomsQOX(context: Context, rooms: List<String>, country: BaseOffer.BaseCountry, locale: LanguageEnum){
        val json = Json.encodeToString(ListSerializer(String.serializer()), rooms)
        SEPersistentData.putString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_room_qox_"+country.name+"_"+locale.displayLabel, json)
    }

    /**
     * Returns the undecoded JSON, or the "" default when nothing was saved, so callers must handle
     * an empty string before decoding with the same list serializer used to save.
     */
    fun fetchListOfOtherEquipments(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
       return SEPersistentData.getString(context,context.packageName+"_preferences", "other_equipments_"+country.name+"_"+locale.displayLabel, "")
    }

    fun fetchListOfCustomizedEquipments(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
        return SEPersistentData.getString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_equipment_"+country.name+"_"+locale.displayLabel, "")
    }
    fun fetchListOfCustomizedRoomsUS(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
        return SEPersistentData.getString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_equipment_us_"+country.name+"_"+locale.displayLabel, "")
    }

    fun fetchListOfOtherRooms(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
        return SEPersistentData.getString(context,context.packageName+"_preferences", "other_rooms_"+country.name+"_"+locale.displayLabel, "")
    }

    fun fetchListOfCustomizedRooms(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
        return SEPersistentData.getString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_room_"+country.name+"_"+locale.displayLabel, "")
    }
    fun fetchListOfCustomizedRoomsQOX(context: Context, country: BaseOffer.BaseCountry, locale: LanguageEnum): String?{
        return SEPersistentData.getString(context,context.packageName+"_preferences", TabType.CUSTOMIZED.toString()+"_room_qox_"+country.name+"_"+locale.displayLabel, "")
    }

    // Detail Name
    private const val DETAIL_NAME = "detail.name"
    /**
     * Each profile part is treated as empty when it is null or reads "null" after trimming,
     * ignoring case.
     */
    fun getDetailName(context: Context): String {
        var name = SEPersistentData.getString(context,"ciam_userprofile_preferences", "firstName","")
        name = if(name == null || name.trim().lowercase(Locale.getDefault()).equals("null")){
            ""
        } else {
            name
        }

        var middleName = SEPersistentData.getString(context,"ciam_userprofile_preferences", "middleName","")
        // Only the middle name also checks for blank, because it carries its own trailing space
        // and a blank one would add an extra gap.
        middleName = if(middleName == null || middleName.trim().isEmpty() || middleName.trim().lowercase(Locale.getDefault()).equals("null")){
            ""
        } else {
            "$middleName "
        }

        var lastName = SEPersistentData.getString(context,"ciam_userprofile_preferences", "lastName","")
        lastName = if(lastName == null || lastName.trim().lowercase(Locale.getDefault()).equals("null")){
            ""
        } else {
            lastName
        }
        // With first "Ann", no middle name and last "Lee" this gives "Ann Lee"; with only "Lee" it
        // gives " Lee", which the final trim reduces to "Lee".
        var fullName = "$name $middleName$lastName"
        // The locally saved name is used only when all three profile parts come out blank,
        // including parts that were only whitespace.
        if(fullName.trim().isEmpty()){
            fullName = SEPersistentData.getString(context,EASY_LABEL_PREFS, DETAIL_NAME,"") ?: ""
        }
        return fullName.trim()
    }
    fun setDetailName(value: String, context: Context) {
        // Writes only the fallback, so getDetailName keeps returning the profile name whenever
        // that is non-blank.
        SEPersistentData.putString(context,EASY_LABEL_PREFS, DETAIL_NAME,value)
    }

    // Detail Number
    private const val DETAIL_NUMBER = "detail.number"
    fun getDetailNumber(context: Context): String {
        // The phone comes from the settings store first, with the same literal "null" handling as
        // the name parts.
        var phoneNumber = SEPersistentData.getString(context,"settings_preferences", "sephonenumber","")

        phoneNumber = if(phoneNumber == null || phoneNumber.trim().lowercase(Locale.getDefault()).equals("null")){ ""
        } else {
            phoneNumber
        }

        // Falls back to the number saved by setDetailNumber, and a null from that read becomes "".
        if(phoneNumber.trim().isEmpty()){
            phoneNumber = SEPersistentData.getString(context, EASY_LABEL_PREFS, DETAIL_NUMBER,"") ?: ""
        }

        return phoneNumber.trim()
    }

    fun setDetailNumber(value: String, context: Context) {
        SEPersistentData.putString(context,EASY_LABEL_PREFS, DETAIL_NUMBER, value)
    }

    // DetailCompanyName
    private const val DETAIL_COMPANY_NAME = "detail.company.name"
    fun getDetailCompanyName(context: Context): String {
        // The company is read from the same profile store as the name parts.
        var companyName = SEPersistentData.getString(context,"ciam_userprofile_preferences", "companyName","")
        companyName = if(companyName == null || companyName.trim().lowercase(Locale.getDefault()).equals("null")){
            ""
        } else {
            companyName
        }
        // A blank profile company switches to the locally saved value from setDetailCompanyName.
        if(companyName.trim().isEmpty()){
            companyName = SEPersistentData.getString(context,EASY_LABEL_PREFS, DETAIL_COMPANY_NAME,"") ?: ""
        }

        return companyName.trim()
    }
    fun setDetailCompanyName(value: String, context: Context) {
        SEPersistentData.putString(context,EASY_LABEL_PREFS, DETAIL_COMPANY_NAME,value)
    }

    private const val DETAIL_IMAGE = "detail.image"
    /**
     * Unlike the other details, the image name has no profile source and is returned untrimmed, or
     * "" when unset.
     */
    fun getDetailImageName(context: Context): String {
        return SEPersistentData.getString(context, EASY_LABEL_PREFS, DETAIL_IMAGE,"") ?:""
    }
    fun setDetailImageName(value: String, context: Context) {
        SEPersistentData.putString(context,EASY_LABEL_PREFS, DETAIL_IMAGE,value)
    }

}

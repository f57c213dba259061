package com.se.module.seeasylabel.models

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.LanguageEnum
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@Parcelize
class ELModule(): Parcelable {

    /**
     * Each save function is paired with a fetch function that reads with the same country and
     * locale arguments. A list saved under one locale is not seen when fetching with another.
     */
    companion object {
        fun saveEditedListOfOtherEquipments(context: Context, equipments: List<Equipment>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveEditedListOfOtherEquipments(context, equipments, country, locale)

        fun saveListOfCustomizedEquipments(context: Context, equipments: List<Equipment>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedEquipments(context, equipments, country, locale)

        fun saveListOfCustomizedRoomUS(context: Context, equipments: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRoomUS(context, equipments, country, locale)

        fun saveEditedListOfOtherRooms(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveEditedListOfOtherRooms(context, rooms, country, locale)

        fun saveListOfCustomizedRooms(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRooms(context, rooms, country, locale)

        fun saveListOfCustomizedRoomsQOX(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRoomsQOX(context, rooms, country, locale)

        // Functions for equipments
        fun fetchListOfFreqEquipments(country: BaseCountry, resources: Resources): Array<Equipment> {
            return when (country) {
                BaseCountry.FR -> getFrequentEquipments(resources)
                BaseCountry.US -> getFrequentEquipmentsUS(resources)
                BaseCountry.RU -> getFrequentEquipmentsRU(resources)
                BaseCountry.BE -> getFrequentEquipmentsBE(resources)
                BaseCountry.DE -> getFrequentEquipmentsDE(resources)
                BaseCountry.ES -> getFrequentEquipmentsES(resources)
                BaseCountry.CA -> getFrequentEquipmentsCA(resources)
                BaseCountry.MX -> {
                    // A null project makes this comparison false, so Mexico without a loaded
                    // project gets the non-QO_X list. The result depends on whichever project
                    // BackupManager holds at call time.
                    if (BackupManager.project?.panelType == PanelTypes.QO_X)
                        getFrequentEquipmentsMXQOX(resources)
                    else
                        getFrequentEquipmentsMX(resources)
                }
                BaseCountry.SE -> getFrequentEquipmentsSE(resources)
                BaseCountry.UA -> getFrequentEquipmentsUA(resources)
                BaseCountry.GR -> getFrequentEquipmentsGR(resources)
                else -> getFrequentEquipments(resources)
            }
        }

        /**
         * Returns Equipment decoded from saved JSON, or built-in defaults selected by country,
         * never both merged.
         */
        fun fetchListOfOtherEquipments(context: Context, country: BaseCountry, locale: LanguageEnum, resources: Resources): Array<Equipment> {
            val jsonString = ApplicationPreferences.fetchListOfOtherEquipments(context, country, locale)
            // A saved list takes priority even if it decodes to zero entries. Only a null or empty
            // string falls back to the built-in defaults. Malformed JSON makes decodeFromString
            // throw instead of falling back.
            if (!jsonString.isNullOrEmpty()) {
                return Json.decodeFromString(jsonString)
            }

            return when (country) {
                BaseCountry.FR -> getOtherEquipmentsFR(resources)
                BaseCountry.BE, BaseCountry.DE -> getOtherEquipments(resources)
                // toMutableList works on a copy, so the shared array stays whole for BE and DE.
                // removeAt(2) throws if that list has fewer than three entries.
                BaseCountry.ES -> {
                    // Shared list without its third entry
                    getOtherEquipments(resources).toMutableList()
                        .apply { removeAt(2) }
                        .toTypedArray()
                }
                BaseCountry.SE -> getOtherEquipmentsSE(resources)
                BaseCountry.UA -> getOtherEquipmentsUA(resources)
                BaseCountry.GR -> getOtherEquipmentsGR(resources)
                else -> arrayOf()
            }
        }

        fun fetchListOfCustomizedEquipments(context: Context, country: BaseCountry, locale: LanguageEnum): Array<Equipment>{
            val jsonString = ApplicationPreferences.fetchListOfCustomizedEquipments(context, country, locale)
            // Customized lists have no built-in defaults, so nothing saved means an empty array.
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        // Functions for rooms
        fun fetchListOfCustomizedRoomsUS(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String>{
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRoomsUS(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        fun fetchListOfFreqRooms(country: BaseCountry, resources: Resources): Array<String> {
            return when (country) {
                BaseCountry.FR, BaseCountry.BE, BaseCountry.DE, BaseCountry.ES -> frequentRooms(resources)
                BaseCountry.RU -> frequentRoomsRU(resources)
                BaseCountry.CA -> frequentRoomsCA(resources)
                BaseCountry.MX -> {
                    // As with equipments, Mexico with a null project or any other panel type gets
                    // the non-QO_X rooms.
                    if (BackupManager.project?.panelType == PanelTypes.QO_X)
                        frequentRoomsMXQOX(resources)
                    else
                        frequentRoomsMX(resources)
                }
                BaseCountry.SE -> frequentRoomsSE(resources)
                BaseCountry.UA -> frequentRoomsUA(resources)
                BaseCountry.GR -> frequentRoomsGR(resources)
                else -> frequentRooms(resources)
            }
        }

        fun fetchListOfOtherRooms(context: Context, country: BaseCountry, locale: LanguageEnum, resources: Resources): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfOtherRooms(context, country, locale)
            if (!jsonString.isNullOrEmpty()) {
                return Json.decodeFromString(jsonString)
            }

            // Used only when nothing is saved for this country and locale. RU and CA share the US
            // empty result.
            return when (country) {
                BaseCountry.FR, BaseCountry.BE, BaseCountry.ES -> otherRooms(resources)
                BaseCountry.DE -> otherRoomsDE(resources)
                BaseCountry.SE -> otherRoomsSE(resources)
                BaseCountry.UA -> otherRoomsUA(resources)
                BaseCountry.GR -> otherRoomsGR(resources)
                else -> arrayOf()
            }
        }

        fun fetchListOfCustomizedRooms(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRooms(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        fun fetchListOfCustomizedRoomsQOX(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRoomsQOX(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

    }
}

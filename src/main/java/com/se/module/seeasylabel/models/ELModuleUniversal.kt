/*
 * Describes one module slot by its width, equipment, equipment logo, room and height step, and
 * checks the width whenever an instance is built. Instances move between Android components
 * through the hand-written Parcelable code and can also be turned into JSON through the
 * kotlinx.serialization annotation. The companion object builds localized catalogues of equipment
 * and rooms from Resources, picking a list by BaseCountry. Each "frequent" list gets one extra
 * entry inserted at index 0. Each "other" list is read first from the default SharedPreferences,
 * as JSON under a key made from the country name and the locale's displayLabel, and falls back to
 * a built-in list only when nothing is stored.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.preference.PreferenceManager
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.LanguageEnum
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The serialization plugin builds a serializer from the primary constructor's five properties,
 * with moduleHeightStep defaulting to 1 when it is absent from the input.
 */
@Serializable
data class ELModuleUniversal(
    var width: Int,
    var equipment: String?,
    var equipmentLogo: String?,
    var room: String?,
    var moduleHeightStep: Int = 1
) : Parcelable {
    /**
     * Holds the width rules, the Parcelable creator, and stateless helpers. Every catalogue helper
     * re-reads its strings from the given Resources on each call, so results follow the current
     * configuration and nothing is cached between calls.
     */
    companion object {
        // A module width must be at least minimumModuleWidth and a multiple of moduleStep
        const val minimumModuleWidth: Int = 18
        /**
         * Combined with the minimum: 18, 27 and 36 are accepted widths. 9 is rejected as too
         * small, and 20 is rejected because 20 % 9 is 2.
         */
        const val moduleStep: Int = 9

        @JvmField
        val CREATOR: Parcelable.Creator<ELModuleUniversal> =
            object : Parcelable.Creator<ELModuleUniversal> {
                // Reads the values in exactly the order writeToParcel writes them: an int, three
                // nullable strings, then an int. Any change to one side must be mirrored on the
                // other, or the fields shift. The call goes through the primary constructor, so
                // the init width checks also run on unparcelling.
                override fun createFromParcel(parcel: Parcel): ELModuleUniversal =
                    ELModuleUniversal(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )

                // Returns an array of the requested size with every slot null, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<ELModuleUniversal?> =
                    arrayOfNulls(size)
            }

        /**
         * Replaces the whole stored "other equipments" list for one country and locale pair with
         * the given list. Nothing is merged, so saving an empty list stores an empty JSON array.
         * fetchListOfOtherEquipments then returns that empty array rather than the built-in
         * defaults.
         */
        fun saveEditedListOfOtherEquipments(
            context: Context,
            equipments: List<Equipment>,
            country: BaseCountry,
            locale: LanguageEnum
        ) {
            // The default SharedPreferences file is shared with the rest of the app, so the
            // "other_equipments_" prefix keeps these entries apart from other keys.
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // Inside the with block, putString and apply are called on the single Editor returned
            // by edit(), so both calls act on the same batch of changes.
            with(prefs.edit()){
                // Encoding a List<Equipment> needs a kotlinx serializer for Equipment. The result
                // is a JSON array of Equipment objects.
                val saveJSON = Json.encodeToString(equipments)
                // The key is "other_equipments_" + country enum name + "_" + the locale's
                // displayLabel. It must stay character-for-character identical to the key read in
                // fetchListOfOtherEquipments, or saved edits will never be found.
                putString("other_equipments_"+ country.name + "_"+ locale.displayLabel, saveJSON)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a fetch made right after this call already sees the new list.
                apply()
            }
        }

        /**
         * Same scheme as saveEditedListOfOtherEquipments but for room names. It stores a JSON
         * array of strings under "other_rooms_" + country name + "_" + displayLabel, overwriting
         * any earlier list for that pair.
         */
        fun saveEditedListOfOtherRooms(
            context: Context,
            rooms: List<String>,
            country: BaseCountry,
            locale: LanguageEnum
        ) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            with(prefs.edit()){
                val saveJSON = Json.encodeToString(rooms)
                // This key has to match the one built in fetchListOfOtherRooms exactly.
                putString("other_rooms_"+ country.name + "_"+ locale.displayLabel, saveJSON)
                apply()
            }
        }

        /**
         * Builds the frequent-equipment list for a country and always returns one more element
         * than the base list, because a head entry is inserted at index 0. Each call builds a new
         * array from Resources.
         */
        fun fetchListOfFreqEquipments(
            country: BaseCountry,
            resources: Resources
        ): Array<Equipment>{
            // France, USA, Russia and Belgium each have their own base list. Any other BaseCountry
            // value falls through to the French list. The result is copied to a MutableList so the
            // head entry can be inserted.
            val frequentModule = when (country){
                BaseCountry.FRANCE -> getFrequentEquipments(resources)
                BaseCountry.USA -> getFrequentEquipmentsUS(resources)
                BaseCountry.RUSSIA -> getFrequentEquipmentsRU(resources)
                BaseCountry.BELGIUM -> getFrequentEquipmentsBE(resources)
                else -> getFrequentEquipments(resources)
            }.toMutableList()

            // Belgium and Russia get a head entry named from seeasylabel_equipment_add_custom_btn
            // with an empty logo. France, USA and every other country get an entry whose name and
            // logo are both empty. Either way, the real catalogue items start at index 1.
            when (country){
                BaseCountry.BELGIUM -> frequentModule.add(
                    0,
                    Equipment(
                        equipmentLogo = "",
                        equipmentName = resources.getString(R.string.seeasylabel_equipment_add_custom_btn)
                    )
                )
                BaseCountry.RUSSIA -> frequentModule.add(
                    0,
                    Equipment(
                        equipmentLogo = "",
                        equipmentName = resources.getString(R.string.seeasylabel_equipment_add_custom_btn)
                    )
                )
                // Example: the French base list has 13 items, so France gets back 14, with a blank
                // Equipment at index 0 and the plug entry at index 1.
                BaseCountry.FRANCE -> frequentModule.add(0, Equipment(equipmentLogo = "", equipmentName = ""))
                BaseCountry.USA -> frequentModule.add(0, Equipment(equipmentLogo = "", equipmentName = ""))
                else -> frequentModule.add(0, Equipment(equipmentLogo = "", equipmentName = ""))
            }

            // With the 33-item US list plus its blank head, the USA result has 34 elements.
            // Belgium gets 12 items plus the add-custom entry, 13 in total.
            return frequentModule.toTypedArray()
        }

        /**
         * Returns the user-edited "other equipments" list for the country and locale if one has
         * been saved. Otherwise it returns the built-in list: France and Belgium have their own,
         * and every other country gets an empty array. Unlike the frequent list, no head entry is
         * added here.
         */
        fun fetchListOfOtherEquipments(
            context: Context,
            country: BaseCountry,
            locale: LanguageEnum,
            resources: Resources
        ): Array<Equipment>{
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // Passing "" as the default makes a missing key and an empty stored value take the
            // same path. isNullOrEmpty below also covers the nullable return type of getString.
            val saveJSON = prefs.getString("other_equipments_"+ country.name +"_" +locale.displayLabel, "")
            // Only a completely empty string falls back to the defaults. A stored "[]" is
            // non-empty, so it decodes to an empty array and the built-in list is not used.
            return if (!saveJSON.isNullOrEmpty()) {
                // The target type Array<Equipment> comes from the function's return type. The list
                // saved by saveEditedListOfOtherEquipments decodes into it because both are a JSON
                // array. A malformed stored string makes decodeFromString throw, and nothing here
                // catches that exception.
                Json.decodeFromString(saveJSON)
            } else {
                when (country){
                    // The French default has 22 entries and the Belgian default, built by
                    // getOtherEquipmentsBE, has 26.
                    BaseCountry.FRANCE -> getOtherEquipmentsFR(resources)
                    BaseCountry.BELGIUM -> getOtherEquipmentsBE(resources)
                    else -> arrayOf()
                }
            }
        }

        /**
         * Builds the frequent-room list for a country and, like the equipment version, always
         * prepends one head entry at index 0. Russia uses its own 24-name list. France, Belgium
         * and every other country share the 9 names from frequentRooms.
         */
        fun fetchListOfFreqRooms(country: BaseCountry, resources: Resources): Array<String> {
            val roomModule = when (country){
                BaseCountry.FRANCE -> frequentRooms(resources)
                BaseCountry.BELGIUM -> frequentRooms(resources)
                BaseCountry.RUSSIA -> frequentRoomsRU(resources)
                else -> frequentRooms(resources)
            }.toMutableList()

            // France and any country without its own branch get an empty string as the head.
            // Belgium and Russia get the seeasylabel_room_add_custom_btn label. Example: USA
            // yields 10 strings, "" followed by the 9 shared rooms; Russia yields 25, with the
            // add-custom label first.
            when (country){
                BaseCountry.FRANCE -> roomModule.add(0, "")
                BaseCountry.BELGIUM -> roomModule.add(0, resources.getString(R.string.seeasylabel_room_add_custom_btn))
                BaseCountry.RUSSIA -> roomModule.add(0, resources.getString(R.string.seeasylabel_room_add_custom_btn))
                else -> roomModule.add(0, "")
            }

            return roomModule.toTypedArray()
        }

        /**
         * Mirror of fetchListOfOtherEquipments for room names. It decodes the saved JSON string
         * array when the stored value is non-empty. Otherwise France and Belgium both get the same
         * 20-name otherRooms list, and any other country gets an empty array.
         */
        fun fetchListOfOtherRooms(context: Context, country: BaseCountry, locale: LanguageEnum, resources: Resources): Array<String>{
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // This key must match the one written by saveEditedListOfOtherRooms.
            val saveJSON = prefs.getString("other_rooms_"+ country.name+"_"+locale.displayLabel, "")
            return if (!saveJSON.isNullOrEmpty()) {
                // The stored JSON array of strings decodes straight into Array<String>. An invalid
                // stored string throws here without being caught.
                Json.decodeFromString(saveJSON)
            } else {
                when (country){
                    BaseCountry.FRANCE -> otherRooms(resources)
                    BaseCountry.BELGIUM -> otherRooms(resources)
                    else -> arrayOf()
                }
            }
        }

        /**
         * Public and without the head entry that fetchListOfFreqRooms adds, so a caller using it
         * directly receives only the 9 room names.
         */
        fun frequentRooms(resources: Resources): Array<String> {
            return arrayOf(
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_corridor),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_entrance),
                resources.getString(R.string.seeasylabel_room_outdoor),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_room_bathroom),
                resources.getString(R.string.seeasylabel_room_livingRoom)
            )
        }
        /**
         * Private. Reached only through fetchListOfFreqRooms for BaseCountry.RUSSIA, and returns
         * 24 names before the head entry is added.
         */
        private fun frequentRoomsRU(resources: Resources): Array<String> {
            return arrayOf(
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_hallway),
                resources.getString(R.string.seeasylabel_room_bathroom),
                resources.getString(R.string.seeasylabel_room_livingRoom),
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_outside),
                resources.getString(R.string.seeasylabel_room_stairs),
                resources.getString(R.string.seeasylabel_room_home_office),
                resources.getString(R.string.seeasylabel_room_children_room),
                resources.getString(R.string.seeasylabel_room_balcony),
                resources.getString(R.string.seeasylabel_room_alley),
                resources.getString(R.string.seeasylabel_room_workshop),
                resources.getString(R.string.seeasylabel_room_laundryRoom),
                resources.getString(R.string.seeasylabel_room_office),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_room_boilerRoom),
                resources.getString(R.string.seeasylabel_room_shower),
                resources.getString(R.string.seeasylabel_room_dressing),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_carPark),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_room_veranda),
                resources.getString(R.string.seeasylabel_room_terrace),
                resources.getString(R.string.seeasylabel_room_wc)
            )
        }
        /**
         * Private default shared by France and Belgium in fetchListOfOtherRooms. It is used only
         * while no edited room list is stored for that country and locale.
         */
        private fun otherRooms(resources: Resources): Array<String> {
            return arrayOf(
                resources.getString(R.string.seeasylabel_room_alley),
                resources.getString(R.string.seeasylabel_room_workshop),
                resources.getString(R.string.seeasylabel_room_laundryRoom),
                resources.getString(R.string.seeasylabel_room_office),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_room_wineCellar),
                resources.getString(R.string.seeasylabel_room_larder),
                resources.getString(R.string.seeasylabel_room_kidBedroom),
                resources.getString(R.string.seeasylabel_room_boilerRoom),
                resources.getString(R.string.seeasylabel_room_shower),
                resources.getString(R.string.seeasylabel_room_dressing),
                resources.getString(R.string.seeasylabel_room_stairs),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_mezzanine),
                resources.getString(R.string.seeasylabel_room_carPark),
                resources.getString(R.string.seeasylabel_room_gamingRoom),
                resources.getString(R.string.seeasylabel_room_basement),
                resources.getString(R.string.seeasylabel_room_veranda),
                resources.getString(R.string.seeasylabel_room_terrace),
                resources.getString(R.string.seeasylabel_room_wc)
            )
        }
        /**
         * Public, and serves both France and any country without a dedicated list in
         * fetchListOfFreqEquipments. It returns 13 Equipment values and adds no head entry. Every
         * name is resolved through Resources, while each logo is a fixed string key.
         */
        fun getFrequentEquipments(resources: Resources): Array<Equipment> {
            val frequentEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_plug)
                ),
                Equipment(
                    equipmentLogo = "lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_lighting)
                ),
                Equipment(
                    equipmentLogo = "differential_switch",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_switch)
                ),
                Equipment(
                    equipmentLogo = "electric_heater",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_heating)
                ),
                Equipment(
                    equipmentLogo = "house_dishwasher",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dishwasher)
                ),
                Equipment(
                    equipmentLogo = "lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_surgeArrester)
                ),
                Equipment(
                    equipmentLogo = "house_oven",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_oven)
                ),
                Equipment(
                    equipmentLogo = "house_washing_machine",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_washingMachine)
                ),
                Equipment(
                    equipmentLogo = "electricity_protection_lightning",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_bakingTray)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_heatPump)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_fridge)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryer)
                )
            )
            return frequentEquipmentsModule
        }

        /**
         * Private, used only for BaseCountry.USA. It returns 33 Equipment values, each pairing a
         * fixed logo key with a string resource. Several logo keys appear on more than one entry.
         */
        private fun getFrequentEquipmentsUS(resources: Resources): Array<Equipment> {
            val frequentEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "differential_switch",
                    equipmentName = resources.getString(R.string.seeasylabel_room_backBedroom)
                ),
                Equipment(
                    equipmentLogo = "electric_heater",
                    equipmentName = resources.getString(R.string.seeasylabel_room_basement)
                ),
                Equipment(
                    equipmentLogo = "house_dishwasher",
                    equipmentName = resources.getString(R.string.seeasylabel_room_bathroom)
                ),
                Equipment(
                    equipmentLogo = "lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_room_bedroom)
                ),
                Equipment(
                    equipmentLogo = "house_oven",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_branchCircuits)
                ),
                Equipment(
                    equipmentLogo = "house_washing_machine",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_centralVacuum)
                ),
                Equipment(
                    equipmentLogo = "electricity_protection_lightning",
                    equipmentName = resources.getString(R.string.seeasylabel_room_diningRoom)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryer)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_room_familyRoom)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_room_frontBedroom)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_room_gameRoom)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_room_garage)
                ),
                Equipment(
                    equipmentLogo = "garbage_disposal",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_garbage_dispaosal)
                ),
                Equipment(
                    equipmentLogo = "electricity_protection_lightning",
                    equipmentName = resources.getString(R.string.seeasylabel_room_guestRoom)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_room_hallway)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_intercomSecurity)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_room_kitchen)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_landscapeLighting)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_lighting)
                ),
                Equipment(
                    equipmentLogo = "electricity_protection_lightning",
                    equipmentName = resources.getString(R.string.seeasylabel_room_livingRoom)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_room_masterBath)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_room_masterBedroom)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_microwave)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_oven)
                ),
                Equipment(
                    equipmentLogo = "electricity_protection_lightning",
                    equipmentName = resources.getString(R.string.seeasylabel_room_range)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_refrigerator)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_sprinklerSystem)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_stove)
                ),
                Equipment(
                    equipmentLogo = "house_dishwasher",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_cookTop)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_sumpPump)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_washingMachine_1)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_waterHeater)
                )
            )
            return frequentEquipmentsModule
        }

        /**
         * Private, used only for BaseCountry.RUSSIA. It returns 25 Equipment values, to which
         * fetchListOfFreqEquipments adds the add-custom entry.
         */
        private fun getFrequentEquipmentsRU(resources: Resources): Array<Equipment> {
            val frequentEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outlets)
                ),
                Equipment(
                    equipmentLogo = "lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_light_points)
                ),
                Equipment(
                    equipmentLogo = "outdoor_lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_exterior_lightning)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_exterior_outlets)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_cooking_plate)
                ),
                Equipment(
                    equipmentLogo = "house_oven",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_baking_oven)
                ),
                Equipment(
                    equipmentLogo = "house_dishwasher",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dishwasher)
                ),
                Equipment(
                    equipmentLogo = "house_washing_machine",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_washingMachine)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_tumble_dryer)
                ),
                Equipment(
                    equipmentLogo = "airconditioner",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_airConditioner)
                ),
                Equipment(
                    equipmentLogo = "house_floor_heating",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_floorHeating)
                ),
                Equipment(
                    equipmentLogo = "gas_heating",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_gas_boiler)
                ),
                Equipment(
                    equipmentLogo = "house_water_heater_electric",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_electric_boiler)
                ),
                Equipment(
                    equipmentLogo = "towel_dryer2",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryTowel)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_refrigerator)
                ),
                Equipment(
                    equipmentLogo = "ceiling_fan",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_Ceiling_fan)
                ),
                Equipment(
                    equipmentLogo = "it_pc",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_personal_computer)
                ),
                Equipment(
                    equipmentLogo = "action_print",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_printer)
                ),
                Equipment(
                    equipmentLogo = "horn_on",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_alarm)
                ),
                Equipment(
                    equipmentLogo = "segment_electronic_surveillance",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_video)
                ),
                Equipment(
                    equipmentLogo = "house_bell",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_bell)
                ),
                Equipment(
                    equipmentLogo = "media_tv",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_tv)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_heatPump)
                ),
                Equipment(
                    equipmentLogo = "segment_hotels",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_water_pump)
                ),
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_other_load)
                )
            )
            return frequentEquipmentsModule
        }

        /**
         * Private, used only for BaseCountry.BELGIUM, and returns 12 Equipment values before the
         * add-custom head entry is inserted.
         */
        private fun getFrequentEquipmentsBE(resources: Resources): Array<Equipment> {
            val frequentEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "electricity_socket_shouco",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_plug)
                ),
                Equipment(
                    equipmentLogo = "lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_lighting)
                ),
                Equipment(
                    equipmentLogo = "airconditioner_hot_heating",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_heating)
                ),
                Equipment(
                    equipmentLogo = "house_water_heater_electric",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_waterHeater)
                ),
                Equipment(
                    equipmentLogo = "house_oven",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_oven)
                ),
                Equipment(
                    equipmentLogo = "differential_switch",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_switch)
                ),
                Equipment(
                    equipmentLogo = "house_washing_machine",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_washingMachine_1)
                ),
                Equipment(
                    equipmentLogo = "house_dishwasher",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dishwasher)
                ),
                Equipment(
                    equipmentLogo = "house_cooktop",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_bakingTray)
                ),
                Equipment(
                    equipmentLogo = "heat_pump",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_heatPump)
                ),
                Equipment(
                    equipmentLogo = "house_refrigerator",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_fridge)
                ),
                Equipment(
                    equipmentLogo = "house_tumble_drier",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryer)
                )
            )
            return frequentEquipmentsModule
        }

        /**
         * Private French default for fetchListOfOtherEquipments, with 22 Equipment values. It is
         * returned only while no edited list is saved for France in the requested locale.
         */
        private fun getOtherEquipmentsFR(resources: Resources): Array<Equipment> {
            val otherEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "notification_on",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_alarm)
                ),
                Equipment(
                    equipmentLogo = "elevator_closed",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_elevator)
                ),
                Equipment(
                    equipmentLogo = "electric_vehicle_terminal",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_charger)
                ),
                Equipment(
                    equipmentLogo = "house_boiler",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_boiler)
                ),
                Equipment(
                    equipmentLogo = "house_floor_heating",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_floorHeating)
                ),
                Equipment(
                    equipmentLogo = "airconditioner",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_airConditioner)
                ),
                Equipment(
                    equipmentLogo = "outdoor_lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                ),
                Equipment(
                    equipmentLogo = "house_kitchen_hood",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_hood)
                ),
                Equipment(
                    equipmentLogo = "house_intercom",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_intercom)
                ),
                Equipment(
                    equipmentLogo = "motor",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_engine)
                ),
                Equipment(
                    equipmentLogo = "solar_panel1",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_solarPanel)
                ),
                Equipment(
                    equipmentLogo = "building_swimmingpool",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_pool)
                ),
                Equipment(
                    equipmentLogo = "doorway",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_portal)
                ),
                Equipment(
                    equipmentLogo = "house_garage_door",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_garageDoor)
                ),
                Equipment(
                    equipmentLogo = "house_outdoor_socket",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorPlug)
                ),
                Equipment(
                    equipmentLogo = "house_sauna",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_sauna)
                ),
                Equipment(
                    equipmentLogo = "towel_dryer2",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryTowel)
                ),
                Equipment(
                    equipmentLogo = "house_bell",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_ring)
                ),
                Equipment(
                    equipmentLogo = "house_blind",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_shutter)
                ),
                Equipment(
                    equipmentLogo = "segment_electronic_surveillance",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_video)
                ),
                Equipment(
                    equipmentLogo = "vmc",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_cmv)
                ),
                Equipment(
                    equipmentLogo = "venitian_shutter_closed",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_rollerShutter)
                )
            )
            return otherEquipmentsModule
        }


        /**
         * Private Belgian default for fetchListOfOtherEquipments, with 26 Equipment values. It
         * shares many names with the French list, but several entries differ, and the alarm entry
         * uses a different logo key.
         */
        private fun getOtherEquipmentsBE(resources: Resources): Array<Equipment> {
            val otherEquipmentsModule = arrayOf(
                Equipment(
                    equipmentLogo = "burglar_alarm",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_alarm)
                ),
                Equipment(
                    equipmentLogo = "elevator_closed",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_elevator)
                ),
                Equipment(
                    equipmentLogo = "electric_vehicle_terminal",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_charger)
                ),
                Equipment(
                    equipmentLogo = "house_boiler",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_boiler)
                ),
                Equipment(
                    equipmentLogo = "house_floor_heating",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_floorHeating)
                ),
                Equipment(
                    equipmentLogo = "airconditioner",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_airConditioner)
                ),
                Equipment(
                    equipmentLogo = "house_freezer",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_freezer)
                ),
                Equipment(
                    equipmentLogo = "connect_device_directly",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_day_night_switch)
                ),
                Equipment(
                    equipmentLogo = "electric_heater",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_electric_boiler)
                ),
                Equipment(
                    equipmentLogo = "outdoor_lighting",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                ),
                Equipment(
                    equipmentLogo = "house_kitchen_hood",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_hood)
                ),
                Equipment(
                    equipmentLogo = "house_intercom",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_intercom)
                ),
                Equipment(
                    equipmentLogo = "motor",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_engine)
                ),
                Equipment(
                    equipmentLogo = "solar_panel1",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_solarPanel)
                ),
                Equipment(
                    equipmentLogo = "building_swimmingpool",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_pool)
                ),
                Equipment(
                    equipmentLogo = "doorway",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_portal)
                ),
                Equipment(
                    equipmentLogo = "house_garage_door",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_garageDoor)
                ),
                Equipment(
                    equipmentLogo = "house_outdoor_socket",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_outdoorPlug)
                ),
                Equipment(
                    equipmentLogo = "house_sauna",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_sauna)
                ),
                Equipment(
                    equipmentLogo = "towel_dryer2",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_dryTowel)
                ),
                Equipment(
                    equipmentLogo = "house_bell",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_ring)
                ),
                Equipment(
                    equipmentLogo = "house_blind",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_shutter)
                ),
                Equipment(
                    equipmentLogo = "device_breaker",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_device_breaker)
                ),
                Equipment(
                    equipmentLogo = "segment_electronic_surveillance",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_device_cctv)
                ),
                Equipment(
                    equipmentLogo = "vmc",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_cmv)
                ),
                Equipment(
                    equipmentLogo = "venitian_shutter_closed",
                    equipmentName = resources.getString(R.string.seeasylabel_equipment_rollerShutter)
                )
            )
            return otherEquipmentsModule
        }


    }

    /**
     * Builds an empty slot of the given width: equipment, logo and room are null and the height
     * step is 1. The width is still checked by init.
     */
    constructor(width: Int) : this(width, null, null, null, 1)

    /**
     * Gives Java callers a four-argument form that fixes the height step at 1. Kotlin callers can
     * get the same result through the primary constructor's default.
     */
    constructor(width: Int, equipment: String?, equipmentLogo: String?, room: String?) :
        this(width, equipment, equipmentLogo, room, 1)

    /**
     * Runs for every construction path, including both secondary constructors and
     * createFromParcel. An invalid width therefore throws IllegalArgumentException even when
     * unparcelling. The checks run only at construction, so a later assignment to the var width is
     * not checked.
     */
    init {
        // The first check rejects anything below 18, including 0 and negative values. For example,
        // width 9 stops here before the step check is reached.
        require(width >= minimumModuleWidth) {
            "Int |width| must be greater than minimumModuleWidth=$minimumModuleWidth. width=$width"
        }
        // The second check runs only once the minimum is met. Width 27 passes, since 27 % 9 is 0,
        // while width 30 throws, since 30 % 9 is 3.
        require(width % moduleStep == 0) {
            "Int |width| must be a multiple of moduleStep=$moduleStep. width=$width"
        }
    }
    // Return if module is empty
    fun isEmpty(): Boolean{
        // Only equipment decides emptiness: a slot with a room or a logo but a null or ""
        // equipment still counts as empty. A whitespace-only equipment string is not treated as
        // empty.
        return (equipment == "" || equipment == null)
    }

    // FOR PARCELABLE
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors or other special objects are written to the
        // parcel.
        return 0
    }

    /**
     * The write order, width, equipment, equipmentLogo, room, then moduleHeightStep, is the
     * contract CREATOR.createFromParcel reads back. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeString(equipment)
        parcel.writeString(equipmentLogo)
        parcel.writeString(room)
        parcel.writeInt(moduleHeightStep)
    }

}

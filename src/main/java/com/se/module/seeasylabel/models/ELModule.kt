/*
 * Holds one module's width, equipment and room texts with their logos and colors, display state,
 * height step and tandem state. It checks the width on every construction and copies all of it to
 * and from a Parcel in one fixed field order. The companion serves lists of equipments and rooms.
 * Frequent lists are always built from string resources for each country, while other and
 * customized lists are first read as JSON from ApplicationPreferences for a country and locale.
 * With no stored text, other lists fall back to a country preset and customized lists to an empty
 * array. Mexican presets also depend on the shared BackupManager.project, read on each call.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.LanguageEnum
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ELModule(
    var width: Float,
    var equipment: String? = null,
    var equipmentLogo: String? = null,
    var equipmentLogoColor: String = "#008A16",
    var equipmentVisualState: ApplicationVisualState = ApplicationVisualState.ICON_NAME_BOTH,
    var room: String? = null,
    var roomLogo: String? = null,
    var roomLogoColor: String = "#008A16",
    var moduleHeightStep: Int = 1,
    var tandemState: TandemState = TandemState.NOT_SELECTED,
) : Parcelable {

    /**
     * Runs on every call of the primary constructor. Both secondary constructors,
     * EquipmentInstance, Creator.createFromParcel and the data-class copy all pass through it, so
     * no module can hold a width below 18.0 when built. Exactly 18.0f passes because the test is
     * >=, while 17.5f throws IllegalArgumentException with the message below.
     * kotlinx.serialization decoding also runs this block, so a stored module with a smaller width
     * fails to decode instead of loading.
     */
    init {
        require(width >= minimumModuleWidth) { "Int |width| must be greater than minimumModuleWidth=$minimumModuleWidth. width=$width" }
    }

    /**
     * Shortest way to build a blank module. Every value passed here equals the primary
     * constructor's default, and tandemState is left at NOT_SELECTED. For a call with a single
     * Float, Kotlin overload resolution prefers this constructor over the primary one with
     * defaults. Changing a default in the primary constructor therefore does not change modules
     * built here, so keep the two in step.
     */
    constructor(width: Float) : this(
        width,
        null,
        null,
        "#008A16",
        ApplicationVisualState.ICON_NAME_BOTH,
        null,
        null,
        "#008A16",
        1,
    )

    /**
     * Takes the eight display fields but not moduleHeightStep or tandemState. It fixes the height
     * step at 1 and leaves tandemState at NOT_SELECTED. The fifth parameter is named
     * applicationVisualState here and fills equipmentVisualState.
     */
    constructor(
        width: Float,
        equipment: String?,
        equipmentLogo: String?,
        equipmentLogoColor: String,
        applicationVisualState: ApplicationVisualState,
        room: String?,
        roomLogo: String?,
        roomLogoColor: String,
    ) : this(
        width,
        equipment,
        equipmentLogo,
        equipmentLogoColor,
        applicationVisualState,
        room,
        roomLogo,
        roomLogoColor,
        1,
    )

    /**
     * Only the two texts count. A module whose equipment and room are both null or zero-length is
     * empty, even when logos or colors are set. For example, equipment = null with room = "" gives
     * true, while room = " " gives false because isNullOrEmpty does not trim.
     */
    fun isEmpty(): Boolean = equipment.isNullOrEmpty() && room.isNullOrEmpty()

    // Reads the fields in the order written by writeToParcel.
    class Creator : Parcelable.Creator<ELModule> {
        // A Parcel stores no names, so reading one value too early shifts every later one. The
        // four !! reads are the values writeToParcel always writes non-null: both logo colors and
        // the two enum names. They therefore hold for any Parcel this class wrote. Building
        // through the primary constructor re-runs the width check on the read value.
        override fun createFromParcel(parcel: Parcel): ELModule {
            // valueOf throws IllegalArgumentException when the parcelled name matches no constant.
            // Renaming an ApplicationVisualState or TandemState constant therefore breaks reading
            // any Parcel written under the old name.
            return ELModule(
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                ApplicationVisualState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                TandemState.valueOf(parcel.readString()!!),
            )
        }

        // Parcel calls this when it reads an array of modules. It gets size empty slots, which it
        // then fills, and that is why the element type is nullable.
        override fun newArray(size: Int): Array<ELModule?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes ten values in the order Creator reads them: width; the equipment text, logo and
     * color; the visual state name; the room text, logo and color; the height step; and the tandem
     * state name. flags is not consulted. A new field must be added at the same position in both
     * methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        // writeString accepts null and readString gives it back as null, so the nullable texts and
        // logos round-trip unchanged.
        parcel.writeString(equipment)
        parcel.writeString(equipmentLogo)
        parcel.writeString(equipmentLogoColor)
        // Enums travel by name, not ordinal, so reordering constants is harmless but renaming one
        // is not.
        parcel.writeString(equipmentVisualState.name)
        parcel.writeString(room)
        parcel.writeString(roomLogo)
        parcel.writeString(roomLogoColor)
        // The only Int in the sequence; Creator reads it with readInt in the ninth position.
        parcel.writeInt(moduleHeightStep)
        parcel.writeString(tandemState.name)
    }

    /**
     * 0 declares that the Parcel carries no file descriptors, which matches the floats, strings
     * and int written above.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Besides the constants and CREATOR, the companion has no fields, and its methods keep no
     * state between calls. The Mexican branches read BackupManager.project each time they run.
     */
    companion object {
        const val distanceInLabelModule = 4
        const val labelHeight = 26
        const val minimumModuleHeight = 65
        const val minimumModuleHeightUS = 91
        /**
         * The bound enforced in init. It is compared as a Float, so a width such as 18.5 passes.
         * Raising it makes any stored or parcelled module below the new value fail to load, since
         * both paths run init.
         */
        const val minimumModuleWidth = 18.0f
        const val moduleStep = 9

        @JvmField
        val CREATOR: Parcelable.Creator<ELModule> = Creator()

        /** A module built from a picked equipment, with its height step. */
        fun EquipmentInstance(
            width: Float, equipment: String?, equipmentLogo: String?, equipmentLogoColor: String,
            visualState: ApplicationVisualState, room: String?, roomLogo: String?, roomLogoColor: String, moduleHeightStep: Int,
        ) = ELModule(width, equipment, equipmentLogo, equipmentLogoColor, visualState, room, roomLogo, roomLogoColor, moduleHeightStep)

        /**
         * Only forwards to ApplicationPreferences. fetchListOfOtherEquipments reads through
         * ApplicationPreferences.fetchListOfOtherEquipments with the same country and locale, and
         * any non-empty text found there replaces the country preset.
         */
        fun saveEditedListOfOtherEquipments(context: Context, equipments: List<Equipment>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveEditedListOfOtherEquipments(context, equipments, country, locale)

        /**
         * Forwards the customized equipments. fetchListOfCustomizedEquipments reads them back
         * through the matching ApplicationPreferences method and returns an empty array when
         * nothing is stored.
         */
        fun saveListOfCustomizedEquipments(context: Context, equipments: List<Equipment>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedEquipments(context, equipments, country, locale)

        /**
         * Takes a list of strings despite the parameter name. fetchListOfCustomizedRoomsUS is the
         * reading side, through ApplicationPreferences.fetchListOfCustomizedRoomsUS.
         */
        fun saveListOfCustomizedRoomUS(context: Context, equipments: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRoomUS(context, equipments, country, locale)

        /**
         * Forwards edited other rooms. fetchListOfOtherRooms decodes whatever non-empty text
         * ApplicationPreferences.fetchListOfOtherRooms returns for the same country and locale.
         */
        fun saveEditedListOfOtherRooms(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveEditedListOfOtherRooms(context, rooms, country, locale)

        /**
         * Forwards customized rooms. fetchListOfCustomizedRooms is the reading side and defaults
         * to an empty array.
         */
        fun saveListOfCustomizedRooms(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRooms(context, rooms, country, locale)

        /**
         * Uses its own ApplicationPreferences method rather than saveListOfCustomizedRooms.
         * fetchListOfCustomizedRoomsQOX reads through the matching one.
         */
        fun saveListOfCustomizedRoomsQOX(context: Context, rooms: List<String>, country: BaseCountry, locale: LanguageEnum) =
            ApplicationPreferences.saveListOfCustomizedRoomsQOX(context, rooms, country, locale)

        // Functions for equipments
        fun fetchListOfFreqEquipments(country: BaseCountry, resources: Resources): Array<Equipment> {
            // Never reads preferences: the frequent list is rebuilt from string resources on each
            // call, so labels follow the configuration of the passed Resources. Builders typed
            // Array<Equipment?> go through requireNoNulls, which converts the type to
            // Array<Equipment> and throws IllegalArgumentException if any slot is null. The other
            // builders already return non-null arrays. Any country not named falls back to the
            // same shared list FR uses.
            return when (country) {
                BaseCountry.FR -> getFrequentEquipments(resources)
                BaseCountry.US -> getFrequentEquipmentsUS(resources)
                BaseCountry.RU -> getFrequentEquipmentsRU(resources)
                BaseCountry.BE -> getFrequentEquipmentsBE(resources)
                BaseCountry.DE -> getFrequentEquipmentsDE(resources)
                BaseCountry.ES -> getFrequentEquipmentsES(resources)
                BaseCountry.CA -> getFrequentEquipmentsCA(resources)
                BaseCountry.MX -> {
                    // Mexico has two presets, chosen by the panel type of BackupManager.project. A
                    // QOX panel gets the 12-entry list, and anything else, including a null
                    // project through the safe call, gets the 28-entry list. Because the project
                    // is read on every call, the same country can give different lists over time.
                    if (BackupManager.project?.panelType == PanelTypes.QOX)
                        getFrequentEquipmentsMXQOX(resources).requireNoNulls()
                    else
                        getFrequentEquipmentsMX(resources).requireNoNulls()
                }
                // SE, UA and GR builders are all typed with nullable elements, hence
                // requireNoNulls here as for MX.
                BaseCountry.SE -> getFrequentEquipmentsSE(resources).requireNoNulls()
                BaseCountry.UA -> getFrequentEquipmentsUA(resources).requireNoNulls()
                BaseCountry.GR -> getFrequentEquipmentsGR(resources).requireNoNulls()
                else -> getFrequentEquipments(resources)
            }
        }

        /**
         * Stored text wins for every country. Any non-null, non-empty string from
         * ApplicationPreferences is decoded and returned whole, so country-specific handling such
         * as the ES removal below does not apply to it. Text that is not a valid JSON array of
         * equipments makes decodeFromString throw instead of falling back to the preset.
         */
        fun fetchListOfOtherEquipments(context: Context, country: BaseCountry, locale: LanguageEnum, resources: Resources): Array<Equipment> {
            val jsonString = ApplicationPreferences.fetchListOfOtherEquipments(context, country, locale)
            // isNullOrEmpty treats a missing value and a zero-length one alike; both fall through
            // to the preset.
            if (!jsonString.isNullOrEmpty()) {
                // The target type Array<Equipment> comes from the function's return type, since
                // decodeFromString is generic.
                return Json.decodeFromString(jsonString)
            }

            // Without stored text the preset depends on the country. BE and DE share one 26-entry
            // list and FR has its own 22 entries. Countries not named, such as US, RU, CA and MX,
            // get an empty array rather than a default list.
            return when (country) {
                BaseCountry.FR -> getOtherEquipmentsFR(resources)
                BaseCountry.BE, BaseCountry.DE -> getOtherEquipments(resources)
                // ES starts from the 26-entry list used by BE and DE and ends with 25; index 2
                // holds the electric_vehicle_terminal entry. The array is copied into a
                // MutableList because arrays have a fixed size, then turned back into an array.
                // Reordering getOtherEquipments would make ES lose a different entry.
                BaseCountry.ES -> {
                    // Shared list without its third entry
                    getOtherEquipments(resources).toMutableList()
                        .apply { removeAt(2) }
                        .toTypedArray()
                }
                // SE and UA builders return nullable element types, so requireNoNulls is needed to
                // match Array<Equipment>. GR's builder uses arrayOf with non-null elements and
                // needs no conversion.
                BaseCountry.SE -> getOtherEquipmentsSE(resources).requireNoNulls()
                BaseCountry.UA -> getOtherEquipmentsUA(resources).requireNoNulls()
                BaseCountry.GR -> getOtherEquipmentsGR(resources)
                else -> arrayOf()
            }
        }

        /**
         * Customized equipments have no preset. With no stored text, or a zero-length one, the
         * result is an empty array. Otherwise the stored JSON is decoded as it is and, as in
         * fetchListOfOtherEquipments, malformed text throws.
         */
        fun fetchListOfCustomizedEquipments(context: Context, country: BaseCountry, locale: LanguageEnum): Array<Equipment>{
            val jsonString = ApplicationPreferences.fetchListOfCustomizedEquipments(context, country, locale)
            // The inner return leaves the function at once with the empty array.
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        // Functions for rooms
        fun fetchListOfCustomizedRoomsUS(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String>{
            // Same shape as fetchListOfCustomizedEquipments but decodes a JSON array of strings,
            // with an empty array as the default.
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRoomsUS(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        /**
         * Like its equipment counterpart, never reads preferences. FR, BE, DE and ES share the
         * 9-entry list, and US, which is not named, reaches the same list through else. SE, UA and
         * GR have their own 9-entry lists, which differ from the shared one in three labels.
         */
        fun fetchListOfFreqRooms(country: BaseCountry, resources: Resources): Array<String> {
            return when (country) {
                BaseCountry.FR, BaseCountry.BE, BaseCountry.DE, BaseCountry.ES -> frequentRooms(resources)
                BaseCountry.RU -> frequentRoomsRU(resources)
                BaseCountry.CA -> frequentRoomsCA(resources)
                // The QOX check on BackupManager.project picks between two forms of string. The
                // QOX list gives 12 strings, each starting with a name and a hyphen, and the other
                // list gives 27 plain labels. Callers can therefore get differently shaped strings
                // for MX depending on the current project.
                BaseCountry.MX -> {
                    if (BackupManager.project?.panelType == PanelTypes.QOX)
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

        /**
         * Non-empty stored text replaces the preset for any country, exactly as in
         * fetchListOfOtherEquipments, and malformed text throws in the same way.
         */
        fun fetchListOfOtherRooms(context: Context, country: BaseCountry, locale: LanguageEnum, resources: Resources): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfOtherRooms(context, country, locale)
            if (!jsonString.isNullOrEmpty()) {
                return Json.decodeFromString(jsonString)
            }

            // FR, BE and ES share 20 labels, and DE gets those 20 plus two more. SE and GR have
            // identical 20-label lists of their own, UA has 32, and every other country, including
            // RU, CA, MX and US, gets an empty array.
            return when (country) {
                BaseCountry.FR, BaseCountry.BE, BaseCountry.ES -> otherRooms(resources)
                BaseCountry.DE -> otherRoomsDE(resources)
                BaseCountry.SE -> otherRoomsSE(resources)
                BaseCountry.UA -> otherRoomsUA(resources)
                BaseCountry.GR -> otherRoomsGR(resources)
                else -> arrayOf()
            }
        }

        /**
         * No preset exists for customized rooms, so missing or zero-length stored text yields an
         * empty array.
         */
        fun fetchListOfCustomizedRooms(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRooms(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        /**
         * Reads through ApplicationPreferences.fetchListOfCustomizedRoomsQOX instead of the plain
         * method. Unlike the MX preset branches, this method does not look at the panel type, so
         * the caller decides which of the two to use.
         */
        fun fetchListOfCustomizedRoomsQOX(context: Context, country: BaseCountry, locale: LanguageEnum): Array<String> {
            val jsonString = ApplicationPreferences.fetchListOfCustomizedRoomsQOX(context, country, locale)
            return if (jsonString.isNullOrEmpty())
                return arrayOf()
            else
                return Json.decodeFromString(jsonString)
        }

        /**
         * Public 14-entry list used for FR and for any country fetchListOfFreqEquipments does not
         * name. Each Equipment pairs a string key with a resource label. The key "lighting"
         * appears twice, with the lighting and outdoor lighting labels, so a key alone does not
         * identify an entry.
         */
        fun getFrequentEquipments(resources: Resources) = arrayOf(
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_plug)),
            Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_lighting)),
            Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch)),
            Equipment("electric_heater", resources.getString(R.string.seeasylabel_equipment_heating)),
            Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
            Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_equipment_surgeArrester)),
            Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
            Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine)),
            Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_outdoorLighting)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_bakingTray)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_heatPump)),
            Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_fridge)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),
            Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater))
        )

        /**
         * 33 entries for US, with labels drawn from both seeasylabel_room_ and
         * seeasylabel_equipment_ resources. Keys repeat heavily: electricity_protection_lightning,
         * house_cooktop, heat_pump and electricity_socket_shouco each appear four times and
         * house_tumble_drier five times. Telling entries apart needs the label, not the key.
         */
        private fun getFrequentEquipmentsUS(resources: Resources) = arrayOf(
            Equipment("differential_switch", resources.getString(R.string.seeasylabel_room_backBedroom)),
            Equipment("electric_heater", resources.getString(R.string.seeasylabel_room_basement)),
            Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_room_bathroom)),
            Equipment("lighting", resources.getString(R.string.seeasylabel_room_bedroom)),
            Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_branchCircuits)),
            Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_centralVacuum)),
            Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_room_diningRoom)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_dryer)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_room_familyRoom)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_room_frontBedroom)),
            Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_room_gameRoom)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_room_garage)),
            Equipment("garbage_disposal", resources.getString(R.string.seeasylabel_equipment_garbage_dispaosal)),
            Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_room_guestRoom)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_room_hallway)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_intercomSecurity)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_room_kitchen)),
            Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_landscapeLighting)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_lighting)),
            Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_room_livingRoom)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_room_masterBath)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_room_masterBedroom)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_microwave)),
            Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_outdoorLighting)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_oven)),
            Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_room_range)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_sprinklerSystem)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_stove)),
            Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_cookTop)),
            Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_sumpPump)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_waterHeater))

        )

        /**
         * 26 entries for RU. electricity_socket_shouco is shared by three labels (outlets,
         * exterior outlets and other load), and house_water_heater_electric by two.
         */
        private fun getFrequentEquipmentsRU(resources: Resources) = arrayOf(
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_outlets)),
            Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_light_points)),
            Equipment("outdoor_lighting", resources.getString(R.string.seeasylabel_equipment_exterior_lightning)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_exterior_outlets)),
            Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_cooking_plate)),
            Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_baking_oven)),
            Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
            Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine)),
            Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_tumble_dryer)),
            Equipment("airconditioner", resources.getString(R.string.seeasylabel_equipment_airConditioner)),
            Equipment("house_floor_heating", resources.getString(R.string.seeasylabel_equipment_floorHeating)),
            Equipment("gas_heating", resources.getString(R.string.seeasylabel_equipment_gas_boiler)),
            Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_electric_boiler)),
            Equipment("towel_dryer2", resources.getString(R.string.seeasylabel_equipment_dryTowel)),
            Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
            Equipment("ceiling_fan", resources.getString(R.string.seeasylabel_equipment_Ceiling_fan)),
            Equipment("it_pc", resources.getString(R.string.seeasylabel_equipment_personal_computer)),
            Equipment("action_print", resources.getString(R.string.seeasylabel_equipment_printer)),
            Equipment("horn_on", resources.getString(R.string.seeasylabel_equipment_alarm)),
            Equipment("segment_electronic_surveillance", resources.getString(R.string.seeasylabel_equipment_video)),
            Equipment("house_bell", resources.getString(R.string.seeasylabel_equipment_bell)),
            Equipment("media_tv", resources.getString(R.string.seeasylabel_equipment_tv)),
            Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_heatPump)),
            Equipment("segment_hotels", resources.getString(R.string.seeasylabel_equipment_water_pump)),
            Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_other_load)),
            Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater))

        )

        /**
         * 12 entries for BE. getFrequentEquipmentsDE begins with these same 12 in the same order,
         * so a change meant for both lists must be made in both.
         */
        private fun getFrequentEquipmentsBE(resources: Resources): Array<Equipment> {
            return arrayOf(
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_plug)),
                Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_lighting)),
                Equipment("airconditioner_hot_heating", resources.getString(R.string.seeasylabel_equipment_heating)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater)),
                Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
                Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch)),
                Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
                Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_bakingTray)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_heatPump)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_fridge)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),

                )
        }

        /**
         * The first 12 entries repeat BE's list, and the remaining 7 add labels such as main fuse,
         * TV and hi-fi system. The trailing comma before the closing parenthesis is allowed by
         * Kotlin and adds no element.
         */
        private fun getFrequentEquipmentsDE(resources: Resources): Array<Equipment> {
            return arrayOf(
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_plug)),
                Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_lighting)),
                Equipment("airconditioner_hot_heating", resources.getString(R.string.seeasylabel_equipment_heating)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater)),
                Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
                Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch)),
                Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
                Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_bakingTray)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_heatPump)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_fridge)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),
                Equipment("circuit_breaker", resources.getString(R.string.seeasylabel_over_voltage_protection)),
                Equipment("energy", resources.getString(R.string.seeasylabel_equipment_energy_management)),
                Equipment("electricity_switch", resources.getString(R.string.seeasylabel_equipment_device_breaker)),
                Equipment("electricity_protection_thermal_overload", resources.getString(R.string.seeasylabel_equipment_main_fuse)),
                Equipment("media_tv", resources.getString(R.string.seeasylabel_equipment_tv)),
                Equipment("hifi", resources.getString(R.string.seeasylabel_equipment_hifi_system)),
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_cee_socket)),

                )
        }

        /**
         * 16 entries for ES. house_water_heater_electric is used twice, once with the heating
         * label and once with the water heater label.
         */
        private fun getFrequentEquipmentsES(resources: Resources): Array<Equipment> {
            return arrayOf(
                Equipment("airconditioner_hot_heating", resources.getString(R.string.seeasylabel_equipment_airConditioner)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_heating)),
                Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_lighting)),
                Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
                Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch)),
                Equipment("electricity_protection_lightning", resources.getString(R.string.seeasylabel_equipment_surgeArrester)),
                Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
                Equipment("house_cooktop", resources.getString(R.string.seeasylabel_equipment_bakingTray)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_equipment_heatPump)),
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_plug)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_fridge)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),
                Equipment("media_tv", resources.getString(R.string.seeasylabel_equipment_hifi_system)),
                Equipment("electric_vehicle_terminal", resources.getString(R.string.seeasylabel_equipment_cee_socket)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater))
            )
        }

        /**
         * 30 entries for CA. Several labels come from resources named without the equipment_ part,
         * such as seeasylabel_Lights. house_water_heater_electric serves both the water heater and
         * hot tub labels.
         */
        private fun getFrequentEquipmentsCA(resources: Resources): Array<Equipment> {
            return arrayOf(
                Equipment("lighting", resources.getString(R.string.seeasylabel_Lights)),
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_outlets_1)),
                Equipment("archive", resources.getString(R.string.seeasylabel_equipment_garbage_dispaosal)),
                Equipment("house_oven_microwaves", resources.getString(R.string.seeasylabel_equipment_microwave)),
                Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
                Equipment("gas_heating", resources.getString(R.string.seeasylabel_equipment_stove)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
                Equipment("house_freezer", resources.getString(R.string.seeasylabel_equipment_freezer)),
                Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
                Equipment("house_washing_machine", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),
                Equipment("house_curtains_open", resources.getString(R.string.seeasylabel_Blinds)),
                Equipment("house_garage_door", resources.getString(R.string.seeasylabel_equipment_garageDoor)),
                Equipment("airconditioner", resources.getString(R.string.seeasylabel_equipment_airConditioner)),
                Equipment("fire", resources.getString(R.string.seeasylabel_Furnace)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_equipment_waterHeater)),
                Equipment("electric_heater", resources.getString(R.string.seeasylabel_Electric_Heater)),
                Equipment("house_floor_heating", resources.getString(R.string.seeasylabel_Floor_Heater)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_Sump_Pump)),
                Equipment("hotel_please_clean", resources.getString(R.string.seeasylabel_Vacuum)),
                Equipment("house_swimming_pool", resources.getString(R.string.seeasylabel_Swim_Pool)),
                Equipment("motor", resources.getString(R.string.seeasylabel_Pool_Pump)),
                Equipment("house_sauna", resources.getString(R.string.seeasylabel_equipment_sauna)),
                Equipment("house_water_heater_electric", resources.getString(R.string.seeasylabel_Hot_Tub)),
                Equipment("building_sprinkler", resources.getString(R.string.seeasylabel_Sprinkler)),
                Equipment("elevator_closed", resources.getString(R.string.seeasylabel_equipment_elevator)),
                Equipment("notification_on", resources.getString(R.string.seeasylabel_equipment_alarm)),
                Equipment("security_data_privacy", resources.getString(R.string.seeasylabel_Security)),
                Equipment("electric_vehicle_terminal", resources.getString(R.string.seeasylabel_EV_Charger)),
                Equipment("solar_panel1", resources.getString(R.string.seeasylabel_Solar_Panel)),
            )
        }


    // Private helpers that build the preset equipment lists from localized string resources.
        private fun getFrequentEquipmentsMXQOX(resources: Resources): Array<Equipment?> {
            // 12-entry list returned for MX when BackupManager.project has a QOX panel type. Every
            // entry also appears, with the same key and in the same relative order, in the
            // 28-entry getFrequentEquipmentsMX list. The return type allows nulls although none
            // are present, which is why the caller applies requireNoNulls.
            return arrayOf(
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_outlets_1)),
                Equipment("lighting", resources.getString(R.string.seeasylabel_Lights)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
                Equipment("house_oven_microwaves", resources.getString(R.string.seeasylabel_equipment_microwave)),
                Equipment(
                    "airconditioner",
                    resources.getString(R.string.seeasylabel_equipment_airConditioner)
                ),
                Equipment("electric_heater", resources.getString(R.string.seeasylabel_Electric_Heater)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_bathroom", resources.getString(R.string.seeasylabel_electric_shower)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_Sump_Pump)),
                Equipment("house_swimming_pool", resources.getString(R.string.seeasylabel_Swim_Pool)),
                Equipment(
                    "outdoor_lighting",
                    resources.getString(R.string.seeasylabel_equipment_exterior_lightning)
                ),
                Equipment("circuit_breaker", resources.getString(R.string.seeasylabel_main_breaker)),


                )
        }
        /**
         * 28 entries for MX on any panel type other than QOX, or with no project.
         * house_tumble_drier carries both the washing machine and dryer labels, and heat_pump both
         * the extractor and sump pump labels.
         */
        private fun getFrequentEquipmentsMX(resources: Resources): Array<Equipment?> {
            return arrayOf(
                Equipment("electricity_socket_shouco", resources.getString(R.string.seeasylabel_equipment_outlets_1)),
                Equipment("lighting", resources.getString(R.string.seeasylabel_Lights)),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
                Equipment("house_freezer", resources.getString(R.string.seeasylabel_equipment_freezer)),
                Equipment("gas_heating", resources.getString(R.string.seeasylabel_equipment_stove)),
                Equipment("house_oven", resources.getString(R.string.seeasylabel_equipment_oven)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_extractor)),
                Equipment("house_oven_microwaves", resources.getString(R.string.seeasylabel_equipment_microwave)),
                Equipment("house_dishwasher", resources.getString(R.string.seeasylabel_equipment_dishwasher)),
                Equipment("archive", resources.getString(R.string.seeasylabel_equipment_garbage_dispaosal)),
                Equipment(
                    "airconditioner",
                    resources.getString(R.string.seeasylabel_equipment_airConditioner)
                ),
                Equipment("electric_heater", resources.getString(R.string.seeasylabel_Electric_Heater)),
                Equipment("ceiling_fan", resources.getString(R.string.seeasylabel_equipment_Ceiling_fan)),
                Equipment("house_boiler", resources.getString(R.string.seeasylabel_equipment_boiler)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_washingMachine_1)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),
                Equipment("house_bathroom", resources.getString(R.string.seeasylabel_electric_shower)),
                Equipment("house_garage_door", resources.getString(R.string.seeasylabel_equipment_garageDoor)),
                Equipment("heat_pump", resources.getString(R.string.seeasylabel_Sump_Pump)),
                Equipment("house_swimming_pool", resources.getString(R.string.seeasylabel_Swim_Pool)),
                Equipment(
                    "outdoor_lighting",
                    resources.getString(R.string.seeasylabel_equipment_exterior_lightning)
                ),
                Equipment("building_sprinkler", resources.getString(R.string.seeasylabel_Sprinkler)),
                Equipment("notification_on", resources.getString(R.string.seeasylabel_equipment_alarm)),
                Equipment("security_data_privacy", resources.getString(R.string.seeasylabel_Security)),
                Equipment("phases_3", resources.getString(R.string.seeasylabel_electric_fence)),
                Equipment("electric_vehicle_terminal", resources.getString(R.string.seeasylabel_EV_Charger)),
                Equipment("house_bath", resources.getString(R.string.seeasylabel_jacuzzi)),
                Equipment("circuit_breaker", resources.getString(R.string.seeasylabel_main_breaker)),


                )
        }
        /**
         * 13 entries for SE. Apart from the leading main breaker entry, the labels match the UA
         * and GR frequent lists one for one. The oven here uses the house_oven_microwaves key
         * where UA and GR use house_oven.
         */
        private fun getFrequentEquipmentsSE(resources: Resources): Array<Equipment?> {
            return arrayOf(
                Equipment("circuit_breaker", resources.getString(R.string.seeasylabel_main_breaker)),
                Equipment(
                    "electric_heater",
                    resources.getString(R.string.seeasylabel_equipment_heating)
                ),
                Equipment(
                    "house_water_heater_electric",
                    resources.getString(R.string.seeasylabel_equipment_waterHeater)
                ),
                Equipment("lighting", resources.getString(R.string.seeasylabel_equipment_lighting)),
                Equipment(
                    "house_oven_microwaves",
                    resources.getString(R.string.seeasylabel_equipment_oven)
                ),
                Equipment(
                    "differential_switch",
                    resources.getString(R.string.seeasylabel_equipment_switch)
                ),
                Equipment(
                    "house_washing_machine",
                    resources.getString(R.string.seeasylabel_equipment_washingMachine)
                ),
                Equipment(
                    "house_dishwasher",
                    resources.getString(R.string.seeasylabel_equipment_dishwasher)
                ),
                Equipment(
                    "house_cooktop",
                    resources.getString(R.string.seeasylabel_equipment_cook_top)
                ),
                Equipment(
                    "heat_pump",
                    resources.getString(R.string.seeasylabel_equipment_heatPump)
                ),
                Equipment(
                    "electricity_socket_shouco",
                    resources.getString(R.string.seeasylabel_equipment_power_outlets)
                ),
                Equipment("house_refrigerator", resources.getString(R.string.seeasylabel_equipment_refrigerator)),
                Equipment("house_tumble_drier", resources.getString(R.string.seeasylabel_equipment_dryer)),

                )
        }
        /**
         * 26 entries for SE, returned by fetchListOfOtherEquipments only when nothing is stored.
         * The GR list holds the same labels minus lighting_sockets, and it uses
         * house_swimming_pool where this one uses building_swimmingpool.
         */
        private fun getOtherEquipmentsSE(resources: Resources): Array<Equipment?> {
            return arrayOf(
                Equipment("burglar_alarm", resources.getString(R.string.seeasylabel_equipment_alarm)),
                Equipment(
                    "elevator_closed",
                    resources.getString(R.string.seeasylabel_equipment_lift_elevator)
                ),

                Equipment(
                    "electric_vehicle_terminal",
                    resources.getString(R.string.seeasylabel_equipment_charging_station)
                ),
                Equipment(
                    "house_boiler",
                    resources.getString(R.string.seeasylabel_equipment_boiler)
                ),
                Equipment(
                    "house_floor_heating",
                    resources.getString(R.string.seeasylabel_equipment_underfloor_heating)
                ),
                Equipment(
                    "airconditioning",
                    resources.getString(R.string.seeasylabel_equipment_air_conditioning)
                ),
                Equipment(
                    "house_freezer",
                    resources.getString(R.string.seeasylabel_equipment_freezer)
                ),
                Equipment(
                    "daynight_mode_night",
                    resources.getString(R.string.seeasylabel_equipment_day_night_switch)
                ),

                Equipment(
                    "airconditioner_hot_heating",
                    resources.getString(R.string.seeasylabel_equipment_air_convector)
                ),
                Equipment(
                    "outdoor_lighting",
                    resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                ),
                Equipment(
                    "light_on",
                    resources.getString(R.string.seeasylabel_equipment_lighting_sockets)
                ),

                Equipment(
                    "house_intercom",
                    resources.getString(R.string.seeasylabel_equipment_intercom)
                ),
                Equipment(
                    "motor",
                    resources.getString(R.string.seeasylabel_equipment_motor)
                ),
                Equipment(
                    "solar_panel1",
                    resources.getString(R.string.seeasylabel_equipment_Photovoltaic)
                ),
                Equipment(
                    "building_swimmingpool",
                    resources.getString(R.string.seeasylabel_Swim_Pool)
                ),
                Equipment(
                    "doorway",
                    resources.getString(R.string.seeasylabel_equipment_gate)
                ),
                Equipment(
                    "house_garage_door_up",
                    resources.getString(R.string.seeasylabel_equipment_garage_door)
                ),
                Equipment(
                    "house_outdoor_socket",
                    resources.getString(R.string.seeasylabel_equipment_outdoor_socket)
                ),
                Equipment(
                    "house_sauna",
                    resources.getString(R.string.seeasylabel_equipment_sauna)
                ),

                Equipment(
                    "towel_dryer2",
                    resources.getString(R.string.seeasylabel_equipment_dryTowel)
                ),
                Equipment(
                    "house_bell",
                    resources.getString(R.string.seeasylabel_equipment_Doorbell)
                ),
                Equipment(
                    "house_blind",
                    resources.getString(R.string.seeasylabel_Blinds)
                ),
                Equipment(
                    "electricity_switch",
                    resources.getString(R.string.seeasylabel_equipment_remote_switch)
                ),
                Equipment(
                    "segment_electronic_surveillance",
                    resources.getString(R.string.seeasylabel_equipment_device_cctv)
                ),
                Equipment(
                    "ventilation_high",
                    resources.getString(R.string.seeasylabel_equipment_mechanical_ventilation)
                ),
                Equipment(
                    "venitian_shutter_closed",
                    resources.getString(R.string.seeasylabel_equipment_rollerShutter)
                ),

                )
        }

            /**
             * Fills a 12-slot array by index instead of using arrayOf, and every index from 0 to
             * 11 is assigned, so the later requireNoNulls passes. Writing fr[12] into this array
             * would throw ArrayIndexOutOfBoundsException. Raising the size without filling the new
             * slot makes requireNoNulls throw, so size and highest index must move together.
             */
            private fun getFrequentEquipmentsUA(resources: Resources): Array<Equipment?> {

                // The content equals getFrequentEquipmentsGR entry for entry, but the two builders
                // are separate code.
                val fr = arrayOfNulls<Equipment>(12)

                fr[0] = Equipment(
                    "electric_heater",
                    resources.getString(R.string.seeasylabel_equipment_heating)
                )
                fr[1] = Equipment(
                    "house_water_heater_electric",
                    resources.getString(R.string.seeasylabel_equipment_waterHeater)
                )
                fr[2] = Equipment(
                    "lighting",
                    resources.getString(R.string.seeasylabel_equipment_lighting)
                )
                fr[3] = Equipment(
                    "house_oven",
                    resources.getString(R.string.seeasylabel_equipment_oven)
                )
                fr[4] =
                    Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch))
                fr[5] = Equipment(
                    "house_washing_machine",
                    resources.getString(R.string.seeasylabel_equipment_washingMachine))
                fr[6] = Equipment(
                    "house_dishwasher",
                    resources.getString(R.string.seeasylabel_equipment_dishwasher)
                )
                fr[7] = Equipment(
                    "house_cooktop",
                    resources.getString(R.string.seeasylabel_equipment_cook_top)
                )
                fr[8] = Equipment(
                    "heat_pump",
                    resources.getString(R.string.seeasylabel_equipment_heatPump)
                )
                fr[9] = Equipment(
                    "electricity_socket_shouco",
                    resources.getString(R.string.seeasylabel_equipment_power_outlets)
                )
                fr[10] = Equipment(
                    "house_refrigerator",
                    resources.getString(R.string.seeasylabel_equipment_refrigerator)
                )
                fr[11] = Equipment(
                    "house_tumble_drier",
                    resources.getString(R.string.seeasylabel_equipment_dryer)
                )
                // Returned with nullable element type; fetchListOfFreqEquipments narrows it
                // through requireNoNulls.
                return fr
            }

            /**
             * 50 slots, each set once from other[0] to other[49]. As with the frequent list, the
             * arrayOfNulls size and the highest index must agree, or requireNoNulls in
             * fetchListOfOtherEquipments throws.
             */
            private fun getOtherEquipmentsUA(resources: Resources): Array<Equipment?> {

                // Slots 0 to 24 hold the same 25 entries, in the same order, as
                // getOtherEquipmentsGR. Slots 25 to 49 are UA additions.
                val other = arrayOfNulls<Equipment>(50)
                other[0] = Equipment(
                    "burglar_alarm",
                    resources.getString(R.string.seeasylabel_equipment_alarm)
                )

                other[1] = Equipment(
                    "elevator_closed",
                    resources.getString(R.string.seeasylabel_equipment_lift_elevator)
                )

                other[2] = Equipment(
                    "electric_vehicle_terminal",
                    resources.getString(R.string.seeasylabel_equipment_charging_station)
                )

                other[3] = Equipment(
                    "house_boiler",
                    resources.getString(R.string.seeasylabel_equipment_boiler)
                )

                other[4] = Equipment(
                    "house_floor_heating",
                    resources.getString(R.string.seeasylabel_equipment_underfloor_heating)
                )

                other[5] = Equipment(
                    "airconditioning",
                    resources.getString(R.string.seeasylabel_equipment_air_conditioning)
                )

                other[6] = Equipment(
                    "house_freezer",
                    resources.getString(R.string.seeasylabel_equipment_freezer)
                )

                other[7] = Equipment(
                    "daynight_mode_night",
                    resources.getString(R.string.seeasylabel_equipment_day_night_switch)
                )

                other[8] = Equipment(
                    "airconditioner_hot_heating",
                    resources.getString(R.string.seeasylabel_equipment_air_convector)
                )

                other[9] = Equipment(
                    "outdoor_lighting",
                    resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
                )

                other[10] = Equipment(
                    "house_intercom",
                    resources.getString(R.string.seeasylabel_equipment_intercom)
                )

                other[11] = Equipment(
                    "motor",
                    resources.getString(R.string.seeasylabel_equipment_motor)
                )

                other[12] = Equipment(
                    "solar_panel1",
                    resources.getString(R.string.seeasylabel_equipment_Photovoltaic)
                )

                other[13] = Equipment(
                    "house_swimming_pool",
                    resources.getString(R.string.seeasylabel_Swim_Pool)
                )

                other[14] = Equipment(
                    "doorway",
                    resources.getString(R.string.seeasylabel_equipment_gate)
                )

                other[15] = Equipment(
                    "house_garage_door_up",
                    resources.getString(R.string.seeasylabel_equipment_garage_door)
                )

                other[16] = Equipment(
                    "house_outdoor_socket",
                    resources.getString(R.string.seeasylabel_equipment_outdoor_socket)
                )

                other[17] = Equipment(
                    "house_sauna",
                    resources.getString(R.string.seeasylabel_equipment_sauna)
                )

                other[18] = Equipment(
                    "towel_dryer2",
                    resources.getString(R.string.seeasylabel_equipment_dryTowel)
                )

                other[19] = Equipment(
                    "house_bell",
                    resources.getString(R.string.seeasylabel_equipment_Doorbell)
                )

                other[20] = Equipment(
                    "house_blind",
                    resources.getString(R.string.seeasylabel_Blinds)
                )

                other[21] = Equipment(
                    "electricity_switch",
                    resources.getString(R.string.seeasylabel_equipment_remote_switch)
                )

                other[22] = Equipment(
                    "segment_electronic_surveillance",
                    resources.getString(R.string.seeasylabel_equipment_device_cctv)
                )

                other[23] = Equipment(
                    "ventilation_high",
                    resources.getString(R.string.seeasylabel_equipment_mechanical_ventilation)
                )

                other[24] = Equipment(
                    "venitian_shutter_closed",
                    resources.getString(R.string.seeasylabel_equipment_rollerShutter)
                )

                other[25] = Equipment(
                    "diesel_generator",
                    resources.getString(R.string.seeasylabel_equipment_generator)
                )

                other[26] = Equipment(
                    "three_position_switch",
                    resources.getString(R.string.seeasylabel_equipment_changeover_switch)
                )

                other[27] = Equipment(
                    "wifi_signal100",
                    resources.getString(R.string.seeasylabel_equipment_wifi)
                )

                // The motor key is reused: slot 11 gives it the motor label and this slot the
                // water pump label.
                other[28] = Equipment(
                    "motor",
                    resources.getString(R.string.seeasylabel_equipment_water_pump)
                )

                other[29] = Equipment(
                    "measurement_voltmeter",
                    resources.getString(R.string.seeasylabel_equipment_voltage_relay)
                )

                other[30] = Equipment(
                    "hifi",
                    resources.getString(R.string.seeasylabel_equipment_hifi)
                )

                other[31] = Equipment(
                    "electricity_protection_lightning",
                    resources.getString(R.string.seeasylabel_equipment_surge_arrester)
                )

                other[32] = Equipment(
                    "media_tv",
                    resources.getString(R.string.seeasylabel_equipment_tv)
                )

                other[33] = Equipment(
                    "electricity_socket_shouco",
                    resources.getString(R.string.seeasylabel_equipment_cee_socket)
                )

                other[34] = Equipment(
                    "gas_heating",
                    resources.getString(R.string.seeasylabel_equipment_gas_boiler)
                )

                other[35] = Equipment(
                    "house_floor_heating",
                    resources.getString(R.string.seeasylabel_equipment_hydronic_floor_heating)
                )

                other[36] = Equipment(
                    "fire_alarm",
                    resources.getString(R.string.seeasylabel_equipment_fire_alarm)
                )

                other[37] = Equipment(
                    "empty_set",
                    resources.getString(R.string.seeasylabel_equipment_elctrical_lock)
                )

                other[38] = Equipment(
                    "house_bathroom",
                    resources.getString(R.string.seeasylabel_equipment_shower_cabin)
                )

                other[39] = Equipment(
                    "house_kitchen_hood",
                    resources.getString(R.string.seeasylabel_equipment_hood)
                )

                // device_breaker is the key for three slots, 40, 43 and 49, each with a different
                // label.
                other[40] = Equipment(
                    "device_breaker",
                    resources.getString(R.string.seeasylabel_equipment_mcb)
                )

                other[41] = Equipment(
                    "electricity_protection_MVrelay",
                    resources.getString(R.string.seeasylabel_equipment_relay)
                )

                other[42] = Equipment(
                    "house_oven_microwaves",
                    resources.getString(R.string.seeasylabel_equipment_microwave)
                )

                other[43] = Equipment(
                    "device_breaker",
                    resources.getString(R.string.seeasylabel_equipment_RCВО)
                )

                other[44] = Equipment(
                    "security",
                    resources.getString(R.string.seeasylabel_equipment_security)
                )

                other[45] = Equipment(
                    "ups",
                    resources.getString(R.string.seeasylabel_equipment_ups)
                )

                other[46] = Equipment(
                    "electricity_dc_ac_converter",
                    resources.getString(R.string.seeasylabel_equipment_inverter)
                )

                other[47] = Equipment(
                    "it_server",
                    resources.getString(R.string.seeasylabel_equipment_server)
                )

                other[48] = Equipment(
                    "water_drop_closed",
                    resources.getString(R.string.seeasylabel_equipment_Water_filter)
                )

                other[49] = Equipment(
                    "device_breaker",
                    resources.getString(R.string.seeasylabel_equipment_afdd)
                )
                // Every slot has been set above, so the caller's requireNoNulls succeeds.
                return other
            }

            /**
             * The same 12 entries as getFrequentEquipmentsUA, built slot by slot in the same way.
             * An edit to one does not reach the other.
             */
            private fun getFrequentEquipmentsGR(resources: Resources): Array<Equipment?> {

                val fr = arrayOfNulls<Equipment>(12)

                fr[0] = Equipment(
                    "electric_heater",
                    resources.getString(R.string.seeasylabel_equipment_heating)
                )
                fr[1] = Equipment(
                    "house_water_heater_electric",
                    resources.getString(R.string.seeasylabel_equipment_waterHeater)
                )
                fr[2] = Equipment(
                    "lighting",
                    resources.getString(R.string.seeasylabel_equipment_lighting)
                )
                fr[3] = Equipment(
                    "house_oven",
                    resources.getString(R.string.seeasylabel_equipment_oven)
                )
                fr[4] =
                    Equipment("differential_switch", resources.getString(R.string.seeasylabel_equipment_switch))
                fr[5] = Equipment(
                    "house_washing_machine",
                    resources.getString(R.string.seeasylabel_equipment_washingMachine))
                fr[6] = Equipment(
                    "house_dishwasher",
                    resources.getString(R.string.seeasylabel_equipment_dishwasher)
                )
                fr[7] = Equipment(
                    "house_cooktop",
                    resources.getString(R.string.seeasylabel_equipment_cook_top)
                )
                fr[8] = Equipment(
                    "heat_pump",
                    resources.getString(R.string.seeasylabel_equipment_heatPump)
                )
                fr[9] = Equipment(
                    "electricity_socket_shouco",
                    resources.getString(R.string.seeasylabel_equipment_power_outlets)
                )
                fr[10] = Equipment(
                    "house_refrigerator",
                    resources.getString(R.string.seeasylabel_equipment_refrigerator)
                )
                fr[11] = Equipment(
                    "house_tumble_drier",
                    resources.getString(R.string.seeasylabel_equipment_dryer)
                )

                return fr
            }


        /**
         * 25 entries built with arrayOf, so the type is already Array<Equipment> and
         * fetchListOfOtherEquipments returns it without requireNoNulls. The order matches slots 0
         * to 24 of the UA list.
         */
        private fun getOtherEquipmentsGR(resources: Resources) = arrayOf(
            Equipment("burglar_alarm", resources.getString(R.string.seeasylabel_equipment_alarm)),
            Equipment(
                "elevator_closed",
                resources.getString(R.string.seeasylabel_equipment_lift_elevator)
            ),
            Equipment(
                "electric_vehicle_terminal",
                resources.getString(R.string.seeasylabel_equipment_charging_station)
            ),
            Equipment("house_boiler", resources.getString(R.string.seeasylabel_equipment_boiler)),
            Equipment(
                "house_floor_heating",
                resources.getString(R.string.seeasylabel_equipment_underfloor_heating)
            ),
            Equipment(
                "airconditioning",
                resources.getString(R.string.seeasylabel_equipment_air_conditioning)
            ),
            Equipment("house_freezer", resources.getString(R.string.seeasylabel_equipment_freezer)),
            Equipment(
                "daynight_mode_night",
                resources.getString(R.string.seeasylabel_equipment_day_night_switch)
            ),
            Equipment(
                "airconditioner_hot_heating",
                resources.getString(R.string.seeasylabel_equipment_air_convector)
            ),
            Equipment(
                "outdoor_lighting",
                resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
            ),
            Equipment(
                "house_intercom",
                resources.getString(R.string.seeasylabel_equipment_intercom)
            ),
            Equipment("motor", resources.getString(R.string.seeasylabel_equipment_motor)),
            Equipment(
                "solar_panel1",
                resources.getString(R.string.seeasylabel_equipment_Photovoltaic)
            ),
            Equipment(
                "house_swimming_pool",
                resources.getString(R.string.seeasylabel_Swim_Pool)
            ),
            Equipment("doorway", resources.getString(R.string.seeasylabel_equipment_gate)),
            Equipment(
                "house_garage_door_up",
                resources.getString(R.string.seeasylabel_equipment_garage_door)
            ),
            Equipment(
                "house_outdoor_socket",
                resources.getString(R.string.seeasylabel_equipment_outdoor_socket)
            ),
            Equipment("house_sauna", resources.getString(R.string.seeasylabel_equipment_sauna)),
            Equipment(
                "towel_dryer2",
                resources.getString(R.string.seeasylabel_equipment_dryTowel)
            ),
            Equipment("house_bell", resources.getString(R.string.seeasylabel_equipment_Doorbell)),
            Equipment("house_blind", resources.getString(R.string.seeasylabel_Blinds)),
            Equipment(
                "electricity_switch",
                resources.getString(R.string.seeasylabel_equipment_remote_switch)
            ),
            Equipment(
                "segment_electronic_surveillance",
                resources.getString(R.string.seeasylabel_equipment_device_cctv)
            ),
            Equipment(
                "ventilation_high",
                resources.getString(R.string.seeasylabel_equipment_mechanical_ventilation)
            ),
            Equipment(
                "venitian_shutter_closed",
                resources.getString(R.string.seeasylabel_equipment_rollerShutter)
            )

        )

        /**
         * 22 entries for FR only. Compared with the shared getOtherEquipments list, it uses
         * notification_on instead of burglar_alarm for the alarm label. It leaves out the freezer,
         * day/night switch, electric boiler and device breaker entries, and it pairs
         * segment_electronic_surveillance with the video label instead of the CCTV one.
         */
        private fun getOtherEquipmentsFR(resources: Resources) = arrayOf(

            Equipment(
                "notification_on",
                resources.getString(R.string.seeasylabel_equipment_alarm)
            ),
            Equipment(
                "elevator_closed",
                resources.getString(R.string.seeasylabel_equipment_elevator)
            ),
            Equipment(
                "electric_vehicle_terminal",
                resources.getString(R.string.seeasylabel_equipment_charger)
            ),
            Equipment("house_boiler", resources.getString(R.string.seeasylabel_equipment_boiler)),
            Equipment(
                "house_floor_heating",
                resources.getString(R.string.seeasylabel_equipment_floorHeating)
            ),
            Equipment(
                "airconditioner",
                resources.getString(R.string.seeasylabel_equipment_airConditioner)
            ),
            Equipment(
                "lighting",
                resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
            ),
            Equipment(
                "house_kitchen_hood",
                resources.getString(R.string.seeasylabel_equipment_hood)
            ),
            Equipment(
                "house_intercom",
                resources.getString(R.string.seeasylabel_equipment_intercom)
            ),
            Equipment("motor", resources.getString(R.string.seeasylabel_equipment_engine)),
            Equipment(
                "solar_panel1",
                resources.getString(R.string.seeasylabel_equipment_solarPanel)
            ),
            Equipment(
                "building_swimmingpool",
                resources.getString(R.string.seeasylabel_equipment_pool)
            ),
            Equipment("doorway", resources.getString(R.string.seeasylabel_equipment_portal)),
            Equipment(
                "house_garage_door",
                resources.getString(R.string.seeasylabel_equipment_garageDoor)
            ),
            Equipment(
                "house_outdoor_socket",
                resources.getString(R.string.seeasylabel_equipment_outdoorPlug)
            ),
            Equipment("house_sauna", resources.getString(R.string.seeasylabel_equipment_sauna)),
            Equipment(
                "towel_dryer2",
                resources.getString(R.string.seeasylabel_equipment_dryTowel)
            ),
            Equipment("house_bell", resources.getString(R.string.seeasylabel_equipment_ring)),
            Equipment("house_blind", resources.getString(R.string.seeasylabel_equipment_shutter)),
            Equipment(
                "segment_electronic_surveillance",
                resources.getString(R.string.seeasylabel_equipment_video)
            ),
            Equipment("vmc", resources.getString(R.string.seeasylabel_equipment_cmv)),
            Equipment(
                "venitian_shutter_closed",
                resources.getString(R.string.seeasylabel_equipment_rollerShutter)
            )
        )

        /**
         * The 26-entry list shared by BE and DE, and by ES with index 2 removed. ES depends on the
         * position of the third entry, so inserting or removing anything before it changes which
         * entry ES loses.
         */
        private fun getOtherEquipments(resources: Resources) = arrayOf(
            Equipment("burglar_alarm", resources.getString(R.string.seeasylabel_equipment_alarm)),
            Equipment(
                "elevator_closed",
                resources.getString(R.string.seeasylabel_equipment_elevator)
            ),
            Equipment(
                "electric_vehicle_terminal",
                resources.getString(R.string.seeasylabel_equipment_charger)
            ),
            Equipment("house_boiler", resources.getString(R.string.seeasylabel_equipment_boiler)),
            Equipment(
                "house_floor_heating",
                resources.getString(R.string.seeasylabel_equipment_floorHeating)
            ),
            Equipment(
                "airconditioner",
                resources.getString(R.string.seeasylabel_equipment_airConditioner)
            ),
            Equipment("house_freezer", resources.getString(R.string.seeasylabel_equipment_freezer)),
            Equipment("connect_device_directly",resources.getString(R.string.seeasylabel_equipment_day_night_switch)),
            Equipment("electric_heater",resources.getString(R.string.seeasylabel_equipment_electric_boiler)),
            Equipment(
                "lighting",
                resources.getString(R.string.seeasylabel_equipment_outdoorLighting)
            ),
            Equipment(
                "house_kitchen_hood",
                resources.getString(R.string.seeasylabel_equipment_hood)
            ),
            Equipment(
                "house_intercom",
                resources.getString(R.string.seeasylabel_equipment_intercom)
            ),
            Equipment("motor", resources.getString(R.string.seeasylabel_equipment_engine)),
            Equipment(
                "solar_panel1",
                resources.getString(R.string.seeasylabel_equipment_solarPanel)
            ),
            Equipment(
                "building_swimmingpool",
                resources.getString(R.string.seeasylabel_equipment_pool)
            ),
            Equipment("doorway", resources.getString(R.string.seeasylabel_equipment_portal)),
            Equipment(
                "house_garage_door",
                resources.getString(R.string.seeasylabel_equipment_garageDoor)
            ),
            Equipment(
                "house_outdoor_socket",
                resources.getString(R.string.seeasylabel_equipment_outdoorPlug)
            ),
            Equipment("house_sauna", resources.getString(R.string.seeasylabel_equipment_sauna)),
            Equipment(
                "towel_dryer2",
                resources.getString(R.string.seeasylabel_equipment_dryTowel)
            ),
            Equipment("house_bell", resources.getString(R.string.seeasylabel_equipment_ring)),
            Equipment("house_blind", resources.getString(R.string.seeasylabel_equipment_shutter)),
            Equipment(
                "device_breaker",
                resources.getString(R.string.seeasylabel_equipment_device_breaker)
            ),
            Equipment(
                "segment_electronic_surveillance",
                resources.getString(R.string.seeasylabel_equipment_device_cctv)
            ),
            Equipment("vmc", resources.getString(R.string.seeasylabel_equipment_cmv)),
            Equipment(
                "venitian_shutter_closed",
                resources.getString(R.string.seeasylabel_equipment_rollerShutter)
            )
        )


        /**
         * Public 9-label list shared by FR, BE, DE, ES and any country fetchListOfFreqRooms does
         * not name. It holds plain labels with no prefix, unlike the MX QOX room list.
         */
        fun frequentRooms(resources: Resources): Array<String> =
            arrayOf(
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

        /**
         * Identical to frequentRoomsSE and frequentRoomsUA. Against frequentRooms it swaps three
         * labels for their corridor_hallway, entryway and exterior variants.
         */
        private fun frequentRoomsGR(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_corridor_hallway),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_entryway),
                resources.getString(R.string.seeasylabel_room_exterior),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_room_bathroom),
                resources.getString(R.string.seeasylabel_room_livingRoom)
            )

        /**
         * The same nine resources as the GR and UA lists, kept as a separate function.
         */
        private fun frequentRoomsSE(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_corridor_hallway),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_entryway),
                resources.getString(R.string.seeasylabel_room_exterior),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_room_bathroom),
                resources.getString(R.string.seeasylabel_room_livingRoom)
            )

        /**
         * The same nine resources again, so SE, UA and GR show identical frequent rooms.
         */
        private fun frequentRoomsUA(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_corridor_hallway),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_entryway),
                resources.getString(R.string.seeasylabel_room_exterior),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_room_bathroom),
                resources.getString(R.string.seeasylabel_room_livingRoom)
            )

        /**
         * 27 plain labels for MX when the project panel is not QOX. Several, such as the bedroom,
         * bath and study entries, also appear in the prefixed QOX list.
         */
        private fun frequentRoomsMX(resources: Resources): Array<String> {
            return arrayOf(
                resources.getString(R.string.seeasylabel_room_masterBedroom),
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_bedroom_2),
                resources.getString(R.string.seeasylabel_room_bedroom_3),
                resources.getString(R.string.seeasylabel_house_maid_room),
                resources.getString(R.string.seeasylabel_play_room),
                resources.getString(R.string.seeasylabel_room_masterBath),
                resources.getString(R.string.seeasylabel_bath),
                resources.getString(R.string.seeasylabel_bath_2),
                resources.getString(R.string.seeasylabel_house_maid_bath),
                resources.getString(R.string.seeasylabel_half_bath),
                resources.getString(R.string.seeasylabel_shared_bath),
                resources.getString(R.string.seeasylabel_study_office),
                resources.getString(R.string.seeasylabel_room_livingRoom),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_dining_living_room),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_Entry),
                resources.getString(R.string.seeasylabel_sort_of_entry),
                resources.getString(R.string.seeasylabel_room_hallway),
                resources.getString(R.string.seeasylabel_room_stairs),
                resources.getString(R.string.seeasylabel_room_stairs_2),
                resources.getString(R.string.seeasylabel_Cellar),
                resources.getString(R.string.seeasylabel_Laundry_Room),
                resources.getString(R.string.seeasylabel_backyard),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_front_yard),
            )
        }

        // Each entry is "<icon name>-<room name>".
        private fun frequentRoomsMXQOX(resources: Resources): Array<String> {
            // color holds only the separator, and each prefix below is a name followed by it. For
            // example, "house_bedroom" plus "-" gives "house_bedroom-", and the first entry is
            // that prefix followed by the bedroom label. None of the prefixes contains a hyphen
            // itself, so the first '-' in an entry always ends the prefix, even if a translated
            // label has its own hyphen.
            val color = "-"
            val fLBedroomHouse_bedroom = "house_bedroom$color"
            val gFBedroomHouse_at_home = "house_at_home$color"
            // This prefix is shared by the play room and study/office entries, as house_bedroom-
            // is by the three bedroom entries.
            val dRHome = "home$color"

            val bathroomHouse = "house_bathroom$color"
            val lRCHBedroomHouse = "house_lounge_living_room$color"
            val kTHBedroomHouse = "house_kitchen$color"
            val gDHouse_Bedroom = "house_garage_door$color"
            val dRHouse_Bedroom = "house_dining_room$color"
            // 12 entries, with labels taken from the same resources frequentRoomsMX uses.
            return arrayOf(
                fLBedroomHouse_bedroom + resources.getString(R.string.seeasylabel_room_bedroom),
                fLBedroomHouse_bedroom + resources.getString(R.string.seeasylabel_room_bedroom_2),
                fLBedroomHouse_bedroom + resources.getString(R.string.seeasylabel_room_bedroom_3),
                gFBedroomHouse_at_home + resources.getString(R.string.seeasylabel_house_maid_room),
                dRHome + resources.getString(R.string.seeasylabel_play_room),
                bathroomHouse + resources.getString(R.string.seeasylabel_bath),
                bathroomHouse + resources.getString(R.string.seeasylabel_bath_2),
                dRHome + resources.getString(R.string.seeasylabel_study_office),
                lRCHBedroomHouse + resources.getString(R.string.seeasylabel_room_livingRoom),
                dRHouse_Bedroom + resources.getString(R.string.seeasylabel_room_diningRoom),
                kTHBedroomHouse + resources.getString(R.string.seeasylabel_room_kitchen),
                gDHouse_Bedroom + resources.getString(R.string.seeasylabel_room_garage)
            )
        }


        /**
         * 24 labels for RU. Many of them, such as alley, workshop, cellar and terrace, also appear
         * in otherRooms. RU has no other-rooms preset, so fetchListOfOtherRooms returns an empty
         * array for RU when nothing is stored.
         */
        private fun frequentRoomsRU(resources: Resources): Array<String> =
            arrayOf(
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
                resources.getString(R.string.seeasylabel_room_wc),
            )

        /**
         * 27 labels for CA, including both seeasylabel_room_cellar and seeasylabel_Cellar as two
         * distinct resources. Like RU, CA has no other-rooms preset.
         */
        private fun frequentRoomsCA(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_room_masterBedroom),
                resources.getString(R.string.seeasylabel_room_bedroom),
                resources.getString(R.string.seeasylabel_room_bedroom_2),
                resources.getString(R.string.seeasylabel_room_bedroom_3),
                resources.getString(R.string.seeasylabel_room_guestRoom),
                resources.getString(R.string.seeasylabel_room_masterBath),
                resources.getString(R.string.seeasylabel_bath_2),
                resources.getString(R.string.seeasylabel_bath_3),
                resources.getString(R.string.seeasylabel_half_bath),
                resources.getString(R.string.seeasylabel_room_kitchen),
                resources.getString(R.string.seeasylabel_room_diningRoom),
                resources.getString(R.string.seeasylabel_room_familyRoom),
                resources.getString(R.string.seeasylabel_room_livingRoom),
                resources.getString(R.string.seeasylabel_room_stairs),
                resources.getString(R.string.seeasylabel_room_stairs_2),
                resources.getString(R.string.seeasylabel_Office),
                resources.getString(R.string.seeasylabel_room_hallway),
                resources.getString(R.string.seeasylabel_Entry),
                resources.getString(R.string.seeasylabel_Utility_Room),
                resources.getString(R.string.seeasylabel_Laundry_Room),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_Cellar),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_garage),
                resources.getString(R.string.seeasylabel_Drive_way),
                resources.getString(R.string.seeasylabel_Patio),
                resources.getString(R.string.seeasylabel_room_outdoor),
            )



        /**
         * 20 labels shared by FR, BE and ES. otherRoomsDE repeats them in the same order and
         * appends two.
         */
        private fun otherRooms(resources: Resources): Array<String> =
            arrayOf(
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
                resources.getString(R.string.seeasylabel_room_wc),
            )

        /**
         * The first 20 labels are identical to otherRooms; the last two, distribution and
         * generally, appear only here.
         */
        private fun otherRoomsDE(resources: Resources): Array<String> =
            arrayOf(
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
                resources.getString(R.string.seeasylabel_room_wc),
                resources.getString(R.string.seeasylabel_distribution),
                resources.getString(R.string.seeasylabel_generally),
            )

        /**
         * 20 labels, the same resources as otherRoomsGR and as the first 20 of otherRoomsUA.
         * Several slots use different resources from otherRooms, for example Drive_way and pantry
         * where otherRooms has alley and larder.
         */
        private fun otherRoomsSE(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_Drive_way),
                resources.getString(R.string.seeasylabel_room_workshop),
                resources.getString(R.string.seeasylabel_Laundry_Room),
                resources.getString(R.string.seeasylabel_room_office),
                resources.getString(R.string.seeasylabel_Cellar),
                resources.getString(R.string.seeasylabel_room_wineCellar),
                resources.getString(R.string.seeasylabel_room_pantry),
                resources.getString(R.string.seeasylabel_room_children_room),
                resources.getString(R.string.seeasylabel_room_boilerRoom),
                resources.getString(R.string.seeasylabel_room_shower),
                resources.getString(R.string.seeasylabel_room_dressing_Room),
                resources.getString(R.string.seeasylabel_staircase),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_mezzanine),
                resources.getString(R.string.seeasylabel_room_carPark),
                resources.getString(R.string.seeasylabel_playroom),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_sunroom),
                resources.getString(R.string.seeasylabel_room_terrace),
                resources.getString(R.string.seeasylabel_toilet),
            )

        /**
         * The 20 SE labels in the same order, followed by 12 further labels, 32 in all.
         */
        private fun otherRoomsUA(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_Drive_way),
                resources.getString(R.string.seeasylabel_room_workshop),
                resources.getString(R.string.seeasylabel_Laundry_Room),
                resources.getString(R.string.seeasylabel_room_office),
                resources.getString(R.string.seeasylabel_Cellar),
                resources.getString(R.string.seeasylabel_room_wineCellar),
                resources.getString(R.string.seeasylabel_room_pantry),
                resources.getString(R.string.seeasylabel_room_children_room),
                resources.getString(R.string.seeasylabel_room_boilerRoom),
                resources.getString(R.string.seeasylabel_room_shower),
                resources.getString(R.string.seeasylabel_room_dressing_Room),
                resources.getString(R.string.seeasylabel_staircase),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_mezzanine),
                resources.getString(R.string.seeasylabel_room_carPark),
                resources.getString(R.string.seeasylabel_playroom),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_sunroom),
                resources.getString(R.string.seeasylabel_room_terrace),
                resources.getString(R.string.seeasylabel_toilet),
                resources.getString(R.string.seeasylabel_room_balcony),
                resources.getString(R.string.seeasylabel_room_hall),
                resources.getString(R.string.seeasylabel_room_banya),
                resources.getString(R.string.seeasylabel_room_sauna),
                resources.getString(R.string.seeasylabel_room_winter_garden),
                resources.getString(R.string.seeasylabel_room_Billiard_game_room),
                resources.getString(R.string.seeasylabel_room_guard_house),
                resources.getString(R.string.seeasylabel_Swim_Pool),
                resources.getString(R.string.seeasylabel_room_guest_house),
                resources.getString(R.string.seeasylabel_room_garden),
                resources.getString(R.string.seeasylabel_room_gazebo),
                resources.getString(R.string.seeasylabel_room_lobby)
            )

        /**
         * Identical to otherRoomsSE, but a change to one does not reach the other.
         */
        private fun otherRoomsGR(resources: Resources): Array<String> =
            arrayOf(
                resources.getString(R.string.seeasylabel_Drive_way),
                resources.getString(R.string.seeasylabel_room_workshop),
                resources.getString(R.string.seeasylabel_Laundry_Room),
                resources.getString(R.string.seeasylabel_room_office),
                resources.getString(R.string.seeasylabel_Cellar),
                resources.getString(R.string.seeasylabel_room_wineCellar),
                resources.getString(R.string.seeasylabel_room_pantry),
                resources.getString(R.string.seeasylabel_room_children_room),
                resources.getString(R.string.seeasylabel_room_boilerRoom),
                resources.getString(R.string.seeasylabel_room_shower),
                resources.getString(R.string.seeasylabel_room_dressing_Room),
                resources.getString(R.string.seeasylabel_staircase),
                resources.getString(R.string.seeasylabel_room_attic),
                resources.getString(R.string.seeasylabel_room_mezzanine),
                resources.getString(R.string.seeasylabel_room_carPark),
                resources.getString(R.string.seeasylabel_playroom),
                resources.getString(R.string.seeasylabel_room_cellar),
                resources.getString(R.string.seeasylabel_sunroom),
                resources.getString(R.string.seeasylabel_room_terrace),
                resources.getString(R.string.seeasylabel_toilet),
            )

    }

}

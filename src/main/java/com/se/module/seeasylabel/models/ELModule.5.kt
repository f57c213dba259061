package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.serialization.Serializable

/**
 * The companion object holds no instance state, so nothing in it is part of the serialized or
 * parcelled form of an ELModule.
 */
@Serializable
class ELModule() : Parcelable {

    // Private helpers that build the preset equipment lists from localized string resources.
    companion object {
        /**
         * Builds the twelve-entry preset list, all of whose items also appear in
         * getFrequentEquipmentsMX. Each Equipment pairs an icon key with a label resolved now
         * through getString, so the labels follow the locale of the given Resources. Call it again
         * after a configuration change. A missing string id throws Resources.NotFoundException.
         */
        private fun getFrequentEquipmentsMXQOX(resources: Resources): Array<Equipment?> {
            // The element type allows null, but every slot built here is filled. A fresh array is
            // returned on each call, so a caller may change it without affecting later calls.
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
         * Builds the 28-entry preset list. The first Equipment argument is not unique here:
         * "house_tumble_drier" appears twice (washing machine and dryer) and so does "heat_pump"
         * (extractor and sump pump). Anything that looks up or deduplicates entries by that key
         * alone would merge or lose one of each pair; only the label tells them apart.
         */
        private fun getFrequentEquipmentsMX(resources: Resources): Array<Equipment?> {
            // The array keeps entries in the order they are written. Main breaker is always last,
            // as in the twelve-entry list.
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
         * Builds the thirteen-entry frequent list, which opens with main breaker rather than
         * ending with it. Its icon keys are disjoint from those in getOtherEquipmentsSE, so
         * joining the two lists yields 39 entries with no repeated key.
         */
        private fun getFrequentEquipmentsSE(resources: Resources): Array<Equipment?> {
            // Some label strings here pair with different icon keys than in the other lists. For
            // example, seeasylabel_equipment_oven goes with "house_oven_microwaves" here but with
            // "house_oven" in getFrequentEquipmentsMX. Match entries by the pair, not by either
            // field alone.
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
         * Builds the 26-entry list that goes with getFrequentEquipmentsSE. It reuses label
         * resources also used elsewhere, such as seeasylabel_Swim_Pool and
         * seeasylabel_equipment_alarm, but under different icon keys ("building_swimmingpool",
         * "burglar_alarm"). A change to one of those strings therefore changes the label in every
         * list that uses it.
         */
        private fun getOtherEquipmentsSE(resources: Resources): Array<Equipment?> {
            // The empty lines and trailing comma have no effect on the array. Kotlin accepts the
            // trailing comma, so entries can be added or reordered without touching the last line.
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
        }
}

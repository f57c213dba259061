package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Companion helpers that build the lists of other equipment for each regional variant,
// using the app's string resources.
@Parcelize
@Serializable
class ELModule : Parcelable {

    /**
     * Companion members belong to no instance, so they add nothing to the parcel or the serialized
     * form of ELModule. Each helper builds a new array on every call and resolves every label
     * through the Resources it is given, so labels follow that object's locale and configuration.
     * A string id missing from the resources makes getString throw Resources.NotFoundException,
     * which aborts the whole list.
     */
    companion object {

        /**
         * GR variant, 25 entries, returned in the order listed. Keys match the FR and default
         * lists where the item is the same, but some labels differ: "elevator_closed" uses the
         * lift_elevator string, "electric_vehicle_terminal" uses charging_station, and "motor"
         * uses the motor string rather than engine. It is the only list with "airconditioning",
         * "daynight_mode_night", "airconditioner_hot_heating", "outdoor_lighting",
         * "electricity_switch" and "ventilation_high", and it has no "vmc" or kitchen hood entry.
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
         * FR variant, 22 entries, in the order listed. The alarm label is keyed "notification_on"
         * here, while the other two lists use "burglar_alarm", so code that matches on keys must
         * handle both. This list has no freezer, day/night switch, electric heater or device
         * breaker entries. Its bell, blind and surveillance labels come from the ring, shutter and
         * video strings.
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
         * Default variant, 26 entries, in the order listed, which is the largest set. It shares
         * most keys and strings with the FR list. It adds "burglar_alarm", "house_freezer",
         * "connect_device_directly", "electric_heater" and "device_breaker". The day/night switch
         * label sits under "connect_device_directly" here and under "daynight_mode_night" in the
         * GR list, so the same label can map to different keys depending on the variant. The alarm
         * and surveillance labels use the same strings as the GR list.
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

    }
}

package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.serialization.Serializable

// Companion helpers that build the equipment lists for the UA and GR variants
// from localized string resources.
@Serializable
class ELModule : Parcelable {
    /**
     * These builders are private to the companion, so only ELModule's own code can call them, and
     * each needs a Resources instance to resolve its labels.
     */
    companion object {
            /**
             * Builds the twelve frequent entries for the UA variant. Every slot from 0 to 11 is
             * assigned, so the result holds no nulls even though the return type allows them.
             * Labels are read from the given Resources at call time, so they follow that object's
             * configuration. Each call returns new Equipment objects.
             */
            private fun getFrequentEquipmentsUA(resources: Resources): Array<Equipment?> {

                // The size must equal the highest index used plus one, here fr[11] + 1 = 12. An
                // entry added at index 12 without raising this number throws
                // ArrayIndexOutOfBoundsException. A size larger than the entries set leaves
                // trailing nulls in the returned array.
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
                // The same identifier string is used again at other[33] with a different label, so
                // the identifier alone does not tell the two entries apart.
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
             * Builds the fifty remaining UA entries in the order they are returned. Indices 0 to
             * 49 are all set, so the array size and the last index must change together when
             * entries are added or removed.
             */
            private fun getOtherEquipmentsUA(resources: Resources): Array<Equipment?> {

                // 50 = last index 49 + 1. Skipping an index in the assignments below would leave a
                // null at that position in the returned array.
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

                // "motor" is also used at other[28] with the water pump label. Only the label
                // distinguishes these two entries.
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

                // Shares its identifier with the power outlets entry in the frequent list. The
                // string resource is what differs.
                other[33] = Equipment(
                    "electricity_socket_shouco",
                    resources.getString(R.string.seeasylabel_equipment_cee_socket)
                )

                other[34] = Equipment(
                    "gas_heating",
                    resources.getString(R.string.seeasylabel_equipment_gas_boiler)
                )

                // Repeats the identifier of other[4] with a different label. A lookup by
                // identifier would match both.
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

                // "device_breaker" is shared by other[40], other[43] and other[49]. A lookup by
                // this string alone would match three entries.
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
                return other
            }

            /**
             * Builds the GR frequent list. Its identifiers, string resources and order are
             * identical to getFrequentEquipmentsUA, but the two lists are written out separately,
             * so editing one does not change the other.
             */
            private fun getFrequentEquipmentsGR(resources: Resources): Array<Equipment?> {

                // Same sizing rule as the UA list: 12 slots, with indices 0 to 11 all assigned
                // before return.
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
    }
}

package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ELModule() : Parcelable
{
    // Builds the lists of frequently used equipment for each region from string resources.
    companion object {
        /**
         * Builds a new array of 14 entries on each call, so a caller can change its copy without
         * affecting later calls. Labels come from getString at call time, so they follow the
         * current configuration. An unknown id throws Resources.NotFoundException. The first
         * argument is not unique: "lighting" appears twice, once with the lighting label and once
         * with the outdoor-lighting label. Code that looks entries up by that key alone would hit
         * the first one; the label or position tells them apart.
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
         * Private, so it can only be called from this companion. Builds a new array of 33 entries
         * on each call. First arguments repeat heavily ("house_tumble_drier" appears five times,
         * "electricity_socket_shouco" and "heat_pump" several times each), so the label string or
         * position is the only thing that separates entries. A missing string id throws at call
         * time.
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
         * Private to this companion; returns a new array of 26 entries on each call.
         * "electricity_socket_shouco" appears three times and "house_water_heater_electric" twice,
         * each time with a different label, so the first argument does not identify an entry on
         * its own. All labels are read through getString when called, so a missing id throws
         * Resources.NotFoundException.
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
    }
}

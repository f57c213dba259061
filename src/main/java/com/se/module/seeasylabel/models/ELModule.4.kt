package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.serialization.Serializable

@Serializable
class ELModule : Parcelable {

    /**
     * These builders take Resources as a parameter and need no ELModule instance. They are
     * private, so only code inside ELModule can reach them.
     */
    companion object {
        /**
         * Every call builds a new array and resolves each label with getString for the current
         * configuration, so results should not be cached across locale changes. A missing string
         * ID throws Resources.NotFoundException rather than returning null.
         */
        private fun getFrequentEquipmentsBE(resources: Resources): Array<Equipment> {
            // Twelve entries, in the order given here. Each entry pairs a string key with a
            // localized label.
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
         * The first twelve entries match getFrequentEquipmentsBE entry for entry. Seven more
         * follow, for nineteen in all. A change to the BE list is not carried over here and must
         * be copied by hand.
         */
        private fun getFrequentEquipmentsDE(resources: Resources): Array<Equipment> {
            // "electricity_socket_shouco" appears twice, first with the plug label and last with
            // the CEE socket label. The key alone therefore cannot tell entries apart; use the
            // position or the label.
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
         * Sixteen entries, ordered differently from BE. Here "airconditioner_hot_heating" carries
         * the air-conditioner label, while heating is shown under "house_water_heater_electric".
         */
        private fun getFrequentEquipmentsES(resources: Resources): Array<Equipment> {
            // "house_water_heater_electric" occurs twice, second with the heating label and last
            // with the water-heater label. "media_tv" carries the hi-fi label, and
            // "electric_vehicle_terminal" carries the CEE socket label. A lookup by key returns
            // whichever match it reaches first.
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
         * Thirty entries, several labelled with seeasylabel_* strings that the other lists do not
         * use.
         */
        private fun getFrequentEquipmentsCA(resources: Resources): Array<Equipment> {
            // Keys are not unique and need not match the label. "house_water_heater_electric" is
            // used for both the water heater and the hot tub, and "heat_pump" is labelled as a
            // sump pump. Deduplicating by key would drop one of the visible labels.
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
    }

}

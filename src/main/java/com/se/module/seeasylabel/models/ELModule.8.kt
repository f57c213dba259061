package com.se.module.seeasylabel.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.se.module.seeasylabel.R
import kotlinx.serialization.Serializable

@Serializable
class ELModule: Parcelable {


    // Localized room-name lists, one set per country.
    companion object {

        /**
         * This is the only public list here; the per-country lists below are private to the
         * companion. Every call builds a new array and resolves each id through the given
         * Resources, so the text follows that object's configuration. A missing id throws
         * Resources.NotFoundException. Entries keep the listed order, with no sorting or
         * de-duplication.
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
         * Differs from frequentRooms in three ids only: corridor_hallway, entryway and exterior
         * replace corridor, entrance and outdoor. It has the same length, nine, and every other id
         * sits in the same position.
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
         * Same ids in the same order as frequentRoomsGR.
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
         * Same ids in the same order as frequentRoomsGR.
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
         * Twenty-seven plain names with no icon prefix. frequentRoomsMXQOX holds a shorter set in
         * which every entry is prefixed.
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
            // This one-character separator is built into every prefix below, so each entry is a
            // prefix plus the localized name with nothing in between. For example, the first entry
            // is "house_bedroom-" followed by the bedroom string. A localized name that itself
            // contains "-" adds a second separator to its entry.
            val color = "-"
            val fLBedroomHouse_bedroom = "house_bedroom$color"
            val gFBedroomHouse_at_home = "house_at_home$color"
            val dRHome = "home$color"

            val bathroomHouse = "house_bathroom$color"
            val lRCHBedroomHouse = "house_lounge_living_room$color"
            val kTHBedroomHouse = "house_kitchen$color"
            val gDHouse_Bedroom = "house_garage_door$color"
            val dRHouse_Bedroom = "house_dining_room$color"
            // Twelve entries, several sharing a prefix: the three bedrooms share "house_bedroom-",
            // both baths share "house_bathroom-", and the play room and study/office share
            // "home-". The maid room alone uses "house_at_home-".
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
         * Twenty-four entries that mix the common rooms with ids that otherRooms also lists, such
         * as alley, workshop, cellar and wc.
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
         * Twenty-seven entries drawing on both id naming styles, so room_cellar and Cellar each
         * appear as separate entries.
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
         * Twenty ids. otherRoomsDE lists the same ones in the same order and appends two more.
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
         * Same first twenty entries as otherRooms, in the same order, followed by distribution and
         * generally.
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
         * Twenty entries matching otherRooms slot for slot in length, with a different id in half
         * the slots, for example Drive_way in place of alley and toilet in place of wc.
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
         * Starts with the twenty ids of otherRoomsSE in the same order, then appends twelve more,
         * from balcony to lobby, for thirty-two in all.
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
         * Same ids in the same order as otherRoomsSE.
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

    /**
     * Rebuilds an ELModule from a Parcel. The read order in createFromParcel is the contract any
     * writer of that parcel has to follow.
     */
    class Creator : Parcelable.Creator<ELModule> {
        override fun createFromParcel(source: Parcel): ELModule {
            // Values are read in a fixed sequence: a Float, three Strings, an
            // ApplicationVisualState name, three Strings, an Int, then a TandemState name.
            // Whatever writes the parcel must use the same types in the same order, or every later
            // read shifts. A null enum name fails at the !! with NullPointerException, and a name
            // that is not a constant of the enum makes valueOf throw IllegalArgumentException.
            return ELModule(
                source.readFloat(),
                source.readString(),
                source.readString(),
                source.readString(),
                ApplicationVisualState.valueOf(
                    source.readString()!!
                ),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                TandemState.valueOf(
                    source.readString()!!
                )
            )
        }

        /**
         * Required by Parcelable.Creator: returns an array of the requested length with every slot
         * null, for the caller to fill. A size of zero gives an empty array, and a negative size
         * throws NegativeArraySizeException.
         */
        override fun newArray(size: Int): Array<ELModule?> {
            return arrayOfNulls(size)
        }
    }
}

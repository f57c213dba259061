/*
 * Chooses the country-specific room-listing fragment from the device's country code.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valvador.emq.utils.CommonUtil;

public class RoomListingScreenFactory {

    public RoomListingScreenFactory() {
    }

    public Fragment getRoomListingFragment(Context context) {
        String country = CommonUtil.getInstance().getCountry(context);
        // Exact, case-sensitive match: "ZA" maps to the SA fragment, and any unlisted code falls
        // back to the FR fragment.
        switch (country) {
            case "BR":
                return new RoomListingFragmentBR();
            case "FR":
                return new RoomListingFragmentFR();
            case "ES":
                return new RoomListingFragmentES();
            case "GB":
                return new RoomListingFragmentGB();
            case "ZA":
                return new RoomListingFragmentSA();
            case "SE":
                return new RoomListingFragmentSE();
            case "RU":
                return new RoomListingFragmentRU();
            default:
                return new RoomListingFragmentFR();
        }
    }

}

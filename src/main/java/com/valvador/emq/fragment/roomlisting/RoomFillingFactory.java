/*
 * Picks the room filling fragment subclass from the country code that CommonUtil reports.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valvador.emq.utils.CommonUtil;

public class RoomFillingFactory {
    public Fragment getRoomFillingFragment(Context context) {
        String country = CommonUtil.getInstance().getCountry(context);
        // A null country code throws in this string switch instead of reaching default.
        switch (country) {
            case "FR":
                return new RoomFillingFragmentFR();
            case "GB":
                return new RoomFillingFragmentGB();
            case "RU":
                return new RoomFillingFragmentRU();
            case "BR":
                return new RoomFillingFragmentBR();
            case "ES" :
                return new RoomFillingFragmentES();
            case "SE" :
                return new RoomFillingFragmentSE();
            // ZA maps to the SA class. Any code not listed falls back to the FR fragment.
            case "ZA" :
                return new RoomFillingFragmentSA();
            default:
                return new RoomFillingFragmentFR();
        }
    }
}

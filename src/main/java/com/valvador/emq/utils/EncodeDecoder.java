/*
 * Turns Base64 text into a UTF-8 string, returning null for null input. Invalid Base64 makes
 * android's Base64.decode throw IllegalArgumentException, which is not caught here.
 */
package com.valvador.emq.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class EncodeDecoder {

    public static String decodeData(String encodedData) {
        String decodedData = null;
        if (encodedData == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encodedData, Base64.DEFAULT);
            decodedData = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        return decodedData;
    }

}

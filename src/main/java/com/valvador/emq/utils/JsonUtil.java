/*
 * Variant with a no-op calculateExtraMCBs, chosen by JsonUtilFactory for every type except "ES".
 */
package com.valvador.emq.utils;

import com.valvador.emq.models.RoomFillingGang;

public class JsonUtil extends JsonUtilGeneric {
	@Override
	public void calculateExtraMCBs(RoomFillingGang rF) { // Do nothing
	}
}

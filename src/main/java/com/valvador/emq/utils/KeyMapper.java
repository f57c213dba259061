/*
 * Static lookup of the Yes and No words per country code, filled once in the static block for FR,
 * ES, SE and GB.
 */
package com.valvador.emq.utils;

import com.valvador.emq.launcher.EQManager;

import java.util.HashMap;

/**
 * Map Strings with Yes/No for the EMQ App
 * with the respective values according to the
 * country code
 */
public class KeyMapper {

	private static String country = EQManager.getCountry();

	private static HashMap<String, HashMap<String, String>> keyMapper = new HashMap<>();

	static {
		HashMap<String, String> FR = new HashMap<>();
		FR.put("YES", "Oui");
		FR.put("NO", "Non");
		keyMapper.put("FR", FR);

		HashMap<String, String> ES = new HashMap<>();
		ES.put("YES", "Si");
		ES.put("NO", "No");
		keyMapper.put("ES", ES);

		HashMap<String, String> SE = new HashMap<>();
		SE.put("YES", "Ja");
		SE.put("NO", "Nej");
		keyMapper.put("SE", SE);

		HashMap<String, String> GB = new HashMap<>();
		GB.put("YES", "Yes");
		GB.put("NO", "No");
		keyMapper.put("GB", GB);
	}

	/**
	 * The code is looked up exactly as given; an unlisted code makes the outer get return null, so
	 * the call throws NullPointerException.
	 */
	public static String getYes(String country) {
		return keyMapper.get(country).get("YES");
	}

	public static String getNo(String country) {
		return keyMapper.get(country).get("NO");
	}
}

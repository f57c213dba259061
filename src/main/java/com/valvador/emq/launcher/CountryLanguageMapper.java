/*
 * Static table from country code to language code, filled once at class load; for example SE maps
 * to SV and GB to EN.
 */
package com.valvador.emq.launcher;

import java.util.HashMap;

/**
 * Maps countries to their languages
 */
class CountryLanguageMapper {
    static HashMap<String, String> countryLanguageMap;

    static {
        countryLanguageMap = new HashMap<>();
        countryLanguageMap.put("FR", "FR");
        countryLanguageMap.put("ES", "ES");
        countryLanguageMap.put("SE", "SV");
        countryLanguageMap.put("GB", "EN");
    }
}

/*
 * Maps an integer count to a plural category for the device language and holds the lowercase names
 * of the categories. resolveRule chooses the rule: Chinese regions get Other, two-letter language
 * codes go through ruleForLanguage to one method per language with English as fallback, and
 * three-letter codes use the English rule. Each rule method depends only on the count. Most
 * convert it to double, and several take remainders mod 10 and mod 100 to test its last digits.
 */
package com.sydalio.android;

import java.util.HashMap;

public class PluralRules {

	/**
	 * Filled by an instance initializer in an anonymous HashMap subclass; the map is public and
	 * mutable, and getPluralNames returns this same instance.
	 */
	public final static HashMap<Sydalio.PluralRule, String>  pluralNames = new HashMap<Sydalio.PluralRule, String>() {{
		put(Sydalio.PluralRule.Zero, "zero");
		put(Sydalio.PluralRule.One, "one");
		put(Sydalio.PluralRule.Two, "two");
		put(Sydalio.PluralRule.Few, "few");
		put(Sydalio.PluralRule.Many, "many");
		put(Sydalio.PluralRule.Other, "other");
	}};

	// Chinese locales are checked first; otherwise two-letter codes use the language rules
	// and three-letter codes fall back to the English rule.
	public static Sydalio.PluralRule resolveRule(int pluralCount, String region, String language){
		// pl starts as ruleChinese's result, Other, and keeps it for a zh region or for a language
		// code whose length is neither 2 nor 3, such as a four-letter code.
		Sydalio.PluralRule pl = ruleChinese(pluralCount, region);
		// A region counts as Chinese if it equals "zh" or starts with "zh-", so "zh-TW" skips the
		// language lookup while "zht" does not.
		if(!region.startsWith("zh-") && !region.equals("zh")){
			if(language.length() == 2) {
				pl = ruleForLanguage(pluralCount, language);
			}
			else if(language.length() == 3){
				pl = ruleEnglish(pluralCount);
			}
		}
		return pl;
	}

	public static Sydalio.PluralRule ruleForDevice(ALDeviceUtil util, int pluralCount) {
		// Region comes from getLocaleCode and language from getLanguageCode. Both must be
		// non-null, because resolveRule calls string methods on them.
		return resolveRule(pluralCount, util.getLocaleCode(), util.getLanguageCode());
	}

	public static HashMap<Sydalio.PluralRule, String> getPluralNames() {
		return pluralNames;
	}

	public static Sydalio.PluralRule ruleCatalan(int pluralCount){
		if ( (pluralCount == 1) ) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleDefaultForLocale(int pluralCount, String locale){
		return ruleEnglish(pluralCount);
	}

	/**
	 * Croatian: a last digit of 1, except 11, gives One (1, 21, 101). A last digit outside 1–4
	 * gives Many (0, 5, 20), as do 11 and last two digits of 12–14. The rest, such as 2, 23 and
	 * 104, give Few.
	 */
	public static Sydalio.PluralRule ruleCroatian(int pluralCount){
		double _n = pluralCount;

		// Double % keeps the sign, so -1 yields n10 = -1 and ends in Many.
		long n10 = (long) (_n % 10);
		long n100 = (long) (_n % 100);

		if (n10 == 1 && n100 != 11) return Sydalio.PluralRule.One;
		if (n10 != 1 && n10 != 2 && n10 != 3 && n10 != 4) return Sydalio.PluralRule.Many;
		if (n100 == 12 || n100 == 13 || n100 == 14) return Sydalio.PluralRule.Many;
		return Sydalio.PluralRule.Few;
	}

	public static Sydalio.PluralRule ruleChinese(int pluralCount, String locale){
		 if ((locale.startsWith("zh-")) || (locale.equals("zh"))) return Sydalio.PluralRule.Other;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleCzech(int pluralCount){
		double _n = pluralCount;

		// Czech compares the whole value: exactly 1 is One and exactly 2, 3 or 4 is Few, so 22 and
		// 0 are Other.
		if (_n == 1) return Sydalio.PluralRule.One;
		if ((_n == 2 || _n == 3 || _n == 4) ) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleDanish(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleDutch(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleEnglish(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleFinnish(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleFrench(int pluralCount){
		double _n = pluralCount;

		// French puts 0 in One together with 1; every other count, including 2, is Other.
		if ((_n == 0 || _n == 1) ) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleGerman(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	/**
	 * The match is exact and case-sensitive on lowercase two-letter codes. Unlisted codes, and
	 * uppercase "EN", fall back to English. The codes are distinct, so the order of the checks
	 * does not change the result.
	 */
	public static Sydalio.PluralRule ruleForLanguage(int pluralCount, String language){
		if (language.equals("ar")) return ruleArabic(pluralCount);
		if (language.equals("ca")) return ruleCatalan(pluralCount);
		if (language.equals("hr")) return ruleCroatian(pluralCount);
		if (language.equals("cs")) return ruleCzech(pluralCount);
		if (language.equals("da")) return ruleDanish(pluralCount);
		if (language.equals("nl")) return ruleDutch(pluralCount);
		if (language.equals("en")) return ruleEnglish(pluralCount);
		if (language.equals("fr")) return ruleFrench(pluralCount);
		if (language.equals("de")) return ruleGerman(pluralCount);
		if (language.equals("fi")) return ruleFinnish(pluralCount);
		if (language.equals("el")) return ruleGreek(pluralCount);
		if (language.equals("he")) return ruleHebrew(pluralCount);
		if (language.equals("hu")) return ruleHungarian(pluralCount);
		if (language.equals("id")) return ruleIndonesian(pluralCount);
		if (language.equals("it")) return ruleItalian(pluralCount);
		if (language.equals("ja")) return ruleJapanese(pluralCount);
		if (language.equals("ko")) return ruleKorean(pluralCount);
		if (language.equals("lv")) return ruleLatvian(pluralCount);
		if (language.equals("ms")) return ruleMalay(pluralCount);
		if (language.equals("nb")) return ruleNorwegianBokmal(pluralCount);
		if (language.equals("nn")) return ruleNorwegianNynorsk(pluralCount);
		if (language.equals("pl")) return rulePolish(pluralCount);
		if (language.equals("pt")) return rulePortuguese(pluralCount);
		if (language.equals("ro")) return ruleRomanian(pluralCount);
		if (language.equals("ru")) return ruleRussian(pluralCount);
		if (language.equals("es")) return ruleSpanish(pluralCount);
		if (language.equals("sk")) return ruleSlovak(pluralCount);
		if (language.equals("sv")) return ruleSwedish(pluralCount);
		if (language.equals("th")) return ruleThai(pluralCount);
		if (language.equals("tr")) return ruleTurkish(pluralCount);
		if (language.equals("uk")) return ruleUkrainian(pluralCount);
		if (language.equals("vi")) return ruleVietnamese(pluralCount);
		return ruleEnglish(pluralCount);
	}

	public static Sydalio.PluralRule ruleGreek(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleHebrew(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		if (_n == 2) return Sydalio.PluralRule.Two;
		// Hebrew Many covers multiples of 10 outside 3–10, so 0, 20 and 30 give Many, while 10
		// gives Other because it lies inside that range.
		if ((_n < 3 || _n > 10) && _n % 10 == 0) return Sydalio.PluralRule.Many;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleHungarian(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleIndonesian(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleItalian(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleJapanese(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleKorean(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleLatvian(int pluralCount){
		double _n = pluralCount;

		long n10 = (long) (_n % 10);
		long n100 = (long) (_n % 100);

		// Latvian: 0 is Zero, and any count ending in 1 except 11 is One (1, 21, 31). Everything
		// else, such as 2, 10 or 11, is Many.
		if (pluralCount == 0) return Sydalio.PluralRule.Zero;
		if ((_n == 1)) return Sydalio.PluralRule.One;
		if (n10 == 1 && n100 != 11) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Many;
	}

	public static Sydalio.PluralRule ruleMalay(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleNorwegianBokmal(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleNorwegianNynorsk(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule rulePolish(int pluralCount){
		double _n = pluralCount;

		long n10 = (long) (_n % 10);
		long n100 = (long) (_n % 100);
		// The flags are 0 or 1, so their product is non-zero only when the last digit is 2–4 and
		// the last two digits are not 12–14. For example, 22 gives Few and 12 gives Many.
		long nIn_234 = (n10 == 2 || n10 == 3 || n10 == 4) ?  1 : 0;
		long nNotIn_1214 = (n100 < 12 ||  n100 > 14) ?  1 : 0;

		// Polish makes only exactly 1 One, so 21 falls to Many because its last digit is not 2–4,
		// while 22 is Few.
		if (_n == 1) return Sydalio.PluralRule.One;
		if ((nIn_234 * nNotIn_1214 != 0)) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Many;
	}

	public static Sydalio.PluralRule rulePortuguese(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleRomanian(int pluralCount){
		double _n = pluralCount;

		long n100 = (long) (_n % 100);

		if (_n == 1) return Sydalio.PluralRule.One;
		// Romanian: 0 and counts whose last two digits are 2–19 are Few (2, 19, 119). Counts like
		// 20 and 101 are Other, since 101 mod 100 is 1.
		if (pluralCount == 0 || (n100 > 1 && n100 <= 19)) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleRussian(int pluralCount){
		double _n = pluralCount;

		long n10 = (long) (_n % 10);
		long n100 = (long) (_n % 100);
		long nIn_234 = (n10 == 2 || n10 == 3 || n10 == 4) ?  1 : 0;
		long nNotIn_1214 = (n100 < 12 ||  n100 > 14) ?  1 : 0;

		// Unlike Polish, any count ending in 1 except 11 is One (21, 101). Few uses the same
		// product test, and 5, 11 and 12 are Many.
		if ((n10 == 1 && n100 != 11)) return Sydalio.PluralRule.One;
		if ((nIn_234 * nNotIn_1214 != 0)) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Many;
	}

	public static Sydalio.PluralRule ruleNoPlural(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleSlovak(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		if ((_n == 2 || _n == 3 || _n == 4) ) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleSpanish(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleSwedish(int pluralCount){
		double _n = pluralCount;

		if (_n == 1) return Sydalio.PluralRule.One;
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleThai(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleTurkish(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleSingleForm(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleUkrainian(int pluralCount){
		double _n = pluralCount;

		long n10 = (long) (_n % 10);
		long n100 = (long) (_n % 100);
		long nIn_234 = (n10 == 2 || n10 == 3 || n10 == 4) ?  1 : 0;
		long nNotIn_1214 = (n100 < 12 ||  n100 > 14) ?  1 : 0;

		// Uses the same tests and gives the same results as ruleRussian.
		if ((n10 == 1 && n100 != 11)) return Sydalio.PluralRule.One;
		if ((nIn_234 * nNotIn_1214 != 0)) return Sydalio.PluralRule.Few;
		return Sydalio.PluralRule.Many;
	}

	public static Sydalio.PluralRule ruleVietnamese(int pluralCount){
		return Sydalio.PluralRule.Other;
	}

	public static Sydalio.PluralRule ruleArabic(int pluralCount){
		double _n = pluralCount;

		long n100 = (long) (_n % 100);
		// Flags mark last two digits in 3–10 and in 11–99. After 0 gives Zero, 1 gives One and 2
		// gives Two, 103 is Few and 111 is Many. 100, 101 and 102 are Other because their last two
		// digits are below 3.
		long n100In_311 = (n100 >= 3 && n100 <= 10) ? 1 : 0;
		long n100In_1199 = n100 >= 11 ?  1 : 0;

		if (pluralCount == 0) return Sydalio.PluralRule.Zero;
		if ((_n == 1)) return Sydalio.PluralRule.One;
		if ((_n == 2)) return Sydalio.PluralRule.Two;
		if ((n100In_311 != 0)) return Sydalio.PluralRule.Few;
		if ((n100In_1199 != 0)) return Sydalio.PluralRule.Many;
		return Sydalio.PluralRule.Other;
	}
}

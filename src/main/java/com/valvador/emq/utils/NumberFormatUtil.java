package com.valvador.emq.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * This class is responsible for parsing numbers to a given format and parsing strings to different
 * types of numbers.
 * Usage: NumberFormatUtil.getInstance().format("#,##0.#", 12460.456); will return 12,460.5
 * Usage: NumberFormatUtil.getInstance().currency(locale, 12460.456); will return $12,460.46
 * Usage: NumberFormatUtil.getInstance().getDouble(locale, "$12,460.45"); will return 12460.45
 */
public final class NumberFormatUtil {

	/**
	 * The instance is created at class load. Each formatting or parsing call builds a new format
	 * and stores it in mDecimalFormat, replacing the previous one.
	 */
	private static transient NumberFormatUtil instance = new NumberFormatUtil();
	private transient NumberFormat mDecimalFormat;

	private NumberFormatUtil() {

	}

	public static NumberFormatUtil getInstance() {
		synchronized (instance) {
			if (instance == null) {
				instance = new NumberFormatUtil();
			}
		}
		return instance;
	}

	/**
	 * Formats the value passed with the given pattern
	 *
	 * @param pattern The format which is supposed to be the return value
	 * @param val     The value which has to be formatted
	 *
	 * @return A formatted string according to the given pattern
	 */
	public String format(final String pattern, final double val) {
		// Symbols follow the default locale. "#,##0.#" with 12460.456 gives "12,460.5" in an
		// English locale, rounding half-even.
		mDecimalFormat = new DecimalFormat(pattern);
		return mDecimalFormat.format(val);
	}

	/**
	 * Formats the value passed as per the currency rules of the given local
	 *
	 * @param local The Locale object
	 * @param val   The value to be formatted
	 *
	 * @return The formatted string according to the currency rules
	 */
	public String currency(final Locale local, final double val) {
		// The currency symbol, grouping and decimal places all come from the given locale.
		mDecimalFormat = NumberFormat.getCurrencyInstance(local);
		return mDecimalFormat.format(val);
	}

	/**
	 * Parse the string and return its corresponding
	 * double
	 *
	 * @param pattern The string to parse
	 *
	 * @return The double value of the string
	 *
	 * @throws ParseException declared for consistency with the other parsers
	 */
	public double getDouble(final String pattern) throws ParseException {
		// Ignores locale: "12.5" parses, but "1,5" throws NumberFormatException, not
		// ParseException.
		return Double.valueOf(pattern);
	}

	/**
	 * Parses the string with the given pattern
	 *
	 * @param format The pattern used for parsing
	 * @param res    The string to parse
	 *
	 * @return The parsed double
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public double getDouble(final String format, final String res) throws ParseException {
		mDecimalFormat = new DecimalFormat(format);
		// Parses only the leading number, so "12abc" gives 12. ParseException is thrown only when
		// nothing parses at the start.
		return mDecimalFormat.parse(res).doubleValue();
	}

	/**
	 * Parses the string with the currency
	 * rules according to the Local Object.
	 *
	 * @param local The Locale whose currency rules are used
	 * @param res   The currency string to parse
	 *
	 * @return The parsed double
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public double getDouble(final Locale local, final String res) throws ParseException {
		mDecimalFormat = NumberFormat.getCurrencyInstance(local);
		// The text must carry the locale's currency symbol and layout. A bare number fails.
		return mDecimalFormat.parse(res).doubleValue();
	}

	/**
	 * Parse the string and return its corresponding
	 * integer
	 *
	 * @param pattern The string to parse
	 *
	 * @return The int value
	 * @throws ParseException declared for consistency with the other parsers
	 */
	public int getInteger(final String pattern) throws ParseException {
		// Throws NumberFormatException for non-digits or values outside the int range.
		return Integer.parseInt(pattern);
	}

	/**
	 * Parses the given string with the specified pattern
	 *
	 * @param format  The pattern used for parsing
	 * @param pattern The given string
	 *
	 * @return The parsed integer
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public int getInteger(final String format, final String pattern) throws ParseException {
		mDecimalFormat = new DecimalFormat(format);
		// The fractional part is dropped: "12.7" gives 12.
		return mDecimalFormat.parse(pattern).intValue();
	}

	/**
	 * Parses the given currency string in accordance with
	 * the Local Object
	 *
	 * @param local   A local object
	 * @param pattern The given string
	 *
	 * @return The parsed integer
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public int getInteger(final Locale local, final String pattern) throws ParseException {
		mDecimalFormat = NumberFormat.getCurrencyInstance(local);
		return mDecimalFormat.parse(pattern).intValue();
	}

	/**
	 * Parse the string and return its corresponding
	 * float
	 *
	 * @param pattern The string to parse
	 *
	 * @return The float value
	 * @throws ParseException declared for consistency with the other parsers
	 */
	public float getFloat(final String pattern) throws ParseException {
		// Ignores locale. A comma decimal separator throws NumberFormatException.
		return Float.valueOf(pattern);
	}

	/**
	 * Parses the given string with the specified pattern
	 *
	 * @param format  The pattern used for parsing
	 * @param pattern The given string
	 *
	 * @return The parsed float value
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public float getFloat(final String format, final String pattern) throws ParseException {
		mDecimalFormat = new DecimalFormat(format);
		return mDecimalFormat.parse(pattern).floatValue();
	}

	/**
	 * Parses the given currency string in accordance with
	 * the Local Object
	 *
	 * @param local   A local object
	 * @param pattern The given string
	 *
	 * @return The parsed float value
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public float getFloat(final Locale local, final String pattern) throws ParseException {
		mDecimalFormat = NumberFormat.getCurrencyInstance(local);
		return mDecimalFormat.parse(pattern).floatValue();
	}

	/**
	 * Parse the string and return its corresponding
	 * long
	 *
	 * @param pattern The string to parse
	 *
	 * @return The long value
	 * @throws ParseException declared for consistency with the other parsers
	 */
	public long getLong(final String pattern) throws ParseException {
		// Throws NumberFormatException for non-digits or values outside the long range.
		return Long.valueOf(pattern);
	}

	/**
	 * Parses the given string with the specified pattern
	 *
	 * @param format  The pattern used for parsing
	 * @param pattern The given string
	 *
	 * @return The parsed long value
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public long getLong(final String format, final String pattern) throws ParseException {
		mDecimalFormat = new DecimalFormat(format);
		// The fractional part is dropped, as in getInteger.
		return mDecimalFormat.parse(pattern).longValue();
	}

	/**
	 * Parses the given currency string in accordance with
	 * the Local Object
	 *
	 * @param local   A local object
	 * @param pattern The given string
	 *
	 * @return The parsed long value
	 * @throws ParseException occurs if the string is not formatted properly
	 */
	public long getLong(final Locale local, final String pattern) throws ParseException {
		mDecimalFormat = NumberFormat.getCurrencyInstance(local);
		return mDecimalFormat.parse(pattern).longValue();
	}
}

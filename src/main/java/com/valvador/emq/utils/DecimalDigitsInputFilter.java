package com.valvador.emq.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Returning null keeps the typed text, and returning "" rejects it.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The first '.' or ',' in the existing text counts as the decimal separator.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            //dot position found
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (dotPos >= 0) {
            if (source.equals(".") || source.equals(",")) { // .,. is not allowed
                return "";
            }

            // position of the cursor is less than the position of the dot or equal to it -> check the range
            if (dend <= dotPos) {
                // The candidate value is dest with source inserted at dstart, replacing up to
                // dend.
                double output;
                try {
                    output = Double.parseDouble(
                            CommonUtil.getInstance().formatRemoveComma(dest.subSequence(0, dstart).toString()
                                    + source.subSequence(start, end).toString() + dest.subSequence(dend, len).toString()));
                } catch (NumberFormatException nfe) {
                    // Text that cannot be parsed is accepted unchanged.
                    return null;
                }
                if (isInRange(0, 10000, output)) {
                    return null;
                }
                return "";

            }

            //find the number of characters from the dot to the end
            int digitsAfterZero = len - dotPos;

            return digitsAfterZero > decimalDigits ? "" : null;

        } else if (dotPos == -1) {
            //no dot present, e.g. after deleting it with backspace / cut
            double output;
            try {
                output = Double.parseDouble(
                        CommonUtil.getInstance().formatRemoveComma(dest.toString() + source.toString()));
            } catch (NumberFormatException nfe) {
                return null;
            }
            // Without a separator, the upper bound is 100000 rather than 10000.
            if (isInRange(0, 100000, output)) {
                return null;
            }
            return "";
        }
        return null;
    }

    private boolean isInRange(double a, double b, double c) {
        // Both bounds are inclusive, and a and b may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}

// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {}

    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - paint.measureText(text) * anchor.x, y + paint.getTextSize() * (1f - anchor.y), paint);
        c.restore();
    }
}

// A stand-in for info.androidhive:fontawesome's FontDrawable (not served): draws the glyph text of a
// string resource, centred, with the colour, size and typeface given.
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class FontDrawable extends Drawable {
    private final Context context;
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;

    public FontDrawable(Context context, int textRes, boolean isSolid, boolean isBrand) {
        this.context = context;
        this.text = context.getString(textRes);
        paint.setTextAlign(Paint.Align.CENTER);
        // isBrand is ignored and isSolid only fakes bold in this stub; the library instead picks
        // its bundled solid, regular or brand icon font, which here is left to setTypeface.
        paint.setFakeBoldText(isSolid);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextSize(int unit, float value) {
        size = (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        paint.setTextSize(size);
        invalidateSelf();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, b.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

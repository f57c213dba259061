// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws its slices over maxAngle degrees from rotationAngle, as a ring when the hole is on. */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawEntryLabels = true, mDrawHole = true, mRotationEnabled = true;
    private float mHoleRadiusPercent = 50f, mTransparentCircleRadiusPercent = 55f, mMaxAngle = 360f, mRotationAngle = 270f;
    private int mHoleColor = 0xffffffff;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setMaxAngle(float maxAngle) { mMaxAngle = Math.max(90f, Math.min(maxAngle, 360f)); }
    public float getMaxAngle() { return mMaxAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle % 360f; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }

    @Override
    protected void calculateOffsets() {
        float left = getPaddingLeft() + mExtraLeftOffset, top = getPaddingTop() + mExtraTopOffset;
        float right = getWidth() - getPaddingRight() - mExtraRightOffset, bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset;
        mViewPortHandler.setChartDimens(left, top, right, bottom);
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        float radius = mCircleBox.width() / 2f;
        float ring = mDrawHole ? radius * (1f - mHoleRadiusPercent / 100f) : radius;
        RectF box = new RectF(mCircleBox);
        box.inset(ring / 2f, ring / 2f);
        float density = getResources().getDisplayMetrics().density;
        float space = set.getSliceSpace() * density / (float) (Math.PI * box.width()) * 360f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ring);
        float angle = mRotationAngle;
        int i = 0;
        for (PieEntry e : set.getEntries()) {
            float sweep = e.getValue() / sum * mMaxAngle;
            mPaint.setColor(set.getColor(i++));
            // Slices are stroked arcs along the middle of the ring, with no entry labels, values
            // or transparent circle, and the percent and entry-label flags are not read, unlike
            // the library.
            if (sweep > 0f) canvas.drawArc(box, angle + space / 2f, Math.max(sweep - space, 0.5f), false, mPaint);
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // A touch outside the circle still maps to a slice here, whereas the library returns null.
        if (mData == null || mData.getDataSet() == null) return null;
        double a = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        float rel = (float) ((a - mRotationAngle + 720.0) % 360.0);
        float sum = mData.getYValueSum(), acc = 0f;
        for (PieEntry e : mData.getDataSet().getEntries()) {
            acc += e.getValue() / sum * mMaxAngle;
            if (rel <= acc) return new Highlight(e.getX(), e.getY(), 0);
        }
        return null;
    }

    @Override
    public float[] getMarkerPosition(Highlight high) {
        // Always the centre, whereas the library places the marker on the touched slice.
        return new float[]{mCircleBox.centerX(), mCircleBox.centerY()};
    }
}

// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

/** Draws its bars scaled to the view, with the left axis' grid and labels and the x-axis labels. */
public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis keeps its settings but is never drawn in this stub, while MPAndroidChart
     * draws it when it is enabled.
     */
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    /**
     * The grid background, bar shadow and scale flags are only stored here; MPAndroidChart draws
     * the background and shadows and zooms by pinch or double tap.
     */
    private boolean mDrawGridBackground, mDrawBarShadow, mFitBars, mScaleEnabled = true;
    private float mXMin, mXMax, mYMax;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleEnabled; }

    @Override
    protected void calculateOffsets() {
        float labelHeight = mXAxis.getTextSize() * 1.5f;
        float left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? labelHeight * 2.5f : 0f;
        mViewPortHandler.setChartDimens(getPaddingLeft() + mExtraLeftOffset + left, getPaddingTop() + mExtraTopOffset + labelHeight / 2f,
                getWidth() - getPaddingRight() - mExtraRightOffset, getHeight() - getPaddingBottom() - mExtraBottomOffset - labelHeight);
        float half = mData.getBarWidth() / 2f;
        mXMin = 0f;
        mXMax = 0f;
        mYMax = 0f;
        boolean first = true;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                mXMin = first ? e.getX() : Math.min(mXMin, e.getX());
                mXMax = first ? e.getX() : Math.max(mXMax, e.getX());
                mYMax = Math.max(mYMax, e.getY());
                first = false;
            }
        }
        if (mAxisLeft.mCustomAxisMax) mYMax = mAxisLeft.mAxisMaximum;
        if (mYMax <= 0f) mYMax = 1f;
        mXMin -= mFitBars ? half : 0.5f;
        mXMax += mFitBars ? half : 0.5f;
        // The y-range always starts at 0 and ends 5% above the largest value or the custom
        // maximum, so negative bars fall below the content area; MPAndroidChart extends the axis
        // to show them.
        mTransformer.prepareMatrixValuePx(mXMin, mXMax - mXMin, mYMax * 1.05f, 0f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawYAxis(canvas);
        float half = (mTransformer.pixelX(mData.getBarWidth()) - mTransformer.pixelX(0f)) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (BarDataSet set : mData.getDataSets()) {
            int i = 0;
            for (BarEntry e : set.getEntries()) {
                mPaint.setColor(set.getColor(i++));
                canvas.drawRect(mTransformer.pixelX(e.getX()) - half, mTransformer.pixelY(e.getY()), mTransformer.pixelX(e.getX()) + half, mTransformer.pixelY(0f), mPaint);
            }
        }
        drawXAxis(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) return;
        int count = Math.max(mAxisLeft.getLabelCount(), 2);
        mPaint.setTextSize(mAxisLeft.getTextSize());
        mPaint.setTypeface(mAxisLeft.getTypeface());
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = mYMax * i / (count - 1);
            float y = mTransformer.pixelY(value);
            if (mAxisLeft.isDrawGridLinesEnabled() || (i == 0 && mAxisLeft.isDrawZeroLineEnabled())) {
                mPaint.setColor(0xffd0d0d0);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setPathEffect(i == 0 ? null : mAxisLeft.getGridDashPathEffect());
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                ValueFormatter f = mAxisLeft.getValueFormatter();
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(f == null ? String.valueOf(value) : f.getAxisLabel(value, mAxisLeft), mViewPortHandler.contentLeft() - mAxisLeft.getXOffset(), y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float bottom = mViewPortHandler.contentBottom();
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), bottom, mViewPortHandler.contentRight(), bottom, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTypeface(mXAxis.getTypeface());
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter f = mXAxis.getValueFormatter();
        for (int x = (int) Math.ceil(mXMin); x <= mXMax; x++) {
            String label = f == null ? String.valueOf(x) : f.getAxisLabel(x, mXAxis);
            canvas.drawText(label == null ? "" : label, mTransformer.pixelX(x), bottom + mXAxis.getYOffset() + mPaint.getTextSize(), mPaint);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = mData.getDataSets().get(s);
            if (!set.isHighlightEnabled()) continue;
            for (BarEntry e : set.getEntries()) {
                float d = Math.abs(mTransformer.pixelX(e.getX()) - x);
                if (d < bestDistance) { bestDistance = d; best = new Highlight(e.getX(), e.getY(), s); }
            }
        }
        return best;
    }

    @Override
    public float[] getMarkerPosition(Highlight high) {
        return new float[]{mTransformer.pixelX(high.getX()), mTransformer.pixelY(high.getY())};
    }
}

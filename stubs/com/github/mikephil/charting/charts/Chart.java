// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The base of the charts: data, highlight, marker, offsets and the "no data" text. */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mHighlightPerTapEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { mData = data; mIndicesToHighlight = null; invalidate(); }
    public T getData() { return mData; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public MarkerView getMarker() { return mMarker; }
    public Highlight[] getHighlighted() { return mIndicesToHighlight; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left; mExtraTopOffset = top; mExtraRightOffset = right; mExtraBottomOffset = bottom;
    }
    public float getExtraLeftOffset() { return mExtraLeftOffset; }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public float getExtraRightOffset() { return mExtraRightOffset; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    /** The highlight of the value nearest to the touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel position {x, y} at which the marker of this highlight is drawn. */
    public abstract float[] getMarkerPosition(Highlight high);

    /** Draws the data inside the content area (set before by onDraw). */
    protected abstract void drawData(Canvas canvas);

    protected abstract void calculateOffsets();

    public void highlightValue(Highlight high) { highlightValue(high, false); }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : entryFor(high);
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    private Entry entryFor(Highlight high) {
        if (mData == null || high.getDataSetIndex() >= mData.getDataSets().size()) return null;
        for (Entry e : mData.getDataSets().get(high.getDataSetIndex()).getEntries()) {
            if (e.getX() == high.getX() && e.getY() == high.getY()) return e;
        }
        return null;
    }

    /** With data the chart takes the whole gesture; a tap highlights the value under it (again: clears it). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is acted on, and every other gesture is taken without effect;
        // MPAndroidChart's touch handling also drags, pinches and double-taps to zoom.
        if (mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            boolean same = h != null && mIndicesToHighlight != null && mIndicesToHighlight[0].getX() == h.getX();
            highlightValue(same ? null : h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            // The no-data text is drawn in black from the shared paint, while MPAndroidChart uses
            // its own amber info paint.
            mPaint.setColor(0xff000000);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        calculateOffsets();
        // Neither the legend nor the description is ever drawn here, though MPAndroidChart draws
        // both by default.
        drawData(canvas);
        if (mMarker != null && mIndicesToHighlight != null) drawMarkers(canvas);
    }

    /** Draws the marker above each highlighted value. */
    protected void drawMarkers(Canvas canvas) {
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) continue;
            float[] pos = getMarkerPosition(h);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}

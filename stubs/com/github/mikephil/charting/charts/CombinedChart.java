// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws its bars and lines scaled to the view, with the x-axis labels below. */
public class CombinedChart extends View {
    private CombinedData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xff000000;
    private boolean mDrawValueAboveBar, mDrawGridBackground, mPinchZoom, mDoubleTapToZoomEnabled = true, mScaleEnabled = true;
    private boolean mHighlightFullBarEnabled, mDrawMarkers = true, mHighlightPerTapEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE, mVisibleXRangeMinimum, mViewX, mExtraTopOffset, mExtraBottomOffset;

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(CombinedData data) { mData = data; invalidate(); }
    public CombinedData getData() { return mData; }
    public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    /**
     * The argument is ignored and one transformer serves both axes, whereas the library keeps
     * separate transformers for the left and right axes.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return mTransformer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; }
    public void setVisibleXRangeMinimum(float range) { mVisibleXRangeMinimum = range; }
    /**
     * Only stored, and onDraw never reads it, whereas the library moves the left edge of the
     * viewport to x.
     */
    public void moveViewToX(float x) { mViewX = x; invalidate(); }
    public void setExtraTopOffset(float offset) { mExtraTopOffset = offset; }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    /**
     * Unlike the library, this draws no y-axes, grid lines, legend, description, values or
     * markers, and drawing reads none of the zoom, highlight or value flags set above.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        float label = mXAxis.getTextSize() * 2 + mExtraBottomOffset;
        mViewPortHandler.setChartDimens(getPaddingLeft(), getPaddingTop() + mExtraTopOffset, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - label);
        float xMax = Math.max(mData.getXMax(), 0f);
        // The y range always runs from 0 to 1.1 times the data maximum (1 when that maximum is not
        // positive), ignoring any axis minimum or maximum, which the library honours.
        float yMax = mData.getYMax() <= 0 ? 1f : mData.getYMax() * 1.1f;
        mTransformer.prepareMatrixValuePx(-0.5f, xMax + 1f, yMax, 0f);
        BarData bars = mData.getBarData();
        if (bars != null) {
            for (BarDataSet set : bars.getDataSets()) {
                mPaint.setColor(set.getColor());
                for (BarEntry e : set.getEntries()) {
                    float half = (mTransformer.pixelX(bars.getBarWidth()) - mTransformer.pixelX(0f)) / 2f;
                    canvas.drawRect(mTransformer.pixelX(e.getX()) - half, mTransformer.pixelY(e.getY()), mTransformer.pixelX(e.getX()) + half, mTransformer.pixelY(0f), mPaint);
                }
            }
        }
        LineData lines = mData.getLineData();
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                mPaint.setColor(set.getColor());
                List<Entry> es = set.getEntries();
                for (int i = 1; i < es.size(); i++) {
                    canvas.drawLine(mTransformer.pixelX(es.get(i - 1).getX()), mTransformer.pixelY(es.get(i - 1).getY()), mTransformer.pixelX(es.get(i).getX()), mTransformer.pixelY(es.get(i).getY()), mPaint);
                }
            }
        }
        mXAxisRenderer.renderAxisLabels(canvas, xMax);
    }
}

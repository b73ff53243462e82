/*
 * Draws bar-chart data sets with rounded top corners by replacing the base renderer's per-data-set
 * drawing. drawDataSet first paints optional full-height shadow columns, then loads the data set
 * into the base class's BarBuffer and converts it to pixels. For each visible bar it builds an
 * outline with roundedRectPath and fills it, then strokes the same outline again when a border
 * width is set. radius stays 0 until setRadius is called, so bars are square until then.
 */
package com.renlavel.gps.tracker.analyticsdashboard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarRenderer extends BarChartRenderer {

    private int radius;
    /**
     * Scratch rectangle reused for every shadow column, so the shadow loop allocates no RectF per
     * entry.
     */
    private final RectF bounds = new RectF();

    public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int radius){
        this.radius = radius;
    }

    /**
     * Walks the rectangle's top, left, bottom and right edges in that order, starting on the right
     * edge just below the top-right corner. A flagged corner is a quadratic curve whose control
     * point is the sharp corner; an unflagged one is two straight segments through it. For left 0,
     * top 0, right 40, bottom 100 and rx = ry = 10, with only the top corners flagged, the path
     * runs (40,10), curves to (30,0), goes to (10,0), curves to (0,10), then visits (0,90),
     * (0,100), (10,100), (30,100), (40,100) and (40,90), and returns to (40,10).
     */
    private Path roundedRectPath(RectF rectF, float rx, float ry,
                                 boolean topLeft, boolean topRight,
                                 boolean bottomRight, boolean bottomLeft) {
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;
        Path result = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        // Clamping stops the two corners on one edge from overlapping: rx 30 on a 40-wide bar
        // becomes 20, which leaves widthMinusCorners at 0.
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;

        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));
        result.moveTo(right, top + ry);
        if (topRight)
            result.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        else{
            result.rLineTo(0, -ry);
            result.rLineTo(-rx,0);
        }
        result.rLineTo(-widthMinusCorners, 0);
        if (topLeft)
            result.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        else{
            result.rLineTo(-rx, 0);
            result.rLineTo(0,ry);
        }
        result.rLineTo(0, heightMinusCorners);

        if (bottomLeft)
            result.rQuadTo(0, ry, rx, ry);//bottom-left corner
        else{
            result.rLineTo(0, ry);
            result.rLineTo(rx,0);
        }

        result.rLineTo(widthMinusCorners, 0);
        if (bottomRight)
            result.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
        else{
            result.rLineTo(rx, 0);
            result.rLineTo(0,-ry);
        }

        result.rLineTo(0, -heightMinusCorners);

        result.close();//Given close, last lineto can be removed.

        return result;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        float left,right;
        boolean drawBorder = false;

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        drawBorder = dataSet.getBarBorderWidth() > 0f;

        // draw the bar shadow before the values
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidth = mChart.getBarData().getBarWidth();
            float barWidthHalf = barWidth / 2.0f;
            float x;

            // Shadows follow the x animation: with 10 entries and phaseX 0.55, the product 5.5 is
            // truncated to 5, so five shadows are drawn. The min keeps the count no higher than
            // the entry count.
            for (int i = 0, count = (int) Math.min(
                    Math.ceil((int) (dataSet.getEntryCount() * phaseX)),
                    (double) dataSet.getEntryCount());
                 i < count;
                 i++) {

                x = dataSet.getEntryForIndex(i).getX();

                left = x - barWidthHalf;
                right = x + barWidthHalf;

                bounds.left = left;
                bounds.right = right;

                // Only left and right come from values; top and bottom are set to the content area
                // after conversion, so each shadow spans the full plot height.
                trans.rectValueToPixel(bounds);

                // Entries whose right edge lies left of the viewport are skipped, and the first
                // one starting right of it ends the loop.
                if (mViewPortHandler.isInBoundsLeft(bounds.right)) {
                    if (!mViewPortHandler.isInBoundsRight(bounds.left))
                        break;

                    bounds.top = mViewPortHandler.contentTop();
                    bounds.bottom = mViewPortHandler.contentBottom();

                    canvas.drawRoundRect(bounds, radius, radius, mShadowPaint);
                }
            }
        }


        // Fed with the animation phases and the bar width, the buffer holds four floats per bar,
        // read below as left, top, right and bottom.
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            // j / 4 turns the float offset into the bar's index, for example offset 8 is bar 2.
            if (!isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            // The gradient runs vertically from the bar's bottom (j+3) to its top (j+1). When
            // per-bar gradient colours are also set, the block below runs later and its shader
            // replaces this one.
            if (dataSet.getGradientColor() != null) {
                GradientColor gradientColor = dataSet.getGradientColor();
                mRenderPaint.setShader(new LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        gradientColor.getStartColor(),
                        gradientColor.getEndColor(),
                        Shader.TileMode.MIRROR));
            }

            if (dataSet.getGradientColors() != null) {
                mRenderPaint.setShader(new LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        dataSet.getGradientColor(j / 4).getStartColor(),
                        dataSet.getGradientColor(j / 4).getEndColor(),
                        Shader.TileMode.MIRROR));
            }

            // Only the corners on the rect's top edge, the smaller pixel y, are rounded.
            RectF rectF = new RectF(buffer.buffer[j],buffer.buffer[j+1],buffer.buffer[j+2],buffer.buffer[j+3]);

            canvas.drawPath(roundedRectPath(rectF, radius, radius, true, true, false, false),mRenderPaint);

            if (drawBorder){
                RectF rectF1 = new RectF(buffer.buffer[j],buffer.buffer[j+1],buffer.buffer[j+2],buffer.buffer[j+3]);

                canvas.drawPath(roundedRectPath(rectF1, radius, radius, true, true, false, false),mBarBorderPaint);
            }

        }


    }


}

package com.renlavel.gps.tracker.analyticsdashboard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import b2.g_2;

/**
 * Renders each bar as a path with rounded top corners and square bottom corners. The corner radius
 * is set through setRadius.
 */
public class RoundedBarRenderer extends a2.b_2 {

    private int radius;
    private final RectF bounds = new RectF();

    public RoundedBarRenderer(w1.a_2 chart, q1.a_2 animator, b2.j_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Pixel radius, used for both x and y. It stays 0 until set, and 0 gives square corners.
     */
    public void setRadius(int radius){
        this.radius = radius;
    }

    /**
     * Builds a closed outline of rectF. Each flag chooses a quadratic curve or a square corner for
     * that corner.
     */
    private Path roundedRectPath(RectF rectF, float rx, float ry,
                                 boolean topLeft, boolean topRight,
                                 boolean bottomRight, boolean bottomLeft) {
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;
        Path result = new Path();
        // Negative radii are clamped to 0.
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        // Radii are capped at half the width and height so that opposite corners never overlap.
        // For example, a 20px-wide bar with radius 15 gets rx 10 and widthMinusCorners 0, so the
        // top becomes a single arc.
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;

        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));
        // The path starts on the right edge just below the top-right corner. Every later segment
        // is relative, so each one must cover exactly its share of width or height, or the outline
        // will not meet its start.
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

    /**
     * Draws the optional shadow bars first, then every visible bar of the set with rounded tops
     * and an optional border.
     */
    @Override
    protected void j(Canvas canvas, x1.a_2 dataSet, int index) {
        float left,right;
        boolean drawBorder = false;

        g_2 trans = g.d(dataSet.j0());

        k.setColor(dataSet.B());
        k.setStrokeWidth(b2.i_2.e(dataSet.P()));
        j.setColor(dataSet.f());
        // The border is drawn only when the set's border width is above zero.
        drawBorder = dataSet.P() > 0f;

        // draw the bar shadow before the values
        float phaseX = b.e();
        float phaseY = b.f();

        if (g.b()) {
            j.setColor(dataSet.f());

            float barWidth = g.getBarData().x();
            float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only the part of the entries revealed by the animation phase is drawn, and never
            // more than the set holds. For example, 10 entries at phaseX 0.35 give (int) 3.5 = 3
            // shadow bars.
            for (int i = 0, count = (int) Math.min(
                    Math.ceil((int) (dataSet.n0() * phaseX)),
                    (double) dataSet.n0());
                 i < count;
                 i++) {

                x = dataSet.w0(i).i();

                left = x - barWidthHalf;
                right = x + barWidthHalf;

                bounds.left = left;
                bounds.right = right;

                trans.m(bounds);

                if (a_5.A(bounds.right)) {
                    // The loop stops at the first bar that fails this check, so later bars are not
                    // examined.
                    if (!a_5.B(bounds.left))
                        break;

                    bounds.top = a_5.j();
                    bounds.bottom = a_5.f();

                    canvas.drawRoundRect(h, radius, radius, j);
                }
            }
        }


        // The buffer holds four floats per bar (left, top, right, bottom), hence the step of 4 and
        // the j / 4 entry index below.
        r1.b_2 buffer = i[index];
        buffer.b(phaseX, phaseY);
        buffer.g(index);
        buffer.h(g.a(dataSet.j0()));
        buffer.f(g.getBarData().x());
        buffer.e(dataSet);

        trans.h(buffer.b);

        // With one colour, the paint is set once outside the loop. Otherwise each bar takes the
        // colour of entry j / 4.
        boolean isSingleColor = dataSet.x().size() == 1;

        if (isSingleColor) {
            c.setColor(dataSet.q0());
        }

        for (int j = 0; j < buffer.c(); j += 4) {

            if (!a_5.A(buffer.b[j + 2]))
                continue;

            if (!a_5.B(buffer.b[j]))
                break;

            if (!isSingleColor) {
                c.setColor(dataSet.H0(j / 4));
            }

            // The vertical gradient runs from the bar's bottom (j+3) to its top (j+1) at the bar's
            // left x.
            if (dataSet.e0() != null) {
                z1.a_2 gradientColor = dataSet.e0();
                c.setShader(new LinearGradient(
                        buffer.b[j],
                        buffer.b[j + 3],
                        buffer.b[j],
                        buffer.b[j + 1],
                        gradientColor.b(),
                        gradientColor.a(),
                        Shader.TileMode.MIRROR));
            }

            // A per-entry gradient is applied after the set-wide one, so it wins when both exist.
            if (dataSet.N() != null) {
                c.setShader(new LinearGradient(
                        buffer.b[j],
                        buffer.b[j + 3],
                        buffer.b[j],
                        buffer.b[j + 1],
                        dataSet.z0(j / 4).b(),
                        dataSet.z0(j / 4).a(),
                        Shader.TileMode.MIRROR));
            }

            RectF rectF = new RectF(buffer.b[j],buffer.b[j+1],buffer.b[j+2],buffer.b[j+3]);

            // Only the top-left and top-right corners are rounded.
            canvas.drawPath(roundedRectPath(rectF, radius, radius, true, true, false, false),c);

            // The border reuses the same rounded outline, drawn with the border paint.
            if (drawBorder){
                RectF rectF1 = new RectF(buffer.b[j],buffer.b[j+1],buffer.b[j+2],buffer.b[j+3]);

                canvas.drawPath(roundedRectPath(rectF1, radius, radius, true, true, false, false),k);
            }

        }


    }


}

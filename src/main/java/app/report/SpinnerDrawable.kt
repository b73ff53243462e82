/*
 * Draws a loading indicator: a bitmap at a fixed offset plus eight dots spaced 45 degrees apart on
 * a circle, one of which is white. All sizes come from the screen density in init. Each draw call
 * advances the white dot, so the owner animates the ring by invalidating it repeatedly.
 */
package app.report

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.BaseApplication
import kotlin.math.roundToInt

class SpinnerDrawable(private var centerBitmap: Bitmap?, ctx: Context) : Drawable() {
    private var radius: Int = 0
    private var dotRadius: Int = 0
    private var bitmapOffset: Int = 0
    private var activeDot: Int = 0
    private var dotOffset: Int = 0
    lateinit var mContext: Context

    init {
        mContext = ctx
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val densityDpi = BaseApplication.getDensityDpi(windowManager)
        // For example, at densityDpi 480 this gives radius 80, dotRadius 10, bitmapOffset 25 and
        // dotOffset 5, each truncated by toInt.
        radius = (0.167 * densityDpi).toInt()
        dotRadius = (0.021 * densityDpi).toInt()
        bitmapOffset = (0.0525 * densityDpi).toInt()
        dotOffset = (0.0109 * densityDpi).toInt()
    }

    override fun draw(canvas: Canvas) {
        val centerX = radius
        val centerY = radius
        val dotSize = dotRadius
        val paint = Paint()
        val circleRadius = Math.min(centerX, centerY)
        // With radius 80, r is 64 and ddp is 8, so dot 0 lands at (80+64+5-8, 80+0+5-8) = (141,
        // 77).
        val r = ((circleRadius * 4) / 5).toInt()
        val ddp = Math.abs(circleRadius - r) / 2
        // Cycles through 0 to 8. At 8 no dot in 0..7 matches, so one frame in nine has no white
        // dot.
        activeDot = if (activeDot >= 8) 0 else activeDot + 1
        centerBitmap?.let { canvas.drawBitmap(it, bitmapOffset.toFloat(), bitmapOffset.toFloat(), paint) }

        // eight dots on a circle around the icon; the active one is drawn white
        for (i in 0..7) {
            paint.color = if (activeDot == i) {
                Color.parseColor("#ffffff")
            } else {
                ContextCompat.getColor(mContext, R.color.loader_dot)
            }
            // Angles step by 45 degrees starting from the right. Canvas y grows downward, so the
            // dots run clockwise.
            val toRadians = (i * 2 * Math.PI) / 8
            val dotX = (centerX + (r * Math.cos(toRadians))).roundToInt() + (dotOffset) - ddp
            val dotY = (centerY + (r * Math.sin(toRadians))).roundToInt() + (dotOffset) - ddp
            canvas.drawCircle(dotX.toFloat(), dotY.toFloat(), dotSize.toFloat(), paint)
        }
    }

    /**
     * Alpha and color filter requests have no effect on what draw paints.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return -3
    }
}

/*
 * Draws a bound layout, which holds a text view and an image view, into a transparent ARGB_8888
 * bitmap after setting the text, or the icon image and its rotation. identifyViewsBind or
 * bindViews must run first. With no container bound, the measured size is 0 and
 * Bitmap.createBitmap rejects it.
 */
package com.renlavel.gps.tracker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tracklinepro1.gps.R

class MarkerIconGenerator(mContext: Context) {

    private var container: ViewGroup? = null

    private var textView: TextView? = null
    private var imageView: ImageView? = null

    /**
     * Measures the container with no constraint so it takes its natural size, then lays it out and
     * draws it onto a fresh bitmap.
     */
    private fun renderBitmap(): Bitmap {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container?.measure(measureSpec, measureSpec)

        val measuredWidth = container?.getMeasuredWidth() ?: 0
        val measuredHeight = container?.getMeasuredHeight() ?: 0

        // With the text hidden, the width is set to the measured height, giving a square: a 40 by
        // 60 layout renders as 60 by 60.
        var param = measuredWidth
        if (textView?.visibility == View.GONE) {
            param = measuredHeight
        }

        container?.layout(0, 0, param, measuredHeight)

        val r = Bitmap.createBitmap(param, measuredHeight, Bitmap.Config.ARGB_8888)
        r.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(r)
        container?.draw(canvas)
        return r
    }

    fun createTextBitmap(text: CharSequence?): Bitmap? {
        textView?.text = text
        return renderBitmap()
    }

    fun createIconBitmap(text: CharSequence?, icon: Int, angle: Int): Bitmap? {
        // A null text hides the label, so only the icon is drawn, turned by angle degrees.
        if (textView != null && text != null) {
            textView?.text = text
            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
        imageView?.setImageResource(icon)
        imageView?.rotation = angle.toFloat()
        return renderBitmap()
    }

    fun identifyViewsBind(c: ViewGroup?) {
        container = c
        textView = c?.findViewById<View>(R.id.tv_number) as TextView
        imageView = c?.findViewById<View>(R.id.iv_marker) as ImageView
    }

    /** The name the map screens bind the marker layout by. */
    fun bindViews(c: ViewGroup?) = identifyViewsBind(c)
}

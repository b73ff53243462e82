package com.renlavel.gps.tracker.analyticsdashboard

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight

/**
 * The marker shown over a selected pie slice: the slice's label and count, and when showPercentage
 * is set its share of total, in the slice's colour.
 */
class ChartMarkerView(
    context: Context,
    layoutResource: Int,
    private val showPercentage: Boolean,
    private val total: Int?,
    color: Int
) : MarkerView(context, layoutResource) {

    private val textView = TextView(context).also { text ->
        text.setTextColor(color)
        ((if (childCount > 0) getChildAt(0) else null) as? ViewGroup ?: this).addView(text)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val count = e?.y ?: 0f
        val label = (e as? PieEntry)?.label
        val text = StringBuilder()
        if (!label.isNullOrEmpty()) text.append(label).append(": ")
        text.append(count.toInt())
        val sum = total ?: 0
        if (showPercentage && sum > 0) {
            text.append(" (").append(Math.round(count * 100f / sum)).append("%)")
        }
        textView.text = text
        super.refreshContent(e, highlight)
    }
}

package com.renlavel.gps.tracker.analyticsdashboard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.report.PrefStore.accessor as PrefStore
import app.ui.binding.AnalyticsBaseBinding
import app.ui.binding.GraphListBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GraphListData
import com.renlavel.gps.tracker.model.SearchDTO
import com.tracklinepro1.gps.R
import oa.ResultCallback
import selection.SearchDialogFragment

/**
 * The part of the analytics dashboard that AnalyticsDashboardActivity builds on: the binding of
 * activity_analytics_dashboard, the AnalyticsViewModel, the filter dialog (opened on start and
 * from the toolbar) whose result asks the view model for the dashboard data, and the helpers that
 * fill the bar charts, pie charts and top/least lists of each section.
 */
abstract class AnalyticsDashboardBaseActivity : BaseActivity() {

    lateinit var binding: AnalyticsBaseBinding
    lateinit var analyticsViewModel: AnalyticsViewModel

    /** True while the filter dialog is on screen, false once it is gone. */
    val dialogVisibility = MutableLiveData<Boolean>()

    /** Kept in step with dialogVisibility by the screen; stops a second filter dialog. */
    var isFilterDialogShown = false

    /** The filter hands back the chosen vehicles (ouids) and the date range. */
    val filterResult = object : ResultCallback<List<String>> {
        override fun onResult(result: List<String>, dateRange: String) {
            analyticsViewModel.getData(SearchDTO(dateRange, ArrayList(result)))
        }
    }

    /**
     * Reports when the filter dialog closes, and tells the filter when one of its selection
     * dialogs closes so that it takes clicks again.
     */
    private val dialogCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            when (f) {
                is AnalyticsFilterFragment -> dialogVisibility.value = false
                is SearchDialogFragment -> AnalyticsFilterFragment.setSelectionDialogShowing(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analytics_dashboard)
        binding.tl?.myToolbar?.let { setUpActionBar(it, getString(R.string.analytics_dashboard)) }
        analyticsViewModel = ViewModelProvider(this).get(AnalyticsViewModel::class.java)
        supportFragmentManager.registerFragmentLifecycleCallbacks(dialogCallbacks, false)
        if (savedInstanceState == null) {
            showFilterDialog(false)
        }
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(dialogCallbacks)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.analytics_dashboard_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            showFilterDialog(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the filter unless it is already open. Cancelling a filter that was not opened by the
     * user closes the screen.
     */
    fun showFilterDialog(isManuallyOpen: Boolean) {
        if (isFilterDialogShown) return
        isFilterDialogShown = true
        dialogVisibility.value = true
        AnalyticsFilterFragment(isManuallyOpen, filterResult).show(supportFragmentManager, FILTER_TAG)
    }

    /** The vehicle name stored for an ouid, or the ouid itself when none is stored. */
    fun findKeyByValue(ouid: String?): String? =
        PrefStore.keyAndOuidMap.entries.firstOrNull { it.value == ouid }?.key ?: ouid

    /** Replaces the rows of a top/least list: one analytic_list row per item, with the icon. */
    fun LinearLayout.populateListLayout(@DrawableRes icon: Int, items: List<GraphListData>) {
        removeAllViews()
        items.forEach { item ->
            val row: GraphListBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.analytic_list, this, true)
            row.setPosition(icon)
            row.setGraphListData(item)
            row.executePendingBindings()
        }
    }

    /** One rounded bar per entry, the x labels from xFormatter and the value axis from yFormatter. */
    fun BarChart.setupBarChart(
        entries: ArrayList<BarEntry>,
        xFormatter: ValueFormatter,
        yFormatter: ValueFormatter
    ) {
        val dataSet = BarDataSet(entries, "")
        dataSet.setColor(this@AnalyticsDashboardBaseActivity.getColor(R.color.colorPrimary))
        dataSet.setDrawValues(false)
        val barData = BarData(dataSet)
        barData.setBarWidth(BAR_WIDTH)
        setData(barData)
        setRenderer(RoundedBarRenderer(this, getAnimator(), getViewPortHandler()).also {
            it.setRadius(BAR_RADIUS)
        })
        getDescription().setEnabled(false)
        getLegend().setEnabled(false)
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        getXAxis().setGranularity(1f)
        getXAxis().setDrawGridLines(false)
        getXAxis().setValueFormatter(xFormatter)
        getAxisLeft().setAxisMinimum(0f)
        getAxisLeft().setValueFormatter(yFormatter)
        getAxisRight().setEnabled(false)
        setScaleEnabled(false)
        setVisibleXRangeMaximum(VISIBLE_BARS)
        animateY(ANIMATION_MILLIS)
        invalidate()
    }

    /**
     * Slices in the given colours, a legend of every event type, the total in the centre and a
     * marker with the share of the total over a selected slice.
     */
    fun PieChart.setupPieChart(
        colors: ArrayList<Int>,
        legendEntries: ArrayList<LegendEntry>,
        entries: ArrayList<PieEntry>,
        total: Int?
    ) {
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        dataSet.setDrawValues(true)
        dataSet.setValueTextColor(Color.BLACK)
        dataSet.setValueTextSize(12f)
        val pieData = PieData(dataSet)
        pieData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = value.toInt().toString()
        })
        setData(pieData)
        val description = Description()
        description.setText("")
        setDescription(description)
        setDrawEntryLabels(false)
        setCenterText((total ?: 0).toString())
        setCenterTextSize(14f)
        setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        getLegend().setCustom(legendEntries)
        getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL)
        getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        getLegend().setDrawInside(false)
        getLegend().setWordWrapEnabled(true)
        val chart = this
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val index = h?.getX()?.toInt() ?: 0
                chart.setMarker(
                    ChartMarkerView(
                        this@AnalyticsDashboardBaseActivity,
                        R.layout.piechart_marker_layout,
                        true,
                        total,
                        colors.getOrElse(index) { Color.BLACK }
                    )
                )
            }

            override fun onNothingSelected() {}
        })
        if (entries.isEmpty()) clear()
        invalidate()
    }

    companion object {
        private const val FILTER_TAG = "analytics filter"
        private const val BAR_WIDTH = 0.5f
        private const val BAR_RADIUS = 12
        private const val VISIBLE_BARS = 7f
        private const val ANIMATION_MILLIS = 800
    }
}

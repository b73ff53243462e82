/*
 * Loads and shows one vehicle's per-day distance. onCreate inflates the layout, gets
 * KmSummaryViewModel through the Hilt factory and attaches DayAdapter over the activity's own days
 * list. It then subscribes to dayWiseKmData and requests the data. Each SUCCESS goes to showDays,
 * which refills that shared list and rebuilds the bar chart; LOADING and ERROR only drive the
 * loading animation and the error handler.
 */
package com.renlavel.gps.tracker.kmSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.AppConstants
import app.ui.binding.DaywiseKmBinding
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.ReportRequestData
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Day-wise KM of one vehicle: the distance driven on each day of the date range, as a bar chart
 * and a list. The vehicle comes in the vehicleNoKey (number) and vehicleIdKey (ouid) extras, the range in the
 * dateRange extra. GroupSummaryKMActivity opens it when a vehicle's bar is tapped.
 */
class DayWiseKmActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /** A Hilt entry point, as the app's Hilt bases give one: its view model comes with the app's repository. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's; ViewModelProvider(this) uses it, so
     * KmSummaryViewModel is built from the graph.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    lateinit var binding: DaywiseKmBinding
    lateinit var viewModel: KmSummaryViewModel
    /**
     * The adapter holds this same list, so showDays changes it in place rather than replacing it.
     */
    private val days = ArrayList<DayWiseKm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaywiseKmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val vehicle = intent.getStringExtra(AppConstants.vehicleNoKey)
        setUpActionBar(binding.tlLayout.toolbar, vehicle)
        viewModel = ViewModelProvider(this)[KmSummaryViewModel::class.java]
        binding.kmDateWiseRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.kmDateWiseRecyclerView.adapter = DayAdapter(days)
        viewModel.dayWiseKmData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A missing data list becomes empty, which clears both the list and the chart.
                    showDays(response.apiResponseModel?.data ?: emptyList())
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        val request = ReportRequestData()
        request.dateRange = intent.getStringExtra(AppConstants.instance.dateRange)
        // The server takes the vehicle's ouid; the number is sent only when no ouid came with the intent.
        val ouid = intent.getStringExtra(AppConstants.vehicleIdKey) ?: vehicle
        // With neither extra present, the request goes out with an empty vehicle list.
        request.vehicleList = if (ouid != null) listOf(ouid) else emptyList()
        viewModel.loadDayWiseKm(request)
    }

    private fun showDays(list: List<DayWiseKm>) {
        days.clear()
        days.addAll(list)
        binding.kmDateWiseRecyclerView.adapter?.notifyDataSetChanged()
        val entries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        // Bar i and label i share an index: two days give bars at x 0 and 1, labelled with
        // labels[0] and labels[1].
        list.forEachIndexed { i, day ->
            entries.add(BarEntry(i.toFloat(), day.totalDistance.toFloat()))
            // A null date still adds an empty label, so later labels stay aligned with their bars.
            labels.add(day.date ?: "")
        }
        // Maps each bar's x index to its date label on the axis.
        binding.hzntlBarChart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        binding.hzntlBarChart.data = BarData(BarDataSet(entries, "km Covered"))
        // Redraws the chart with the new data set.
        binding.hzntlBarChart.invalidate()
    }

    class DayAdapter(private val days: List<DayWiseKm>) : RecyclerView.Adapter<DayAdapter.DayHolder>() {

        class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById(android.R.id.text1)
            val detail: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
            DayHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val day = days[position]
            holder.date.text = day.date
            // For example, a totalDistance of 12.5 with hhmmss 01:20:00 shows "12.5 km  01:20:00";
            // a null hhmmss leaves only the distance and unit.
            holder.detail.text = "${day.totalDistance} km  ${day.hhmmss ?: ""}"
        }

        override fun getItemCount(): Int = days.size
    }
}

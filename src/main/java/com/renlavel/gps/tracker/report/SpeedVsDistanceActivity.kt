/*
 * Shows a speed-vs-distance report for one vehicle as a list and as a pie chart of distance per
 * speed band. onCreate reads the vehicle extra, creates the view model, loads the vehicle-to-ouid
 * map and starts observing. A filter dialog's onComplete then calls requestSpeedReport with the
 * chosen date range. The view model's LiveData drives the loading animation, the adapter and
 * renderPieChart, so pieChart must be set before any SUCCESS arrives.
 */
package com.renlavel.gps.tracker.report

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.report.AppConstants
import app.report.PrefStore
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.renlavel.gps.tracker.analyticsdashboard.DecimalAxisFormatter
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport
import com.renlavel.gps.tracker.view.RouteFilterDialog
import com.tracklinepro1.gps.R
import kotlin.math.roundToInt

open class SpeedVsDistanceActivity : BaseActivity(),
    RouteFilterDialog.OnCompleteListener {

    /**
     * Vehicle number from the intent extra; also the key looked up in vehicleOuids when building a
     * request.
     */
    var vehicleId: String? = null
        private set
    lateinit var viewModel: ReportViewModel
    var adapter: SpeedVsDistanceAdapter? = null
        private set
    var filterView: RouteFilterDialog? = null
    /**
     * Loaded once in onCreate; a vehicle missing from it makes the request carry an empty ouids
     * list.
     */
    private var vehicleOuids: Map<String?, String>? = null
    lateinit var pieChart: PieChart
    /**
     * Rebuilt on every render; entries and colours are added in pairs, so colour i always belongs
     * to slice i.
     */
    private var sliceEntries: ArrayList<PieEntry>? = null
    private var sliceColors: ArrayList<Int>? = null
    /**
     * Holds the latest value posted to loadingState, copied by the observer in observeViewModel.
     */
    var busy = false
    val loadingState = MutableLiveData<Boolean>()

    // The names the speed-vs-distance screen reads this state under

    var filterDialog: RouteFilterDialog?
        get() = filterView
        set(value) {
            filterView = value
        }

    /**
     * Reads and writes the same busy flag, so a loadingState update also changes this value.
     */
    var isFilterDialogShowing: Boolean
        get() = busy
        set(value) {
            busy = value
        }

    /** The vehicle number extra, shown in the title and the filter dialog. */
    val vehicleName: String?
        get() = vehicleId

    val reportAdapter: SpeedVsDistanceAdapter?
        get() = adapter













    /**
     * Called once from onCreate with the activity as lifecycle owner, so updates stop when the
     * activity is destroyed.
     */
    private fun observeViewModel() {
        viewModel.speedVsDistanceData.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Log.d("SpeedVsDistance", "${response.apiResponseModel?.data}")
                    // If data is null or not a list, the adapter gets an empty list, while
                    // renderPieChart below gets null and draws a total of 0 with no slices.
                    adapter?.setReports((response.apiResponseModel?.data as? MutableList<SpeedVsDistanceReport?>) ?: mutableListOf())
                    adapter?.notifyDataSetChanged()
                    renderPieChart(response.apiResponseModel?.data as? MutableList<SpeedVsDistanceReport?>)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        // Keeps busy in step with loadingState.
        loadingState.observe(this) {
            busy = it
        }
    }



    private fun requestSpeedReport(s: String?) {
        val request = ReportRequestData().apply {
            val vehicles = mutableListOf<String>()
            // Adds at most one ouid: the one mapped to this vehicle, if any.
            vehicleOuids?.get(vehicleId)?.let { vehicles.add(it) }
            ouids = vehicles
            dateRange = s
        }
        loadingAnimation.show()
        viewModel.getSpeedVsDistanceData(request)
    }


    /**
     * Only the date range is used; a null filter object sends a null range.
     */
    override fun onComplete(routeFilterObject: RouteFilterObject?) {
        requestSpeedReport(routeFilterObject?.dateRange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SpeedVsDistanceAdapter(this)
        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        vehicleOuids = PrefStore.accessor.getOuidMap()
        observeViewModel()
    }



    // Shows the distance driven in each speed band as pie slices, with the total in the centre.
    fun renderPieChart(reportList: List<SpeedVsDistanceReport?>?) {

        // Only the first report in the list is drawn; an empty or null list counts as all bands
        // zero.
        val report = reportList?.firstOrNull()

        // Adds the four bands, with a missing report counting as 0; for example 12.4 + 3.0 + 5.3 +
        // 0 gives 20.7, shown in the centre as 21.
        val totalDistance = (report?.let { it.zeroToForty + it.eightyPlus } ?: 0.0) +
                (report?.fortyToSixty ?: 0.0) +
                (report?.sixtyToEighty ?: 0.0)

        pieChart.setCenterText(totalDistance.roundToInt().toString())
        sliceEntries = ArrayList()
        sliceColors = ArrayList()

        // A band gets a slice only when its distance is above zero; if only the 40–60 band is
        // positive, the chart has one yellow slice.
        if ((report?.zeroToForty ?: 0.0) > 0) {
            sliceEntries?.add(PieEntry((report?.zeroToForty ?: 0.0).toFloat(), resources.getString(R.string.normal)))
            sliceColors?.add(ContextCompat.getColor(this, R.color.n_green_dot))
        }
        if ((report?.fortyToSixty ?: 0.0) > 0) {
            sliceEntries?.add(PieEntry((report?.fortyToSixty ?: 0.0).toFloat(), resources.getString(R.string.Within_Normal)))
            sliceColors?.add(ContextCompat.getColor(this, R.color.n_yellow_dot))
        }
        if ((report?.sixtyToEighty ?: 0.0) > 0) {
            sliceEntries?.add(PieEntry((report?.sixtyToEighty ?: 0.0).toFloat(), resources.getString(R.string.speed_text)))
            sliceColors?.add(ContextCompat.getColor(this, R.color.n_orange_dot))
        }
        if ((report?.eightyPlus ?: 0.0) > 0) {
            sliceEntries?.add(PieEntry((report?.eightyPlus ?: 0.0).toFloat(), resources.getString(R.string.speed_plus)))
            sliceColors?.add(ContextCompat.getColor(this, R.color.n_red_dot))
        }

        val dataSet = PieDataSet(sliceEntries, "")
        dataSet.setValueTextColor(getColor(R.color.title_color))
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD)
        // Value labels are drawn outside their slices.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setValueTextSize(10f)
        dataSet.setColors(sliceColors)

        pieChart.setCenterTextColor(ContextCompat.getColor(this, R.color.title_color))
        pieChart.setCenterTextSize(20f)
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        val data = PieData(dataSet)


        pieChart.setData(data)
        data.setValueFormatter(DecimalAxisFormatter())
        val legend = pieChart.legend
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setDrawInside(false)
        legend.setTextSize(13f)
        legend.setEnabled(true)
        legend.setYOffset(20f)

        // Redraws the chart with the new data and legend settings.
        pieChart.invalidate()
    }
}

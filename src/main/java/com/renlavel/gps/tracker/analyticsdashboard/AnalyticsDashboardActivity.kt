/*
 * Shows a fleet analytics dashboard from one AnalyticsDashboardDTO. It observes the view model's
 * dashboard resource, and on success binds each summary layout, then fills ranked lists, bar
 * charts and pie charts from that DTO. Loading and error states only toggle the loading animation,
 * and errors are passed on to handleApiError. Each draw method follows the same path: it maps the
 * DTO's top and least lists into GraphListData rows named through findKeyByValue, then turns
 * graphData into indexed bar entries or event counts into pie slices. Distance, duration and fuel
 * sections are drawn on every success. updateSectionVisibility then uses the authorities read at
 * construction to decide whether the ADAS/DMS, driving-behaviour and fuel sections are drawn or
 * hidden.
 */
package com.renlavel.gps.tracker.analyticsdashboard

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO
import com.renlavel.gps.tracker.model.DistanceDTO
import com.renlavel.gps.tracker.model.DurationDTO
import com.renlavel.gps.tracker.model.GraphListData
import com.renlavel.gps.tracker.model.VehicleEventDTO
import app.report.DateHelper.instance as DateHelper
import utils.FormatUtils
import app.report.PrefStore.accessor as PrefStore
import app.report.UnitLabels

class AnalyticsDashboardActivity : HiltAnalyticsDashboardActivity() {

    /**
     * One dash effect instance, shared by every legend entry that the three pie charts build.
     */
    private val dashPathEffect = DashPathEffect(floatArrayOf(1f, 2f, 3f, 4f, 5f), 3f)
    /**
     * Read once when the activity object is created. If it is null, every authority check in
     * updateSectionVisibility fails and all gated sections are hidden.
     */
    private val allowedAuthorities: Set<String>? = PrefStore.getAuthorities()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }

    private fun observeData() {
        // Each emission is handled by its state. The success branch casts the response data
        // straight to AnalyticsDashboardDTO.
        analyticsViewModel.analyticsDashboard.observe(this) { resource ->
            when (resource.getState()) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val dto: AnalyticsDashboardDTO = resource.getApiResponseModel()?.data as AnalyticsDashboardDTO

                    // The summary layouts are bound from their sub-DTOs first. The draw calls
                    // below then fill the list and chart views nested in those same layouts.
                    binding.run {
                        mileageLayout.bind(dto.distanceDTO)
                        durationLayout.bind(dto.durationDTO)
                        driverLayout.bind(dto.drivingBehaviourDTO)
                        adasDmsLayout.bind(dto.dmsAndAdasEventDTO)
                        fuelConsumeLayout.bind(dto.fuelConsumeDTO)
                        fuelFillLayout.bind(dto.fuelFillDTO)
                        fuelEjectLayout.bind(dto.fuelTheftDTO)
                    }

                    drawDistanceCharts(dto.distanceDTO)
                    drawDurationCharts(dto.durationDTO)
                    drawFuelConsumeCharts(dto)
                    drawFuelFillCharts(dto)
                    drawFuelEjectCharts(dto)

                    // Runs last because it either draws the permission-gated charts or hides their
                    // containers. When a fuel authority is held, it also draws the fuel sections
                    // again.
                    updateSectionVisibility(dto)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The exception is null when there is no error model, and handleApiError
                    // receives it as is.
                    handleApiError(resource.getApiErrorModel()?.exception)
                }

                else -> {}
            }
        }

        // Copies the dialog's shown state into isFilterDialogShown on every change.
        dialogVisibility.observe(this) { shown ->
            isFilterDialogShown = shown
        }
    }

    private fun drawDistanceCharts(distanceDTO: DistanceDTO?) {
        // One list serves both rankings: it is filled with the longest-distance rows, handed to
        // that layout, then cleared and refilled for the shortest ones.
        val top5 = mutableListOf<GraphListData>()

        distanceDTO?.top5Distance?.let { list ->
            list.forEach {
                // Each row pairs the name findKeyByValue gives for the item's ouid with the
                // distance and unit label. For example, a distance of 42.5 becomes "42.5" plus a
                // space plus the unit label.
                top5.add(GraphListData(findKeyByValue(it.getOuid()), "${it.getDistance()} ${UnitLabels.distanceUnit(this)}"))
            }
        }
        binding.mileageLayout.longestDistanceLayout.populateListLayout(R.drawable.long_distance_icon, top5)

        top5.clear()
        distanceDTO?.least5Distance?.let { list ->
            list.forEach {
                top5.add(GraphListData(findKeyByValue(it.getOuid()), "${it.getDistance()} ${UnitLabels.distanceUnit(this)}"))
            }
        }
        binding.mileageLayout.shortestDistanceLayout.populateListLayout(R.drawable.short_distance_icon, top5)

        val distanceBarChart = binding.mileageLayout.barchart
        var mEntries = ArrayList<BarEntry>()
        var mData = ArrayList<String>()

        // The bar index doubles as the x position. For example, graphData [(x=Mon, y=12.5),
        // (x=Tue, y=null)] gives entries (0, 12.5) and (1, 0) with labels [Mon, Tue]. When
        // graphData is null, the chart gets empty lists.
        distanceDTO?.graphData?.forEachIndexed { index, dto ->
            mEntries.add(BarEntry(index.toFloat(), dto.y?.toFloat() ?: 0f))
            mData.add(dto.x.toString())
        }
        // IndexAxisValueFormatter makes the bar at x = i show mData[i]. The third formatter
        // handles the value axis.
        distanceBarChart.setupBarChart(
            mEntries,
            IndexAxisValueFormatter(mData),
            DistanceUnitAxisFormatter(this@AnalyticsDashboardActivity)
        )

    }

    private fun drawDurationCharts(durationDTO: DurationDTO?) {
        val top5 = mutableListOf<GraphListData>()

        durationDTO?.top5Durations?.let { list ->
            list.forEach {
                // A null duration is formatted as 0 instead of being skipped, so the row still
                // appears in the ranking.
                top5.add(GraphListData(findKeyByValue(it.getOuid()), DateHelper.formatDurationCompact(it.getDuration() ?: 0)))
            }
        }
        binding.durationLayout.longestDurationLayout.populateListLayout(R.drawable.long_duration_icon, top5)

        top5.clear()
        durationDTO?.least5Durations?.let { list ->
            list.forEach {
                top5.add(GraphListData(findKeyByValue(it.getOuid()), DateHelper.formatDurationCompact( it.getDuration() ?: 0)))
            }
        }
        binding.durationLayout.shortestDurationLayout.populateListLayout(R.drawable.short_duration_icon, top5)

        val drivingHrBarChart = binding.durationLayout.durationBarchart
        var mEntries = ArrayList<BarEntry>()
        var mData = ArrayList<String>()

        // Uses the same index-to-label scheme as the distance chart, reading the value through
        // getYaxis. Null values plot as zero-height bars.
        durationDTO?.graphData?.forEachIndexed { index, dto ->
            mEntries.add(BarEntry(index.toFloat(), dto.getYaxis()?.toFloat() ?: 0f))
            mData.add(dto.getX().toString())
        }
        drivingHrBarChart.setupBarChart(
            mEntries,
            IndexAxisValueFormatter(mData),
            HoursAxisFormatter()
        )
    }

    private fun drawFuelConsumeCharts(analyticsDashboard: AnalyticsDashboardDTO) {
        val top5 = mutableListOf<GraphListData>()
        // Separate list for the least-consuming rows, so the top list is never refilled here.
        val least5 = mutableListOf<GraphListData>()

        analyticsDashboard.fuelConsumeDTO?.topFuel?.let { list ->
            list.forEach {

                // Fuel amounts go through FormatUtils.formatFuel before the unit label is
                // appended.
                top5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
            }
        }
        binding.fuelConsumeLayout.topLayout.populateListLayout(R.drawable.fuel_fill_icon, top5)

        top5.clear()
        analyticsDashboard.fuelConsumeDTO?.leastFuel?.let { list ->
            list.forEach {
                least5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
            }
        }
        binding.fuelConsumeLayout.leastLayout.populateListLayout(R.drawable.fuel_leak_icon, least5)
        least5.clear()

        val fuelConsumeChart = binding.fuelConsumeLayout.barchart
        var mEntries = ArrayList<BarEntry>()
        var mData = ArrayList<String>()

        // Consumption is plotted per label, and a null yAxis becomes 0.
        analyticsDashboard.fuelConsumeDTO?.graphData?.forEachIndexed { index, dto ->
            mEntries.add(BarEntry(index.toFloat(), dto.yAxis?.toFloat() ?: 0f))
            mData.add(dto.getX().toString())
        }
        fuelConsumeChart.setupBarChart(
            mEntries,
            IndexAxisValueFormatter(mData),
            SpeedUnitAxisFormatter(this)
        )
    }

    private fun drawFuelFillCharts(analyticsDashboard: AnalyticsDashboardDTO) {
        val top5 = mutableListOf<GraphListData>()
        val least5 = mutableListOf<GraphListData>()

        analyticsDashboard.fuelFillDTO?.topFuel?.let { list ->
            list.forEach {

                top5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
            }
        }
        binding.fuelFillLayout.topLayout.populateListLayout(R.drawable.fuel_fill_icon, top5)

        // The least rows are read from fuelFillDTO.leastFuel into their own list, next to the top
        // rows.
        analyticsDashboard.fuelFillDTO?.leastFuel?.let { list ->
            list.forEach {
                least5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
            }
        }
        binding.fuelFillLayout.leastLayout.populateListLayout(R.drawable.fuel_leak_icon, least5)


        val fuelConsumeChart = binding.fuelFillLayout.fuelFillChart
        var mEntries = ArrayList<BarEntry>()
        var mData = ArrayList<String>()

        // Same index-to-label mapping as the other bar charts, drawn into fuelFillChart.
        analyticsDashboard.fuelFillDTO?.graphData?.forEachIndexed { index, dto ->
            mEntries.add(BarEntry(index.toFloat(), dto.yAxis?.toFloat() ?: 0f))
            mData.add(dto.getX().toString())
        }
        fuelConsumeChart.setupBarChart(
            mEntries,
            IndexAxisValueFormatter(mData),
            SpeedUnitAxisFormatter(this)
        )
        top5.clear()
        least5.clear()

    }

    private fun drawFuelEjectCharts(analyticsDashboard: AnalyticsDashboardDTO) {
        val top5 = mutableListOf<GraphListData>()
        val least5 = mutableListOf<GraphListData>()
        // Declared outside the null check, so the chart call below always has lists to pass.
        var mEntries = ArrayList<BarEntry>()
        var mData = ArrayList<String>()

        // Every read of the DTO sits inside this null check. With no fuelTheftDTO, neither list
        // layout is populated at all, but the chart below is still set up with empty entries and
        // labels.
        analyticsDashboard.fuelTheftDTO?.let {
            it.topFuel?.let { list ->
                list.forEach {

                    top5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
                }
            }
            binding.fuelEjectLayout.topLayout.populateListLayout(R.drawable.fuel_fill_icon, top5)

            it.leastFuel?.let { list ->
                list.forEach {
                    least5.add(GraphListData(findKeyByValue(it.getOuid()), "${FormatUtils.formatFuel(it.getFuel())} ${UnitLabels.fuelUnit(this)}"))
                }
            }
            binding.fuelEjectLayout.leastLayout.populateListLayout(R.drawable.fuel_leak_icon, least5)

            it.graphData?.forEachIndexed { index, dto ->
                mEntries.add(BarEntry(index.toFloat(), dto.yAxis?.toFloat() ?: 0f))
                mData.add(dto.getX().toString())
            }

        }

        val fuelConsumeChart = binding.fuelEjectLayout.fuelEjectChart
        fuelConsumeChart.setupBarChart(
            mEntries,
            IndexAxisValueFormatter(mData),
            SpeedUnitAxisFormatter(this)
        )
        top5.clear()
        least5.clear()
    }

    private fun drawDrivingBehaviourChart(vehicleEventDTO: VehicleEventDTO?) {
        val top5 = mutableListOf<GraphListData>()

        vehicleEventDTO?.top5Efficient?.let { list ->
            list.forEach {
                // The row text is the item's total event count converted to a string.
                top5.add(GraphListData(findKeyByValue(it.getOuid()), it?.totalEventCount.toString()))
            }
        }
        binding.driverLayout.mostEfficientLayout.populateListLayout(R.drawable.most_eff_icon, top5)
        // The list is cleared after the most-efficient layout gets it, and is then refilled for
        // the least-efficient rows.
        top5.clear()

        vehicleEventDTO?.least5Efficient?.let { list ->
            list.forEach {
                top5.add(GraphListData(findKeyByValue(it.getOuid()), it?.totalEventCount.toString()))
            }
        }
        binding.driverLayout.leastEfficientLayout.populateListLayout(R.drawable.least_eff_icon, top5)

        val mPieChart = binding.driverLayout.drivingBehaviourChart
        val mEntries = ArrayList<PieEntry>()
        val mColors = ArrayList<Int>()
        val legendEntries = ArrayList<LegendEntry>()

        // The order must match AdasDmsLists.harshEventItems position for position: acceleration,
        // braking, cornering, then over-speed. If violations are null, the whole list is null and
        // every count reads as 0.
        val harshEventList = vehicleEventDTO?.drivingViolationEvents?.let { violations ->
            listOf(
                violations.getHarshAcceleration(),
                violations.getHarshBraking(),
                violations.getHarshCornering(),
                violations.getOverSpeed()
            )
        }

        // Only non-zero counts become slices; the legend always lists every event type
        AdasDmsLists.harshEventItems.forEachIndexed { index, entry ->
            if ((harshEventList?.get(index) ?: 0) > 0) {
                // For example, counts [3, 0, 5, 0] give two slices, 3 for the first item and 5 for
                // the third, while the legend gets all four entries. Colors are added only with
                // slices, so mColors stays parallel to mEntries. If the item list were longer than
                // the counts, get would throw IndexOutOfBoundsException.
                mEntries.add(PieEntry((harshEventList?.get(index) ?: 0).toFloat(), entry.title))
                mColors.add(entry.color)
            }
            legendEntries.add(
                LegendEntry(
                    entry.title,
                    Legend.LegendForm.CIRCLE,
                    10f, 10f,
                    dashPathEffect,
                    entry.color
                )
            )
        }

        // The total passed is the DTO's own totalDBViolationEvents, not a sum of the slices built
        // here.
        mPieChart.setupPieChart(mColors, legendEntries, mEntries, vehicleEventDTO?.totalDBViolationEvents)

    }

    private fun drawAdasDmsCharts(analyticsDashboard: AnalyticsDashboardDTO) {
        val mEntries = ArrayList<PieEntry>()
        val mColors = ArrayList<Int>()
        val legendEntries = ArrayList<LegendEntry>()
        val top5 = mutableListOf<GraphListData>()

        // The rankings for this section come from dmsAndAdasEventDTO, the same DTO that feeds both
        // pie charts.
        analyticsDashboard.dmsAndAdasEventDTO?.top5Efficient?.let { list ->
            list.forEach {
                top5.add(GraphListData(findKeyByValue(it.getOuid()), it?.totalEventCount.toString()))
            }
        }
        binding.adasDmsLayout.topLayout.populateListLayout(R.drawable.most_eff_icon, top5)

        top5.clear()
        analyticsDashboard.dmsAndAdasEventDTO?.least5Efficient?.let { list ->
            list.forEach {
                top5.add(GraphListData(findKeyByValue(it.getOuid()), it?.totalEventCount.toString()))
            }
        }
        binding.adasDmsLayout.leastLayout.populateListLayout(R.drawable.least_eff_icon, top5)


        // Ten counts whose order must line up with AdasDmsLists.adasItems. A null adasEvents
        // leaves every slice out but keeps the legend complete.
        val eventList = analyticsDashboard.dmsAndAdasEventDTO?.adasEvents?.let { adasEvents ->
            listOf(
                adasEvents.getLdwRight(),
                adasEvents.getLdwLeft(),
                adasEvents.getSafeDistanceAlarm(),
                adasEvents.getFrontVehicleStart(),
                adasEvents.getForwardProximity(),
                adasEvents.getForwardCollision(),
                adasEvents.getPedestrianCollision(),
                adasEvents.getLowVisiblity(),
                adasEvents.getCameraBlocking(),
                adasEvents.getErrorCode()
            )
        }

        // Same rule as the driving-behaviour chart: non-zero counts become colored slices, and
        // every item gets a legend entry. If adasItems held more than ten items, get would throw.
        AdasDmsLists.adasItems.forEachIndexed { index, entry ->
            if ((eventList?.get(index) ?: 0) > 0) {
                mEntries.add(PieEntry((eventList?.get(index) ?: 0).toFloat(), entry.title))
                mColors.add(entry.color)
            }
            legendEntries.add(
                LegendEntry(
                    entry.title,
                    Legend.LegendForm.CIRCLE,
                    10f, 10f,
                    dashPathEffect,
                    entry.color
                )
            )
        }

        // The centre total comes from totalAdasEvents, which may be null.
        binding.adasDmsLayout.adasChart.setupPieChart(mColors, legendEntries, mEntries, analyticsDashboard.dmsAndAdasEventDTO?.totalAdasEvents)

    }

    private fun drawDmsChart(vehicleEventDTO: VehicleEventDTO?) {
        val mEntries = ArrayList<PieEntry>()
        val mColors = ArrayList<Int>()
        val legendEntries = ArrayList<LegendEntry>()
        // Seven DMS counts, in the order of AdasDmsLists.driverBehaviorItems.
        val list =
            vehicleEventDTO?.dmsEvents?.let { dmsEvents ->
                listOf(
                    dmsEvents.getDrowsiness(),
                    dmsEvents.getDistraction(),
                    dmsEvents.getYawning(),
                    dmsEvents.getPhone(),
                    dmsEvents.getSmoking(),
                    dmsEvents.getDriverAbsence(),
                    dmsEvents.getCameraBlocking()
                )
            }

        // Zero or missing counts produce no slice, but each item still adds a legend entry with
        // the shared dash effect.
        AdasDmsLists.driverBehaviorItems.forEachIndexed { index, entry ->
            if ((list?.get(index) ?: 0) > 0) {
                mEntries.add(PieEntry((list?.get(index) ?: 0).toFloat(), entry.title))
                mColors.add(entry.color)
            }
            legendEntries.add(
                LegendEntry(
                    entry.title,
                    Legend.LegendForm.CIRCLE,
                    10f, 10f,
                    dashPathEffect,
                    entry.color
                )
            )
        }

        // Goes into the DMS chart in the same adasDmsLayout as the ADAS chart, using
        // totalDmsEvents from the DTO.
        binding.adasDmsLayout.dmsChart.setupPieChart(mColors, legendEntries, mEntries, vehicleEventDTO?.totalDmsEvents)

    }

    private fun updateSectionVisibility(analyticsDashboard: AnalyticsDashboardDTO) {
        // Both the DMS and the ADAS authority are required. Holding only one hides the whole
        // ADAS/DMS container, and neither pie chart is drawn.
        if (allowedAuthorities?.contains(Authorities.DMS_REPORT_AUTHORITY.toString()) == true &&
                allowedAuthorities.contains(Authorities.ADAS_REPORT_AUTHORITY.toString())
        ) {
            drawAdasDmsCharts(analyticsDashboard)
            // Draws the DMS chart from the same dmsAndAdasEventDTO used by drawAdasDmsCharts.
            drawDmsChart(analyticsDashboard.dmsAndAdasEventDTO)
        } else {
            binding.adasDmsLayout.adasDmsContainer.visibility = View.GONE
        }
        // With the violation-report authority the driving-behaviour rankings and pie are drawn.
        // Without it the container is hidden and drawDrivingBehaviourChart never runs.
        if (allowedAuthorities?.contains(Authorities.DB_VIOLATION_REPORT_AUTHORITY.toString()) == true) {
            drawDrivingBehaviourChart(analyticsDashboard.drivingBehaviourDTO)
        } else {
            binding.driverLayout.driverContainer.visibility = View.GONE
        }
        // Either fuel authority is enough. Each of the three calls draws all three fuel sections,
        // and the view argument only sets which root is hidden when the DTO is null.
        if (allowedAuthorities?.contains(Authorities.FUEL_CREATE_AUTHORITY.toString()) == true ||
            allowedAuthorities?.contains(Authorities.FUEL_VIEW_AUTHORITY.toString()) == true){
            bindFuelCharts(analyticsDashboard, binding.fuelConsumeLayout.root)
            bindFuelCharts(analyticsDashboard, binding.fuelFillLayout.root)
            bindFuelCharts(analyticsDashboard, binding.fuelEjectLayout.root)
        }else{
            // All three fuel roots are hidden together, so no single fuel section can show without
            // the others.
            binding.fuelConsumeLayout.root.visibility=View.GONE
            binding.fuelFillLayout.root.visibility=View.GONE
            binding.fuelEjectLayout.root.visibility=View.GONE
        }
    }

    // Draws all fuel sections, or hides the given view when there is no data
    private fun bindFuelCharts(
        analyticsDashboard: AnalyticsDashboardDTO?,
        view: View,
    ) {
        // Only a null DTO hides the view. A DTO with empty fuel lists still draws sections with
        // empty lists and charts.
        if (analyticsDashboard != null) {
            drawFuelConsumeCharts(analyticsDashboard)
            drawFuelFillCharts(analyticsDashboard)
            drawFuelEjectCharts(analyticsDashboard)
        } else {
            view.visibility = View.GONE
        }
    }

}

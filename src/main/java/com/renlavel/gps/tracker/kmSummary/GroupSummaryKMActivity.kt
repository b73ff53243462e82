package com.renlavel.gps.tracker.kmSummary

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.report.AppConstants
import app.ui.binding.GroupKmSummaryBinding
import com.renlavel.gps.tracker.enums.DayEnum
import com.renlavel.gps.tracker.fuel.PlainFuelReportTableAdapter
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.tracklinepro1.gps.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The group KM summary screen: the distance each vehicle drove, as a bar chart and a table, for
 * today (at start), yesterday, the last week or a date range picked in KmSummaryFilterDialog.
 */
class GroupSummaryKMActivity : KmSummaryActivity(), KmSummaryFilterDialog.FilterListener, GeneratedComponentManager<Any> {

    /** A Hilt entry point, as the app's Hilt bases give one: its view model comes with the app's repository. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = GroupKmSummaryBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        barChart = binding.hzntlBarChart
        tableView = PlainFuelReportTableAdapter(this)
        binding.tableView.setAdapter(tableView)
        setUpActionBar(binding.tableSummary.toolbar, getString(R.string.group_summary_distance))
        binding.actionToday.setOnClickListener { applyDayRange(DayEnum.TODAY) }
        binding.actionYesterday.setOnClickListener { applyDayRange(DayEnum.YESTERDAY) }
        binding.actionWeek.setOnClickListener { applyDayRange(DayEnum.WEEK) }
        binding.actionCustom.setOnClickListener {
            KmSummaryFilterDialog(MutableLiveData(), true, getString(R.string.group_summary_distance), false)
                .show(supportFragmentManager, AppConstants.instance.groupSummaryFragmentTag)
        }
        applyDayRange(DayEnum.TODAY)
    }

    override fun onFilterApply(filterObject: RouteFilterObject?) {
        if (filterObject?.dateRange != null) {
            searchDate = filterObject.dateRange
            fetchSummary(searchDate)
        }
    }
}

/*
 * Loads fuel prices through FuelViewModel and feeds them into a FuelPriceAdapter, showing the
 * presenter's progress while loading and passing errors to the host activity. onCreate must run
 * before anything reads viewModel or adapter, because it creates both before subscribing the
 * observer that uses them. Subclasses reach the adapter and a display-scaled offset through the
 * two aliases at the end.
 */
package com.renlavel.gps.tracker.fuel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.home.HomeFragment
import com.renlavel.gps.tracker.model.FuelPriceDetailData

open class FuelBaseFragment : HomeFragment() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FuelViewModel
    /**
     * Null until onCreate; only this class can replace it, while subclasses may read it.
     */
    var adapter: FuelPriceAdapter? = null
        private set

    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        viewModel.priceLiveData.observe(this, Observer { response ->
            when (response.state) {
                // With a null presenter, no progress is shown.
                State.LOADING -> presenter?.showWithFragment()
                State.SUCCESS -> {
                    presenter?.hide()
                    adapter?.let {
                        it.setItems(response.apiResponseModel?.data as List<FuelPriceDetailData>)
                    }
                    // Asks for a full redraw of every row, not a per-item change.
                    adapter?.notifyDataSetChanged()
                }
                State.ERROR -> {
                    presenter?.hide()
                    (activity as BaseActivity).handleApiError(response.apiErrorModel?.exception)

                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same FuelViewModel and its data survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(FuelViewModel::class.java)
        adapter = FuelPriceAdapter(context)
        // Must come after both assignments above, since the observer reads viewModel and adapter.
        observeViewModel()
    }

    fun getScaledDisplayValue() : Int {
        val metrics = DisplayMetrics()
        // Needs an attached context; with a null context, the cast to the non-null WindowManager
        // throws.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and later, real metrics are read; older versions use the deprecated
        // getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.defaultDisplay?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION") wm.defaultDisplay.getMetrics(metrics)
        }
        var density = metrics.density

        return (0 * density).toInt()
    }

    /** The price list adapter, under the name the city fragment reads it. */
    val tableAdapter: FuelPriceAdapter?
        get() = adapter

    /** The spinner drop-down offset, under the name the city fragment reads it. */
    fun getDropDownVerticalOffset(): Int = getScaledDisplayValue()
}

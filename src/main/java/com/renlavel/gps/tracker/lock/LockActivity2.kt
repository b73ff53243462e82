/*
 * Base screen for lock history: it reads the vehicle id from the launching intent, creates a
 * LockViewModel and observes its lockHistory LiveData. The observer drives the progress loader,
 * hands a non-empty list to the adapter and toggles the no-record view. Subclasses must assign
 * binding before any success result arrives and set an adapter for items to show, and rows appear
 * only once something calls loadLockHistory on the view model.
 */
package com.renlavel.gps.tracker.lock

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.report.ProgressLoader
import app.ui.binding.LockHistoryBinding2
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.LockHistoryDTO
import app.report.AppConstants

abstract class LockActivity2 : BaseActivity() {
  lateinit var binding : LockHistoryBinding2
  lateinit var viewModel : LockViewModel
  var adapter : LockHistoryAdapter? = null
  var vehicleId : String? = null
    private set

  // The names LockHistoryActivity reaches the adapter and view model by.
  fun setHistoryAdapter(historyAdapter: LockHistoryAdapter?) {
    adapter = historyAdapter
  }

  fun getHistoryAdapter(): LockHistoryAdapter? = adapter

  fun getHistoryViewModel(): LockViewModel = viewModel
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    intent.getStringExtra(AppConstants.vehicleNoKey)
    vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
    viewModel = ViewModelProvider(this)[LockViewModel::class.java]
    loadingAnimation = ProgressLoader(this)
    observeLockHistory()
  }

  private fun observeLockHistory() = viewModel.lockHistory.observe(this) { res ->
    when (res.state) {
      State.LOADING -> loadingAnimation.show()
      State.SUCCESS -> {
        loadingAnimation.hide()
        val list = res.apiResponseModel?.data
        // A null adapter drops a non-empty list without notice, and an empty or null list leaves
        // the adapter's previous items in place and only shows the no-record view.
        if (!list.isNullOrEmpty()) {
          adapter?.setItems(list as MutableList<LockHistoryDTO>)
          binding.noRecordFound.root.visibility = View.GONE
        } else {
          binding.noRecordFound.root.visibility = View.VISIBLE
        }
      }

      State.ERROR -> {
        loadingAnimation.hide()
        handleApiError(res.apiErrorModel?.exception)
      }
      else -> {}
    }
  }
}

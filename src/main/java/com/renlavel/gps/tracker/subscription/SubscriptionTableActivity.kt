/*
 * Fills a two-column table of vehicle numbers and subscription due dates from the view model's
 * due-date response. onCreate has to create the view model and the header, row and cell lists
 * before observeViewModel registers, because the observer appends to cellRows and rowHeaders. On
 * success, the response map's entries are sorted by due date, each entry becomes a row numbered
 * from 1, and all the lists are handed to tableAdapter. Loading and error states drive
 * loadingAnimation and handleApiError. No adapter is created here, so setAllItems is skipped while
 * tableAdapter is null.
 */
package com.renlavel.gps.tracker.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.report.PrefStore
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedList

open class SubscriptionTableActivity : BaseActivity() {

    lateinit var viewModel: SubscriptionViewModel
    private var rowHeaders: MutableList<RowHeader>? = null

    lateinit var columnHeaders: MutableList<ColumnHeader>
    lateinit var cellRows: MutableList<MutableList<Cell>>
    var tableAdapter: TableViewAdapter? = null
    var labels: Map<String, String>? = null
        private set

    private fun observeViewModel() {
        viewModel.dueDateLiveData.observe(this) {
            // Numbering restarts at 1 for every emission, while cellRows and rowHeaders are
            // appended to rather than cleared.
            var i = 1
            when (it.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val dueDateMap: Map<String, String>? = it.apiResponseModel?.data
                    for (entry in sortEntries(dueDateMap as MutableMap<String?, String?>?)) {
                        // Each map key fills the first column and its value the second, matching
                        // the order of columnHeaders.
                        val cellList = mutableListOf(Cell(entry?.key))
                        cellList.add(Cell(entry?.value))
                        cellRows.add(cellList)
                        rowHeaders?.add(RowHeader("" + i))
                        ++i
                    }
                    tableAdapter?.setAllItems(columnHeaders, rowHeaders, cellRows)
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the entries into a LinkedList so that sorting leaves the map itself untouched. A null
     * map yields an empty list.
     */
    private fun sortEntries(map: MutableMap<String?, String?>?): MutableList<MutableMap.MutableEntry<String?, String?>?> {
        val entries = map?.entries?.let { LinkedList(it) }
        if (entries != null) {
            Collections.sort(entries, DateEntryComparator())
        }
        return (entries ?: LinkedList()) as MutableList<MutableMap.MutableEntry<String?, String?>?>
    }

    /**
     * Orders entries by their value parsed as a day/month/year date, so a due date in January
     * sorts before one in March even when its day number is larger, which plain string order would
     * get wrong. A value that does not parse throws IllegalArgumentException out of the sort.
     */
    class DateEntryComparator : Comparator<Map.Entry<String?, String?>?> {

        /**
         * SimpleDateFormat is not thread-safe, so each comparator holds its own instance, and
         * sortEntries builds a new comparator on every call.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

        override fun compare(
            e1: Map.Entry<String?, String?>?,
            e2: Map.Entry<String?, String?>?
        ): Int {
            return try {
                // An entry with an empty or null date sorts before one with a date; two such
                // entries are equal.
                if (e1?.value == "" || e1?.value == null) (if (e2?.value == "" || e2?.value == null) 0 else -1) else if (e2?.value == "" || e2?.value == null) 1 else {
                    dateFormat.parse(e1?.value ?: "")?.compareTo(
                        dateFormat.parse(e2?.value ?: "")
                    ) ?: 0
                }
            } catch (e: ParseException) {
                throw IllegalArgumentException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        rowHeaders = mutableListOf()

        columnHeaders = mutableListOf()
        cellRows = mutableListOf()

        columnHeaders.add(ColumnHeader("Vehicle Number"))
        columnHeaders.add(ColumnHeader("Subscription Due Date"))
        labels = PrefStore.accessor.getKeyAndOuidMap()

        observeViewModel()
    }


}

/*
 * Handles toolbar search events for the fuel summary; both callbacks report the event as handled
 * and change nothing.
 */
package com.renlavel.gps.tracker.fuelsummary

import androidx.appcompat.widget.SearchView

class FuelSummaryQueryListener: SearchView.OnQueryTextListener{
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return true
    }
}

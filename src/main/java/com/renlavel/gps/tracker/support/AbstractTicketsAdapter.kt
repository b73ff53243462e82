/*
 * Base RecyclerView adapter for support tickets that keeps the full list in tickets and the shown
 * subset in filteredTickets. updateTickets replaces both and clears any filter, while
 * filterByStatus narrows the subset and toggles the host activity's no-record view. Row popup
 * menus send item ids 1 to 3 to actionListener. mContext is lateinit, so setContext must run
 * before any popup, clipboard or filter call.
 */
package com.renlavel.gps.tracker.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.TicketStatus
import com.renlavel.gps.tracker.model.TicketDetailData
import app.listener.TicketActionListener

abstract class AbstractTicketsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be a RaisedAnsweredTicketsActivity when filterByStatus runs, because that method casts
     * it to reach the activity binding.
     */
    lateinit var mContext: Context
    var tickets: List<TicketDetailData?>? = null
    var filteredTickets: List<TicketDetailData?>? = null
    var actionListener: TicketActionListener? = null

    // The name the Java adapters set the context by.
    fun setContext(context: Context) {
        mContext = context
    }

    fun getContext(): Context = mContext

    /**
     * Ids 1, 2 and 3 mean delete, close and reopen. Any other id does nothing but still returns
     * true, so the click counts as handled.
     */
    private fun onPopupItemSelected(ticket: TicketDetailData?, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            1 -> actionListener?.onTicketDelete(ticket)
            2 -> actionListener?.onTicketClose(ticket)
            3 -> actionListener?.onTicketReopen(ticket)

        }
        return true
    }


    private fun showPopupOnClick(popupMenu: PopupMenu, v: View?) {
        popupMenu.show()
    }

    fun copyToClipboard(text: String?) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show()
    }

    fun filterByStatus(status: TicketStatus?) {
        // A null or unlisted status points filteredTickets at the tickets list itself. If tickets
        // is null, a listed status gives an empty list and shows the empty view. A null status
        // then leaves filteredTickets null and hides the empty view.
        filteredTickets = when (status) {
            TicketStatus.PENDING -> tickets?.filter { it?.status == TicketStatus.PENDING.value } ?: ArrayList()
            TicketStatus.ANSWERED -> tickets?.filter { it?.status == TicketStatus.ANSWERED.value } ?: ArrayList()
            TicketStatus.CLOSED -> tickets?.filter { it?.status == TicketStatus.CLOSED.value } ?: ArrayList()
            else -> tickets
        }
        if (filteredTickets?.isEmpty() == true) {
            (mContext as RaisedAnsweredTicketsActivity).binding.noRecordFound.root.visibility =
                View.VISIBLE
        } else {
            (mContext as RaisedAnsweredTicketsActivity).binding.noRecordFound.root.visibility =
                View.GONE
        }
        notifyDataSetChanged()
    }

    fun createTicketPopupMenu(
        imageView: ImageView,
        ticket: TicketDetailData?
    ): PopupMenu {
        val popup =
            PopupMenu(mContext, imageView, Gravity.END, 0, R.style.MyPopupMenu)
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            onPopupItemSelected(
                ticket,
                menuItem
            )
        }
        // Each call replaces the button's click listener, so a recycled row opens the menu for the
        // ticket it was last bound to.
        imageView.setOnClickListener { v: View? -> showPopupOnClick(popup, v) }
        return popup
    }



    fun updateTickets(newTickets: List<TicketDetailData?>?) {
        // This drops any active status filter.
        tickets = newTickets
        filteredTickets = tickets
        notifyDataSetChanged()
    }
}

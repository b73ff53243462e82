/*
 * Backs a sticky-header list of vehicle notifications held in a mutable list that the caller
 * passes in and that is changed in place. For each row, getView inflates the row layout or reuses
 * a recycled one through the ViewHolder stored in the view's tag. It then fills in the vehicle
 * number, time and address, and hands the row to bindNotification, which chooses a label and an
 * icon from the notification type. All rows share one header id, so the list shows a single header
 * section. replaceNotifications swaps the contents and triggers a redraw.
 */
package com.renlavel.gps.tracker.notifications

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.NotificationType
import com.renlavel.gps.tracker.model.NotificationResponse
import kotlin.collections.indexOf
import app.report.DateHelper
import app.report.PrefStore
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import kotlin.text.contains

/**
 * Serves as both the plain list adapter (count, item, id, row view) and the sticky-header adapter
 * (header id and header view) for the same notificationSet, so both sides always read the same
 * list.
 */
class NotificationsAdapter(private val activity: Activity, private val notificationSet: MutableList<NotificationResponse>) : BaseAdapter(), StickyListHeadersAdapter {

    /**
     * Stays null with the primary constructor. When set to a non-empty value by the secondary
     * constructor, it replaces each row's own vehicle number in getView.
     */
    private var vehicleNo: String? = null
    /**
     * Used when every notification belongs to one known vehicle. The ArrayList is passed on as the
     * backing list itself, so later replaceNotifications calls also change the caller's list.
     */
    constructor(activity: Activity, notificationResponses: ArrayList<NotificationResponse>, vehicleNo: String) : this(activity, notificationResponses) {
        this.vehicleNo = vehicleNo
    }
    /**
     * Clears the backing list before copying, so the argument must be a different list object. If
     * the backing list itself is passed, clear() empties it first and addAll then adds nothing,
     * which leaves the adapter empty.
     */
    fun replaceNotifications(notifications: List<NotificationResponse>) {
        this.notificationSet.clear()
        this.notificationSet.addAll(notifications)
        // Makes the attached list re-read getCount and call getView again for the visible rows, so
        // the new contents appear.
        notifyDataSetChanged()
    }
    /**
     * Maps the notification's type to the condition text and the icon background of a row. A few
     * types show a fixed localized string. Most show the server's notiMessage as it is and differ
     * only in the icon. Every branch sets both the text and the icon, which recycled rows rely on
     * to avoid keeping the previous row's values.
     */
    fun bindNotification(holder: ViewHolder, notificationData: NotificationResponse) {

        // Any result that no branch below names, whether unknown or unmatched, falls to the else
        // branch at the end.
        val notificationType= NotificationType.findByType(notificationData.type)
        when(notificationType) {
            NotificationType.OVERSPEED_NOTIFICAION -> {
                // The speed is the first number of up to three digits in the message
                val speedValue = Regex("\\b(\\d{1,3})\\b")
                // Null when notiMessage is null or has no standalone run of one to three digits.
                // For example, "Speed 85 km/h" matches "85", "Speed 85.5" also matches "85"
                // because the dot is a word boundary, and "Speed 1200" gives no match because the
                // boundaries exclude a longer run.
                val matchResult = notificationData.notiMessage?.let { speedValue.find(it) }
                // Any match is at most three digits and so always parses. The value is null only
                // when there was no match, and the string template below then prints the word
                // "null" after the label.
                val speed = matchResult?.value?.toIntOrNull()
                // The label comes from resources and the number from the message, so the number
                // shown does not depend on the label's language.
                holder.conditionView.text = "${activity.resources.getString(R.string.ntf_vehicle_overSpeed)} $speed"
                holder.stateIcon.setBackgroundResource(R.drawable.report_overspeed)
            }
            NotificationType.IGNITION_ON_NOTIFICATION -> {
                holder.conditionView.text = activity.resources.getString(R.string.ntf_vehicle_started)
                holder.stateIcon.setBackgroundResource(R.drawable.started_vehicle)
            }
            NotificationType.IGNITION_OFF_NOTIFICATION -> {
                holder.conditionView.text = activity.resources.getString(R.string.ntf_vehicle_stop)
                holder.stateIcon.setBackgroundResource(R.drawable.stopped_vehicle)
            }
            NotificationType.ACCHANGE_NOTIFICATION -> {
                // The check is case-sensitive and looks for "ON" anywhere in the message. A null
                // message, or one such as "AC OFF" that lacks that substring, takes the off
                // branch.
                if (notificationData.notiMessage?.contains("ON") == true) {
                    holder.stateIcon.setBackgroundResource(R.drawable.report_ac)
                    holder.conditionView.text = activity.resources.getString(R.string.ntf_vehicle_ac_on)
                } else {
                    holder.stateIcon.setBackgroundResource(R.drawable.report_ac_off)
                    holder.conditionView.text = activity.resources.getString(R.string.ntf_vehicle_ac_off)
                }
            }
            NotificationType.IDLE_NOTIFICATION -> {
                holder.conditionView.text = activity.resources.getString(R.string.ntf_vehicle_idle)
                holder.stateIcon.setBackgroundResource(R.drawable.report_idle)
            }
            // Both panic types share one label and one icon, so they look the same in the list.
            NotificationType.PANIC, NotificationType.PANIC_BUZZER -> {
                holder.conditionView.text = activity.resources.getString(R.string.Panic_button_is_pressed)
                holder.stateIcon.setBackgroundResource(R.drawable.panic_notiication)
            }
            NotificationType.BATTERY_DISCONNECTION -> {
                holder.conditionView.text = activity.resources.getString(R.string.Battery_disconnected)
                holder.stateIcon.setBackgroundResource(R.drawable.battery_disconnected_noti)
            }
            NotificationType.GEO_FENCE_IN -> {
                holder.conditionView.text = activity.resources.getString(R.string.Geo_fence_In)
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_in)
            }
            NotificationType.GEO_FENCE_OUT -> {
                holder.conditionView.text = activity.resources.getString(R.string.Geo_Fence_out)
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_out)
            }
            NotificationType.PARKED -> {
                holder.conditionView.text = activity.resources.getString(R.string.vehicle_parked)
                holder.stateIcon.setBackgroundResource(R.drawable.parked)
            }
            NotificationType.UNPARKED -> {
                holder.conditionView.text = activity.resources.getString(R.string.vehicle_unparked)
                holder.stateIcon.setBackgroundResource(R.drawable.unparked_btm)
            }
            NotificationType.DROWSINESS -> {
                holder.conditionView.text = activity.resources.getString(R.string.drowsy)
                holder.stateIcon.setBackgroundResource(R.drawable.drowsiness_icon)
            }
            NotificationType.DISTRACTION -> {
                holder.conditionView.text = activity.resources.getString(R.string.distracted)
                holder.stateIcon.setBackgroundResource(R.drawable.distracted_icon)
            }
            NotificationType.YAWNING -> {
                holder.conditionView.text = activity.resources.getString(R.string.yawing)
                holder.stateIcon.setBackgroundResource(R.drawable.yawning_icon)
            }
            NotificationType.PHONE_USAGE -> {
                holder.conditionView.text = activity.resources.getString(R.string.using_phone)
                holder.stateIcon.setBackgroundResource(R.drawable.phone_use_icon)
            }
            NotificationType.SMOKING -> {
                holder.conditionView.text = activity.resources.getString(R.string.smoking)
                holder.stateIcon.setBackgroundResource(R.drawable.smoking_icon)
            }
            NotificationType.DRIVER_ABSENCE -> {
                holder.conditionView.text = activity.resources.getString(R.string.driver_absent)
                holder.stateIcon.setBackgroundResource(R.drawable.driver_absence_icon)
            }
            // From this branch on, the text is the server's notiMessage as given and not a
            // localized resource, so its language and wording depend on the message sent.
            NotificationType.ABNORMAL_DELAY -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.abnormal_delay)
            }
            // The two camera-blocking types show the same icon and differ only in their message
            // text.
            NotificationType.DMS_CAMERA_BLOCKING, NotificationType.ADAS_CAMERA_BLOCKING -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.adas_camera_blocking)
            }
            NotificationType.LDW_LEFT -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.ldw_left)
            }
            NotificationType.LDW_RIGHT -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.ldw_right)
            }
            NotificationType.FORWARD_PROXIMITY -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.frd_proximity)
            }
            NotificationType.FORWARD_COLLISION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.frd_collision)
            }
            NotificationType.PEDESTRIAN_COLLISION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.pedstrian_collision)
            }
            NotificationType.LOW_VISIBILITY -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.low_visiblity)
            }
            NotificationType.HARSH_ACCELERATION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.harsh_acceleration)
            }
            NotificationType.HARSH_BRAKING -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.harsh_break)
            }
            NotificationType.HARSH_CORNERING -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.harsh_cornering)
            }
            NotificationType.FUEL_FILL -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.fuel_fill)
            }
            NotificationType.FUEL_EJECT -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.fuel_eject)
            }
            NotificationType.CONTINUOUS_DRIVING -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.continuious_driving_icon)
            }
            NotificationType.NIGHT_DRIVING -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.night_driving_icon)
            }
            NotificationType.E_LOCKED_UNLOCKED -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.elock_unlocked)
            }
            NotificationType.E_LOCKED_CLOSED -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.elock_closed)
            }
            NotificationType.LOW_BATTERY -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.low_battery)
            }
            // Shows the message with the e-lock tamper icon. The branch keeps the enum's own
            // spelling.
            NotificationType.TEMPERED -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.elock_tempered)
            }
            // The maximum and minimum temperature-limit branches differ only in the icon, and both
            // show the message text unchanged.
            NotificationType.TEMPERATURE_MAX_LIMIT1 -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.tem_max)
            }
            NotificationType.TEMPERATURE_MIN_LIMIT1 -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.tem_min)
            }
            NotificationType.PUSHPAKOM -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.puspakom)
            }
            // The four distance branches (over or under, daily or weekly) each pair the message
            // text with their own icon.
            NotificationType.OVER_DRIVE_DAILY_DISTANCE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.over_drive_daily)
            }
            NotificationType.OVER_DRIVE_WEEKLY_DISTANCE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.over_drive_weekly)
            }
            NotificationType.UNDER_DRIVE_DAILY_DISTANCE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.under_drive_daily)
            }
            NotificationType.UNDER_DRIVE_WEEKLY_DISTANCE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.under_drive_weekly)
            }
            NotificationType.E_LOCK_UNAUTHORIZED_UNLOCK -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.elock_unauthorized_unlock)
            }
            NotificationType.ABNORMAL_STOPPAGE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.abnormal_stop)
            }
            // The geofence idle, overspeed and entry/exit-restriction branches all show
            // notiMessage and differ only in the icon.
            NotificationType.GEOFENCE_IDLE -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_idle)
            }
            NotificationType.GEOFENCE_OVERSPEED -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_overspeed)
            }
            NotificationType.GEOFENCE_ENTRY_RESTRICTION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_entry_r)
            }
            NotificationType.GEOFENCE_EXIT_RESTRICTION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.geofence_exit_r)
            }
            NotificationType.E_LOCK_BATTERY_NOTIFICATION -> {
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.drawable.elock_battery_low_icon)
            }

            else -> {
                // Fallback for any type with no branch above: it shows the raw message with the
                // app's launcher icon, so new types still display their text.
                holder.conditionView.text = notificationData.notiMessage
                holder.stateIcon.setBackgroundResource(R.mipmap.appicon)
            }
        }
    }

    /**
     * Returns the same id for every position, so the sticky-header list treats all rows as one
     * section and draws one header above them.
     */
    override fun getHeaderId(position: Int): Long {
        return 1
    }

    /**
     * Recycles the header view through the HeaderViewHolder in its tag, as getView does for rows,
     * and inflates only when nothing is recycled.
     */
    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(activity)
        val holder: HeaderViewHolder?
        val view: View
        if (convertView == null) {
            view = inflater.inflate(R.layout.notifications_list_header, parent, false)
            holder = HeaderViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // The cast is to a nullable holder, so the safe calls below skip the text update when
            // the tag is null and return the view unchanged.
            holder = view.tag as HeaderViewHolder?
        }
        // The header text is the fixed string "Yesterday" for every position. It is not derived
        // from notiTime.
        holder?.headerText?.text = "Yesterday"
        return view
    }

    /**
     * Looks up header_text once per inflated header, so rebinding a recycled header needs no
     * further view lookups.
     */
    class HeaderViewHolder(view: View?) {
        val headerText: TextView = view?.findViewById<View>(R.id.header_text) as TextView
    }

    override fun getCount(): Int {
        // The count is read live from the backing list, so replaceNotifications and
        // notifyDataSetChanged are enough to change what the list shows.
        return notificationSet.size
    }

    override fun getItem(position: Int): Any {
        return notificationSet[position]
    }

    override fun getItemId(position: Int): Long {
        // indexOf returns the first index of an element equal to this item. For distinct elements
        // this equals the position. An item equal to an earlier one gets that earlier index as its
        // id.
        return notificationSet.indexOf(getItem(position)).toLong()
    }

    /**
     * Builds or reuses a row and binds notificationSet[position] to it. The fields set here come
     * first, and bindNotification then sets the condition text and icon.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        val inflater = LayoutInflater.from(activity)
        // A null convertView means nothing can be recycled, so the row is inflated and its holder
        // is stored in the tag. Otherwise the tag is cast back to a ViewHolder, which assumes
        // every recycled view came from this branch.
        if (convertView == null) {
            view = inflater.inflate(R.layout.notifications_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        val notificationData = notificationSet[position]

        // The local name hides the field. A null or empty field falls back to the notification's
        // own vehicleNo, so a single-vehicle adapter shows the same number on every row.
        val vehicleNo= if (!TextUtils.isEmpty(vehicleNo)) vehicleNo else notificationData.vehicleNo
        holder.vehicleNoView.text = vehicleNo
        // The time-format preference is read for every row bound, so a change takes effect on the
        // next redraw without rebuilding the adapter.
        if (PrefStore.accessor.is12HourFormat()) {
            // DateHelper.toDateTime12h converts the stored notiTime for 12-hour display. In the
            // other branch, notiTime is shown exactly as stored.
            val toDateTime12h = DateHelper.toDateTime12h(notificationData.notiTime)
            holder.dateView.text = toDateTime12h
        } else
            holder.dateView.text = notificationData.notiTime
        // Both a null and an empty address show the literal "Not found", because TextUtils.isEmpty
        // is true for either.
        holder.addressView.text = if (TextUtils.isEmpty(notificationData.address)) "Not found" else notificationData.address
        // Runs last, after the shared fields, and overwrites the condition text and icon, both of
        // which every branch sets.
        bindNotification(holder, notificationData)
        return view
    }
    /**
     * Caches the five row views looked up once at inflation, so getView does no lookups on
     * recycled rows. Each id must exist in notifications_item, because a missing one makes the
     * cast to TextView or ImageView throw.
     */
    class ViewHolder(view: View) {
        val vehicleNoView: TextView = view?.findViewById<View>(R.id.notification_vehicle_no) as TextView
        val conditionView: TextView = view.findViewById<View>(R.id.notification_state_condition) as TextView
        val stateIcon: ImageView = view.findViewById<View>(R.id.notification_state_icon) as ImageView
        val addressView: TextView = view.findViewById<View>(R.id.notification_address) as TextView
        val dateView: TextView = view.findViewById<View>(R.id.notification_date) as TextView
    }
}

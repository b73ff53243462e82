/*
 * Lists video-analysis events in a RecyclerView, one DmsReportBinding3 row per item. setData
 * replaces the whole list and redraws every row. Each bind sets a 1-based serial, the data object,
 * an event icon chosen from reportType and the ADAS or DMS event name, and an underlined location.
 * Tapping the location opens a maps URL through mContext.
 */
package com.renlavel.gps.tracker.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DmsReportBinding3
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.enums.AdasEventType
import com.renlavel.gps.tracker.enums.DmsEventType
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO

class TableAdapter(private val mContext: Context) : RecyclerView.Adapter<TableAdapter.VideoViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var items: List<VideoAnalysisDataDTO> = ArrayList()

    fun getContext(): Context {
        return mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val dmsReportBinding = DmsReportBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(dmsReportBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<VideoAnalysisDataDTO>) {
        this.items = data
        // notifyDataSetChanged rebinds every visible row, since no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // The adapter position becomes the shown serial plus one: position 0 displays "1".
        holder.bind(items[position], position + 1)
    }


    inner class VideoViewHolder(private val binding: DmsReportBinding3) : RecyclerView.ViewHolder(binding.root) {

        private fun onRowClick(data: VideoAnalysisDataDTO, view: View) {
            openMap(data.getLoc())
        }

        /**
         * The when has no else branch, so it must list every AdasEventType constant; adding a
         * constant stops this from compiling until it gets an icon. SAFE_DISTANCE_ALARM and
         * ERROR_CODE share appicon.
         */
        private fun adasIcon(type: AdasEventType): Int {
            return when (type) {
                AdasEventType.SAFE_DISTANCE_ALARM -> {
                    R.drawable.appicon

                }

                AdasEventType.ERROR_CODE -> R.drawable.appicon
                AdasEventType.CAMERA_BLOCKING -> R.drawable.adas_camera_blocking
                AdasEventType.FORWARD_COLLISION -> R.drawable.frd_collision
                AdasEventType.FORWARD_PROXIMITY -> R.drawable.frd_proximity
                AdasEventType.LDW_LEFT -> R.drawable.ldw_left
                AdasEventType.LDW_RIGHT -> R.drawable.ldw_right
                AdasEventType.LOW_VISIBILITY -> R.drawable.low_visiblity
                AdasEventType.PEDESTRIAN_COLLISION -> R.drawable.pedstrian_collision
            }
        }

        /**
         * Must also cover every DmsEventType constant; CAMERA_BLOCKING reuses the ADAS
         * camera-blocking drawable.
         */
        private fun dmsIcon(type: DmsEventType): Int {
            return when (type) {
                DmsEventType.Yawning -> R.drawable.yawning_icon
                DmsEventType.Distraction -> R.drawable.distracted_icon
                DmsEventType.Drowsiness -> R.drawable.drowsiness_icon
                DmsEventType.CAMERA_BLOCKING -> R.drawable.adas_camera_blocking
                DmsEventType.Phone -> R.drawable.phone_use_icon
                DmsEventType.Smoking -> R.drawable.smoking_icon
                DmsEventType.Driver_Absence -> R.drawable.driver_absence_icon
            }
        }

        private fun openMap(loc: String?) {
            // loc is inserted into the query without encoding, and a null location becomes
            // "loc:null".
            val locUrl = "http://maps.google.com/maps?q=loc:$loc"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(locUrl))
            getContext().startActivity(intent)
        }

        @SuppressLint("SuspiciousIndentation")
        fun bind(data: VideoAnalysisDataDTO, position: Int) {
            binding.title = position.toString()
            binding.analysisData = data
            // reportType must match "ADAS" or "DMS" exactly. Any other type, or an event name that
            // getByUiValue does not resolve, leaves typeImage empty.
            binding.typeImage.setImageDrawable(null)
            if (data.reportType == "ADAS") {
                AdasEventType.getByUiValue(data.adasEvent)?.let { adas ->
                    binding.typeImage.setImageResource(adasIcon(adas))
                }
            } else {
                if (data.reportType == "DMS") {
                    DmsEventType.getByUiValue(data.dmsEvent)?.let { dms ->
                        binding.typeImage.setImageResource(dmsIcon(dms))
                    }
                }
            }

            binding.apply {
                val content = SpannableString(data.getLoc())
                // The underline spans the whole text, from 0 to its length.
                content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                locationText.text = content
                // The listener is replaced on every bind, so a tap always uses this row's current
                // data.
                locationText.setOnClickListener { view ->
                    // on row click
                    onRowClick(data, view)
                }
            }


        }
    }
}

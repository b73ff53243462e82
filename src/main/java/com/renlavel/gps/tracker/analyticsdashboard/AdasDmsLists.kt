package com.renlavel.gps.tracker.analyticsdashboard

import android.graphics.Color
import com.renlavel.gps.tracker.enums.AdasEventType
import com.renlavel.gps.tracker.enums.DmsEventType
import com.renlavel.gps.tracker.enums.DrivingViolationTypes
import com.renlavel.gps.tracker.model.AdasDmsDTO

/**
 * The fixed title and colour of each event type shown in the ADAS, DMS and driving-behaviour pie
 * charts. The callers read the counts by index, so each list keeps the order of the counts they
 * build (AnalyticsDashboardActivity).
 */
object AdasDmsLists {

    /** Harsh acceleration, harsh braking, harsh cornering, over speed. */
    val harshEventItems: List<AdasDmsDTO> = listOf(
        AdasDmsDTO(DrivingViolationTypes.HARSH_ACCELERATION.uiValue, Color.parseColor("#F44336")),
        AdasDmsDTO(DrivingViolationTypes.HARSH_BRAKING.uiValue, Color.parseColor("#FF9800")),
        AdasDmsDTO(DrivingViolationTypes.HARSH_CORNERING.uiValue, Color.parseColor("#3F51B5")),
        AdasDmsDTO(DrivingViolationTypes.OVER_SPEED.uiValue, Color.parseColor("#009688"))
    )

    /** The ten ADAS counts in the order AdasEventsDTO is read. */
    val adasItems: List<AdasDmsDTO> = listOf(
        AdasDmsDTO(AdasEventType.LDW_RIGHT.uiValue, Color.parseColor("#E91E63")),
        AdasDmsDTO(AdasEventType.LDW_LEFT.uiValue, Color.parseColor("#9C27B0")),
        AdasDmsDTO(AdasEventType.SAFE_DISTANCE_ALARM.uiValue, Color.parseColor("#673AB7")),
        AdasDmsDTO("Front Vehicle Start", Color.parseColor("#3F51B5")),
        AdasDmsDTO(AdasEventType.FORWARD_PROXIMITY.uiValue, Color.parseColor("#2196F3")),
        AdasDmsDTO(AdasEventType.FORWARD_COLLISION.uiValue, Color.parseColor("#00BCD4")),
        AdasDmsDTO(AdasEventType.PEDESTRIAN_COLLISION.uiValue, Color.parseColor("#4CAF50")),
        AdasDmsDTO(AdasEventType.LOW_VISIBILITY.uiValue, Color.parseColor("#CDDC39")),
        AdasDmsDTO(AdasEventType.CAMERA_BLOCKING.uiValue, Color.parseColor("#FF9800")),
        AdasDmsDTO(AdasEventType.ERROR_CODE.uiValue, Color.parseColor("#795548"))
    )

    /** The seven DMS counts in the order DmsEventsDTO is read. */
    val driverBehaviorItems: List<AdasDmsDTO> = listOf(
        AdasDmsDTO(DmsEventType.Drowsiness.uiValue, Color.parseColor("#F44336")),
        AdasDmsDTO(DmsEventType.Distraction.uiValue, Color.parseColor("#FF9800")),
        AdasDmsDTO(DmsEventType.Yawning.uiValue, Color.parseColor("#FFC107")),
        AdasDmsDTO(DmsEventType.Phone.uiValue, Color.parseColor("#3F51B5")),
        AdasDmsDTO(DmsEventType.Smoking.uiValue, Color.parseColor("#795548")),
        AdasDmsDTO(DmsEventType.Driver_Absence.uiValue, Color.parseColor("#009688")),
        AdasDmsDTO(DmsEventType.CAMERA_BLOCKING.uiValue, Color.parseColor("#607D8B"))
    )
}

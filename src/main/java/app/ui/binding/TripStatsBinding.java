/*
 * Binds a trip stats panel with three required text views for distance, speed and time, found in
 * that order; bind throws a NullPointerException naming the first missing id, and each view is
 * stored under two names that refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class TripStatsBinding {

    public final TextView tvKm;

    public final TextView tvSpeed;

    public final TextView tvTime;

    // The names RouteActivity reads these views by.
    public final TextView distanceText;

    public final TextView speedText;

    public final TextView timeText;

    /**
     * Neither root argument is stored; distanceText is tvKm, speedText is tvSpeed and timeText is
     * tvTime.
     */
    private TripStatsBinding(LinearLayout rootView, LinearLayout rootView2, TextView tvKm, TextView tvSpeed, TextView tvTime) {
        this.tvKm = tvKm;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.distanceText = tvKm;
        this.speedText = tvSpeed;
        this.timeText = tvTime;
    }

    /**
     * The cast runs before the lookups, so a non-LinearLayout root throws ClassCastException
     * first; if tv_speed is missing, id has already moved to R.id.tv_speed, so the message names
     * it.
     */
    public static TripStatsBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;

        int id = R.id.tv_km;
        TextView tvKm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_km);
        if (tvKm != null) {

            id = R.id.tv_speed;
            TextView tvSpeed = (TextView) ViewBindings.findChildViewById(view, R.id.tv_speed);
            if (tvSpeed != null) {

                id = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                if (tvTime != null) {
                    return new TripStatsBinding(rootView, rootView, tvKm, tvSpeed, tvTime);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

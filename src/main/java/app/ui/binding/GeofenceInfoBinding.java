/*
 * View binding for the geofence info layout. bind finds five text views by id under a LinearLayout
 * root and keeps them with the root in public final fields. The first id that is not found stops
 * the lookups and ends in a NullPointerException naming it. There is no inflate method, so callers
 * pass a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class GeofenceInfoBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAssignTo;

    @NonNull
    public final TextView tvGeofenceName;

    @NonNull
    public final TextView tvGeofenceType;

    @NonNull
    public final TextView tvPlaceType;

    @NonNull
    public final TextView tvSn;

    /**
     * bind passes the root for both rootView and rootLayout; only rootLayout is kept.
     */
    private GeofenceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvAssignTo,
            @NonNull TextView tvGeofenceName, @NonNull TextView tvGeofenceType,
            @NonNull TextView tvPlaceType, @NonNull TextView tvSn) {
        this.rootLayout = rootLayout;
        this.tvAssignTo = tvAssignTo;
        this.tvGeofenceName = tvGeofenceName;
        this.tvGeofenceType = tvGeofenceType;
        this.tvPlaceType = tvPlaceType;
        this.tvSn = tvSn;
    }

    @NonNull
    public static GeofenceInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the message after the block can name it.
        int id;
        missingId: {
            // Casting first makes a non-LinearLayout root fail with ClassCastException before any
            // lookup.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.tv_assign_to;
            TextView tvAssignTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssignTo == null) {
                break missingId;
            }

            id = R.id.tv_geofence_name;
            TextView tvGeofenceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGeofenceName == null) {
                break missingId;
            }

            id = R.id.tv_geofence_type;
            TextView tvGeofenceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGeofenceType == null) {
                break missingId;
            }

            id = R.id.tv_place_type;
            TextView tvPlaceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceType == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            return new GeofenceInfoBinding((LinearLayout) rootView, rootView1, tvAssignTo, tvGeofenceName,
                    tvGeofenceType, tvPlaceType, tvSn);
        }
        // Reached only through a break, when a required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

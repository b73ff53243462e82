/*
 * View binding for the geofence form. bind looks up six child views by id under a LinearLayout
 * root and throws a NullPointerException naming the first id it cannot find. Several public fields
 * share one view object, so a caller using either name reaches the same widget; shapeSpinner and
 * geometryTypeSpinner, for example, are both the shape spinner. Apart from these references the
 * class holds no state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class GeofenceFormBinding {
    /**
     * The root view itself, as passed to bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText geofenceNameView;

    @NonNull
    public final Spinner geofenceShapeView;

    @NonNull
    public final Spinner geofenceTypeView;

    @NonNull
    public final TextView sprAssignTo;

    @NonNull
    public final Spinner sprAssignType;

    @NonNull
    public final TextView tvAssignTo;

    /**
     * The first parameter is not stored. bind passes the same root view for it and for rootLayout.
     */
    // The names the geofence screens read, each the same view as the field named beside it.
    @NonNull
    public final Spinner placeTypeSpinner; // geofenceTypeView

    @NonNull
    public final Spinner shapeSpinner; // geofenceShapeView

    @NonNull
    public final Spinner geometryTypeSpinner; // geofenceShapeView

    @NonNull
    public final Spinner assigneeTypeSpinner; // sprAssignType

    @NonNull
    public final TextView vehicleButton; // sprAssignTo

    @NonNull
    public final TextView assigneeSelector; // sprAssignTo

    @NonNull
    public final TextView assigneeLabel; // tvAssignTo

    @NonNull
    public final EditText geofenceNameInput; // geofenceNameView

    @NonNull
    public final LinearLayout bottomSheetLayout; // rootLayout

    @NonNull
    public final LinearLayout focusContainer; // rootLayout

    /**
     * Each second name is assigned from the same argument as its first, so renaming or replacing a
     * parameter changes both fields.
     */
    private GeofenceFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull EditText geofenceNameView, @NonNull Spinner geofenceShapeView,
            @NonNull Spinner geofenceTypeView, @NonNull TextView sprAssignTo,
            @NonNull Spinner sprAssignType, @NonNull TextView tvAssignTo) {
        this.rootLayout = rootLayout;
        this.geofenceNameView = geofenceNameView;
        this.geofenceShapeView = geofenceShapeView;
        this.geofenceTypeView = geofenceTypeView;
        this.sprAssignTo = sprAssignTo;
        this.sprAssignType = sprAssignType;
        this.tvAssignTo = tvAssignTo;
        this.placeTypeSpinner = geofenceTypeView;
        this.shapeSpinner = geofenceShapeView;
        this.geometryTypeSpinner = geofenceShapeView;
        this.assigneeTypeSpinner = sprAssignType;
        this.vehicleButton = sprAssignTo;
        this.assigneeSelector = sprAssignTo;
        this.assigneeLabel = tvAssignTo;
        this.geofenceNameInput = geofenceNameView;
        this.bottomSheetLayout = rootLayout;
        this.focusContainer = rootLayout;
    }

    @NonNull
    public static GeofenceFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure message can name it.
        int id;
        // Any failed lookup breaks out of this block to the throw below; only a complete set of
        // views returns from inside.
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException, before any
            // lookup.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.geofence_name_view;
            EditText geofenceNameView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (geofenceNameView == null) {
                break missingId;
            }

            id = R.id.geofence_shape_view;
            Spinner geofenceShapeView = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (geofenceShapeView == null) {
                break missingId;
            }

            id = R.id.geofence_type_view;
            Spinner geofenceTypeView = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (geofenceTypeView == null) {
                break missingId;
            }

            id = R.id.spr_assign_to;
            TextView sprAssignTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sprAssignTo == null) {
                break missingId;
            }

            id = R.id.spr_assign_type;
            Spinner sprAssignType = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (sprAssignType == null) {
                break missingId;
            }

            id = R.id.tv_assign_to;
            TextView tvAssignTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssignTo == null) {
                break missingId;
            }

            return new GeofenceFormBinding((LinearLayout) rootView, rootView1, geofenceNameView,
                    geofenceShapeView, geofenceTypeView, sprAssignTo, sprAssignType, tvAssignTo);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Adapts a list of labels for a spinner, pairing each row's text with an icon chosen by position
 * from either PlaceType or GeoJsonTypes. The closed view and the drop-down rows each inflate a new
 * geofence_item layout on every call and fill it the same way.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.GeoJsonTypes;
import com.renlavel.gps.tracker.enums.PlaceType;

import java.util.List;

public final class GeofenceSpinnerAdapter extends ArrayAdapter<Object> {
    private List<?> items;

    // Chooses place type icons instead of geometry type icons
    private final boolean usePlaceIcons;

    /**
     * The same list is handed to ArrayAdapter and kept here; getCount and the views read this
     * reference.
     */
    public GeofenceSpinnerAdapter(Context context, List<?> list, boolean usePlaceIcons) {
        super(context, 0, (List) list);
        items = list;
        this.usePlaceIcons = usePlaceIcons;
    }


    public int getCount() {
        return items.size();
    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.geofence_item, parent, false);
        TextView nameView = view.findViewById(R.id.geofence_item_view);
        ImageView icon = view.findViewById(R.id.spinner_item_iv);
        // Icons are found by index, so the list must follow PlaceType's constant order. With place
        // icons, position must be below PlaceType.values().length or the array access throws.
        icon.setImageResource(usePlaceIcons ?
                PlaceType.values()[position].getIcon() : GeoJsonTypes.Companion.getIcon(position));
        // Joining with "" turns any item into text; a null item shows as "null".
        nameView.setText(items.get(position) + "");
        return view;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.geofence_item, parent, false);
        TextView nameView = view.findViewById(R.id.geofence_item_view);
        nameView.setText(items.get(position) + "");

        ImageView icon = view.findViewById(R.id.spinner_item_iv);
        icon.setImageResource(
                usePlaceIcons ? PlaceType.values()[position].getIcon() : GeoJsonTypes.Companion.getIcon(position));


        return view;
    }
}

/*
 * Renders one vehicle per row of the base list adapter's visible list, filling a vehicle_list_item
 * layout through its binding. For each vehicle it shows the status icon, number and alias,
 * address, last-update time, speed, battery, signal, satellites and today's distance. It then
 * toggles the lock, e-lock, parked, panic, inactive, fuel, temperature and consumption indicators
 * from the vehicle data and its terminal meta. Units come from UnitLabels, and the 12-hour setting
 * comes from PrefStore.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.ConnectionTypes;
import com.renlavel.gps.tracker.model.SensorDetails;
import com.renlavel.gps.tracker.model.VehicleData;

import app.report.BatteryIndicator;
import app.report.DateHelper;
import app.report.PrefStore;
import app.report.UnitLabels;
import app.ui.binding.VehicleItemBinding;

import java.util.Locale;

public final class VehicleListAdapter2 extends VehicleListAdapter {

    public VehicleListAdapter2(@NonNull FragmentActivity activity, boolean useRawList, TextView root) {
        super(activity, useRawList);
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        VehicleViewHolder vehileViewHolder = (VehicleViewHolder) holder;
        // Rows index the base adapter's visible list, which follows the current filter, not the
        // full vehicle list.
        VehicleData vehicleData = getVisibleVehicles().get(i);
        // The vehicle travels as the tag of row view d, the same view that gets the row click
        // listener further down.
        vehileViewHolder.getBinding().d.setTag(vehicleData);
        int vehicleDrawableResourceId = VehicleIcons.INSTANCE.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
        vehileViewHolder.getBinding().i.setImageResource(vehicleDrawableResourceId);

        highlight(vehileViewHolder.getBinding().w, String.valueOf(vehicleData.getVehicleNo()));
        // The alias appears in parentheses only when it is non-empty, so alias Van gives " (Van)".
        // Otherwise the text is cleared, so a recycled row keeps no old alias.
        vehileViewHolder.getBinding().t.setText((vehicleData.getAlias() != null && vehicleData.getAlias().length() > 0) ? " (" + vehicleData.getAlias() + ")" : "");
        vehicleData.getACDrawable(vehileViewHolder.getBinding().j);
        bindAddress(vehicleData, vehileViewHolder.getBinding().s);
        // In 12-hour mode the stored timestamp is converted through DateHelper; otherwise the
        // stored string is shown as it is.
        if (PrefStore.INSTANCE.isTwelveHourFormat()) {
            String lastUpdate = DateHelper.toDateTime12h(vehicleData.getLastUpdated());
            vehileViewHolder.getBinding().z.setText(lastUpdate);
        } else {
            vehileViewHolder.getBinding().z.setText(vehicleData.getLastUpdated());
        }
        vehileViewHolder.getBinding().x.setText(vehicleData.getSinceText());
        // A speed of 45 shows as "45" followed by a space and the speed unit label.
        vehileViewHolder.getBinding().y.setText(vehicleData.getSpeed() + " " + UnitLabels.formatter.speedUnitLabel(getContext()));
        BatteryIndicator.INSTANCE.bind(
                vehileViewHolder.getBinding().e,
                vehileViewHolder.getBinding().o,
                vehicleData
        );
        vehileViewHolder.getBinding().f.setImageResource(vehicleData.getGSMSignalIcon());
        vehileViewHolder.getBinding().p.setText(vehicleData.getSatelliteText());
        vehileViewHolder.getBinding().m.setText(getContext().getString(R.string.live_info_today) + " " + UnitLabels.formatter.distanceUnitLabel(getContext()));
        vehileViewHolder.getBinding().v.setText(vehicleData.getTodayKm() +"  "+UnitLabels.formatter.distanceUnitLabel(getContext()));
        vehileViewHolder.getBinding().w.setSelected(true);
        setRowClickListener(vehileViewHolder.getBinding().d);

        VehicleData.TerminalPacketMeta meta = vehicleData.getTerminalPacketMeta();
        // Every toggle below sets both VISIBLE and GONE, so a recycled holder never keeps another
        // vehicle's icons.
        if (vehicleData.isLock()) {
            vehileViewHolder.getBinding().l.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().l.setVisibility(View.GONE);
        }

        // The e-lock icon depends only on the terminal meta, not on isLock, so both lock icons can
        // show at once.
        if (meta != null && meta.isELock()) {
            vehileViewHolder.getBinding().k.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().k.setVisibility(View.GONE);
        }

        // Without meta, the parked and panic icons are hidden.
        if (meta!=null) {
            if (meta.isParked()) {
                vehileViewHolder.getBinding().h.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().h.setVisibility(View.GONE);
            }
        } else {
            vehileViewHolder.getBinding().h.setVisibility(View.GONE);
        }

        if (meta!=null) {
            if (meta.isPanic()) {
                vehileViewHolder.getBinding().g.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().g.setVisibility(View.GONE);
            }
        } else {
            vehileViewHolder.getBinding().g.setVisibility(View.GONE);
        }

        // View a is shown only for vehicles that are not active.
        if (!vehicleData.isActive()) {
            vehileViewHolder.getBinding().a.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().a.setVisibility(View.GONE);
        }

        // Sensors with a null connection type are skipped. For fuel text, a remaining 12.345 of
        // capacity 60 renders as 12.35/60 plus the volume unit, and Locale.US keeps the dot as the
        // decimal separator.
        if (vehicleData.getSensorDetails() != null) {
            // Shown when any attached sensor is a fuel sensor
            vehileViewHolder.getBinding().c.setVisibility(View.GONE);
            for (SensorDetails sensor : vehicleData.getSensorDetails()) {
                if (sensor.getConnectedTo() != null && sensor.getConnectedTo() == ConnectionTypes.FUEL.getDbValue()) {
                    vehileViewHolder.getBinding().c.setVisibility(View.VISIBLE);
                    vehileViewHolder.getBinding().u.setText(String.format(Locale.US, "%.2f", vehicleData.getFuelRemain()) + "/" + vehicleData.getMaxTankCapacity() + " " + UnitLabels.formatter.volumeUnitLabel(getContext()));
                }
            }
        } else {
            // A vehicle with no sensor list at all hides the fuel box.
            vehileViewHolder.getBinding().c.setVisibility(View.GONE);
        }

        if (vehicleData.getSensorDetails() != null) {
            // Shown when any attached sensor is a temperature sensor
            vehileViewHolder.getBinding().n.setVisibility(View.GONE);
            for (SensorDetails sensor : vehicleData.getSensorDetails()) {
                if (sensor.getConnectedTo() != null && sensor.getConnectedTo() == ConnectionTypes.TEMPERATURE.getDbValue()) {
                    vehileViewHolder.getBinding().n.setVisibility(View.VISIBLE);
                    // Unlike the fuel text, this format uses the default locale, so the decimal
                    // separator follows the device. With no sensor reading the text is empty while
                    // the box stays visible.
                    vehileViewHolder.getBinding().r.setText(vehicleData.getSensor() != null ? String.format("%.2f", vehicleData.getSensor().getTemp()) + " \u2103" : "");
                }
            }
        } else {
            vehileViewHolder.getBinding().n.setVisibility(View.GONE);
        }

        // The comparison is strict: a mileage of exactly 1.1 hides the consumption box, while 1.2
        // shows today's consumption to two decimals, with 3.456 shown as 3.46.
        if (vehicleData.getMileage() > 1.1) {
            vehileViewHolder.getBinding().b.setVisibility(View.VISIBLE);
            vehileViewHolder.getBinding().q.setText(
                String.format(Locale.US, "%.2f", vehicleData.getTodayFuelConsumed())
                    + " " + UnitLabels.formatter.volumeUnitLabel(getContext())
            );
        } else {
            vehileViewHolder.getBinding().b.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it, and RecyclerView adds it to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item, viewGroup, false);
        return new VehicleViewHolder(view);
    }

    /**
     * The binding is created once per inflated view and reused on every rebind.
     */
    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        private VehicleItemBinding binding;

        public final VehicleItemBinding getBinding() {
            return this.binding;
        }

        public VehicleViewHolder(View v) {
            super(v);
            VehicleItemBinding vehicleItemBinding = VehicleItemBinding.bind(v);
            this.binding = vehicleItemBinding;
        }
    }
}

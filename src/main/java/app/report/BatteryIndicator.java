/*
 * Shows a vehicle's battery level either as text or as an icon, and bind chooses which. Assets and
 * the listed device types get a percentage, S106 gets millivolts, and every other type shows the
 * vehicle's battery icon. The text helpers hide the icon, and the icon branch hides the text.
 */
package app.report;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.VehicleData;

public final class BatteryIndicator {
    public static final BatteryIndicator INSTANCE = new BatteryIndicator();

    private BatteryIndicator() {
    }

    @SuppressLint("SetTextI18n")
    private final void showVoltage(VehicleData.TerminalPacketMeta meta, TextView tvBtry, ImageView ivBtry, boolean isVg) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the text takes the icon's place.
        ivBtry.setVisibility(8);
        tvBtry.setVisibility(0);
        String text = "3mV";
        // Without packet data the fixed fallback string is shown instead of a reading.
        if (meta != null) {
            int battery;
            // isVg chooses the getEBattery reading over getBattery.
            if (isVg) {
                battery = meta.getEBattery();
            } else {
                battery = meta.getBattery();
            }

            // A reading of 3700 becomes "3700mV".
            text = battery + "mV";
        }

        tvBtry.setText(text);
    }

    @SuppressLint("SetTextI18n")
    private final void showPercent(VehicleData.TerminalPacketMeta meta, TextView tvBtry, ImageView ivBtry, boolean isVg) {
        ivBtry.setVisibility(8);
        tvBtry.setVisibility(0);
        String text = "3%";
        if (meta != null) {
            int battery;
            if (isVg) {
                battery = meta.getEBattery();
            } else {
                battery = meta.getBattery();
            }

            // A reading of 85 becomes "85%".
            text = battery + "%";
        }

        tvBtry.setText(text);
    }

    public final void bind(ImageView ivBtry, TextView tvBtry, VehicleData data) {
        DeviceTypes deviceType = DeviceTypes.Companion.getByUiValue(data.getDeviceType());
        VehicleData.TerminalPacketMeta packetMeta = data.getTerminalPacketMeta();
        // The vehicle-type check comes first, so an asset shows a percentage whatever its device
        // type.
        if (VehicleType.Companion.getByType(data.getVehicleType()) == VehicleType.Asset) {
            this.showPercent(packetMeta, tvBtry, ivBtry, false);
        } else {
            // deviceType must not be null here, since a switch on a null enum throws
            // NullPointerException.
            switch (deviceType) {
                case BW602:
                case EV18:
                case SHE_01:
                case GT_300:
                case MAPOUT_CARD:
                case ATLANTA_PORTABLE:
                case AT06:
                case W_15:
                case CANTRACK_PORTABLE:
                    this.showPercent(packetMeta, tvBtry, ivBtry, false);
                    break;
                case HHD:
                case JT_701_D:
                case TRAQLOCK01:
                    this.showPercent(packetMeta, tvBtry, ivBtry, true);
                    break;
                case S106:
                    this.showVoltage(packetMeta, tvBtry, ivBtry, false);
                    break;
                default:
                    // Unlisted device types fall back to the icon resource supplied by the vehicle
                    // data, with the text hidden.
                    ivBtry.setVisibility(0);
                    tvBtry.setVisibility(8);
                    ivBtry.setImageResource(data.getBatteryIcon());
            }
        }

    }
}

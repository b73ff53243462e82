/*
 * Binds a list of vehicle menu entries into bottom-sheet rows for one selected vehicle and passes
 * taps to a listener. Each row's view holder inflates bottom_sheet_adapter and shows the item's
 * icon and title. The lock-device entry is the special case: the row is hidden when the vehicle
 * has no lock support, and the unlock icon and text replace the item's own when the vehicle is
 * locked. The selected vehicle is fixed at construction, and this class never reassigns the item
 * list.
 */
package app.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.livemap.VehicleMenuItem;
import app.report.PrefStore;
import app.ui.binding.BottomSheetBinding;

import com.google.gson.Gson;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {

    private final VehicleData selectedVehicle;
    private List<VehicleMenuItem> items;
    private Context context;
    private OnItemClickListener listener;

    /**
     * The item list is kept by reference, so later changes to the caller's list appear only after
     * the adapter is notified of them.
     */
    public BottomSheetAdapter(VehicleData mSelectedVehicle, List<VehicleMenuItem> mItems, Context mContext, OnItemClickListener mListener) {
        this.selectedVehicle = mSelectedVehicle;
        items = mItems;
        this.context = mContext;
        this.listener = mListener;

        String userDetails = PrefStore.INSTANCE.getClientDetail();
        UserClientData clientData = new Gson().fromJson(userDetails, UserClientData.class);
    }

    public final VehicleData getSelectedVehicle() {
        return selectedVehicle;
    }

    public final Context getContext() {
        return context;
    }

    public interface OnItemClickListener {
        void onItemClick(VehicleMenuItem item);
    }

    @NotNull
    @Override
    public BottomSheetAdapter.BottomSheetViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_adapter, parent, false);
        return new BottomSheetAdapter.BottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull BottomSheetViewHolder holder, int position) {
        // The position indexes the items directly, so it must stay below getItemCount.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each holder keeps the binding made once for its inflated row, plus the item bound most
     * recently.
     */
    public final class BottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BottomSheetBinding binding;
        private VehicleMenuItem item;

        public BottomSheetViewHolder(@NotNull View itemView) {
            super(itemView);
            // The whole row is the click target, and the item it reports is whichever one bind
            // stored last.
            itemView.setOnClickListener(this);
            binding = BottomSheetBinding.bind(itemView);
        }

        public void bind(VehicleMenuItem item, int position) {
            this.item = item;
            // Reset to visible on every bind, because a recycled row may have been hidden earlier
            // as a lock entry.
            binding.root.setVisibility(View.VISIBLE);
            boolean lock = true;
            // The title match ignores case, so "Lock Device" and "lock device" both take the lock
            // branch, and any other title falls through to the plain icon and title.
            if (StringsKt.equals(item.getTitle(), context.getResources().getString(R.string.lock_device), true)) {
                if (selectedVehicle.isLockEnable()) {
                    // From the API, the lock state is the terminal meta's e-lock flag for e-lock
                    // device types (false when meta is null), or isLock for other types. Without
                    // the API, it is the stored preference keyed by the vehicle id as a string, so
                    // id 42 reads key "42".
                    if (selectedVehicle.isLockFromApi()) {
                        lock = DeviceTypes.Companion.isELockType(selectedVehicle.getDeviceType()) ? selectedVehicle.getTerminalPacketMeta() != null && selectedVehicle.getTerminalPacketMeta().isELock() : selectedVehicle.isLock();
                    } else {
                        lock = PrefStore.INSTANCE.isLockEnabled(String.valueOf(selectedVehicle.getVehicleId()));
                    }
                    // A locked vehicle offers the opposite action, so the row shows the unlock
                    // icon and text instead of the item's own.
                    if (lock) {
                        binding.icon.setImageResource(R.drawable.unlock_btn);
                        binding.text.setText(context.getResources().getString(R.string.unlock_device));
                    } else {
                        binding.icon.setImageResource(item.getIconRes());
                        binding.text.setText(item.getTitle());
                    }
                } else {
                    // Vehicles without lock support get no lock row at all.
                    binding.root.setVisibility(View.GONE);
                }
            } else {
                binding.icon.setImageResource(item.getIconRes());
                binding.text.setText(item.getTitle());
            }
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (listener!=null) {
                listener.onItemClick(item);
            }
        }
    }

}

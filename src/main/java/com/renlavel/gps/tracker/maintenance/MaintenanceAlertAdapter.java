/*
 * RecyclerView adapter for maintenance alert rows. It reads from a list that the caller supplies
 * and that the adapter mutates in place. Each bind stores the alert as the row foreground's tag,
 * so the click handler can pass the alert to AlertClickListener without tracking positions.
 * removeItem, insertItem and setItems change the list and then raise the matching change notice,
 * which lets swipe-to-delete and undo work against the same list.
 */
package com.renlavel.gps.tracker.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import app.ui.binding.SwipeItemBinding;
import app.report.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MaintenanceAlertAdapter extends RecyclerView.Adapter<MaintenanceAlertAdapter.MaintenanceAlertViewHolder>
 {

	private final Context context;
	/**
	 * Kept by reference, so the adapter's edits are visible to the caller's list and the other way
	 * round. A null list is handled as empty.
	 */
	private final ArrayList<MaintenanceAlertData> alerts;
	private final AlertClickListener clickListener;

	public MaintenanceAlertAdapter(Context context, ArrayList<MaintenanceAlertData> alerts, AlertClickListener clickListener) {
		super();
		this.context = context;
		this.alerts = alerts;
		this.clickListener = clickListener;
	}

	private static final void handleItemClick(MaintenanceAlertAdapter adapter, View view) {
		// The alert comes from the tag set in onBindViewHolder, so a click always reports the
		// alert last bound to that row.
		adapter.clickListener.onAlertSelected((MaintenanceAlertData) (view != null ? view.getTag() : null));
	}

	@Override
	public void onBindViewHolder(MaintenanceAlertAdapter.MaintenanceAlertViewHolder holder, int position) {
		ArrayList<MaintenanceAlertData> list = this.alerts;
		MaintenanceAlertData alert;
		if (list != null) {
			alert = list.get(position);
		} else {
			alert = null;
		}
		holder.getBinding().viewForeground.setTag(alert);
		holder.getBinding().type.setText(MaintenanceType.Companion.getByEnglishText(this.context, alert != null ? alert.getUiValue() : null));
		MaintenanceType code;
		if (alert != null) {
			code = MaintenanceType.Companion.getByCode(alert.getCode());
		} else {
			code = null;
		}
		// Label and icon choice: a service entry reads "last service on" with the icon hidden. Any
		// other entry whose parsed due date is before now reads "expired on" with the icon shown
		// (0 is VISIBLE, 8 is GONE). Otherwise it reads "renewal on". For example, insurance due
		// yesterday gives the expired label followed by the raw due-date string, with the icon
		// visible.
		MaintenanceType serviceType = MaintenanceType.SERVICE;
		int showIcon = 8;
		ImageView statusIcon;
		String label;
		if (code == serviceType) {
			label = this.context.getString(R.string.Last_service_on);
			statusIcon = holder.getBinding().ivStatus;
		} else {
			if (DateHelper.INSTANCE.parseDateOrNow(alert != null ? alert.getDueDate() : null).compareTo(new Date()) < 0) {
				label = this.context.getString(R.string.Expired_on);
				statusIcon = holder.getBinding().ivStatus;
				showIcon = 0;
			} else {
				label = this.context.getString(R.string.Renewal_on);
				statusIcon = holder.getBinding().ivStatus;
			}
		}

		statusIcon.setVisibility(showIcon);
		if (code != null) {
			// Only document types get the due date appended and only service gets the last service
			// date appended. Any other code shows the bare label.
			switch (code) {
				case INSURANCE:
				case POLLUTION:
				case ROAD_TAX:
				case FITNESS_PERMIT:
				case All_INDIA_PERMIT:
				case LOCAL_PERMIT:
					label = label + alert.getDueDate();
					break;

				case SERVICE:
					label = label + alert.getLastServiceDate();
					break;

				default:
					break;
			}
		}

		holder.getBinding().date.setText(label);
		holder.getBinding().viewForeground.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				handleItemClick(MaintenanceAlertAdapter.this, view);
			}
		});
	}

	@Override
	public MaintenanceAlertAdapter.MaintenanceAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.maintenance_alert_row, parent, false);
		return new MaintenanceAlertViewHolder(itemView);
	}

	/**
	 * The list is changed before the notice is raised, so RecyclerView sees the new size when it
	 * re-queries.
	 */
	public final void removeItem(int position) {
		ArrayList<MaintenanceAlertData> list = this.alerts;
		if (list != null) {
			MaintenanceAlertData removed = list.remove(position);
		}

		this.notifyItemRemoved(position);
	}

	public final void insertItem(MaintenanceAlertData item, int position) {
		ArrayList<MaintenanceAlertData> list = this.alerts;
		if (list != null) {
			list.add(position, item);
		}

		this.notifyItemInserted(position);
	}

	@Override
	public int getItemCount() {
		int count;
		ArrayList<MaintenanceAlertData> list = this.alerts;
		if (list != null) {
			count = list.size();
		} else {
			count = 0;
		}

		return count;
	}

	/**
	 * Replaces the contents rather than the list reference, so the list shared with the caller
	 * stays the same object. Every row is rebound after the change.
	 */
	public final void setItems(List<MaintenanceAlertData> maintenanceAlertDataList) {
		ArrayList<MaintenanceAlertData> list = this.alerts;
		if (list != null) {
			list.clear();
		}

		list = this.alerts;
		if (list != null) {
			list.addAll(maintenanceAlertDataList);
		}

		this.notifyDataSetChanged();
	}

	 public interface AlertClickListener {

		 void onAlertSelected(MaintenanceAlertData alert);

	}

	 public static final class MaintenanceAlertViewHolder extends RecyclerView.ViewHolder {

		private SwipeItemBinding binding;

		public MaintenanceAlertViewHolder(View itemView) {
			super(itemView);
			// Binds the inflated row once per holder, so onBindViewHolder reuses the same view
			// references.
			SwipeItemBinding itemBinding = SwipeItemBinding.bind(itemView);
			this.binding = itemBinding;
		}

		public final SwipeItemBinding getBinding() {
			return this.binding;
		}

	}

}

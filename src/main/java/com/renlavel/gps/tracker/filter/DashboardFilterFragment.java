/*
 * Shows either dashboard or vehicle filter choices and reports the chosen filter string to the
 * host activity. The host must implement FilterListener, because onAttach casts the context to it.
 * The Factory stores an "activity" argument, which onCreate turns into the title. On each resume,
 * the title decides which views appear and which one is selected at once. onViewSelected then maps
 * a view id to the string sent through onFilterChanged. The fragment itself is the click listener
 * for the client and transporter views.
 */
package com.renlavel.gps.tracker.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.report.PrefStore;

import app.ui.binding.VehicleInfoBinding;

import com.renlavel.gps.tracker.enums.RenlavelUser;
import com.tracklinepro1.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardFilterFragment extends BaseFilterFragment {

    public static final Factory factory = new Factory(null);

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException when the attaching context does not implement
        // FilterListener, so only such an activity can host this fragment.
        setListener((FilterListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, so instances
        // should come from Factory.newInstance. onResume compares this title with "dashboard", and
        // any other value, null included, takes the vehicle branch.
        setTitle(requireArguments().getString("activity"));

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_user, container, false);
        VehicleInfoBinding bind = VehicleInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        LinearLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        int selectedId;
        // With the dashboard title, only a CLIENT role shows the client and transporter choices,
        // with client preselected; other roles return before anything is shown or selected. Any
        // other title shows only the vehicle view and selects it.
        if (Intrinsics.areEqual(getTitle(), "dashboard")) {
            // Enum.valueOf throws IllegalArgumentException if the stored user string matches no
            // RenlavelUser constant name.
            RenlavelUser userType = RenlavelUser.valueOf(PrefStore.accessor.getRole());
            if (userType == RenlavelUser.CLIENT) {
                getBinding().transporterView.setVisibility(View.VISIBLE);
                getBinding().clientView.setVisibility(View.VISIBLE);
                getBinding().clientView.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                );
                setSelectedView(getBinding().clientView);
                selectedId = getBinding().clientView.getId();
            } else {
                return;
            }
        } else {
            getBinding().vehicleView.setVisibility(View.VISIBLE);
            getBinding().vehicleView.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
            );
            selectedId = R.id.vehicle_view;
        }
        // This runs on every resume, so the preselected filter is sent to the listener again each
        // time the fragment returns to the foreground.
        onViewSelected(selectedId);
    }

    @Override
    public void onViewSelected(int viewId) {
        String filterValue;

        // Client and transporter send the text shown on their view, and the vehicle view sends the
        // fixed string "vehicles". An unknown id or a missing listener ends without any callback.
        if (viewId == R.id.client_view) {
            filterValue = getBinding().clientView.getText().toString();
        } else if (viewId == R.id.transpoter_view) {
            filterValue = getBinding().transporterView.getText().toString();
        } else if (viewId == R.id.vehicle_view) {
            filterValue = "vehicles";
        } else {
            return;
        }

        FilterListener listener = getListener();
        if (listener == null) return;

        listener.onFilterChanged(filterValue);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().transporterView.setOnClickListener(this);
        getBinding().clientView.setOnClickListener(this);
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * The public constructor takes a marker and only delegates to the private one; the static
         * factory field is created through it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DashboardFilterFragment newInstance(String activity) {
            DashboardFilterFragment fragment = new DashboardFilterFragment();
            Bundle args = new Bundle();
            args.putString("activity", activity);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

/*
 * Lists filter entries in a RecyclerView with a select-all checkbox and keeps that checkbox in
 * step with the row selections. onCreate passes the "activity" argument to onQueryChanged and
 * creates one adapter per fragment instance. applyVehicleFilter and applyTransporterFilter load
 * data into that adapter, reattach it to the list and redraw every row. Row selection changes come
 * back through onSelectionChanged. The select-all text and checkbox share one SelectAllListener.
 */
package com.renlavel.gps.tracker.filter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.UserListBinding;

import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoFilterFragment extends MultiSelectFilterFragment {

    public static final Factory factory = new Factory(null);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onQueryChanged(requireArguments().getString("activity"));
        // The adapter starts empty and lives as long as the fragment, not the view, so data passed
        // later to the apply methods goes into this same instance.
        setAdapter(new FilterAdapter(getContext(), new ArrayList()));
        FilterAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setOnSelectionListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_user_info, container, false);
        UserListBinding bind = UserListBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().userInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        // One listener serves both the label click and the checkbox change, so tapping the text
        // and toggling the box go through the same handling.
        MultiSelectFilterFragment.SelectAllListener selectAllListener = new MultiSelectFilterFragment.SelectAllListener(getBinding().allSelectedCheckBox, getBinding().allSelectedText);
        getBinding().allSelectedText.setOnClickListener(selectAllListener);
        getBinding().allSelectedCheckBox.setOnCheckedChangeListener(selectAllListener);
    }

    @Override
    public void onSelectionChanged(boolean isChecked) {
        // The flag is cleared before setChecked because setChecked calls the SelectAllListener
        // registered in onViewCreated whenever the checked state actually changes. That call then
        // runs with the flag already false.
        setUserToggledAll(false);
        getBinding().allSelectedCheckBox.setChecked(isChecked);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void applyVehicleFilter(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "mapData");
        FilterAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setValueMap(map);
        }
        // Setting the adapter on each call attaches it the first time data arrives. The full
        // notifyDataSetChanged then redraws every row from the new map.
        getBinding().userInfoList.setAdapter(getAdapter());
        RecyclerView.Adapter adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void applyTransporterFilter(Set<String> set, Set<String> set2, boolean isAllSelected) {
         boolean z;
        Intrinsics.checkNotNullParameter(set, "dataSet");
        // Select-all is checked only when the selected set is non-null and contains every entry of
        // the data set. For example, data {A,B} with selection {A,B,C} checks it, while selection
        // {A} or null unchecks it. An empty data set with any non-null selection also checks it.
        // The same result goes to the adapter as its third argument.
        if (set2 == null || !set2.containsAll(set)) {
            getBinding().allSelectedCheckBox.setChecked(false);
            z = false;
        } else {
            getBinding().allSelectedCheckBox.setChecked(true);
            z = true;
        }
        FilterAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.updateData(set, set2, z);
        }
        getBinding().userInfoList.setAdapter(getAdapter());
        RecyclerView.Adapter adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserInfoFilterFragment newInstance(String activity) {
            UserInfoFilterFragment userInfoFilterFragment = new UserInfoFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("activity", activity);
            userInfoFilterFragment.setArguments(bundle);
            return userInfoFilterFragment;
        }
    }
}

/*
 * Shows a spinner of cities above a list of fuel prices and asks the view model for the prices of
 * whichever city is picked. onCreateView stores the view binding, and onViewCreated needs it, so
 * the binding must be set first. onViewCreated loads two resource arrays: city names for the
 * spinner, and values sent to the view model. A spinner position indexes both lists, so the arrays
 * must share their order, and city_value must be at least as long as cities. Choosing any entry
 * other than the first shows the progress loader and starts the request.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tracklinepro1.gps.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CityPriceBinding;
import app.report.ProgressLoader;

public final class CityFuelPriceFragment extends HiltCityFuelFragmentBase implements AdapterView.OnItemSelectedListener {

    /**
     * Spinner labels, filled in onViewCreated. Reading them through getCities before then fails
     * with Kotlin's uninitialized-property error.
     */
    public List<String> cities;
    /**
     * Request values, one per spinner position, in the same order as cities.
     */
    private List<String> cityValues;
    public CityPriceBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the view itself, and the framework
        // then adds it to the container.
        View inflate = layoutInflater.inflate(R.layout.city_fuel_price_fragment_layout, viewGroup, false);
        CityPriceBinding bind = CityPriceBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String[] stringArray = getResources().getStringArray(R.array.cities);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.cities)");
        // Copies the name array into a new mutable list, which the spinner adapter below receives
        // as its data.
        setCities(kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(stringArray, stringArray.length))));
        String[] stringArray1 = getResources().getStringArray(R.array.city_value);
        Intrinsics.checkNotNullExpressionValue(stringArray1, "resources.getStringArray(R.array.city_value)");
        cityValues = kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(stringArray1, stringArray1.length));
        // simple_list_item_1 draws each city name as one line of text.
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, getCities());
        CityPriceBinding cityPriceBinding = getBinding();
        cityPriceBinding.spinnerCities.setAdapter(arrayAdapter);
        cityPriceBinding.spinnerCities.setOnItemSelectedListener(this);
        cityPriceBinding.cityPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The table adapter comes from the base class and is shared with the recycler view, so
        // price data the view model delivers can fill it.
        cityPriceBinding.cityPriceRecyclerView.setAdapter(getTableAdapter());
        // The offset is read from the base class and moves the drop-down list below the spinner by
        // that amount.
        int dropDownOffset = getDropDownVerticalOffset();
        cityPriceBinding.spinnerCities.setDropDownVerticalOffset(dropDownOffset);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final List<String> getCities() {
        List<String> list = this.cities;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cities");
        return null;
    }

    public final void setCities(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cities = list;
    }

    public final CityPriceBinding getBinding() {
        CityPriceBinding cityPriceBinding = this.binding;
        if (cityPriceBinding != null) {
            return cityPriceBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(CityPriceBinding cityPriceBinding) {
        Intrinsics.checkNotNullParameter(cityPriceBinding, "<set-?>");
        this.binding = cityPriceBinding;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is never sent to the view model. A spinner reports position 0 when its
        // adapter is first set, so no request runs at startup. Picking index 3, for example, sends
        // cityValues.get(3).
        if (position != 0) {
            // The presenter may be null, and then no loader is shown, but the request still goes
            // out.
            ProgressLoader progressLoader = this.presenter;
            if (progressLoader != null) {
                progressLoader.showWithFragment();
            }
            // The city value is the only argument filled in; the second is always null here.
            getViewModel().getFuelPriceData(cityValues != null ? cityValues.get(position) : null, null);
        }
    }
}

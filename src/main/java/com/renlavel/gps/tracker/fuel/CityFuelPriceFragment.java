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

import pc.l_2;

import app.ui.binding.CityPriceBinding;
import app.report.ProgressLoader;

/**
 * Lets the user pick a city from a spinner and asks the view model for that city's fuel prices.
 */
public final class CityFuelPriceFragment extends HiltCityFuelFragmentBase implements AdapterView.OnItemSelectedListener {

    public List<String> cities;
    private List<String> cityValues;
    public CityPriceBinding binding;

    /**
     * The binding must be stored here before the view is returned, because d1 reads it through
     * getBinding.
     */
    @Override
    public View I0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        l_2.h(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.city_fuel_price_fragment_layout, viewGroup, false);
        CityPriceBinding bind = CityPriceBinding.bind(inflate);
        l_2.g(bind, "bind(view)");
        setBinding(bind);
        FrameLayout root = getBinding().getRoot();
        l_2.g(root, "binding.root");
        return root;
    }

    @Override
    public void d1(View view, Bundle bundle) {
        l_2.h(view, "view");
        super.d1(view, bundle);
        String[] stringArray = a0().getStringArray(R.array.cities);
        l_2.g(stringArray, "resources.getStringArray(R.array.cities)");
        // cities and cityValues come from two parallel resource arrays. A spinner position picks
        // the label in one and the request value in the other, so both must keep the same order,
        // and city_value must be at least as long as cities.
        setCities(ec.j_2.Q(ec.j_2.i(Arrays.copyOf(stringArray, stringArray.length))));
        String[] stringArray1 = a0().getStringArray(R.array.city_value);
        l_2.g(stringArray1, "resources.getStringArray(R.array.city_value)");
        cityValues = ec.j_2.i(Arrays.copyOf(stringArray1, stringArray1.length));
        ArrayAdapter arrayAdapter = new ArrayAdapter(G1(), android.R.layout.simple_list_item_1, getCities());
        CityPriceBinding cityPriceBinding = getBinding();
        cityPriceBinding.spinnerCities.setAdapter(arrayAdapter);
        cityPriceBinding.spinnerCities.setOnItemSelectedListener(this);
        // The table adapter comes from the base class, and its rows arrive later from the view
        // model fetch.
        cityPriceBinding.cityPriceRecyclerView.setLayoutManager(new LinearLayoutManager(F()));
        cityPriceBinding.cityPriceRecyclerView.setAdapter(getTableAdapter());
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
        l_2.v("cities");
        return null;
    }

    public final void setCities(List<String> list) {
        l_2.h(list, "<set-?>");
        this.cities = list;
    }

    public final CityPriceBinding getBinding() {
        CityPriceBinding cityPriceBinding = this.binding;
        if (cityPriceBinding != null) {
            return cityPriceBinding;
        }
        l_2.v("binding");
        return null;
    }

    public final void setBinding(CityPriceBinding cityPriceBinding) {
        l_2.h(cityPriceBinding, "<set-?>");
        this.binding = cityPriceBinding;
    }

    /**
     * Position 0 never triggers a fetch. A Spinner also reports its initial selection, so opening
     * the screen alone does not start a request.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        l_2.h(view, "view");
        if (position != 0) {
            // Without a progress loader the request still runs; only the progress display is
            // skipped.
            ProgressLoader progressLoader = this.progressLoader;
            if (progressLoader != null) {
                progressLoader.show();
            }
            // If cityValues was never filled, the request goes out with a null city.
            getViewModel().fetchFuelPriceData(cityValues != null ? cityValues.get(position) : null, null);
        }
    }
}

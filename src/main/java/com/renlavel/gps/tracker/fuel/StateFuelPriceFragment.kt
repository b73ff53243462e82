/*
 * Lets the user pick a state from a spinner and requests fuel prices for that choice. `states`
 * supplies the spinner labels, and `stateValues` holds the value sent for each index, so the two
 * arrays must stay aligned by position. Choosing any row but the first asks the presenter to show
 * its fragment state and calls `getFuelPriceData`.
 */
package com.renlavel.gps.tracker.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.StatePriceBinding
import com.tracklinepro1.gps.R

class StateFuelPriceFragment : HiltFuelFragmentBase(), AdapterView.OnItemSelectedListener {
    lateinit var binding: StatePriceBinding
    private var states: List<String>? = null
    private var stateValues: List<String>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            StatePriceBinding.bind(inflater.inflate(R.layout.state_fuel_price_fragment_layout, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index `n` of `states` must match index `n` of `stateValues`; choosing row 3 sends
        // `stateValues[3]`.
        states = listOf(*resources.getStringArray(R.array.states))
        stateValues = listOf(*resources.getStringArray(R.array.state_values))
        binding.statesSpinner.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, states as MutableList<String>)
        )
        binding.statesSpinner.onItemSelectedListener = this
        binding.statePriceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.statePriceRecyclerView.adapter = adapter
        // The spinner drop-down is pushed down by a scaled offset from the base class.
        val offset = getScaledDisplayValue()
        binding.statesSpinner.dropDownVerticalOffset = offset
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Row 0 triggers no request. Android also fires this callback for the initial selection
        // once the adapter is set, so opening the screen starts no load.
        if (position == 0) return
        presenter?.showWithFragment()
        // The latitude is null, and the state value goes in the longitude position.
        viewModel.getFuelPriceData(
            null,
            stateValues?.get(position)
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) : Unit = Unit
}

/*
 * An empty subclass of BaseActivity; all of its behavior comes from the base class.
 */
package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.home.BaseActivity;

public class FuelFragment extends BaseActivity {
}

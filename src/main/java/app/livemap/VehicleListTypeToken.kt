package app.livemap

import com.google.gson.reflect.TypeToken
import com.renlavel.gps.tracker.model.VehicleData

/**
 * Gson type token for the list of vehicles passed in the "nearest vehicles" intent extra.
 */
internal class VehicleListTypeToken : TypeToken<List<VehicleData>>()

package app.report;

import com.renlavel.gps.tracker.model.ClientTransporterData;

import java.util.List;

// Gson type token for a list of client transporters
public final class ClientTransporterListToken extends com.google.gson.reflect.TypeToken<List<? extends ClientTransporterData>> {
    ClientTransporterListToken() {
    }
}

package app.report;

import com.renlavel.gps.tracker.model.ClientTransporterData;

import java.util.List;

// Gson type token for a list of client transporters
public final class ClientTransporterListToken extends a8.a_2<List<? extends ClientTransporterData>> {
    ClientTransporterListToken() {
    }
}

package app.report;

import java.util.Map;

// Gson type token for the key to ouid map
public final class KeyOuidMapToken extends a8.a_2<Map<String, ? extends String>> {
    KeyOuidMapToken() {
    }
}

package app.report;

import java.util.Map;

// Gson type token for the key to ouid map
public final class KeyOuidMapToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends String>> {
    KeyOuidMapToken() {
    }
}

package store;

/**
 * A store known by the name it was created with (KeyedStore passes its debug key).
 */
public class NamedStore implements Store {
    private final String name;

    public NamedStore(String name) {
        this.name = name;
    }
}

/*
 * Property container holding one value under key 109 plus a NamedStore created from the
 * constructor's key. Reads of other keys return null, writes to them are ignored, and the
 * remaining property operations throw UnsupportedOperationException.
 */
package app.session;

import document.core.PropertyContainer;
import store.NamedStore;
import store.Store;

public class KeyedStore implements ValueHolder, PropertyContainer {
    private Object value;
    private NamedStore store;

    public KeyedStore(String debugKey) {
        // Created once per instance; getStore returns this same object.
        store = new NamedStore(debugKey);
    }

    @Override
    public Store getStore() {
        return store;
    }

    // Only key 109 is kept by this store; every other key has no value.
    @Override
    public <T> T getPropertyValue(int key) {
        Object result;
        switch (key) {
            case 109:
                result = value;
                break;
            default:
                result = null;
        }
        // Unchecked cast: a caller expecting another type gets ClassCastException at its own
        // assignment, not here.
        return (T) result;
    }

    @Override
    public <T> T getProperty(int p1) {
        // These throw for every key, so only getPropertyValue, setProperty and getStore are
        // usable.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasPropertyFlag(int p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> T getDefaultProperty(int p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeProperty(int p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasProperty(int p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setProperty(int key, Object value) {
        // Writing null under 109 clears the value.
        switch (key) {
            case 109:
                this.value = value;
                return;
        }
    }

}

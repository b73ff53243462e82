package app.session;

import store.Store;

/**
 * Something that keeps its values in a {@link Store}; KeyedStore is one.
 */
public interface ValueHolder {

    Store getStore();
}

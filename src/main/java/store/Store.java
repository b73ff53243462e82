package store;

/**
 * A store of values that a {@link app.session.ValueHolder} hands out.
 */
public interface Store {
}

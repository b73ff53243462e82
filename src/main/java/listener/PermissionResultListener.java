package listener;

/**
 * Told which permission the user agreed to ask for.
 */
public interface PermissionResultListener<T> {

    void onDataSubmit(T data);
}

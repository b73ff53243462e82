/*
 * Package-private request flags: owner and enabled are fixed at construction, and ready and
 * completed start false and can only be set to true.
 */
package app.session;

public final class RequestState {
    private boolean ready;
    private boolean completed;
    private String tag;
    private ValueHolder owner;
    private boolean enabled;

    RequestState(ValueHolder owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public ValueHolder getOwner() {
        return owner;
    }

    String getTag() {
        return tag;
    }

    boolean isReady() {
        return ready;
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean isCompleted() {
        return completed;
    }

    void markReady() {
        ready = true;
    }

    void markCompleted() {
        completed = true;
    }

}

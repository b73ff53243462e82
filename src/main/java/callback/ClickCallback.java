package callback;

import android.view.View;

/**
 * Click listener used by the data bindings: it forwards a click to the binding together with the
 * source id the binding gave it, so one binding can tell its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    private final ClickListener listener;

    private final int sourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}

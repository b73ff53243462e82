/*
 * Wraps another RecyclerView adapter and adds an entrance animation when items are bound. Item
 * count, ids, view types, holder creation, binding, recycling and observer registration all pass
 * through to the wrapped adapter. After the wrapped adapter binds a holder, the wrapper either
 * starts the animators a subclass returns from createAnimators or resets the item view. It tracks
 * the last position it animated, so with first-only on (the default), positions at or below that
 * mark are not animated again.
 */
package com.renlavel.gps.tracker.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatedAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Milliseconds passed to Animator.setDuration for every animator this wrapper starts.
     */
    private int animationDuration;
    private LinearInterpolator animationInterpolator;
    /**
     * Adapter position of the last bind that animated. Starting at -1 lets position 0 animate on
     * the first bind. In first-only mode the mark only grows, because a position at or below it is
     * reset instead of animated.
     */
    private int lastAnimatedPosition;
    private boolean mFirstOnly;

    /**
     * Returns the animators to run on a freshly bound item view. A null array or null entries are
     * skipped, so a subclass may return null to leave that view unanimated.
     */
    protected abstract Animator[] createAnimators(View view);

    public AnimatedAdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "mAdapter");
        this.mAdapter = adapter;
        this.animationDuration = 300;
        this.animationInterpolator = new LinearInterpolator();
        this.lastAnimatedPosition = -1;
        this.mFirstOnly = true;
    }

    /**
     * Turning this off makes every bind animate, including items scrolled back into view. It does
     * not clear lastAnimatedPosition, so turning it back on keeps the old mark.
     */
    public final void setFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        return this.mAdapter.getItemCount();
    }

    @Override
    public long getItemId(int i) {
        return this.mAdapter.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return this.mAdapter.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.mAdapter.onBindViewHolder(holder, i);
        // The position is read after the wrapped adapter has bound. getAdapterPosition gives -1
        // for a holder with no position, and the mark is never below -1, so in first-only mode
        // such a holder is always reset.
        int k = holder.getAdapterPosition();
        // With first-only on, a holder whose k is at or below the last animated mark is reset instead
        // of animated. For example, with the mark at 5, k 3 is reset, while k 6 animates and moves
        // the mark to 6. With it off, every bind animates.
        if (this.mFirstOnly && k <= this.lastAnimatedPosition) {
            ViewResetHelper viewResetHelper = ViewResetHelper.INSTANCE;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            viewResetHelper.resetView(view);
        } else {
            Animator[] createAnimators = createAnimators(holder.itemView);
            if (createAnimators != null) {
                for (Animator animator : createAnimators) {
                    if (animator != null) {
                        Animator duration = animator.setDuration(this.animationDuration);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                    if (animator != null) {
                        animator.setInterpolator(this.animationInterpolator);
                    }
                }
            }
            // The mark is recorded even when the animator array was null, so the position counts
            // as handled either way.
            this.lastAnimatedPosition = k;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder viewHolderOnCreateViewHolder = this.mAdapter.onCreateViewHolder(viewGroup, i);
        Intrinsics.checkNotNullExpressionValue(viewHolderOnCreateViewHolder, "mAdapter.onCreateViewHolder(parent, viewType)");
        return viewHolderOnCreateViewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.mAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registering the observer on both this adapter and the wrapped one lets notify calls made
        // by the wrapped adapter reach the RecyclerView that watches this wrapper. Unregistering
        // mirrors this so the observer is dropped from both.
        super.registerAdapterDataObserver(observer);
        this.mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.unregisterAdapterDataObserver(observer);
        this.mAdapter.unregisterAdapterDataObserver(observer);
    }
}

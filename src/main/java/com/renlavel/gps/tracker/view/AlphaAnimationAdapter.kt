/*
 * Wraps another RecyclerView adapter and gives AnimatedAdapterWrapper, for a view, one
 * ObjectAnimator that moves its alpha from mStartAlpha (default 0, transparent) to 1.
 */
package com.renlavel.gps.tracker.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlphaAnimationAdapter(
    adapter: RecyclerView.Adapter<*>,
    private val mStartAlpha: Float = 0f
) :
    AnimatedAdapterWrapper(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder?>) {


    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", mStartAlpha, 1f))
    }

    companion object
}

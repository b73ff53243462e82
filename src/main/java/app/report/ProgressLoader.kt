/*
 * Shows a progress overlay with a dot ring around a scaled app icon, finding its views by id in
 * either an Activity or a fragment root view. The Activity constructor pairs with show, and the
 * FragmentActivity constructor pairs with showWithFragment; calling the other one reaches an unset
 * lateinit and throws. Each show variant sizes the icon, builds a SpinnerDrawable, makes the
 * overlay visible and starts a Timer that posts rotateSpinner to the UI thread every 80 ms. hide,
 * or its alias dismiss, cancels that timer and hides the overlay.
 */
package app.report

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.BaseApplication
import java.util.Timer
import java.util.TimerTask

class ProgressLoader {
    lateinit var activity: Activity
    private lateinit var fragmentActivity: FragmentActivity
    private var progressLayout: RelativeLayout? = null
    private var progressIcon: ImageView? = null
    var spinner: Drawable? = null
        private set
    private var timer: Timer? = null
    private var iconSize: Int = 0
    private var bitmapSize: Int = 0
    private var rootView: View? = null

    /**
     * A null activity leaves the lateinit unset, so show would then throw.
     */
    constructor(act: Activity?) {
        if (act != null) {
            activity = act
        }
    }

    constructor(
        fragAC: FragmentActivity?,
        rootV: View?
    ) {
        if (fragAC != null) {
            fragmentActivity = fragAC
        }
        rootView = rootV
    }

    /**
     * bitmapSize must already be set; both show variants assign it just before calling this. The
     * result is square, with bitmapSize on each side.
     */
    private fun createSpinnerBitmap(res: Resources): Bitmap {
        val bitmap = BitmapFactory.decodeResource(res, R.mipmap.appicon)
        return Bitmap.createScaledBitmap(bitmap, bitmapSize, bitmapSize, true)
    }

    /**
     * invalidateSelf makes the drawable redraw. Each SpinnerDrawable.draw moves the white dot, so
     * every timer tick advances the ring one step.
     */
    private fun rotateSpinner(loader: ProgressLoader) {
        loader.spinner?.invalidateSelf()
        loader.progressIcon?.setImageDrawable(loader.spinner)
    }

    fun hide() {
        // Cancelling stops further ticks. The views stay referenced, so a later show finds them
        // again.
        timer?.cancel()
        progressLayout?.visibility = View.GONE
    }

    /** The name several screens call; the same as hide. */
    fun dismiss() = hide()

    fun show() {
        progressLayout = activity.findViewById(R.id.rl_progress_layout)
        progressIcon = activity.findViewById(R.id.iv_progress_icon)
        // A clickable overlay consumes touches, so views beneath it do not react while loading.
        progressLayout?.isClickable = true
        progressIcon = activity.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = activity.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true
        // iconSize sets the square size of the icon view, and bitmapSize sets the size of the
        // bitmap drawn inside it.
        iconSize = BaseApplication.getLargeTextSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        bitmapSize = BaseApplication.getSmallTextSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = layoutParams
        val createSpinnerBitmap = activity.resources?.let { createSpinnerBitmap(it) }
        spinner = SpinnerDrawable(createSpinnerBitmap, activity)
        progressIcon?.setImageDrawable(spinner)
        progressLayout?.visibility = View.VISIBLE
        timer = Timer()
        // The Timer runs on its own thread, so view work is posted through runOnUiThread. A period
        // of 80 ms gives 12.5 steps a second, starting with no delay.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    rotateSpinner(this@ProgressLoader)
                }
            }
        }, 0, 80)
    }
    fun showWithFragment() {
        progressLayout = rootView?.findViewById(R.id.rl_progress_layout)
        // rootView must be non-null and contain both ids, since these casts to non-null types fail
        // otherwise.
        progressIcon = rootView?.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = rootView?.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true
        iconSize = BaseApplication.getLargeTextSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        bitmapSize = BaseApplication.getSmallTextSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = layoutParams
        val createSpinnerBitmap = fragmentActivity.resources?.let { createSpinnerBitmap(it) }
        spinner = SpinnerDrawable(createSpinnerBitmap, fragmentActivity)
        progressIcon?.setImageDrawable(spinner)
        progressLayout?.visibility = View.VISIBLE
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                fragmentActivity.runOnUiThread {
                    rotateSpinner(this@ProgressLoader)
                }
            }
        }, 0, 80)
    }

}

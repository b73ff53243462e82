/*
 * Static helpers that put report values into views: a trend percentage with a colored arrow, a
 * distance with the user's unit label, a duration, and an image resource. They take colors and
 * drawables from DisplayUtils.helper and unit labels from UnitLabels.formatter.
 */
package app.report;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.DistanceDTO;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBinders {

    public static final void bindTrend(TextView textView, Double trend) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Context context = textView.getContext();
        // A null trend counts as 0. That is not "up", so it shows green with a down arrow, and the
        // text reads "0.0%".
        boolean isUp = (trend != null ? trend.doubleValue() : 0.0d) > 0.0d;
        // A value above zero shows red with an up arrow; zero or below shows green with a down
        // arrow. For example, 2.5 gives red "2.5%" and -1.0 gives green "-1.0%".
        int color = isUp ? R.color.n_red_dot : R.color.green;
        Drawable arrow = isUp ? DisplayUtils.helper.getDrawable(context, R.drawable.baseline_arrow_upward_24) : DisplayUtils.helper.getDrawable(context, R.drawable.baseline_arrow_downward_24);
        // The double is printed as it is, not rounded, so 12.345 reads "12.345%".
        textView.setText((trend != null ? trend.doubleValue() : 0.0d) + "%");
        textView.setTextColor(DisplayUtils.helper.getColor(context, color));
        textView.setCompoundDrawablesWithIntrinsicBounds(arrow, null, null, null);
        Drawable[] drawableArr = textView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(drawableArr, "compoundDrawables");
        // Only the start slot holds a drawable; SRC_IN recolors the arrow to the text color, and
        // the null slots are skipped.
        for (Drawable drawable : drawableArr) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static final void bindDistance(TextView textView, DistanceDTO value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // A null DTO and a null total both show "0.0"; otherwise the total is printed as stored,
        // followed by the label of the currently saved distance unit.
        if ((value != null ? value.getTotalDistance() : null) == null) {
            textView.setText("0.0 " + UnitLabels.formatter.distanceUnitLabel(textView.getContext()));
        } else {
            textView.setText(value.getTotalDistance() + " " + UnitLabels.formatter.distanceUnitLabel(textView.getContext()));
        }
    }

    public static final void bindDuration(TextView textView, Long totalSeconds) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // A null duration gives the fixed "00H 00M" text from formatDuration.
        textView.setText(DisplayUtils.helper.formatDuration(totalSeconds));
    }

    public static final void bindText(TextView textView, String value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
    }

    public static final void bindImage(ImageView imageView, int resId, int extra) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        imageView.setImageResource(resId);
    }
}

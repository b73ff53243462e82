/*
 * Binds a date cell whose CardView root holds one required text view, tv_date; bind finds it by id
 * and keeps only that view, throwing a NullPointerException naming tv_date when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class DateCellBinding {

    public final TextView tvDate;

    /**
     * Neither root argument is stored, so this binding gives no way back to the card itself.
     */
    private DateCellBinding(CardView rootView, CardView rootView2, TextView tvDate) {
        this.tvDate = tvDate;
    }

    public static DateCellBinding bind(View view) {
        CardView rootView = (CardView) view;

        int id = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (tvDate != null) {
            return new DateCellBinding(rootView, rootView, tvDate);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

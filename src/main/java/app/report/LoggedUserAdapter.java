/*
 * Shows a list of user names in a RecyclerView, marks the row that matches the stored current user
 * with an icon, and reports taps to an optional listener. Each view holder binds its row layout
 * once. onBindViewHolder then fills it per position and hooks the row click to onItemClicked,
 * which looks the name up again and passes it on.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.UserItemBinding;

public final class LoggedUserAdapter extends RecyclerView.Adapter<LoggedUserAdapter.UserViewHolder> {
    private final Context context;
    /**
     * Read once, when the adapter is created, so a later change in PrefStore is not seen until a
     * new adapter is made.
     */
    private final String currentUser = PrefStore.accessor.getUserName();
    private LoggedUserAdapter.ItemClickListener listener;
    /**
     * May be null, in which case the list counts as empty.
     */
    private List<String> items;

    public interface ItemClickListener {
        void onItemSelected(String item);
    }

    public LoggedUserAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public LoggedUserAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.logined_user_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new UserViewHolder(view);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<String> items) {
        this.items = items;
        // Replaces the whole list and rebinds every row, which also refreshes the positions
        // captured by the click handlers.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<String> items = this.items;
        return items != null ? items.size() : 0;
    }

    /**
     * Does nothing when no listener is set; with a null list the listener receives null.
     */
    private void onItemClicked(int position, View view) {
        LoggedUserAdapter.ItemClickListener itemClickListener = listener;
        if (itemClickListener != null) {
            List<String> items = this.items;
            itemClickListener.onItemSelected(items != null ? items.get(position) : null);
        }
    }

    @Override
    public void onBindViewHolder(LoggedUserAdapter.UserViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<String> items = this.items;
        // Intrinsics.areEqual below is a null-safe equals, so a null name matches the current user
        // only when that is null too.
        String item = items != null ? items.get(position) : null;
        UserItemBinding userHolder = holder.getBinding();
        TextView userName = userHolder.userName;
        List<String> currentItems = this.items;
        userName.setText(currentItems != null ? currentItems.get(position) : null);
        ImageView userIcon = userHolder.userIcon;
        // The current user's entry shows the icon, others keep its space.
        int it = (Intrinsics.areEqual(currentUser, item) ? View.VISIBLE : View.INVISIBLE);
        userIcon.setVisibility(it);
        // The handler keeps the position from this bind and reports the name at that index when
        // tapped.
        userHolder.rootLayout.setOnClickListener(view -> onItemClicked(position, view));
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        private UserItemBinding binding;

        public UserViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            UserItemBinding bind = UserItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final UserItemBinding getBinding() {
            return this.binding;
        }

    }
}

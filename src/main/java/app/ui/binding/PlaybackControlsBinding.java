/*
 * Binds an already inflated playback controls view. bind finds the filter button, play button and
 * pace seek bar by ID and exposes each under two field names. There is no inflate method, so
 * callers pass a view they created themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class PlaybackControlsBinding {
  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar paceSeekBar;

  // The names RouteActivity reads these views by. The filter button (iv_filter) opens the route
  // filter dialog.
  @NonNull
  public final ImageView filterStoppageOverspeedButton;

  @NonNull
  public final SeekBar speedSeekBar;

  private PlaybackControlsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filterButton,
      @NonNull ImageView playButton, @NonNull SeekBar paceSeekBar) {
    this.filterButton = filterButton;
    this.playButton = playButton;
    this.paceSeekBar = paceSeekBar;
    // The second names alias the same objects: a listener set through
    // filterStoppageOverspeedButton acts on filterButton, and speedSeekBar is paceSeekBar.
    this.filterStoppageOverspeedButton = filterButton;
    this.speedSeekBar = paceSeekBar;
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.route_pace_seekBar;
      SeekBar paceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (paceSeekBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass, though the constructor does not
      // keep it.
      return new PlaybackControlsBinding((RelativeLayout) rootView, filterButton, playButton,
          paceSeekBar);
    }
    // id still holds the lookup that failed, so the message names the first of the three views
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a vehicle list screen with a CoordinatorLayout root. It covers a row of eight
 * filter entries (all, idle, inactive, nodata, overspeed, running, stop, unr), a refreshable
 * vehicle list and an included no-record message. bind looks up thirty-one required views in a
 * fixed order and wraps the included view in a TextViewBinding. Only when every lookup succeeds
 * does it build the instance; otherwise it throws a NullPointerException naming the first missing
 * id. The fields expose the eight filter layouts, their eight tv_ texts, the list, the refresh
 * layout and the no-record binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class VehicleListScreenBinding {
  /**
   * Root cast from the view given to bind; getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  /**
   * flAll through flUnr are LinearLayouts bound from ids fl_all to fl_unr. Each has a tv field
   * with the same suffix, bound from the matching tv_ id.
   */
  public final LinearLayout flAll;

  public final LinearLayout flIdle;

  public final LinearLayout flInactive;

  public final LinearLayout flNodata;

  public final LinearLayout flOverspeed;

  public final LinearLayout flRunning;

  public final LinearLayout flStop;

  public final LinearLayout flUnr;

  /**
   * A nested binding over the included no_record_found layout rather than a view. Its widgets are
   * reached through TextViewBinding's members.
   */
  public final TextViewBinding noRecordFound;

  /**
   * vehicleList and rvVehicleList hold one EmptyRecyclerView object, found under the id
   * rv_vehicleList.
   */
  public final EmptyRecyclerView vehicleList;

  /** The same view as vehicleList, under the name its caller reads. */
  public final EmptyRecyclerView rvVehicleList;

  /**
   * Bound from the swipeRefreshLayout id, under a shorter field name.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * tvAll to tvUnr come from ids tv_all to tv_unr. The lbl_ TextViews with the same suffixes are a
   * separate set that bind also requires.
   */
  public final TextView tvAll;

  public final TextView tvIdle;

  public final TextView tvInactive;

  public final TextView tvNodata;

  public final TextView tvOverspeed;

  public final TextView tvRunning;

  public final TextView tvStop;

  public final TextView tvUnr;

  /**
   * Private and called only from bind, after all thirty-one views were found non-null. It stores
   * the root and nineteen of the views in fields, with rvVehicleList stored under two names.
   */
  private VehicleListScreenBinding(final CoordinatorLayout rootView,
                                   final LinearLayout bottomMenu,
                                   final LinearLayout flAll,
                                   final LinearLayout flIdle,
                                   final LinearLayout flInactive,
                                   final LinearLayout flNodata,
                                   final LinearLayout flOverspeed,
                                   final LinearLayout flRunning,
                                   final LinearLayout flStop,
                                   final LinearLayout flUnr,
                                   final HorizontalScrollView hsFilter,
                                   final TextView lblAll,
                                   final TextView lblIdle,
                                   final TextView lblInactive,
                                   final TextView lblNodata,
                                   final TextView lblOverspeed,
                                   final TextView lblRunning,
                                   final TextView lblStop,
                                   final TextView lblUnr,
                                   final LinearLayout llFilter,
                                   final TextViewBinding noRecordFound,
                                   final RecyclerView recyclerView,
                                   final EmptyRecyclerView rvVehicleList,
                                   final SwipeRefreshLayout swipeRefreshLayout,
                                   final TextView tvAll,
                                   final TextView tvIdle,
                                   final TextView tvInactive,
                                   final TextView tvNodata,
                                   final TextView tvOverspeed,
                                   final TextView tvRunning,
                                   final TextView tvStop,
                                   final TextView tvUnr) {
    // Each assignment below copies a reference; no view is created or reconfigured here.
    this.rootView = rootView;

    this.flAll = flAll;

    this.flIdle = flIdle;

    this.flInactive = flInactive;

    this.flNodata = flNodata;

    this.flOverspeed = flOverspeed;

    this.flRunning = flRunning;

    this.flStop = flStop;

    this.flUnr = flUnr;

    // noRecordFound arrives already wrapped as a TextViewBinding by bind.
    this.noRecordFound = noRecordFound;

    // Both fields get the same reference, so code using either name sees the same adapter and
    // scroll state.
    this.vehicleList = rvVehicleList;
    this.rvVehicleList = rvVehicleList;

    this.swipeRefresh = swipeRefreshLayout;

    this.tvAll = tvAll;

    this.tvIdle = tvIdle;

    this.tvInactive = tvInactive;

    this.tvNodata = tvNodata;

    this.tvOverspeed = tvOverspeed;

    this.tvRunning = tvRunning;

    this.tvStop = tvStop;

    this.tvUnr = tvUnr;
  }

  /**
   * Lookups run in this order: bottom menu, the eight fl_ layouts, the scroll view, the eight lbl_
   * texts, ll_filter, the included no-record view, the two lists, the refresh layout and the eight
   * tv_ texts. Each step is nested inside the previous null check, so the first null ends the walk
   * and falls through to the throw below.
   */
  public static VehicleListScreenBinding bind(final View rootView) {
    // id is set just before each lookup and left unchanged on failure, which is how the error
    // names the exact missing view.
    int id;
    // Example: a layout without hs_filter passes the nine LinearLayout checks, then stops at
    // hs_filter, and the exception message ends in id/hs_filter.
    id = R.id.bottom_menu;
    LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, R.id.bottom_menu);
    if (bottomMenu != null) {
      id = R.id.fl_all;
      LinearLayout flAll = ViewBindings.findChildViewById(rootView, R.id.fl_all);
      if (flAll != null) {
        id = R.id.fl_idle;
        LinearLayout flIdle = ViewBindings.findChildViewById(rootView, R.id.fl_idle);
        if (flIdle != null) {
          id = R.id.fl_inactive;
          LinearLayout flInactive = ViewBindings.findChildViewById(rootView, R.id.fl_inactive);
          if (flInactive != null) {
            id = R.id.fl_nodata;
            LinearLayout flNodata = ViewBindings.findChildViewById(rootView, R.id.fl_nodata);
            if (flNodata != null) {
              id = R.id.fl_overspeed;
              LinearLayout flOverspeed = ViewBindings.findChildViewById(rootView, R.id.fl_overspeed);
              if (flOverspeed != null) {
                id = R.id.fl_running;
                LinearLayout flRunning = ViewBindings.findChildViewById(rootView, R.id.fl_running);
                if (flRunning != null) {
                  id = R.id.fl_stop;
                  LinearLayout flStop = ViewBindings.findChildViewById(rootView, R.id.fl_stop);
                  if (flStop != null) {
                    id = R.id.fl_unr;
                    LinearLayout flUnr = ViewBindings.findChildViewById(rootView, R.id.fl_unr);
                    if (flUnr != null) {
                      id = R.id.hs_filter;
                      // findChildViewById is generic. A view with this id but another type would
                      // throw ClassCastException at this assignment rather than count as missing.
                      HorizontalScrollView hsFilter = ViewBindings.findChildViewById(rootView, R.id.hs_filter);
                      if (hsFilter != null) {
                        id = R.id.lbl_all;
                        TextView lblAll = ViewBindings.findChildViewById(rootView, R.id.lbl_all);
                        if (lblAll != null) {
                          id = R.id.lbl_idle;
                          TextView lblIdle = ViewBindings.findChildViewById(rootView, R.id.lbl_idle);
                          if (lblIdle != null) {
                            id = R.id.lbl_inactive;
                            TextView lblInactive = ViewBindings.findChildViewById(rootView, R.id.lbl_inactive);
                            if (lblInactive != null) {
                              id = R.id.lbl_nodata;
                              TextView lblNodata = ViewBindings.findChildViewById(rootView, R.id.lbl_nodata);
                              if (lblNodata != null) {
                                id = R.id.lbl_overspeed;
                                TextView lblOverspeed = ViewBindings.findChildViewById(rootView, R.id.lbl_overspeed);
                                if (lblOverspeed != null) {
                                  id = R.id.lbl_running;
                                  TextView lblRunning = ViewBindings.findChildViewById(rootView, R.id.lbl_running);
                                  if (lblRunning != null) {
                                    id = R.id.lbl_stop;
                                    TextView lblStop = ViewBindings.findChildViewById(rootView, R.id.lbl_stop);
                                    if (lblStop != null) {
                                      id = R.id.lbl_unr;
                                      TextView lblUnr = ViewBindings.findChildViewById(rootView, R.id.lbl_unr);
                                      if (lblUnr != null) {
                                        id = R.id.ll_filter;
                                        LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.ll_filter);
                                        if (llFilter != null) {
                                          id = R.id.no_record_found;
                                          // Fetched as a plain View and then handed to
                                          // TextViewBinding.bind, so the included layout's own
                                          // children are resolved by that nested binding.
                                          View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
                                          if (noRecordFound != null) {
                                            // Runs before the remaining lookups, so any exception
                                            // it throws stops bind before recyclerView is checked.
                                            TextViewBinding neNoRecordFound = TextViewBinding.bind(noRecordFound);
                                            // recyclerView and rv_vehicleList are distinct ids and
                                            // both must be present; the second is typed as
                                            // EmptyRecyclerView.
                                            id = R.id.recyclerView;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                            if (recyclerView != null) {
                                              id = R.id.rv_vehicleList;
                                              EmptyRecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, R.id.rv_vehicleList);
                                              if (rvVehicleList != null) {
                                                id = R.id.swipeRefreshLayout;
                                                // Looked up by its camel-case id swipeRefreshLayout,
                                                // unlike the snake_case ids around it.
                                                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                                                if (swipeRefreshLayout != null) {
                                                  // The eight tv_ lookups follow the same suffix order
                                                  // as the fl_ and lbl_ groups: all, idle, inactive,
                                                  // nodata, overspeed, running, stop, unr.
                                                  id = R.id.tv_all;
                                                  TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
                                                  if (tvAll != null) {
                                                    id = R.id.tv_idle;
                                                    TextView tvIdle = ViewBindings.findChildViewById(rootView, R.id.tv_idle);
                                                    if (tvIdle != null) {
                                                      id = R.id.tv_inactive;
                                                      TextView tvInactive = ViewBindings.findChildViewById(rootView, R.id.tv_inactive);
                                                      if (tvInactive != null) {
                                                        id = R.id.tv_nodata;
                                                        TextView tvNodata = ViewBindings.findChildViewById(rootView, R.id.tv_nodata);
                                                        if (tvNodata != null) {
                                                          id = R.id.tv_overspeed;
                                                          TextView tvOverspeed = ViewBindings.findChildViewById(rootView, R.id.tv_overspeed);
                                                          if (tvOverspeed != null) {
                                                            id = R.id.tv_running;
                                                            TextView tvRunning = ViewBindings.findChildViewById(rootView, R.id.tv_running);
                                                            if (tvRunning != null) {
                                                              id = R.id.tv_stop;
                                                              TextView tvStop = ViewBindings.findChildViewById(rootView, R.id.tv_stop);
                                                              if (tvStop != null) {
                                                                id = R.id.tv_unr;
                                                                TextView tvUnr = ViewBindings.findChildViewById(rootView, R.id.tv_unr);
                                                                if (tvUnr != null) {
                                                                  // All thirty-one views are non-null here. The root
                                                                  // is cast to CoordinatorLayout, so a root of any
                                                                  // other type throws ClassCastException instead of
                                                                  // the missing-view error.
                                                                  return new VehicleListScreenBinding((CoordinatorLayout) rootView, bottomMenu, flAll, flIdle, flInactive, flNodata, flOverspeed, flRunning, flStop, flUnr, hsFilter, lblAll, lblIdle, lblInactive, lblNodata, lblOverspeed, lblRunning, lblStop, lblUnr, llFilter, neNoRecordFound, recyclerView, rvVehicleList, swipeRefreshLayout, tvAll, tvIdle, tvInactive, tvNodata, tvOverspeed, tvRunning, tvStop, tvUnr);
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the stored id into a
    // package:type/entry string, for example one ending in id/lbl_stop.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by an exception, so bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the CoordinatorLayout root held since bind.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}

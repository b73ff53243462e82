/*
 * Shows one selected vehicle on a Google map and glides its marker from each reported position to
 * the next, optionally drawing a route colored by status. renderCurrentVehicle either builds the
 * marker, route and camera through initRouteFromVehicle or starts the live loop with
 * scheduleLiveUpdate. In that loop, runLiveUpdate polls the display queue and hands each changed
 * position to animateMarkerBetween, whose frame runnable reposts itself until the segment ends and
 * then posts the loop again. An empty display queue is refilled from pending vehicles, and
 * computeDelay re-splits the interval. All of it runs on one main-thread handler, and the
 * lifecycle callbacks remove both runnables.
 */
package app.livemap;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.view.ShareTimeDialog;
import com.tracklinepro1.gps.R;

import app.access.AccessChecker;

import app.report.AppConstants;
import app.report.Logger;
import app.report.PrefStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Timer;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public abstract class LiveTrackingActivity extends LiveMapActivity2 implements ShareTimeDialog.OnShareListener {
   /**
    * Status the current polyline segment was colored for. updateRoute starts a new segment
    * whenever the incoming status differs, so while this is still null, the first call with a
    * non-null status always opens a fresh segment.
    */
   private VehicleStatus lastStatus;

   /**
    * Endpoints of the segment being animated: index 0 is where the marker starts and index 1 is
    * where it ends. runLiveUpdate rebuilds the list for each segment, and the frame runnable in
    * animateMarkerBetween reads both entries on every frame.
    */
   private List<LatLng> routePoints;

   /**
    * Read from the live-map line preference in initRouteFromVehicle. It decides whether each
    * animation frame also extends the route polyline.
    */
   private boolean routeEnabled;

   private com.google.android.gms.maps.model.Marker vehicleMarker;

   private Polyline polyline;

   private PolylineOptions polylineOptions;

   /**
    * Position the marker was last placed at or sent toward; it becomes the start of the next
    * animated segment. A null value is treated specially by isSamePosition.
    */
   private LatLng displayedLatLng;

   /**
    * Newest position taken from a vehicle update. It is compared with displayedLatLng to decide
    * whether there is anything to animate.
    */
   private LatLng latestLatLng;

   private final Interpolator interpolator = new LinearInterpolator();

   private boolean liveRefreshing;

   /**
    * Frame counter for the current animation; the frame runnable recenters the camera when it
    * reaches 100 and then resets it.
    */
   private int animationTick;

   /**
    * Frame runnable for the current segment, replaced on every animateMarkerBetween call.
    * Lifecycle callbacks and runLiveUpdate remove it from the handler.
    */
   private Runnable animate;

   /**
    * Runnable that calls runLiveUpdate once per post; the loop continues only because
    * runLiveUpdate or the end of an animation posts it again.
    */
   private Runnable outerRunnable;

   /**
    * Uptime in milliseconds when the current segment began. The frame runnable measures progress
    * from it, so runLiveUpdate resets it just before each animateMarkerBetween call.
    */
   private long animationStartTime;

   /**
    * Bound to the main looper, so both runnables run on the UI thread one after another and never
    * race with each other or with the map callbacks.
    */
   private final Handler handler;

   public LiveTrackingActivity() {
      super();
      // Gives the start time a value before any animation runs; runLiveUpdate overwrites it for
      // each segment.
      this.animationStartTime = SystemClock.uptimeMillis();
      this.handler = new Handler(Looper.getMainLooper());
   }

   /**
    * Colors the current polyline with route_overspeed for OVERSPEED and with route_normal for
    * every other status, including null. It does nothing while no polyline exists.
    */
   private void applyStatusColor(VehicleStatus status) {
      Polyline route;
      int colorRes;
      if (status == VehicleStatus.OVERSPEED) {
         route = this.polyline;
         if (route == null) {
            return;
         }

         colorRes = R.color.route_overspeed;
      } else {
         route = this.polyline;
         if (route == null) {
            return;
         }

         colorRes = R.color.route_normal;
      }

      route.setColor(ContextCompat.getColor(this, colorRes));
   }

   /**
    * Sets up the first view of the selected vehicle. It resets the refresh interval, chooses a
    * start point, adds the first polyline point when routes are enabled, places the marker and
    * zooms the camera there. The camera callback then decides whether the live loop starts.
    */
   private void initRouteFromVehicle() {
      this.routeEnabled = PrefStore.accessor.isLiveMapAddLine();
      VehicleData vehicle = this.getSelectedVehicle();
      VehicleStatus status = VehicleStatus.Companion.getByUiValue(vehicle != null ? vehicle.getState() : null);
      // Baseline interval of 25000 ms, which is both the length of one segment animation and the
      // value computeDelay later divides.
      this.setRefreshIntervalMs(25000);
      LatLng start;
      // The labeled block assigns start on every exit. A break leaves with the previous packet
      // location or null, while falling through to the current lat/lng covers stale vehicles,
      // missing packet meta and the UNREACHABLE, STOPPED and IDLE statuses.
      resolveStart: {
         if (!this.isVehicleStale(this.getSelectedVehicle(), status)) {
            VehicleData current = this.getSelectedVehicle();
            if ((current != null ? current.getTerminalPacketMeta() : null) != null && status != VehicleStatus.UNREACHABLE && status != VehicleStatus.STOPPED && status != VehicleStatus.IDLE) {
               // A moving vehicle starts from its previous packet location
               VehicleData moving = this.getSelectedVehicle();
               if (moving != null) {
                  VehicleData.TerminalPacketMeta meta = moving.getTerminalPacketMeta();
                  if (meta != null) {
                     Double[] previous = meta.getpLoc();
                     if (previous != null) {
                        // The previous location array is read longitude-first: index 1 holds
                        // latitude and index 0 holds longitude.
                        Number latitude = previous[1];
                        if (latitude != null) {
                           double latValue = latitude.doubleValue();
                           Number longitude = previous[0];
                           if (longitude != null) {
                              start = new LatLng(latValue, longitude.doubleValue());
                              break resolveStart;
                           }
                        }
                     }
                  }
               }

               // A moving vehicle without a complete previous location gets no start point, so no
               // marker is added, the camera does not move and displayedLatLng stays null.
               start = null;
               break resolveStart;
            }
         }

         VehicleData current = this.getSelectedVehicle();
         if (current != null) {
            start = new LatLng(current.getLat(), current.getLng());
         } else {
            start = null;
         }
      }

      this.displayedLatLng = start;
      this.routePoints = new ArrayList<>();
      // renderCurrentVehicle creates polylineOptions just before calling this method, so the first
      // route point is the chosen start.
      if (this.routeEnabled) {
         PolylineOptions options = this.polylineOptions;
         if (options != null) {
            options.add(this.displayedLatLng);
         }

         PolylineOptions routeOptions = this.polylineOptions;
         com.google.android.gms.maps.GoogleMap map;
         Polyline route;
         if (routeOptions != null && (map = this.getGoogleMap()) != null) {
            route = map.addPolyline(routeOptions);
         } else {
            route = null;
         }

         this.polyline = route;
      }

      LatLng position = this.displayedLatLng;
      com.google.android.gms.maps.model.MarkerOptions markerOptions;
      // The marker exists only when a start point was found; otherwise vehicleMarker is set to
      // null.
      if (position != null) {
         VehicleData current = this.getSelectedVehicle();
         markerOptions = new com.google.android.gms.maps.model.MarkerOptions().icon(current != null ? this.getMarkerIcon(current) : null).position(position);
      } else {
         markerOptions = null;
      }

      com.google.android.gms.maps.model.Marker marker = null;
      if (markerOptions != null) {
         com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
         if (map != null) {
            marker = map.addMarker(markerOptions);
         }
      }

      this.vehicleMarker = marker;
      // Hook for subclasses; its default body is empty.
      this.onRouteUpdated();
      LatLng target = this.displayedLatLng;
      if (target != null) {
         // Fixed street-level zoom of 16 for the first view; later camera moves keep the user's
         // zoom unless it is below 6.
         com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(target, 16.0F);
         if (update != null) {
            com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
            if (map != null) {
               // When onFinish() runs, moving vehicles enter the live loop. Stationary or unreachable
               // ones end at onAnimationEnd without entering it.
               map.animateCamera(update, new com.google.android.gms.maps.GoogleMap.CancelableCallback() {
                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onFinish() {
                     VehicleData current = LiveTrackingActivity.this.getSelectedVehicle();
                     VehicleStatus currentStatus = VehicleStatus.Companion.getByUiValue(current != null ? current.getState() : null);
                     if (currentStatus != VehicleStatus.UNREACHABLE && currentStatus != VehicleStatus.STOPPED && currentStatus != VehicleStatus.IDLE) {
                        LiveTrackingActivity.this.scheduleLiveUpdate();
                     } else {
                        LiveTrackingActivity.this.onAnimationEnd();
                     }
                  }
               });
            }
         }
      }

      // Clearing the flag makes later renderCurrentVehicle calls skip this setup and go straight
      // to scheduleLiveUpdate.
      this.setFitBoundsPending(false);
   }

   /**
    * Starts one segment animation from `from` to `to`. It points and tilts the camera along the
    * segment's bearing, resets the frame counter, then posts a frame runnable that moves the
    * marker on each handler pass until the refresh interval has elapsed. At that point the
    * runnable posts outerRunnable so the next queued position is processed.
    */
   private void animateMarkerBetween(LatLng from, LatLng to) {
      float bearing = this.computeBearing(from, to);
      this.animationTick = 0;
      CameraPosition position;
      if (from != null) {
         com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
         CameraPosition current;
         float currentZoom;
         if (map != null && (current = map.getCameraPosition()) != null) {
            currentZoom = current.zoom;
         } else {
            currentZoom = 0.0F;
         }

         Number zoom;
         // Zoom levels below 6 are replaced by 16, and higher levels are kept. Example: a camera
         // at zoom 4 moves to 16, while one at 12 stays at 12. With no map, currentZoom is 0, so
         // 16 is chosen, but no animation is issued.
         if (currentZoom < 6.0F) {
            zoom = 16;
         } else {
            com.google.android.gms.maps.GoogleMap currentMap = this.getGoogleMap();
            if (currentMap != null) {
               CameraPosition camera = currentMap.getCameraPosition();
               if (camera != null) {
                  zoom = camera.zoom;
               } else {
                  zoom = null;
               }
            } else {
               zoom = null;
            }
         }

         if (zoom != null) {
            // The camera is tilted 30 degrees and turned to the segment bearing, so the view faces
            // the direction of travel.
            position = new CameraPosition.Builder().target(from).bearing(bearing).tilt(30.0F).zoom(zoom.floatValue()).build();
         } else {
            position = null;
         }
      } else {
         position = null;
      }

      if (position != null) {
         com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position);
         if (update != null) {
            com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
            if (map != null) {
               map.animateCamera(update, 500, null);
            }
         }
      }

      // Moves the marker step by step along the segment between the two route points
      this.animate = new Runnable() {
         @Override
         public void run() {
            List<LatLng> points = LiveTrackingActivity.this.routePoints;
            if (points != null) {
               LiveTrackingActivity activity = LiveTrackingActivity.this;
               long elapsed = SystemClock.uptimeMillis() - activity.getAnimationStartTime();
               // Progress is elapsed milliseconds divided by getRefreshIntervalMs(), and the linear
               // interpolator passes it through unchanged. Example: with 5000 and 2500 ms elapsed,
               // fraction is 0.5 and the step lands at 0.5 * end + 0.5 * start on each axis.
               double fraction = activity.interpolator.getInterpolation((float) elapsed / activity.getRefreshIntervalMs());
               LatLng endForLat = points.get(1);
               // A null endpoint counts as 0.0 on both axes. Latitude and longitude are
               // interpolated separately in degrees.
               double endLat = (endForLat != null ? endForLat.latitude : 0.0) * fraction;
               double remaining = 1 - fraction;
               LatLng startForLat = points.get(0);
               double latitude = endLat + (startForLat != null ? startForLat.latitude : 0.0) * remaining;
               LatLng endForLng = points.get(1);
               double endLng = (endForLng != null ? endForLng.longitude : 0.0) * fraction;
               LatLng startForLng = points.get(0);
               double startLng = startForLng != null ? startForLng.longitude : 0.0;
               LatLng step = new LatLng(latitude, endLng + remaining * startLng);
               com.google.android.gms.maps.model.Marker marker = activity.getVehicleMarker();
               if (marker != null) {
                  marker.setPosition(step);
               }

               // With routes enabled, every frame adds its position to the polyline, so the drawn
               // route follows the marker's path frame by frame.
               if (activity.isRouteEnabled()) {
                  VehicleData vehicle = activity.getSelectedVehicle();
                  activity.updateRoute(step, vehicle != null ? vehicle.getVehicleStatusEnum() : null);
               }

               // The tick is read before it is incremented, so the camera recenters on the 101st
               // frame. The counter is then set to 0, and the next recentering comes 101 frames
               // later.
               int tick = activity.getAnimationTick();
               activity.setAnimationTick(tick + 1);
               if (tick == 100) {
                  com.google.android.gms.maps.GoogleMap map = activity.getGoogleMap();
                  if (map != null) {
                     map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(step), 500, null);
                  }

                  activity.setAnimationTick(0);
               }

               if (fraction < 1.0) {
                  // A zero delay reposts the frame immediately, so frames run as fast as the main
                  // looper processes messages until the fraction reaches 1.
                  activity.getHandler().postDelayed(this, 0L);
               } else {
                  Logger.INSTANCE.info("on animation end.....");
                  // The segment is finished. The subclass hook runs, any queued copy of this frame
                  // is removed, and outerRunnable is posted so runLiveUpdate takes the next
                  // position.
                  activity.onAnimationEnd();
                  if (activity.outerRunnable != null) {
                     activity.getHandler().removeCallbacks(this);
                  }

                  activity.getHandler().postDelayed(activity.outerRunnable, 0L);
               }
            }
         }
      };
      this.handler.post(this.animate);
   }

   /**
    * Extends the route with one point. When the status changed since the last call, it instead
    * starts a new segment from the last drawn point, recolors that segment and records the status.
    * Otherwise it reads the vertex list, appends the point and writes the whole list back with
    * setPoints. Nothing is drawn while no polyline exists.
    */
   private void updateRoute(LatLng point, VehicleStatus status) {
      if (this.lastStatus != status) {
         this.resetPolyline(point);
         this.applyStatusColor(status);
         this.lastStatus = status;
         return;
      }

      Polyline route = this.polyline;
      List<LatLng> points;
      if (route != null) {
         points = route.getPoints();
      } else {
         points = null;
      }

      if (points != null) {
         points.add(point);
      }

      if (points != null) {
         Polyline current = this.polyline;
         if (current != null) {
            current.setPoints(points);
         }
      }
   }

   private final float computeBearing(LatLng from, LatLng to) {
      // Bearing in degrees from the first point to the second, computed by Location.bearingTo.
      // Null points become (0, 0) through toLocation.
      return this.toLocation(from).bearingTo(this.toLocation(to));
   }

   /**
    * Reports whether latestLatLng equals displayedLatLng exactly on both coordinates. When nothing
    * is displayed yet, it adopts latestLatLng as displayed and returns true, so the first position
    * is shown without animation. Two null values count as equal.
    */
   private final boolean isSamePosition() {
      LatLng displayed = this.displayedLatLng;
      if (displayed == null) {
         this.displayedLatLng = this.latestLatLng;
         return true;
      }

      LatLng latest = this.latestLatLng;
      Double latestLat = latest != null ? Double.valueOf(latest.latitude) : null;
      LatLng current = this.displayedLatLng;
      if (Objects.equals(latestLat, current != null ? Double.valueOf(current.latitude) : null)) {
         LatLng latestAgain = this.latestLatLng;
         Double latestLng = latestAgain != null ? Double.valueOf(latestAgain.longitude) : null;
         LatLng currentAgain = this.displayedLatLng;
         if (Objects.equals(latestLng, currentAgain != null ? Double.valueOf(currentAgain.longitude) : null)) {
            return true;
         }
      }

      return false;
   }

   private final Location toLocation(LatLng point) {
      // The provider string only labels the Location. A null point gives coordinates (0, 0).
      Location location = new Location("someLoc");
      location.setLatitude(point != null ? point.latitude : 0.0);
      location.setLongitude(point != null ? point.longitude : 0.0);
      return location;
   }

   // Spreads the refresh interval over the number of distinct queued positions
   private final void computeDelay() {
      // Counts the queued positions that differ from the position before them, starting from
      // displayedLatLng, so runs of duplicates count once. Example: displayed A with queue A, B,
      // B, C gives 2 changes, and the interval becomes 25000 / 2 = 12500 ms. When every entry
      // repeats the displayed position, changes stays 0 and the interval is left as it was.
      LatLng last = this.displayedLatLng;
      int changes = 0;
      // Iterates over a copy, so the display queue itself is neither consumed nor changed.
      for (Iterator<VehicleData> iterator = new ArrayList<>(this.getDisplayQueue()).iterator(); iterator.hasNext(); ) {
         VehicleData vehicle = iterator.next();
         if (Objects.equals(vehicle != null ? Double.valueOf(vehicle.getLat()) : null, last != null ? Double.valueOf(last.latitude) : null)) {
            double longitude = vehicle.getLng();
            Double lastLng = last != null ? Double.valueOf(last.longitude) : null;
            if (lastLng != null && longitude == lastLng) {
               continue;
            }
         }

         last = new LatLng(vehicle.getLat(), vehicle.getLng());
         changes++;
      }

      if (changes != 0) {
         // Integer division, so each animated segment gets an equal share of the 25000 ms window,
         // rounded down.
         this.setRefreshIntervalMs(25000 / changes);
         Logger.INSTANCE.info("DifferentPoint" + changes);
      }

      Logger logger = Logger.INSTANCE;
      logger.info("count" + changes);
      logger.info("Delay" + this.getRefreshIntervalMs());
   }

   /**
    * Returns the lock state of the selected vehicle. When the lock comes from the API, the
    * vehicle's own flag is used; otherwise the per-vehicle lock preference keyed by vehicle id is
    * used. Returns null when no vehicle is selected or the id is null.
    */
   private final Boolean fetchLockState() {
      VehicleData vehicle = this.getSelectedVehicle();
      boolean lock;
      if (vehicle != null && vehicle.isLockFromApi()) {
         VehicleData current = this.getSelectedVehicle();
         if (current == null) {
            return null;
         }

         lock = current.isLock();
      } else {
         VehicleData current = this.getSelectedVehicle();
         // String.valueOf turns a null id into the text "null", so this log line still reads a
         // preference when the id is missing.
         Logger.INSTANCE.error("isDeviceLock==============" + PrefStore.accessor.isLockEnabled(String.valueOf(current != null ? current.getVehicleId() : null)));
         VehicleData selected = this.getSelectedVehicle();
         if (selected == null) {
            return null;
         }

         String vehicleId = selected.getVehicleId();
         if (vehicleId == null) {
            return null;
         }

         lock = PrefStore.accessor.isLockEnabled(vehicleId);
      }

      return lock;
   }

   // Starts a new polyline segment from the last drawn point
   private final void resetPolyline(LatLng point) {
      Polyline route = this.polyline;
      List<LatLng> points;
      LatLng lastPoint;
      if (route != null && (points = route.getPoints()) != null) {
         Polyline current = this.polyline;
         List<LatLng> currentPoints;
         int size;
         if (current != null && (currentPoints = current.getPoints()) != null) {
            size = currentPoints.size();
         } else {
            size = 0;
         }

         lastPoint = points.get(size - 1);
      } else {
         lastPoint = null;
      }

      this.polyline = null;
      this.polylineOptions = null;
      (this.polylineOptions = new PolylineOptions()).width(AppConstants.instance.getMaxAttempts());
      PolylineOptions options = this.polylineOptions;
      if (options != null) {
         options.add(lastPoint);
      }

      PolylineOptions nextOptions = this.polylineOptions;
      if (nextOptions != null) {
         nextOptions.add(point);
      }

      PolylineOptions finalOptions = this.polylineOptions;
      if (finalOptions != null) {
         com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
         this.polyline = map != null ? map.addPolyline(finalOptions) : null;
      }
   }

   // Takes the next queued position and animates toward it, or refills the queue
   private static final void runLiveUpdate(LiveTrackingActivity activity) {
      Queue<VehicleData> queue = activity.getDisplayQueue();
      int size = queue != null ? queue.size() : 0;
      if (size > 0) {
         Queue<VehicleData> displayQueue = activity.getDisplayQueue();
         // Polling makes the dequeued update the selected vehicle, so status checks, marker icons
         // and sharing all use the newest data from here on.
         activity.setSelectedVehicle(displayQueue != null ? displayQueue.poll() : null);
         VehicleData vehicle = activity.getSelectedVehicle();
         if (vehicle != null) {
            activity.latestLatLng = new LatLng(vehicle.getLat(), vehicle.getLng());
         }

         VehicleData current = activity.getSelectedVehicle();
         VehicleStatus status = VehicleStatus.Companion.getByUiValue(current != null ? current.getState() : null);
         // A vehicle enters this branch when it is moving, or when it is stationary but its
         // position changed. A stationary vehicle at the same spot goes to the else branch.
         // isSamePosition is called twice, and its null handling can set displayedLatLng on the
         // first call.
         if (status != VehicleStatus.UNREACHABLE && status != VehicleStatus.STOPPED && status != VehicleStatus.IDLE || !activity.isSamePosition()) {
            // A changed position becomes a two-point segment. The method returns without
            // reposting, and the frame runnable posts outerRunnable when the segment ends.
            if (!activity.isSamePosition()) {
               List<LatLng> points = activity.routePoints;
               if (points != null) {
                  points.clear();
               }

               List<LatLng> startPoints = activity.routePoints;
               if (startPoints != null) {
                  startPoints.add(activity.displayedLatLng);
               }

               List<LatLng> endPoints = activity.routePoints;
               if (endPoints != null) {
                  endPoints.add(activity.latestLatLng);
               }

               activity.displayedLatLng = activity.latestLatLng;
               Logger.INSTANCE.info("on live animation animate ..");
               activity.onRouteUpdated();
               if (activity.animate != null) {
                  // Any frames still queued from an earlier segment are removed, so only one frame
                  // runnable moves the marker.
                  activity.handler.removeCallbacks(activity.animate);
               }

               activity.animationStartTime = SystemClock.uptimeMillis();
               List<LatLng> route = activity.routePoints;
               if (route != null && !route.isEmpty()) {
                  List<LatLng> fromPoints = activity.routePoints;
                  LatLng from = fromPoints != null ? fromPoints.get(0) : null;
                  List<LatLng> toPoints = activity.routePoints;
                  activity.animateMarkerBetween(from, toPoints != null ? toPoints.get(1) : null);
               }

               return;
            }

            Logger.INSTANCE.info("points are same ........");
            Queue<VehicleData> remaining = activity.getDisplayQueue();
            if (remaining != null && remaining.size() == 0) {
               activity.onPointsSame();
            }

            // Removing before the post at the end of the method leaves exactly one queued copy of
            // outerRunnable, so the loop keeps polling without piling up duplicates.
            if (activity.outerRunnable != null) {
               activity.handler.removeCallbacks(activity.outerRunnable);
            }
         } else {
            activity.onRouteUpdated();
            if (activity.outerRunnable != null) {
               activity.handler.removeCallbacks(activity.outerRunnable);
            }
         }
      } else {
         // The display queue is empty, so every pending vehicle is moved into it and the pending
         // queue is cleared, which stops the same updates from being replayed.
         Queue<VehicleData> pending = activity.getPendingVehicles();
         if (pending != null) {
            Queue<VehicleData> displayQueue = activity.getDisplayQueue();
            if (displayQueue != null) {
               displayQueue.addAll(pending);
            }
         }

         Queue<VehicleData> pendingAgain = activity.getPendingVehicles();
         if (pendingAgain != null) {
            pendingAgain.clear();
         }

         Queue<VehicleData> displayQueue = activity.getDisplayQueue();
         // Both queues are empty. The loop ends here without reposting and resets the
         // queue-flushed flag, and it starts again only through another scheduleLiveUpdate call.
         if (displayQueue != null && displayQueue.size() == 0) {
            if (activity.outerRunnable != null) {
               activity.handler.removeCallbacks(activity.outerRunnable);
            }

            activity.setQueueFlushed(false);
            return;
         }

         // The refilled queue gets a new per-segment interval before the loop posts itself to poll
         // the first entry.
         activity.computeDelay();
      }

      activity.handler.post(activity.outerRunnable);
   }

   /**
    * Animates the camera over 500 ms to latestLatLng, tilted 30 degrees and facing from
    * displayedLatLng toward it. Zoom is 16 when the map has no camera or its zoom is below 6;
    * otherwise the current zoom is kept.
    */
   private final void moveCameraToLatest() {
      LatLng latest = this.latestLatLng;
      CameraPosition position;
      if (latest != null) {
         CameraPosition.Builder builder = new CameraPosition.Builder().target(latest).bearing(this.computeBearing(this.displayedLatLng, this.latestLatLng)).tilt(30.0F);
         com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
         CameraPosition current;
         float zoom;
         if (map != null && (current = map.getCameraPosition()) != null) {
            float currentZoom = current.zoom;
            zoom = (currentZoom < 6.0F ? (Number) Integer.valueOf(16) : Float.valueOf(currentZoom)).floatValue();
         } else {
            zoom = 16.0F;
         }

         position = builder.zoom(zoom).build();
      } else {
         position = null;
      }

      if (position != null) {
         com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
         if (map != null) {
            map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position), 500, null);
         }
      }
   }

   public final void setLiveRefreshing(boolean liveRefreshing) {
      this.liveRefreshing = liveRefreshing;
   }

   public abstract void setupViews();

   public abstract void initPresenter();

   public final void enableFitBounds() {
      this.setFitBoundsPending(true);
   }

   public abstract void bindViews();

   public final void setAnimationTick(int animationTick) {
      this.animationTick = animationTick;
   }

   public abstract void onLockStateChanged(Boolean locked);

   @Override
   public void renderCurrentVehicle() {
      PolylineOptions options = (this.polylineOptions = new PolylineOptions()).color(ContextCompat.getColor(this, R.color.route_normal));
      if (options != null) {
         options.width(AppConstants.instance.getMaxAttempts());
      }

      if (this.isFitBoundsPending()) {
         this.initRouteFromVehicle();
      } else {
         this.scheduleLiveUpdate();
      }
   }

   @Override
   public void displayVehicle(VehicleData vehicle) {
      this.setSelectedVehicle(vehicle);
      PolylineOptions options = (this.polylineOptions = new PolylineOptions()).color(ContextCompat.getColor(this, R.color.route_normal));
      if (options != null) {
         options.width(AppConstants.instance.getMaxAttempts());
      }

      if (vehicle != null) {
         this.latestLatLng = new LatLng(vehicle.getLat(), vehicle.getLng());
      }

      if (this.isFitBoundsPending()) {
         this.prepareDisplay();
         LatLng latest = this.latestLatLng;
         com.google.android.gms.maps.model.MarkerOptions markerOptions;
         if (latest != null) {
            VehicleData current = this.getSelectedVehicle();
            markerOptions = new com.google.android.gms.maps.model.MarkerOptions().icon(current != null ? this.getMarkerIcon(current) : null).position(latest);
         } else {
            markerOptions = null;
         }

         com.google.android.gms.maps.GoogleMap map;
         com.google.android.gms.maps.model.Marker marker;
         if (markerOptions != null && (map = this.getGoogleMap()) != null) {
            marker = map.addMarker(markerOptions);
         } else {
            marker = null;
         }

         this.vehicleMarker = marker;
         PolylineOptions routeOptions = this.polylineOptions;
         if (routeOptions != null) {
            routeOptions.add(this.latestLatLng);
         }

         PolylineOptions currentOptions = this.polylineOptions;
         com.google.android.gms.maps.GoogleMap routeMap;
         Polyline route;
         if (currentOptions != null && (routeMap = this.getGoogleMap()) != null) {
            route = routeMap.addPolyline(currentOptions);
         } else {
            route = null;
         }

         this.polyline = route;
         this.setFitBoundsPending(false);
         if (vehicle != null) {
            VehicleData.TerminalPacketMeta meta = vehicle.getTerminalPacketMeta();
            if (meta != null) {
               Double[] previous = meta.getpLoc();
               if (previous != null) {
                  Number latitude = previous[1];
                  LatLng previousPoint;
                  if (latitude != null) {
                     double latValue = latitude.doubleValue();
                     Number longitude = previous[0];
                     if (longitude != null) {
                        previousPoint = new LatLng(latValue, longitude.doubleValue());
                     } else {
                        previousPoint = null;
                     }
                  } else {
                     previousPoint = null;
                  }

                  // With a previous location, the same-position check below compares the new
                  // position against it. When the location is missing, displayedLatLng becomes
                  // null, isSamePosition adopts the latest position and returns true, and the call
                  // ends after placing the marker.
                  this.displayedLatLng = previousPoint;
               }
            }
         }

         this.moveCameraToLatest();
      }

      this.onRouteUpdated();
      LatLng latest = this.latestLatLng;
      if (latest != null) {
         com.google.android.gms.maps.model.Marker marker = this.vehicleMarker;
         if (marker != null) {
            marker.setPosition(latest);
         }
      }

      // An unchanged position stops here, so the camera does not move and no duplicate route point
      // is added.
      if (this.isSamePosition()) {
         return;
      }

      this.moveCameraToLatest();
      if (PrefStore.accessor.isLiveMapAddLine()) {
         LatLng point = this.latestLatLng;
         if (point != null) {
            // The first call after setup has no recorded status yet. It starts a new segment from
            // the point added during setup to this point and colors it.
            this.updateRoute(point, vehicle != null ? vehicle.getVehicleStatusEnum() : null);
         }
      }

      this.displayedLatLng = this.latestLatLng;
   }

   @Override
   public void prepareDisplay() {
      AccessChecker.INSTANCE.check(this, null, null);
      VehicleData vehicle = this.getSelectedVehicle();
      if (vehicle != null && vehicle.isLockEnable()) {
         VehicleData current = this.getSelectedVehicle();
         if (current != null && current.isLockFromApi()) {
            this.onLockStateChanged(this.fetchLockState());
            return;
         }
      }

      this.handleUnlocked();
   }

   /**
    * Swaps the marker's icon for a resource icon and does nothing for a null marker. If setting
    * the icon throws, a new marker is added at the vehicle's position with its usual icon.
    * vehicleMarker becomes null when there is no position or no map, and the old marker is not
    * removed.
    */
   public final void setMarkerIcon(com.google.android.gms.maps.model.Marker marker, int iconRes) {
      if (marker != null) {
         try {
            marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconRes));
         } catch (Exception e) {
            // Recreate the marker when its icon cannot be replaced
            VehicleData vehicle = this.getSelectedVehicle();
            com.google.android.gms.maps.model.Marker replacement = null;
            LatLng position;
            com.google.android.gms.maps.model.MarkerOptions markerOptions;
            if (vehicle != null && (position = vehicle.getPosition()) != null) {
               com.google.android.gms.maps.model.MarkerOptions positioned = new com.google.android.gms.maps.model.MarkerOptions().position(position);
               VehicleData current = this.getSelectedVehicle();
               markerOptions = positioned.icon(current != null ? this.getMarkerIcon(current) : null);
            } else {
               markerOptions = null;
            }

            if (markerOptions != null) {
               com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
               if (map != null) {
                  replacement = map.addMarker(markerOptions);
               }
            }

            this.vehicleMarker = replacement;
         }
      }
   }

   public final void startDetailActivity() {
      // setIntent replaces this activity's own intent, so getIntent returns the launched intent
      // from here on rather than the one that opened this screen.
      this.setIntent(this.createDetailIntent());
      Intent intent = this.getIntent();
      if (intent != null) {
         intent.putExtra(AppConstants.vehicleNoKey, this.getVehicleIdValue());
      }

      Intent typeIntent = this.getIntent();
      if (typeIntent != null) {
         String typeKey = AppConstants.vehicleTypeKey;
         VehicleData vehicle = this.getSelectedVehicle();
         typeIntent.putExtra(typeKey, vehicle != null ? vehicle.getVehicleType() : null);
      }

      Intent mileageIntent = this.getIntent();
      if (mileageIntent != null) {
         VehicleData vehicle = this.getSelectedVehicle();
         // Mileage is sent as a boxed Double, or as null when no vehicle is selected.
         mileageIntent.putExtra("mileage", vehicle != null ? Double.valueOf(vehicle.getMileage()) : null);
      }

      this.startActivity(this.getIntent());
   }

   /**
    * Opens LockActivity with the vehicle id and number, the device type under the vehicle type
    * key, the API-lock and lock flags, and the SIM number, using keys from AppConstants. Each
    * value is null when no vehicle is selected.
    */
   public final void startLockActivity() {
      this.setIntent(new Intent(this, LockActivity.class));
      Intent intent = this.getIntent();
      if (intent != null) {
         String idKey = AppConstants.vehicleIdKey;
         VehicleData vehicle = this.getSelectedVehicle();
         intent.putExtra(idKey, vehicle != null ? vehicle.getVehicleId() : null);
      }

      Intent noIntent = this.getIntent();
      if (noIntent != null) {
         String noKey = AppConstants.vehicleNoKey;
         VehicleData vehicle = this.getSelectedVehicle();
         noIntent.putExtra(noKey, vehicle != null ? vehicle.getVehicleNo() : null);
      }

      Intent typeIntent = this.getIntent();
      if (typeIntent != null) {
         String typeKey = AppConstants.vehicleTypeKey;
         VehicleData vehicle = this.getSelectedVehicle();
         typeIntent.putExtra(typeKey, vehicle != null ? vehicle.getDeviceType() : null);
      }

      Intent apiLockIntent = this.getIntent();
      if (apiLockIntent != null) {
         String apiLockKey = AppConstants.instance.getApiLock();
         VehicleData vehicle = this.getSelectedVehicle();
         apiLockIntent.putExtra(apiLockKey, vehicle != null ? Boolean.valueOf(vehicle.isLockFromApi()) : null);
      }

      Intent lockIntent = this.getIntent();
      if (lockIntent != null) {
         String lockKey = AppConstants.instance.getLockFlag();
         VehicleData vehicle = this.getSelectedVehicle();
         lockIntent.putExtra(lockKey, vehicle != null ? Boolean.valueOf(vehicle.isLock()) : null);
      }

      Intent simIntent = this.getIntent();
      if (simIntent != null) {
         String simKey = AppConstants.instance.getSimNumber();
         VehicleData vehicle = this.getSelectedVehicle();
         simIntent.putExtra(simKey, vehicle != null ? vehicle.getSimNo() : null);
      }

      this.startActivity(this.getIntent());
   }

   /**
    * Launches the subclass's lock intent with only the vehicle id and number as extras.
    */
   public final void openAlternateActivity() {
      this.setIntent(this.createLockIntent());
      Intent intent = this.getIntent();
      if (intent != null) {
         String idKey = AppConstants.vehicleIdKey;
         VehicleData vehicle = this.getSelectedVehicle();
         intent.putExtra(idKey, vehicle != null ? vehicle.getVehicleId() : null);
      }

      Intent noIntent = this.getIntent();
      if (noIntent != null) {
         String noKey = AppConstants.vehicleNoKey;
         VehicleData vehicle = this.getSelectedVehicle();
         noIntent.putExtra(noKey, vehicle != null ? vehicle.getVehicleNo() : null);
      }

      this.startActivity(this.getIntent());
   }

   // The names the live map screen's action row calls these by
   public final void toggleLock() {
      this.startLockActivity();
   }

   public final void openHistory() {
      this.startDetailActivity();
   }

   public final void openNotifications() {
      this.openAlternateActivity();
   }

   public final void shareLocation() {
      this.showTimeToLiveDialog();
   }

   /**
    * Registers this activity as the dialog's listener, so a confirmed share comes back through
    * onShare. The dialog is shown only when a host fragment manager is available.
    */
   public final void showTimeToLiveDialog() {
      ShareTimeDialog dialog = ShareTimeDialog.Companion.newInstance(this.getVehicleNoValue());
      dialog.setListener(this);
      FragmentManager manager = this.getHostFragmentManager();
      if (manager != null) {
         dialog.show(manager, "fragment_time_to_live");
      }
   }

   public final Handler getHandler() {
      return this.handler;
   }

   public abstract Intent createDetailIntent();

   public final boolean isLiveRefreshing() {
      return this.liveRefreshing;
   }

   public final com.google.android.gms.maps.model.Marker getVehicleMarker() {
      return this.vehicleMarker;
   }

   public abstract Intent createLockIntent();

   public final long getAnimationStartTime() {
      return this.animationStartTime;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.bindViews();
      this.initPresenter();
      this.initializeMap(savedInstanceState);
      this.refreshVehicles();
      this.setupViews();
      if (!TextUtils.isEmpty(this.getVehicleNoValue())) {
         this.loadVehicleData();
      }
   }

   @Override
   protected void onDestroy() {
      this.setFitBoundsPending(false);
      if (this.animate != null) {
         this.handler.removeCallbacks(this.animate);
      }

      if (this.outerRunnable != null) {
         this.handler.removeCallbacks(this.outerRunnable);
      }

      if (this.getRefreshTimer() != null) {
         Timer timer = this.getRefreshTimer();
         if (timer != null) {
            timer.cancel();
         }
      }

      Logger.INSTANCE.info("onDestroy method execute");
      super.onDestroy();
   }

   @Override
   protected void onRestart() {
      // onStop clears the map, so the marker and polyline are gone. Setting fit bounds pending
      // makes the next render rebuild them through initRouteFromVehicle, and clearing both queues
      // keeps stale positions from being animated.
      super.onRestart();
      if (!TextUtils.isEmpty(this.getVehicleNoValue())) {
         this.setFitBoundsPending(true);
         this.clearPendingMarkers();
         Queue<VehicleData> displayQueue = this.getDisplayQueue();
         if (displayQueue != null) {
            displayQueue.clear();
         }

         Queue<VehicleData> pending = this.getPendingVehicles();
         if (pending != null) {
            pending.clear();
         }

         this.getLoadingAnimation().hide();
         this.refreshVehicles();
         Logger.INSTANCE.info("onRestart method execute");
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      if (this.outerRunnable != null) {
         this.handler.removeCallbacks(this.outerRunnable);
      }

      if (this.animate != null) {
         this.handler.removeCallbacks(this.animate);
      }

      if (this.getRefreshTimer() != null) {
         Timer timer = this.getRefreshTimer();
         if (timer != null) {
            timer.cancel();
         }
      }

      Logger.INSTANCE.info("onStop method execute");
      com.google.android.gms.maps.GoogleMap map = this.getGoogleMap();
      if (map != null) {
         map.clear();
      }
   }

   @Override
   public void onShare(long duration, List<? extends DriverData> drivers) {
      VehicleData vehicle = this.getSelectedVehicle();
      String vehicleNo = vehicle != null ? vehicle.getVehicleNo() : null;
      VehicleData addressVehicle = this.getSelectedVehicle();
      String address = addressVehicle != null ? addressVehicle.getAddress() : null;
      VehicleData idVehicle = this.getSelectedVehicle();
      String vehicleId = idVehicle != null ? idVehicle.getVehicleId() : null;
      VehicleData latVehicle = this.getSelectedVehicle();
      Double latitude = latVehicle != null ? Double.valueOf(latVehicle.getLat()) : null;
      VehicleData lngVehicle = this.getSelectedVehicle();
      this.shareLocation(duration, vehicleNo, (List<DriverData>) drivers, address, vehicleId, latitude, lngVehicle != null ? Double.valueOf(lngVehicle.getLng()) : null);
   }

   public final int getAnimationTick() {
      return this.animationTick;
   }

   public abstract void loadVehicleData();

   public abstract void handleUnlocked();

   public final boolean isRouteEnabled() {
      return this.routeEnabled;
   }

   /**
    * Hook called when a segment animation finishes and when the first camera move ends for a
    * stationary or unreachable vehicle; empty by default.
    */
   public void onAnimationEnd() {
   }

   /**
    * Hook called after the marker is set up, after each new segment is chosen and after each
    * displayed update; empty by default.
    */
   public void onRouteUpdated() {
   }

   /**
    * Hook called when a polled position matches the displayed one and the display queue has no
    * more entries; empty by default.
    */
   public void onPointsSame() {
   }

   /**
    * Starts the live loop by creating a new outerRunnable and posting it once. Each run calls
    * runLiveUpdate, which decides whether the loop continues.
    */
   public final void scheduleLiveUpdate() {
      final LiveTrackingActivity activity = this;
      this.outerRunnable = new Runnable() {
         @Override
         public final void run() {
            LiveTrackingActivity.runLiveUpdate(activity);
         }
      };
      this.handler.post(this.outerRunnable);
   }
}

/*
 * Turns a tracked vehicle's type and movement status into an Android drawable resource id for
 * three views: live map markers, list row icons and travel report icons. A public entry point
 * (liveVehicleIcon, markerIcon or travelReportIcon) reads the type's case label from WhenMappings
 * and picks a per-type helper, and that helper then reads the status label and returns one
 * drawable. Every lookup goes through the two int arrays in WhenMappings, which are filled once
 * when that class loads, so the numbers in every switch must match the numbers assigned there. A
 * null type falls through to a truck icon, and a null status makes every per-type helper return 0.
 */
package app.vehicle;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no state of its own; all lookups live on the nested Companion, which is reached through
 * the two static fields below or through iconFor.
 */
public class VehicleIcons {
    /**
     * The shared Companion object, built during class initialization by passing a null marker to
     * the public constructor; INSTANCE and iconFor both lead to this same object.
     */
    public static final Companion Companion = new Companion(null);

    // The vehicle list (VehicleListAdapter2) reaches the Companion under this name
    public static final Companion INSTANCE = Companion;

    // The live map marker icon, as the Kotlin callers name it
    public static int iconFor(VehicleStatus status, VehicleType type) {
        // Passes both arguments through unchanged. A null type therefore reaches the truck helper.
        // A null status yields 0, except for Person and Pet, whose branches return a fixed
        // drawable without reading the status.
        return Companion.liveVehicleIcon(status, type);
    }

    /**
     * Stateless holder of every icon table: no method reads or writes a field, so each result
     * depends only on its arguments and on the WhenMappings arrays.
     */
    public static final class Companion {
        /**
         * No-argument constructor; the public overload below delegates to it, and nothing else
         * runs during construction.
         */
        private Companion() {
        }

        /**
         * Accepts a marker argument that it never reads; the outer class passes null here to
         * create its shared instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Live forklift icon chosen by status label. STOPPED (1) gives the stop drawable,
         * UNREACHABLE (2) the inactive one, OVERSPEED (3), RUNNING (4) and IDLE (5) their own, and
         * NEW (6) the nodata one. INACTIVE (7) has no case here, so like null or an unlabelled
         * status it returns 0, the value Android uses for no resource.
         */
        private final int liveForkliftIcon(VehicleStatus status) {
            int icon;
            // A null status becomes -1 before the array lookup, so ordinal() is not called on
            // null; -1 matches no case and lands in default. A non-null status is looked up by its
            // ordinal, and a status that WhenMappings never labelled reads 0, which also goes to
            // default.
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_forklift_stop;
                    break;
                case 2:
                    // UNREACHABLE arrives here as label 2 and is drawn with the inactive artwork;
                    // the INACTIVE status itself has no case in the live helpers.
                    icon = R.drawable.live_forklift_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_forklift_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_forklift_running;
                    break;
                case 5:
                    icon = R.drawable.live_forklift_idle;
                    break;
                case 6:
                    // NEW, label 6, is the one status the live helpers draw with a nodata
                    // drawable.
                    icon = R.drawable.live_forklift_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Garbage, type label 25. It uses the same six-case status layout but
         * returns directly from each case instead of assigning a local. For example, RUNNING reads
         * label 4 and returns garbage_live_running, while INACTIVE reads label 7 and returns 0.
         */
        private final int liveGarbageIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.garbage_live_stop;
                case 2:
                    return R.drawable.garbage_live_inactive;
                case 3:
                    return R.drawable.garbage_live_overspeed;
                case 4:
                    return R.drawable.garbage_live_running;
                case 5:
                    return R.drawable.garbage_live_idle;
                case 6:
                    return R.drawable.garbage_live_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Serves JCB (type label 39) on the live map. liveCraneAltIcon returns exactly the same
         * live_crane_* drawables for Crane (label 28), so a change to one table that is not copied
         * to the other makes the two types look different.
         */
        private final int liveCraneIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_crane_stop;
                    break;
                case 2:
                    icon = R.drawable.live_crane_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_crane_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_crane_running;
                    break;
                case 5:
                    icon = R.drawable.live_crane_idle;
                    break;
                case 6:
                    icon = R.drawable.live_crane_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Jeep, type label 4. Example: IDLE has status label 5 and returns
         * live_jeep_idle; NEW has label 6 and returns live_jeep_nodata; a null status returns 0.
         */
        private final int liveJeepIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.live_jeep_stop;
                case 2:
                    return R.drawable.live_jeep_inactive;
                case 3:
                    return R.drawable.live_jeep_overspeed;
                case 4:
                    return R.drawable.live_jeep_running;
                case 5:
                    return R.drawable.live_jeep_idle;
                case 6:
                    return R.drawable.live_jeep_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Serves the MPV type (label 33) on the live map with drawables named live_muv_*; the
         * status table has the shared six-case shape.
         */
        private final int liveMuvIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_muv_stop;
                    break;
                case 2:
                    icon = R.drawable.live_muv_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_muv_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_muv_running;
                    break;
                case 5:
                    icon = R.drawable.live_muv_idle;
                    break;
                case 6:
                    icon = R.drawable.live_muv_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Serves Roller (type label 40) on the live map. Its drawables are the same live_tractor_*
         * set that liveTractorAltIcon returns for Tractor (label 6), so the two types share
         * artwork.
         */
        private final int liveTractorIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_tractor_stop;
                    break;
                case 2:
                    icon = R.drawable.live_tractor_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_tractor_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_tractor_running;
                    break;
                case 5:
                    icon = R.drawable.live_tractor_idle;
                    break;
                case 6:
                    icon = R.drawable.live_tractor_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for SUV, type label 32. Example: OVERSPEED has status label 3 and returns
         * live_suv_overspeed; INACTIVE falls to default and returns 0.
         */
        private final int liveSuvIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_suv_stop;
                    break;
                case 2:
                    icon = R.drawable.live_suv_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_suv_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_suv_running;
                    break;
                case 5:
                    icon = R.drawable.live_suv_idle;
                    break;
                case 6:
                    icon = R.drawable.live_suv_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Tempo, type label 5, returned directly from each case. Traveller does not
         * come here; it uses the separate live_tempotvr_* set.
         */
        private final int liveTempoIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.live_tempo_stop;
                case 2:
                    return R.drawable.live_tempo_inactive;
                case 3:
                    return R.drawable.live_tempo_overspeed;
                case 4:
                    return R.drawable.live_tempo_running;
                case 5:
                    return R.drawable.live_tempo_idle;
                case 6:
                    return R.drawable.live_tempo_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Serves Traveller (type label 36) on the live map. The list view gives the same type
         * travellerIcon, so the two screens draw it from different drawable families.
         */
        private final int liveTempoTvrIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_tempotvr_stop;
                    break;
                case 2:
                    icon = R.drawable.live_tempotvr_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_tempotvr_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_tempotvr_running;
                    break;
                case 5:
                    icon = R.drawable.live_tempotvr_idle;
                    break;
                case 6:
                    icon = R.drawable.live_tempotvr_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for VAN, type label 38. Example: UNREACHABLE (label 2) returns
         * live_van_inactive, while the INACTIVE status (label 7) returns 0.
         */
        private final int liveVanIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_van_stop;
                    break;
                case 2:
                    icon = R.drawable.live_van_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_van_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_van_running;
                    break;
                case 5:
                    icon = R.drawable.live_van_idle;
                    break;
                case 6:
                    icon = R.drawable.live_van_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for MPV (type label 33). Unlike the live helpers, it starts from the nodata
         * drawable and overwrites it only for labels 1 to 5. Labels 6 (NEW) and 7 (INACTIVE) break
         * without assigning anything and so keep nodata.
         */
        private final int muvIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            // This preset is the actual result for labels 6 and 7, whose shared case assigns
            // nothing. Without it, `icon` would not be definitely assigned on that path and the
            // method would not compile.
            int icon = R.drawable.muv_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.muv_stop;
                    break;
                case 2:
                    icon = R.drawable.muv_inactive;
                    break;
                case 3:
                    icon = R.drawable.muv_overspeed;
                    break;
                case 4:
                    icon = R.drawable.muv_running;
                    break;
                case 5:
                    icon = R.drawable.muv_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    // Only a null status (index -1) or a status with no label (0) reaches here;
                    // either one replaces the preset with 0.
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Roller, type label 40. Example: IDLE has label 5 and returns roller_idle;
         * INACTIVE has label 7 and leaves roller_nodata in place.
         */
        private final int rollerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.roller_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.roller_stop;
                    break;
                case 2:
                    icon = R.drawable.roller_inactive;
                    break;
                case 3:
                    icon = R.drawable.roller_overspeed;
                    break;
                case 4:
                    icon = R.drawable.roller_running;
                    break;
                case 5:
                    icon = R.drawable.roller_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for SUV, type label 32. It follows the preset-then-overwrite pattern: STOPPED
         * (1) gives suv_stop, and NEW or INACTIVE keep suv_nodata.
         */
        private final int suvIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.suv_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.suv_stop;
                    break;
                case 2:
                    icon = R.drawable.suv_inactive;
                    break;
                case 3:
                    icon = R.drawable.suv_overspeed;
                    break;
                case 4:
                    icon = R.drawable.suv_running;
                    break;
                case 5:
                    icon = R.drawable.suv_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Tempo, type label 5. Example: RUNNING reads status label 4 and returns
         * tempo_running; NEW reads label 6 and keeps tempo_nodata.
         */
        private final int tempoIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.tempo_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.tempo_stop;
                    break;
                case 2:
                    icon = R.drawable.tempo_inactive;
                    break;
                case 3:
                    icon = R.drawable.tempo_overspeed;
                    break;
                case 4:
                    icon = R.drawable.tempo_running;
                    break;
                case 5:
                    icon = R.drawable.tempo_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for BiCycle, type label 29. The travelReportIcon table also uses this family:
         * it gives BiCycle the plain cycle_running drawable.
         */
        private final int cycleIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.cycle_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.cycle_stop;
                    break;
                case 2:
                    icon = R.drawable.cycle_inactive;
                    break;
                case 3:
                    icon = R.drawable.cycle_overspeed;
                    break;
                case 4:
                    icon = R.drawable.cycle_running;
                    break;
                case 5:
                    icon = R.drawable.cycle_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Trailer, type label 3. liveVehicleIcon has no case for label 3, so on the
         * live map the same vehicle is drawn by liveTruckIcon instead.
         */
        private final int trailerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.trailer_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.trailer_stop;
                    break;
                case 2:
                    icon = R.drawable.trailer_inactive;
                    break;
                case 3:
                    icon = R.drawable.trailer_overspeed;
                    break;
                case 4:
                    icon = R.drawable.trailer_running;
                    break;
                case 5:
                    icon = R.drawable.trailer_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Traveller, type label 36. Its running drawable is also the fixed travel
         * report icon for that type.
         */
        private final int travellerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.traveller_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.traveller_stop;
                    break;
                case 2:
                    icon = R.drawable.traveller_inactive;
                    break;
                case 3:
                    icon = R.drawable.traveller_overspeed;
                    break;
                case 4:
                    icon = R.drawable.traveller_running;
                    break;
                case 5:
                    icon = R.drawable.traveller_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Boat, type label 41. Example: OVERSPEED (3) returns boat_overspeed, and a
         * null status returns 0.
         */
        private final int boatIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.boat_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.boat_stop;
                    break;
                case 2:
                    icon = R.drawable.boat_inactive;
                    break;
                case 3:
                    icon = R.drawable.boat_overspeed;
                    break;
                case 4:
                    icon = R.drawable.boat_running;
                    break;
                case 5:
                    icon = R.drawable.boat_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for VAN, type label 38. UNREACHABLE (2) gives van_inactive, and the INACTIVE
         * status keeps van_nodata rather than van_inactive.
         */
        private final int vanIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.van_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.van_stop;
                    break;
                case 2:
                    icon = R.drawable.van_inactive;
                    break;
                case 3:
                    icon = R.drawable.van_overspeed;
                    break;
                case 4:
                    icon = R.drawable.van_running;
                    break;
                case 5:
                    icon = R.drawable.van_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by EBike (type label 34) and Scooty (label 35) in the list view. Both types
         * therefore change together if this table changes.
         */
        private final int scootyIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.scooty_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.scooty_stop;
                    break;
                case 2:
                    icon = R.drawable.scooty_inactive;
                    break;
                case 3:
                    icon = R.drawable.scooty_overspeed;
                    break;
                case 4:
                    icon = R.drawable.scooty_running;
                    break;
                case 5:
                    icon = R.drawable.scooty_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Forklift, type label 37. Example: STOPPED has status label 1 and returns
         * forklift_stop.
         */
        private final int forkliftIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.forklift_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.forklift_stop;
                    break;
                case 2:
                    icon = R.drawable.forklift_inactive;
                    break;
                case 3:
                    icon = R.drawable.forklift_overspeed;
                    break;
                case 4:
                    icon = R.drawable.forklift_running;
                    break;
                case 5:
                    icon = R.drawable.forklift_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for JCB, type label 39. The live map draws the same type with crane artwork
         * through liveCraneIcon.
         */
        private final int jcbIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.jcb_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.jcb_stop;
                    break;
                case 2:
                    icon = R.drawable.jcb_inactive;
                    break;
                case 3:
                    icon = R.drawable.jcb_overspeed;
                    break;
                case 4:
                    icon = R.drawable.jcb_running;
                    break;
                case 5:
                    icon = R.drawable.jcb_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Jeep, type label 4. Note that travelReportIcon has no Jeep case, so that
         * view shows a truck for this type.
         */
        private final int jeepIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.jeep_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.jeep_stop;
                    break;
                case 2:
                    icon = R.drawable.jeep_inactive;
                    break;
                case 3:
                    icon = R.drawable.jeep_overspeed;
                    break;
                case 4:
                    icon = R.drawable.jeep_running;
                    break;
                case 5:
                    icon = R.drawable.jeep_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for BiCycle, type label 29. Example: RUNNING (4) returns live_cycle_running;
         * INACTIVE returns 0.
         */
        private final int liveCycleIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_cycle_stop;
                    break;
                case 2:
                    icon = R.drawable.live_cycle_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_cycle_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_cycle_running;
                    break;
                case 5:
                    icon = R.drawable.live_cycle_idle;
                    break;
                case 6:
                    icon = R.drawable.live_cycle_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Boat, type label 41, returned directly from each case. NEW (6) gives
         * live_boat_nodata.
         */
        private final int liveBoatIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.live_boat_stop;
                case 2:
                    return R.drawable.live_boat_inactive;
                case 3:
                    return R.drawable.live_boat_overspeed;
                case 4:
                    return R.drawable.live_boat_running;
                case 5:
                    return R.drawable.live_boat_idle;
                case 6:
                    return R.drawable.live_boat_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Serves both EBike (34) and Scooty (35) on the live map and returns the live_scotty_*
         * drawables by status.
         */
        private final int liveScootyIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_scotty_stop;
                    break;
                case 2:
                    icon = R.drawable.live_scotty_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_scotty_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_scotty_running;
                    break;
                case 5:
                    icon = R.drawable.live_scotty_idle;
                    break;
                case 6:
                    icon = R.drawable.live_scotty_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Mixer, type label 27. It is public, like the helpers that follow, so
         * callers outside this class can ask for a single type's table directly.
         */
        public final int liveMixerIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_mixer_stop;
                    break;
                case 2:
                    icon = R.drawable.live_mixer_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_mixer_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_mixer_running;
                    break;
                case 5:
                    icon = R.drawable.live_mixer_idle;
                    break;
                case 6:
                    icon = R.drawable.live_mixer_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Pickup, type label 23. Example: IDLE (5) returns live_pickup_idle; null
         * returns 0.
         */
        public final int livePickupIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_pickup_stop;
                    break;
                case 2:
                    icon = R.drawable.live_pickup_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_pickup_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_pickup_running;
                    break;
                case 5:
                    icon = R.drawable.live_pickup_idle;
                    break;
                case 6:
                    icon = R.drawable.live_pickup_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for SchoolBus, type label 10. Its drawables use the live_school_* prefix, and
         * the status layout is the shared six-case one.
         */
        public final int liveSchoolBusIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_school_stop;
                    break;
                case 2:
                    icon = R.drawable.live_school_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_school_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_school_running;
                    break;
                case 5:
                    icon = R.drawable.live_school_idle;
                    break;
                case 6:
                    icon = R.drawable.live_school_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Tanker, type label 24. Example: OVERSPEED (3) returns
         * live_tanker_overspeed.
         */
        public final int liveTankerIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_tanker_stop;
                    break;
                case 2:
                    icon = R.drawable.live_tanker_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_tanker_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_tanker_running;
                    break;
                case 5:
                    icon = R.drawable.live_tanker_idle;
                    break;
                case 6:
                    icon = R.drawable.live_tanker_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for ThreeWheeler, type label 19, using the live_erickshaw_* drawables.
         */
        public final int liveErickshawIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_erickshaw_stop;
                    break;
                case 2:
                    icon = R.drawable.live_erickshaw_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_erickshaw_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_erickshaw_running;
                    break;
                case 5:
                    icon = R.drawable.live_erickshaw_idle;
                    break;
                case 6:
                    icon = R.drawable.live_erickshaw_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Serves Tractor (type label 6) on the live map. Its table matches liveTractorIcon, which
         * serves Roller, case for case.
         */
        public final int liveTractorAltIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_tractor_stop;
                    break;
                case 2:
                    icon = R.drawable.live_tractor_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_tractor_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_tractor_running;
                    break;
                case 5:
                    icon = R.drawable.live_tractor_idle;
                    break;
                case 6:
                    icon = R.drawable.live_tractor_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Target of liveVehicleIcon's default branch. That covers Truck (label 1), Sonographic
         * (2), Trailer (3), Mobile (42), any unlabelled type and a null type. A null status still
         * returns 0 here.
         */
        public final int liveTruckIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.live_truck_stop;
                case 2:
                    return R.drawable.live_truck_inactive;
                case 3:
                    return R.drawable.live_truck_overspeed;
                case 4:
                    return R.drawable.live_truck_running;
                case 5:
                    return R.drawable.live_truck_idle;
                case 6:
                    return R.drawable.live_truck_nodata;
                default:
                    return 0;
            }
        }

        // Live map icon for a vehicle type; unknown or unmapped types use the truck icon.
        public final int liveVehicleIcon(VehicleStatus status, VehicleType type) {
            int icon;
            // A null type becomes -1 so that ordinal() is not called on it. Labels 1, 2, 3 and 42
            // have no case, so Truck, Sonographic, Trailer and Mobile share the truck helper with
            // null.
            switch (type == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleType[type.ordinal()]) {
                // Each branch passes the status on unchanged. The final drawable therefore depends
                // on two lookups: the type label chosen here and the status label chosen inside
                // the helper.
                case 4:
                    icon = liveJeepIcon(status);
                    break;
                case 5:
                    icon = liveTempoIcon(status);
                    break;
                case 6:
                    icon = liveTractorAltIcon(status);
                    break;
                // PersonalCar and Taxi (labels 7 and 8) share one helper. Example: (RUNNING, Taxi)
                // reads type label 8 and then status label 4 inside liveCarIcon, and returns
                // live_car_running.
                case 7:
                case 8:
                    icon = liveCarIcon(status);
                    break;
                case 9:
                    icon = liveBikeIcon(status);
                    break;
                case 10:
                    icon = liveSchoolBusIcon(status);
                    break;
                case 11:
                    icon = liveBusIcon(status);
                    break;
                // Ambulance (12) and the six types labelled 13 to 18 (ALS, CCA, DBV, FR, HVV, NNV)
                // all share the ambulance drawables.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    icon = liveAmbulanceIcon(status);
                    break;
                case 19:
                    icon = liveErickshawIcon(status);
                    break;
                // Bulldozer (20) and Machinery (21) share the bulldozer artwork on the live map.
                case 20:
                case 21:
                    icon = liveBuldozerIcon(status);
                    break;
                // Asset gets its own live helper. Mobile, which travelReportIcon groups with
                // Asset, has no case here and is drawn as a truck.
                case 22:
                    icon = liveAssetIcon(status);
                    break;
                case 23:
                    icon = livePickupIcon(status);
                    break;
                case 24:
                    icon = liveTankerIcon(status);
                    break;
                case 25:
                    icon = liveGarbageIcon(status);
                    break;
                case 26:
                    icon = liveDumperIcon(status);
                    break;
                case 27:
                    icon = liveMixerIcon(status);
                    break;
                // Crane (28) goes to liveCraneAltIcon, while JCB (39) further down goes to
                // liveCraneIcon; both return identical drawables.
                case 28:
                    icon = liveCraneAltIcon(status);
                    break;
                case 29:
                    icon = liveCycleIcon(status);
                    break;
                // Person and Pet ignore the status entirely. They are the only branches that
                // return a nonzero drawable even when the status is null or INACTIVE.
                case 30:
                    icon = R.drawable.live_user;
                    break;
                case 31:
                    icon = R.drawable.live_dog;
                    break;
                case 32:
                    icon = liveSuvIcon(status);
                    break;
                case 33:
                    icon = liveMuvIcon(status);
                    break;
                case 34:
                // EBike and Scooty (labels 34 and 35) share the same scooter helper.
                case 35:
                    icon = liveScootyIcon(status);
                    break;
                // Traveller uses the tempotvr family on the live map rather than the traveller
                // drawables the list uses.
                case 36:
                    icon = liveTempoTvrIcon(status);
                    break;
                case 37:
                    icon = liveForkliftIcon(status);
                    break;
                case 38:
                    icon = liveVanIcon(status);
                    break;
                case 39:
                    icon = liveCraneIcon(status);
                    break;
                // Roller (40) is drawn with tractor artwork through liveTractorIcon; the list view
                // gives it rollerIcon instead.
                case 40:
                    icon = liveTractorIcon(status);
                    break;
                case 41:
                    icon = liveBoatIcon(status);
                    break;
                default:
                    icon = liveTruckIcon(status);
                    break;
            }
            return icon;
        }

        // Asset and Mobile keep the asset icon; unknown types use the truck icon.
        public final int travelReportIcon(VehicleType type) {
            // No status is involved, so each type label maps to one fixed drawable. A null type
            // becomes -1 and, like labels 1 to 5 (Truck, Sonographic, Trailer, Jeep, Tempo), falls
            // into default and gets travel_report_truck.
            int index = type == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleType[type.ordinal()];
            // This preset only survives for the case that merely breaks; every other path assigns
            // a new value.
            int icon = R.drawable.travel_report_asset;
            switch (index) {
                // Tractor starts the case list, so Jeep (4) and Tempo (5) have no entry here,
                // unlike in the live and list mappings.
                case 6:
                    icon = R.drawable.travel_report_farm_tractor;
                    break;
                case 7:
                case 8:
                    icon = R.drawable.travel_report_car;
                    break;
                case 9:
                    icon = R.drawable.travel_report_bike;
                    break;
                case 10:
                    icon = R.drawable.travel_report_school_bus;
                    break;
                case 11:
                    icon = R.drawable.travel_report_bus;
                    break;
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    icon = R.drawable.travel_report_ambulance;
                    break;
                case 19:
                    icon = R.drawable.travel_report_erickshaw;
                    break;
                case 20:
                case 21:
                    icon = R.drawable.travel_report_buldozer;
                    break;
                case 22:
                case 42:
                    break;
                case 23:
                    icon = R.drawable.travel_report_pickup;
                    break;
                case 24:
                    icon = R.drawable.travel_report_tanker;
                    break;
                case 25:
                    icon = R.drawable.travel_report_garbage;
                    break;
                case 26:
                    icon = R.drawable.travel_report_dumper;
                    break;
                case 27:
                    icon = R.drawable.travel_report_mixer;
                    break;
                case 28:
                    icon = R.drawable.travel_report_crane;
                    break;
                // These branches borrow list or plain drawables instead of travel_report_* ones:
                // BiCycle gets cycle_running, Person user, Pet pet, SUV suv_running and MPV
                // muv_running.
                case 29:
                    icon = R.drawable.cycle_running;
                    break;
                case 30:
                    icon = R.drawable.user;
                    break;
                case 31:
                    icon = R.drawable.pet;
                    break;
                case 32:
                    icon = R.drawable.suv_running;
                    break;
                case 33:
                    icon = R.drawable.muv_running;
                    break;
                case 34:
                case 35:
                    icon = R.drawable.travel_report_scooty;
                    break;
                // Traveller also borrows a list drawable, traveller_running, rather than a travel
                // report one.
                case 36:
                    icon = R.drawable.traveller_running;
                    break;
                case 37:
                    icon = R.drawable.travel_report_forklift;
                    break;
                case 38:
                    icon = R.drawable.travel_report_van;
                    break;
                // JCB and Roller get their own travel report drawables here, while the live map
                // draws them with crane and tractor artwork.
                case 39:
                    icon = R.drawable.travel_report_jcb;
                    break;
                case 40:
                    icon = R.drawable.travel_report_roller;
                    break;
                case 41:
                    icon = R.drawable.travel_report_boat;
                    break;
                // Example: travelReportIcon(Jeep) reads type label 4, matches no case, and returns
                // travel_report_truck.
                default:
                    icon = R.drawable.travel_report_truck;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Asset, type label 22. Example: STOPPED (1) returns live_asset_stop;
         * INACTIVE returns 0.
         */
        public final int liveAssetIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_asset_stop;
                    break;
                case 2:
                    icon = R.drawable.live_asset_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_asset_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_asset_running;
                    break;
                case 5:
                    icon = R.drawable.live_asset_idle;
                    break;
                case 6:
                    icon = R.drawable.live_asset_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by the seven ambulance-style types, labels 12 to 18, on the live map. Example:
         * (IDLE, FR) reads type label 16 and then status label 5, and returns live_ambulance_idle.
         */
        public final int liveAmbulanceIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_ambulance_stop;
                    break;
                case 2:
                    icon = R.drawable.live_ambulance_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_ambulance_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_ambulance_running;
                    break;
                case 5:
                    icon = R.drawable.live_ambulance_idle;
                    break;
                case 6:
                    icon = R.drawable.live_ambulance_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Bike, type label 9. A null status or INACTIVE gives 0.
         */
        public final int liveBikeIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_bike_stop;
                    break;
                case 2:
                    icon = R.drawable.live_bike_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_bike_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_bike_running;
                    break;
                case 5:
                    icon = R.drawable.live_bike_idle;
                    break;
                case 6:
                    icon = R.drawable.live_bike_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by Bulldozer and Machinery on the live map; it returns the live_buldozer_*
         * drawables.
         */
        public final int liveBuldozerIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_buldozer_stop;
                    break;
                case 2:
                    icon = R.drawable.live_buldozer_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_buldozer_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_buldozer_running;
                    break;
                case 5:
                    icon = R.drawable.live_buldozer_idle;
                    break;
                case 6:
                    icon = R.drawable.live_buldozer_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for PublicBus, type label 11. SchoolBus (10) has its own helper and does not
         * come here.
         */
        public final int liveBusIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_bus_stop;
                    break;
                case 2:
                    icon = R.drawable.live_bus_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_bus_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_bus_running;
                    break;
                case 5:
                    icon = R.drawable.live_bus_idle;
                    break;
                case 6:
                    icon = R.drawable.live_bus_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by PersonalCar and Taxi on the live map. Example: NEW (6) returns
         * live_car_nodata.
         */
        public final int liveCarIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_car_stop;
                    break;
                case 2:
                    icon = R.drawable.live_car_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_car_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_car_running;
                    break;
                case 5:
                    icon = R.drawable.live_car_idle;
                    break;
                case 6:
                    icon = R.drawable.live_car_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Serves Crane (type label 28) on the live map. It mirrors liveCraneIcon exactly, which
         * draws JCB.
         */
        public final int liveCraneAltIcon(VehicleStatus status) {
            int icon;
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    icon = R.drawable.live_crane_stop;
                    break;
                case 2:
                    icon = R.drawable.live_crane_inactive;
                    break;
                case 3:
                    icon = R.drawable.live_crane_overspeed;
                    break;
                case 4:
                    icon = R.drawable.live_crane_running;
                    break;
                case 5:
                    icon = R.drawable.live_crane_idle;
                    break;
                case 6:
                    icon = R.drawable.live_crane_nodata;
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Live icon for Dumper, type label 26, returned directly from each case. UNREACHABLE (2)
         * gives live_dumper_inactive.
         */
        public final int liveDumperIcon(VehicleStatus status) {
            switch (status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()]) {
                case 1:
                    return R.drawable.live_dumper_stop;
                case 2:
                    return R.drawable.live_dumper_inactive;
                case 3:
                    return R.drawable.live_dumper_overspeed;
                case 4:
                    return R.drawable.live_dumper_running;
                case 5:
                    return R.drawable.live_dumper_idle;
                case 6:
                    return R.drawable.live_dumper_nodata;
                default:
                    return 0;
            }
        }

        /**
         * List icon for Dumper, type label 26. Example: INACTIVE reads label 7, breaks out of the
         * switch and returns the dumper_nodata preset.
         */
        public final int dumperIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.dumper_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.dumper_stop;
                    break;
                case 2:
                    icon = R.drawable.dumper_inactive;
                    break;
                case 3:
                    icon = R.drawable.dumper_overspeed;
                    break;
                case 4:
                    icon = R.drawable.dumper_running;
                    break;
                case 5:
                    icon = R.drawable.dumper_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Garbage, type label 25. Only null or an unlabelled status clears the
         * preset and returns 0.
         */
        public final int garbageIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.garbage_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.garbage_stop;
                    break;
                case 2:
                    icon = R.drawable.garbage_inactive;
                    break;
                case 3:
                    icon = R.drawable.garbage_overspeed;
                    break;
                case 4:
                    icon = R.drawable.garbage_running;
                    break;
                case 5:
                    icon = R.drawable.garbage_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for ThreeWheeler, type label 19. Example: RUNNING (4) returns
         * erickshaw_running.
         */
        public final int erickshawIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.erickshaw_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.erickshaw_stop;
                    break;
                case 2:
                    icon = R.drawable.erickshaw_inactive;
                    break;
                case 3:
                    icon = R.drawable.erickshaw_overspeed;
                    break;
                case 4:
                    icon = R.drawable.erickshaw_running;
                    break;
                case 5:
                    icon = R.drawable.erickshaw_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Asset, type label 22. Mobile (42) does not reach this method: markerIcon
         * has no case for it.
         */
        public final int assetIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.asset_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.asset_stop;
                    break;
                case 2:
                    icon = R.drawable.asset_inactive;
                    break;
                case 3:
                    icon = R.drawable.asset_overspeed;
                    break;
                case 4:
                    icon = R.drawable.asset_running;
                    break;
                case 5:
                    icon = R.drawable.asset_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Tractor, type label 6. It uses the farm_tractor family, while the live map
         * uses live_tractor_*.
         */
        public final int farmTractorIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.farm_tractor_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.farm_tractor_stop;
                    break;
                case 2:
                    icon = R.drawable.farm_tractor_inactive;
                    break;
                case 3:
                    icon = R.drawable.farm_tractor_overspeed;
                    break;
                case 4:
                    icon = R.drawable.farm_tractor_running;
                    break;
                case 5:
                    icon = R.drawable.farm_tractor_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Bike, type label 9. Example: OVERSPEED (3) returns bike_overspeed; NEW
         * keeps bike_nodata.
         */
        public final int bikeIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.bike_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.bike_stop;
                    break;
                case 2:
                    icon = R.drawable.bike_inactive;
                    break;
                case 3:
                    icon = R.drawable.bike_overspeed;
                    break;
                case 4:
                    icon = R.drawable.bike_running;
                    break;
                case 5:
                    icon = R.drawable.bike_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Target of markerIcon's default branch, covering Truck (1), Sonographic (2), Mobile (42),
         * any unlabelled type and a null type.
         */
        public final int truckIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.truck_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.truck_stop;
                    break;
                case 2:
                    icon = R.drawable.truck_inactive;
                    break;
                case 3:
                    icon = R.drawable.truck_overspeed;
                    break;
                case 4:
                    icon = R.drawable.truck_running;
                    break;
                case 5:
                    icon = R.drawable.truck_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by Bulldozer and Machinery in the list view, using the buldozer_* drawables.
         */
        public final int buldozerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.buldozer_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.buldozer_stop;
                    break;
                case 2:
                    icon = R.drawable.buldozer_inactive;
                    break;
                case 3:
                    icon = R.drawable.buldozer_overspeed;
                    break;
                case 4:
                    icon = R.drawable.buldozer_running;
                    break;
                case 5:
                    icon = R.drawable.buldozer_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for PublicBus, type label 11. Example: INACTIVE keeps bus_nodata.
         */
        public final int busIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.bus_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.bus_stop;
                    break;
                case 2:
                    icon = R.drawable.bus_inactive;
                    break;
                case 3:
                    icon = R.drawable.bus_overspeed;
                    break;
                case 4:
                    icon = R.drawable.bus_running;
                    break;
                case 5:
                    icon = R.drawable.bus_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        // The vehicle list row icon, as VehicleListAdapter2 names it
        public final int getVehicleIcon(VehicleStatus status, VehicleType type) {
            // A plain alias that adds no handling of its own, so any change to markerIcon also
            // shows up in the list rows.
            return markerIcon(status, type);
        }

        // List marker icon for a vehicle type; unknown or unmapped types use the truck icon.
        public final int markerIcon(VehicleStatus status, VehicleType type) {
            int icon;
            // Compared with liveVehicleIcon, this mapping gives Trailer (label 3) its own helper
            // and sends Traveller, JCB and Roller to travellerIcon, jcbIcon and rollerIcon. Only
            // labels 1, 2 and 42, unlabelled types and null reach truckIcon.
            switch (type == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleType[type.ordinal()]) {
                // Trailer appears in this mapping only; the live map and the travel report both
                // draw it as a truck.
                case 3:
                    icon = trailerIcon(status);
                    break;
                case 4:
                    icon = jeepIcon(status);
                    break;
                case 5:
                    icon = tempoIcon(status);
                    break;
                case 6:
                    icon = farmTractorIcon(status);
                    break;
                case 7:
                case 8:
                    icon = carIcon(status);
                    break;
                case 9:
                    icon = bikeIcon(status);
                    break;
                case 10:
                    icon = schoolBusIcon(status);
                    break;
                case 11:
                    icon = busIcon(status);
                    break;
                // The seven labels 12 to 18 share ambulanceIcon here, just as they share the
                // ambulance helper on the live map.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    icon = ambulanceIcon(status);
                    break;
                case 19:
                    icon = erickshawIcon(status);
                    break;
                case 20:
                case 21:
                    icon = buldozerIcon(status);
                    break;
                case 22:
                    icon = assetIcon(status);
                    break;
                case 23:
                    icon = pickupIcon(status);
                    break;
                case 24:
                    icon = tankerIcon(status);
                    break;
                case 25:
                    icon = garbageIcon(status);
                    break;
                case 26:
                    icon = dumperIcon(status);
                    break;
                case 27:
                    icon = mixerIcon(status);
                    break;
                case 28:
                    icon = craneIcon(status);
                    break;
                case 29:
                    icon = cycleIcon(status);
                    break;
                // As on the live map, Person and Pet return a fixed drawable without reading the
                // status, so they give a nonzero result for a null status.
                case 30:
                    icon = R.drawable.user;
                    break;
                case 31:
                    icon = R.drawable.pet;
                    break;
                case 32:
                    icon = suvIcon(status);
                    break;
                case 33:
                    icon = muvIcon(status);
                    break;
                case 34:
                case 35:
                    icon = scootyIcon(status);
                    break;
                case 36:
                    icon = travellerIcon(status);
                    break;
                case 37:
                    icon = forkliftIcon(status);
                    break;
                case 38:
                    icon = vanIcon(status);
                    break;
                case 39:
                    icon = jcbIcon(status);
                    break;
                case 40:
                    icon = rollerIcon(status);
                    break;
                case 41:
                    icon = boatIcon(status);
                    break;
                // Example: (NEW, Mobile) reads type label 42, lands here, and truckIcon returns
                // truck_nodata for status label 6.
                default:
                    icon = truckIcon(status);
                    break;
            }
            return icon;
        }

        /**
         * List icon for Pickup, type label 23. Example: STOPPED (1) returns pickup_stop.
         */
        public final int pickupIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.pickup_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.pickup_stop;
                    break;
                case 2:
                    icon = R.drawable.pickup_inactive;
                    break;
                case 3:
                    icon = R.drawable.pickup_overspeed;
                    break;
                case 4:
                    icon = R.drawable.pickup_running;
                    break;
                case 5:
                    icon = R.drawable.pickup_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Crane, type label 28. JCB has its own jcbIcon in this mapping, whereas on
         * the live map both types share crane artwork.
         */
        public final int craneIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.crane_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.crane_stop;
                    break;
                case 2:
                    icon = R.drawable.crane_inactive;
                    break;
                case 3:
                    icon = R.drawable.crane_overspeed;
                    break;
                case 4:
                    icon = R.drawable.crane_running;
                    break;
                case 5:
                    icon = R.drawable.crane_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Mixer, type label 27. UNREACHABLE (2) gives mixer_inactive.
         */
        public final int mixerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.mixer_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.mixer_stop;
                    break;
                case 2:
                    icon = R.drawable.mixer_inactive;
                    break;
                case 3:
                    icon = R.drawable.mixer_overspeed;
                    break;
                case 4:
                    icon = R.drawable.mixer_running;
                    break;
                case 5:
                    icon = R.drawable.mixer_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by PersonalCar (7) and Taxi (8) in the list view. Example: (RUNNING, PersonalCar)
         * reads type label 7 and then status label 4, and returns car_running.
         */
        public final int carIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.car_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.car_stop;
                    break;
                case 2:
                    icon = R.drawable.car_inactive;
                    break;
                case 3:
                    icon = R.drawable.car_overspeed;
                    break;
                case 4:
                    icon = R.drawable.car_running;
                    break;
                case 5:
                    icon = R.drawable.car_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for SchoolBus, type label 10. NEW and INACTIVE keep school_bus_nodata.
         */
        public final int schoolBusIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.school_bus_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.school_bus_stop;
                    break;
                case 2:
                    icon = R.drawable.school_bus_inactive;
                    break;
                case 3:
                    icon = R.drawable.school_bus_overspeed;
                    break;
                case 4:
                    icon = R.drawable.school_bus_running;
                    break;
                case 5:
                    icon = R.drawable.school_bus_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * Shared by the seven types labelled 12 to 18 in the list view. A null status returns 0.
         */
        public final int ambulanceIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.ambulance_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.ambulance_stop;
                    break;
                case 2:
                    icon = R.drawable.ambulance_inactive;
                    break;
                case 3:
                    icon = R.drawable.ambulance_overspeed;
                    break;
                case 4:
                    icon = R.drawable.ambulance_running;
                    break;
                case 5:
                    icon = R.drawable.ambulance_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        /**
         * List icon for Tanker, type label 24. Example: IDLE (5) returns tanker_idle.
         */
        public final int tankerIcon(VehicleStatus status) {
            int index = status == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus[status.ordinal()];
            int icon = R.drawable.tanker_nodata;
            switch (index) {
                case 1:
                    icon = R.drawable.tanker_stop;
                    break;
                case 2:
                    icon = R.drawable.tanker_inactive;
                    break;
                case 3:
                    icon = R.drawable.tanker_overspeed;
                    break;
                case 4:
                    icon = R.drawable.tanker_running;
                    break;
                case 5:
                    icon = R.drawable.tanker_idle;
                    break;
                case 6:
                case 7:
                    break;
                default:
                    icon = 0;
                    break;
            }
            return icon;
        }

        // Maps enum ordinals to the case labels used above; a constant missing at runtime keeps label 0.
        public static final class WhenMappings {
            /**
             * Indexed by VehicleType ordinal. The stored values 1 to 42 are the case labels that
             * liveVehicleIcon, markerIcon and travelReportIcon switch on, and a slot holding 0
             * matches none of their cases, so it goes to each method's default.
             */
            public static final int[] $SwitchMap$com$renlavel$gps$tracker$enums$VehicleType;
            /**
             * Indexed by VehicleStatus ordinal. Its labels 1 to 7 drive every per-type helper.
             */
            public static final int[] $SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus;

            static {
                // Sized from values().length when the class loads, so every ordinal of the enum as
                // it exists at runtime is a valid index; any constant not assigned below stays at
                // 0.
                int[] typeMap = new int[VehicleType.values().length];
                try {
                    // Each assignment sits in its own try, so a NoSuchFieldError for one constant
                    // only skips that slot and the remaining assignments still run.
                    typeMap[VehicleType.Truck.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Sonographic.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Trailer.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Jeep.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Tempo.ordinal()] = 5;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Tractor.ordinal()] = 6;
                } catch (NoSuchFieldError e) {}
                try {
                    // PersonalCar and Taxi get separate labels here even though every switch in
                    // this class groups them together.
                    typeMap[VehicleType.PersonalCar.ordinal()] = 7;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Taxi.ordinal()] = 8;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Bike.ordinal()] = 9;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.SchoolBus.ordinal()] = 10;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.PublicBus.ordinal()] = 11;
                } catch (NoSuchFieldError e) {}
                try {
                    // The seven ambulance-style constants take consecutive labels 12 to 18, which
                    // lets each switch cover them with one run of case lines.
                    typeMap[VehicleType.Ambulance.ordinal()] = 12;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.ALS.ordinal()] = 13;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.CCA.ordinal()] = 14;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.DBV.ordinal()] = 15;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.FR.ordinal()] = 16;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.HVV.ordinal()] = 17;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.NNV.ordinal()] = 18;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.ThreeWheeler.ordinal()] = 19;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Bulldozer.ordinal()] = 20;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Machinery.ordinal()] = 21;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Asset.ordinal()] = 22;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Pickup.ordinal()] = 23;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Tanker.ordinal()] = 24;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Garbage.ordinal()] = 25;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Dumper.ordinal()] = 26;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Mixer.ordinal()] = 27;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Crane.ordinal()] = 28;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.BiCycle.ordinal()] = 29;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Person.ordinal()] = 30;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Pet.ordinal()] = 31;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.SUV.ordinal()] = 32;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.MPV.ordinal()] = 33;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.EBike.ordinal()] = 34;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Scooty.ordinal()] = 35;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Traveller.ordinal()] = 36;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Forklift.ordinal()] = 37;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.VAN.ordinal()] = 38;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.JCB.ordinal()] = 39;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Roller.ordinal()] = 40;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMap[VehicleType.Boat.ordinal()] = 41;
                } catch (NoSuchFieldError e) {}
                try {
                    // Mobile gets label 42. Only travelReportIcon names it; the live and list
                    // mappings send it to their truck default.
                    typeMap[VehicleType.Mobile.ordinal()] = 42;
                } catch (NoSuchFieldError e) {}
                // The static fields are assigned once the whole table is built, and class
                // initialization finishes before any switch can read them.
                $SwitchMap$com$renlavel$gps$tracker$enums$VehicleType = typeMap;
                // The status table is filled in the same way: sized from values().length, with
                // each unassigned ordinal left at 0.
                int[] statusMap = new int[VehicleStatus.values().length];
                try {
                    statusMap[VehicleStatus.STOPPED.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    // UNREACHABLE gets label 2, which the helpers draw with their *_inactive
                    // drawables.
                    statusMap[VehicleStatus.UNREACHABLE.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMap[VehicleStatus.OVERSPEED.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMap[VehicleStatus.RUNNING.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMap[VehicleStatus.IDLE.ordinal()] = 5;
                } catch (NoSuchFieldError e) {}
                try {
                    // NEW (6) and INACTIVE (7) are the labels the list helpers fold into *_nodata;
                    // the live helpers give NEW a nodata drawable and INACTIVE 0.
                    statusMap[VehicleStatus.NEW.ordinal()] = 6;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMap[VehicleStatus.INACTIVE.ordinal()] = 7;
                } catch (NoSuchFieldError e) {}
                // Like the type table, this array is read by ordinal on every lookup, so its
                // labels must stay in step with the case numbers in all the helpers.
                $SwitchMap$com$renlavel$gps$tracker$enums$VehicleStatus = statusMap;
            }
        }
    }
}

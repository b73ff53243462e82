package app.report;

import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleFilter {

    public static final Companion companion = new Companion(null);

    // Kotlin callers reach the filter without the companion
    public static List<VehicleData> filterForRole(List<VehicleData> list) {
        return companion.filterForRole(list);
    }

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * With the same kotlin.jvm.internal.Intrinsics.areEqual role check, the four clauses together hold whenever
         * isAllClientSelected and isAllTransporterSelected are not both true. Otherwise the input
         * list itself is returned, possibly null.
         */
        public final List<VehicleData> filterForRole(List<VehicleData> list) {
            VehicleFilter filter = new VehicleFilter();
            PrefStore.PrefAccessor accessor = PrefStore.accessor;
            boolean isAllClientSelected = accessor.isAllClientSelected();
            boolean isAllTransporterSelected = accessor.isAllTransporterSelected();
            String role = accessor.getRole();

            if (kotlin.jvm.internal.Intrinsics.areEqual(role, "CLIENT") && isAllClientSelected && !isAllTransporterSelected
                    || kotlin.jvm.internal.Intrinsics.areEqual(role, "CLIENT") && !isAllClientSelected && isAllTransporterSelected
                    || kotlin.jvm.internal.Intrinsics.areEqual(role, "CLIENT") && !isAllClientSelected && !isAllTransporterSelected
                    || kotlin.jvm.internal.Intrinsics.areEqual(role, "CLIENT") && !isAllTransporterSelected) {

                return VehicleFilter.filterVehicleList(filter, list);

            } else {

                return list;
            }
        }
    }

    public VehicleFilter() {
    }

    /**
     * Static bridge that gives the companion access to the private filter.
     */
    public static final ArrayList filterVehicleList(VehicleFilter vehicle, List list) {
        return vehicle.filterByTransporter(list);
    }

    /**
     * Always returns a new list, empty for null input. It keeps input order and keeps only
     * non-null entries for which kotlin.collections.CollectionsKt.contains holds on the selected keys and the transporter username.
     * A null key set keeps nothing.
     */
    private final ArrayList<VehicleData> filterByTransporter(List<VehicleData> list) {
        Set key = PrefStore.accessor.getSelectedTransporterKeys();
        ArrayList<VehicleData> result = new ArrayList<>();

        if (list != null) {
            Collection destination = new ArrayList();
            list.forEach(new Consumer() {
                @Override
                public void accept(Object value) {
                    VehicleData data = (VehicleData) value;
                    boolean addSelection = data != null && key != null && kotlin.collections.CollectionsKt.contains(key, data.getTransporterUsername());
                    if (addSelection)
                        destination.add(value);
                }
            });

            result.addAll(destination);
        }
        return result;
    }
}

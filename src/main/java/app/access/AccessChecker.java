package app.access;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.reflect.Field;
import java.util.Set;

import app.report.PrefStore;

/**
 * Reads the AccessRequired / AccessRequiredAny annotations on the fields of an activity or
 * fragment and hides the views and menu items (found by the annotation's id) that the signed-in
 * user may not use. The user's authorities and role come from PrefStore.
 */
public final class AccessChecker {

    public static final AccessChecker INSTANCE = new AccessChecker();
    public static final AccessChecker instance = INSTANCE;
    public static final AccessChecker Companion = INSTANCE;

    private AccessChecker() {
    }

    public static void checkAccess(Object host, View root, Menu menu) {
        INSTANCE.check(host, root, menu);
    }

    public void check(Object host, View root) {
        check(host, root, null);
    }

    public void applyMenu(Object host, View root, Menu menu) {
        check(host, root, menu);
    }

    public void check(Object host, View root, Menu menu) {
        if (host == null) {
            return;
        }
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                AccessRequired required = field.getAnnotation(AccessRequired.class);
                if (required != null) {
                    apply(host, root, menu, required.id(), holdsAll(required.authorities()));
                }
                AccessRequiredAny hidden = field.getAnnotation(AccessRequiredAny.class);
                if (hidden != null) {
                    apply(host, root, menu, hidden.id(), !holdsAny(hidden.authorities()));
                }
            }
        }
    }

    private static boolean holdsAll(Authorities[] authorities) {
        for (Authorities authority : authorities) {
            if (!holds(authority)) {
                return false;
            }
        }
        return true;
    }

    private static boolean holdsAny(Authorities[] authorities) {
        for (Authorities authority : authorities) {
            if (holds(authority)) {
                return true;
            }
        }
        return false;
    }

    // A role counts when it is the user's role; any other authority when the stored set holds it
    // by its constant name or by its authority string.
    private static boolean holds(Authorities authority) {
        if (authority.getAuthority().equals(PrefStore.accessor.getRole())) {
            return true;
        }
        Set<String> granted = PrefStore.accessor.getAuthorities();
        return granted != null && (granted.contains(authority.name()) || granted.contains(authority.getAuthority()));
    }

    private static void apply(Object host, View root, Menu menu, int id, boolean visible) {
        if (menu != null) {
            MenuItem item = menu.findItem(id);
            if (item != null) {
                item.setVisible(visible);
            }
        }
        View view = null;
        if (root != null) {
            view = root.findViewById(id);
        } else if (host instanceof Activity) {
            view = ((Activity) host).findViewById(id);
        } else if (host instanceof Fragment && ((Fragment) host).getView() != null) {
            view = ((Fragment) host).getView().findViewById(id);
        }
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

// Stand-in for Realm Java's io.realm.RealmQuery. Realm's native library cannot load on a desktop JVM; this
// filters the stand-in Realm's in-memory objects of one class by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filters by exact equality on String fields, read by reflection from the class or its
 * superclasses. Unlike Realm, it has no other conditions, sorting or linked field paths, and
 * findAll returns a fixed snapshot rather than live results.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(field(fieldName));
        values.add(value);
        return this;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private boolean matches(Object object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (!Objects.equals(fields.get(i).get(object), values.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.objectsOf(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        for (RealmObject object : realm.objectsOf(clazz)) {
            if (matches(object)) {
                return clazz.cast(object);
            }
        }
        return null;
    }
}

// Stand-in for Realm Java's io.realm.Realm. Realm's native library is built for Android ABIs only and cannot load
// on a desktop JVM, so this keeps each configuration's objects in memory (one store per configuration name),
// with write transactions, queries and deletes as the app calls them.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    /** The objects of one configuration name, and its write transaction (shared by every instance, as Realm shares it). */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
        boolean inTransaction;
        /** The objects as they were when the write transaction began. */
        final Map<Class<?>, List<RealmObject>> before = new HashMap<>();
    }

    /** name -> store */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * Each call returns a new instance sharing the store of its file name, unlike Realm, which
     * caches one reference-counted instance per thread and configuration.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getRealmFileName(), store);
        }
        return new Realm(configuration, store);
    }

    /** Deletes the store named by the configuration; true if one existed. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Removes the store even while instances on it are open, whereas Realm throws
        // IllegalStateException if any instance of the configuration is still open.
        Store store = STORES.remove(configuration.getRealmFileName());
        if (store == null) {
            return false;
        }
        for (List<RealmObject> objects : store.objects.values()) {
            for (RealmObject object : objects) {
                object.owner = null;
            }
        }
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        checkOpen();
        if (store.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.inTransaction = true;
        store.before.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
            store.before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Changes cannot be committed while not in a write transaction");
        }
        store.inTransaction = false;
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    /** Ends the write transaction and puts back the objects held when it began. */
    public void cancelTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        // Only puts back which objects are held; field changes made to managed objects during the
        // transaction stay, whereas Realm discards them on cancel.
        store.objects.clear();
        store.objects.putAll(store.before);
        store.inTransaction = false;
    }

    /** Marks this instance closed; the store and other instances stay as they are. */
    public void close() {
        closed = true;
    }

    void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance is closed.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a managed copy of the object and returns it, in place of the stored one with the same @PrimaryKey. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // A class with no @PrimaryKey field is simply stored again here, where Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException.
        removeSameKey(object);
        return store(object);
    }

    /** Stores a copy of the object, like copyToRealmOrUpdate but returning nothing. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        removeSameKey(object);
        store(object);
    }

    /** Drops the stored object whose @PrimaryKey field holds the same value as the given object's. */
    private void removeSameKey(RealmModel object) {
        if (object == null) return;
        for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) continue;
                f.setAccessible(true);
                try {
                    Object key = f.get(object);
                    objectsOf(object.getClass()).removeIf(stored -> {
                        try {
                            return stored != object && java.util.Objects.equals(f.get(stored), key);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    private <E extends RealmModel> E store(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (object instanceof RealmObject && ((RealmObject) object).owner != null && ((RealmObject) object).owner.store == store) {
            return object;
        }
        // Copies fields one level deep, so referenced model objects and lists are shared with the
        // given object rather than copied into the store as Realm does.
        E copy = copyOf(object);
        RealmObject managed = (RealmObject) copy;
        managed.owner = this;
        objectsOf(copy.getClass()).add(managed);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Class<?> clazz = object.getClass();
            java.lang.reflect.Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object copy = ctor.newInstance();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + " into Realm", e);
        }
    }

    List<RealmObject> objectsOf(Class<?> clazz) {
        List<RealmObject> objects = store.objects.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.objects.put(clazz, objects);
        }
        return objects;
    }

    void remove(RealmObject object) {
        List<RealmObject> objects = store.objects.get(object.getClass());
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    break;
                }
            }
        }
    }
}

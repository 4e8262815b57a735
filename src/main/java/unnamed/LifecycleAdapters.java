/*
 * Wraps any lifecycle observer object in a GenericLifecycleObserver. Objects that already
 * implement FullLifecycleObserver or GenericLifecycleObserver are wrapped or returned as they are.
 * For other objects, the class is classified once as using generated adapters or reflection, and
 * the answer is kept in static maps. computeCallbackType looks first for a generated adapter named
 * after the class. Failing that, it chooses reflection if ClassInfoCache reports lifecycle
 * methods; otherwise it merges the generated adapters of the observer superclass and interfaces. A
 * class only gets GENERATED_CALLBACK after its constructor list is stored, and createObserver
 * depends on that.
 */
package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LifecycleAdapters {
    /**
     * These are the values stored in callbackTypeCache. GENERATED_CALLBACK means
     * adapterConstructorCache already holds a list for that class.
     */
    private static final int REFLECTIVE_CALLBACK = 1;
    private static final int GENERATED_CALLBACK = 2;

    /**
     * Caches the computeCallbackType result per class, so each class is inspected once.
     */
    private static Map<Class, Integer> callbackTypeCache = new HashMap<>();
    /**
     * Maps a class to its generated adapter constructors. A class with its own adapter gets a
     * one-element list; otherwise the list merges those of its observer superclass and interfaces.
     */
    private static Map<Class, List<Constructor<? extends GeneratedAdapter>>> adapterConstructorCache = new HashMap<>();

    static GenericLifecycleObserver createObserver(Object object) {
        if (object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object);
        }
        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }

        final Class<?> klass = object.getClass();
        if (getCallbackType(klass) == GENERATED_CALLBACK) {
            List<Constructor<? extends GeneratedAdapter>> constructors = adapterConstructorCache.get(klass);
            // With one constructor a single adapter is wrapped. Otherwise each constructor is
            // called with the same object, and the adapters are passed together to
            // CompositeGeneratedAdaptersObserver.
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = instantiateAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0, n = constructors.size(); i < n; i++) {
                adapters[i] = instantiateAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }

        // This is the fallback for anonymous or local classes, classes with lifecycle methods, and
        // supertypes that need reflection.
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * Finds the generated adapter constructor for the provided class,
     * or {@code null} if none could be found.
     *
     * @param klass the class to find the constructor for
     * @return A generated constructor, or {@code null} if none is found.
     */
    @SuppressWarnings("unchecked")
    private static Constructor<? extends GeneratedAdapter> findAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String name = klass.getCanonicalName();
            // For a class in the default package the package name is empty, so the canonical name
            // is used unchanged.
            final String fullPackage = aPackage != null ? aPackage.getName() : "";
            // Example: for package a.b and class a.b.Outer.Inner, this gives "Outer.Inner", then
            // "Outer_Inner_LifecycleAdapter", loaded as "a.b.Outer_Inner_LifecycleAdapter".
            String adapterName = !fullPackage.isEmpty() ? name.substring(fullPackage.length() + 1) : name;
            adapterName = adapterName.replace(".", "_") + "_LifecycleAdapter";
            @SuppressWarnings("rawtypes")
            Class generatedAdapter = Class.forName(
                    !fullPackage.isEmpty() ? fullPackage + "." + adapterName : adapterName);

            // The adapter must declare a constructor that takes exactly the observed class. If the
            // adapter class exists but lacks that constructor, a RuntimeException is thrown; if
            // the adapter class is absent, null is returned.
            Constructor<? extends GeneratedAdapter> constructor =
                    ((Constructor<? extends GeneratedAdapter>) generatedAdapter
                            .getDeclaredConstructor(klass));
            // This lets non-public adapter constructors be invoked through newInstance.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }

            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each reflective failure is rethrown as a RuntimeException, so a broken adapter makes
     * createObserver fail rather than fall back to reflection.
     */
    private static GeneratedAdapter instantiateAdapter(
            Constructor<? extends GeneratedAdapter> constructor, Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Memoized entry point. computeCallbackType calls this recursively for superclasses and
     * interfaces, so shared supertypes are resolved once.
     */
    private static int getCallbackType(Class<?> klass) {
        if (callbackTypeCache.containsKey(klass)) {
            return callbackTypeCache.get(klass);
        }
        int type = computeCallbackType(klass);
        callbackTypeCache.put(klass, type);
        return type;
    }

    private static int computeCallbackType(Class<?> klass) {
        // Anonymous and local classes have no canonical name, so no adapter name can be built for
        // them.
        if (klass.getCanonicalName() == null) {
            return REFLECTIVE_CALLBACK;
        }

        Constructor<? extends GeneratedAdapter> constructor = findAdapterConstructor(klass);
        if (constructor != null) {
            // When a class has its own adapter, only that adapter is used; adapters of its
            // supertypes are not added.
            adapterConstructorCache.put(klass, Collections.singletonList(constructor));
            return GENERATED_CALLBACK;
        }

        boolean hasLifecycleMethods = ClassInfoCache.instance.hasLifecycleMethods(klass);
        if (hasLifecycleMethods) {
            return REFLECTIVE_CALLBACK;
        }

        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends GeneratedAdapter>> constructors = null;
        // A superclass counts only if it is a LifecycleObserver. If any such supertype needs
        // reflection, the whole class uses reflection.
        if (isLifecycleObserver(superclass)) {
            if (getCallbackType(superclass) == REFLECTIVE_CALLBACK) {
                return REFLECTIVE_CALLBACK;
            }
            // The list is copied so that appending interface adapters never changes the
            // superclass's cached list, which may be an immutable singleton.
            constructors = new ArrayList<>(adapterConstructorCache.get(superclass));
        }

        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleObserver(intrface)) {
                continue;
            }
            if (getCallbackType(intrface) == REFLECTIVE_CALLBACK) {
                return REFLECTIVE_CALLBACK;
            }
            if (constructors == null) {
                constructors = new ArrayList<>();
            }
            constructors.addAll(adapterConstructorCache.get(intrface));
        }
        // The list is non-null only when at least one observer supertype contributed adapters.
        // Otherwise there is nothing to generate from, and reflection is used.
        if (constructors != null) {
            adapterConstructorCache.put(klass, constructors);
            return GENERATED_CALLBACK;
        }

        return REFLECTIVE_CALLBACK;
    }

    /**
     * getSuperclass returns null for Object and for interfaces, hence the null check.
     */
    private static boolean isLifecycleObserver(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }
}

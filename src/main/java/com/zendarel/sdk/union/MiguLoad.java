/*
 * Caches one DexClassLoader per file path, so a second load of the same path returns the same
 * loader and its classes stay the same Class objects. Optimized output goes to the app's private
 * "dex" directory, with the app's class loader as parent.
 */
package com.zendarel.sdk.union;

import android.content.Context;

import java.util.HashMap;

import dalvik.system.DexClassLoader;

/**
 * Loads a downloaded SDK file into a class loader of its own.
 */
public final class MiguLoad {
    private static final HashMap<String, ClassLoader> loaders = new HashMap<>();

    /**
     * Synchronized because the cache is a plain HashMap shared by all callers.
     */
    public static synchronized ClassLoader load(Context context, String path) {
        ClassLoader loader = loaders.get(path);
        if (loader == null) {
            loader = new DexClassLoader(path, context.getDir("dex", Context.MODE_PRIVATE).getPath(), null,
                    context.getClassLoader());
            loaders.put(path, loader);
        }
        return loader;
    }
}

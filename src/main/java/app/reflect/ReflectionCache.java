package app.reflect;

import java.lang.reflect.Method;

/** Reflective methods looked up once and kept. */
public final class ReflectionCache {
    /** ActivityThread.currentApplication(), or null until first looked up. */
    public static Method currentApplicationMethod;

    private ReflectionCache() {
    }
}

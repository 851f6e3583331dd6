/*
 * Keeps one process-wide map from path to service and copies those services into annotated fields
 * by reflection. Every path must be registered before inject runs. RouterApp.onCreate does the
 * registering at start, before any test's setup injects.
 */
package com.hikvision.auto.router;

import com.hikvision.auto.apt_process.Autowire;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Services by path; inject fills each @Autowire field of an object, private ones too.
 */
public class HikRouter {
    /**
     * Static, so all callers share one registry. Registering a path again replaces the earlier
     * service, because HashMap.put overwrites.
     */
    private static final Map<String, Object> services = new HashMap<>();

    public static void register(String path, Object service) {
        services.put(path, service);
    }

    public static void inject(Object target) {
        // getDeclaredFields covers only the target's own class, so annotated fields inherited from
        // a superclass are not filled.
        for (Field field : target.getClass().getDeclaredFields()) {
            Autowire autowire = field.getAnnotation(Autowire.class);
            if (autowire == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                // An unregistered path gives null from the map, so the field is overwritten with
                // null rather than left as it was.
                field.set(target, services.get(autowire.path()));
            } catch (IllegalAccessException e) {
                // A failure only prints the stack trace, and the loop goes on to the next field.
                e.printStackTrace();
            }
        }
    }
}

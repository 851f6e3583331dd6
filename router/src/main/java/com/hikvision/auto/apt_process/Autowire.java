/*
 * Kept at runtime because HikRouter reads it through reflection, and allowed only on fields, so
 * any other use fails to compile.
 */
package com.hikvision.auto.apt_process;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that HikRouter.inject fills with the service registered under path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autowire {
    /**
     * Must equal a key given to HikRouter.register, such as sdk or data.
     */
    String path();
}

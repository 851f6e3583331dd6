/*
 * Retained only in source, so it guides static checks on int call types and has no effect at
 * runtime.
 */
package com.hikvision.auto.router.base.sdk.system.type;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface CallType {
}

/*
 * Scope annotation for activity-lifetime bindings, retained at runtime for reflection.
 */
package com.zendavel.pa.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

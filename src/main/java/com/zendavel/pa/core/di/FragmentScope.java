/*
 * Runtime-retained scope annotation that FragmentComponent declares as its scope.
 */
package com.zendavel.pa.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) public @interface FragmentScope {}

/*
 * Dagger qualifier marking a Context binding as application-wide; retained at runtime.
 */
package com.welvibex.torvaTro.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}

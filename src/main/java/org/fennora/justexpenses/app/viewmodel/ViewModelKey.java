/*
 * Annotation for methods with no members, kept at runtime and included in generated docs; it
 * carries no value of its own.
 */
package org.fennora.justexpenses.app.viewmodel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ViewModelKey {}

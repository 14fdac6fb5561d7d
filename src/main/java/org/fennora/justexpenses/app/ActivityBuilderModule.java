/*
 * Empty abstract class that declares no members or bindings.
 */
package org.fennora.justexpenses.app;

public abstract class ActivityBuilderModule {
}

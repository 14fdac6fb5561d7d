/*
 * Abstract class with no members, so it declares no bindings.
 */
package org.fennora.justexpenses.app.viewmodel;

public abstract class ViewModelModule {
}

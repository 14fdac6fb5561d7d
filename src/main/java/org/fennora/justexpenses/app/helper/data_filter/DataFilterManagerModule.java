/*
 * Abstract class with no members, so it declares nothing to call or build.
 */
package org.fennora.justexpenses.app.helper.data_filter;

public abstract class DataFilterManagerModule {
}

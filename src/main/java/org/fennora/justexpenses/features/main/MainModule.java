/*
 * Declares an empty abstract class that has no members.
 */
package org.fennora.justexpenses.features.main;

public abstract class MainModule {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.main;

public final class MainActivity_MembersInjector {
}

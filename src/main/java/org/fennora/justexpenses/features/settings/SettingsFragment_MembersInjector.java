/*
 * Declares an empty final class with no members or behavior.
 */
package org.fennora.justexpenses.features.settings;

public final class SettingsFragment_MembersInjector {}

/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.analitycs;

public final class SummaryFragment_MembersInjector {}

/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.paywall;

public final class PurchaseFragment_MembersInjector {}

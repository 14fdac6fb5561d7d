/*
 * Declares an empty final class with no members or behavior.
 */
package org.fennora.justexpenses.features.paywall;

public final class SubscriptionBottomSheet_MembersInjector {}

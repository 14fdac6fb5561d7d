/*
 * An empty final class: it declares no fields, methods or constructors.
 */
package org.fennora.justexpenses.features.onboarding;

public final class OnboardingActivity_MembersInjector {}

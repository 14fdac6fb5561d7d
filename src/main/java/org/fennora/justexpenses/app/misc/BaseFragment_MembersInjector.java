/*
 * Declares an empty final class with no members or behavior.
 */
package org.fennora.justexpenses.app.misc;

public final class BaseFragment_MembersInjector {
}

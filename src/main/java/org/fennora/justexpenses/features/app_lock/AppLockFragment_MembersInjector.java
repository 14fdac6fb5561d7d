/*
 * Declares a final class with no fields or methods of its own.
 */
package org.fennora.justexpenses.features.app_lock;

public final class AppLockFragment_MembersInjector {

}

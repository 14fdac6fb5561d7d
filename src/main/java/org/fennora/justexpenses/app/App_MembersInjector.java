/*
 * Empty final class that declares no fields or injection methods.
 */
package org.fennora.justexpenses.app;

public final class App_MembersInjector {
}

/*
 * Empty final class that declares no constants or methods.
 */
package org.fennora.justexpenses.app;

public final class AppStringConstants {
}

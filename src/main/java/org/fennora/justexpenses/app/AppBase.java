/*
 * Declares an empty abstract class, so only subclasses can be instantiated.
 */
package org.fennora.justexpenses.app;

public abstract class AppBase {

}

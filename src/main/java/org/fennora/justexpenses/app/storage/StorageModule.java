/*
 * Declares an abstract class holding only an empty nested Companion class.
 */
package org.fennora.justexpenses.app.storage;

public abstract class StorageModule
{
  public static final class Companion
  {
  }
}

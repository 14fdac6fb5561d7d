/*
 * Declares an empty interface with an empty nested DefaultImpls class.
 */
package org.fennora.justexpenses.app.storage;

public interface DatabaseKeys
{
  final class DefaultImpls
  {
  }
}

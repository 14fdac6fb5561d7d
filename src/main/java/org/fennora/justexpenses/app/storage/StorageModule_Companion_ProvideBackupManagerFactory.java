/*
 * Supplies the data transfer manager by delegating to DataTransferManagerImpl_Factory.
 */
package org.fennora.justexpenses.app.storage;

import org.fennora.justexpenses.features.settings.export_import.DataTransferManagerImpl;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManagerImpl_Factory;

import dagger.internal.Factory;

public final class StorageModule_Companion_ProvideBackupManagerFactory implements Factory {
  public final DataTransferManagerImpl_Factory factory;

  public StorageModule_Companion_ProvideBackupManagerFactory(DataTransferManagerImpl_Factory factory) {
    this.factory = factory;
  }

  @Override
  public Object get() {
    // Whatever the wrapped factory returns is passed through; the cast only checks that it is a
    // DataTransferManagerImpl and throws ClassCastException otherwise.
    return (DataTransferManagerImpl) factory.get();
  }
}

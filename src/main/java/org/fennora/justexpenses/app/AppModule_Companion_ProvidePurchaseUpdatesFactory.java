package org.fennora.justexpenses.app;

import io.reactivex.subjects.PublishSubject;

import unnamed.td0;

/**
 * Unscoped: every get() builds a new PublishSubject, so callers never share one.
 */
public final class AppModule_Companion_ProvidePurchaseUpdatesFactory implements td0 {
  @Override
  public final Object get() {
    return PublishSubject.create();
  }

  /**
   * The JVM creates INSTANCE only when InstanceHolder is first accessed, so it is made once and
   * lazily.
   */
  public static final class InstanceHolder {
    public static final AppModule_Companion_ProvidePurchaseUpdatesFactory INSTANCE = new AppModule_Companion_ProvidePurchaseUpdatesFactory();
  }
}

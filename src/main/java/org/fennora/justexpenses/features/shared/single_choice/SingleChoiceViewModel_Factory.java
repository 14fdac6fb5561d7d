/*
 * Dagger factory that builds a new SingleChoiceViewModel on each get call and shares one factory
 * instance across callers.
 */
package org.fennora.justexpenses.features.shared.single_choice;

import dagger.internal.Factory;

public final class SingleChoiceViewModel_Factory implements Factory<SingleChoiceViewModel> {
  @Override
  public SingleChoiceViewModel get() {
    return newInstance();
  }

  public static SingleChoiceViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SingleChoiceViewModel newInstance() {
    return new SingleChoiceViewModel();
  }

  /**
   * The holder class delays creating INSTANCE until create first calls getInstance. JVM class
   * initialization makes that first creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SingleChoiceViewModel_Factory INSTANCE = new SingleChoiceViewModel_Factory();

    static SingleChoiceViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory for MultiChoiceViewModel. create() returns one shared factory, built when the
 * holder class first loads, and each get() builds a new view model.
 */
package org.fennora.justexpenses.features.shared.multi_choice;

import dagger.internal.Factory;

public final class MultiChoiceViewModel_Factory implements Factory {

    public static final class InstanceHolder {
        public static final MultiChoiceViewModel_Factory instance = new MultiChoiceViewModel_Factory();
    }
    public static MultiChoiceViewModel_Factory create() {
        return MultiChoiceViewModel_Factory.InstanceHolder.instance;
    }

    @Override
    public final Object get() {
        return new MultiChoiceViewModel();
    }
}

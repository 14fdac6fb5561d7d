/*
 * Holds only a FragmentScope interface extending Output with no methods, whose nested Factory
 * extends Transformer and is empty.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideAutoBackupFragmentFactory {

    @FragmentScope
    public interface AutoBackupFragmentSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }
}

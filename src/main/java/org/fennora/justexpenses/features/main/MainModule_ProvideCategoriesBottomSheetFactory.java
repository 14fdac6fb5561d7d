/*
 * Wraps one FragmentScope interface that extends Output and declares nothing; its nested Factory
 * interface extends Transformer, also empty.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideCategoriesBottomSheetFactory {

    @FragmentScope
    public interface CategoriesBottomSheetSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }
}

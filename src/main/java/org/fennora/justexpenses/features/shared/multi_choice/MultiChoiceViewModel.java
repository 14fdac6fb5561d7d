/*
 * Holds choiceEvents, through which the multi-choice sheet posts each confirmed selection.
 */
package org.fennora.justexpenses.features.shared.multi_choice;

import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

public final class MultiChoiceViewModel extends DisposableViewModel {

    public final MutableLiveData choiceEvents = new MutableLiveData();
}

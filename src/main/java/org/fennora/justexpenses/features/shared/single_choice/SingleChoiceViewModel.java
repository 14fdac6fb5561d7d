/*
 * Holds LiveData that reports the option a user picked. The option is paired with the caller's
 * request code, so an observer can tell which request a selection answers.
 */
package org.fennora.justexpenses.features.shared.single_choice;

import androidx.lifecycle.MutableLiveData;

import org.fennora.justexpenses.app.model.SingleChoice;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;
import org.fennora.justexpenses.app.viewmodel.Event;

public final class SingleChoiceViewModel extends DisposableViewModel {

  /**
   * Emits the selected choice wrapped in an {@link Event}.
   */
  private MutableLiveData<Event<SingleChoice>> choiceEvent = new MutableLiveData<>();

  public MutableLiveData<Event<SingleChoice>> getChoiceEvent() {

    return choiceEvent;
  }

  /**
   * LiveData.setValue must be called on the main thread, or it throws.
   */
  public void selectChoice(int requestCode, int choice) {

    choiceEvent.setValue(new Event<>(new SingleChoice(requestCode, choice)));
  }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * androidx.lifecycle.MutableLiveData under the name the view models declare.
 */
public class LiveValue<T> extends MutableLiveData<T> {
}

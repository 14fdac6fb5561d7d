package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData under the name the view models use.
 */
public class ValueLiveData<T> extends MutableLiveData<T> {
    public ValueLiveData() {
    }

    public ValueLiveData(T value) {
        super(value);
    }
}

/*
 * Text watcher for the search field. After each edit it stores the query in the view model, clears
 * the view model's disposables and pushes the text into its filter stream, then swaps the field's
 * end icon.
 */
package org.fennora.justexpenses.features.transaction;

import android.text.Editable;
import android.text.TextWatcher;

import org.fennora.justexpenses.R;

public final class SearchResultFragment$setupUI$2 implements TextWatcher {

    public final SearchResultFragment fragment;

    public SearchResultFragment$setupUI$2(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable text) {
        var viewModel = fragment.viewModel;
        var textString = viewModel.searchQuery = String.valueOf(text);
        // Disposes whatever the view model holds before the new text is emitted.
        viewModel.disposables.clear();
        viewModel.filterInput.onNext(textString);

        // Empty text shows the filter icon, whose click opens the advanced filter. Any text shows
        // the clear icon.
        if (String.valueOf(text).length() == 0) {
            fragment.binding.searchLayout.setEndIconDrawable(R.drawable.ic_filter_off);
            return;
        }
        fragment.binding.searchLayout.setEndIconDrawable(R.drawable.ic_close_filter);
    }
}

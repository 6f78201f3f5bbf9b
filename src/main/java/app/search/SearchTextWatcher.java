/*
 * Connects the search input to the fragment. Every edit updates the clear button. Empty text
 * resets the results view and hides the keyboard. Non-empty text shows the progress bar and is
 * pushed into the fragment's query subject.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

import media.MediaItem2;
import io.reactivex.subjects.PublishSubject;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final PublishSubject<String> subject;

    public SearchTextWatcher(SearchFragment fragment, PublishSubject<String> subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 0 is View.VISIBLE and 8 is View.GONE. The reset runs only when searchResults is not
        // null.
        if (editable.toString().equals("")) {
            List<MediaItem2> results = fragment.searchResults;
            if (results != null) {
                results.clear();
                fragment.binding.searchPlaceholder.setVisibility(0);
                fragment.binding.emptyLayout.setVisibility(8);
                fragment.binding.clearButton.setVisibility(8);
            }
        }

        // Empty text is never pushed, so the query stream never receives "". Whitespace-only text
        // is pushed: for "  " the clear button hides in onTextChanged, but the progress bar still
        // shows here.
        if (editable.toString().isEmpty()) {
            int i = SearchFragment.DEFAULT_VALUE;
            fragment.hideKeyboard();
        } else {
            fragment.binding.progressBar.setVisibility(0);
            subject.onNext(editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() == 0) {
            fragment.binding.clearButton.setVisibility(8);
        } else {
            fragment.binding.clearButton.setVisibility(0);
        }
    }
}

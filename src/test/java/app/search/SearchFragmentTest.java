/*
 * Exercises the search tab of the main screen against the test backend. One test types a query,
 * checks the header and the two matching titles, opens the first match in movie details, and then
 * clears the query. Another checks that a blank query sends no request, that a query with no match
 * shows the no-results view, and that the clear button brings the suggestions back. The last stops
 * the backend to check that the progress bar is hidden after a failed search, then restarts it on
 * the same port.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import media.MediaItem2;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void typedQueryShowsTheMatchesAndAnEmptyQueryShowsNone() {
        SearchFragment search = ListsSupport.tab(ListsSupport.main(), R.id.navigation_search);

        search.binding.searchInput.setText("harb");
        // Results arrive asynchronously; the extra 500 ms lets the list finish binding its rows
        // before their texts are read.
        assertTrue(AppTestSupport.runUntil(() -> search.binding.searchRecyclerView.getVisibility() == View.VISIBLE, 5000));
        AppTestSupport.runUntil(() -> false, 500);
        // texts gives the visible strings in order: the count header, then the two titles that
        // match "harb".
        assertEquals("[Search results - 2, Quiet Harbour, Harbour News]", AppTestSupport.texts(search.binding.resultsLayout).toString());
        assertEquals(View.GONE, search.binding.suggestionsView.getVisibility());

        search.binding.searchRecyclerView.getChildAt(0).performClick();
        // The click starts the details activity, so the test waits until Robolectric records a
        // started intent, then reads the title from its movie extra.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(search.requireActivity()).peekNextStartedActivity() != null, 5000));
        Intent details = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Quiet Harbour", ((MediaItem2) details.getParcelableExtra("movie")).getTitle());

        search.binding.searchInput.setText("");
        // Clearing the text brings back the placeholder and empties the result list; the 800 ms
        // run allows for any delayed handling of the input.
        AppTestSupport.runUntil(() -> false, 800);
        assertEquals(View.VISIBLE, search.binding.searchPlaceholder.getVisibility());
        assertEquals(0, search.searchResults.size());
    }

    @Test
    public void blankQueryIsNotSentOneWithoutMatchShowsTheNoResultsViewAndClearTheSuggestions() {
        SearchFragment search = ListsSupport.tab(ListsSupport.main(), R.id.navigation_search);

        // The request count taken before typing is the baseline; an equal count afterwards shows
        // that the whitespace-only query was never sent, and the clear button stays hidden.
        int sent = TestBackend.SERVER.requests.size();
        search.binding.searchInput.setText("   ");
        AppTestSupport.runUntil(() -> false, 800);
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
        assertEquals(sent, TestBackend.SERVER.requests.size());

        // Before any search the suggestions are on screen; a query with no match then hides both
        // them and the results list.
        assertTrue(AppTestSupport.texts(search.binding.suggestionsView).containsAll(java.util.List.of("Suggested", "Laugh Track")));
        search.binding.searchInput.setText("zzz");
        assertTrue(AppTestSupport.runUntil(() -> search.binding.noResultsView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, search.binding.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, search.binding.suggestionsView.getVisibility());

        // CLEAR brings the suggestions back, and its loader goes once they are in.
        search.binding.clearButton.performClick();
        assertTrue(AppTestSupport.runUntil(() -> search.binding.progressBar.getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, search.binding.suggestionsView.getVisibility());
        // After the clear, the adapter holds the 12 suggestion items, not search results.
        assertEquals(12, search.resultsAdapter.getItemCount());
    }

    @Test
    public void failedSearchHidesTheProgress() throws Exception {
        SearchFragment search = ListsSupport.tab(ListsSupport.main(), R.id.navigation_search);
        // The port is kept so the finally block can restart the shared server where the other
        // tests expect to find it, even if an assertion fails.
        int port = TestBackend.port();
        TestBackend.SERVER.stop();
        try {
            search.binding.searchInput.setText("river");
            // The progress bar shows as soon as the text is set, before the failed request ends,
            // and must be gone once it fails.
            assertEquals(View.VISIBLE, search.binding.progressBar.getVisibility());
            assertTrue(AppTestSupport.runUntil(() -> search.binding.progressBar.getVisibility() == View.GONE, 5000));
            assertEquals(View.GONE, search.binding.searchRecyclerView.getVisibility());
        } finally {
            TestBackend.SERVER.start(port);
        }
    }
}

package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void typedQueryShowsTheMatchesAndAnEmptyQueryShowsNone() {
        SearchFragment search = ListsSupport.tab(ListsSupport.main(), R.id.navigation_search);

        search.binding.searchInput.setText("harb");
        assertTrue(AppTestSupport.runUntil(() -> search.binding.searchRecyclerView.getVisibility() == View.VISIBLE, 5000));
        AppTestSupport.runUntil(() -> false, 500);
        System.out.println("== " + AppTestSupport.texts(search.binding.resultsLayout));
        assertEquals("[Search results - 2, Quiet Harbour, Harbour News]", AppTestSupport.texts(search.binding.resultsLayout).toString());

        search.binding.searchInput.setText("");
        AppTestSupport.runUntil(() -> false, 800);
        assertEquals(View.VISIBLE, search.binding.searchPlaceholder.getVisibility());
        assertEquals(0, search.searchResults.size());
    }

    @Test
    public void queryWithoutMatchShowsTheNoResultsView() {
        SearchFragment search = ListsSupport.tab(ListsSupport.main(), R.id.navigation_search);

        search.binding.searchInput.setText("zzz");
        assertTrue(AppTestSupport.runUntil(() -> search.binding.noResultsView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, search.binding.searchRecyclerView.getVisibility());
    }
}

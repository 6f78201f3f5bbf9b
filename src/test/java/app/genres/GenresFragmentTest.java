/*
 * Tests of the browse tab on the main screen: the movies page's titles, a series genre pick that
 * fills the grid over two pages, and the networks genre filter. browse opens the tab through
 * ListsSupport and then clicks one tab's view, with a fixed wait. pick clicks a drop-down opener,
 * finds the newest window the window manager shadow holds, walks down to its ListView, and records
 * the rows' texts before clicking the wanted row. The fixed waits stand in for loads finishing;
 * nothing waits on a condition there.
 */
package app.genres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.TestBackend;
import streaming.StreamingFragment2;

@RunWith(AppTestRunner.class)
public class GenresFragmentTest {

    /** The browse tab, on the tab at the position. */
    private static BrowseFragment browse(BaseActivity base, int tab) {
        BrowseFragment browse = ListsSupport.tab(base, R.id.navigation_browse);
        // Unlike the my-list screen, this screen's fourth tab is Networks.
        assertEquals("[Movies, Series, Animes, Networks]", AppTestSupport.texts(browse.binding.tabLayout).toString());
        // Clicks the tab's own view as a user would, rather than setting the pager.
        browse.binding.tabLayout.getTabAt(tab).view.performClick();
        AppTestSupport.runUntil(() -> false, 1500);
        return browse;
    }

    /** Clicks the opener, then the row of the picker list that opens, and returns the rows' texts. */
    private static String pick(BaseActivity base, View opener, String row) {
        opener.performClick();
        AppTestSupport.runUntil(() -> false, 300);
        // The picker shows in its own window; the last view in the window manager's list is taken
        // as the newest one.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(base.getWindowManager())).getViews();
        View list = windows.get(windows.size() - 1);
        // Descends only through first children. A non-ViewGroup reached before a ListView would
        // throw a ClassCastException.
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        // The texts are read before the click, since picking a row closes the list.
        String rows = AppTestSupport.texts(list).toString();
        ListView rowsView = (ListView) list;
        // Only rows that are laid out count here. Each row whose texts include the wanted one
        // exactly is clicked, with its index used as both position and id.
        for (int i = 0; i < rowsView.getChildCount(); i++) {
            if (AppTestSupport.texts(rowsView.getChildAt(i)).contains(row)) {
                rowsView.performItemClick(rowsView.getChildAt(i), i, i);
            }
        }
        AppTestSupport.runUntil(() -> false, 1500);
        return rows;
    }

    @Test
    public void eachTypeTabListsItsTitlesAndAPickedGenreFillsTheGridPageByPage() {
        BaseActivity base = ListsSupport.main();
        BrowseFragment browse = browse(base, 0);
        GenresFragment movies = (GenresFragment) browse.getChildFragmentManager().findFragmentByTag("f0");
        // Waits up to 5 s for the three movie titles to load.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(movies.binding.recyclerView).size() == 3, 5000));
        assertEquals("[River Run, Quiet Harbour, Laugh Track]", AppTestSupport.texts(movies.binding.recyclerView).toString());

        browse.binding.tabLayout.getTabAt(1).view.performClick();
        AppTestSupport.runUntil(() -> false, 1500);
        GenresFragment2 series = (GenresFragment2) browse.getChildFragmentManager().findFragmentByTag("f1");
        // The rows picked from are the five genres.
        assertEquals("[Action, Drama, Comedy, Animation, News]", pick(base, series.binding.d, "Drama"));
        assertEquals("Drama", series.binding.k.getText().toString());
        assertEquals("[North Line, Glass City]", AppTestSupport.texts(series.binding.j).toString());
        // The empty view stays hidden because the Drama pick returned results.
        assertEquals(View.GONE, series.binding.emptyView.getVisibility());
        // The same key was requested for page 1 and page 2, so the grid loaded a second page after
        // the first.
        assertTrue(TestBackend.SERVER.requests.contains("GET /api/media/by-key?key=genre_2_serie&api_key=local-api-key&page=1"));
        assertTrue(TestBackend.SERVER.requests.contains("GET /api/media/by-key?key=genre_2_serie&api_key=local-api-key&page=2"));
    }

    @Test
    public void theNetworksTabListsTheChannelsOfThePickedGenre() {
        BaseActivity base = ListsSupport.main();
        BrowseFragment browse = browse(base, 3);
        StreamingFragment2 networks = (StreamingFragment2) browse.getChildFragmentManager().findFragmentByTag("f3");
        pick(base, networks.binding.genreSpinner, "Animation");
        // Each pick replaces the list, which shows the channel and its genre label.
        assertEquals("[Cartoon Live, Animation]", AppTestSupport.texts(networks.binding.recyclerView).toString());
        pick(base, networks.binding.genreSpinner, "News");
        // A second pick replaces the first one's channels instead of adding to them.
        assertEquals("[Harbour News, News]", AppTestSupport.texts(networks.binding.recyclerView).toString());
    }
}

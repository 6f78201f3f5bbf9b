package app.genres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class GenresFragmentTest {

    @Test
    public void pickedGenreFillsTheGridPageByPage() {
        BrowseFragment browse = ListsSupport.tab(ListsSupport.main(), R.id.navigation_browse);
        GenresFragment genres = null;
        for (Fragment f : browse.getChildFragmentManager().getFragments()) {
            if (f instanceof GenresFragment) genres = (GenresFragment) f;
        }
        GenresFragment g = genres;
        assertTrue(AppTestSupport.runUntil(() -> g.binding.genresSpinner.getCount() == 5, 5000));

        g.binding.genresSpinner.setSelection(1);
        assertTrue(AppTestSupport.runUntil(() -> "Drama".equals(g.binding.genreTitle.getText().toString()), 3000));
        AppTestSupport.runUntil(() -> false, 1500);
        assertEquals("[Quiet Harbour, North Line, Glass City]", AppTestSupport.texts(g.binding.recyclerView).toString());
        assertTrue(TestBackend.SERVER.requests.contains("GET /api/media/by-key?key=genre_2&api_key=local-api-key&page=1"));
        assertTrue(TestBackend.SERVER.requests.contains("GET /api/media/by-key?key=genre_2&api_key=local-api-key&page=2"));
    }
}

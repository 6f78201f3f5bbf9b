/*
 * Opens the main screen's Live tab, waits up to five seconds for its content view to hold exactly
 * two texts, then checks they are the two channel names in that order.
 */
package ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LiveFragmentTest {

    @Test
    public void liveTabListsTheChannels() {
        LiveFragment live = ListsSupport.tab(ListsSupport.main(), R.id.navigation_live);
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(live.binding.contentView).size() == 2, 5000));
        assertEquals("[Harbour News, Cartoon Live]", AppTestSupport.texts(live.binding.contentView).toString());
    }
}

package resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import links.StreamLink;

@RunWith(AppTestRunner.class)
public class LinkDialogBuilderTest {

    static final String BASE = System.getProperty("telsavo.base.url");

    /** Resolves the link and returns what reached the callback: the labels, or "error". */
    static List<String> resolve(String link) {
        System.setProperty("telsavo.host.kanavid", BASE + "files/kanavid");
        List<String> out = new ArrayList<>();
        LinkDialogBuilder builder = new LinkDialogBuilder(RuntimeEnvironment.getApplication());
        builder.clickHandler = new LinkDialogBuilder.ClickHandlerBase() {
            @Override
            public void onLinksLoaded(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
                for (StreamLink l : links) {
                    out.add(l.label + " " + l.url.replace(BASE, "/"));
                }
            }

            @Override
            public void onError() {
                out.add("error");
            }
        };
        builder.showLink(link);
        AppTestSupport.runUntil(() -> !out.isEmpty(), 10000);
        return out;
    }

    @Test
    public void hostApiPageBecomesStreamLinks() {
        assertEquals(List.of("720p /files/sample.mp4", "360p /files/sample.mp4"), resolve("https://kanavid.xyz/v/abc12"));
    }

    @Test
    public void answerWithoutSourcesUnknownVideoAndLinkWithoutIdReportAnError() {
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/v/gone"));
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/v/missing"));
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/embed"));
        assertEquals(List.of("error"), resolve(""));
    }
}

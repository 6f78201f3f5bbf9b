/*
 * Feeds stream links for several video hosts to LinkDialogBuilder and checks what reaches its
 * click handler: each link as its label or quality plus its URL, or a single "error". The resolve
 * helper first sets a telsavo.host property for each of six hosts to a folder under the backend's
 * base URL. It then builds the dialog builder on the Robolectric application and waits for the
 * first callback. Each test compares the resulting list with the expected one.
 */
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

    /**
     * Read once when the class loads. The backend sets it to its API URL minus the trailing
     * "api/", so it ends in a slash and BASE + "files/" names the served files folder.
     */
    static final String BASE = System.getProperty("telsavo.base.url");

    /** Resolves the link and returns what reached the callback: the labels, or "error". */
    static List<String> resolve(String link) {
        // These are set on every call, so each resolution sees them whatever order the tests run
        // in.
        for (String host : new String[] {"kanavid", "vimeo", "mp4upload", "asianembed", "sbplay", "iplhd"}) {
            System.setProperty("telsavo.host." + host, BASE + "files/" + host);
        }
        List<String> out = new ArrayList<>();
        LinkDialogBuilder builder = new LinkDialogBuilder(RuntimeEnvironment.getApplication());
        builder.clickHandler = new LinkDialogBuilder.ClickHandlerBase() {
            @Override
            public void onLinksLoaded(ArrayList<StreamLink> links, boolean enabledPlayerLink) {
                for (StreamLink l : links) {
                    // Records the label, or the quality when the label is null, then the URL with
                    // the base replaced by one slash. For example, BASE + "files/sample.mp4"
                    // becomes "/files/sample.mp4".
                    out.add((l.label != null ? l.label : l.quality) + " " + l.url.replace(BASE, "/"));
                }
            }

            @Override
            public void onError() {
                out.add("error");
            }
        };
        builder.showLink(link);
        // The wait's result is ignored: after a ten-second timeout the list comes back empty and
        // the caller's equality check fails. Both callbacks add everything in one call, so the
        // first non-empty state is the whole answer.
        AppTestSupport.runUntil(() -> !out.isEmpty(), 10000);
        return out;
    }

    @Test
    public void hostApiPageBecomesStreamLinks() {
        assertEquals(List.of("720p /files/sample.mp4", "360p /files/sample.mp4"), resolve("https://kanavid.xyz/v/abc12"));
    }

    @Test
    public void answerWithoutSourcesUnknownVideoAndLinkWithoutIdReportAnError() {
        // An answer without sources, an unknown video, a link without an id and an empty string
        // must each reach onError and add no links.
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/v/gone"));
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/v/missing"));
        assertEquals(List.of("error"), resolve("https://kanavid.xyz/embed"));
        assertEquals(List.of("error"), resolve(""));
    }

    @Test
    public void vimeoConfigGivesEachProgressiveFileWithItsQuality() {
        assertEquals(List.of("1080p /files/sample.mp4", "540p /files/download.mp4"),
                resolve("https://vimeo.com/76979871/intro"));
    }

    @Test
    public void mp4uploadEmbedPageGivesItsFile() {
        assertEquals(List.of("Normal /files/mp4upload/dv.mp4"), resolve("https://www.mp4upload.com/k3x9q/clip"));
    }

    @Test
    public void asianembedPageLeadsToItsStreamingPagePlaylist() {
        // These links point straight at pages under the base URL rather than at a host's own
        // address.
        assertEquals(List.of("Normal /files/live.m3u8"), resolve(BASE + "files/asianembed/drama.html"));
    }

    @Test
    public void sbplayAndIplhdSourceApisGiveTheirFiles() {
        assertEquals(List.of("480p /files/sample.mp4"), resolve("https://sbplay.xyz/v/sb7k2"));
        assertEquals(List.of("HD /files/live.m3u8"), resolve("https://iplhd.cyou/f/ip4q"));
    }

    @Test
    public void vuploadVidsharAndVadbomEmbedPagesGiveTheirFile() {
        assertEquals(List.of("Normal /files/sample.mp4"), resolve(BASE + "files/vupload/embed-v81.html"));
        assertEquals(List.of("Normal /files/live.m3u8"), resolve(BASE + "files/vidshar/embed-s21.html"));
        assertEquals(List.of("Normal /files/download.mp4"), resolve(BASE + "files/vadbom/embed-d44.html"));
    }

    @Test
    public void packedScriptPageAndSourceTagPageGiveTheirLink() {
        assertEquals(List.of("Normal /files/live.m3u8"), resolve(BASE + "files/xkanga/e-7k.html"));
        assertEquals(List.of("Normal /files/sample.mp4"), resolve(BASE + "files/streamfree/v-3.html"));
    }

    @Test
    public void yandexDiskPageStreamsAndPutmoviesJsonSourcesBecomeLinks() {
        assertEquals(List.of("720p /files/sample.mp4", "360p /files/download.mp4"),
                resolve(BASE + "files/yandex/disk.yandex-d2.html"));
        // A file not starting with https gets "https:" put before it.
        assertEquals(List.of("720p https:/files/sample.mp4"), resolve(BASE + "files/putmovies/vps.art-p4.json"));
    }

    @Test
    public void voeAndEasyplayerPagesGiveTheirQuotedLinkAndAPageWithoutOneAnError() {
        assertEquals(List.of("Normal /files/live.m3u8"), resolve(BASE + "files/voe/e-v5.html"));
        assertEquals(List.of("Normal /files/sample.mp4"), resolve(BASE + "files/easyplayer/e-1.html"));
        // A page without a quoted link must call onError; an empty link list would leave the
        // result empty and fail the check.
        assertEquals(List.of("error"), resolve(BASE + "files/easyplayer/e-gone.html"));
    }
}

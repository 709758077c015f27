/*
 * Runs the app under Robolectric against a MockWebServer and checks the channel grid, the player a
 * tap opens, and the failure cases. Each test points the livetv.server property at the mock server
 * before the activity starts, so the request built through WebServiceFactory reaches it; RunApp
 * supplies the start and tap steps that drive the main looper.
 */
package com.norlarix.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;

import com.norlarix.livetv.Adapters.ChannelsAdapter;
import com.norlarix.livetv.Model.Channel;
import com.norlarix.livetv.Networking.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The first link is relative and the second absolute, so the tap test covers both forms of
     * link.
     */
    private static final String TWO_CHANNELS = "[{\"id\":\"1\",\"name\":\"One\",\"hlsLink\":\"one/index.m3u8\",\"thumbnail\":\"one.jpg\"},"
            + "{\"id\":\"2\",\"name\":\"Two\",\"hlsLink\":\"http://two.test/index.m3u8\",\"thumbnail\":\"two.jpg\"}]";
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and response
     * queue.
     */
    private final MockWebServer server = new MockWebServer();

    private MainActivity startWith(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        System.setProperty("livetv.server", server.url("/").toString());
        return RunApp.start();
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.listChannels);
    }

    private static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (Channel channel : ((ChannelsAdapter) grid(main).getAdapter()).data) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void gridMixesTheFixedChannelsIntoTheServerList() throws Exception {
        MainActivity main = startWith(TWO_CHANNELS);

        // Confirms the app asked for the list on /live, under the mock server's root.
        assertEquals("/live", server.takeRequest().getPath());
        // Expected order: the four fixed channels, then One, then Hum TV between the two server
        // channels; the trailing space in KTN Entertainment must match exactly.
        assertEquals(Arrays.asList("FILMAX", "24 NEWS HD", "KTN Entertainment ", "GEO", "One", "Hum TV", "Two"), names(main));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingATileOpensThePlayerOnItsLink() throws Exception {
        MainActivity main = startWith(TWO_CHANNELS);

        // Position 4 is One in the list above, so its relative link is expected joined onto
        // LIVE_BASE_URL, while position 6, Two, plays its absolute link unchanged.
        ActivityController<PlayerActivity> relative = RunApp.tap(main, 4);
        assertEquals(AppConstants.LIVE_BASE_URL + "one/index.m3u8", relative.get().video_view.getVideoUri().toString());
        assertTrue(relative.get().video_view.isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, relative.get().getRequestedOrientation());
        relative.stop();
        assertFalse(relative.get().video_view.isPlaying());

        assertEquals("http://two.test/index.m3u8", RunApp.tap(main, 6).get().video_view.getVideoUri().toString());
    }

    @Test
    public void noServerShowsATryAgainToast() throws Exception {
        // The URL is read before shutdown, so the app is pointed at a port where nothing answers.
        System.setProperty("livetv.server", server.url("/").toString());
        server.shutdown();
        MainActivity main = RunApp.start();

        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(grid(main).getAdapter());
    }

    @Test
    public void aBodyThatIsNotAListLeavesTheGridEmpty() throws Exception {
        // A JSON object where a list is expected; the checks expect no adapter and exactly one log
        // entry under tag SIZE.
        MainActivity main = startWith("{\"error\":\"none\"}");

        assertNull(grid(main).getAdapter());
        assertEquals(1, ShadowLog.getLogsForTag("SIZE").size());
    }

    @Test
    public void anEmptyListShowsTheFixedChannels() throws Exception {
        MainActivity main = startWith("[]");

        assertEquals(Arrays.asList("FILMAX", "24 NEWS HD", "KTN Entertainment ", "GEO", "Hum TV"), names(main));
    }

    @Test
    public void anEmptyUrlClosesThePlayer() {
        // An empty url extra; the activity must already be finishing once create returns.
        Intent intent = new Intent().putExtra("url", "");

        assertTrue(Robolectric.buildActivity(PlayerActivity.class, intent).create().get().isFinishing());
    }
}

package com.norlarix.livetv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.norlarix.livetv.Adapters.ChannelsAdapter;
import com.norlarix.livetv.Model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host and prints what the screen shows:
 * mvn test -Dtest=RunApp -Dlivetv.server=http://127.0.0.1:8080/ [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** Starts MainActivity and runs the main looper until the server's answer is handled. */
    static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits at most 100 rounds of 100 ms, about ten seconds, while the loading dialog shows;
        // the sleep lets the network call finish, and idling runs the callback posted to the main
        // looper. On timeout it returns anyway.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Taps tile n as a user does and starts the PlayerActivity that the tap asked for. */
    static ActivityController<PlayerActivity> tap(MainActivity main, int n) {
        RecyclerView grid = main.findViewById(R.id.listChannels);
        // RecyclerView only creates holders for laid-out rows, so it scrolls to n and idles to lay
        // that row out before looking up its holder.
        grid.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.image).performClick();
        // Robolectric records the started activity rather than starting it, so the recorded intent
        // is used to build and set up the player.
        ActivityController<PlayerActivity> player =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Runs the prepared callback that setVideoURI posted.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void run() throws InterruptedException {
        MainActivity main = start();
        System.out.println(main.getSupportActionBar().getTitle());
        RecyclerView grid = main.findViewById(R.id.listChannels);
        if (grid.getAdapter() != null) {
            for (Channel channel : ((ChannelsAdapter) grid.getAdapter()).data) {
                System.out.println(channel.getName() + "  " + channel.getHlsLink());
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Set with -Dtap=N; a value that is not a number makes parseInt throw.
        String tap = System.getProperty("tap");
        if (tap != null) {
            PlayerActivity player = tap(main, Integer.parseInt(tap)).get();
            System.out.println("Playing " + player.video_view.getVideoUri() + ": " + player.video_view.isPlaying());
        }
    }
}

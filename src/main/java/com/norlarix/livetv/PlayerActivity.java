/*
 * Plays one live stream in landscape, taking its address from the "url" intent extra that
 * MainActivity sets. onCreate binds the views and configures the player. It then either sets the
 * URI and loads a G-rated banner, or finishes when the URL is empty. Playback starts in onPrepared
 * once the player is ready and stops in onStop. onRestart sets the same URI again, so the stream
 * is prepared and started anew.
 */
package com.norlarix.livetv;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayerActivity extends AppCompatActivity implements OnPreparedListener {

    VideoView video_view;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        video_view = findViewById(R.id.video_view);
        adView = findViewById(R.id.adView);
        setUpPlayer();

        // MainActivity always supplies an absolute URL here, having prefixed relative links with
        // LIVE_BASE_URL.
        String url = getIntent().getStringExtra("url");

        if(!url.isEmpty()){
            video_view.setVideoURI(Uri.parse(url));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });


        }else{
            // Closing returns the user to the channel grid.
            finish();
        }
    }


    @Override
    public void onPrepared() {
        // setVideoURI prepares asynchronously, so playback is started only from this callback.
        video_view.start();
    }

    private void setUpPlayer() {

        // Registered before the URI is set in onCreate, so the first prepared event reaches
        // onPrepared.
        video_view.setOnPreparedListener(this);

        // live streams have no meaningful position or duration
        video_view.overridePosition(true);
        video_view.overrideDuration(0);
        video_view.getVideoControlsCore().setDuration(0);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The stream stopped in onStop is set again, and starts once it is prepared.
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    @Override
    protected void onStop() {
        // onRestart sets the URI again when the user returns to this screen.
        video_view.stopPlayback();
        super.onStop();
    }
}

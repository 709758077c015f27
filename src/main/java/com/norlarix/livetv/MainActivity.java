/*
 * Shows the channel grid and the ads around it. onCreate binds views, fetches the channel list
 * through WebServiceFactory, and sets up a banner and an interstitial. The server response is
 * parsed again with Gson into Channel objects, and several fixed channels with absolute stream
 * links are inserted. The result feeds a ChannelsAdapter whose tap callback opens PlayerActivity
 * with the stream URL. The interstitial is reloaded after every close or failed load, and it is
 * shown right after the player is launched, only when one is loaded.
 */
package com.norlarix.livetv;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.livetv.Adapters.ChannelsAdapter;
import com.norlarix.livetv.Listeners.OnChannelSelected;
import com.norlarix.livetv.Model.Channel;
import com.norlarix.livetv.Networking.AppConstants;
import com.norlarix.livetv.Networking.WebServiceFactory;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {


    private RecyclerView listChannels;
    private AlertDialog dialog;
    private AdView adView;
    /**
     * Created in bindViews, so it is null until then; it is shown only when a channel is opened.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Initialised before setUpAds and loadAd build any ad request.
        MobileAds.initialize(this, getString(R.string.app_ad_id));

        setSupportActionBar(toolbar);
        // Progress dialog, shown while the channel list loads and dismissed in both the response
        // and failure callbacks.
        dialog = new SpotsDialog.Builder().setContext(this).build();

        // Must run before getAllChannels, setUpAds and loadAd, which use the list, banner and
        // interstitial assigned here; calling them first would throw a NullPointerException.
        bindViews();

        getAllChannels();
        setUpAds();
        loadAd();
    }

    private void setUpAds() {
        Bundle extras = new Bundle();
        // Network extra that limits banner ads to the G content rating.
        extras.putString("max_ad_content_rating", "G");

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(request);
        // The banner becomes visible only once an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {

               }

               @Override
               public void onAdFailedToLoad(int errorCode) {
                   // A new request is made right away after a failed load.
                   loadAd();
               }

               @Override
               public void onAdOpened() {

               }

               @Override
               public void onAdLeftApplication() {

               }

               @Override
               public void onAdClosed() {
                 // A shown interstitial cannot be shown again, so a fresh one is loaded for the
                 // next channel tap.
                 loadAd();
               }
        });
    }

    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void bindViews() {
        listChannels = findViewById(R.id.listChannels);
        adView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
    }

    private void getAllChannels() {
        dialog.show();
       // Two columns, scrolling vertically.
       GridLayoutManager manager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
       listChannels.setLayoutManager(manager);
        // Retrofit delivers both callbacks on the main thread, so the dialog, grid and toasts are
        // touched directly.
        WebServiceFactory.getInstance().getAllLiveChannels().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // onResponse also runs for HTTP error codes, so the dialog is dismissed before the
                // body is looked at.
                dialog.dismiss();

                    try {

                        // The untyped body is turned back into JSON and parsed as a list of
                        // Channel. A null body becomes "null", which JSONArray rejects, so the
                        // grid stays empty, a log line is written and the user is asked to retry.
                        JSONArray array = new JSONArray(new Gson().toJson(response.body()));
                        // The call is typed as Object, so the body goes through JSON again and
                        // Gson maps each array element onto Channel fields.
                        ArrayList<Channel> data = new Gson().fromJson(array.toString(),new TypeToken<ArrayList<Channel>>(){}.getType());
                        // extra channels with fixed stream links are mixed into the server list
                        Channel geo = new Channel();
                        geo.setName("GEO");
                        geo.setHlsLink("https://stream1.jeem.tv/geo/geonews_abr/geo/geonews_master/chunks.m3u8");
                        geo.setThumbnail("https://onlinepakistandramas.com/public/livechannel-images/ge.jpg1eQXu.jpg");
                        // GEO goes first. Hum TV is then put at index 2, after the first server
                        // channel, or right after GEO when the server sent none.
                        data.add(0,geo);

                        Channel humTv = new Channel();
                        humTv.setName("Hum TV");
                        humTv.setHlsLink("http://205.gotoplayer.xyz:8088/live/humtv_p3g/playlist.m3u8?id=22650&wowzasessionid=480767412&pk=d4ed846aafcba6e1948d329fba40a59d6b964d0274f44c136615b334747eea81");
                        humTv.setThumbnail("http://www.citysearch.pk/UF/Companies/5033/hum-tv-logo.png");
                        data.add(Math.min(2,data.size()),humTv);


                        Channel ktn = new Channel();
                        ktn.setName("KTN Entertainment ");
                        ktn.setHlsLink("https://cdn5.mjunoon.tv:8087/web/KTN-149/live/149M/chunks.m3u8?nimblesessionid=7697455&wmsAuthSign=c2VydmVyX3RpbWU9MS8yOS8yMDE5IDg6MzM6MTYgQU0maGFzaF92YWx1ZT13bGUxTlNkUWVTeEpEWG9oVzlsMWZ3PT0mdmFsaWRtaW51dGVzPTIw");
                        ktn.setThumbnail("https://www.mjunoon.tv/uploads/categories/a/KTN.png");
                        data.add(0,ktn);

                        Channel news24 = new Channel();
                        news24.setName("24 NEWS HD");
                        news24.setHlsLink("https://cdn5.mjunoon.tv:8087/web/24HD-146/live/146L/chunks.m3u8?nimblesessionid=7697742&wmsAuthSign=c2VydmVyX3RpbWU9MS8yOS8yMDE5IDg6MzM6MTkgQU0maGFzaF92YWx1ZT05Y0RQYXQvdHpqVEdGS3lnYmlEZmt3PT0mdmFsaWRtaW51dGVzPTIw");
                        news24.setThumbnail("https://www.mjunoon.tv/uploads/categories/a/24-News.png");
                        data.add(0,news24);


                        Channel filmax = new Channel();
                        filmax.setName("FILMAX");
                        filmax.setHlsLink("https://cdn5.mjunoon.tv:8087/web/Filmax-137/live/137M/chunks.m3u8?nimblesessionid=7698031&wmsAuthSign=c2VydmVyX3RpbWU9MS8yOS8yMDE5IDg6MzM6MjEgQU0maGFzaF92YWx1ZT1mTGI4U09WNWcrT0ZMNVFzdUpQM1l3PT0mdmFsaWRtaW51dGVzPTIw");
                        filmax.setThumbnail("https://www.mjunoon.tv/uploads/categories/a/Filmax.png");
                        data.add(0,filmax);

                        // Each add at index 0 pushes earlier items right. With server channels s1
                        // and s2, the grid reads filmax, news24, ktn, geo, s1, humTv, s2. An empty
                        // server list gives filmax, news24, ktn, geo, humTv.
                        ChannelsAdapter adapter = new ChannelsAdapter(MainActivity.this,data, new OnChannelSelected() {
                            @Override
                            public void onChannelSelected(String link) {
                            // openChannel turns the link into a playable URL and launches the
                            // player.
                            openChannel(link);
                            }
                        });
                        listChannels.setAdapter(adapter);
                    } catch (JSONException e) {
                        Log.e("SIZE",e.getMessage());
                        Toast.makeText(MainActivity.this, "Please try again", Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openChannel(String link) {
        Log.e("DATA",link);
       // contains matches "http" anywhere, so any absolute http or https link, such as the fixed
       // channels' links, is passed on unchanged.
       if(link.contains("http")){
           startActivity(new Intent(MainActivity.this,PlayerActivity.class).putExtra("url",link));
       }else{
           // server channels carry paths relative to the live stream host
           startActivity(new Intent(MainActivity.this,PlayerActivity.class).putExtra("url",AppConstants.LIVE_BASE_URL+link));
       }

       // Called after the player is launched, so a tap never waits for an ad.
       showAd();
    }

    private void showAd() {
        // When no interstitial is ready, nothing is shown and the player simply opens.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
}

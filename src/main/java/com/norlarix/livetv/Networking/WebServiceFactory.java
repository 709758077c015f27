package com.norlarix.livetv.Networking;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the WebService on the server base URL. The system property livetv.server, when set,
 * names another server (a base URL ending in a slash), such as one on this machine.
 */
public class WebServiceFactory {

    /**
     * Builds a new service on every call and reads the property each time, so a test can point it
     * at a fresh server.
     */
    public static WebService getInstance() {
        // Callbacks run on the main thread, as Retrofit does by itself on a device.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("livetv.server", AppConstants.SERVER_BASE_URL))
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebService.class);
    }
}

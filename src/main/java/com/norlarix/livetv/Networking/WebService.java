/*
 * Retrofit interface with one GET call to the relative path "live", returning an untyped Object
 * body.
 */
package com.norlarix.livetv.Networking;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebService {

    @GET("live")
    Call<Object> getAllLiveChannels();
}

/*
 * Holds the fixed base URLs for the API server, live streaming host and channel thumbnail images,
 * shared as static constants.
 */
package com.norlarix.livetv.Networking;

public class AppConstants {
    public static final String SERVER_BASE_URL = "http://api.streamhost.example/";
    public static final String LIVE_BASE_URL = "https://androidlive.streamhost.example/";
    public static final String IMAGE_BASE_URL = "http://cdn.streamhost.example/live/thumb/";
}

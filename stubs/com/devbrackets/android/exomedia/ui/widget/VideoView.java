// Stand-in for ExoMedia's VideoView, a video renderer not rebuilt here: a plain view that keeps the
// URI it is given, reports prepared once it has one, and knows whether it is playing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends View {
    private OnPreparedListener onPreparedListener;
    private Uri videoUri;
    private boolean playing;

    public interface VideoControlsCore {
        void setDuration(long duration);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void overridePosition(boolean override) {
    }

    public void overrideDuration(long duration) {
    }

    public VideoControlsCore getVideoControlsCore() {
        return duration -> { };
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        // Reports prepared without loading anything, unlike ExoMedia, which waits until the media
        // is prepared.
        post(() -> onPreparedListener.onPrepared());
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void start() {
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}

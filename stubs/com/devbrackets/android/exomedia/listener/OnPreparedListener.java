// Stand-in for ExoMedia's OnPreparedListener, which no registry here serves.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {

    void onPrepared();
}

/*
 * Callback through which the channel grid passes a tapped channel's stream link.
 */
package com.norlarix.livetv.Listeners;

public interface OnChannelSelected {

    void onChannelSelected(String link);
}

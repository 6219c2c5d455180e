/*
 * Asks the PlaybackService instance to move to the next media item whenever a broadcast arrives;
 * the intent's contents are not read.
 */
package fr.ixvetia.app.time4dhikr.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.ixvetia.app.time4dhikr.services.playback.PlaybackService;

public class NextBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlaybackService.getInstance().requestNextMediaOperation();
    }
}

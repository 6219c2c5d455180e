/*
 * Relays a notification tap to Time4DhikrPlayingService: the activity copies the int extras of its
 * launching intent onto a service intent, starts the service and closes itself without showing a
 * screen.
 */
package fr.ixvetia.apps.time4dhikr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.ixvetia.apps.time4dhikr.services.Time4DhikrPlayingService;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int action = getIntent().getIntExtra("ACTION", -99); // -99 Special "err"
        if (action == -99) {
            finish();
        }

        // Missing SURAT, VERSE, RECITER or REFERER extras are passed on as 0.
        Intent intent = new Intent(this, Time4DhikrPlayingService.class);
        intent.putExtra("ACTION", action);
        intent.putExtra("SURAT", getIntent().getIntExtra("SURAT", 0));
        intent.putExtra("VERSE", getIntent().getIntExtra("VERSE", 0));
        intent.putExtra("RECITER", getIntent().getIntExtra("RECITER", 0));
        intent.putExtra("REFERER", getIntent().getIntExtra("REFERER", 0));

        startService(intent);
        finish();
    }
}

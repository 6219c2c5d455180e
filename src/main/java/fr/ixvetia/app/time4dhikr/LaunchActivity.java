/*
 * Splash screen that gates startup on permissions and a database check. onCreate records the
 * external files directory and makes the status bar transparent, then shows a PermissionView. When
 * every permission is granted, a CheckDatabasesTask runs with this activity as its listener.
 * onSuccess opens MainActivity if SqliteHelper reports the database usable. Otherwise it deletes
 * the database file and repeats the permission and check cycle. Permission and activity results
 * are passed to the current PermissionView, which checkPermissions creates during onCreate.
 */
package fr.ixvetia.app.time4dhikr;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;
import fr.ixvetia.app.time4dhikr.tools.permissionbox.PermissionView;
import fr.ixvetia.app.time4dhikr.datas.Constant;

import java.io.File;

public class LaunchActivity extends AppCompatActivity implements PermissionView.PermissionListener, CheckDatabasesTask.OnCheckDatabaseListener {

    /**
     * Static and assigned in onCreate, so any code that reads it before this activity has been
     * created sees null.
     */
    public static String APP_ROOT;

    private ProgressBar progressBar = null;
    private PermissionView permissionView;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // getExternalFilesDir(null) is the app-specific external directory, and onSuccess looks
        // for the database file in it.
        APP_ROOT = getExternalFilesDir(null).getAbsolutePath();

        setContentView(R.layout.activity_start);
        progressBar = findViewById(R.id.checkdb_progress);

        // API 19 and 20 use the translucent status flag, while API 21 and above clear that flag
        // and paint the status bar transparent instead.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21)
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        if (Build.VERSION.SDK_INT >= 19)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        checkPermissions();
    }

    private void checkPermissions() {
        // A fresh PermissionView replaces the previous one on every call, so forwarded results
        // reach the most recent dialog.
        permissionView = new PermissionView(this);
        permissionView.setPermissionListener(this).show();
    }

    @Override
    public void permissionApproval(boolean allPermissionsGranted) {
        // When everything is granted, the check task receives the assets, preferences, checkdb
        // view and this listener. A refusal shows a toast and asks again, so the app loops here
        // until access is granted.
        if (allPermissionsGranted) {
            CheckDatabasesTask check = new CheckDatabasesTask(getAssets(), sharedPreferences, findViewById(R.id.checkdb), this);
            check.execute();
        } else {
            Toast.makeText(this, "Impossible d'initialiser l'application,\n avez-vous autorisé l'accès aux données ?", Toast.LENGTH_SHORT).show();
            checkPermissions();
        }
    }

    /**
     * Sets or clears only the given bits, by OR or by AND with the complement, then writes the
     * attributes back so the window applies them. For example, on=false with
     * FLAG_TRANSLUCENT_STATUS removes that one bit and leaves the other flags as they were.
     */
    public void setWindowFlag(final int bits, boolean on) {
        final Window win = getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        permissionView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        permissionView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess() {
        SqliteHelper sqliteHelper = SqliteHelper.getInstance(this);
        if (sqliteHelper.isOK()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Finishing the splash keeps Back from returning to it.
            this.finish();
        } else {
            // remove the marker file, then check again
            sqliteHelper.close();
            File f = new File(APP_ROOT, Constant.DB_NAME);
            f.delete();

            // Restarting from the permission step also runs CheckDatabasesTask again once
            // permission is granted.
            checkPermissions();
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onProgress(int current, long total) {
        // The bar leaves its indeterminate state on the first report, and the long total is
        // narrowed to int for setMax.
        progressBar.setIndeterminate(false);
        progressBar.setMax((int) total);
        progressBar.setProgress(current);
    }
}

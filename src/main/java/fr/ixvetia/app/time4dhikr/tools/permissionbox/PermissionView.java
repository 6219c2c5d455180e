/*
 * Guides the user through granting storage read/write permission (below API 33) and an exemption
 * from battery optimization (API 23 and up), using a full-screen view shown in a translucent
 * dialog. show() checks both grants and colors each missing one's button orange, wiring it to its
 * request. The host activity must forward onRequestPermissionsResult and onActivityResult here, so
 * that granted buttons turn green and fade out. Once storage is granted, tapping the success
 * button dismisses the dialog, saves the reminder switch as a preference and reports the approval
 * to the listener, which must be set before show().
 */
package fr.ixvetia.app.time4dhikr.tools.permissionbox;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import fr.ixvetia.app.time4dhikr.R;

public class PermissionView extends RelativeLayout {
  /**
   * Requested only below API 33; at 33 and above gotStoragePermissions reports granted and
   * requestStoragePermission does nothing.
   */
  private final String[] STORAGE = new String[]{
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  private final int ORANGE = Color.parseColor("#e67e22");
  /**
   * The host must pass these codes through unchanged, since onActivityResult and
   * onRequestPermissionsResult match on them.
   */
  private static final int BATTERY_REQUEST_CODE = 11337;
  private static final int STORAGE_REQUEST_CODE = 1337;
  /**
   * Written by close from the reminder switch and read once in the public constructor; when true,
   * the battery check always passes.
   */
  private static final String PREF_SKIP_BATTERY = "skipBattery";

  /**
   * The context is cast to Activity to read display metrics, so only an Activity context can reach
   * this chain.
   */
  private PermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.permission, this);

    dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
    battery = findViewById(R.id.permission_playing_request);
    storage = findViewById(R.id.permission_storage_request);
    reminder = findViewById(R.id.permission_playing_cancel);
    success = findViewById(R.id.permission_success);

    displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    this.setLayoutParams(new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  private boolean approved = false;

  public void show() {
    // Reset on each call, so a later close reports only what this pass found.
    approved = false;
    // With both already granted, the listener gets true at once and the dialog is never shown.
    if (gotStoragePermissions() && gotBatteryPermissions()) {
      approved = true;
      permissionListener.permissionApproval(true);
      return;
    }

    // Approval depends only on storage, so close can report true while the battery exemption is
    // still missing.
    if (gotStoragePermissions()) {
      approved = true;
      runStorageGranted();
    } else {
      storage.setBackgroundDrawable(new ColorDrawable(ORANGE));
      storage.setOnClickListener(view -> {
        requestStoragePermission();
      });
      // Dimmed, with no click listener yet; runStorageGranted fades it to full opacity and makes
      // it close the dialog.
      success.setAlpha(0.2f);
    }
    if (gotBatteryPermissions()) {
      runBatteryGranted();
    } else {
      battery.setBackgroundDrawable(new ColorDrawable(ORANGE));
      battery.setOnClickListener(view -> {
        requestBatteryPermission();
      });

    }

    dialog.addContentView(this, getLayoutParams());
    dialog.show();
  }

  private boolean gotBatteryPermissions() {
    // Below API 23, or when the user chose to skip it, the check passes; otherwise PowerManager is
    // asked whether this package is exempt.
    if (!skipBattery && Build.VERSION.SDK_INT >= 23) {
      Intent intent = new Intent();
      String packageName = activity.getPackageName();
      PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
      return (pm.isIgnoringBatteryOptimizations(packageName));
    }
    return true;
  }

  private final Dialog dialog;
  private final AppCompatButton battery;
  private final AppCompatButton storage;
  private final SwitchCompat reminder;
  private final AppCompatButton success;

  private SharedPreferences sharedPreferences;
  private boolean skipBattery;

  private DisplayMetrics displayMetrics;

  /**
   * The chained constructor inflates and looks up the views before activity and preferences are
   * assigned. skipBattery is read only here, so a value saved by close takes effect in the next
   * instance.
   */
  public PermissionView(Activity activity) {
    this(activity, null);
    this.activity = activity;
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    skipBattery = sharedPreferences.getBoolean(PREF_SKIP_BATTERY, false);
  }

  private PermissionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private Activity activity;
  private PermissionListener permissionListener;

  /**
   * The result comes back to onActivityResult with code 1337, which that method does not match.
   */
  public void startApplicationSettingsActivity() {
    Context context = getContext();
    Intent appSettings = new Intent();
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    appSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    appSettings.setData(uri);
    activity.startActivityForResult(appSettings, 1337);
  }

  /**
   * The outcome is judged in onActivityResult by querying PowerManager again, not by resultCode.
   */
  private void requestBatteryPermission() {
    Intent intent = new Intent();
    String packageName = activity.getPackageName();
    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    intent.setData(Uri.parse("package:" + packageName));
    activity.startActivityForResult(intent, BATTERY_REQUEST_CODE);
  }

  private void requestStoragePermission() {
    if (Build.VERSION.SDK_INT < 33) ActivityCompat.requestPermissions(activity, STORAGE, STORAGE_REQUEST_CODE);
  }

  /**
   * grantResults is ignored and the live state is checked instead; on denial the orange button
   * keeps its listener, so the user can tap again.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == STORAGE_REQUEST_CODE) {
      if (gotStoragePermissions()) {
        runStorageGranted();
      }
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == BATTERY_REQUEST_CODE) {
      if (gotBatteryPermissions()) {
        runBatteryGranted();
      } else {
        // Fades from orange to red over 2000 ms and re-attaches the request, so the user can
        // retry.
        ColorDrawable[] color = {
          new ColorDrawable(ORANGE),
          new ColorDrawable(Color.RED)};
        TransitionDrawable transition = new TransitionDrawable(color);
        battery.setBackgroundDrawable(transition);
        transition.startTransition(2000);
        battery.setOnClickListener(view -> requestBatteryPermission());
      }
    }
  }

  /**
   * The click listener is removed so a faded, empty button cannot request again; success now
   * becomes the only way to close.
   */
  private void runStorageGranted() {
    ColorDrawable[] color = {new ColorDrawable(ORANGE), new ColorDrawable(Color.GREEN)};
    TransitionDrawable transition = new TransitionDrawable(color);
    storage.setBackgroundDrawable(transition);
    transition.startTransition(1500);
    ObjectAnimator.ofFloat(success,"alpha",0.2f,1f).setDuration(2000).start();
    ObjectAnimator.ofFloat(storage,"alpha",1f,0f).setDuration(2000).start();
    storage.setText("");
    storage.setOnClickListener(null);
    success.setOnClickListener(view->close());
    approved = true;
  }

  private void close(){
    dialog.dismiss();
    // commit writes synchronously, so the preference is stored before the listener runs.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(PREF_SKIP_BATTERY, reminder.isChecked());
    editor.commit();
    permissionListener.permissionApproval(approved);
  }

  /**
   * Unlike runStorageGranted, this leaves approved unchanged. It hides the reminder switch, but
   * close still saves whatever state the switch holds.
   */
  private void runBatteryGranted() {
    ColorDrawable[] color = {new ColorDrawable(ORANGE), new ColorDrawable(Color.GREEN)};
    TransitionDrawable transition = new TransitionDrawable(color);
    battery.setBackgroundDrawable(transition);
    transition.startTransition(1500);
    ObjectAnimator.ofFloat(battery,"alpha",1f,0f).setDuration(2000).start();
    battery.setText("");
    battery.setOnClickListener(null);
    reminder.setVisibility(INVISIBLE);
  }

  private void runDeniedOrNeverAskAgain(String permission) {
    ColorDrawable[] color = {new ColorDrawable(ORANGE), new ColorDrawable(Color.RED)};
    TransitionDrawable transition = new TransitionDrawable(color);
    storage.setBackgroundDrawable(transition);
    transition.startTransition(2000);
  }

  /**
   * A false rationale result is taken as "never ask again"; below API 23 this is always false.
   */
  private boolean isNeverAskAgain(String PERMISSION) {
    if (Build.VERSION.SDK_INT >= 23) {
      return (!activity.shouldShowRequestPermissionRationale(PERMISSION));
    }
    return false;
  }

  /**
   * Truncates the result, e.g. 15 dp at density 1.5 gives 22.5, stored as 22 px.
   */
  private int dp2px(int dp) {
    return (int) (dp * displayMetrics.density);
  }

  private boolean gotStoragePermissions() {
    if (Build.VERSION.SDK_INT >= 33) {
      return (true);
    } else {
      // Fails as soon as any one permission is not granted.
      for (String permission : STORAGE) {
        if (ActivityCompat.checkSelfPermission(activity, permission) !=
          PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    }
  }

  /**
   * Returns this for chaining, as in new PermissionView(activity).setPermissionListener(l).show().
   */
  public PermissionView setPermissionListener(PermissionListener permissionListener) {
    this.permissionListener = permissionListener;
    return this;
  }

  /**
   * Receives true from show when nothing is missing; otherwise it receives the approved flag from
   * close.
   */
  public interface PermissionListener {
    void permissionApproval(boolean result);
  }
}

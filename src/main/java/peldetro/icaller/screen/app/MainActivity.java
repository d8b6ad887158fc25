/*
 * Splash screen that makes sure four runtime permissions are held (reading and writing contacts,
 * reading and writing external storage) before HomeActivity opens. Below API 23 it opens
 * HomeActivity at once. From API 23 on, checkPermissions either opens it or requests the missing
 * permissions with request code 1. onRequestPermissionsResult then opens HomeActivity, offers a
 * dialog whose OK button runs checkPermissions again, or shows a toast pointing to settings.
 */
package peldetro.icaller.screen.app;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);

        System.gc();

        // Hides the status bar while the splash layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Before API 23 (M), permissions are granted at install time, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkPermissions();

        } else {

            startActivity(new Intent(MainActivity.this, HomeActivity.class));
            finish();

        }

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Returns true after opening HomeActivity when all four permissions are already held. Returns
     * false after sending a request, whose answer arrives in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {

        List<String> listPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(android.Manifest.permission.WRITE_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        boolean booleanValue;
        if (listPermissions.isEmpty()) {

            startActivity(new Intent(MainActivity.this, HomeActivity.class));
            finish();

            booleanValue = true;

        } else {

            // Only the permissions still missing are requested; request code 1 is the value that
            // onRequestPermissionsResult switches on.
            ActivityCompat.requestPermissions(this, listPermissions.toArray(new String[listPermissions.size()]), 1);
            booleanValue = false;

        }
        return booleanValue;
    }

    /**
     * permissions and grantResults are parallel arrays: grantResults[i] is the result for
     * permissions[i].
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        switch (requestCode) {

            case 1:
                // Each key starts as GRANTED, so a permission left out of this request (because it
                // was already held) passes the check. Only the four contact and storage entries
                // are checked below.
                HashMap<String, Integer> map = new HashMap<String, Integer>();

                map.put(android.Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                map.put(android.Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                map.put(Manifest.permission.INTERNET, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.ACCESS_NETWORK_STATE, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.VIBRATE, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.MODIFY_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.WRITE_SETTINGS, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                // Empty result arrays mean the request was interrupted; nothing happens and the
                // splash screen stays up.
                if (grantResults.length > 0) {

                    for (int i = 0; i < permissions.length; i++) {

                        // Overwrites the seeded value. For example, if only WRITE_EXTERNAL_STORAGE
                        // was requested and denied, it alone becomes DENIED and the check fails.
                        map.put(permissions[i], grantResults[i]);

                    }
                    // Each map.get unboxes an Integer that is never null, because all four keys
                    // were seeded above.
                    if (map.get(android.Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED
                            && map.get(android.Manifest.permission.WRITE_CONTACTS)== PackageManager.PERMISSION_GRANTED
                            && map.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                            && map.get(Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                    ) {

                        startActivity(new Intent(MainActivity.this, HomeActivity.class));
                        finish();


                    } else {
                        // The rationale check is true when the user denied a permission without
                        // choosing not to be asked again. When it is false for all four, the
                        // request cannot be shown again, so the toast sends the user to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_CONTACTS)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                ) {

                            showDialog("Contact,Storage and Phone Permission required for this app",
                                    new PermissionDialogListener());

                        } else {

                            Toast.makeText(MainActivity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();

                        }
                    }

                }
                break;
        }

    }

    /**
     * One listener handles both buttons and tells them apart by the which argument.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {

        new AlertDialog.Builder(MainActivity.this)
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", listener)
                .create()
                .show();

    }


    class PermissionDialogListener implements DialogInterface.OnClickListener {


        @Override
        public void onClick(DialogInterface dialog, int which) {

            switch (which) {

                // OK asks again; Cancel closes the screen.
                case DialogInterface.BUTTON_POSITIVE:
                    // Requests again only the permissions still missing, or opens HomeActivity if
                    // they have all been granted in the meantime.
                    checkPermissions();

                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }

        }

    }
}

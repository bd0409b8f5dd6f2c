// Stand-in for the nabinbhandari permissions library: requests the missing permissions and reports the result.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Requests the permissions in its extra, then calls the static handler's onGranted or onBlocked; a
 * plain refusal calls nothing here, where the library calls onDenied.
 */
public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        PermissionHandler pending = handler;
        handler = null;
        boolean refused = grantResults.length == 0;
        ArrayList<String> blocked = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    blocked.add(permissions[i]);
                }
            }
        }
        if (pending == null) {
            return;
        }
        if (!refused) {
            pending.onGranted();
        } else if (!blocked.isEmpty()) {
            pending.onBlocked(this, blocked);
        }
    }
}

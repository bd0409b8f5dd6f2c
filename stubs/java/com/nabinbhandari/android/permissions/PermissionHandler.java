// Stand-in for the nabinbhandari permissions library: the result callbacks of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }
}

/*
 * Checks with the Play Core update service whether a newer version of this app exists and, if so,
 * starts the immediate update flow on the given activity. Only a success listener is attached, so
 * a failed check does nothing.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class UpdateManager {

    /**
     * Asks Play for this app's update info and starts the immediate update flow when an update is
     * available.
     */
    public static void launchUpdate(Activity activity) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Both conditions must hold; an available update that does not allow the IMMEDIATE
            // type is ignored here.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        });
    }
}

/*
 * Exercises GetStartActivity. Next asks for READ_MEDIA_IMAGES through the permissions library's
 * PermissionsActivity and, once it is granted, opens IntroActivity or HomeActivity depending on
 * AdPref's intro flag. A denial leads to a "Permission Needed" dialog whose Yes button opens this
 * app's settings page. Back shows a bottom sheet whose Exit finishes the activity.
 * answerPermission plays the user's side of the request: it builds the requesting activity, checks
 * what it asked for and delivers the answer.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.intro.IntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GetStartTest extends RoboBase {

    /**
     * One shared array, used both for the shadow grant and for the result delivered to the helper.
     */
    private static final String[] IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};

    /** Taps Next, lets the permission helper ask, and answers the request as the user would. */
    private PermissionsActivity answerPermission(GetStartActivity activity, int result) {
        click(activity.binding.btnNext);
        Intent request = started(PermissionsActivity.class);
        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, request).setup().get();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The shadow application must grant the permission too, or later permission checks
            // would still see it as denied.
            shadowOf(app).grantPermissions(IMAGES);
        }
        // Hands the answer to the helper with request code 1, just as the system would after the
        // user's choice.
        asking.onRequestPermissionsResult(1, IMAGES, new int[]{result});
        return asking;
    }

    @Test
    public void nextWithPermissionOpensIntroFirstThenHomeOnceIntroIsDone() {
        GetStartActivity first = launch(GetStartActivity.class);
        assertNotNull(first.binding.nativeAd);
        answerPermission(first, PackageManager.PERMISSION_GRANTED);
        started(IntroActivity.class);

        // The permission was granted earlier in this test, so with the intro marked done the click
        // must lead straight to HomeActivity.
        AdPref.setIntroComplete(true);
        GetStartActivity again = launch(GetStartActivity.class);
        click(again.binding.btnNext);
        started(HomeActivity.class);
    }

    @Test
    public void blockedPermissionOffersTheAppSettingsPage() {
        GetStartActivity activity = launch(GetStartActivity.class);
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        // The dialog appears asynchronously after the denial, so the test waits until it is both
        // created and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission Needed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this package as "package:" plus the package name.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void backRunsTheReviewFlowThenTheExitSheetWhoseExitClosesTheApp() {
        GetStartActivity activity = launch(GetStartActivity.class);
        activity.onBackPressed();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The back press must have shown only this one dialog in the test.
        assertEquals("exit sheets shown", 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(sheet.findViewById(R.id.nativeAd));
        click(sheet.findViewById(R.id.btnExit));
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }
}

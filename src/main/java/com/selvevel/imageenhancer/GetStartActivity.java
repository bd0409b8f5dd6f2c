/*
 * Acts as the start screen. It loads a small native ad, calls UpdateManager.launchUpdate, and
 * picks the next screen once: HomeActivity if AdPref reports the intro complete, IntroActivity
 * otherwise. The Next button requests storage permissions. When they are granted, an interstitial
 * is shown and its close callback starts the chosen screen. When they are blocked, a dialog offers
 * to open the app's system settings. OneSignal and Microsoft Clarity are initialised at the end of
 * onCreate. Back requests an in-app review before offering an exit sheet.
 */
package com.selvevel.imageenhancer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.AppReviewManager;
import com.selvevel.imageenhancer.ads.UpdateManager;
import com.selvevel.imageenhancer.databinding.ActivityGetStartBinding;
import com.selvevel.imageenhancer.databinding.DialogExitBinding;
import com.selvevel.imageenhancer.intro.IntroActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.util.ArrayList;
import java.util.Collections;

public class GetStartActivity extends AppCompatActivity {

    ActivityGetStartBinding binding;
    private final String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    /**
     * Chosen once per instance from the running SDK: API 33 (TIRAMISU) and above requests the
     * media-images permission, and lower levels request the legacy read and write storage pair.
     */
    private final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? storage_permissions_33 : storage_permissions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());



        AdManager.loadNativeSmall(this, binding.nativeAd);

        UpdateManager.launchUpdate(this);
        Intent intent;

        // The target is fixed here, and the Next handler captures it, so a change to AdPref after
        // onCreate does not change where Next leads.
        if (AdPref.isIntroComplete()) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, IntroActivity.class);
        }



        binding.btnNext.setOnClickListener(view -> {
             Permissions.check(GetStartActivity.this, permissions, null, null, new PermissionHandler() {
                 @Override
                 public void onGranted() {
                     AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                         @Override
                         public void onAdClosed() {
                             // This activity is not finished here, so it stays on the back stack
                             // beneath the chosen screen.
                             startActivity(intent);
                         }
                     });
                     AdManager.showInterstitial(GetStartActivity.this);
                 }

                 @Override
                 public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                     // Choosing Yes closes the dialog and sends the user to this app's settings
                     // page, where the blocked permission can be granted by hand.
                     new MaterialAlertDialogBuilder(GetStartActivity.this)
                             .setTitle("Permission Needed")
                             .setMessage("We need this permission to perform some important functionality.")
                             .setPositiveButton("Yes", (dialog, which) -> {
                                 dialog.dismiss();
                                 openAppSettings();
                             })
                             .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                             .show();
                     return super.onBlocked(context, blockedList);
                 }
             });

        });

        // OneSignal Initialization
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // The notification permission request runs only on API 24 (N) and above, and its empty
        // Continue callback ignores the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            }));
        }

        ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID", null, com.microsoft.clarity.models.LogLevel.None, false,
                true, Collections.singletonList("*"),
                ApplicationFramework.Native, Collections.emptyList(), Collections.emptyList(),
                false, null);
        Clarity.initialize(getApplicationContext(), config);

    }


    private void openAppSettings() {
        // Opens this app's details page in system settings; if starting it throws, the error is
        // only printed and the user stays on this screen.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {

        // The exit sheet is built only inside onReviewComplete, so back shows nothing until
        // AppReviewManager calls that callback. super.onBackPressed is never called, so back alone
        // never closes this screen.
        AppReviewManager.requestInAppReview(this, new AppReviewManager.InAppReviewCallback() {
            @Override
            public void onReviewComplete() {

                BottomSheetDialog dialog = new BottomSheetDialog(GetStartActivity.this);
                DialogExitBinding exitBinding = DialogExitBinding.inflate(getLayoutInflater());
                dialog.setContentView(exitBinding.getRoot());

                exitBinding.btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // finishAffinity finishes this activity and the activities below it in the
                        // task that share its affinity.
                        finishAffinity();
                    }
                });

                // A new native ad is loaded into the sheet's own layout each time back builds the
                // sheet.
                AdManager.loadNativeMedium(GetStartActivity.this,exitBinding.nativeAd);

                dialog.create();
                dialog.show();
            }
        });

    }
}

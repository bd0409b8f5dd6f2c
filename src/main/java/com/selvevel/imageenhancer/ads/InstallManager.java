/*
 * Asks the Play install referrer service once for the referrer string the app was installed with,
 * and passes it, or the literal "Error", to a callback the caller supplies. Each call builds its
 * own client, connects asynchronously, queries it in the setup-finished listener and then ends the
 * connection, so nothing is kept between calls.
 */
package com.selvevel.imageenhancer.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallManager {

    /**
     * Receives either the raw referrer string or the literal "Error", so callers can tell the two
     * apart only by comparing against that text.
     */
    public interface InstallCallback {
        void onResult(String data);
    }

    /**
     * Returns at once and the result arrives later through the listener. A null callback is
     * allowed because every delivery checks for it first.
     */
    public static void startInstallReferrerConnection(Context context, InstallCallback callback) {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes not listed here reach neither branch, so the callback is not
                // called for them, though the connection is still ended below.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.e("InstallManager", "OK");
                        try {
                            // The referrer is read only after setup reports OK, because the query
                            // needs a live connection.
                            ReferrerDetails details = referrerClient.getInstallReferrer();
                            String referrer = details.getInstallReferrer();
                            if (callback != null) {
                                callback.onResult(referrer);
                            }
                        } catch (RemoteException e) {
                            if (callback != null) {
                                callback.onResult("Error");
                            }
                        }
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                    case InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR:
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.e("InstallManager", "Error");
                        if (callback != null) {
                            callback.onResult("Error");
                        }
                        break;
                }
                // Runs after either branch, so the client is released once its single answer has
                // been handled.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.e("InstallManager", "onInstallReferrerServiceDisconnected");
            }
        });
    }
}

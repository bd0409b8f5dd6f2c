/*
 * Runs the Google Play in-app review flow for an activity: it first requests a ReviewInfo, then
 * launches the review flow with it. The callback is invoked once for every outcome, whether the
 * request fails, the flow fails or the flow completes, so callers can always carry on afterwards.
 * Failures are only logged.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppReviewManager {

    public static void requestInAppReview(Activity activity, InAppReviewCallback callback) {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(reviewTask -> {
                    if (reviewTask.isSuccessful()) {
                        Log.i("InAppReview", "Review flow completed successfully.");
                        callback.onReviewComplete();
                    } else {
                        Log.e("InAppReview", "Review flow failed: " + reviewTask.getException());
                        callback.onReviewComplete();
                    }
                });
            } else {
                Log.e("InAppReview", "Request for review flow failed: " + task.getException());
                callback.onReviewComplete();

            }
        });
    }

    /**
     * A single completion hook with no result, because success and failure are reported the same
     * way.
     */
    public interface InAppReviewCallback {
        void onReviewComplete();
    }
}

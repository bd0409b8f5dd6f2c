/*
 * Walks the create path screen by screen: CreateYourOwnActivity, GenerateNowActivity,
 * GeneratingActivity, ImageGeneratedActivity and SaveShareActivity. Each test seeds the choice
 * that the screens read through the static SelectUtils fields, launches one screen, clicks it and
 * checks the activity it starts. Image loads are awaited through Glide and matched against the
 * paths that StubServer recorded. The countdown tests pause the Choreographer and move the main
 * looper clock by hand. Reflection reads Glide's request options and clears FileProvider's static
 * cache.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.BlurTransformation;
import com.selvevel.imageenhancer.utils.FileUtils;
import com.selvevel.imageenhancer.utils.SelectUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class CreateFlowTest extends RoboBase {

    @Before
    public void freshGlide() {
        // Drops the Glide singleton along with its caches and loads, so each test starts with a
        // fresh instance.
        Glide.tearDown();
    }

    /**
     * Stores the categories, then sets both static selections that the screens read, and returns
     * the item. For example, select(0, 1) picks the second item of the first category.
     */
    private CategoryItem select(int category, int item) {
        Category c = storeCategories().get(category);
        SelectUtils.selectedCategory = c;
        return SelectUtils.selectedSubItem = c.getItems().get(item);
    }

    /** Waits for Glide to show the image and hide the spinner; checks it was fetched from the stand-in. */
    private void loaded(Activity a, int image, int spinner, CategoryItem item) {
        // Polls until the image has a drawable and the spinner is GONE. Only then does it check
        // that the item's URL path, such as /images/img2.png, is among StubServer's recorded
        // requests.
        ImageView view = a.findViewById(image);
        waitUntil(() -> view.getDrawable() != null && a.findViewById(spinner).getVisibility() == View.GONE);
        String path = Uri.parse(item.getItemMainImage()).getPath();
        assertTrue(StubServer.requests.contains(path));
    }

    private static boolean blurred(ImageView view) throws Exception {
        // Glide keeps its request on the view under its custom-view-target tag. A view with no
        // request there makes the next line throw.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field f = request.getClass().getDeclaredField("requestOptions");
        f.setAccessible(true);
        // Reads the private requestOptions field and checks that the transformation registered for
        // Bitmap is a BlurTransformation.
        return ((BaseRequestOptions<?>) f.get(request)).getTransformations().get(android.graphics.Bitmap.class) instanceof BlurTransformation;
    }

    @Test
    public void createYourOwnPreviewsTheItemAndNeedsAName() {
        CategoryItem item = select(0, 1);
        CreateYourOwnActivity a = launch(CreateYourOwnActivity.class);
        loaded(a, R.id.pic, R.id.progress, item);
        EditText input = a.findViewById(R.id.input);
        // An empty name and a whitespace-only name must each give the toast and start nothing.
        for (String blank : new String[]{"", "   "}) {
            input.setText(blank);
            click(a.findViewById(R.id.btnNext));
            assertEquals("please enter your name", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).peekNextStartedActivity());
        }
        input.setText("Ann");
        click(a.findViewById(R.id.btnNext));
        started(GenerateNowActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void generateNowGeneratesAndRemoveAdsIsComingSoon() {
        GenerateNowActivity a = launch(GenerateNowActivity.class);
        // The remove-ads button only shows a toast.
        click(a.findViewById(R.id.removeAds));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        click(a.findViewById(R.id.generateNow));
        started(GeneratingActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void generatingBlursThePreviewAndCountsTo100In10To20Seconds() throws Exception {
        select(0, 2);
        // Frames (and the count) then run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        GeneratingActivity a = launch(GeneratingActivity.class);
        ImageView image = a.findViewById(R.id.image);
        // One short idle runs the launch work before the frame-by-frame wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Glide's answer can wait behind a frame, so the clock moves a frame at a time.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return image.getDrawable() != null;
        });
        assertTrue(blurred(image));
        TextView count = a.findViewById(R.id.progressTv);
        // last holds the previous percentage, so that each reading can be checked as never
        // falling.
        int last = 0;
        int seconds = 0;
        // Each pass moves the clock 1 s. The check before the tick allows at most 20 passes, and
        // the check after the loop needs at least 10. For example, reaching "100 %" after 12
        // passes meets both bounds.
        while (!count.getText().toString().equals("100 %")) {
            assertNull(shadowOf(app).peekNextStartedActivity());
            assertTrue("still counting after " + seconds + " s", seconds < 20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            seconds++;
            // Turns text such as "37 %" into 37.
            int value = Integer.parseInt(count.getText().toString().replace(" %", ""));
            assertTrue(value >= last);
            last = value;
        }
        assertTrue("reached 100 % after " + seconds + " s", seconds >= 10);
        started(ImageGeneratedActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingTheCountdownOpensNothingLater() {
        select(0, 0);
        ShadowChoreographer.setPaused(true);
        // Built directly rather than with launch, so that the controller is kept for the later
        // pause, stop and destroy.
        ActivityController<GeneratingActivity> controller = Robolectric.buildActivity(GeneratingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // 21 s is past the 20 s upper bound of the count, so any next screen still queued from the
        // countdown would have been started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void blursOfOtherRadiiAreCachedApart() {
        // Generating blurs with radius 22 and the result screen blurs the same image with 25.
        BlurTransformation generating = new BlurTransformation(app, 22, 3);
        // Equality covers both constructor values, and Glide uses it to tell transformations
        // apart. The same radius matches and a different radius does not.
        assertEquals(new BlurTransformation(app, 22, 3), generating);
        assertNotEquals(new BlurTransformation(app, 25, 3), generating);
    }

    @Test
    public void resultShowsABlurredRandomItemAndOpensSaveShare() throws Exception {
        Category category = storeCategories().get(1);
        SelectUtils.selectedCategory = category;
        // Launches the result screen once for each button. Each launch picks a random item of the
        // selected category, which the next line checks.
        for (int button : new int[]{R.id.download, R.id.eyeScan}) {
            ImageGeneratedActivity a = launch(ImageGeneratedActivity.class);
            assertTrue(category.getItems().contains(SelectUtils.selectedSubItem));
            loaded(a, R.id.image, R.id.progressBar, SelectUtils.selectedSubItem);
            assertTrue(blurred(a.findViewById(R.id.image)));
            click(a.findViewById(button));
            started(SaveShareActivity.class);
            assertTrue(a.isFinishing());
        }
        // With no category selected, both buttons must show the error toast instead of opening a
        // screen.
        SelectUtils.selectedCategory = null;
        ImageGeneratedActivity a = launch(ImageGeneratedActivity.class);
        for (int button : new int[]{R.id.download, R.id.eyeScan}) {
            // Cleared so that the assertion reads this click's toast and not the one from the
            // previous button.
            ShadowToast.reset();
            click(a.findViewById(button));
            assertEquals("unable to view image", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void saveShareDownloadsThenSharesThroughTheFileProvider() throws Exception {
        CategoryItem item = select(0, 2);
        // The file's expected place is FileUtils.folderPath, under the name taken from the item's
        // URL. It is deleted so that sharing first meets the not-yet-downloaded case.
        File file = new File(FileUtils.folderPath, FileUtils.extractFileName(item.getItemMainImage()));
        file.delete();
        // Under Robolectric the public Downloads folder is not under the external storage root:
        // put both where FileUtils.folderPath points, and let FileProvider read its roots afresh.
        java.nio.file.Path root = file.getParentFile().getParentFile().getParentFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        // FileProvider keeps its path settings per authority in this static map. Clearing it makes
        // the next URI lookup resolve against the storage roots just set.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        SaveShareActivity a = launch(SaveShareActivity.class);
        loaded(a, R.id.image, R.id.progressBar, item);
        click(a.findViewById(R.id.btnShare));
        assertEquals("Download it first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        click(a.findViewById(R.id.btnDownload));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // One click must enqueue exactly one download, for the item's URL and into the expected
        // file.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(Uri.parse(item.getItemMainImage()), shadowOf(request).getUri());
        // Canonical paths are compared so that two spellings of the same location still match.
        assertEquals(file.getCanonicalPath(), new File(shadowOf(request).getDestination().getPath()).getCanonicalPath());

        file.getParentFile().mkdirs();
        // Three bytes stand for a finished download, so that Share now finds the file.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        click(a.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority is the package name, followed by the downloads path segment and the
        // file name.
        assertEquals(Uri.parse("content://" + app.getPackageName() + "/downloads/" + file.getName()), uri);

        click(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
        SaveShareActivity b = launch(SaveShareActivity.class);
        click(b.findViewById(R.id.home));
        // The home button's finish is only checked after 2 s of looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(b.isFinishing());
        // Removes the file so that later runs start from the not-downloaded state.
        file.delete();
    }
}

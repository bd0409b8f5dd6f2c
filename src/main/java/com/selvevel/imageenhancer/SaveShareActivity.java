/*
 * Shows the sub-item selected on an earlier screen as a full image, with buttons to download it or
 * share the downloaded copy. The item comes from the static SelectUtils.selectedSubItem rather
 * than from the intent. Glide loads the item's main image while a progress bar is visible. The
 * file name taken from the image location links the two buttons: download saves under that name,
 * and share looks for that name in FileUtils.folderPath. Back and home both leave through an
 * interstitial ad.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivitySaveShareBinding;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.FileUtils;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class SaveShareActivity extends AppCompatActivity {
    ActivitySaveShareBinding binding;
    CategoryItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The native ad is requested before the item check, so it loads even when no item is
        // available.
        AdManager.loadNativeMedium(this, binding.nativeAd);
        // Back and home both call onBackPressed so that every exit goes through the interstitial
        // flow below.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        item = SelectUtils.selectedSubItem;
        if (item == null) {
            Toast.makeText(this, "unable to get item", Toast.LENGTH_SHORT).show();
            // Returning here leaves the back and home handlers in place but sets no image, share
            // or download handlers.
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).load(item.getItemMainImage()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling once the
                // progress bar is hidden.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide still put the drawable into the view itself.
                return false;
            }
        }).into(binding.image);
        // The name is captured as final so that both click handlers build the same file path.
        final String fileName = FileUtils.extractFileName(item.getItemMainImage());
        if (fileName != null) {
            Log.e("FileName", fileName);
        }
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File fileWithinAppDir = new File(FileUtils.folderPath, fileName);
                // Sharing depends on a file with this name already existing, which the download
                // button is meant to produce.
                if (fileWithinAppDir.exists()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nTransform your pic to ai avatar via this app\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    // FileProvider builds the content URI with the package name as its authority,
                    // so that authority must match a provider declared for this app.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveShareActivity.this, getPackageName(), fileWithinAppDir));
                    // Without this flag, the receiving app cannot read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share file via"));
                    return;
                }
                Toast.makeText(SaveShareActivity.this, "Download it first", Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves under the same fileName that the share handler checks for.
                FileUtils.downloadFile(SaveShareActivity.this, item.getItemMainImage(), fileName);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The close callback is registered before the ad is shown. Because super.onBackPressed is
        // never called, the activity closes only when this callback runs finish.
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(this);
    }
}

// Stand-in for the potyvideo slider library: a slide showing its image with the description over it.
package com.potyvideo.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds each slide as a FrameLayout with the image filling it and the description in a dimmed bar
 * at the bottom; the curved flag is ignored.
 */
public class TextSliderViewCurve extends BaseSliderView {

    private static final ImageView.ScaleType[] SCALE_TYPES = {ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER_CROP};

    public TextSliderViewCurve(Context context, boolean curved) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(SCALE_TYPES[scaleType.ordinal()]);
        image.setImageResource(imageRes);
        root.addView(image, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x80000000);
        text.setPadding(24, 12, 24, 12);
        text.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.onSliderClick(this);
            }
        });
        return root;
    }
}

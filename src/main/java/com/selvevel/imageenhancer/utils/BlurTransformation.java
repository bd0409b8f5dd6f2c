/*
 * Glide bitmap transformation that blurs an image with the RenderScript intrinsic blur. transform
 * copies the source into a mutable ARGB_8888 bitmap, blurs it from an input allocation into an
 * output allocation, and copies the result back into that copy. The radius and sampling values
 * also feed the disk cache key, equals and hashCode, so Glide treats instances with the same pair
 * as interchangeable.
 */
package com.selvevel.imageenhancer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    private static final int VERSION = 1;
    /**
     * The disk cache key and equality also take the radius and sampling, so other blurs of one
     * image are cached apart.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Created once per instance in the constructor and shared by every transform call on that
     * instance.
     */
    private RenderScript rs;

    private int radius;
    private int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        rs = RenderScript.create(context);
        this.radius = radius;
        this.sampling = sampling;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth,
                               int outHeight) {
        // The copy is mutable and 8-bit RGBA, matching the U8_4 element the blur script is created
        // with, and the source bitmap is left unchanged.
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        final Allocation input = Allocation.createFromBitmap(rs, blurred,
                Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        final Allocation output = Allocation.createTyped(rs, input.getType());

        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        script.setInput(input);
        // RenderScript's blur accepts radii above 0 up to 25; a value outside that range makes
        // this call throw.
        script.setRadius(radius);
        script.forEach(output);
        // Writes the blurred pixels over the copy that is returned. Each call creates its own
        // allocations and script, so they are destroyed right here.
        output.copyTo(blurred);
        input.destroy();
        output.destroy();
        script.destroy();

        return blurred;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // For radius 25 and sampling 1, the bytes of "25,1" are added after the ID bytes.
        messageDigest.update((radius + "," + sampling).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // For radius 25 and sampling 1, this gives ID.hashCode() + 25000 + 10. Equal instances
        // share both values, so their hashes match.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }


}

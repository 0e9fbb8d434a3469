/*
 * Bitmap helpers on Android's graphics API: rounded corners with a white frame, loading from the
 * network, files, assets or drawable resources, a box blur, and scaling. fillet and blur draw into
 * newly created ARGB_8888 bitmaps and leave the input untouched. blur runs three
 * horizontal-then-vertical boxBlur passes over an int ARGB array, using clamp and index to turn
 * positions into array offsets.
 */
package com.obronia.ba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.obronia.ba.KApplication;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片处理：圆角、模糊、缩放、加载
 */
public class BitmapUtils {

    /**
     * Stripping this prefix gives the path inside assets: the prefix followed by img/a.png opens
     * img/a.png.
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * 圆角：图片画在内缩 border 的圆角矩形里，外圈留白色边框
     */
    public static Bitmap fillet(Bitmap bitmap, int border, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output matches the source size. The image is not scaled, so a border trims the outer
        // pixels of the picture rather than shrinking it.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With border 0 the white layer is skipped, which leaves the corners outside the rounded
        // rect transparent.
        if (border > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }
        // 内层圆角作为遮罩，SRC_ATOP 只在遮罩上画出原图
        Bitmap inner = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas innerCanvas = new Canvas(inner);
        paint.setColor(Color.BLACK);
        innerCanvas.drawRoundRect(new RectF(border, border, width - border, height - border),
                radius, radius, paint);
        // SRC_ATOP keeps the destination alpha, so source pixels land only where the black rounded
        // rect was drawn. The black is hidden wherever the source is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        innerCanvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(inner, 0, 0, paint);
        inner.recycle();
        return output;
    }

    /**
     * 网络、文件或 assets 图片，失败返回 null；须在子线程调用
     */
    public static Bitmap getBitmap(String url) {
        InputStream in = null;
        try {
            // Asset paths go through AssetManager. Any other string is handed to java.net.URL, so
            // http, https and file URLs all work.
            if (url.startsWith(ASSET_PREFIX)) {
                in = KApplication.Companion.getAssets().open(url.substring(ASSET_PREFIX.length()));
            } else {
                in = new URL(url).openStream();
            }
            // decodeStream returns null for data that is not a decodable image. Any exception,
            // such as a bad URL, a missing asset or a network failure, is also caught and returns
            // null.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 资源图片；非位图资源（shape 等）按其固有尺寸画出
     */
    public static Bitmap getBitmap(@DrawableRes int resId) {
        Context context = KApplication.Companion.getContext();
        // decodeResource gives null for drawables that are not bitmaps, such as vectors or shapes;
        // those are rendered onto a canvas instead.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Shapes without a size report -1, so max(1, ...) yields a 1x1 bitmap instead of an
        // invalid size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 模糊：半径 radius 的三次方框模糊（近似高斯），返回新图
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                // Each pass blurs rows from pixels into temp, then columns from temp back into
                // pixels, so the result of the third pass ends in pixels.
                boxBlur(pixels, temp, width, height, radius, true);
                boxBlur(temp, pixels, width, height, radius, false);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * 模糊后作为 cover 的背景
     */
    public static void blur(Context context, Bitmap bitmap, View cover, int radius) {
        cover.setBackground(new BitmapDrawable(context.getResources(), blur(bitmap, radius)));
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 一维滑动窗口均值，horizontal 为 true 时按行，否则按列
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The window is 2*radius+1 pixels wide, and this is the divisor for every channel average.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums for position 0. Positions before the start clamp to index 0,
            // so the edge pixel is counted radius+1 times.
            for (int i = -radius; i <= radius; i++) {
                int p = src[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel. For example, radius 1 over red values
                // 0, 30, 60 gives sums 30, 90, 150 and outputs 10, 30, 50.
                dst[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: it drops the pixel leaving at i-radius and adds the
                // one entering at i+radius+1. Both are clamped, so the ends repeat the border
                // pixels.
                int out = src[index(line, clamp(i - radius, length), width, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Pixels stay row-major in both modes, so for columns, line is the x position and i is the
        // row.
        return horizontal ? line * width + i : i * width + line;
    }
}

/*
 * A single eagerly created instance, reachable as a field or through getInstance. It inflates
 * layouts, finds an Activity's content root, hides the soft keyboard and starts a loading frame
 * animation.
 */
package com.obronia.ba.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.obronia.ba.KApplication;
import com.obronia.ba.R;

/**
 * @属性: 布局加载、根布局、软键盘与帧动画工具；Kotlin 中可用 ViewUtils.instance 或 ViewUtils.getInstance()
 */
public class ViewUtils {

    public static final ViewUtils instance = new ViewUtils();

    private ViewUtils() {
    }

    public static ViewUtils getInstance() {
        return instance;
    }

    /**
     * index 0 = selectableItemBackground（点击水波纹背景）
     */
    public TypedArray getAttributeSetTypedArray() {
        // The caller must recycle the returned TypedArray after reading index 0.
        return KApplication.Companion.getContext()
                .obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
    }

    /**
     * 设置并启动帧动画（in_selector_loading）
     */
    public AnimationDrawable rotateIvFrame(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        imageView.setImageResource(R.drawable.in_selector_loading);
        Drawable drawable = imageView.getDrawable();
        // Returns null when the view is null or the resource does not inflate to an
        // AnimationDrawable, so callers must check the result before stopping the animation.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.start();
            return animation;
        }
        return null;
    }

    /**
     * 加载布局，不添加到父布局
     */
    public View flater(Context context, @LayoutRes int layoutId) {
        // With a null root, the layout's own layout_ attributes are dropped, so the view gets
        // default params when it is added.
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * 按父布局的参数加载布局，不添加到父布局（调用方自行 addView）
     */
    public View flater(@LayoutRes int layoutId, ViewGroup parent) {
        // Passing the parent lets its LayoutParams type be built from the layout_ attributes.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 界面的内容根布局 android.R.id.content
     */
    public ViewGroup getRootViewGroup(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view's window token still identifies the window whose
        // keyboard should be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

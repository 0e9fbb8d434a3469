/*
 * A wheel picker that shows seven rows from a WheelAdapter, with the middle row as the selection.
 * Position is kept as initPosition plus a pixel offset, totalScrollY. Touch moves change the
 * offset; on release, settle rounds it to the nearest row, folds it into initPosition, clears the
 * offset and reports the index to onItemSelect. A fling instead schedules an InertiaTimerTask
 * every 5 ms on a timer shared by all wheels. The view's handler redraws on message 1000 and
 * settles on 2000, getHandler exposes it, and onDraw lays the rows out from the same two values.
 */
package com.obronia.ba.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obronia.ba.ee.OnSmartClickListener;
import com.obronia.ba.layout.pick.IPickerViewData;
import com.obronia.ba.layout.pick.InertiaTimerTask;
import com.obronia.ba.layout.pick.WheelAdapter;

import java.util.Timer;

/**
 * 滚轮选择控件: 上下拖动或快速滑动选择一项, 停止后回调选中位置
 */
public class INAWheelView extends View {
    /**
     * 可见条数 (奇数, 中间一项为选中项)
     */
    private static final int ITEMS_VISIBLE = 7;
    /**
     * Row height is text size times LINE_SPACING; e.g. 20 sp at a scaled density of 2 gives 40 px
     * text and 88 px rows.
     */
    private static final float LINE_SPACING = 2.2f;
    private static final float DEFAULT_TEXT_SIZE = 20f;
    private static final int COLOR_OUT = 0xFFA8A8A8;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    /**
     * 惯性滑动的计时线程, 所有滚轮共用
     */
    private static Timer sTimer;

    /**
     * 1000 重绘, 2000 停止滑动并对齐到最近一项
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                settle();
            }
        }
    };

    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    /**
     * The running inertia task, or null. cancelFuture cancels and clears it, and each fling or
     * touch-down replaces it.
     */
    private InertiaTimerTask mFuture;
    private WheelAdapter adapter;
    private OnSmartClickListener<Integer> onItemSelect;

    private boolean loop = false;
    private String label;
    private int gravity = Gravity.CENTER;
    private float itemHeight;

    /**
     * 相对 initPosition 的滚动距离 (像素), 向上拖动为正
     */
    private volatile int totalScrollY;
    /**
     * Index of the row that sits at the centre when totalScrollY is 0.
     */
    private int initPosition;
    /**
     * The last raw Y seen, so each move adds only the distance since the previous event.
     */
    private float previousY;

    public INAWheelView(Context context) {
        this(context, null);
    }

    public INAWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(COLOR_OUT);
        paintCenter.setColor(COLOR_CENTER);
        paintDivider.setColor(COLOR_DIVIDER);
        setTextSize(DEFAULT_TEXT_SIZE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Cancels inertia first so a running task cannot move the wheel away from the new position.
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        this.initPosition = currentItem;
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * 当前选中位置: 循环时取模, 否则限制在数据范围内
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds the offset to whole rows; e.g. initPosition 3, totalScrollY 130 and itemHeight 88
        // give 3 + round(1.48) = 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            // The double modulo keeps negative indexes in range; index −2 with 10 items gives ((−2
            // % 10) + 10) % 10 = 8.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public void setOnItemSelect(OnSmartClickListener<Integer> onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * @param size 文字大小, 单位 sp
     */
    public void setTextSize(float size) {
        // Zero or negative sizes are ignored, leaving the previous text size and row height.
        if (size <= 0) {
            return;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        itemHeight = px * LINE_SPACING;
        // Row height sets the measured height, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Sets the offset without clamping or redrawing.
     */
    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * Returns this view's own main-looper handler instead of the View's, so code holding the view
     * posts the 1000 and 2000 messages to it.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * 停止惯性滑动
     */
    public void cancelFuture() {
        if (mFuture != null) {
            mFuture.cancel();
            mFuture = null;
        }
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // Created on the first fling and shared by every wheel; as a daemon thread it does not
        // keep the JVM alive.
        if (sTimer == null) {
            sTimer = new Timer("INAWheelView", true);
        }
        mFuture = new InertiaTimerTask(this, velocityY);
        // Runs at once and then every 5 ms on the timer thread, not the main thread; totalScrollY
        // is volatile so both threads see its value.
        sTimer.schedule(mFuture, 0, 5);
    }

    /**
     * 对齐到最近一项并回调选中位置
     */
    private void settle() {
        // Stops any inertia so the task cannot move the wheel after it has been snapped.
        cancelFuture();
        if (getItemsCount() == 0) {
            return;
        }
        // getCurrentItem must be read before the offset is cleared, because it combines both
        // values.
        initPosition = getCurrentItem();
        totalScrollY = 0;
        invalidate();
        if (onItemSelect != null) {
            onItemSelect.invoke(initPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. With this listener it returns true on the up event
        // it reports as a fling, and that up then skips settle.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                // Keeps parents such as scroll views from taking the vertical drag away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                // dy is positive when the finger moves up, so dragging up moves on to later rows.
                int scrollY = (int) (totalScrollY + dy);
                if (!loop) {
                    // Without looping, the offset is clamped so the centre row stays within the
                    // data; e.g. initPosition 2, 10 rows and itemHeight 88 allow −176 to 616.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    scrollY = (int) Math.max(top, Math.min(bottom, scrollY));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            // Up, cancel and every other action settle unless the detector took the event as a
            // fling. Since getAction is not masked, secondary-pointer actions land here too.
            default:
                if (!fling) {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is seven rows, e.g. 7 × 88 = 616 px, limited by the parent's spec.
        int height = resolveSize((int) (itemHeight * ITEMS_VISIBLE), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float width = getWidth();
        float centerY = getHeight() / 2f;
        // Splits the offset into whole rows and a remainder; with itemHeight 88, totalScrollY 130
        // gives change 1 and offset 42, and −30 gives change −1 and offset 58.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int base = initPosition + change;
        // Draws one extra row above and below the seven visible ones (i from −4 to 4), so rows
        // entering at the edges are already painted.
        int half = ITEMS_VISIBLE / 2 + 1;
        String unit = label == null ? "" : label;
        float unitWidth = paintCenter.measureText(unit);
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i is drawn i rows from the centre, shifted up by the remainder. The row within
            // half a row of the centre uses the centre paint and gets the label.
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            String text = getContentText(adapter.getItem(index));
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = width - getPaddingRight() - textWidth - unitWidth;
            } else {
                x = (width - textWidth - unitWidth) / 2f;
            }
            // Shifts the baseline so the text is centred vertically on y; ascent is negative, so
            // the baseline moves down.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
            if (center && unitWidth > 0) {
                canvas.drawText(unit, x + textWidth, baseline, paintCenter);
            }
        }
        // The two dividers bound the centre row, one row height apart.
        canvas.drawLine(0, centerY - itemHeight / 2, width, centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, width, centerY + itemHeight / 2, paintDivider);
    }

    private String getContentText(Object item) {
        // Items implementing IPickerViewData supply their own text and others use toString; a null
        // item or null text draws as empty.
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }
}

/*
 * Stand-in for the zhouyou XRecyclerView (com.zhouyou:easyrecyclerview, not served here): a
 * RecyclerView with pull-to-refresh (pulling down at the top opens a header; released past its height
 * it calls onRefresh) and load-more (scrolling down to the end calls onLoadMore, with a footer bar shown
 * meanwhile). refreshComplete() ends either.
 */
package com.zhouyou.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class XRecyclerView extends RecyclerView {
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY;
    private int pull;
    private final int barHeight;
    private final int basePaddingTop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        basePaddingTop = getPaddingTop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        barPaint.setColor(0xFFF2F2F2);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            invalidate();
        }
    }

    /**
     * Ends a refresh or a load-more: the header closes and the footer goes.
     */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        pull = 0;
        showHeader();
    }

    /**
     * The header is just extra top padding that dispatchDraw paints over. The load-more footer is
     * likewise only painted. The library instead adds a refresh header view and a loading footer
     * view to the list through a wrapping adapter.
     */
    private void showHeader() {
        setPadding(getPaddingLeft(), basePaddingTop + (refreshing ? barHeight : pull), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing && listener != null) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pull > 0 || (dy > 0 && !canScrollVertically(-1))) {
                    pull = Math.max(0, pull + (int) (dy / 2));
                    showHeader();
                    if (pull > 0) {
                        return true;
                    }
                }
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pull > 0) {
                refreshing = pull >= barHeight;
                pull = 0;
                showHeader();
                if (refreshing) {
                    listener.onRefresh();
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        boolean showsItems = !(adapter instanceof HelperStateRecyclerViewAdapter)
                || ((HelperStateRecyclerViewAdapter<?>) adapter).getState() == HelperStateRecyclerViewAdapter.STATE_NORMAL;
        if (dy > 0 && listener != null && loadingMoreEnabled && !loadingMore && !refreshing && showsItems
                && !canScrollVertically(1)) {
            loadingMore = true;
            invalidate();
            listener.onLoadMore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int header = getPaddingTop() - basePaddingTop;
        if (header > 0) {
            drawBar(canvas, basePaddingTop, header,
                    refreshing ? "正在刷新..." : header >= barHeight ? "释放立即刷新" : "下拉刷新");
        }
        if (loadingMore) {
            drawBar(canvas, getHeight() - getPaddingBottom() - barHeight, barHeight, "正在加载...");
        }
    }

    private void drawBar(Canvas canvas, int top, int height, String text) {
        canvas.drawRect(0, top, getWidth(), top + height, barPaint);
        float baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}

/*
 * Stand-in for com.hg.library's BasePopup (not served here): a PopupWindow base. A subclass calls
 * setContext (which runs initAttributes), the caller may chain settings, and apply() builds the
 * window and runs initViews. While shown, the dim view (or the anchor's root) is dimmed.
 */
package com.hg.library.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId, width, height;
    private int animationStyle;
    private boolean focusAndOutside;
    private boolean dimEnabled;
    private float dimValue;
    private ViewGroup dimView;
    private ViewGroup dimmed;
    private Drawable dimDrawable;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T pop);

    protected void setContext(Context context) {
        this.context = context;
        initAttributes();
    }

    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return self();
    }

    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return self();
    }

    public T setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return self();
    }

    public T apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimDrawable != null) {
                    dimmed.getOverlay().remove(dimDrawable);
                    dimDrawable = null;
                }
            }
        });
        initViews(contentView, self());
        return self();
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim(parent);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup against the anchor. Vertical gravity 0 centres it on the anchor, 1 puts it
     * above and 2 below; horizontal gravity 0 centres it, 1 puts it to the left and 2 to the right.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        dim(anchor);
        boolean fullWidth = width == ViewGroup.LayoutParams.MATCH_PARENT;
        contentView.measure(spec(fullWidth ? anchor.getRootView().getWidth() : width), spec(height));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int left = fullWidth ? 0 : location[0]
                + (horizGravity == 1 ? -w : horizGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - w) / 2);
        int top = location[1] + (vertGravity == 1 ? -h : vertGravity == 2 ? anchor.getHeight() : (anchor.getHeight() - h) / 2);
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, left + x, top + y);
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void dim(View anchor) {
        if (!dimEnabled || dimDrawable != null) return;
        dimmed = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimmed.getOverlay().add(dimDrawable);
    }

    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}

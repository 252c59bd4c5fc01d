/*
 * Stand-in for the wuhenzhizao CommonTitleBar (not served here): a title bar with a left back
 * button, a centre title or custom view, and a right text, image button or custom view, set by the
 * attributes in stubs/res/values/attrs.xml (styleable CommonTitleBar).
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tz.tzresource.R;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private static final int RIGHT_TEXT = 1, RIGHT_BUTTON = 2, RIGHT_CUSTOM = 3;

    private TextView leftButton;
    private TextView centerTextView;
    private View centerCustomView;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private View rightCustomView;
    private OnTitleBarListener listener;
    private OnTitleBarDoubleClickListener doubleClickListener;
    private final GestureDetector gestureDetector;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_blue));
        }
        int padding = dp(8);
        setPadding(padding, 0, padding, 0);

        leftButton = text(a.hasValue(R.styleable.CommonTitleBar_leftText)
                ? a.getString(R.styleable.CommonTitleBar_leftText) : "返回", 15);
        Drawable leftImage = a.getDrawable(R.styleable.CommonTitleBar_leftImage);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, null, null);
        leftButton.setOnClickListener(this);
        leftButton.setVisibility(a.getBoolean(R.styleable.CommonTitleBar_showLeftButton, true) ? VISIBLE : GONE);
        addView(leftButton, params(ALIGN_PARENT_LEFT));

        int rightType = a.getInt(R.styleable.CommonTitleBar_rightType, 0);
        rightTextView = text(a.getString(R.styleable.CommonTitleBar_rightText), 15);
        rightTextView.setOnClickListener(this);
        rightTextView.setVisibility(rightType == RIGHT_TEXT ? VISIBLE : GONE);
        addView(rightTextView, params(ALIGN_PARENT_RIGHT));
        rightImageButton = new ImageButton(context);
        rightImageButton.setImageDrawable(a.getDrawable(R.styleable.CommonTitleBar_rightImage));
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setOnClickListener(this);
        rightImageButton.setVisibility(rightType == RIGHT_BUTTON ? VISIBLE : GONE);
        addView(rightImageButton, params(ALIGN_PARENT_RIGHT));
        int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_rightLayout, 0);
        if (rightType == RIGHT_CUSTOM && rightLayout != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(rightLayout, this, false);
            addView(rightCustomView, params(ALIGN_PARENT_RIGHT));
        }

        int centerLayout = a.getResourceId(R.styleable.CommonTitleBar_centerLayout, 0);
        centerTextView = text(a.getString(R.styleable.CommonTitleBar_titleText), 18);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setSingleLine(true);
        centerTextView.setVisibility(centerLayout == 0 ? VISIBLE : GONE);
        LayoutParams titleParams = params(CENTER_IN_PARENT);
        titleParams.leftMargin = titleParams.rightMargin = dp(64);
        addView(centerTextView, titleParams);
        if (centerLayout != 0) {
            centerCustomView = LayoutInflater.from(context).inflate(centerLayout, this, false);
            LayoutParams lp = (LayoutParams) centerCustomView.getLayoutParams();
            lp.addRule(CENTER_VERTICAL);
            lp.leftMargin = lp.rightMargin = dp(64);
            addView(centerCustomView, lp);
        }
        a.recycle();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) doubleClickListener.onClicked(CommonTitleBar.this);
                return doubleClickListener != null;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || doubleClickListener != null || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == leftButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, leftButton.getText().toString());
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, "");
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setDoubleClickListener(OnTitleBarDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    private TextView text(CharSequence text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(8), 0, dp(8), 0);
        return tv;
    }

    private LayoutParams params(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    public interface OnTitleBarDoubleClickListener {
        void onClicked(View titleBar);
    }
}

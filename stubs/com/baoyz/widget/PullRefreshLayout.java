package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for PullRefreshLayout (com.baoyz.widget; not served by any registry). Wraps one content view; pulling
 * the content down from its top moves it by half the finger travel and shows the RefreshDrawable above it.
 * Released past the final offset, it starts refreshing and calls OnRefreshListener.onRefresh(); setRefreshing(false)
 * puts the content back. setEnabled(false) turns pulling off.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private final ImageView mRefreshView;
    private final int mTouchSlop;
    private final int mFinalOffset;
    private RefreshDrawable mRefreshDrawable;
    private OnRefreshListener mListener;
    private View mTarget;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mInitialY;
    private int mCurrentOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFinalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                context.getResources().getDisplayMetrics());
        // No RefreshDrawable exists until setRefreshDrawable is called, so a pull shows nothing
        // above the content; the library installs its built-in style's drawable in its
        // constructor.
        mRefreshView = new ImageView(context);
        addView(mRefreshView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshDrawable(RefreshDrawable drawable) {
        setRefreshing(false);
        mRefreshDrawable = drawable;
        mRefreshView.setImageDrawable(drawable);
    }

    public int getFinalOffset() {
        return mFinalOffset;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows or hides the refreshing state without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            // The content jumps straight to the final offset here, and back to 0 when refreshing
            // stops; the library animates both moves.
            moveContentTo(mFinalOffset);
            if (mRefreshDrawable != null) {
                mRefreshDrawable.setPercent(1f);
                mRefreshDrawable.start();
            }
            if (notify && mListener != null) {
                mListener.onRefresh();
            }
        } else {
            if (mRefreshDrawable != null) {
                mRefreshDrawable.stop();
            }
            moveContentTo(0);
        }
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshView) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    private void moveContentTo(int offset) {
        View target = target();
        int delta = offset - mCurrentOffset;
        mCurrentOffset = offset;
        if (target != null) {
            target.offsetTopAndBottom(delta);
        }
        if (mRefreshDrawable != null) {
            mRefreshDrawable.offsetTopAndBottom(delta);
            mRefreshDrawable.setPercent(Math.min(1f, offset / (float) mFinalOffset));
        }
        mRefreshView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    private boolean canChildScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialY > mTouchSlop) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContentTo(Math.max(0, (int) ((ev.getY() - mInitialY) * DRAG_RATE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mCurrentOffset >= mFinalOffset) {
                    setRefreshing(true, true);
                } else {
                    // A release short of the final offset snaps the content back to 0 at once,
                    // where the library animates the return.
                    moveContentTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        mRefreshView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFinalOffset, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.layout(left, top + mCurrentOffset, left + width, top + height + mCurrentOffset);
        }
        mRefreshView.layout(left, top, left + width, top + mFinalOffset);
        if (mRefreshDrawable != null) {
            mRefreshDrawable.setBounds(0, 0, width, mFinalOffset);
        }
    }
}

package com.zennolor.healthyhousingsystem.ui.innovationsystem.view.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card gallery for the AI page: a linear list whose centre card snaps into place. Each laid-out
 * card is handed to itemTransformer with its distance from the centre (-1..1, 0 = centred), and
 * the card that settles in the centre is reported to onItemSelectedListener.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public ItemTransformer itemTransformer;
    public OnItemSelectedListener onItemSelectedListener;
    public RecyclerView recyclerView;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public int selectedPosition = -1;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation == VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
    }

    /** Attaches this gallery to the list (once) and centres the card at position. */
    public void moveToPosition(RecyclerView recyclerView, int position) {
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            if (recyclerView.getLayoutManager() instanceof GalleryLayoutManager) {
                // The list's earlier gallery lets go of it, so that this one's snap helper can attach.
                ((GalleryLayoutManager) recyclerView.getLayoutManager()).snapHelper.attachToRecyclerView(null);
            }
            recyclerView.setLayoutManager(this);
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportCentre();
                    }
                }
            });
        }
        scrollToPosition(position);
        selectedPosition = -1;
        recyclerView.post(() -> {
            // Once laid out, the list is padded by half the room beside a card, so that the first
            // and last cards can reach the centre too, and the card is moved there.
            View card = findViewByPosition(position);
            if (card != null) {
                boolean horizontal = getOrientation() == HORIZONTAL;
                int side = Math.max(0, horizontal ? (getWidth() - card.getWidth()) / 2 : (getHeight() - card.getHeight()) / 2);
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(horizontal ? side : 0, horizontal ? 0 : side, horizontal ? side : 0, horizontal ? 0 : side);
                scrollToPositionWithOffset(position, 0);
            }
            recyclerView.post(this::reportCentre);
        });
    }

    public void reportCentre() {
        View centre = snapHelper.findSnapView(this);
        if (centre == null || recyclerView == null) {
            return;
        }
        int position = getPosition(centre);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, centre, position);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    public void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float fraction = size == 0 ? 0 : (childCentre - centre) / size;
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}

/*
 * Adds gaps between RecyclerView items and fills them with a solid colour. The orientation mode
 * chosen at construction drives both steps: getItemOffsets reserves spacing pixels below each
 * item, to its right, or both, and onDraw paints those strips with dividerPaint through
 * drawHorizontalDividers and drawVerticalDividers. spacing, orientation and dividerPaint are
 * public and are read on every layout and draw pass.
 */
package app.cache;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * GridDividerItemDecoration
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Mode values accepted by the constructor: VERTICAL gives bottom gaps, HORIZONTAL gives right
   * gaps, and BOTH gives a grid of both.
   */
  private static final int VERTICAL = 0;
  private static final int HORIZONTAL = 1;
  private static final int BOTH = 2;

  // 空間
  public int spacing = 2;
  // 方向
  public int orientation;
  // 分割線
  public Paint dividerPaint;

  /**
   * size becomes spacing in pixels and color the divider fill; an orientation outside 0 to 2
   * throws IllegalArgumentException before any field is assigned.
   */
  public GridDividerItemDecoration(int orientation, int size, int color) {
    if (orientation < VERTICAL || orientation > BOTH) {
      throw new IllegalArgumentException("invalid orientation");
    }
    this.orientation = orientation;

    spacing = size;

    // 分割線
    dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dividerPaint.setColor(color);
    dividerPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * @param outRect The Rect to receive the output offsets
   * @param view The child view to be decorated with an offset
   * @param parent The RecyclerView which RecyclerView.ItemDecoration is attached to
   * @param state (not used)
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

    // Reset first so an orientation value that matches no case yields no gap.
    outRect.set(0, 0, 0, 0);
    int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
        .getViewLayoutPosition();
    // count is read from the adapter, so an adapter must be attached when layout runs.
    int count = parent.getAdapter().getItemCount();

    switch (orientation) {
      case VERTICAL:
        // Every item except the last gets a bottom gap; for example, with 5 items and spacing 2,
        // positions 0 to 3 get 2 and position 4 gets 0.
        outRect.set(0, 0, 0, position != count - 1 ? spacing : 0);
        break;
      case HORIZONTAL:
        // Same rule as VERTICAL, applied to the right edge.
        outRect.set(0, 0, position != count - 1 ? spacing : 0, 0);
        break;
      case BOTH:
        // column stays -1 when the layout manager is neither grid type.
        int column = -1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
          column = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
          column = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // 最後の列
        boolean lastColumn = false;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
          GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
          if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // In a vertical grid this marks the items of a final, partial row; for example, count
            // 10 and column 3 give 10 - 1 = 9, so only position 9 qualifies, and when count
            // divides evenly no position qualifies.
            if (position >= count - count % column) { // 最後の行
              lastColumn = true;
            }
          } else {
            // In a horizontal grid every column-th item is marked, for example positions 2, 5 and
            // 8 when column is 3.
            if ((position + 1) % column == 0) { // 最後の列
              lastColumn = true;
            }
          }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
          StaggeredGridLayoutManager layoutManager =
              (StaggeredGridLayoutManager) parent.getLayoutManager();
          if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            if (position >= count - count % column) { // 最後の行
              lastColumn = true;
            }
          } else {
            if ((position + 1) % column == 0) { // 最後の列
              lastColumn = true;
            }
          }
        }
        // 最後の行
        boolean lastRow = false;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
          GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
          if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // For lastRow the two tests swap, so a vertical grid marks every column-th item here.
            if ((position + 1) % column == 0) { // 最後の列
              lastRow = true;
            }
          } else {
            if (position >= count - count % column) { // 最後の行
              lastRow = true;
            }
          }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
          StaggeredGridLayoutManager layoutManager =
              (StaggeredGridLayoutManager) parent.getLayoutManager();
          if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            if ((position + 1) % column == 0) { // 最後の列
              lastRow = true;
            }
          } else {
            if (position >= count - count % column) { // 最後の行
              lastRow = true;
            }
          }
        }
        // lastColumn is tested first, so it wins when both flags are set; for example, in a
        // vertical grid with count 10 and column 3, position 9 gets offsets (0, 0, spacing, 0).
        if (lastColumn) {
          outRect.set(0, 0, spacing, 0);
        } else if (lastRow) {
          outRect.set(0, 0, 0, spacing);
        } else {
          outRect.set(0, 0, spacing, spacing);
        }
        break;
    }
  }

  @Override
  public void onDraw(final Canvas c, RecyclerView parent, RecyclerView.State state) {
    // onDraw paints beneath the items, so the colour shows only in the gaps reserved by
    // getItemOffsets.
    switch (orientation) {
      case VERTICAL:
        drawHorizontalDividers(c, parent);
        break;
      case HORIZONTAL:
        drawVerticalDividers(c, parent);
        break;
      case BOTH:
      // default also draws both sets if orientation is changed to another value after
      // construction.
      default:
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
        break;
    }
  }

  // 水平方向の分割線を描画
  public final void drawHorizontalDividers(Canvas c, RecyclerView parent) {
    // Each horizontal strip spans the parent's width inside its padding and is drawn for every
    // attached child.
    int left = parent.getPaddingLeft();
    int right = parent.getMeasuredWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      final RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();
      // The strip starts just past the child's bottom margin and is spacing tall, matching the
      // bottom offset.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + spacing;
      if (dividerPaint != null) {
        c.drawRect(left, top, right, bottom, dividerPaint);
      }
    }
  }

  //垂直方向の分割線を描画
  public final void drawVerticalDividers(Canvas c, RecyclerView parent) {
    // Each vertical strip spans the parent's height inside its padding.
    int top = parent.getPaddingTop();
    int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      final RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();
      // The strip starts just past the child's right margin and is spacing wide, matching the
      // right offset.
      final int left = child.getRight() + params.rightMargin;
      final int right = left + spacing;
      if (dividerPaint != null) {
        c.drawRect(left, top, right, bottom, dividerPaint);
      }
    }
  }
}

/*
 * Lays out children left to right like words in a paragraph, wrapping to a new row when the next
 * child would pass the right padding, and centers each finished row horizontally. onMeasure
 * measures every visible child, counts wraps and stores the tallest child (with vertical margins)
 * in lineHeight, which onLayout then uses as the height of every row, so layout depends on a prior
 * measure pass. onLayout repeats the same wrap walk, records a ChildBounds rectangle per visible
 * child, and shifts each row by half its leftover width once the row is complete. Children must
 * carry LinearLayout.LayoutParams, which the layout-params overrides enforce.
 */
package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout class that allows simple nodes to flow like text, basically like a CSS span or
 * inline-block. Each row is centered horizontally.
 */
public class FlowingLayout extends ViewGroup {

  public FlowingLayout(Context context) {
    super(context);
  }

  public FlowingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width spec must be EXACTLY or AT_MOST, because its size is the row limit that every wrap
    // decision compares against.
    assert View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED;

    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

    // Children can be any height they wish; every row is as tall as the tallest child.
    int maxHeightUsed = 0;

    // Running x cursor for the next child, starting inside the padding, and the rows wrapped so
    // far.
    int childWidth = getPaddingLeft();
    int rowsWrapped = 0;

    final int childHeightMeasureSpec;
    // Under AT_MOST children may be no taller than the content height; under EXACTLY or
    // UNSPECIFIED they are measured with no height limit.
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
      childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST);
    } else {
      childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    final int count = getChildCount();
    for (int i = 0; i < count; ++i) {
      final View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;

      // The cast relies on checkLayoutParams and generateLayoutParams converting any other params
      // to LinearLayout.LayoutParams.
      final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

      // Let the child be as wide as it likes, up to the available width.
        child.measure(
            View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST),
            childHeightMeasureSpec
        );

        int childLeftWidth = child.getMeasuredWidth();
        maxHeightUsed = Math.max(maxHeightUsed,
            child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        // Wrap to the next row when the child does not fit.
        if ((childWidth + childLeftWidth + lp.leftMargin + lp.rightMargin + getPaddingRight())
            > getPaddingLeft() + widthSize + getPaddingRight()) {
          // Example: paddings 10, widthSize 100, cursor at 80 and a 31 px child with no margins
          // gives 80 + 31 + 10 = 121 > 120, so it starts a new row at x = 10; a 30 px child (total
          // 120) still fits.
          childWidth = getPaddingLeft();
          rowsWrapped++;
        }

        childWidth += lp.leftMargin + childLeftWidth;
        childWidth += lp.rightMargin;
    }

    // Row height used later in onLayout()
    this.lineHeight = maxHeightUsed;
    // The top of the last row: every row is maxHeightUsed tall, as onLayout places them.
    int childHeight = getPaddingTop() + rowsWrapped * maxHeightUsed;

    // EXACTLY keeps heightSize; otherwise height is the top of the last row plus one row plus
    // bottom padding, e.g. paddings 4, two wraps, rows 20 tall: 4 + 40 + 20 + 4 = 68. AT_MOST uses
    // that only when it is smaller than heightSize.
    int actualHeight = heightSize;
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
      actualHeight = childHeight + maxHeightUsed + getPaddingBottom();
    } else if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST &&
        (childHeight + maxHeightUsed + getPaddingBottom()) < heightSize) {
      actualHeight = childHeight + maxHeightUsed + getPaddingBottom();
    }

    // The measured width is always the full offered width, not the width of the widest row.
    setMeasuredDimension(getPaddingLeft() + widthSize + getPaddingRight(), actualHeight);
  }

  /**
   * Children added without params get a zero-size LinearLayout.LayoutParams with zero margins.
   */
  protected LinearLayout.LayoutParams createDefaultLayoutParams() {
    return new LinearLayout.LayoutParams(0,0);
  }

  @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return createDefaultLayoutParams();
  }

  public LinearLayout.LayoutParams createLayoutParams(AttributeSet attrs) {
    return new LinearLayout.LayoutParams(getContext(), attrs);
  }

  @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return createLayoutParams(attrs);
  }

  /**
   * Margins are kept when the incoming params already carry them; plain params get zero margins.
   */
  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    if (p instanceof ViewGroup.MarginLayoutParams) {
      return new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) p);
    }
    return new LinearLayout.LayoutParams(p);
  }

  /**
   * Returning false makes ViewGroup convert the params through
   * generateLayoutParams(ViewGroup.LayoutParams).
   */
  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
    return (lp instanceof LinearLayout.LayoutParams);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int childCount = getChildCount();

    int start;

    int end;

    // This is the full width including both paddings, which the wrap test and centering use
    // directly.
    final int width = r - l;

    start = getPaddingLeft();
    end = getPaddingTop();

    int rowNum = 0;
    ChildBounds[] bounds = new ChildBounds[childCount];
    for (int i = 0; i < childCount; ++i) {
      final View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;

      bounds[i] = new ChildBounds();

      final int senseWidth = child.getMeasuredWidth();
      final int senseHeight = child.getMeasuredHeight();

      final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

      start += lp.leftMargin;
      // start already includes this child's left margin, so the test adds only width, right margin
      // and right padding.
      if (start + senseWidth + lp.rightMargin + getPaddingRight() > width) {
        end += lineHeight;
        // Backing out this child's left margin gives the right edge of the previous row's last
        // child; half of what remains is the shift. Example: width 120, right padding 10, row
        // ending at 90: (120 - 100) / 2 = 10.
        int mid = (start - lp.leftMargin + getPaddingRight());
        int center = (width - mid)/2;
        shiftRow(bounds, rowNum, i, center);
        rowNum++;
        // The new row starts at the left padding plus this child's own left margin.
        start = getPaddingLeft() + lp.leftMargin;
      }
      bounds[i].row = rowNum;
      bounds[i].left = start;
      bounds[i].right = start + senseWidth;
      // Every row is lineHeight tall and each child sits at its row's top plus its top margin,
      // with no vertical centering inside the row.
      bounds[i].top = lp.topMargin + end;
      bounds[i].bottom = senseHeight + end + lp.topMargin;

      start += senseWidth;
      start += lp.rightMargin;
    }

    // The last row never triggers a wrap, so it is centered here; passing childCount makes
    // shiftRow scan from the final index backwards.
    int center = (width - (start + getPaddingRight()))/2;
    shiftRow(bounds, rowNum, childCount, center);
    for (int i = 0; i < childCount; ++i) {
      View layout = getChildAt(i);
      ChildBounds bound = bounds[i];
      // GONE children have no bounds and are not laid out.
      if (bound != null) {
        layout.layout(bound.left, bound.top, bound.right, bound.bottom);
      }
    }
  }
  /**
   * Holds one child's row index and its rectangle in this layout's coordinates before being
   * applied.
   */
  static class ChildBounds {
    int row, left, right, top, bottom;
  }

  // Shifts the children of the given row that come before index i horizontally
  private void shiftRow(ChildBounds[] bounds, int rowNum, int i, int shift) {
    // Rows occupy contiguous indices, so walking backwards and stopping at the first child of
    // another row shifts only that row; null entries from GONE children are skipped.
    for (--i; i >= 0; --i) {
      if (bounds[i] != null) {
        if (bounds[i].row != rowNum) break;
        bounds[i].left += shift;
        bounds[i].right += shift;
      }
    }
  }

  /**
   * Set by onMeasure and read by onLayout; stays 0 until the first measure.
   */
  private int lineHeight;
}

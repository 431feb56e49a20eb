/*
 * Draws a group header pinned over the top of an expandable list as it scrolls. The list listens
 * to its own scrolling. Each onScroll maps the first visible row to a group and a child, then asks
 * the adapter, through HeaderStateProvider, which of three states applies. The header view is
 * measured, laid out and drawn here rather than added as a row, and taps on it expand or collapse
 * the group at the top. setHeaderView supplies the view and a listener that rebinds it to the
 * current group.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.quatatec.common.utils.ScreenUtils;

public class StickyHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private int headerWidth;
    private int headerHeight;

    /**
     * Controls both drawing and header touch handling, and touch handling reads headerView, so a
     * header must be set before the adapter reports a pinned or pushed-up state.
     */
    private boolean headerPinned;
    private int headerState = HeaderStateProvider.STATE_GONE;
    private View headerView;
    private HeaderUpdateListener headerUpdateListener;

    public interface HeaderStateProvider {
        /**
         * These are the return values of getHeaderState. GONE hides the header, PUSHED_UP slides
         * it up as the next row reaches it, and PINNED fixes it at the top.
         */
        int STATE_GONE = 1;
        int STATE_PUSHED_UP = 2;
        int STATE_PINNED = 3;

        int getHeaderState(int groupPosition, int childPosition);
    }

    public interface HeaderUpdateListener {
        void onHeaderUpdate(View headerView, int groupPosition, boolean isExpanded);
    }

    public StickyHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public StickyHeaderExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderExpandableListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Registers itself as the scroll listener, so setting another one disconnects the header
        // updates.
        setOnScrollListener(this);
    }

    public void setHeaderView(View view, HeaderUpdateListener headerUpdateListener) {
        this.headerView = view;
        this.headerUpdateListener = headerUpdateListener;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, but its width is then taken as the
            // screen width, not its measured width.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = ScreenUtils.getScreenWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerPinned && headerView != null) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Turns the flat index of the first visible row into group and child indexes; a group row
        // gives child -1.
        final long packedPosition = getExpandableListPosition(firstVisibleItem);
        int groupPosition = getPackedPositionGroup(packedPosition);
        int childPosition = getPackedPositionChild(packedPosition);
        updateHeader(groupPosition, childPosition);
    }

    private void updateHeader(int groupPosition, int childPosition) {
        if (getExpandableListAdapter() == null) {
            return;
        }

        // With an adapter that does not implement HeaderStateProvider, the header state is left as
        // it was, so the header never appears.
        if (getExpandableListAdapter() instanceof HeaderStateProvider) {
            HeaderStateProvider headerStateProvider = (HeaderStateProvider) getExpandableListAdapter();

            headerState = headerStateProvider.getHeaderState(groupPosition, childPosition);
            switch (headerState) {
                case HeaderStateProvider.STATE_GONE:

                    headerPinned = false;
                    break;

                case HeaderStateProvider.STATE_PUSHED_UP:

                    // The listener rebinds the header to this group before it is measured and
                    // placed, so its content matches the top row.
                    if (headerUpdateListener != null) {
                        headerUpdateListener.onHeaderUpdate(headerView, groupPosition, isGroupExpanded(groupPosition));
                    }

                    View firstView = getChildAt(0);
                    int bottom = firstView.getBottom();
                    int headerTopPosition = 0;
                    // Once the first row's bottom is above the header height, the header moves up
                    // by the difference. With a header height of 100 and a row bottom of 40, the
                    // top is -60, so it spans -60 to 40. This needs at least one visible child.
                    if (bottom < headerHeight) {
                        headerTopPosition = (bottom - headerHeight);
                    }

                    if (headerView != null) {
                        headerView.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.AT_MOST));
                        headerView.layout(0, headerTopPosition, headerWidth, headerHeight + headerTopPosition);
                    }
                    headerPinned = true;
                    break;

                case HeaderStateProvider.STATE_PINNED:

                    if (headerUpdateListener != null) {
                        headerUpdateListener.onHeaderUpdate(headerView, groupPosition, isGroupExpanded(groupPosition));
                    }
                    if (headerView != null) {
                        headerView.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.AT_MOST));
                        headerView.layout(0, 0, headerWidth, headerHeight);
                    }
                    headerPinned = true;
                    break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a fully pinned header claims a down event. Taking it here sends the rest of the
        // gesture to onTouchEvent rather than to the row beneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && headerPinned) {
            Rect headerRect = new Rect();
            headerView.getDrawingRect(headerRect);
            if (headerRect.contains((int) ev.getX(), (int) ev.getY()) && headerState == HeaderStateProvider.STATE_PINNED) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerPinned) {
            Rect headerRect = new Rect();
            headerView.getDrawingRect(headerRect);

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // A down inside the header is consumed in both the pinned and the pushed-up
                    // state, so the row under it gets no press.
                    if (headerRect.contains((int) ev.getX(), (int) ev.getY())) {
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    // An up inside a fully pinned header toggles the group of the first visible
                    // row, which is the group the header shows.
                    final int firstVisiblePosition = getFirstVisiblePosition();
                    final int groupPosition = getPackedPositionGroup(getExpandableListPosition(firstVisiblePosition));

                    if (headerRect.contains((int) ev.getX(), (int) ev.getY()) && headerState == HeaderStateProvider.STATE_PINNED) {

                        if (isGroupExpanded(groupPosition)) {
                            collapseGroup(groupPosition);
                        } else {
                            expandGroup(groupPosition);
                        }

                        return true;
                    }
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }
}

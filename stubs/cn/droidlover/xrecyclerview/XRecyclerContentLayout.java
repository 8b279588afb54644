// Stand-in for XRecyclerView's content layout: pull-to-refresh around one XRecyclerView plus an empty text.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XRecyclerContentLayout extends SwipeRefreshLayout {
  private final XRecyclerView recyclerView;
  private final TextView emptyView;

  public XRecyclerContentLayout(Context context) { this(context, null); }

  public XRecyclerContentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    int match = LayoutParams.MATCH_PARENT, wrap = LayoutParams.WRAP_CONTENT;
    FrameLayout frame = new FrameLayout(context);
    recyclerView = new XRecyclerView(context);
    recyclerView.owner = this;
    frame.addView(recyclerView, new FrameLayout.LayoutParams(match, match));
    emptyView = new TextView(context);
    emptyView.setText("暂无数据");
    emptyView.setVisibility(GONE);
    frame.addView(emptyView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
    addView(frame, new LayoutParams(match, match));
    setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() { recyclerView.refresh(); }
    });
  }

  public XRecyclerView getRecyclerView() { return recyclerView; }

  /** Stops the refresh indicator and shows the empty text when the list has no rows. */
  public void notifyContent() {
    setRefreshing(false);
    emptyView.setVisibility(recyclerView.innerCount() == 0 ? VISIBLE : GONE);
  }

  @Override
  public boolean canChildScrollUp() { return recyclerView.canScrollVertically(-1); }
}

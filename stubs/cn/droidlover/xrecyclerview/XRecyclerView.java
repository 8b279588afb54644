// Stand-in for XRecyclerView: a RecyclerView adding header views, a load-more footer and paging.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
  private static final int HEADER = -3000, FOOTER = -4000;
  private final List<View> headers = new ArrayList<>();
  private TextView footer;
  private Wrapper wrapper;
  private OnRefreshAndLoadMoreListener listener;
  private int page = 1, maxPage = 1;
  private boolean loading;
  XRecyclerContentLayout owner;

  public interface OnRefreshAndLoadMoreListener {
    void onRefresh();

    void onLoadMore(int page);
  }

  public XRecyclerView(Context context) { this(context, null); }

  public XRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView rv, int dx, int dy) { checkLoadMore(); }
    });
  }

  public XRecyclerView verticalLayoutManager(Context context) {
    setLayoutManager(new LinearLayoutManager(context));
    return this;
  }

  public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener l) { listener = l; }

  public void addHeaderView(View view) { headers.add(view); if (wrapper != null) wrapper.notifyDataSetChanged(); }

  public void useDefLoadMoreView() {
    footer = new TextView(getContext());
    footer.setGravity(Gravity.CENTER);
    footer.setPadding(0, 24, 0, 24);
    footer.setText("加载更多");
    if (wrapper != null) wrapper.notifyDataSetChanged();
  }

  /** Records the page just loaded and ends a pending load. */
  public void setPage(int page, int maxPage) {
    this.page = page;
    this.maxPage = maxPage;
    loading = false;
    if (footer != null) footer.setText(page < maxPage ? "加载更多" : "没有更多了");
  }

  @Override
  public void setAdapter(Adapter adapter) {
    wrapper = adapter == null ? null : new Wrapper(adapter);
    super.setAdapter(wrapper);
  }

  void refresh() { if (listener != null) listener.onRefresh(); }

  int innerCount() { return wrapper == null ? 0 : wrapper.inner.getItemCount(); }

  private void checkLoadMore() {
    if (loading || listener == null || wrapper == null || page >= maxPage
        || !(getLayoutManager() instanceof LinearLayoutManager)) return;
    int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
    if (last >= 0 && last >= wrapper.getItemCount() - (footer == null ? 1 : 2)) {
      loading = true;
      listener.onLoadMore(page + 1);
    }
  }

  private class Wrapper extends Adapter<ViewHolder> {
    final Adapter inner;

    Wrapper(Adapter inner) {
      this.inner = inner;
      inner.registerAdapterDataObserver(new AdapterDataObserver() {
        @Override
        public void onChanged() { notifyDataSetChanged(); if (owner != null) owner.notifyContent(); }

        @Override
        public void onItemRangeChanged(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeInserted(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeRemoved(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
      });
    }

    @Override
    public int getItemCount() { return headers.size() + inner.getItemCount() + (footer == null ? 0 : 1); }

    @Override
    public int getItemViewType(int position) {
      if (position < headers.size()) return HEADER - position;
      position -= headers.size();
      return position < inner.getItemCount() ? inner.getItemViewType(position) : FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      View view = type == FOOTER ? footer
          : type <= HEADER && type > HEADER - headers.size() ? headers.get(HEADER - type) : null;
      if (view == null) return inner.onCreateViewHolder(parent, type);
      if (view.getLayoutParams() == null) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }
      return new ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      position -= headers.size();
      if (position >= 0 && position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
    }
  }
}

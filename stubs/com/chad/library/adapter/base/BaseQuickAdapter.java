// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (2.x): list adapter, headers, footers, clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * In a grid, header and footer rows take one column here unless the section subclass installs its
 * lookup; the library gives them the full width in any BaseQuickAdapter.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private static final int HEADER = -1000, FOOTER = -2000;
  protected Context mContext;
  protected int mLayoutResId;
  protected List<T> mData;
  private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();
  private OnItemClickListener itemClick;
  OnItemChildClickListener childClick;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    mLayoutResId = layoutResId;
    mData = data == null ? new ArrayList<T>() : data;
  }

  public BaseQuickAdapter(List<T> data) { this(0, data); }

  protected abstract void convert(K helper, T item);

  public void setNewData(List<T> data) { mData = data == null ? new ArrayList<T>() : data; notifyDataSetChanged(); }

  public List<T> getData() { return mData; }

  public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

  public void addHeaderView(View view) { headers.add(view); notifyDataSetChanged(); }

  public void addFooterView(View view) { footers.add(view); notifyDataSetChanged(); }

  /**
   * Each header is its own row here, so this counts header views; the library stacks all headers
   * in one LinearLayout row and reports only 1 or 0.
   */
  public int getHeaderLayoutCount() { return headers.size(); }

  public void setOnItemClickListener(OnItemClickListener listener) { itemClick = listener; }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClick = listener; }

  /**
   * No empty view or load-more row is counted here, unlike the library.
   */
  @Override
  public int getItemCount() { return headers.size() + mData.size() + footers.size(); }

  @Override
  public int getItemViewType(int position) {
    if (position < headers.size()) return HEADER - position;
    position -= headers.size();
    return position < mData.size() ? getDefItemViewType(position) : FOOTER - (position - mData.size());
  }

  protected int getDefItemViewType(int position) { return 0; }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View fixed = null;
    if (viewType <= HEADER && viewType > HEADER - headers.size()) fixed = headers.get(HEADER - viewType);
    if (viewType <= FOOTER && viewType > FOOTER - footers.size()) fixed = footers.get(FOOTER - viewType);
    if (fixed != null && fixed.getLayoutParams() == null) {
      fixed.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
          RecyclerView.LayoutParams.WRAP_CONTENT));
    }
    final K holder = fixed != null ? (K) new BaseViewHolder(fixed) : onCreateDefViewHolder(parent, viewType);
    holder.setAdapter(this);
    if (fixed == null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClick != null) {
            itemClick.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - headers.size());
          }
        }
      });
    }
    return holder;
  }

  @SuppressWarnings("unchecked")
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return (K) new BaseViewHolder(getItemView(mLayoutResId, parent));
  }

  protected View getItemView(int layoutResId, ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    T item = getItem(position - headers.size());
    if (item != null) convert(holder, item);
  }
}

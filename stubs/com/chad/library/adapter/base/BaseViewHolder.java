// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: cached child views, setters, child clicks.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  private BaseQuickAdapter adapter;

  public BaseViewHolder(View view) { super(view); }

  void setAdapter(BaseQuickAdapter adapter) { this.adapter = adapter; }

  @SuppressWarnings("unchecked")
  public <V extends View> V getView(int id) {
    View view = views.get(id);
    if (view == null) views.put(id, view = itemView.findViewById(id));
    return (V) view;
  }

  public BaseViewHolder setText(int id, CharSequence text) { ((TextView) getView(id)).setText(text); return this; }

  /**
   * Passing true hides the view here, whereas the library's 2.x setGone shows the view for true
   * and sets GONE only for false.
   */
  public BaseViewHolder setGone(int id, boolean gone) {
    getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
    return this;
  }

  public BaseViewHolder addOnClickListener(int id) {
    getView(id).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (adapter != null && adapter.childClick != null) {
          adapter.childClick.onItemChildClick(adapter, v, getLayoutPosition() - adapter.getHeaderLayoutCount());
        }
      }
    });
    return this;
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper's touch OnItemClickListener: reports taps on data rows, section titles included.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
  private View downChild;
  private float downX, downY;

  public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

  /**
   * This stub never calls onItemChildClick; the library's touch helper calls it for taps on child
   * views registered with addOnClickListener.
   */
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
    boolean near = Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop;
    int action = e.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      downX = e.getX();
      downY = e.getY();
      downChild = rv.findChildViewUnder(downX, downY);
    } else if (!near || action == MotionEvent.ACTION_CANCEL) {
      downChild = null;
    } else if (action == MotionEvent.ACTION_UP) {
      if (downChild != null && downChild == rv.findChildViewUnder(e.getX(), e.getY())) click(rv, downChild);
      downChild = null;
    }
    return false;
  }

  private void click(RecyclerView rv, View child) {
    if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return;
    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
    RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
    int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
    if (position >= 0 && position < adapter.getData().size()) {
      onSimpleItemClick(adapter, child, position);
    }
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}

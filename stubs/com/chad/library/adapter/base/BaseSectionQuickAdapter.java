// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter: section header rows and item rows.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
    extends BaseQuickAdapter<T, K> {
  public static final int SECTION_HEADER_VIEW = -900;
  private final int sectionHeadResId;

  public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
    super(layoutResId, data);
    this.sectionHeadResId = sectionHeadResId;
  }

  protected abstract void convertHead(K helper, T item);

  @Override
  protected int getDefItemViewType(int position) { return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0; }

  @SuppressWarnings("unchecked")
  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    if (viewType != SECTION_HEADER_VIEW) return super.onCreateDefViewHolder(parent, viewType);
    // Section heads always get a plain BaseViewHolder in this stub, whereas
    // BaseRecyclerViewAdapterHelper passes them through createBaseViewHolder, which makes the
    // adapter's own K subclass.
    return (K) new BaseViewHolder(getItemView(sectionHeadResId, parent));
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    T item = getItem(position - getHeaderLayoutCount());
    if (item != null && item.isHeader) {
      convertHead(holder, item);
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
    final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
    grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        return item == null || item.isHeader ? grid.getSpanCount() : 1;
      }
    });
  }
}

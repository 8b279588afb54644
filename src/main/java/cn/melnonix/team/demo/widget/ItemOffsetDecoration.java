/*
 * Gives every RecyclerView item the same padding on all four sides, read once from a dimension
 * resource in pixels.
 */
package cn.melnonix.team.demo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same gap, a dimension resource, around every item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public ItemOffsetDecoration(Context context, @DimenRes int offsetId) {
        // getDimensionPixelSize rounds the dimension to whole pixels once, here.
        offset = context.getResources().getDimensionPixelSize(offsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own offset, so with offset 8px two items sit 16px apart but
        // 8px from the edge.
        outRect.set(offset, offset, offset, offset);
    }
}

package cn.melnonix.team.demo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melnonix.team.menu.R;

/**
 * Thin lines between the cells of a grid with the given number of columns: right of every cell
 * but the last in its row, and under every cell.
 */
public class NineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int columns;
    private final Paint paint = new Paint();

    public NineDividerItemDecoration(Context context, int columns) {
        this.columns = columns;
        paint.setColor(ContextCompat.getColor(context, R.color.gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean last = (parent.getChildAdapterPosition(view) + 1) % columns == 0;
        outRect.set(0, 0, last ? 0 : 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}

/*
 * Turns the mixed home list into rows by itemType. Each type registered in the constructor maps to
 * one of three layouts, and convert casts the item to the class that type carries. Rank-style rows
 * go through row(), which always resets the index view. Block rows empty their cell strip with
 * block() and then add one weighted cell per list entry with cell(), so cells never pile up across
 * rebinds.
 */
package cn.melnonix.team.demo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.model.HomeTitle1;
import cn.melnonix.team.demo.model.HomeTitle2;
import cn.melnonix.team.demo.model.HomeTitle3;
import cn.melnonix.team.demo.model.HomeTitle4;
import cn.melnonix.team.demo.model.MenuFood1;
import cn.melnonix.team.demo.model.MenuFood3;
import cn.melnonix.team.demo.model.MenuFood4;
import cn.melnonix.team.demo.model.MenuFood5;
import cn.melnonix.team.demo.model.MenuFood7;
import cn.melnonix.team.demo.model.MenuFood8;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The home list as HomeFragment.setUI builds it: recipe rows (type 1), section titles (type 2),
 * the ad block (type 3, list10), ranked rows with their index (types 4, 6 and 9) and the brand
 * block (type 8, list11).
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public HomeAdapter(List<MultipleItem> data) {
        super(data);
        // Types 1, 4, 6 and 9 share item_home_rank, and 3 and 8 share item_home_block, so one
        // recycled holder may be bound to any type in its group.
        addItemType(1, R.layout.item_home_rank);
        addItemType(2, R.layout.item_home_title);
        addItemType(3, R.layout.item_home_block);
        addItemType(4, R.layout.item_home_rank);
        addItemType(6, R.layout.item_home_rank);
        addItemType(8, R.layout.item_home_block);
        addItemType(9, R.layout.item_home_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Each cast depends on itemType matching the item's class. A type-4 item that is not a
        // MenuFood3, for example, throws ClassCastException.
        switch (item.getItemType()) {
            case 1:
                MenuFood1 food1 = (MenuFood1) item;
                row(helper, 0, food1.pic, food1.title, food1.content);
                break;
            case 2:
                // The title is chosen by class, not by type. HomeTitle2 and HomeTitle3 get their
                // own strings, and any other type-2 item, such as a plain HomeTitle, gets the
                // third.
                helper.setText(R.id.title, item instanceof HomeTitle2 ? "招聘信息"
                        : item instanceof HomeTitle3 ? "推荐菜谱" : "商家推荐");
                break;
            case 3:
                LinearLayout ads = block(helper, null);
                // The list must be non-null for this loop. An empty list leaves the block with a
                // hidden title and no cells.
                for (MenuFood7 food : ((HomeTitle1) item).list) {
                    cell(ads, food.pic, food.title);
                }
                break;
            case 4:
                MenuFood3 food3 = (MenuFood3) item;
                row(helper, food3.index, food3.pic, food3.title, food3.content);
                break;
            case 6:
                MenuFood4 food4 = (MenuFood4) item;
                row(helper, food4.index, food4.pic, food4.title, food4.content);
                break;
            case 8:
                LinearLayout brands = block(helper, "热门搜索 热门推荐");
                for (MenuFood8 food : ((HomeTitle4) item).list) {
                    cell(brands, food.pic, food.title);
                }
                break;
            case 9:
                MenuFood5 food5 = (MenuFood5) item;
                row(helper, food5.index, food5.pic, food5.title, food5.content);
                break;
        }
    }

    /**
     * A recipe row; index 0 means an unranked row.
     */
    private void row(BaseViewHolder helper, int index, String pic, String title, String content) {
        ILFactory.getLoader().loadNet(helper.getView(R.id.icon), pic,
                new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        // Concatenating with "" passes the index as text, so setText does not read the int as a
        // string resource id. Index 0, as type 1 always passes, hides the view. Index 3 shows "3".
        // Both calls run on every bind, because a recycled holder keeps the last row's state.
        helper.setText(R.id.index, "" + index)
                .setGone(R.id.index, index == 0)
                .setText(R.id.title, title)
                .setText(R.id.content, content);
    }

    private LinearLayout block(BaseViewHolder helper, String title) {
        // A null title, as the ad block passes, hides the title view. The brand block's text shows
        // it again on a recycled holder.
        helper.setText(R.id.title, title).setGone(R.id.title, title == null);
        LinearLayout cells = helper.getView(R.id.cells);
        // The holder may be recycled from an earlier block. Without clearing, every rebind would
        // append another set of cells.
        cells.removeAllViews();
        return cells;
    }

    private void cell(LinearLayout cells, String pic, String title) {
        View cell = View.inflate(mContext, R.layout.adpter_middle, null);
        // Width 0 with weight 1 splits the strip evenly: four cells each take a quarter of the
        // row.
        cells.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ILFactory.getLoader().loadNet(cell.findViewById(R.id.icon), pic,
                new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        ((TextView) cell.findViewById(R.id.title)).setText(title);
    }
}

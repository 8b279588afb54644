/*
 * Binds each MenuFood to an item_menu row: its picture, title and content, plus a con button
 * labelled by the t flag.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recipe rows: picture, title, description and the "con" button that collects the recipe (t
 * tells whether it is collected).
 */
public class MenuAdapter extends BaseQuickAdapter<MenuFood, BaseViewHolder> {

    public MenuAdapter(@Nullable List<MenuFood> data) {
        super(R.layout.item_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuFood item) {
        ImageView icon = helper.getView(R.id.icon);
        ILFactory.getLoader().loadNet(icon, item.pic, new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        // addOnClickListener sends taps on the con view to the adapter's item-child click
        // listener. The screen can then act on the recipe at that position rather than on the
        // whole row. The label reads "已收藏" when t is true and "收藏" when it is false.
        helper.setText(R.id.title, item.title)
                .setText(R.id.content, item.content)
                .setText(R.id.con, item.t ? "已收藏" : "收藏")
                .addOnClickListener(R.id.con);
    }
}

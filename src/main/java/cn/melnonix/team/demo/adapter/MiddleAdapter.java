/*
 * Shows MenuFood items in a single-layout list. Each row loads the item's pic URL into its icon
 * through the framework's image loader and shows its title beside it.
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

public class MiddleAdapter extends BaseQuickAdapter<MenuFood,BaseViewHolder> {
    public MiddleAdapter(@Nullable List<MenuFood> data) {
        super(R.layout.adpter_middle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuFood item) {
        ImageView icon =helper.getView(R.id.icon);
        // The same placeholder drawable is passed for both Options arguments, so a row looks the
        // same while loading and after a failed load.
        ILFactory.getLoader().loadNet(icon,  item.pic, new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        helper.setText(R.id.title,item.title);
    }
}

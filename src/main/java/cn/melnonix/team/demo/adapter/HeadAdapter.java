/*
 * Binds each Classify to an item_classify cell. The picture at item.pic is loaded from the network
 * into the icon view, and the category name fills the title view.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The home screen's category grid: each category's picture and name.
 */
public class HeadAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public HeadAdapter(@Nullable List<Classify> data) {
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        ImageView icon = helper.getView(R.id.icon);
        // The same placeholder drawable is passed as both Options arguments, so whichever case
        // each one covers, the cell shows that one image in place of the picture.
        ILFactory.getLoader().loadNet(icon, item.pic, new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        helper.setText(R.id.title, item.name);
    }
}

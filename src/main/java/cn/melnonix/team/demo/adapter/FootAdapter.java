/*
 * Binds each MenuFood6 to an adpter_middle cell. The picture at item.pic is loaded from the
 * network into the icon view, and the title text is set, with nothing else kept per cell.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.model.MenuFood6;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The home screen's footer grid (HomeData.list9), in the middle grid's cells.
 */
public class FootAdapter extends BaseQuickAdapter<MenuFood6, BaseViewHolder> {

    public FootAdapter(@Nullable List<MenuFood6> data) {
        super(R.layout.adpter_middle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuFood6 item) {
        ImageView icon = helper.getView(R.id.icon);
        // The same placeholder drawable is passed as both Options arguments, so whichever case
        // each argument covers, the cell shows that one image instead of the picture.
        ILFactory.getLoader().loadNet(icon, item.pic, new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        helper.setText(R.id.title, item.title);
    }
}

/*
 * Fills each item_classify_text cell from a Classify. The name goes into the title view, and the t
 * flag becomes that view's selected state, so the layout's selected styling marks the chosen
 * category.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Category names in MenuDetailedActivity's header; a category whose t is set shows as chosen.
 */
public class DetailedHeadAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public DetailedHeadAdapter(@Nullable List<Classify> data) {
        super(R.layout.item_classify_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        helper.setText(R.id.title, item.name);
        helper.getView(R.id.title).setSelected(item.t);
    }
}

/*
 * Shows MenusSection items as a sectioned list. Header and content rows use separate layouts, and
 * each row writes one text into its title view.
 */
package cn.melnonix.team.demo.adapter;

import cn.melnonix.team.demo.model.MenusSection;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuItemAdapter extends BaseSectionQuickAdapter<MenusSection,BaseViewHolder> {

    public MenuItemAdapter(List<MenusSection> data) {
        // BaseSectionQuickAdapter takes the content-row layout first and the section-header layout
        // second.
        super(R.layout.item_content,R.layout.item_hred, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MenusSection item) {
        helper.setText(R.id.title, item.getTitle());

    }

    @Override
    protected void convert(BaseViewHolder helper, MenusSection item) {
        helper.setText(R.id.title, item.getList().name);
    }
}

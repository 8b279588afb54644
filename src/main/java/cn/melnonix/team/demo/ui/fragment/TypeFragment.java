/*
 * Shows recipe categories as a four-column grid grouped under titles, and opens a category's
 * detail screen when one is tapped. initData asks the presenter for home data, and resultData with
 * tag 0 treats the payload as HomeData and hands it to setUI. setUI flattens it into the shared
 * listMenus list that the adapter, built in initView, displays. setUI uses menuItemAdapter, so
 * initView must have run before data arrives.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.adapter.MenuItemAdapter;
import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.MenuList;
import cn.melnonix.team.demo.model.MenusSection;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.MenuDetailedActivity;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseLazyFragment<PBaseFragment> {

    @BindView(R.id.content_lv)
    RecyclerView contentLv;
    /**
     * Backed by listMenus, which setUI fills and hands back through setNewData.
     */
    private MenuItemAdapter menuItemAdapter;
    private List<MenusSection> listMenus = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getHomeData();
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);

        contentLv.setLayoutManager(gridLayoutManager);
        menuItemAdapter = new MenuItemAdapter(listMenus);
        contentLv.setAdapter(menuItemAdapter);

        // A touch listener on the RecyclerView, so taps are resolved against the adapter's data by
        // position.
        contentLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenusSection data = (MenusSection) adapter.getData().get(position);
                // A group's title row holds no category.
                if (data.isHeader) {
                    return;
                }
                // String concatenation turns pid and classifyId into the string extras that
                // MenuDetailedActivity is started with.
                Router.newIntent(getActivity())
                        .to(MenuDetailedActivity.class)
                        .putString("classifyPid", "" + data.getList().pid)
                        .putString("classifyCd", "" + data.getList().classifyId)
                        .launch(); //跳转

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void resultData(int tag, int page, Object o) {
        // Any other tag is ignored.
        if (tag == 0)
            setUI((HomeData) o);
    }

    /**
     * Each group yields one header section followed by one section per Classify. For example, a
     * group titled A with two categories adds three entries: header A, then two item sections.
     * listMenus is never cleared here, so a second delivery appends after the existing entries.
     */
    private void setUI(HomeData data) {
        for (MenuList menuList : data.list) {
            MenusSection menusSection = new MenusSection(true, menuList.title);
            listMenus.add(menusSection);
            for (Classify classify : menuList.list) {
                // Item sections also carry the group title, but with isHeader false, and their
                // category is set through setList.
                MenusSection menusSection2 = new MenusSection(false, menuList.title);
                menusSection2.setList(classify);
                listMenus.add(menusSection2);
            }
        }

        menuItemAdapter.setNewData(listMenus);
    }


    @Override
    public void getNetData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }
}

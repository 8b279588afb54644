/*
 * Lists the recipes whose title matches the typed keyword, page by page, through
 * PBase.getMenuDetailedList. initView builds the recycler with a MenuAdapter over the list field,
 * and resultData fills it. Tag 0 is a page of recipes: page 1 replaces list and later pages extend
 * it. Tag 2 ends a collect call and reloads page 1 with the current keyword. Refresh, load-more
 * and the search button all send the same request, so keyword holds the text last searched, not
 * the text now in the box.
 */
package cn.melnonix.team.demo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.adapter.MenuAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recipe search: the typed title lists the matching recipes, page by page. Items with a url open
 * in WebActivity, the others in MenuFoodDetailedActivity. 收藏 on a row (re)collects it and reloads
 * page 1.
 */
public class SearchActivity extends BaseActivity<PBase> {

    private XRecyclerContentLayout contentLayout;
    private EditText title;
    private MenuAdapter adapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<MenuFood> list = new ArrayList<>();
    /**
     * It stays empty until the first search. Refresh and load-more reuse it, so editing the box
     * without pressing search changes nothing.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("搜索");
        getMenu().setVisibility(View.GONE);
        title = findViewById(R.id.title);
        contentLayout = findViewById(R.id.xRecycler);
        contentLayout.getRecyclerView().verticalLayoutManager(this);
        adapter = new MenuAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        contentLayout.getRecyclerView().useDefLoadMoreView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuFood menuFood = (MenuFood) adapter.getData().get(position);
                // An empty or null url opens the native detail screen. Otherwise the web page
                // opens, with the collected flag t passed as 1 or 0.
                if (!TextUtils.isEmpty(menuFood.url)) {
                    Router.newIntent(SearchActivity.this).to(WebActivity.class)
                            .putString("title", menuFood.title)
                            .putString("id", "" + menuFood.menuId)
                            .putString("url", menuFood.url)
                            .putInt("t", menuFood.t ? 1 : 0)
                            .launch();
                } else {
                    Router.newIntent(SearchActivity.this).to(MenuFoodDetailedActivity.class)
                            .putString("title", menuFood.title)
                            .putString("foodId", "" + menuFood.menuId)
                            .launch();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the con child view is handled. Without a stored login token, a toast is
                // shown and no request is sent.
                if (view.getId() == R.id.con) {
                    // As in MenuDetailedActivity, but this list has no header row.
                    if (TextUtils.isEmpty(SharedPref.getInstance(SearchActivity.this).getString("token", ""))) {
                        getvDelegate().toastShort("请先登录在进行收藏");
                        return;
                    }
                    getP().con("" + ((MenuFood) adapter.getData().get(position)).menuId);
                }
            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and resultData then clears the list.
                getP().getMenuDetailedList(1, "", "", keyword);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getMenuDetailedList(page, "", "", keyword);
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = title.getText().toString().trim();
                getP().getMenuDetailedList(1, "", "", keyword);
            }
        });
    }

    @Override
    public void resultData(int tag, int page, Object data) {
        if (tag == 0) {
            Datas<MenuFood> foodData = (Datas<MenuFood>) data;
            // The recycler gets the current page and the page count maxPizes, so load-more stops
            // after the last page.
            contentLayout.getRecyclerView().setPage(page, foodData.maxPizes);
            // For example, page 1 followed by a load-more of page 2 leaves page 1's rows and then
            // page 2's, while a new search starting at page 1 drops both.
            if (page == 1) {
                list.clear();
            }
            list.addAll(foodData.data);
            adapter.notifyDataSetChanged();
        } else if (tag == 2) {
            // After a collect, page 1 is fetched again with the current keyword; its reply
            // replaces the list, dropping any later pages already loaded.
            getP().getMenuDetailedList(1, "", "", keyword);
        }
    }
}

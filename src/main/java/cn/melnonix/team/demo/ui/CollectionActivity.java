/*
 * Shows the user's saved menu items as a paged, refreshable list. initData asks the presenter for
 * page 1, and pull-to-refresh does the same. Load-more asks for the page the recycler supplies.
 * Results come back through resultData, which fills or extends the list shared with the adapter.
 * Tapping a row opens either a web page or the detail screen. Tapping its con child calls the
 * presenter, and that call's type 2 result reloads page 1.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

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

public class CollectionActivity extends BaseActivity<PBase> {
    private MenuAdapter adapter;
    /**
     * The adapter is given this same list, so clearing or appending here and then notifying is
     * enough to update the rows.
     */
    private List<MenuFood> list = new ArrayList<>();
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getCollectionList(1);
    }

    @Override
    public void initView() {
        hideLoading();
        initAdapter();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        switch (type) {
            case 0:
                Datas foodData = (Datas) data;
                // Passes the current page and the returned maxPizes value so the recycler can
                // decide whether load-more continues.
                contentLayout.getRecyclerView().setPage(page, foodData.maxPizes);
                // Page 1 replaces the rows and later pages append. For example, page 1 with 10
                // items, then page 2 with 10 more, gives 20 rows.
                if (page == 1) {
                    list.clear();
                    list.addAll(foodData.data);
                    adapter.setNewData(list);
                    // When page 1 is empty, the content layout is told to refresh its state.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(foodData.data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // Type 2 follows the con call, so the list is reloaded from page 1 to reflect the
                // change.
                getP().getCollectionList(1);
                break;
        }
    }

    @Override
    public void notifyClearUI() {
        // Empties the rows without a request and lets the content layout update to match.
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new MenuAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuFood menuFood = (MenuFood) adapter.getData().get(position);
                // A non-empty url opens WebActivity with keys title, id and url. Otherwise the
                // detail screen gets title and foodId, both built from the same menuId.
                if (!TextUtils.isEmpty(menuFood.url)) {
                    Router.newIntent(CollectionActivity.this)
                            .to(WebActivity.class)
                            .putString("title", menuFood.title)
                            .putString("id", "" + menuFood.menuId)
                            .putString("url", menuFood.url)
                            .launch();

                } else {
                    Router.newIntent(CollectionActivity.this)
                            .to(MenuFoodDetailedActivity.class)
                            .putString("title", menuFood.title)
                            .putString("foodId", "" + menuFood.menuId)
                            .launch();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the con child reacts; clicks on other child views are ignored.
                if (view.getId() == R.id.con) {
                    MenuFood menuFood = (MenuFood) adapter.getData().get(position);
                    getP().con("" + menuFood.menuId);
                }

            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getCollectionList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getCollectionList(page);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();//使用默认的加载更多

    }

}

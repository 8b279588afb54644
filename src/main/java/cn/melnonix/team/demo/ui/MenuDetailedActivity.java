/*
 * Shows the recipes of one category as a paged list, with a header of category pickers and a side
 * drawer of grouped categories, and lets the user switch category, search, or mark a recipe
 * through con when a login token is stored. The current category is held in classifyPid and
 * classifyCd, and each picker tap or refresh rewrites these before asking the PBase presenter
 * again. getMenuDetailed answers with the picker and drawer data, and getMenuDetailedList answers
 * with one page of recipes. Both answers come back through resultData, told apart by tag. The
 * keyword field carries the search text across load-more pages.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.adapter.DetailedFootAdapter;
import cn.melnonix.team.demo.adapter.DetailedHeadAdapter;
import cn.melnonix.team.demo.adapter.MenuAdapter;
import cn.melnonix.team.demo.adapter.MenuItemAdapter;
import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.MenuDetailedData;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.model.MenuList;
import cn.melnonix.team.demo.model.MenusSection;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.widget.MyRecyclerView;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食详情
 */

public class MenuDetailedActivity extends BaseActivity<PBase> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Drives the horizontal row of categories in the list header; resultData tag 1 replaces its
     * data.
     */
    private DetailedHeadAdapter homeAdapter;
    /**
     * Drives the four-column grid of sub-categories under that row; the item with t set shows as
     * the chosen one.
     */
    private DetailedFootAdapter footAdapter;
    /**
     * Drives the recipe list and shares the list field, which resultData fills page by page.
     */
    private MenuAdapter adapter;
    /**
     * The grid inside the drawer's header view, showing listMenus.
     */
    private RecyclerView lv;
    private MenuItemAdapter menuItemAdapter;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.title)
    EditText title;

    /**
     * The recipes loaded so far: page 1 replaces its contents and later pages append to it.
     */
    private List<MenuFood> list = new ArrayList<>();
    private List<Classify> data = new ArrayList<>();
    private List<Classify> data1 = new ArrayList<>();
    /**
     * Rows for the drawer: each group has a title row with isHeader true, followed by one row for
     * each category in that group.
     */
    private List<MenusSection> listMenus = new ArrayList<>();


    private List<MultipleItem> multipleItems = new ArrayList<>();

    /**
     * Empties the recipe list and lets the content layout show its current state.
     */
    @Override
    public void notifyClearUI() {
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void getNetData() {

    }

    /**
     * Loads the picker data and page 1 for the category that initView reads from the intent, so it
     * needs initView to have run first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getMenuDetailed(classifyPid,classifyCd);
        getP().getMenuDetailedList(1,classifyPid,classifyCd,"");
    }

    /**
     * The category on show: classifyPid is the parent id and classifyCd the child id, which is
     * empty when a whole parent is chosen. Both ids are sent with every request.
     */
    private String classifyPid, classifyCd;

    /**
     * The search text of the list on show: set by the search button, emptied by every other
     * reload from page 1, and sent again for each further page.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_detailed;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        classifyPid = getIntent().getStringExtra("classifyPid");
        classifyCd = getIntent().getStringExtra("classifyCd");
        getHomeIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        drawerLayout.setFitsSystemWindows(true);
        drawerLayout.setClipToPadding(false);
        // The menu button toggles the drawer, and isOpen is kept up to date by the drawer listener
        // below.
        getMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.closeDrawers();
                }
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                isOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The drawer grid lives in the navigation view's first header view rather than in the
        // activity layout.
        lv = navView.getHeaderView(0).findViewById(R.id.lv);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);


        lv.setLayoutManager(gridLayoutManager);
        menuItemAdapter = new MenuItemAdapter(listMenus);
        lv.setAdapter(menuItemAdapter);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenusSection menusSection = (MenusSection) adapter.getData().get(position);
                // A group's title row holds no category.
                if (menusSection.isHeader) {
                    return;
                }
                // A category row closes the drawer and switches to that category, taking both ids
                // from it, then reloads the picker data and page 1.
                drawerLayout.closeDrawers();
                classifyCd = "" + menusSection.getList().classifyId;
                classifyPid = "" + menusSection.getList().pid;
                getP().getMenuDetailed(classifyPid,classifyCd);
                // Writing keyword = "" both resets the field and passes the empty string, so later
                // load-more pages also search for nothing.
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword = "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    boolean isOpen;

    /**
     * Sets up the recipe list with its header view of two category pickers, and wires their click,
     * refresh and load-more handlers.
     */
    private void initAdapter() {
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new MenuAdapter(list);

        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is one less than position, because this list has the header view added
                // below in front of its items.
                MenuFood menuFood = (MenuFood) adapter.getData().get(position - 1);
                // A recipe with a url opens in WebActivity, which also gets t as 1 or 0; any other
                // recipe opens MenuFoodDetailedActivity by its id.
                if (!TextUtils.isEmpty(menuFood.url)) {
                    Router.newIntent(MenuDetailedActivity.this)
                            .to(WebActivity.class)
                            .putString("title", menuFood.title)
                            .putString("id", "" + menuFood.menuId)
                            .putString("url", menuFood.url)
                            .putInt("t", menuFood.t ? 1 : 0)
                            .launch();
                } else {
                    Router.newIntent(MenuDetailedActivity.this)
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
                if (view.getId() == R.id.con) {
                    // Marking a recipe needs a stored login token. Without one, only a toast is
                    // shown and no request is sent.
                    String token = SharedPref.getInstance(MenuDetailedActivity.this).getString("token", "");
                    if (TextUtils.isEmpty(token)) {
                        getvDelegate().toastShort("请先登录在进行收藏");
                        return;
                    }

                    MenuFood menuFood = (MenuFood) adapter.getData().get(
                            position - 1);
                    getP().con("" + menuFood.menuId);

                }
            }
        });
        // Pull-to-refresh reloads the pickers and page 1 and drops the search text. Load-more
        // fetches only the requested page, with the same category and keyword.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getMenuDetailed(classifyPid,classifyCd);
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword = "");
            }

            @Override
            public void onLoadMore(int page) {
                getP().getMenuDetailedList(page,classifyPid,classifyCd,keyword);
            }
        });

        contentLayout.getRecyclerView().useDefLoadMoreView();
        // One header view holds a home button, a horizontal category row and a four-column
        // sub-category grid.
        View head = View.inflate(this, R.layout.item_de_head, null);
        contentLayout.getRecyclerView().addHeaderView(head);
        head.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyRecyclerView rv = head.findViewById(R.id.head);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(mLayoutManager);

        homeAdapter = new DetailedHeadAdapter(data);
        rv.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Classify o = (Classify) adapter.getData().get(position);
                // A pid of "0" marks a top-level category, which becomes the parent while the
                // child id is cleared. For example, pid "0" with classifyId 5 gives classifyPid
                // "5" and classifyCd "". A pid of "5" with classifyId 12 gives "5" and "12".
                if (o.pid.equals("0")) {
                    classifyCd = "";
                    classifyPid = "" + o.classifyId;
                } else {
                    classifyCd = "" + o.classifyId;
                    classifyPid = "" + o.pid;
                }

                getP().getMenuDetailed(classifyPid,classifyCd);
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword = "");
            }
        });

        MyRecyclerView rv1 = head.findViewById(R.id.foot);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        rv1.setLayoutManager(gridLayoutManager);

        footAdapter = new DetailedFootAdapter(data1);
        rv1.setAdapter(footAdapter);
        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Classify o = (Classify) adapter.getData().get(position);
                // Only one sub-category keeps t set: every flag is cleared and then the tapped one
                // is set. The child id changes but classifyPid stays as it is.
                for (Classify classify : (List<Classify>) adapter.getData()) {
                    classify.t = false;
                }
                o.t = true;
                classifyCd = "" + o.classifyId;
                getP().getMenuDetailed(classifyPid,classifyCd);
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword = "");
            }
        });
    }

    /**
     * Handles the presenter's answers: tag 0 is one page of recipes, tag 1 is the picker and
     * drawer data, and tag 2 asks for a full reload.
     */
    @Override
    public void resultData(int tag, int page, Object o) {
        switch (tag) {
            case 0: {
                Datas<MenuFood> foodData = (Datas<MenuFood>) o;
                // Passes the page number and maxPizes on to the list before its items change.
                contentLayout.getRecyclerView().setPage(page, foodData.maxPizes);
                if (page == 1) {
                    list.clear();
                    list.addAll(foodData.data);
                    adapter.setNewData(list);
                    // When page 1 has no items, the adapter is left empty and the content layout
                    // is notified, as notifyClearUI does.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.notifyContent();
                    }
                } else {
                    list.addAll(foodData.data);
                    adapter.notifyDataSetChanged();
                }

                break;
            }
            case 1: {
                MenuDetailedData foodData = (MenuDetailedData) o;
                homeAdapter.setNewData(foodData.listClassify);
                // Flags the sub-category whose id text equals classifyCd, so the current choice
                // shows as selected; for example, classifyCd "12" flags the item with classifyId
                // 12. When classifyCd is empty, nothing matches.
                for (Classify classify : foodData.listClassify1) {
                    if (classify.classifyId.toString().equals(classifyCd)) {
                        classify.t=true;
                    }
                }

                footAdapter.setNewData(foodData.listClassify1);
                multipleItems.clear();
                listMenus.clear();
                // Flattens the groups into listMenus: a group A with two categories gives three
                // rows, namely A's title row and then two category rows, each carrying A's title.
                for (MenuList menuList : foodData.list) {
                    MenusSection menus = new MenusSection(true, menuList.title);
                    listMenus.add(menus);
                    for (Classify classify : menuList.list) {
                        MenusSection s = new MenusSection(false, menuList.title);
                        s.setList(classify);
                        listMenus.add(s);
                    }
                }
                menuItemAdapter.setNewData(listMenus);

            }
            break;

            // Reloads the pickers and page 1 for the current category and clears the search text.
            case 2:
                getP().getMenuDetailed(classifyPid,classifyCd);
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword = "");
                break;
        }

    }

    @OnClick({R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A search always starts again at page 1; later pages keep its text.
                keyword = title.getText().toString();
                // A search reloads only the recipe list; the pickers keep their data and the
                // category does not change.
                getP().getMenuDetailedList(1,classifyPid,classifyCd,keyword);
                break;
        }
    }
}

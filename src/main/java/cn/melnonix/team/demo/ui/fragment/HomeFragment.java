/*
 * Builds a home screen as one vertical list, with a header view above the list items and a footer
 * view below them. The header holds a rotating banner, a four-column category grid, a two-column
 * grid switched by three tabs, and two tabs that choose which rows lead the main list. The
 * presenter's home request comes back through resultData, which stores the HomeData in home,
 * copies list4 and list5, and calls setUI to refill every adapter. setUI writes straight into
 * adapters that initView creates, so initView must run before the first response. Item taps open a
 * web page when the item carries a URL and a detail screen otherwise, and category taps open the
 * menu listing with a parent and child classify id.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.adapter.FootAdapter;
import cn.melnonix.team.demo.adapter.HeadAdapter;
import cn.melnonix.team.demo.adapter.HomeAdapter;
import cn.melnonix.team.demo.adapter.MenuItemAdapter;
import cn.melnonix.team.demo.adapter.MiddleAdapter;
import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.HomeTitle;
import cn.melnonix.team.demo.model.HomeTitle1;
import cn.melnonix.team.demo.model.HomeTitle2;
import cn.melnonix.team.demo.model.HomeTitle3;
import cn.melnonix.team.demo.model.HomeTitle4;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.model.MenuFood1;
import cn.melnonix.team.demo.model.MenuFood3;
import cn.melnonix.team.demo.model.MenuFood4;
import cn.melnonix.team.demo.model.MenuFood5;
import cn.melnonix.team.demo.model.MenuFood6;
import cn.melnonix.team.demo.model.MenuList;
import cn.melnonix.team.demo.model.MenusSection;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.demo.model.Notice;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.MenuDetailedActivity;
import cn.melnonix.team.demo.ui.MenuFoodDetailedActivity;
import cn.melnonix.team.demo.ui.SearchActivity;
import cn.melnonix.team.demo.ui.WebActivity;
import cn.melnonix.team.demo.utils.GlideImageLoader;
import cn.melnonix.team.demo.widget.ItemOffsetDecoration;
import cn.melnonix.team.demo.widget.MyRecyclerView;
import cn.melnonix.team.demo.widget.NineDividerItemDecoration;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded fragment whose presenter is PBaseFragment; data reaches it only through
 * resultData.
 */
public class HomeFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.content_lv)
    RecyclerView contentLv;
    /**
     * Main list adapter backed by multipleItems, with the header and footer views attached in
     * initView.
     */
    private HomeAdapter homeAdapter;
    private MyRecyclerView myRecyclerView;
    private HeadAdapter headAdapter;
    private MiddleAdapter middleAdapter;

    private FootAdapter footAdapter;
    /**
     * Rebuilt by setUI as one header section per MenuList, each followed by one entry section per
     * Classify.
     */
    private List<MenusSection> listMenus = new ArrayList<>();
    private MenuItemAdapter menuItemAdapter;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Backing list handed to homeAdapter; setUI clears and refills it in display order, so the
     * same list object stays shared with the adapter.
     */
    private List<MultipleItem> multipleItems = new ArrayList<>();
    private List<Classify> headData = new ArrayList<>();
    private List<MenuFood6> footData = new ArrayList<>();
    /**
     * Working copy of list4 that setUI places at the front of multipleItems.
     */
    private List<MenuFood1> list45 = new ArrayList<>();
    /**
     * Rows shown first in the main list: resultData and tv_4 fill it from home.list4, while tv_5
     * fills it from home.list5.
     */
    private List<MenuFood1> list4 = new ArrayList<>();
    private List<Notice> list89 = new ArrayList<>();
    /**
     * Filled from home.list5 by resultData and cleared by both leading-row tab handlers.
     */
    private List<MenuFood1> list5 = new ArrayList<>();
    /**
     * Banner pages in order; initView adds three drawables, so banner positions 0 to 2 match these
     * entries.
     */
    List<Integer> images = new ArrayList<>();
    private List<MenuFood> middleData = new ArrayList<>();
    private List<String> messages = new ArrayList<>();

    /**
     * Last HomeData received; it stays null until the first response, which is why each tab
     * handler checks it before touching data.
     */
    private HomeData home;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;

    /**
     * Looked up in the header view in initView, and must be set before initBanner runs.
     */
    Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void getNetData() {

    }

    /**
     * Starts the home data request; its answer arrives in resultData with requestType 0.
     */
    @Override
    public void initData(Bundle save) {
        getP().getHomeData();
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    /**
     * The time argument is in seconds and the banner plays automatically with a depth-page
     * transition over the images list.
     */
    private void initBanner(int time) {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Converts seconds to milliseconds, so initBanner(3) gives a 3000 ms delay between pages.
        banner.setDelayTime(time * 1000);
        banner.start();
        // Maps each page index to a fixed child classify under one parent; an index with no
        // branch, such as a fourth image, does nothing on tap.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (position == 0) {
                    Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                            .putString("classifyPid", "1269887643357929473")
                            .putString("classifyCd", "1269894970186260481")
                            .launch();
                } else if (position == 2) {
                    Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                            .putString("classifyPid", "1269887643357929473")
                            .putString("classifyCd", "1269894861604118530")
                            .launch();
                } else if (position == 1) {
                    Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                            .putString("classifyPid", "1269887643357929473")
                            .putString("classifyCd", "1269894788413513729")
                            .launch();
                }
            }
        });
    }

    /**
     * Builds all views in order: the main list and its handlers, then the header with banner,
     * grids and tabs, then the footer, so each lookup finds views that were already inflated.
     */
    @Override
    public void initView() {
        // Hides the loading indicator at once, before any data has arrived.
        hideLoading();
        //假輪播
        images.add(R.mipmap.a);
        images.add(R.mipmap.b);
        images.add(R.mipmap.c);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentLv.setLayoutManager(layoutManager);
        homeAdapter = new HomeAdapter(multipleItems);
        // The switch holds only a default branch, so no child-view click in the main list has an
        // effect.
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItem data = (MultipleItem) adapter.getData().get(position - 1);
                switch (data.getItemType()) {
                    default:
                        break;
                }
            }
        });
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItem data = (MultipleItem) adapter.getData().get(position);
                // The item type fixes the concrete class, so each cast must match it: 1 is
                // MenuFood1, 4 is MenuFood3, 6 is MenuFood4 and 9 is MenuFood5. HomeTitle,
                // HomeTitle2 and HomeTitle3 are all built with type 2, so tapping any of those
                // titles opens the same category. Types 3 and 8 have no case, so taps on them do
                // nothing.
                switch (data.getItemType()) {
                    case 1:
                        MenuFood1 menuFood1 = (MenuFood1) data;
                        // An item with a non-empty URL opens WebActivity with title, id and url;
                        // otherwise MenuFoodDetailedActivity gets title and foodId, with menuId
                        // turned into a string by concatenation.
                        if (!TextUtils.isEmpty(menuFood1.url)) {
                            Router.newIntent(getActivity()).to(WebActivity.class)
                                    .putString("title", menuFood1.title)
                                    .putString("id", menuFood1.menuId + "")
                                    .putString("url", menuFood1.url).launch();
                        } else {
                            Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                                    .putString("title", menuFood1.title)
                                    .putString("foodId", menuFood1.menuId + "")
                                    .launch();
                        }
                        break;
                    case 2:
                        Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                                .putString("classifyPid", "1269887517327482881")
                                .putString("classifyCd", "")
                                .launch();
                        break;
                    case 4:
                        MenuFood3 menuFood3 = (MenuFood3) data;
                        if (!TextUtils.isEmpty(menuFood3.url)) {
                            Router.newIntent(getActivity()).to(WebActivity.class)
                                    .putString("title", menuFood3.title)
                                    .putString("id", menuFood3.menuId + "")
                                    .putString("url", menuFood3.url).launch();
                        } else {
                            Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                                    .putString("title", menuFood3.title)
                                    .putString("foodId", menuFood3.menuId + "")
                                    .launch();
                        }
                        break;
                    // Opens a fixed parent classify together with a fixed child classify.
                    case 5:
                        Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                                .putString("classifyPid", "1269887517327482881")
                                .putString("classifyCd", "1269893996327591938")
                                .launch();
                        break;
                    case 6:
                        MenuFood4 menuFood4 = (MenuFood4) data;
                        if (!TextUtils.isEmpty(menuFood4.url)) {
                            Router.newIntent(getActivity()).to(WebActivity.class)
                                    .putString("title", menuFood4.title)
                                    .putString("id", menuFood4.menuId + "")
                                    .putString("url", menuFood4.url).launch();
                        } else {
                            Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                                    .putString("title", menuFood4.title)
                                    .putString("foodId", menuFood4.menuId + "")
                                    .launch();
                        }
                        break;
                    // Opens another fixed parent classify with an empty child id.
                    case 7:
                        Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                                .putString("classifyPid", "1269887437279191042")
                                .putString("classifyCd", "")
                                .launch();
                        break;
                    case 9:
                        MenuFood5 menuFood5 = (MenuFood5) data;
                        if (!TextUtils.isEmpty(menuFood5.url)) {
                            Router.newIntent(getActivity()).to(WebActivity.class)
                                    .putString("title", menuFood5.title)
                                    .putString("id", menuFood5.menuId + "")
                                    .putString("url", menuFood5.url).launch();
                        } else {
                            Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                                    .putString("title", menuFood5.title)
                                    .putString("foodId", menuFood5.menuId + "")
                                    .launch();
                        }
                        break;
                }
            }
        });
        // Inflated with no parent and added as the adapter header, so its children are found
        // through head.findViewById instead of view binding.
        View head = View.inflate(getContext(), R.layout.item_head, null);


        homeAdapter.addHeaderView(head);
        contentLv.setAdapter(homeAdapter);
        // Four columns for the category grid.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 4);

        myRecyclerView = head.findViewById(R.id.head);
        banner = head.findViewById(R.id.banner);
        // Runs after banner is assigned, with a three-second page delay.
        initBanner(3);

        myRecyclerView.setLayoutManager(layoutManager1);
        headAdapter = new HeadAdapter(headData);
        myRecyclerView.setAdapter(headAdapter);
        // The divider decoration gets the same column count as the grid, 4.
        myRecyclerView.addItemDecoration(new NineDividerItemDecoration(getContext(), 4));
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the tapped category's id as parent and leaves the child id empty, so the
                // listing opens at the parent level.
                Classify classify = (Classify) adapter.getData().get(position);
                Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                        .putString("classifyPid", classify.classifyId + "")
                        .putString("classifyCd", "")
                        .launch();
            }
        });
        // Two columns for the middle grid, spaced by a dp_4 offset decoration.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 2);
        RecyclerView middle = head.findViewById(R.id.middle);
        middle.setLayoutManager(layoutManager2);
        middleAdapter = new MiddleAdapter(middleData);
        middle.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.dp_4));
        middle.setAdapter(middleAdapter);

        middleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuFood menuFood = (MenuFood) adapter.getData().get(position);
                // Same routing as the main list: web page when a URL is present, detail screen
                // otherwise.
                if (!TextUtils.isEmpty(menuFood.url)) {
                    Router.newIntent(getActivity()).to(WebActivity.class)
                            .putString("title", menuFood.title)
                            .putString("id", menuFood.menuId + "")
                            .putString("url", menuFood.url).launch();
                } else {
                    Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                            .putString("title", menuFood.title)
                            .putString("foodId", menuFood.menuId + "")
                            .launch();
                }
            }
        });


        // tv_1 to tv_3 choose which of home.list1, list2 or list3 fills the middle grid; tv_4 and
        // tv_5 choose which list leads the main list.
        tv_1 = head.findViewById(R.id.tv_1);
        tv_2 = head.findViewById(R.id.tv_2);
        tv_3 = head.findViewById(R.id.tv_3);
        tv_4 = head.findViewById(R.id.tv_4);
        tv_5 = head.findViewById(R.id.tv_5);

        // tv_1 and tv_4 start selected, matching setUI putting list1 in the middle grid and
        // resultData copying list4 to the front.
        tv_1.setSelected(true);
        tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler sets selection and text colour on all three tabs, so only the
                // tapped one is white.
                tv_1.setSelected(true);
                tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_2.setSelected(false);
                tv_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_3.setSelected(false);
                tv_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Before the first response, a tap changes only the highlight.
                if (home != null) {
                    middleAdapter.setNewData(home.list1);
                }
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setSelected(false);
                tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_2.setSelected(true);
                tv_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_3.setSelected(false);
                tv_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                if (home != null) {
                    middleAdapter.setNewData(home.list2);
                }
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setSelected(false);
                tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_2.setSelected(false);
                tv_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_3.setSelected(true);
                tv_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                if (home != null) {
                    middleAdapter.setNewData(home.list3);
                }
            }
        });
        tv_4.setSelected(true);
        tv_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_4.setSelected(true);
                tv_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_5.setSelected(false);
                tv_5.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Both lists are cleared, but setUI runs only when home is set, so a tap before
                // data arrives leaves the shown list unchanged.
                list4.clear();
                list5.clear();
                if (home != null) {
                    list4.addAll(home.list4);
                    setUI();
                }
                // setUI has put list1 back into the middle grid, so tv_1 is highlighted again.
                tv_1.setSelected(true);
                tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_2.setSelected(false);
                tv_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_3.setSelected(false);
                tv_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_4.setSelected(false);
                tv_4.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_5.setSelected(true);
                tv_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                list4.clear();
                list5.clear();
                if (home != null) {
                    // setUI reads only list4, so tv_5 copies home.list5 into list4; after this tap
                    // the main list opens with the list5 rows.
                    list4.addAll(home.list5);
                    setUI();
                }
                tv_1.setSelected(true);
                tv_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_2.setSelected(false);
                tv_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv_3.setSelected(false);
                tv_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

            }
        });


        // Footer view, added after the header so it shows below all list items.
        View foot = View.inflate(getContext(), R.layout.item_foot, null);
        homeAdapter.addFooterView(foot);

        // Four columns for the footer grid.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getContext(), 4);
        RecyclerView info = foot.findViewById(R.id.foot);
        info.setLayoutManager(layoutManager3);
        //首页底部
        footAdapter = new FootAdapter(footData);

        info.setAdapter(footAdapter);

        // Redraws the list after the header and footer are attached, even while the data lists are
        // still empty.
        homeAdapter.notifyDataSetChanged();


        TextView ys = foot.findViewById(R.id.ys);
        // setFlags replaces every paint flag, so anti-aliasing is set again on the next line to
        // keep the underlined text smooth.
        ys.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ys.getPaint().setAntiAlias(true);
        ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the centred popup with scale-and-fade animation, passing an empty html
                // string.
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new CustomPopup(getContext(), ""))
                        .show();
            }
        });

        TextView more = foot.findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed parent classify with no child id.
                Router.newIntent(getActivity()).to(MenuDetailedActivity.class)
                        .putString("classifyPid", "1269887679307309058")
                        .putString("classifyCd", "")
                        .launch();
            }
        });
        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Footer items follow the same web-or-detail routing as the other grids.
                MenuFood6 menuFood = (MenuFood6) adapter.getData().get(position);
                if (!TextUtils.isEmpty(menuFood.url)) {
                    Router.newIntent(getActivity()).to(WebActivity.class)
                            .putString("title", menuFood.title)
                            .putString("id", menuFood.menuId + "")
                            .putString("url", menuFood.url).launch();
                } else {
                    Router.newIntent(getActivity()).to(MenuFoodDetailedActivity.class)
                            .putString("title", menuFood.title)
                            .putString("foodId", menuFood.menuId + "")
                            .launch();
                }
            }
        });
        // Sets the "in" flag on first entry; once true it is never reset here.
        boolean isFirst = SharedPref.getInstance(getContext()).getBoolean("in", false);
        if (!isFirst) {
            SharedPref.getInstance(getContext()).putBoolean("in", true);
        }

    }


    /**
     * A tap on the root layout opens the search screen.
     */
    @OnClick(R.id.root)
    public void onClick() {
        Router.newIntent(getActivity()).to(SearchActivity.class).launch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Centred popup showing a local page in a WebView, with a close button that dismisses it.
     */
    public static class CustomPopup extends CenterPopupView {
        String html = "";

        public CustomPopup(@NonNull Context context, String html) {
            super(context);
            this.html = html;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // The close view calls dismiss, which is the in-layout way to close the popup.
            findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // JavaScript is enabled before loading the bundled asset page, so scripts in that page
            // can run.
            WebView webView = findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/zc.html");
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.custom_popup;
        }

        @Override
        protected int getMaxHeight() {
            // Limits the popup height to 950 as reported to the popup library.
            return 950;
        }
    }

    /**
     * Requires home to be non-null and the adapters from initView to exist; it rebuilds every list
     * from home and list4 on each call, so repeated calls replace the data instead of adding to
     * it.
     */
    private void setUI() {
        list45.clear();
        headData.clear();
        footData.clear();

        listMenus.clear();
        multipleItems.clear();

        //主菜单
        for (MenuList menuList : home.list) {
            MenusSection section = new MenusSection(true, menuList.title);
            listMenus.add(section);
            for (Classify classify : menuList.list) {
                MenusSection menusSection = new MenusSection(false, menuList.title);
                menusSection.setList(classify);
                listMenus.add(menusSection);
            }
        }
        //首页头部 菜单
        headAdapter.setNewData(home.headList);
        //首页内容 中间
        middleAdapter.setNewData(home.list1);
        //热销榜
        list45.clear();
        // The leading rows come from list4, which holds home.list4 or home.list5 depending on the
        // last tab tapped.
        list45.addAll(list4);
        multipleItems.addAll(list45);
        // Main list order: leading rows, title, advert block with list10, list6 rows, title, list7
        // rows, title, brand block with list11, then list8 rows.
        HomeTitle title = new HomeTitle(2);
        multipleItems.add(title);
        //中部 广告
        HomeTitle1 title1 = new HomeTitle1(3);
        title1.list = home.list10;
        multipleItems.add(title1);
        List<MenuFood3> list6 = home.list6;
        // Numbers rows from 1, so three entries get indexes 1, 2 and 3; it writes onto home's own
        // objects, and a rerun yields the same numbers.
        for (int i = 0; i < list6.size(); i++) {
            MenuFood3 menuFood3 = list6.get(i);
            menuFood3.index = i + 1;
        }
        multipleItems.addAll(list6);
        //商家易
        HomeTitle2 title2 = new HomeTitle2(2);
        multipleItems.add(title2);
        //商家易数据
        List<MenuFood4> list7 = home.list7;
        for (int i = 0; i < list7.size(); i++) {
            MenuFood4 menuFood4 = list7.get(i);
            menuFood4.index = i + 1;
        }
        multipleItems.addAll(list7);
        HomeTitle3 title3 = new HomeTitle3(2);
        multipleItems.add(title3);
        //底部 品牌
        HomeTitle4 title4 = new HomeTitle4(8);
        title4.list = home.list11;
        multipleItems.add(title4);
        //品牌数据
        List<MenuFood5> list8 = home.list8;
        for (int i = 0; i < list8.size(); i++) {
            MenuFood5 menuFood5 = list8.get(i);
            menuFood5.index = i + 1;
        }
        multipleItems.addAll(list8);
        // Hands back the same list object the adapter was built with, so the adapter shows the
        // refilled contents.
        homeAdapter.setNewData(multipleItems);
        // The footer grid takes home.list9 directly.
        footAdapter.setNewData(home.list9);
    }

    /**
     * Handles only requestType 0 and does not check status; data is cast to HomeData.
     */
    @Override
    public void resultData(int requestType, int status, Object data) {
        if (requestType == 0) {
            home = (HomeData) data;
            list4.clear();
            list5.clear();
            // Both copies are refreshed so the leading rows start from list4 again, in line with
            // tv_4 being selected.
            list4.addAll(home.list4);
            list5.addAll(home.list5);
            setUI();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee runs only between onStart and onStop, and the null checks cover calls before
        // views are bound.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }
}

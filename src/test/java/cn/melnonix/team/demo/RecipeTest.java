/*
 * Drives the home, type, category, search, recipe and web screens against the test server. It
 * checks what their lists hold, what each tap opens and how favourites are stored. Lists are read
 * through their BaseQuickAdapter data, so items count as soon as they are loaded. Opened screens
 * are checked from the intent the activity last started, without launching them. Each favourite
 * test first gets the login toast, then registers and stores a token so the same tap succeeds. It
 * confirms the result by asking the server for the newest favourite, and each test uses its own
 * phone number because all tests share the one server.
 */
package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.melnonix.team.demo.model.Classify;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.model.MenuFood1;
import cn.melnonix.team.demo.model.MenusSection;
import cn.melnonix.team.demo.model.MultipleItem;
import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.MenuDetailedActivity;
import cn.melnonix.team.demo.ui.MenuFoodDetailedActivity;
import cn.melnonix.team.demo.ui.SearchActivity;
import cn.melnonix.team.demo.ui.WebActivity;
import cn.melnonix.team.menu.R;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class RecipeTest extends AppTest {

    private static final String HOME_COOKING = "1269887643357929473";
    private static final String HOT_DISHES = "1269894970186260481";
    private static final String STAPLES = "1269887437279191042";

    /**
     * The view must be a RecyclerView whose adapter is a BaseQuickAdapter; otherwise the cast
     * fails.
     */
    private static List<?> data(Activity activity, View list) {
        return ((BaseQuickAdapter) ((RecyclerView) list).getAdapter()).getData();
    }

    /**
     * Unlike next, this does not launch the screen; it checks only the target class and one string
     * extra, and a null value asserts the extra is absent. Robolectric removes each intent it
     * returns, so successive calls check successive starts in order.
     */
    private static void opened(Activity from, Class<?> type, String key, String value) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    /**
     * The 4000dp-tall screen lets the home list lay out every row at once. That way shows can find
     * text far down and child indexes line up with data indexes.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void homeShowsTheSectionsAndOpensWhatIsTapped() {
        MainActivity main = start(MainActivity.class);
        View list = main.findViewById(R.id.content_lv);
        await(() -> data(main, list).size() > 0);
        // The first seventeen rows of the home list must have exactly these item types, in this
        // order.
        int[] types = {1, 1, 1, 2, 3, 4, 4, 4, 2, 6, 6, 6, 2, 8, 9, 9, 9};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((MultipleItem) data(main, list).get(i)).getItemType());
        }
        for (String shown : new String[]{"葱油拌面", "商家推荐", "招聘信息", "推荐菜谱", "热门搜索 热门推荐", "3", "芒果布丁"}) {
            assertTrue(shown, shows(list, shown));
        }
        // The middle list's first recipe changes when tab tv_2 is clicked.
        View middle = main.findViewById(R.id.middle);
        assertEquals("红烧肉", ((MenuFood) data(main, middle).get(0)).title);
        click(main.findViewById(R.id.tv_2));
        assertEquals("麻婆豆腐", ((MenuFood) data(main, middle).get(0)).title);
        // After tv_5 the first item of the home list itself is a MenuFood1, so this tab swaps the
        // data of content_lv rather than of middle.
        click(main.findViewById(R.id.tv_5));
        assertEquals("芒果布丁", ((MenuFood1) data(main, list).get(0)).title);

        // The banner's first child is taken as the container of its pages; its first page opens
        // the hot-dishes category by classifyCd.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(pages.getChildAt(0));
        opened(main, MenuDetailedActivity.class, "classifyCd", HOT_DISHES);
        click(((ViewGroup) main.findViewById(R.id.head)).getChildAt(0));
        opened(main, MenuDetailedActivity.class, "classifyPid", HOME_COOKING);
        click(main.findViewById(R.id.more));
        opened(main, MenuDetailedActivity.class, "classifyPid", "1269887679307309058");
        // Row 1 of the fully laid-out home list opens the recipe with foodId 14.
        click(((ViewGroup) list).getChildAt(1));
        opened(main, MenuFoodDetailedActivity.class, "foodId", "14");
        click(((ViewGroup) main.findViewById(R.id.foot)).getChildAt(0));
        opened(main, WebActivity.class, "url", "http://m.recipes.example/menu/13.html");
        click(main.findViewById(R.id.root));
        opened(main, SearchActivity.class, "title", null);

        // ys shows a WebView loaded with a local asset page, and tv_close hides it again.
        click(main.findViewById(R.id.ys));
        WebView page = main.findViewById(R.id.webView);
        assertEquals("file:///android_asset/zc.html", shadowOf(page).getLastLoadedUrl());
        click(main.findViewById(R.id.tv_close));
        assertFalse(page.isShown());
    }

    @Test
    public void typeTabListsSectionsAndOpensACategory() {
        MainActivity main = start(MainActivity.class);
        // This taps the second entry of the bottom bar; the grid is the ViewPager's second child.
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        RecyclerView grid = (RecyclerView) ((ViewPager) main.findViewById(R.id.vp_content)).getChildAt(1);
        await(() -> data(main, grid).size() > 0);
        MenusSection header = (MenusSection) data(main, grid).get(0);
        assertTrue(header.isHeader);
        assertEquals("家常菜", header.getTitle());
        assertEquals("热菜", ((MenusSection) data(main, grid).get(1)).getList().name);
        // tap sends real touch events because the grid reacts to touches, not clicks. The header
        // row opens nothing, while row 1 opens its category.
        tap(grid, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        tap(grid, 1);
        opened(main, MenuDetailedActivity.class, "classifyCd", HOT_DISHES);
    }

    private static MenuDetailedActivity category(String pid, String cd) {
        return start(MenuDetailedActivity.class, new Intent().putExtra("classifyPid", pid).putExtra("classifyCd", cd));
    }

    /** The recipe rows of a paged list (its adapter also holds a header or footer row each). */
    private static int rows(Activity screen, int headers) {
        // The item count minus the header rows and one footer row; for example, 8 items with one
        // header give 6 recipes.
        return ((XRecyclerContentLayout) screen.findViewById(R.id.xRecycler)).getRecyclerView().getAdapter().getItemCount() - headers - 1;
    }

    @Test
    public void categoryShowsItsRowsPagesAndSwitches() {
        MenuDetailedActivity screen = category(HOME_COOKING, HOT_DISHES);
        XRecyclerView list = ((XRecyclerContentLayout) screen.findViewById(R.id.xRecycler)).getRecyclerView();
        View foot = screen.findViewById(R.id.foot);
        // The first page has 6 recipes and the foot list has 3 entries, of which only the first
        // has t set.
        await(() -> rows(screen, 1) == 6 && data(screen, foot).size() == 3);
        assertEquals(4, data(screen, screen.findViewById(R.id.head)).size());
        assertTrue(((Classify) data(screen, foot).get(0)).t);
        assertFalse(((Classify) data(screen, foot).get(1)).t);
        List<?> drawer = data(screen, screen.findViewById(R.id.lv));
        assertEquals("家常菜", ((MenusSection) drawer.get(0)).getTitle());
        assertEquals(12, drawer.size());

        // Scrolling to position 6, past the sixth recipe, loads the next page, which adds one row.
        list.scrollToPosition(6);
        await(() -> rows(screen, 1) == 7);
        click(list.getChildAt(2));
        opened(screen, WebActivity.class, "url", "http://m.recipes.example/menu/3.html");

        // Choosing the second foot entry reloads the list with that category's single row and
        // moves t to that entry.
        click(((ViewGroup) foot).getChildAt(1));
        await(() -> rows(screen, 1) == 1 && ((Classify) data(screen, foot).get(1)).t && shows(list, "拍黄瓜"));
        // The fourth head entry switches to another category, which shows two rows.
        click(((ViewGroup) screen.findViewById(R.id.head)).getChildAt(3));
        await(() -> shows(list, "芒果布丁") && rows(screen, 1) == 2);
    }

    /** The stored user's newest favourite, as the stand-in holds it. */
    private static int firstFavourite() throws Exception {
        // This is a GET carrying the stored token that reads data.data[0].menuId. It throws when
        // the account has no favourites.
        return call("collection/list?page=1", null).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("menuId").getAsInt();
    }

    @Test
    public void categorySearchesAndCollects() throws Exception {
        // With an empty classifyCd the list still loads six rows.
        MenuDetailedActivity screen = category(HOME_COOKING, "");
        XRecyclerView list = ((XRecyclerContentLayout) screen.findViewById(R.id.xRecycler)).getRecyclerView();
        await(() -> rows(screen, 1) == 6);
        // Searching narrows the six rows to the three matches.
        type(screen, R.id.title, "肉");
        click(screen.findViewById(R.id.search));
        await(() -> rows(screen, 1) == 3 && shows(list, "回锅肉") && shows(list, "鱼香肉丝"));

        // Before any login, tapping collect gives only the login toast. After registering and
        // storing a token, the same tap saves the favourite and the list reloads to six rows.
        click(list.getChildAt(1).findViewById(R.id.con));
        awaitToast("请先登录在进行收藏");
        register("13700000002", "secret2");
        storeLogin("13700000002", "secret2");
        click(list.getChildAt(1).findViewById(R.id.con));
        await(() -> rows(screen, 1) == 6);
        assertEquals(7, firstFavourite());

        // Searching staples keeps six rows but drops a non-matching dish. Scrolling to the end
        // then loads a seventh match, so paging keeps the keyword.
        MenuDetailedActivity staples = category(STAPLES, "");
        XRecyclerView noodles = ((XRecyclerContentLayout) staples.findViewById(R.id.xRecycler)).getRecyclerView();
        await(() -> rows(staples, 1) == 6 && shows(noodles, "扬州炒饭"));
        type(staples, R.id.title, "面");
        click(staples.findViewById(R.id.search));
        await(() -> rows(staples, 1) == 6 && !shows(noodles, "扬州炒饭"));
        noodles.scrollToPosition(6);
        await(() -> rows(staples, 1) == 7);
        noodles.scrollToPosition(7);
        await(() -> shows(noodles, "炸酱面"));
    }

    @Test
    public void searchListsMatchingRecipesThatCollectAndOpen() throws Exception {
        // The search list has no header row, so rows is called with 0.
        SearchActivity screen = start(SearchActivity.class);
        type(screen, R.id.title, "鸡");
        click(screen.findViewById(R.id.search));
        XRecyclerView list = ((XRecyclerContentLayout) screen.findViewById(R.id.xRecycler)).getRecyclerView();
        await(() -> rows(screen, 0) == 2 && shows(list, "西红柿炒鸡蛋") && shows(list, "宫保鸡丁"));

        click(list.getChildAt(1).findViewById(R.id.con));
        awaitToast("请先登录在进行收藏");
        register("13700000004", "secret4");
        storeLogin("13700000004", "secret4");
        // The new account starts with no favourites, so the newest one checked below must come
        // from this tap.
        assertEquals(0, call("collection/list?page=1", null).getAsJsonObject("data").getAsJsonArray("data").size());
        click(list.getChildAt(1).findViewById(R.id.con));
        await(() -> shows(list.getChildAt(1), "已收藏"));
        assertEquals(2, firstFavourite());
        click(list.getChildAt(1));
        opened(screen, MenuFoodDetailedActivity.class, "foodId", "2");
    }

    @Test
    public void recipeShowsItsMaterialsAndSteps() {
        // The title extra is shown at once, while materials, time and steps appear only after the
        // recipe reply arrives.
        MenuFoodDetailedActivity screen = start(MenuFoodDetailedActivity.class,
                new Intent().putExtra("title", "红烧肉").putExtra("foodId", "1"));
        ViewGroup materials = screen.findViewById(R.id.materials);
        await(() -> materials.getChildCount() > 0);
        assertTrue(shows(screen.findViewById(R.id.title), "红烧肉"));
        assertTrue(text(screen, R.id.time).contains("分钟"));
        assertTrue(((ViewGroup) screen.findViewById(R.id.steps)).getChildCount() > 0);
        assertTrue(text(screen, R.id.base_title).equals("红烧肉"));
    }

    @Test
    public void webRecipeLoadsItsPageAndIsCollected() throws Exception {
        WebActivity screen = start(WebActivity.class, new Intent().putExtra("title", "鱼香肉丝").putExtra("id", "3")
                .putExtra("url", "http://m.recipes.example/menu/3.html").putExtra("t", 0));
        // The url extra is loaded immediately, so this is checked before any await.
        assertEquals("http://m.recipes.example/menu/3.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        click(screen.findViewById(R.id.con));
        awaitToast("请先登录在进行收藏");
        register("13700000003", "secret3");
        storeLogin("13700000003", "secret3");
        // Once logged in, collect relabels the button and stores the id extra, 3, as the newest
        // favourite.
        click(screen.findViewById(R.id.con));
        await(() -> text(screen, R.id.con).equals("已收藏"));
        assertEquals(3, firstFavourite());
    }
}

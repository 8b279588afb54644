/*
 * Checks the list screens against rows read straight from the backend named by the api.base system
 * property, so the expected titles, urls and thumbnails come from the same pages the app loads.
 * Each check fetches a page as JSON, scrolls the matching position of the screen's recycler view
 * into view, and compares what the row or its player displays. The tests cover several flows:
 * paging and player stops on the video tab, the player screen opened from GoodVideoActivity, JPush
 * broadcasts that post GETLOAD over RxBus or open NewMenusActivity, and the recipe list's item
 * taps and reload.
 */
package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.MenuFoodDetailedActivity;
import cn.melnonix.team.demo.ui.NewMenusActivity;
import cn.melnonix.team.demo.ui.VideoActivity;
import cn.melnonix.team.demo.ui.WebActivity;
import cn.melnonix.team.demo.ui.setting.GoodVideoActivity;
import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.request.SingleRequest;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class VideoPushTest extends AppTest {

    /**
     * Prefix of the JPush broadcast actions; each test appends the event name, as in PUSH +
     * "REGISTRATION".
     */
    private static final String PUSH = "cn.jpush.android.intent.";

    /** The rows of a list page, as the stand-in serves them. */
    private static JsonArray rows(String path) throws Exception {
        // The path is appended as is, so api.base must carry its own trailing separator;
        // "menu/list?page=1" goes to that base followed by menu/list?page=1.
        URL url = new URL(System.getProperty("api.base") + path);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The body must have the shape {"data": {"data": [...]}}; any other shape fails in the
            // Gson accessors.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data");
        }
    }

    private static RecyclerView list(View root) {
        // The view with id xRecycler must be an XRecyclerContentLayout; the rows live in its inner
        // recycler view.
        return ((XRecyclerContentLayout) root.findViewById(R.id.xRecycler)).getRecyclerView();
    }

    /** Scrolls the row at position on screen. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Scrolling lays rows out later, so the holder is polled for through await before it is
        // read again.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the stand-in player shows: its title and url. */
    private static String shown(IjkVideoView player) {
        return ((TextView) player.getChildAt(player.getChildCount() - 1)).getText().toString();
    }

    /** The rows of a recipe list show the stand-in's newest recipes. */
    private static void showsNewest(NewMenusActivity menus) throws Exception {
        JsonArray newest = rows("menu/list?page=1");
        RecyclerView rv = list(menus.getWindow().getDecorView());
        // One item more than the rows of page 1 is expected, so 10 recipes mean a count of 11.
        await(() -> rv.getAdapter().getItemCount() == newest.size() + 1);
        for (int i = 0; i < newest.size(); i++) {
            // Each row is scrolled into view before its title is read, since off-screen positions
            // have no holder.
            assertEquals(newest.get(i).getAsJsonObject().get("title").getAsString(), text(row(rv, i), R.id.title));
        }
    }

    @Test
    public void videoTabPagesRowsStopsScrolledOffAndPausedPlayers() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Selects the third tab (index 2), whose fragment holds the video list.
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        RecyclerView rv = list(main.getSupportFragmentManager().getFragments().get(2).getView());
        List<JsonElement> videos = new ArrayList<>();
        rows("video/list?page=1").forEach(videos::add);
        // The size of page 1 marks when page 1 has arrived and which row lies last on it.
        int onPage1 = videos.size();
        rows("video/list?page=2").forEach(videos::add);
        // With 10 videos on page 1, this waits for a count of 11.
        await(() -> rv.getAdapter().getItemCount() == onPage1 + 1);
        row(rv, onPage1 - 1); // the last row on screen asks for page 2, appended after page 1
        await(() -> rv.getAdapter().getItemCount() == videos.size() + 1);
        // Glide keeps the running request as the ImageView's tag, so reading SingleRequest's
        // private model field from that tag gives the url the thumbnail was loaded from.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        for (int i = 0; i < videos.size(); i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            View row = row(rv, i);
            assertEquals(video.get("name").getAsString(), text(row, R.id.tv_title));
            IjkVideoView player = row.findViewById(R.id.video_player);
            assertTrue(shown(player).endsWith("\n" + video.get("url").getAsString()));
            // The thumbnail is taken as the first child of the player's first child.
            View thumb = ((ViewGroup) player.getChildAt(0)).getChildAt(0);
            assertEquals(video.get("thumb").getAsString(), model.get(thumb.getTag()));
        }

        // Two players started on screen, then the tab pauses: none plays on.
        IjkVideoView first = row(rv, 0).findViewById(R.id.video_player);
        IjkVideoView second = row(rv, 1).findViewById(R.id.video_player);
        click(first.getChildAt(0));
        click(second.getChildAt(0));
        // Only the second player is checked after both clicks; the pause check below then covers
        // both players.
        assertTrue(second.isPlaying());
        // pause() drives the activity through onPause, after which neither player may report
        // playing.
        controller.pause();
        assertFalse(first.isPlaying() || second.isPlaying());

        // A playing row scrolled off screen stops.
        controller.resume();
        click(first.getChildAt(0));
        assertTrue(first.isPlaying());
        // Scrolls at most 10 steps of 100 px and stops once the first player is detached; if 1000
        // px is not enough, the next assertion fails.
        for (int i = 0; i < 10 && first.isAttachedToWindow(); i++) {
            rv.scrollBy(0, 100);
        }
        assertFalse(first.isAttachedToWindow());
        assertFalse(first.isPlaying());
    }

    @Test
    public void goodVideoRowPlaysItsUrlInVideoActivity() {
        GoodVideoActivity good = start(GoodVideoActivity.class);
        click(good.findViewById(R.id.video1));
        VideoActivity video = next(good, VideoActivity.class);
        IjkVideoView player = video.findViewById(R.id.video_player);
        assertTrue(player.isShown());
        assertTrue(player.isPlaying());
        // The url extra the activity was started with must be what its player shows.
        assertTrue(shown(player).endsWith("\n" + video.getIntent().getStringExtra("url")));
    }

    @Test
    public void pushBroadcastsPostGetloadOpenNewestRecipesOrOnlyLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> posted = new ArrayList<>();
        // Records every String posted on the default bus while subscribed; the test unregisters
        // before checking, so later posts are not counted.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                posted.add(event);
            }
        });
        app.sendBroadcast(new Intent(PUSH + "REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "r1"));
        app.sendBroadcast(new Intent(PUSH + "MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "m"));
        app.sendBroadcast(new Intent(PUSH + "NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        app.sendBroadcast(new Intent(PUSH + "CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        // Waits for the log line of the last broadcast, the connection change, as the sign that
        // all four were handled.
        await(() -> ShadowLog.getLogsForTag("JIGUANG-Example").stream()
                .anyMatch(log -> log.msg.endsWith("connected state change to true")));
        RxBus.getDefault().unregister(this);
        // Four broadcasts are sent but only three GETLOAD posts are expected, so one of the events
        // posts nothing.
        assertEquals(Arrays.asList("GETLOAD", "GETLOAD", "GETLOAD"), posted);
        // None of these four events may start an activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(PUSH + "NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMenusActivity.class.getName(), open.getComponent().getClassName());
        // Builds the activity from the very intent that was started, so any extras it carries
        // reach onCreate.
        showsNewest(Robolectric.buildActivity(NewMenusActivity.class, open).setup().get());
    }

    @Test
    public void newMenusReloadsOnGetloadAndOpensItemsAsHome() throws Exception {
        NewMenusActivity menus = start(NewMenusActivity.class);
        showsNewest(menus);
        JsonArray newest = rows("menu/list?page=1");
        RecyclerView rv = list(menus.getWindow().getDecorView());
        for (int i = 0; i < newest.size(); i++) {
            JsonObject food = newest.get(i).getAsJsonObject();
            click(row(rv, i));
            // getNextStartedActivity removes each intent as it reads it, so each round sees only
            // the start caused by its own tap.
            Intent intent = shadowOf(menus).getNextStartedActivity();
            // A non-empty url must open WebActivity with the url extra; an empty one must open
            // MenuFoodDetailedActivity with menuId passed as foodId.
            boolean web = !food.get("url").getAsString().isEmpty();
            assertEquals((web ? WebActivity.class : MenuFoodDetailedActivity.class).getName(),
                    intent.getComponent().getClassName());
            assertEquals(food.get(web ? "url" : "menuId").getAsString(), intent.getStringExtra(web ? "url" : "foodId"));
        }
        // Scrolled on to page 2, the list goes back to the newest page when a push asks for a reload.
        int all = newest.size() + rows("menu/list?page=2").size();
        await(() -> rv.getAdapter().getItemCount() == all + 1);
        // The reload must bring the list back to page 1 alone, which showsNewest checks through
        // the item count.
        RxBus.getDefault().post("GETLOAD");
        showsNewest(menus);
    }
}

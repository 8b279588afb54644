package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;

import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;

/**
 * The newest recipes, opened from a push notification: the recipe list without a filter, newest
 * first, reloaded whenever a push posts "GETLOAD".
 */
public class NewMenusActivity extends SearchActivity {

    @Override
    public void initView() {
        super.initView();
        setTitlebarText("最新菜谱");
        findViewById(R.id.search_bar).setVisibility(View.GONE);
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                if ("GETLOAD".equals(event)) {
                    getP().getMenuDetailedList(1, "", "", "");
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getMenuDetailedList(1, "", "", "");
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows one recipe in detail. initView titles the screen from the "title" extra. initData shows a
 * loading popup and asks PBase for the recipe named by "foodId". resultData fills the header views
 * and sorts food.list into material rows and step rows.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

/**
 * One recipe, named by the "foodId" extra: its picture, title, description, times and diners,
 * then its materials (cdName 1) and its steps (cdName 2).
 */
public class MenuFoodDetailedActivity extends BaseActivity<PBase> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_food_detailed;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText(getIntent().getStringExtra("title"));
        getMenu().setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showloadingPopup("加载中");
        // The reply arrives later through resultData, which reads its data as a MenuFood.
        getP().getMenuFoodDetailed(getIntent().getStringExtra("foodId"));
    }

    @Override
    public void resultData(int tag, int page, Object data) {
        // The cast expects every result sent to this screen to be a MenuFood; tag and page are not
        // looked at.
        MenuFood food = (MenuFood) data;
        ILFactory.getLoader().loadNet(findViewById(R.id.icon), food.pic,
                new ILoader.Options(R.mipmap.ic_placeholder, R.mipmap.ic_placeholder));
        ((TextView) findViewById(R.id.title)).setText(food.title);
        ((TextView) findViewById(R.id.des)).setText(food.des);
        ((TextView) findViewById(R.id.time)).setText("准备 " + food.preTime + "    制作 " + food.makeTime + "    " + food.diners);
        LinearLayout materials = findViewById(R.id.materials);
        LinearLayout steps = findViewById(R.id.steps);
        // Rows are appended to the two layouts without clearing them first, so each call adds to
        // what is already shown.
        for (MenuFood item : food.list) {
            TextView text = new TextView(this);
            text.setPadding(0, 8, 0, 8);
            // An item whose cdName is "1" is a material, shown as title and content on one line.
            // Any other cdName, null included, becomes a step, with its content on a second line.
            if ("1".equals(item.cdName)) {
                text.setText(item.title + "    " + item.content);
                materials.addView(text);
            } else {
                text.setText(item.title + "\n" + item.content);
                steps.addView(text);
            }
        }
    }
}

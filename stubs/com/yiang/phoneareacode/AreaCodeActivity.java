// Stand-in for PhoneAreaCode's picker screen: a list of areas; a tap returns one with result code 4368.
package com.yiang.phoneareacode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class AreaCodeActivity extends Activity {
  static final String TITLE = "title", TITLE_BG = "titleBgColor", TITLE_TEXT = "titleTextColor",
      STICK_COLOR = "stickHeaderColor";
  public static final int RESULT_CODE = 4368;
  /**
   * Only these eight areas are offered, unlike the library's full list of countries and regions.
   */
  private static final String[][] AREAS = {{"中国", "+86"}, {"中国香港", "+852"}, {"中国澳门", "+853"},
      {"中国台湾", "+886"}, {"美国", "+1"}, {"英国", "+44"}, {"日本", "+81"}, {"新加坡", "+65"}};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView title = bar(getIntent().getStringExtra(TITLE), color(TITLE_BG, Color.WHITE));
    title.setTextColor(color(TITLE_TEXT, Color.BLACK));
    root.addView(title);
    root.addView(bar("常用地区", color(STICK_COLOR, Color.LTGRAY)));
    String[] rows = new String[AREAS.length];
    for (int i = 0; i < rows.length; i++) rows[i] = AREAS[i][0] + "  " + AREAS[i][1];
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaCodeModel model = new AreaCodeModel(AREAS[position][0], AREAS[position][1]);
        setResult(RESULT_CODE, new Intent().putExtra("AreaCodeModel", model));
        finish();
      }
    });
    root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(root);
  }

  private TextView bar(String text, int background) {
    TextView view = new TextView(this);
    view.setText(text);
    view.setPadding(32, 24, 32, 24);
    view.setBackgroundColor(background);
    return view;
  }

  private int color(String key, int def) {
    String value = getIntent().getStringExtra(key);
    return value == null ? def : Color.parseColor(value);
  }
}

// Stand-in for PhoneAreaCode's SelectPhoneCode: opens AreaCodeActivity for a result.
package com.yiang.phoneareacode;

import android.app.Activity;
import android.content.Intent;

public class SelectPhoneCode {
  public static final int REQUEST_CODE = 4367;
  private final Activity activity;
  private final Intent intent;

  private SelectPhoneCode(Activity activity) {
    this.activity = activity;
    intent = new Intent(activity, AreaCodeActivity.class);
  }

  public static SelectPhoneCode with(Activity activity) { return new SelectPhoneCode(activity); }

  public SelectPhoneCode setTitle(String title) { intent.putExtra(AreaCodeActivity.TITLE, title); return this; }

  public SelectPhoneCode setStickHeaderColor(String color) {
    intent.putExtra(AreaCodeActivity.STICK_COLOR, color);
    return this;
  }

  public SelectPhoneCode setTitleBgColor(String color) {
    intent.putExtra(AreaCodeActivity.TITLE_BG, color);
    return this;
  }

  public SelectPhoneCode setTitleTextColor(String color) {
    intent.putExtra(AreaCodeActivity.TITLE_TEXT, color);
    return this;
  }

  public void select() { activity.startActivityForResult(intent, REQUEST_CODE); }
}

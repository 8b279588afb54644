// Stand-in for Android-PickerView's OptionsPickerView: a one-column option list in an AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private List<T> items = new ArrayList<>();
  private String title;

  public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void setPicker(List<T> items) { this.items = items; }

  public void setTitleText(String title) { this.title = title; }

  public void show() {
    String[] names = new String[items.size()];
    for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
    new AlertDialog.Builder(context).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // A tap on a list row reports at once; the library shows wheels and reports their
        // positions only when its confirm button is pressed.
        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
      }
    }).show();
  }
}

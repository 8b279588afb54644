// Stand-in for BGAPhotoPicker: lists the jpg/png files in Pictures, DCIM and the camera folder; a tap returns it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BGAPhotoPickerActivity extends Activity {
  private static final String CAMERA_DIR = "cameraFileDir", SELECTED = "selectedPhotos";

  /** One tap picks one photo, so the count, preselection and scroll options need no state here. */
  public static class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) { intent = new Intent(context, BGAPhotoPickerActivity.class); }

    public IntentBuilder cameraFileDir(File dir) { intent.putExtra(CAMERA_DIR, dir); return this; }

    public IntentBuilder maxChooseCount(int max) { return this; }

    public IntentBuilder selectedPhotos(ArrayList<String> photos) { return this; }

    public IntentBuilder pauseOnScroll(boolean pause) { return this; }

    public Intent build() { return intent; }
  }

  public static ArrayList<String> getSelectedPhotos(Intent intent) {
    ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(SELECTED);
    return photos == null ? new ArrayList<String>() : photos;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The camera folder is only searched for existing files here. BGAPhotoPicker instead uses it
    // to store a photo taken from inside the picker, which this stub cannot do.
    File[] dirs = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        (File) getIntent().getSerializableExtra(CAMERA_DIR)};
    final List<File> photos = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (File dir : dirs) {
      File[] files = dir == null ? null : dir.listFiles();
      for (File f : files == null ? new File[0] : files) {
        if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
          photos.add(f);
          names.add(f.getName());
        }
      }
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> selected = new ArrayList<>();
        selected.add(photos.get(position).getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECTED, selected));
        finish();
      }
    });
    setContentView(list);
  }
}

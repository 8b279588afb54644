// Stand-in for BGAPhotoPicker's picker screen: lists the jpg/png files in the public Pictures and DCIM folders
// and the camera folder; a tap returns RESULT_OK with that path in the selected list.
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
    private static final String CAMERA_DIR = "cameraFileDir", MAX = "maxChooseCount",
            SELECTED = "selectedPhotos", PAUSE = "pauseOnScroll";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(CAMERA_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            intent.putExtra(MAX, max);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(SELECTED, photos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pause) {
            intent.putExtra(PAUSE, pause);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(SELECTED);
        return photos == null ? new ArrayList<String>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] dirs = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                (File) getIntent().getSerializableExtra(CAMERA_DIR)};
        final List<String> paths = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (File dir : dirs) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                    paths.add(f.getAbsolutePath());
                    names.add(f.getName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> selected = getSelectedPhotos(getIntent());
                selected.remove(paths.get(position));
                selected.add(paths.get(position));
                int max = Math.max(1, getIntent().getIntExtra(MAX, 1));
                while (selected.size() > max) selected.remove(0);
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECTED, selected));
                finish();
            }
        });
        setContentView(list);
    }
}

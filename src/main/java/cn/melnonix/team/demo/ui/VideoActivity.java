/*
 * Plays the video at the "url" extra in an IjkVideoView with the standard controller. Playback
 * starts as soon as the view is built and stops when the screen is paused.
 */
package cn.melnonix.team.demo.ui;

import android.view.View;

import cn.melnonix.team.menu.R;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Plays the video at the "url" extra.
 */
public class VideoActivity extends BaseActivity {

    private IjkVideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        setTitlebarText("视频");
        getMenu().setVisibility(View.GONE);
        videoView = findViewById(R.id.video_player);
        videoView.setUrl(getIntent().getStringExtra("url"));
        videoView.setVideoController(new StandardVideoController(this));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped rather than paused, and nothing here starts it again on resume.
        videoView.stopPlayback();
    }
}

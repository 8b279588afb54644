// Stand-in for DKVideoPlayer's IjkVideoView: no decoding; keeps and shows url, title and playing state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
  private final TextView info;
  private PlayerConfig config;
  private StandardVideoController controller;
  private String url = "", title = "";
  private boolean playing;

  public IjkVideoView(Context context) { this(context, null); }

  public IjkVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    info = new TextView(context);
    info.setTextColor(Color.WHITE);
    addView(info);
  }

  public void setPlayerConfig(PlayerConfig config) { this.config = config; }

  public void setUrl(String url) { this.url = url; showState(); }

  public void setTitle(String title) { this.title = title; showState(); }

  /** The controller fills the view; tapping it starts or stops playback. */
  public void setVideoController(StandardVideoController controller) {
    if (this.controller != null) removeView(this.controller);
    this.controller = controller;
    addView(controller, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    controller.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) { if (playing) stopPlayback(); else start(); }
    });
  }

  /** A player in the manager first releases the one playing before it. */
  public void start() {
    if (config != null && config.addToPlayerManager) {
      VideoViewManager.instance().releaseVideoPlayer();
      VideoViewManager.instance().setCurrentVideoPlayer(this);
    }
    playing = true;
    showState();
  }

  public boolean isPlaying() { return playing; }

  public void stopPlayback() { playing = false; showState(); }

  /**
   * Always false, since this stub never enters full screen.
   */
  public boolean isFullScreen() { return false; }

  private void showState() { info.setText((playing ? "▶ " : "") + title + "\n" + url); }
}

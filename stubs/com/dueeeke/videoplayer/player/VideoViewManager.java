// Stand-in for DKVideoPlayer's VideoViewManager: remembers the current player to stop it.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
  private static final VideoViewManager INSTANCE = new VideoViewManager();
  private IjkVideoView current;

  public static VideoViewManager instance() { return INSTANCE; }

  void setCurrentVideoPlayer(IjkVideoView player) { current = player; }

  public void releaseVideoPlayer() { if (current != null) current.stopPlayback(); current = null; }
}

// Stand-in for DKVideoPlayer's PlayerConfig: player options made with a Builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
  final boolean addToPlayerManager;

  private PlayerConfig(boolean addToPlayerManager) { this.addToPlayerManager = addToPlayerManager; }

  public static class Builder {
    private boolean addToPlayerManager;

    /** Nothing here goes full screen, so there is no rotation to allow. */
    public Builder autoRotate() { return this; }

    public Builder addToPlayerManager() { addToPlayerManager = true; return this; }

    public PlayerConfig build() { return new PlayerConfig(addToPlayerManager); }
  }
}

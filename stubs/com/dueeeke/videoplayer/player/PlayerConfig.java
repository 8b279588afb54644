// Stand-in for DKVideoPlayer's PlayerConfig: player options made with a Builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final boolean autoRotate;
    final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        autoRotate = builder.autoRotate;
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean autoRotate, addToPlayerManager;

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}

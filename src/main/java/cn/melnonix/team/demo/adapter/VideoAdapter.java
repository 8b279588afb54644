/*
 * Shows Video items as rows, each holding an IjkVideoView. On every bind the player is resized to
 * a 16:9 box across the screen width. A fresh controller is created and Glide fills its thumbnail
 * from the item. Then config, URL, title and controller are set on the view.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import cn.melnonix.team.demo.model.Video;
import cn.melnonix.team.menu.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video,BaseViewHolder> {

    public VideoAdapter(@Nullable List<Video> data) {
        super(R.layout.adapter_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        IjkVideoView videoView = helper.getView(R.id.video_player);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // 16:9 player filling the screen width
        videoView.setLayoutParams(new LinearLayout.LayoutParams(width, width * 9 / 16 + 1));
        // A new controller is made on each bind, so the thumbnail shown always comes from the item
        // being bound now.
        StandardVideoController controller = new StandardVideoController(mContext);
       Glide.with(mContext).load(item.getThumb() ).into(controller.getThumb());
        helper.setText(R.id.tv_title, item.getName());
        //设置自动旋转屏幕，全屏播放时，直接横屏播放
        PlayerConfig playerConfig = new PlayerConfig.Builder().autoRotate().addToPlayerManager().build();
        videoView.setPlayerConfig(playerConfig);
        videoView.setUrl(item.getUrl()); //设置视频地址
        videoView.setTitle(item.getName());
        videoView.setVideoController(controller); //设置控制器，如需定制可继承BaseVideoController


    }
}

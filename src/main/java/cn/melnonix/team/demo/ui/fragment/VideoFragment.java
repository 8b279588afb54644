/*
 * Shows a paged, pull-to-refresh list of videos and stops inline players that scroll away.
 * initData and onRefresh request page 1, and onLoadMore requests the page it is given. resultData
 * with tag 0 treats the payload as Datas: page 1 replaces the shared list, and later pages append
 * to it. notifyClearUI empties the list, and onPause releases the player through VideoViewManager.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.adapter.VideoAdapter;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.Video;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.menu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseLazyFragment<PBaseFragment> {

    @BindView(R.id.xRecycler)
    XRecyclerContentLayout contentLayout;

    /**
     * The list the adapter shows. It is mutated in place and the adapter is then notified.
     */
    private List<Video> list = new ArrayList<>();
    private VideoAdapter adapter;

    /**
     * Needs the adapter, so it is only valid after initView.
     */
    @Override
    public void notifyClearUI() {
        list.clear();
        adapter.notifyDataSetChanged();
        contentLayout.notifyContent();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getVideoList(1);
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void resultData(int tag, int page, Object o) {
        if (tag == 0) {
            Datas data = (Datas) o;
            // Stores the delivered page number and data.maxPizes on the recycler view before the
            // rows change.
            contentLayout.getRecyclerView().setPage(page, data.maxPizes);
            // Page 1 replaces the rows and later pages append to them. For example, ten videos on
            // page 1 give ten rows, and ten more on page 2 give twenty.
            if (page == 1) {
                list.clear();
                list.addAll(data.data);
                adapter.setNewData(list);
                // When page 1 holds no videos, the content layout is told to update and nothing
                // else runs.
                if (adapter.getItemCount() < 1) {
                    contentLayout.notifyContent();
                    return;
                }
            } else {
                list.addAll(data.data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //初始化adapter
    private void initAdapter() {
        // Lays the rows out vertically.
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new VideoAdapter(list);
        contentLayout.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getVideoList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getVideoList(page);
            }
        });
        // Uses the recycler view's default footer for loading more.
        contentLayout.getRecyclerView().useDefLoadMoreView();
        //滚动页面，切屏的ijk播放器处理
        contentLayout.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Rows without a video_player view return null, which is why the null check is there.
            // A player in full screen keeps playing even after its row leaves the list.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                IjkVideoView ijkVideoView = view.findViewById(R.id.video_player);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.stopPlayback();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player when the fragment pauses, so no video keeps playing off
        // screen.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}

/*
 * Base for the main screen's tab fragments; it holds back loading until a tab is both created and
 * visible. onCreateView inflates the layout, binds the views, runs initView and then tries
 * lazyLoad. setUserVisibleHint tries lazyLoad again whenever the tab becomes visible, and the
 * first call that finds the view built and the tab visible runs initData, once. getP creates the
 * presenter on first use, and hideLoading forwards to a hosting BaseActivity.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.mvp.VDelegate;
import cn.droidlover.xdroidmvp.mvp.VDelegateBase;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.ui.BaseActivity;

/**
 * Base of the main screen's tabs. Views are bound before initView; initData runs once, when the
 * tab is first shown with its view in place. The loading popup is the host screen's.
 */
public abstract class BaseLazyFragment<P> extends Fragment implements PBase.Screen {

    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private View rootView;
    /**
     * It is set before initData runs and never reset, so later visibility changes never load the
     * tab twice.
     */
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // This call covers a tab that is already visible when its view is made. setUserVisibleHint
        // can arrive earlier, while rootView is still null, and then does nothing.
        lazyLoad(savedInstanceState);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // null is passed because no saved state is at hand here.
            lazyLoad(null);
        }
    }

    private void lazyLoad(Bundle savedInstanceState) {
        if (!loaded && rootView != null && getUserVisibleHint()) {
            loaded = true;
            initData(savedInstanceState);
        }
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initView();

    /**
     * Loads the screen's data; the hooks below are for screens that have something to do there.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void getNetData() {
    }

    public void notifyClearUI() {
    }

    public P getP() {
        // The presenter is made on first use. Only a PBase is attached to this fragment; any other
        // presenter type is returned unattached.
        if (p == null) {
            p = newP();
            if (p instanceof PBase) {
                ((PBase) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = VDelegateBase.create(context);
        }
        return vDelegate;
    }

    @Override
    public void hideLoading() {
        // Nothing happens when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}

package cn.melnonix.team.demo.present;

import cn.melnonix.team.demo.net.Api;

/**
 * Presenter of the tabs: the same reply handling as PBase, with the tabs' own calls.
 */
public class PBaseFragment extends PBase {

    public void getHomeData() {
        request(Api.getGankService().getHomeData(), 0, 0);
    }

    public void getPersonalData() {
        request(Api.getGankService().getPersonalData(), 3, 0);
    }

    public void getVideoList(int page) {
        request(Api.getGankService().getVideoList(page), 0, page);
    }
}

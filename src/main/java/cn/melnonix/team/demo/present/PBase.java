package cn.melnonix.team.demo.present;

import cn.droidlover.xdroidmvp.mvp.VDelegate;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.net.Api;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the activities. Each call hands the server's data to the screen's resultData
 * under the tag that screen expects, with the page number as the second argument. A refusal or
 * a failed call shows the message as a toast instead; either way the loading popup is hidden.
 */
public class PBase {

    /**
     * What a presenter needs of its screen; BaseActivity and BaseLazyFragment implement it.
     */
    public interface Screen {
        VDelegate getvDelegate();

        void hideLoading();

        void resultData(int tag, int page, Object data);
    }

    private Screen v;

    public void attachV(Screen v) {
        this.v = v;
    }

    protected <T> void request(Flowable<BaseModel<T>> flowable, final int tag, final int page) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseModel<T>>() {
                    @Override
                    public void onNext(BaseModel<T> model) {
                        v.hideLoading();
                        if (model.code != 0) {
                            v.getvDelegate().toastShort(model.msg);
                            return;
                        }
                        v.resultData(tag, page, model.data);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        v.hideLoading();
                        v.getvDelegate().toastShort(error.getMessage());
                    }
                });
    }

    public void sendSmsCode(String phone, String code) {
        request(Api.getGankService().sendSmsCode(phone, code), 0, 0);
    }

    public void registerUser(RegisterUser user) {
        request(Api.getGankService().registerUser(user.phone, user.code, user.password, user.smsCode), 1, 0);
    }

    public void login(RegisterUser user) {
        request(Api.getGankService().login(user.phone, user.code, user.password, user.type), 1, 0);
    }

    public void forgetPass(RegisterUser user) {
        request(Api.getGankService().forgetPass(user.phone, user.code, user.password, user.smsCode), 2, 0);
    }

    public void changePhone(RegisterUser user) {
        request(Api.getGankService().changePhone(user.phone, user.code, user.smsCode), 2, 0);
    }

    public void cancellation(RegisterUser user) {
        request(Api.getGankService().cancellation(user.phone, user.code, user.smsCode), 2, 0);
    }

    public void setNickName(RegisterUser user) {
        request(Api.getGankService().setNickName(user.nickName), 1, 0);
    }

    public void setSex(RegisterUser user) {
        request(Api.getGankService().setSex(user.sex), 1, 0);
    }

    public void setHeadImage(RegisterUser user) {
        request(Api.getGankService().setHeadImage(user.headIcon), 0, 0);
    }

    public void getCollectionList(int page) {
        request(Api.getGankService().getCollectionList(page), 0, page);
    }

    /**
     * Adds the recipe to the user's favourites, or removes it if it is one already.
     */
    public void con(String menuId) {
        request(Api.getGankService().con(menuId), 2, 0);
    }

    public void getMenuDetailed(String classifyPid, String classifyCd) {
        request(Api.getGankService().getMenuDetailed(classifyPid, classifyCd), 1, 0);
    }

    public void getMenuDetailedList(int page, String classifyPid, String classifyCd, String title) {
        request(Api.getGankService().getMenuDetailedList(page, classifyPid, classifyCd, title), 0, page);
    }

    /**
     * One recipe with its materials (cdName 1) and steps (cdName 2) in its list.
     */
    public void getMenuFoodDetailed(String foodId) {
        request(Api.getGankService().getMenuFoodDetailed(foodId), 0, 0);
    }
}

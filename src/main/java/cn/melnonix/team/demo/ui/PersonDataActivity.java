/*
 * Shows and edits the user's profile: phone, avatar, sex and nickname are read from SharedPref on
 * start, and taps open a photo picker, a sex picker, or the nickname and password screens. The
 * avatar path runs as follows. A tap on the icon calls choicePhotoWrapper. It checks storage and
 * camera permissions through EasyPermissions, then launches the photo picker. onActivityResult
 * passes the chosen file to upload, which posts it as multipart. upload stores the first returned
 * URL under "head" and hands it to the presenter. The presenter answers through resultData, where
 * tag 0 redraws the avatar and tag 1 shows the chosen sex. The options1 field carries the picked
 * index from the picker callback to resultData, so it is written before setSex is called.
 */
package cn.melnonix.team.demo.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonDataActivity extends BaseActivity<PBase> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Index into sexList picked in the sex picker. It is written in onOptionsSelect before
     * getP().setSex, so resultData tag 1 can read it; for example, 1 selects the second entry.
     */
    private int options1;
    /**
     * Refilled on each tap on the sex row, and read again in resultData, so it must not change
     * between the pick and the presenter's answer.
     */
    private List<String> sexList = new ArrayList<>();
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_person_datas;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {

    }
    /**
     * URLs returned by the last upload. Cleared when an upload starts and replaced by the server's
     * list on success.
     */
    private List<String> pics=new ArrayList<>();
    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("个人信息");
        hideLoading();
        // Each SharedPref read defaults to an empty string, so a missing key shows blank text.
        phone.setText(SharedPref.getInstance(this).getString("phone", ""));
        // default_head is given for both Options images, and "head" is the URL that upload saves.
        ILFactory.getLoader().loadCircle(SharedPref.getInstance(this).getString("head", ""), icon, new ILoader.Options(R.mipmap.default_head, R.mipmap.default_head));
        String sexs = SharedPref.getInstance(this).getString("sex", "");
        // An empty saved value leaves the layout's own text in place instead of blanking it.
        if (!TextUtils.isEmpty(sexs)) {
            sex.setText(sexs);
        }
        String nickNames = SharedPref.getInstance(this).getString("nickName", "");
        if (!TextUtils.isEmpty(nickNames)) {
            nickName.setText(nickNames);
        }
    }

    @Override
    public void resultData(int tag, int event, Object object) {
        // Tag 0 rereads "head", which upload writes before calling setHeadImage, so the newly
        // uploaded picture is the one loaded.
        switch (tag){
            case 0:
                ILFactory.getLoader().loadCircle(SharedPref.getInstance(getApplicationContext()).getString("head",""),icon,null);
                getvDelegate().toastLong("上传成功");
                break;
            case 1:
                // Uses the index saved in onOptionsSelect. It stores the label so initView shows
                // it on the next visit.
                sex.setText(sexList.get(options1));
                SharedPref.getInstance(getApplicationContext()).putString("sex",sexList.get(options1));
                getvDelegate().toastLong("设置成功");
                break;
        }
    }

    @Override
    public void notifyClearUI() {

    }


    @OnClick({R.id.icon, R.id.nickName, R.id.sex, R.id.tv_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon:
                choicePhotoWrapper();
                break;
            case R.id.nickName:
                // Launched with request code 1000. onActivityResult rereads the nickname only when
                // the screen returns result code 2000.
                Router.newIntent(this).to(EditNickNameActivity.class).putString("nickName", SharedPref.getInstance(this).getString("nickName", "")).requestCode(1000).launch();//跳转昵称设置
                break;
            case R.id.sex:
                // Cleared first so repeated taps do not append the two entries again.
                sexList.clear();
                sexList.add("男");
                sexList.add("女");
                //条件选择器
                OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The callback's parameter shadows the field, hence the qualified
                        // PersonDataActivity.this.
                        PersonDataActivity.this.options1 = options1;
                        RegisterUser user = new RegisterUser();
                        user.sex = sexList.get(options1);
                        getP().setSex(user);
                    }
                }).build();
                picker.setPicker(sexList);
                picker.setTitleText("请选择性别");
                picker.show();
                break;
            case R.id.tv_password:
                // Shares request code 1000 with the nickname screen. Only result code 2000
                // triggers the nickname reload.
                Router.newIntent(this).to(SettingPassWordActivity.class).requestCode(1000).launch();//跳转密码设置
                break;
        }
    }

    /**
     * With this annotation, EasyPermissions calls the method again once every permission for
     * RC_CHOOSE_PHOTO is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots taken inside the picker are written to this folder under the external
            // storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)                    //摄像头拍照文件
                    .maxChooseCount(1)                                //可选的照片最大个数
                    .selectedPhotos(null)                                 // 已选中的照片地址， 用于回显选中状态
                    .pauseOnScroll(false)                               // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Without both permissions it asks for them instead. The answer arrives in
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is uploaded only when the user confirmed (RESULT_OK). A cancelled pick
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            upload(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            upload(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 1000 && resultCode == 2000) {
            nickName.setText(SharedPref.getInstance(this).getString("nickName", ""));
        }
        // Runs for every result, so a phone number stored by another screen appears here.
        phone.setText(SharedPref.getInstance(this).getString("phone", ""));
    }

    /**
     * Turns each path into a File, then into one request part per file, and sends them all in one
     * call.
     */
    private void upload(ArrayList<String> arrayList) {
        List<File> photos = new ArrayList<>();
        pics.clear();
        for(String str:arrayList){
            photos.add(new File(str));
        }
        HashMap<String, RequestBody> params = new HashMap<>();
        for (File photo : photos) {
            // The key closes the part name and appends a filename attribute. When it is used as
            // the part name in a Content-Disposition header, a file a.jpg gives name="uploadfile";
            // filename="a.jpg".
            params.put("uploadfile\"; filename=\"" + photo.getName(), RequestBody.create(MediaType.parse("image/*"), photo));
        }

        Api.getGankService()
                .uploadFiles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseModel<List<String>>>() {
                    @Override
                    public void onNext(BaseModel<List<String>> model) {
                        // A refusal carries no data: its message is shown instead.
                        if (model.code != 0) {
                            getvDelegate().toastShort(model.msg);
                            return;
                        }
                        // The first returned URL becomes the avatar. It is saved under "head"
                        // before setHeadImage, because resultData tag 0 loads from that key.
                        pics=model.data;
                        RegisterUser user=new RegisterUser();
                        user.headIcon=pics.get(0);
                        SharedPref.getInstance(getApplicationContext()).putString("head",user.headIcon);
                        getP().setHeadImage(user);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Network or parse failures only show their message, and the stored avatar
                        // stays unchanged.
                        getvDelegate().toastShort(error.getMessage());
                    }
                });
    }


    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        // Started without a request code, so the returning screen does not reach onActivityResult
        // here.
        Router.newIntent(this).to(ChangePhoneActivity.class).launch();
    }
}

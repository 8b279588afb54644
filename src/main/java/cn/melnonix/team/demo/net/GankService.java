/*
 * Declares the backend endpoints for Retrofit. Each path is relative to the base URL set in Api,
 * which Retrofit requires to end with "/". Form posts send their arguments as url-encoded fields,
 * reads send them as query parameters, and upload sends a multipart body. Every call returns a
 * Flowable of BaseModel, whose data type is what the caller finally receives.
 */
package cn.melnonix.team.demo.net;

import cn.melnonix.team.demo.model.BaseModel;
import cn.melnonix.team.demo.model.Datas;
import cn.melnonix.team.demo.model.HomeData;
import cn.melnonix.team.demo.model.Login;
import cn.melnonix.team.demo.model.MenuDetailedData;
import cn.melnonix.team.demo.model.MenuFood;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.model.Video;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The recipe backend's calls. A logged-in call carries the stored token as the "token" header,
 * which Api adds to every request.
 */
public interface GankService {

    /**
     * Both phone and code are sent as form fields named exactly as in the annotations. Renaming a
     * Java parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Flowable<BaseModel<Object>> sendSmsCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * The code and smsCode fields are separate, so the sms code requested through sendSmsCode goes
     * in smsCode.
     */
    @FormUrlEncoded
    @POST("user/register")
    Flowable<BaseModel<Login>> registerUser(@Field("phone") String phone, @Field("code") String code,
                                            @Field("password") String password, @Field("smsCode") String smsCode);

    /**
     * type is sent as a plain integer form field next to the password.
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<BaseModel<Login>> login(@Field("phone") String phone, @Field("code") String code,
                                     @Field("password") String password, @Field("type") int type);

    @FormUrlEncoded
    @POST("user/forget")
    Flowable<BaseModel<Object>> forgetPass(@Field("phone") String phone, @Field("code") String code,
                                           @Field("password") String password, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("user/changePhone")
    Flowable<BaseModel<Object>> changePhone(@Field("phone") String phone, @Field("code") String code,
                                            @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("user/cancel")
    Flowable<BaseModel<Object>> cancellation(@Field("phone") String phone, @Field("code") String code,
                                             @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("user/nickName")
    Flowable<BaseModel<Object>> setNickName(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("user/sex")
    Flowable<BaseModel<Object>> setSex(@Field("sex") String sex);

    @FormUrlEncoded
    @POST("user/head")
    Flowable<BaseModel<Object>> setHeadImage(@Field("headIcon") String headIcon);

    /**
     * There are no arguments, so the server can only identify the user from the token header added
     * to every request.
     */
    @GET("user/info")
    Flowable<BaseModel<RegisterUser>> getPersonalData();

    /**
     * page goes out as a query parameter, and the reply wraps one page of MenuFood with the page
     * count in Datas.
     */
    @GET("collection/list")
    Flowable<BaseModel<Datas<MenuFood>>> getCollectionList(@Query("page") int page);

    @FormUrlEncoded
    @POST("collection/con")
    Flowable<BaseModel<Object>> con(@Field("menuId") String menuId);

    @GET("menu/detailed")
    Flowable<BaseModel<MenuDetailedData>> getMenuDetailed(@Query("classifyPid") String classifyPid,
                                                          @Query("classifyCd") String classifyCd);

    @GET("menu/list")
    Flowable<BaseModel<Datas<MenuFood>>> getMenuDetailedList(@Query("page") int page, @Query("classifyPid") String classifyPid,
                                                             @Query("classifyCd") String classifyCd, @Query("title") String title);

    @GET("menu/food")
    Flowable<BaseModel<MenuFood>> getMenuFoodDetailed(@Query("menuId") String menuId);

    @GET("home")
    Flowable<BaseModel<HomeData>> getHomeData();

    /**
     * The page number is a query parameter, and each page comes back as Datas of Video.
     */
    @GET("video/list")
    Flowable<BaseModel<Datas<Video>>> getVideoList(@Query("page") int page);

    /**
     * Each map key becomes the name of one multipart part, with its RequestBody as the content.
     * The reply data is a list of strings.
     */
    @Multipart
    @POST("upload")
    Flowable<BaseModel<List<String>>> uploadFiles(@PartMap Map<String, RequestBody> files);
}

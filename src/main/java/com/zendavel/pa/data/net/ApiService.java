/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds an implementation that turns
 * each method into one request against baseUrl. Each method returns a Flowable of HttpResponse
 * around the payload type, so nothing is sent until a subscriber arrives and each new subscription
 * repeats the request. Payloads are either bean classes such as User, Profile, UserRelation and
 * QuitHouse, whose fields carry @SerializedName keys, or a raw JsonObject. getContactUserInfo and
 * getContactCommonFriend share one common_friend path, the first typed as InviteUserInfo and the
 * second kept raw.
 */
package com.zendavel.pa.data.net;

import com.google.gson.JsonObject;
import com.zendavel.pa.data.HttpResponse;
import com.zendavel.pa.data.bean.ContactList;
import com.zendavel.pa.data.bean.FriendAddRequest;
import com.zendavel.pa.data.bean.Gift;
import com.zendavel.pa.data.bean.InviteUserInfo;
import com.zendavel.pa.data.bean.PartyList;
import com.zendavel.pa.data.bean.Profile;
import com.zendavel.pa.data.bean.QuitHouse;
import com.zendavel.pa.data.bean.SearchResult;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.data.bean.UserRelation;
import com.zendavel.pa.data.bean.WalletRecordList;
import com.zendavel.pa.data.bean.WechatPayOrder;
import com.zendavel.pa.ui.home.houseList.model.PartyGroupModel;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface constant, so implicitly public static final; Retrofit needs it to end in a slash.
     * With no path beyond the root, paths written with a leading slash, such as
     * /user/detail_info/, resolve to the same place as relative ones like user/basic_info/. If a
     * path segment were added here, leading-slash paths would skip it while relative paths would
     * append to it.
     */
    String baseUrl = "https://api.service.example/";

    /**
     * 检查用户登录状态
     */
    @GET("user/check_login/")
    Flowable<HttpResponse<User>> checkLogin();

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("user/register/")
    Flowable<HttpResponse<User>> registerUser(
            @Field("mobile") String mobile,
            @Field("nickname") String nickName,
            @Field("version") String version,
            @Field("platform") int platform);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/login/sms_code/request/")
    Flowable<HttpResponse<JsonObject>> requestSmsCode(@Field("mobile") String mobile, @Field("country_code") String countryCode);

    /**
     * 第三方登陆时获取验证码
     */
    @FormUrlEncoded
    @POST("user/third_login/sms_code/request/")
    Flowable<HttpResponse<JsonObject>> requestSmsCodeThird(
            @Field("mobile") String mobile,
            @Field("third_name") String thirdName,
            @Field("country_code") String countryCode);

    /**
     * 验证 验证码是否正确
     */
    @FormUrlEncoded
    @POST("user/login/sms_code/verify/")
    Flowable<HttpResponse<User>> verifySmsCode(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("country_code") String countryCode
    );

    /**
     * 第三方登陆时验证 验证码是否正确
     */
    @FormUrlEncoded
    @POST("user/third_login/sms_code/verify/")
    Flowable<HttpResponse<User>> verifySmsCodeThird(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("temp_third_id") int tempThirdId,
            @Field("version") String version,
            @Field("platform") int platform,
            @Field("country_code") String countryCode);

    /**
     * 获取用户基本信息
     */
    @GET("user/basic_info/")
    Flowable<HttpResponse<User>> getBasicInfo(@Query("user_id") int userId);

    /**
     * 获取用户详细信息
     */
    @GET("/user/detail_info/")
    Flowable<HttpResponse<User>> getUserInfo(@Query("user_id") int userId);

    /**
     * 获取声网信令token
     */
    @GET("agora/signaling_key/")
    Flowable<HttpResponse<JsonObject>> getAgoraSignalToken();

    /**
     * 获取融云token
     */
    @GET("user/rong_token/")
    Flowable<HttpResponse<JsonObject>> getRongToken();

    /**
     * 获取个人信息
     */
    @GET("user/profile/")
    Flowable<HttpResponse<Profile>> getProfile();

    /**
     * 获取游戏话题
     */
    @FormUrlEncoded
    @POST("/livemedia/dirty_game/")
    Flowable<HttpResponse<JsonObject>> getTopic(@Field("channel_id") String channelId);

    /**
     * 微博登录
     */
    @FormUrlEncoded
    @POST("user/login/weibo/")
    Flowable<HttpResponse<User>> loginWebo(@Field("access_token") String accessToken,
                                           @Field("third_id") String openId);

    /**
     * 绑定微博
     */
    @FormUrlEncoded
    @POST("user/bind/wb/")
    Flowable<HttpResponse<JsonObject>> bindWeiboLogin(@Field("access_token") String accessToken,
                                                      @Field("third_id") String openId);

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("user/bind/wx/")
    Flowable<HttpResponse<JsonObject>> bindWechatLogin(@Field("code") String code);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("user/login/wechat/")
    Flowable<HttpResponse<User>> loginWechat(@Field("code") String code);

    /**
     * 获取未处理的加友申请数量
     */
    @GET("/user/unagree_count/")
    Flowable<HttpResponse<FriendAddRequest>> getAddFriendCount();

    /**
     * 上传联系人通讯录
     */
    @FormUrlEncoded
    @POST("user/contact/add/")
    Flowable<HttpResponse<JsonObject>> addContact(@Field("contact") String contact);

    /**
     * 获取联系人列表
     */
    @GET("user/contact/list/")
    Flowable<HttpResponse<ContactList>> getContacts();

    /**
     * 获取首页房间列表
     */
    @GET("livemedia/home_list/")
    Flowable<HttpResponse<PartyList>> getHomeList();

    /**
     * 同意添加好友
     */
    @FormUrlEncoded
    @POST("user/friend/agree/")
    Flowable<HttpResponse<JsonObject>> agreeFriendRequest(@Field("invited_id") String friendId);

    /**
     * 创建房间
     */
    @FormUrlEncoded
    @POST("livemedia/channel/create/")
    Flowable<HttpResponse<JsonObject>> createPartyHouse(@Field("channel_type") int type);

    /**
     * Fetches livemedia/subject/list/ with no parameters; its payload is a List of
     * PartyGroupModel, a model class from the UI package rather than a bean, and getGiftList
     * likewise returns a List instead of a single object. refreshHomeList and refreshLiveList use
     * their own paths but share PartyList with getHomeList and getLiveList. requestSmsCodeThird
     * and verifySmsCodeThird mirror requestSmsCode and verifySmsCode, adding third_name, or
     * temp_third_id, version and platform.
     */
    @GET("livemedia/subject/list/")
    Flowable<HttpResponse<List<PartyGroupModel>>> getNearbyPartyGroupList();

    /**
     * 加入房间
     */
    @FormUrlEncoded
    @POST("livemedia/channel/join/")
    Flowable<HttpResponse<JsonObject>> joinPartyHouse(@Field("channel_id") String channelId);

    /**
     * 刷新首页房间列表
     */
    @GET("livemedia/home_list/refresh/")
    Flowable<HttpResponse<PartyList>> refreshHomeList();

    /**
     * 更新联系人
     */
    @FormUrlEncoded
    @POST("user/contact/update/")
    Flowable<HttpResponse<JsonObject>> updateContact(@Field("contact") String contact);

    /**
     * 更新用户 paid
     */
    @FormUrlEncoded
    @POST("user/paid/update/")
    Flowable<HttpResponse<JsonObject>> updatePaId(@Field("paid") String paId);

    /**
     * 更换用户昵称
     */
    @FormUrlEncoded
    @POST("user/nickname/update/")
    Flowable<HttpResponse<JsonObject>> updateNickName(@Field("nickname") String nickName);

    /**
     * 更换用户性别
     */
    @FormUrlEncoded
    @POST("user/gender/update/")
    Flowable<HttpResponse<JsonObject>> updateGender(@Field("gender") int gender);

    /**
     * 更换用户简介
     */
    @FormUrlEncoded
    @POST("user/intro/update/")
    Flowable<HttpResponse<JsonObject>> updateIntro(@Field("intro") String intro);

    /**
     * 获取聊天室列表信息
     */
    @GET("livemedia/list/")
    Flowable<HttpResponse<PartyList>> getLiveList();

    /**
     * 刷新聊天室列表
     */
    @GET("livemedia/list/refresh/")
    Flowable<HttpResponse<PartyList>> refreshLiveList();

    /**
     * 获取用户和指定用户间的关系
     */
    @GET("user/friend/relation/")
    Flowable<HttpResponse<UserRelation>> getHouseUserRelate(@Query("user_id") String userId);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("user/search/")
    Flowable<HttpResponse<SearchResult>> searchUsers(@Field("content") String content, @Field("page") int page);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("user/avatar/update/")
    Flowable<HttpResponse<JsonObject>> uploadFile(@Part MultipartBody.Part file, @Part("description") RequestBody fileName);

    /**
     * 获取联系人的共同好友信息
     */
    @GET("user/contact/common_friend/")
    Flowable<HttpResponse<InviteUserInfo>> getContactUserInfo(@Query("mobile") String mobile);


    /**
     * 获取联系人的共同好友
     */
    @GET("/user/contact/common_friend/")
    Flowable<HttpResponse<JsonObject>> getContactCommonFriend(@Query("mobile") String mobile);

    /**
     * 获取好友列表
     */
    @GET("user/friend/pinyin/")
    Flowable<HttpResponse<JsonObject>> getFriendsPinyin();

    /**
     * 加好友
     */
    @FormUrlEncoded
    @POST("user/friend/invite/")
    Flowable<HttpResponse<JsonObject>> inviteFriendRequest(@Field("invited_id") String invitedId, @Field("push_tip") int pushTip);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("user/friend/delete/")
    Flowable<HttpResponse<JsonObject>> deleteFriend(@Field("friend_id") String friendId);

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("user/feedback/")
    Flowable<HttpResponse<JsonObject>> feedback(@Field("grade") int grade,
                                                @Field("metrics") String desc);

    /**
     * 获取附近房间列表
     */
    @GET("/livemedia/channel/near/list/")
    Flowable<HttpResponse<PartyList>> getNearbyList(@Query("channel_type") int channelType);

    /**
     * 充值回调
     */
    @FormUrlEncoded
    @POST("wallet/client_recharge_callback/")
    Flowable<HttpResponse<JsonObject>> rechargeCallBack(@Field("out_trade_no") String orderId);

    /**
     * 设置好友上线提醒
     */
    @FormUrlEncoded
    @POST("user/friend/push/")
    Flowable<HttpResponse<JsonObject>> setOnlineNotice(@Field("friend_id") String friendId,
                                                       @Field("push") int isPush);

    /**
     * 设置不让好友看到动态
     */
    @FormUrlEncoded
    @POST("user/friend/invisible/")
    Flowable<HttpResponse<JsonObject>> setVisible(@Field("friend_id") String friendId,
                                                  @Field("invisible") int inVisible);

    /**
     * 设置邀请好友邀请提醒
     */
    @FormUrlEncoded
    @POST("user/friend/invite_push/update/")
    Flowable<HttpResponse<JsonObject>> setFriendOnlineNotification(@Field("user_id") int userId,
                                                                   @Field("invited_id") int invitedId,
                                                                   @Field("is_push") int isPush);


    /**
     * 退出房间
     */
    @FormUrlEncoded
    @POST("livemedia/channel/quit/")
    Flowable<HttpResponse<QuitHouse>> quitPartyHouse(@Field("channel_id") String channelId);

    /**
     * 删除房间
     */
    @FormUrlEncoded
    @POST("livemedia/channel/delete/")
    Flowable<HttpResponse<JsonObject>> deleteChannel(@Field("channel_id") String channelId,
                                                     @Field("member_count") int memberCount);

    /**
     * 开始游戏
     */
    @FormUrlEncoded
    @POST("livemedia/guess_word/")
    Flowable<HttpResponse<JsonObject>> startGame(@Field("channel_id") String channelId);

    /**
     * 关闭游戏
     */
    @FormUrlEncoded
    @POST("/livemedia/close_guess_word/")
    Flowable<HttpResponse<JsonObject>> stopGame(@Field("channel_id") String channelId);

    /**
     * 房间锁定
     */
    @FormUrlEncoded
    @POST("livemedia/channel/lock/")
    Flowable<HttpResponse<JsonObject>> lockChannel(@Field("channel_id") String channelId);

    /**
     * 房间解锁
     */
    @FormUrlEncoded
    @POST("livemedia/channel/unlock/")
    Flowable<HttpResponse<JsonObject>> unlockChannel(@Field("channel_id") String channelId);

    /**
     * 房间隐藏
     */
    @FormUrlEncoded
    @POST("livemedia/channel/hide/")
    Flowable<HttpResponse<JsonObject>> hideChannel(@Field("channel_id") String channelId);

    /**
     * 发送表情
     */
    @FormUrlEncoded
    @POST("livemedia/emoji/send/")
    Flowable<HttpResponse<JsonObject>> sendEmoji(@Field("channel_id") String channelId,
                                                 @Field("emoji_id") int emojiId);

    /**
     * 查询账户余额
     */
    @GET("/wallet/")
    Flowable<HttpResponse<JsonObject>> getWalletBalance();

    /**
     * 获取礼物列表
     */
    @GET("/gift/list/")
    Flowable<HttpResponse<List<Gift>>> getGiftList();

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("gift/send/")
    Flowable<HttpResponse<JsonObject>> sendGift(@Field("to_user_id") int userId,
                                                @Field("gift_id") int giftId,
                                                @Field("channel_id") String channelId);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("wallet/wechat_recharge/")
    Flowable<HttpResponse<WechatPayOrder>> wechatRecharge(@Field("amount") double amount);

    /**
     * 充值提现记录
     */
    @GET("wallet/record/list/")
    Flowable<HttpResponse<WalletRecordList>> getWalletRecord(@Query("page") int page);

    /**
     * 微信提现
     */
    @FormUrlEncoded
    @POST("wallet/withdrawal/wechat/apply/")
    Flowable<HttpResponse<JsonObject>> wechatWithdraw(@Field("code") String code, @Field("amount") String amount);

    /**
     * 解绑微博
     */
    @POST("user/unbind/wb/")
    Flowable<HttpResponse<JsonObject>> unBindWeiboLogin();

    /**
     * 解绑微信
     */
    @POST("user/unbind/wx/")
    Flowable<HttpResponse<JsonObject>> unBindWechatLogin();

    /**
     * 退出登录
     */
    @POST("user/logout/")
    Flowable<HttpResponse<JsonObject>> logout();

    /**
     * 通知服务端应用已关闭
     */
    @POST("user/kill_app/")
    Flowable<HttpResponse<JsonObject>> killApp();

    /**
     * 戳一下用户
     */
    @FormUrlEncoded
    @POST("user/poke/")
    Flowable<HttpResponse<JsonObject>> poke(@Field("user_id") int userId);

    /**
     * 屏蔽用户
     */
    @FormUrlEncoded
    @POST("user/ignore/")
    Flowable<HttpResponse<JsonObject>> ignore(@Field("ignore_id") int ignoreId, @Field("ignore_type") int ignoreType);

    /**
     * 用户举报
     */
    @FormUrlEncoded
    @POST("/user/report/")
    Flowable<HttpResponse<JsonObject>> reportUser(@Field("user_id") int reportId);
}

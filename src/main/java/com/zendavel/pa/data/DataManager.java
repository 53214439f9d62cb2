/*
 * Gives the rest of the app one place to call the remote API. Each public method forwards its
 * arguments to a matching method of the ApiService proxy that Retrofit builds in the constructor,
 * and returns the resulting Flowable. Most methods pass the stream through
 * RxHelper.handleResult(), which turns it into a stream of the bare payload type, so their callers
 * never see the HttpResponse wrapper. The login, SMS code, registration, killApp and uploadFile
 * methods return the HttpResponse itself instead, and their callers must test isSuccess() and read
 * getError(). A few methods add data of their own, such as the version and platform from AppUtil
 * or the multipart body built for an upload.
 */
package com.zendavel.pa.data;

import com.google.gson.JsonObject;
import com.zendavel.pa.core.rx.RxHelper;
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
import com.zendavel.pa.data.net.ApiService;
import com.zendavel.pa.ui.home.houseList.model.PartyGroupModel;
import com.zendavel.pa.utils.AppUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

@Singleton
public class DataManager {

    /**
     * Set once in the constructor and only read afterwards; every request in this class goes
     * through it.
     */
    private ApiService mApiService;

    /**
     * Receives the Retrofit instance from injection, so the base URL, JSON conversion and Flowable
     * support of every request here come from how that instance was built.
     */
    @Inject
    public DataManager(Retrofit retrofit) {
        // retrofit.create returns a dynamic proxy that implements ApiService; it is made here once
        // rather than on every call.
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * 检查登录状态
     * @return
     */
    public Flowable<HttpResponse<User>> checkLogin() {
        // Returns the HttpResponse untouched, so a server-side error arrives inside the emitted
        // response rather than through handleResult; the caller must test isSuccess().
        return mApiService.checkLogin();
    }

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    public Flowable<HttpResponse<User>> loginWechat(String code) {
        // The code is passed straight through, and, as with checkLogin, the caller unwraps the
        // User and checks the error itself.
        return mApiService.loginWechat(code);
    }

    /**
     * 微博登录
     *
     * @param accessToken
     * @param thirdId
     * @return
     */
    public Flowable<HttpResponse<User>> loginWebo(String accessToken,
            String thirdId) {
        // The access token goes first and the third-party id second; both are Strings, so swapping
        // them would still compile.
        return mApiService.loginWebo(accessToken, thirdId);
    }

    /**
     * 请求短信验证码
     *
     * @param mobile
     * @return
     */
    public Flowable<HttpResponse<JsonObject>> requestSmsCode(String mobile, String countryCode) {
        // mobile and countryCode are both Strings and are forwarded in that order; the Javadoc
        // leaves out countryCode, but the request carries it.
        return mApiService.requestSmsCode(mobile,countryCode);
    }

    /**
     * 请求第三方短信验证码
     *
     * @param mobile
     * @return
     */
    public Flowable<HttpResponse<JsonObject>> requestSmsCodeThird(String mobile,String thirdName, String countryCode) {
        // Same as requestSmsCode, with thirdName placed between the number and the country code.
        return mApiService.requestSmsCodeThird(mobile,thirdName, countryCode);
    }

    /**
     * 验证短信验证码
     *
     * @param mobile
     * @param code
     * @return
     */
    public Flowable<HttpResponse<User>> verifySmsCode(String mobile, String code, String countryCode) {
        // Three Strings go out in the order mobile, code, countryCode; a mix-up compiles silently,
        // so this order must stay matched to ApiService.
        return mApiService.verifySmsCode(mobile, code, countryCode);
    }

    /**
     * 验证第三方平台短信验证码
     *
     * @param mobile
     * @param code
     * @return
     */
    public Flowable<HttpResponse<User>> verifySmsCodeThird(String mobile, String code,
            int tempThirdId, String countryCode) {
        // Unlike registerUser, this path shortens long version names before sending them.
        String version = AppUtil.getVersionName();
        // Names of 10 or more characters are cut to their first 7, so a 12-character
        // "1.10.3-build" becomes "1.10.3-". Names of 8 or 9 characters pass through whole, so the
        // value sent can be longer than 7.
        if (version.length() >= 10) {
            version = version.substring(0, 7);
        }
        // Sends the platform from AppUtil alongside the possibly shortened version; tempThirdId is
        // the only int among the arguments.
        return mApiService
                .verifySmsCodeThird(mobile, code, tempThirdId, version, AppUtil.getPlatform(), countryCode);
    }

    /**
     * 注册用户
     *
     * @param mobile
     * @param nickName
     * @return
     */
    public Flowable<HttpResponse<User>> registerUser(String mobile, String nickName) {
        // Sends the version name at full length, unlike verifySmsCodeThird, together with the
        // platform; the new User comes back wrapped, so the caller checks isSuccess().
        return mApiService.registerUser(mobile, nickName, AppUtil.getVersionName(), AppUtil.getPlatform());
    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @return
     */
    public Flowable<User> getBasicInfo(int userId) {
        // From here on, handleResult() is what lets a method return a plain User instead of the
        // HttpResponse wrapper; how a server error reaches the subscriber is decided inside
        // RxHelper.
        return mApiService.getBasicInfo(userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取Agora信令
     *
     * @return
     */
    public Flowable<JsonObject> getAgoraSignalToken() {
        // The payload stays an untyped JsonObject, so the caller must know the field names of the
        // token reply.
        return mApiService.getAgoraSignalToken()
                .compose(RxHelper.handleResult());
    }

    /**
     * 加入聊天室
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> joinHouse(String channelId) {
        // The public name joinHouse maps to the endpoint method joinPartyHouse, and the channelId
        // is forwarded as it is.
        return mApiService.joinPartyHouse(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 创建聊天室
     *
     * @return
     */
    public Flowable<JsonObject> createHouse(int channelType) {
        // channelType is an int passed straight through; the JsonObject reply is the only way the
        // caller learns about the created room.
        return mApiService.createPartyHouse(channelType)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取直播列表
     *
     * @return
     */
    public Flowable<PartyList> getLiveList() {
        // getLiveList and refreshLiveList take no arguments and reach separate ApiService methods,
        // so any difference between them lies in ApiService and the server, not here.
        return mApiService.getLiveList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 刷新直播列表
     *
     * @return
     */
    public Flowable<PartyList> refreshLiveList() {
        return mApiService.refreshLiveList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取首页列表
     *
     * @return
     */
    public Flowable<PartyList> getHomeList() {
        // The same get/refresh pairing as the live list, here for the home list; both methods emit
        // a PartyList.
        return mApiService.getHomeList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 刷新首页列表
     *
     * @return
     */
    public Flowable<PartyList> refreshHomeList() {
        return mApiService.refreshHomeList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取附近的人的聊天室列表
     *
     * @param channelType
     * @return
     */
    public Flowable<PartyList> getNearbyList(int channelType) {
        // The only list request here that takes an argument; channelType is forwarded unchanged.
        return mApiService.getNearbyList(channelType)
                .compose(RxHelper.handleResult());
    }

    /**
     * inviteId is a String here, although most user ids elsewhere in this class are ints.
     */
    public Flowable<JsonObject> agreeFriendRequest(String inviteId) {
        return mApiService.agreeFriendRequest(inviteId)
                .compose(RxHelper.handleResult());
    }

    public Flowable<JsonObject> inviteFriendRequest(String inviteId) {
        // Always sends 1 as the second argument, so callers of this method cannot choose another
        // value for it.
        return mApiService.inviteFriendRequest(inviteId, 1)
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes no arguments, and the token arrives as an untyped JsonObject.
     */
    public Flowable<JsonObject> getRongToken() {
        return mApiService.getRongToken()
                .compose(RxHelper.handleResult());
    }

    /**
     * 添加通讯录
     *
     * @return
     */
    public Flowable<JsonObject> addContact(String contact) {
        // The whole contact payload travels as a single String, and building that String is the
        // caller's job.
        return mApiService.addContact(contact)
                .compose(RxHelper.handleResult());
    }

    /**
     * 更新通讯录
     *
     * @return
     */
    public Flowable<JsonObject> updateContact(String contact) {
        // Same shape as addContact but a separate endpoint, so adding and updating remain distinct
        // requests.
        return mApiService.updateContact(contact)
                .compose(RxHelper.handleResult());
    }

    /**
     * 退出聊天室
     *
     * @param channelId
     * @return
     */
    public Flowable<QuitHouse> quitHouse(String channelId) {
        // The only room call with a typed reply: its payload is parsed into QuitHouse rather than
        // left as a JsonObject.
        return mApiService.quitPartyHouse(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交反馈信息
     *
     * @param grade
     * @param metrics
     * @return
     */
    public Flowable<JsonObject> feedback(int grade, String metrics) {
        // grade and metrics go out unchanged; nothing here checks the range of grade.
        return mApiService.feedback(grade, metrics)
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除聊天室
     *
     * @param channelId
     * @param memberCount
     * @return
     */
    public Flowable<JsonObject> deleteHouse(String channelId, int memberCount) {
        // The public deleteHouse maps to deleteChannel; memberCount is whatever the caller
        // supplies and is not checked against the room.
        return mApiService.deleteChannel(channelId, memberCount)
                .compose(RxHelper.handleResult());
    }

    /**
     * 锁定聊天室
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> lockHouse(String channelId) {
        // Lock, unlock and hide each call their own channel endpoint with only the channelId.
        return mApiService.lockChannel(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取聊天室话题
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> getHouseTopic(String channelId) {
        // The topic comes back as a JsonObject, so reading its fields is left to the caller.
        return mApiService.getTopic(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 开始游戏
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> startGame(String channelId) {
        // startGame and stopGame are separate requests; nothing in this class tracks whether a
        // game is running.
        return mApiService.startGame(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 结束游戏
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> stopGame(String channelId) {
        return mApiService.stopGame(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 解锁聊天室
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> unLockHouse(String channelId) {
        return mApiService.unlockChannel(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 隐藏聊天室
     *
     * @param channelId
     * @return
     */
    public Flowable<JsonObject> hideHouse(String channelId) {
        return mApiService.hideChannel(channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取钱包余额
     *
     * @return
     */
    public Flowable<JsonObject> getWalletBalance() {
        // The balance comes back as a JsonObject, so its field names and units are set by the
        // server reply.
        return mApiService.getWalletBalance()
                .compose(RxHelper.handleResult());
    }

    /**
     * 微信充值
     *
     * @return
     */
    public Flowable<WechatPayOrder> wechatRecharge(double amount) {
        // amount is a double here, while wechatWithdraw takes its amount as a String; the reply is
        // parsed into WechatPayOrder.
        return mApiService.wechatRecharge(amount)
                .compose(RxHelper.handleResult());
    }

    /**
     * 微信充值结果回调
     *
     * @param outTradeNo
     * @return
     */
    public Flowable<JsonObject> rechargeCallBack(String outTradeNo) {
        // Nothing in this class links this call to wechatRecharge, so the caller must supply the
        // outTradeNo itself.
        return mApiService.rechargeCallBack(outTradeNo)
                .compose(RxHelper.handleResult());
    }

    /**
     * 提现
     *
     * @param amount
     * @return
     */
    public Flowable<JsonObject> wechatWithdraw(String code, String amount) {
        // Both code and amount are Strings, so the format of the amount is whatever the caller
        // builds.
        return mApiService.wechatWithdraw(code, amount)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public Flowable<Profile> getProfile() {
        // The reply is parsed into a Profile for the current session, since no user id is passed.
        return mApiService.getProfile()
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取礼物列表
     *
     * @return
     */
    public Flowable<List<Gift>> getGiftList() {
        // The generic payload type carries a List<Gift> through handleResult, so no extra mapping
        // is needed here.
        return mApiService.getGiftList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 赠送礼物
     *
     * @param toUserId
     * @param giftId
     * @return
     */
    public Flowable<JsonObject> sendGift(int toUserId, int giftId,
            String channelId) {
        // toUserId and giftId are ints and channelId is a String, forwarded in that order.
        return mApiService.sendGift(toUserId, giftId, channelId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取与用户的关系
     *
     * @param userId
     * @return
     */
    public Flowable<UserRelation> getHouseUserRelate(String userId) {
        // userId is a String here, even though getBasicInfo and getUserInfo take ints.
        return mApiService.getHouseUserRelate(userId)
                .compose(RxHelper.handleResult());
    }

    public Flowable<HttpResponse<JsonObject>> killApp() {
        // Like the login calls, this returns the HttpResponse without handleResult, so the caller
        // decides what an error means.
        return mApiService.killApp();
    }

    /**
     * 搜索用户
     *
     * @return
     */
    public Flowable<SearchResult> searchUsers(String search, int page) {
        // page is forwarded unchanged; this class keeps no paging state, so the caller tracks
        // which page comes next.
        return mApiService.searchUsers(search, page)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取好友拼音信息
     *
     * @return
     */
    public Flowable<JsonObject> getFriendsPinyin() {
        return mApiService.getFriendsPinyin()
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取好友信息
     * @param friendId
     * @return
     */
    public Flowable<User> getUserInfo(int friendId) {
        // Returns the same User type as getBasicInfo but from a different endpoint.
        return mApiService.getUserInfo(friendId)
                .compose(RxHelper.handleResult());
    }
    /**
     * 获取通讯录联系人的共同好友
     * @param mobile
     * @return
     */
    public Flowable<JsonObject> getContactCommonFriend(String mobile) {
        return mApiService.getContactCommonFriend(mobile)
                .compose(RxHelper.handleResult());
    }

    /**
     * 拉黑或者屏蔽好友
     * @return
     */
    public Flowable<JsonObject> ignore(int friendId, int type) {
        // type is an int forwarded as it is; this class does not define or check its values.
        return mApiService.ignore(friendId, type)
                .compose(RxHelper.handleResult());
    }
    /**
     * 戳一下用户
     * @return
     */
    public Flowable<JsonObject> poke(int userId) {
        return mApiService.poke(userId)
                .compose(RxHelper.handleResult());
    }
    /**
     * 获取通讯录好友列表
     * @return
     */
    public Flowable<ContactList> getContacts() {
        return mApiService.getContacts()
                .compose(RxHelper.handleResult());
    }
    /**
     * 退出登录
     * @return
     */
    public Flowable<JsonObject> logout() {
        return mApiService.logout()
                .compose(RxHelper.handleResult());
    }
    /**
     * 设置隐身
     * @return
     */
    public Flowable<JsonObject> setVisible(String friendId,int invisible) {
        // friendId is a String here, while ignore takes an int.
        return mApiService.setVisible(friendId,invisible)
                .compose(RxHelper.handleResult());
    }
    /**
     * 设置上下线通知
     * @return
     */
    public Flowable<JsonObject> setOnlineNotice(String friendId,int push) {
        return mApiService.setOnlineNotice(friendId,push)
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除好友
     * @return
     */
    public Flowable<JsonObject> deleteFriend(String friendId) {
        return mApiService.deleteFriend(friendId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 钱包记录
     * @return
     */
    public Flowable<WalletRecordList> getWalletRecord(int page) {
        // Page-based like searchUsers, so the caller tracks which page to request next.
        return mApiService.getWalletRecord(page)
                .compose(RxHelper.handleResult());
    }

    /**
     * 绑定微信
     * @return
     */
    public Flowable<JsonObject> bindWechatLogin(String code) {
        return mApiService.bindWechatLogin(code)
                .compose(RxHelper.handleResult());
    }
    /**
     * 解绑微信
     * @return
     */
    public Flowable<JsonObject> unBindWechatLogin() {
        return mApiService.unBindWechatLogin()
                .compose(RxHelper.handleResult());
    }

    /**
     * 绑定微博
     * @return
     */
    public Flowable<JsonObject> bindWeiboLogin(String accessToken, String code) {
        // Takes an access token and a code, both Strings, so their order must match
        // ApiService.bindWeiboLogin.
        return mApiService.bindWeiboLogin(accessToken, code)
                .compose(RxHelper.handleResult());
    }
    /**
     * 解绑微博
     * @return
     */
    public Flowable<JsonObject> unBindWeiboLogin() {
        return mApiService.unBindWeiboLogin()
                .compose(RxHelper.handleResult());
    }

    /**
     * 通过电话号码获取用户信息
     * @param mobile 电话号码
     * @return
     */
    public Flowable<InviteUserInfo> getContactUserInfo(String mobile) {
        // Looks a user up by phone number rather than by id, and parses the reply into
        // InviteUserInfo.
        return mApiService.getContactUserInfo(mobile)
                .compose(RxHelper.handleResult());
    }

    /**
     * 修改昵称
     * @param nickName
     * @return
     */
    public Flowable<JsonObject> updateNickName(String nickName) {
        return mApiService.updateNickName(nickName)
                .compose(RxHelper.handleResult());
    }

    /**
     * 修改PA号
     * @param paId
     * @return
     */
    public Flowable<JsonObject> updatePaId(String paId) {
        return mApiService.updatePaId(paId)
                .compose(RxHelper.handleResult());
    }


    /**
     * 修改性别
     * @param gender
     * @return
     */
    public Flowable<JsonObject> updateGender(int gender) {
        return mApiService.updateGender(gender)
                .compose(RxHelper.handleResult());
    }

    /**
     * 更新介绍
     * @param intro
     * @return
     */
    public Flowable<JsonObject> updateIntro(String intro) {
        return mApiService.updateIntro(intro)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取加好友计数
     * @return
     */
    public Flowable<FriendAddRequest> getAddFriendCount() {
        return mApiService.getAddFriendCount()
                .compose(RxHelper.handleResult());
    }

    /**
     * 举报用户
     * @param userId
     * @return
     */
    public Flowable<JsonObject> reportUser(int userId) {
        return mApiService.reportUser(userId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 上传文件
     * @param file
     * @return
     */
    public Flowable<HttpResponse<JsonObject>> uploadFile(File file) {
        // RequestBody.create with a File reads the file only when OkHttp writes the request, so
        // the file must still exist once the Flowable is subscribed and the upload starts.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        // add another part within the multipart request
        String descriptionString = "photo";
        // A second text part carrying the same "photo" string, sent alongside the file part.
        RequestBody description =
                RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        // Returns the raw HttpResponse, so callers check isSuccess() to learn whether the upload
        // was accepted.
        return mApiService.uploadFile(body,description);
    }

    /**
     * 获取附近的人的聊天室列表
     * @return
     */
    public Flowable<List<PartyGroupModel>> getNearbyPartyGroupList() {
        // The reply is a List of PartyGroupModel, a type from the home UI package rather than a
        // bean from the data package.
        return mApiService.getNearbyPartyGroupList()
                .compose(RxHelper.handleResult());
    }

    /**
     * 设置好友上下线通知
     * @param userId
     * @param invitedId
     * @param isPush
     * @return
     */
    public Flowable<JsonObject> setFriendOnlineNotification(int userId, int invitedId, int isPush) {
        // All three arguments are ints forwarded in order; isPush is an int rather than a boolean
        // and goes out unchanged.
        return mApiService.setFriendOnlineNotification(userId, invitedId, isPush)
                .compose(RxHelper.handleResult());
    }

    /**
     * 发送表情
     * @param channelId
     * @param emojiId
     * @return
     */
    public Flowable<JsonObject> sendEmoji(String channelId, int emojiId) {
        // emojiId is forwarded without being checked against any list held here.
        return mApiService.sendEmoji(channelId, emojiId)
                .compose(RxHelper.handleResult());
    }
}

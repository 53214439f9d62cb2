/*
 * A plain mutable holder for the state of one user's video tile: the user id, the SurfaceView
 * showing their video, profile name and avatar, whether they are the local user or a friend,
 * whether a friend request was sent, a game word with its visibility, and a background flag. It
 * has no logic beyond getters and setters; setGame changes the game word and its visibility
 * together.
 */
package com.zendavel.pa.ui.home.agora.model;

import android.view.SurfaceView;

/**
 * des：桌态视屏view实体
 */
public class VideoViewModel {
    /**
     * 用户id
     */
    private int userId;
    /**
     * 用户头像
     */
    private String avatarUrl;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 此用户是否为本地用户
     */
    private boolean isLocalUser;
    /**
     * 视屏视图
     */
    private SurfaceView videoView;
    /**
     * 是否是好友
     */
    private boolean isFriend;
    /**
     * 是否显示游戏词
     */
    private boolean isVisibleGameWord;
    /**
     * 游戏词
     */
    private String gameWord;
    /**
     * 是否是后台
     */
    private boolean isBackground;
    /**
     * 是否发送过好友请求
     */
    private boolean isSendAddFriendRequest;

    /**
     * Every field keeps its Java default: 0 for userId, false for every flag and null for the
     * strings and the view.
     */
    public VideoViewModel() {
    }

    /**
     * Name, avatar, game word and every flag except isLocalUser start at their defaults.
     */
    public VideoViewModel(int userId, SurfaceView videoView, boolean isLocalUser) {
        this.userId = userId;
        this.videoView = videoView;
        this.isLocalUser = isLocalUser;
    }

    /**
     * Adds isFriend to the three-argument form; profile fields remain null.
     */
    public VideoViewModel(int userId, SurfaceView videoView, boolean isLocalUser, boolean isFriend) {
        this.userId = userId;
        this.videoView = videoView;
        this.isLocalUser = isLocalUser;
        this.isFriend = isFriend;
    }

    /**
     * Argument order differs from the field assignment order but each value lands in its matching
     * field; isFriend and the game fields stay at their defaults.
     */
    public VideoViewModel(int userId, String nickName, String avatarUrl, boolean isLocalUser, SurfaceView videoView) {
        this.avatarUrl = avatarUrl;
        this.isLocalUser = isLocalUser;
        this.nickName = nickName;
        this.userId = userId;
        this.videoView = videoView;
    }
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isLocalUser() {
        return isLocalUser;
    }

    public void setLocalUser(boolean localUser) {
        isLocalUser = localUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    public void setVideoView(SurfaceView videoView) {
        this.videoView = videoView;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isVisibleGameWord() {
        return isVisibleGameWord;
    }

    public void setVisibleGameWord(boolean visibleGameWord) {
        isVisibleGameWord = visibleGameWord;
    }

    public String getGameWord() {
        return gameWord;
    }

    public void setGameWord(String gameWord) {
        this.gameWord = gameWord;
    }
    /**
     * Sets both game fields in one call so the visibility flag and the word cannot be left out of
     * step.
     */
    public void setGame(boolean isVisibleGameWord, String gameWord) {
        this.isVisibleGameWord = isVisibleGameWord;
        this.gameWord = gameWord;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public boolean isSendAddFriendRequest() {
        return isSendAddFriendRequest;
    }

    public void setSendAddFriendRequest(boolean sendAddFriendRequest) {
        isSendAddFriendRequest = sendAddFriendRequest;
    }

    @Override
    public String toString() {
        // videoView is printed through the view's own toString.
        return "VideoViewModel{" +
                "userId=" + userId +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isLocalUser=" + isLocalUser +
                ", videoView=" + videoView +
                ", isFriend=" + isFriend +
                ", isVisibleGameWord=" + isVisibleGameWord +
                ", gameWord='" + gameWord + '\'' +
                ", isBackground=" + isBackground +
                ", isSendAddFriendRequest=" + isSendAddFriendRequest +
                '}';
    }
}

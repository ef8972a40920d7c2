/*
 * User profile parsed by Gson, including uuid and token. MyApplication restores those two from the
 * "user" preferences at startup, and BaseReq adds that token to each request.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 用户信息
 */
public class UserBean {
    private String uuid;
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    private String gender;
    private String birth;
    private String signature;

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public String getSignature() {
        return signature;
    }
}

/*
 * Collects request parameters in insertion order, starting with the saved token when one exists,
 * for DataModel to send.
 */
package com.valrezo.wuhua.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * desc： 请求参数，登录后每个请求都带上用户的token
 */
public class BaseReq {

    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseReq() {
        // The token is read when the object is built, so a request built before login carries no
        // token even if it is sent afterwards.
        if (!TextUtils.isEmpty(MyApplication.TOKEN)) {
            params.put("token", MyApplication.TOKEN);
        }
    }

    public void setKey(String key, String value) {
        // An existing key is overwritten, including token.
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * 日志用
     */
    public String getString() {
        return params.toString();
    }

    /**
     * 以secret字段提交的参数
     */
    public String getSecret() {
        return new Gson().toJson(params);
    }
}

/*
 * Each subclass names a server path. Callers chain request, params and optionally file, then
 * execute, which builds a POST body from the BaseReq, sends it on one shared OkHttp client and
 * hands the reply to deliver on the main thread. deliver reads the errno/errmsg/result envelope
 * and calls onSuccess with the result parsed to the callback's type, or onFailure, or onError for
 * transport errors or unparseable JSON, each followed by onComplete.
 */
package com.valrezo.wuhua.mvp;

import android.os.Handler;
import android.os.Looper;

import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * desc： 请求：DataModel.request(model).params(req).execute(callback)。
 * 返回 {"errno","errmsg","result"}，errno为"000"时成功
 */
public abstract class DataModel {

    /**
     * Static, so every request shares one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String path;
    /**
     * This default keeps the token on requests even when params is never called.
     */
    private BaseReq req = new BaseReq();
    private boolean secret = true;
    private File file;

    protected DataModel(String path) {
        this.path = path;
    }

    public static DataModel request(DataModel model) {
        // Returns the model unchanged; it only starts the call chain.
        return model;
    }

    public DataModel params(BaseReq req) {
        return params(req, true);
    }

    /**
     * secret为false时参数作为普通表单字段提交，否则作为一个secret字段
     */
    public DataModel params(BaseReq req, boolean secret) {
        this.req = req;
        this.secret = secret;
        return this;
    }

    /**
     * 上传文件，参数以secret字段一起提交
     */
    public DataModel file(String path) {
        this.file = new File(path);
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        RequestBody body;
        // A file takes precedence: the secret flag is ignored and the parameters always go as the
        // secret part.
        if (file != null) {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                    .addFormDataPart("secret", req.getSecret()).build();
        } else if (secret) {
            body = new FormBody.Builder().add("secret", req.getSecret()).build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : req.getParams().entrySet()) {
                // Entries with null values are skipped, since each form field needs a value.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        }
        // Bound to the main looper, so callbacks run on the UI thread whatever thread OkHttp
        // replies on.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The URL is SERVER and path joined with no separator, so one of them has to supply the
        // slash.
        Request request = new Request.Builder().url(MyApplication.SERVER + path).post(body).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                        callback.onComplete();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread. The HTTP status is not checked, so
                // any body goes on to deliver.
                final String json = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(json, callback);
                    }
                });
            }
        });
    }

    private static <T> void deliver(String json, Callback<T> callback) {
        JsonObject reply;
        try {
            // Malformed JSON or a top level that isn't an object throws here and ends in onError.
            reply = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            callback.onError();
            callback.onComplete();
            return;
        }
        String msg = reply.has("errmsg") ? reply.get("errmsg").getAsString() : "";
        // Compared as a string: "000" succeeds, and any other value, such as "101", goes to
        // onFailure with errmsg.
        if ("000".equals(reply.get("errno").getAsString())) {
            // An absent result gives null to onSuccess.
            T result = new Gson().fromJson(reply.get("result"), callback.getType());
            callback.onSuccess(msg, result);
        } else {
            callback.onFailure(msg);
        }
        callback.onComplete();
    }
}

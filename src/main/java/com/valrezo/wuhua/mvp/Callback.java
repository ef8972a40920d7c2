/*
 * onSuccess must be implemented; onFailure, onError and onComplete do nothing unless overridden.
 */
package com.valrezo.wuhua.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * desc： 请求回调，在主线程执行；T是result解析成的类型
 */
public abstract class Callback<T> {

    public abstract void onSuccess(String msg, T dataModel);

    public void onFailure(String message) {
    }

    public void onError() {
    }

    public void onComplete() {
    }

    Type getType() {
        // T comes from the anonymous subclass's declaration, e.g. new Callback<SystemBean>(){}
        // gives SystemBean.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

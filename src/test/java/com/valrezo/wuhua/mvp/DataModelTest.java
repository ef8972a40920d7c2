/*
 * Checks how DataModel requests reach their callback against the stub server. A success carries
 * the message and the bean, a rejected request gives onFailure with the server's message, and an
 * unreachable server gives onError, each followed by onComplete. Recorder logs each callback as a
 * string so a test can compare the whole sequence.
 */
package com.valrezo.wuhua.mvp;

import com.valrezo.wuhua.AppTest;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.base.MyApplication;
import com.valrezo.wuhua.bean.SystemBean;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.bean.VerifyBean;
import com.valrezo.wuhua.mvp.model.MyInfoModel;
import com.valrezo.wuhua.mvp.model.SystemModel;
import com.valrezo.wuhua.mvp.model.VerifyModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DataModelTest extends AppTest {

    /** Records what a request called back, in order. */
    static class Recorder<T> extends Callback<T> {
        /**
         * Entries look like "success:成功", "failure:msg", "error" or "complete", in call order.
         */
        final List<String> calls = new ArrayList<>();
        T result;

        @Override
        public void onSuccess(String msg, T dataModel) {
            result = dataModel;
            calls.add("success:" + msg);
        }

        @Override
        public void onFailure(String message) {
            calls.add("failure:" + message);
        }

        @Override
        public void onError() {
            calls.add("error");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }
    }

    @Test
    public void errnoZeroGivesTheResultAsTheBean() {
        // Anonymous subclasses keep the bean type in their generic superclass, where reflection
        // can read it.
        Recorder<SystemBean> secret = new Recorder<SystemBean>() {
        };
        DataModel.request(new SystemModel()).params(new BaseReq()).execute(secret);
        BaseReq req = new BaseReq();
        req.setKey("uuid", "u2");
        Recorder<UserBean> form = new Recorder<UserBean>() {
        };
        DataModel.request(new MyInfoModel()).params(req, false).execute(form);
        // Both requests are in flight together, and the wait needs two callbacks from each.
        waitUntil(() -> secret.calls.size() == 2 && form.calls.size() == 2);
        assertEquals("[success:成功, complete]", secret.calls.toString());
        assertEquals("wuhua_kefu", secret.result.getData().getWechat());
        // The stub's data gives the member with uuid "u2" the nickname 阿华.
        assertEquals("阿华", form.result.getNickname());
    }

    @Test
    public void anotherErrnoIsAFailureWithTheMessage() {
        BaseReq req = new BaseReq();
        req.setKey("mobile", "123");
        Recorder<VerifyBean> callback = new Recorder<VerifyBean>() {
        };
        DataModel.request(new VerifyModel()).params(req, false).execute(callback);
        waitUntil(() -> callback.calls.size() == 2);
        // onSuccess never runs for this reply; only the failure and the completion are logged.
        assertEquals("[failure:手机号格式不正确, complete]", callback.calls.toString());
    }

    @Test
    public void aFailedCallIsAnError() {
        // Points requests at a local address that the test expects to refuse the connection.
        MyApplication.SERVER = "http://127.0.0.1:1";
        Recorder<SystemBean> callback = new Recorder<SystemBean>() {
        };
        DataModel.request(new SystemModel()).params(new BaseReq()).execute(callback);
        waitUntil(() -> callback.calls.size() == 2);
        assertEquals("[error, complete]", callback.calls.toString());
    }
}

/*
 * Drives the account screens end to end through Robolectric against the server that AppTest
 * provides: phone sign-in with a verification code, profile edits and avatar upload, failure
 * toasts, the collection list and the customer-service contacts. Screens are opened with open or
 * reached with openNext from the screen that launched them. Every server round trip is awaited
 * with waitUntil before anything is asserted. Each test here that signs in uses a different phone
 * number.
 */
package com.valrezo.wuhua.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valrezo.wuhua.AppTest;
import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.MyApplication;
import com.valrezo.wuhua.dialog.LoadingDailog;
import com.valrezo.wuhua.ui.activity.KefuActivity;
import com.valrezo.wuhua.ui.activity.LoginActivity;
import com.valrezo.wuhua.ui.activity.MainActivity;
import com.valrezo.wuhua.ui.activity.MyActivity;
import com.valrezo.wuhua.ui.activity.MyCollectionActivity;
import com.valrezo.wuhua.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void signingInWithTheSentCodeReturnsToTheAskingScreen() {
        // The app starts signed out here, so a tap on the avatar opens LoginActivity; after
        // sign-in the same tap opens MyActivity, and that contrast is what the last line checks.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.img_avatar));
        LoginActivity login = openNext(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_mobile)).setText("13800000000");
        click(login.findViewById(R.id.tv_verify));
        // For this number the requested code is filled into ed_code without typing, so the test
        // waits for any six digits instead of knowing the code.
        waitUntil(() -> text(login.getWindow().getDecorView(), R.id.ed_code).matches("\\d{6}"));
        assertFalse(login.findViewById(R.id.tv_verify).isEnabled());
        click(login.findViewById(R.id.tv_action));
        // Success closes the login screen and returns to MainActivity, and the stored login is
        // then visible through UserUtil.
        waitUntil(login::isFinishing);
        assertTrue(UserUtil.isLogin(main));

        click(main.findViewById(R.id.img_avatar));
        openNext(main, MyActivity.class);
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_mobile)).setText("13900000010");
        click(login.findViewById(R.id.tv_verify));
        waitUntil(() -> "已发送验证码".equals(toast()));
        // Unlike the first test's number, this one gets the sent toast but no code filled in, so
        // the six zeros typed next do not match whatever was sent.
        assertEquals("", text(login.getWindow().getDecorView(), R.id.ed_code));
        ((EditText) login.findViewById(R.id.ed_code)).setText("000000");
        click(login.findViewById(R.id.tv_action));
        assertEquals("请输入6位正确验证码", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin(login));
    }

    /** Taps the avatar and answers the image picker with a small PNG. */
    private static void pickAvatar(MyActivity my) throws Exception {
        // The picker's answer points at this file through a file Uri, so the file must exist with
        // PNG content before the result is delivered.
        File png = new File(my.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(my.findViewById(R.id.img_avatar));
        // The result is delivered against the very intent that the avatar tap started for result,
        // so it reaches MyActivity with that request; RESULT_OK and the Uri data stand for a
        // successful pick.
        shadowOf(my).receiveResult(shadowOf(my).getNextStartedActivityForResult().intent, MyActivity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void anEditedNicknameAndUploadedAvatarShowAfterAFreshStart() throws Exception {
        signIn("13900000001");
        MyActivity my = open(MyActivity.class, new Intent());
        assertEquals("小武", text(my.getWindow().getDecorView(), R.id.ed_nickname));
        ((EditText) my.findViewById(R.id.ed_nickname)).setText("武哥");
        click(my.findViewById(R.id.tv_action));
        // The test waits on the locally stored user, not on the text field, because the field
        // already holds the new text before any save has happened.
        waitUntil(() -> "武哥".equals(UserUtil.getUser(my).getNickname()));

        pickAvatar(my);
        // Once the upload finishes, the stored head icon becomes the server's upload path for a
        // file named u followed by digits.
        waitUntil(() -> UserUtil.getHeadIcon(my).matches("http://127.0.0.1:8082/upload/u\\d+\\.png"));

        // Clearing UUID and rerunning Application.onCreate imitates a cold start; the check on
        // UUID at the end shows that the id came back after being cleared here.
        MyApplication.UUID = "";
        RuntimeEnvironment.getApplication().onCreate();
        MyActivity again = open(MyActivity.class, new Intent());
        assertEquals("武哥", text(again.getWindow().getDecorView(), R.id.ed_nickname));
        assertEquals("男", text(again.getWindow().getDecorView(), R.id.tv_gender));
        assertEquals("u1", MyApplication.UUID);
    }

    @Test
    public void profileFailuresAreShownAndLeaveNoLoadingOpen() throws Exception {
        signIn("13900000014");
        MyActivity my = open(MyActivity.class, new Intent());
        // Pointing SERVER at a path the server does not serve makes the next upload fail. It is
        // put back before the profile save below, which must reach the working server.
        String server = MyApplication.SERVER;
        MyApplication.SERVER = server + "/upload/none";
        pickAvatar(my);
        waitUntil(() -> "图片上传失败".equals(toast()));
        MyApplication.SERVER = server;

        // An earlier screen's loading, then this one's: a failed reload after the edit closes both.
        LoadingDailog.getInstance(open(MyActivity.class, new Intent()));
        LoadingDailog.show();
        // An id the server does not know makes the reload that follows the save fail, and that
        // failure path must close every loading dialog.
        MyApplication.UUID = "gone";
        click(my.findViewById(R.id.tv_action));
        waitUntil(() -> "用户不存在".equals(toast()));
        // Every dialog Robolectric recorded as shown, including the upload's and the one opened
        // above, must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void myCollectionListsWhatWasCollectedInTheFeed() throws Exception {
        signIn("13900000011");
        MyCollectionActivity empty = open(MyCollectionActivity.class, new Intent());
        RecyclerView none = empty.findViewById(R.id.rv_list);
        // With nothing collected, the adapter still holds one row, the empty-state placeholder, so
        // a count of 1 alone does not mean there is data.
        waitUntil(() -> none.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", text(row(none, 0), R.id.tv_content));

        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tv_community));
        RecyclerView feed = main.findViewById(R.id.rv_community);
        waitUntil(() -> feed.getAdapter().getItemCount() == 3);
        // Row 1 is the second feed post; the label switching to the collected text confirms the
        // collection before the collection screen is opened.
        click(row(feed, 1).findViewById(R.id.lly_collection));
        waitUntil(() -> text(row(feed, 1), R.id.tv_collection).equals("已收藏"));

        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.rv_list);
        // The count is 1 for the placeholder too, so the extra check for tv_zan, which the
        // placeholder row lacks, waits for the real row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_zan) != null);
        assertEquals("篮球场推荐", text(row(list, 0), R.id.tv_content));
        assertTrue(row(list, 0).findViewById(R.id.img_collection).isSelected());
    }

    @Test
    public void customerServiceUsesTheServersSettings() {
        // The customer-service settings arrive asynchronously into MyApplication.systemBean, so
        // KefuActivity is opened only after they are there.
        waitUntil(() -> MyApplication.systemBean != null);
        KefuActivity kefu = open(KefuActivity.class, new Intent());
        click(kefu.findViewById(R.id.rly_weixin));
        ClipboardManager clip = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wuhua_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        click(kefu.findViewById(R.id.rly_qq));
        // The rly_qq contact opens through a started activity whose data carries the server's uin
        // value.
        assertTrue(shadowOf(kefu).getNextStartedActivity().getData().toString().contains("uin=800012345"));
    }
}

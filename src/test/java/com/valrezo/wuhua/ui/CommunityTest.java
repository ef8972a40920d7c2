/*
 * Exercises the community feature end to end: the feed tab in MainActivity, post detail with
 * comments, replies and likes, reporting, the author's info page, and writing a post with an
 * image. Row counts on the RecyclerView adapters are the main signal. In the detail, the comment
 * list's row 0 is a header holding the author avatar and the comment total. Comments follow,
 * newest first, with an empty-state row when there are none. Two tests drive PostDetailActivity
 * through an ActivityController so they can pause and resume it and check that reloading does not
 * duplicate rows.
 */
package com.valrezo.wuhua.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valrezo.wuhua.AppTest;
import com.valrezo.wuhua.R;
import com.valrezo.wuhua.ui.activity.MainActivity;
import com.valrezo.wuhua.ui.activity.PersonInfoActivity;
import com.valrezo.wuhua.ui.activity.PostActivity;
import com.valrezo.wuhua.ui.activity.PostDetailActivity;
import com.valrezo.wuhua.ui.activity.ReplyActivity;

import org.junit.Test;
import server.AppHost;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends AppTest {

    /**
     * Switches MainActivity to the community tab and waits until the feed's first page has
     * arrived, then hands the list back for reading rows.
     */
    private RecyclerView feed(MainActivity main) {
        click(main.findViewById(R.id.tv_community));
        RecyclerView list = main.findViewById(R.id.rv_community);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theFeedListsTheRegionsPostsAndLikingRaisesTheCount() throws Exception {
        signIn("13900000006");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = feed(main);
        assertEquals(3, list.getAdapter().getItemCount());
        click(page(list).findViewById(R.id.tv_region));
        // The region dialog's third entry narrows the feed from three posts to one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("篮球场推荐", text(row(list, 0), R.id.tv_content));
        // Likes start at zero for this post, so the tap below must move the count to exactly 1 and
        // select the icon.
        assertEquals("0", text(row(list, 0), R.id.tv_zan));

        click(row(list, 0).findViewById(R.id.lly_zan));
        waitUntil(() -> text(row(list, 0), R.id.tv_zan).equals("1"));
        assertTrue(row(list, 0).findViewById(R.id.img_zan).isSelected());
    }

    /** The community tab's own views: its ids repeat in the other tabs. */
    private static View page(RecyclerView list) {
        // MainActivity.findViewById returns the first match in its whole tree, which can be
        // another tab's view; going two parents up from the feed list keeps the lookup inside the
        // community page.
        return (View) list.getParent().getParent();
    }

    private static RecyclerView comments(PostDetailActivity detail) {
        return detail.findViewById(R.id.rv_comment);
    }

    /**
     * Posting is triggered by the keyboard's send action on the box rather than by a button, so
     * the helper fires IME_ACTION_SEND itself; settle() lets the resulting work run before the
     * caller checks toasts or counts.
     */
    private static void send(EditText box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void theDetailShowsTextAndImagesAndTakesCommentsAndReplies() throws Exception {
        signIn("13900000007");
        PostDetailActivity detail = open(PostDetailActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView items = detail.findViewById(R.id.rv_postDetail);
        // Post 1 has three detail rows: row 0 is its text, and row 1 is an image row, which shows
        // img_thumb and hides tv_content.
        waitUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("周六上午江滩有人一起打羽毛球吗", text(row(items, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(items, 1).findViewById(R.id.img_thumb).getVisibility());
        assertEquals(View.GONE, row(items, 1).findViewById(R.id.tv_content).getVisibility());
        // Two comment rows are the header plus one existing comment.
        waitUntil(() -> comments(detail).getAdapter().getItemCount() == 2);

        // An empty send is refused at once with a toast and posts nothing.
        send(detail.findViewById(R.id.ed_comment), "");
        assertEquals("请输入评论内容", toast());
        send(detail.findViewById(R.id.ed_comment), "我也来");
        waitUntil(() -> comments(detail).getAdapter().getItemCount() == 3);
        assertEquals("我也来", text(row(comments(detail), 1), R.id.tv_content));
        // The header counts comments, not rows: there are two comments now and three adapter rows.
        assertEquals("全部评论(2)", text(row(comments(detail), 0), R.id.tv_all_posts_num));

        // Row 2 is now the older, existing comment, pushed down by the new one; its comment area
        // opens ReplyActivity.
        click(row(comments(detail), 2).findViewById(R.id.lly_comment));
        ReplyActivity reply = openNext(detail, ReplyActivity.class);
        RecyclerView replies = reply.findViewById(R.id.rv_list);
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("算我一个", text(row(replies, 0), R.id.tv_content));
        assertEquals("好的，九点见", text(row(replies, 1), R.id.tv_content));
        send(reply.findViewById(R.id.ed_comment), "收到");
        waitUntil(() -> replies.getAdapter().getItemCount() == 3);
        // The new reply lands at row 1, between the first row and the older reply.
        assertEquals("收到", text(row(replies, 1), R.id.tv_content));
    }

    @Test
    public void likingInTheDetailUpdatesTheFeedAndAReportIsKept() throws Exception {
        signIn("13900000012");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = feed(main);
        PostDetailActivity detail = open(PostDetailActivity.class, new Intent().putExtra("id", "3"));
        // Post 3 starts with no likes; the feed was opened first so that its rows exist to be
        // checked after the like is made in the detail.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_zan).equals("0"));
        click(detail.findViewById(R.id.lly_zan));
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_zan).equals("1"));
        // Feed row 2 is post 3, and it reflects the like made in the detail screen.
        assertEquals("1", text(row(list, 2), R.id.tv_zan));
        assertTrue(row(list, 2).findViewById(R.id.img_zan).isSelected());

        click(detail.findViewById(R.id.lly_report));
        // The report dialog's own tv_action confirms the report; the outcome is known only through
        // the toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        waitUntil(() -> "举报成功".equals(toast()));
    }

    @Test
    public void likingACommentRaisesItsCount() throws Exception {
        signIn("13900000013");
        PostDetailActivity detail = open(PostDetailActivity.class, new Intent().putExtra("id", "1"));
        waitUntil(() -> comments(detail).getAdapter().getItemCount() == 2);
        // Row 1 is the post's single comment; a second tap on the same like area takes the like
        // back, so the count goes 0, 1, 0.
        click(row(comments(detail), 1).findViewById(R.id.lly_zan));
        waitUntil(() -> text(row(comments(detail), 1), R.id.tv_zan).equals("1"));
        click(row(comments(detail), 1).findViewById(R.id.lly_zan));
        waitUntil(() -> text(row(comments(detail), 1), R.id.tv_zan).equals("0"));
    }

    @Test
    public void theAuthorsAvatarOpensTheAuthorsInfo() throws Exception {
        // A controller is used so that the screen can be paused and resumed later in the test.
        ActivityController<PostDetailActivity> controller = controller(PostDetailActivity.class, new Intent().putExtra("id", "2"));
        PostDetailActivity detail = controller.get();
        // Post 2 has only its text row, so one item in the detail list means it has loaded.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_postDetail)).getAdapter().getItemCount() == 1);
        click(row(comments(detail), 0).findViewById(R.id.img_thumb));
        PersonInfoActivity info = openNext(detail, PersonInfoActivity.class);
        waitUntil(() -> text(info.getWindow().getDecorView(), R.id.tv_name).equals("阿华"));
        assertEquals("篮球爱好者", text(info.getWindow().getDecorView(), R.id.tv_signature));

        // Back on the post, which has no comments: the empty-state footer shows once.
        controller.pause().resume();
        // Waiting on a condition that never holds acts as a fixed pause, so the reload started by
        // resume can finish before the rows are counted.
        AppHost.waitFor(() -> false, 1500);
        // Two rows are the header and one empty-state row; a second empty-state row would make
        // three.
        assertEquals(2, comments(detail).getAdapter().getItemCount());
        assertEquals("暂无评论", text(row(comments(detail), 1), R.id.tv_content));
    }

    @Test
    public void resumingAfterLoadingMoreShowsTheFirstPageOnce() throws Exception {
        signIn("13900000008");
        ActivityController<PostDetailActivity> controller = controller(PostDetailActivity.class, new Intent().putExtra("id", "3"));
        PostDetailActivity detail = controller.get();
        // Twelve comments are more than one page: the first load shows the header plus ten
        // comments, which is eleven rows.
        for (int i = 0; i < 12; i++) {
            send(detail.findViewById(R.id.ed_comment), "评论" + i);
        }
        waitUntil(() -> comments(detail).getAdapter().getItemCount() == 11);
        // Asking for row 10, the last one, is what starts loading the next page; the returned view
        // is not used.
        row(comments(detail), 10);
        // Thirteen rows are the header plus all twelve comments.
        waitUntil(() -> comments(detail).getAdapter().getItemCount() == 13);
        controller.pause().resume();
        AppHost.waitFor(() -> false, 1500);
        // Resuming keeps the thirteen rows instead of adding page one a second time. Row 1 is
        // still the newest comment: the twelfth one sent, numbered 11 because numbering starts at
        // 0.
        assertEquals(13, comments(detail).getAdapter().getItemCount());
        assertEquals("评论11", text(row(comments(detail), 1), R.id.tv_content));

        // A comment posted after loading more reloads page 1 instead of appending it.
        send(detail.findViewById(R.id.ed_comment), "再来一条");
        AppHost.waitFor(() -> false, 1500);
        // Eleven rows again are the header plus page one, now headed by the new comment.
        assertEquals(11, comments(detail).getAdapter().getItemCount());
        assertEquals("再来一条", text(row(comments(detail), 1), R.id.tv_content));
    }

    @Test
    public void aWrittenPostWithAnImageAppearsInTheFeed() throws Exception {
        signIn("13900000009");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = feed(main);
        click(page(list).findViewById(R.id.tv_right));
        PostActivity post = openNext(main, PostActivity.class);
        // The region field is filled in before submitting. The first submit has neither title nor
        // content, so it is refused with a toast.
        waitUntil(() -> text(post.getWindow().getDecorView(), R.id.tv_region).equals("江岸区"));
        click(post.findViewById(R.id.tv_action));
        assertEquals("请输入标题和内容", toast());

        File png = new File(post.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((EditText) post.findViewById(R.id.ed_title)).setText("新帖");
        EditText content = post.findViewById(R.id.ed_content);
        content.setText("看这张图");
        // The content is four characters long, so the cursor sits at its end and the uploaded
        // image's marker is added after the text.
        content.setSelection(4);
        click(post.findViewById(R.id.img_add));
        // Answers the image picker the same way pickAvatar does in AccountTest: with the intent
        // that was started, RESULT_OK and the file Uri.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, PostActivity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // After the upload, the content holds the server path between two star marks, which is how
        // the post body records an image.
        waitUntil(() -> content.getText().toString().matches("看这张图★/upload/.*★"));
        click(post.findViewById(R.id.tv_action));
        waitUntil(post::isFinishing);

        // MainActivity started PostActivity for result; delivering RESULT_OK to that request makes
        // the feed show the new post at row 0 with its large image.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, PostActivity.RESULT_OK, null);
        waitUntil(() -> text(row(list, 0), R.id.tv_content).equals("新帖"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_big).getVisibility());
        click(row(list, 0).findViewById(R.id.layout_community));
        PostDetailActivity detail = openNext(main, PostDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.rv_postDetail);
        // In the detail the star-marked path is split back out: row 0 shows only the text and row
        // 1 shows the image.
        waitUntil(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("看这张图", text(row(items, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(items, 1).findViewById(R.id.img_thumb).getVisibility());
    }
}

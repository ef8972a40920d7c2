/*
 * Shows one community post with its comments and lets the user like, collect, report and comment
 * on it. initView reads the post id from the intent, builds the comment list with the post body as
 * its header, and asks PostDetailPresenter for the post. The presenter answers through the
 * IPostDetailActivity callbacks, which fill the header, replace or extend the comment list, or
 * show an empty state. Pull to refresh, load more, sending a comment and onResume all request
 * comments again, and a shared action flag tells setCommonList whether the response replaces the
 * list or is appended to it. Like and collection toggles go to the presenter and are also
 * broadcast on EventBus.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.CommentAdapter;
import com.valrezo.wuhua.adapter.PostDetailAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.base.MyApplication;
import com.valrezo.wuhua.bean.CommentBean;
import com.valrezo.wuhua.bean.PostDetailBean;
import com.valrezo.wuhua.dialog.BaseDialog;
import com.valrezo.wuhua.dialog.ReportDialog;
import com.valrezo.wuhua.event.LikeOrCollectionEvent;
import com.valrezo.wuhua.mvp.presenter.PostDetailPresenter;
import com.valrezo.wuhua.mvp.view.IPostDetailActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.StringUtil;
import com.valrezo.wuhua.utils.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostDetailActivity extends BaseActivity implements IPostDetailActivity {

    private PostDetailPresenter presenter;
    /**
     * Comes from the "id" intent extra and stays null when the intent has no extras; it is passed
     * unchanged to every presenter call and to the report dialog.
     */
    private String post_id;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * These header widgets are looked up in initView from headerView, because they are not part of
     * the activity's own bound layout.
     */
    private RecyclerView rvPostDetail;
    private ImageView imgThumb;
    private TextView tvName, tvTime, tvAllPostsNum;

    private CommentAdapter commentAdapter;
    private PostDetailAdapter postDetailAdapter;
    /**
     * The same list instance backs commentAdapter; it is changed in place and then handed back
     * through setNewData.
     */
    private List<CommentBean.DataBean> commentBeans;

    private ReportDialog reportDialog;
    @BindView(R.id.ed_comment)
    EditText edComment;
    private View headerView;
    /**
     * Starts as an empty bean so that clicks before the detail response read its default flags;
     * setPostsDetail replaces it with the server data.
     */
    private PostDetailBean.DataBean dataBean;
    /**
     * The same list object is given to PostDetailAdapter and refilled in setPostsDetail.
     */
    private List<String>thumbList=new ArrayList<>();
    /**
     * Added to the comment list only by noDate and removed again when a comment page arrives.
     */
    private View footerView;
    @Override
    public int intiLayout() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected boolean isBindEventBus() {
        // The activity posts events to EventBus but does not subscribe to any.
        return false;
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            post_id = getIntent().getExtras().getString("id");
            LogUtils.e("id==>" + post_id);
        }
        tvTitle.setText("社区");
        presenter = new PostDetailPresenter();
        presenter.attachView(this);
        // The post detail is requested once here, but comments are fetched in onResume, so they
        // reload every time the screen comes back to the foreground, for example after
        // ReplyActivity.
        presenter.getPostsDetailData(post_id);
        dataBean=new PostDetailBean.DataBean();
        commentBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager_dy = new LinearLayoutManager(this);
        linearLayoutManager_dy.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager_dy);
        commentAdapter = new CommentAdapter(this, R.layout.item_comment, commentBeans);
        rvComment.setAdapter(commentAdapter);
        // The header is inflated without a parent and added to commentAdapter, so the post body
        // scrolls together with the comments; its child views are located after that.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_post_detail, null);
         footerView= LayoutInflater.from(this).inflate(R.layout.view_no_data,null);
        final TextView tvContent=footerView.findViewById(R.id.tv_content);
        tvContent.setText("暂无评论");
        commentAdapter.addHeaderView(headerView);
        imgThumb = headerView.findViewById(R.id.img_thumb);
        tvName = headerView.findViewById(R.id.tv_name);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvAllPostsNum = headerView.findViewById(R.id.tv_all_posts_num);
        rvPostDetail = headerView.findViewById(R.id.rv_postDetail);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvPostDetail.setLayoutManager(linearLayoutManager1);
        postDetailAdapter = new PostDetailAdapter(this, R.layout.item_post_detail, thumbList);
        rvPostDetail.setAdapter(postDetailAdapter);

        // An avatar click opens the commenter's profile, a click on the comment area or its text
        // opens ReplyActivity with the comment id and bean, and a click on the like area chooses
        // like or unlike from the comment's current has_likes flag. The presenter reports back
        // through setCommLikeResult with the same position.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_thumb:
                        Intent intent = new Intent(PostDetailActivity.this, PersonInfoActivity.class);
                        intent.putExtra("id", commentBeans.get(position).getMember_id());
                        startActivity(intent);
                        break;
                    case R.id.lly_comment:
                        Intent intent_reply = new Intent(PostDetailActivity.this, ReplyActivity.class);
                        intent_reply.putExtra("id", commentBeans.get(position).getId());
                        intent_reply.putExtra("bean", commentBeans.get(position));
                        startActivity(intent_reply);
                        break;
                    case R.id.tv_content:
                        Intent intent_reply1 = new Intent(PostDetailActivity.this, ReplyActivity.class);
                        intent_reply1.putExtra("id", commentBeans.get(position).getId());
                        intent_reply1.putExtra("bean", commentBeans.get(position));
                        startActivity(intent_reply1);
                        break;
                    case R.id.lly_zan:
                        if (commentBeans.get(position).isHas_likes()) {
                            presenter.postCommNoLike(commentBeans.get(position).getId(), position);
                        } else {
                           presenter.postCommLike(commentBeans.get(position).getId(), position);
                        }
                        break;
                }

            }
        });

        // Uses dataBean's member id, so before the detail arrives it opens the profile with the
        // empty bean's value.
        imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                intent.putExtra("id", dataBean.getMember_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set back to replace mode so the reloaded first page overwrites the list and does not
        // duplicate it.
        action=1;
        presenter.getCommentData(1, post_id, "0");
    }
    private int action=1;
    @Override
    public void setPostsDetail(PostDetailBean bean) {
        // Later like and collection clicks read their current state from this bean.
        dataBean=bean.getData();
        GlideUtil.loadCircleImg(this, dataBean.getAvatar(), imgThumb);
        tvName.setText(dataBean.getNickname());
        tvTime.setText(dataBean.getCreated_at());
        // The like count is shown as the string it arrives in, without any parsing.
        tvZan.setText(dataBean.getLikes());
        if (dataBean.isHas_likes()) {
            imgZan.setSelected(true);
        } else {
            imgZan.setSelected(false);
        }
        if (dataBean.isHas_collected()) {
            // The collected state is shown both by the background image and by the selected flag.
            imgRight.setBackgroundResource(R.mipmap.icon_collection_s);
            imgRight.setSelected(true);
        } else {
            imgRight.setBackgroundResource(R.mipmap.icon_collection_no_white);
            imgRight.setSelected(false);
        }
        thumbList.clear();
        // StringUtil.getAllInSymbol splits the content at ★ marks, and each resulting piece
        // becomes one entry of the nested list.
        List<String>stringList= StringUtil.getAllInSymbol(bean.getData().getContent(), "★");
        for (int i=0;i<stringList.size();i++){
            LogUtils.e("item==》"+stringList.get(i));
            // relative upload paths are prefixed with the server address
            if (stringList.get(i).length()>7){
                // A piece gets the server prefix only when getIndexInSymbol(piece, 7) equals
                // "/upload". A piece of seven characters or fewer, such as "/upload" itself, is
                // never checked and is kept as it is.
                if (StringUtil.getIndexInSymbol(stringList.get(i),7).equals("/upload")){
                    thumbList.add(MyApplication.SERVER+stringList.get(i));
                }else{
                    thumbList.add(stringList.get(i));
                }
            }else {
                thumbList.add(stringList.get(i));
            }

        }
        // The list passed here is the same instance the adapter already holds.
        postDetailAdapter.setNewData(thumbList);
    }

    @Override
    public void setResult() {
        // Called after a like or collection request finishes; it fetches the detail again so the
        // icons, the count and dataBean show the server state.
        presenter.getPostsDetailData(post_id);
    }


    @Override
    public void setCommResult() {
        // After a comment is posted, the list reloads from page 1 in replace mode and the input
        // field is cleared.
        action=1;
        presenter.getCommentData(1, post_id, "0");
        edComment.setText("");
    }

    @Override
    public void setCommLikeResult(int position, boolean isLiked) {
        // The count is kept as a string, so it is parsed, changed by one and written back; for
        // example "5" becomes "6" on a like and "4" on an unlike. A count that is not numeric
        // makes parseInt throw.
        int likesNum = Integer.parseInt(commentBeans.get(position).getLikes());
        if (isLiked) {
            likesNum++;
            commentBeans.get(position).setLikes(likesNum + "");
            commentBeans.get(position).setHas_likes(isLiked);
        } else {
            likesNum--;
            commentBeans.get(position).setLikes(likesNum + "");
            commentBeans.get(position).setHas_likes(isLiked);
        }
        commentAdapter.setNewData(commentBeans);
    }

    @Override
    public void setCommonList(CommentBean bean) {
        // The header shows the server's total, not the number of comments loaded so far.
        tvAllPostsNum.setText("全部评论(" + bean.getMeta().getTotal() + ")");
        // Action 1 replaces the list (first load or pull to refresh) and action 2 appends a loaded
        // page. It is set before every request.
        if (action==1){
            commentBeans.clear();
        }

        // The load-more listener compares the loaded size with this total to decide when to stop.
        total=bean.getMeta().getTotal();
        commentBeans.addAll(bean.getData());
        commentAdapter.setNewData(commentBeans);
        swipe.setRefreshing(false);
        // A page has arrived, so the empty-state footer added by noDate is taken away.
        commentAdapter.removeAllFooterView();
    }

    @Override
    public void noDate() {
        // On an empty result the count shows zero, the spinner stops and the empty-state footer is
        // shown once, however often the reload comes back empty.
        tvAllPostsNum.setText("全部评论(" + 0 + ")");
        swipe.setRefreshing(false);
        commentAdapter.removeAllFooterView();
        commentAdapter.addFooterView(footerView);
    }

    private int total;
    /**
     * Registers both the pull-to-refresh and the load-more listener; it needs commentAdapter and
     * presenter from initView to exist.
     */
    private void RefreshData() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action=1;
                presenter.getCommentData(1, post_id, "0");
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pages hold 10 comments each
                if (commentBeans.size()<total){
                    action=2;
                    // Integer division maps the loaded count to the next page: with 20 comments
                    // loaded it asks for page 20/10+1 = 3.
                    presenter.getCommentData(commentBeans.size()/10+1,post_id,"0");
                }else {
                    // Once every comment counted in total is loaded, this tells the adapter to
                    // stop asking for more pages.
                    commentAdapter.loadMoreEnd();
                }
            }
        },rvComment);
    }

    @Override
    public void initData() {
        // The dialog gets the post id, and the click callback given here does nothing.
        reportDialog = new ReportDialog(this,post_id, new BaseDialog.OnDialogClick() {
            @Override
            public void dialogClick(int action) {

            }
        });
        RefreshData();
        initComment();

    }

    public void initComment() {
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts the comment, and the text is sent as it
                // stands; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    presenter.postComment(post_id, edComment.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * img_left closes the screen, rly_right toggles collection, lly_zan toggles the like and
     * lly_report opens the report dialog.
     */
    @OnClick({R.id.img_left, R.id.rly_right, R.id.lly_zan, R.id.lly_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.rly_right:
                if (UserUtil.isLoginOrOpen(PostDetailActivity.this)) {
                    // The toggle direction comes from dataBean's flag, and the EventBus event
                    // carries the new state and the post id right away, without waiting for the
                    // presenter's result.
                    if (dataBean.isHas_collected()) {
                        presenter.postNoCollection(post_id);
                        EventBus.getDefault().post(new LikeOrCollectionEvent("collection", false, post_id));
                    } else {
                        presenter.postCollection(post_id);
                        EventBus.getDefault().post(new LikeOrCollectionEvent("collection", true, post_id));
                    }
                }
                break;
            case R.id.lly_zan:
                if (UserUtil.isLoginOrOpen(PostDetailActivity.this)) {
                    // As with collection, the new like state is broadcast at once, and the header
                    // is updated later when setResult fetches the detail again.
                    if (dataBean.isHas_likes()) {
                        EventBus.getDefault().post(new LikeOrCollectionEvent("like", false, post_id));
                        presenter.postNoLike(post_id);
                    } else {
                        EventBus.getDefault().post(new LikeOrCollectionEvent("like", true, post_id));
                        presenter.postLike(post_id);
                    }
                }
                break;
            case R.id.lly_report:
                reportDialog.show();
                break;
        }
    }


}

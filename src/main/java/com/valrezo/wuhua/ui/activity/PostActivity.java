/*
 * Screen for writing a new post with a region, a title and mixed text and image content. Regions
 * come from the presenter and fill a picker whose choice sets code. Images are picked from the
 * device, copied locally and uploaded; the editor then receives the returned server path together
 * with a scaled preview made from the local copy. A successful post returns RESULT_OK to the
 * caller.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;
import com.valrezo.wuhua.mvp.presenter.PostPresenter;
import com.valrezo.wuhua.mvp.view.IPostActivity;
import com.valrezo.wuhua.utils.Util;
import com.valrezo.wuhua.wrideg.PictureAndTextEditorView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * desc： 发帖：区域、标题、图文内容
 */
public class PostActivity extends BaseActivity implements IPostActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    PictureAndTextEditorView edContent;
    private PostPresenter presenter;
    private OptionsPickerView regionOptions;
    /**
     * Region code sent with the post; it stays empty until setRegion picks the first region as the
     * default.
     */
    private String code = "";
    /**
     * Local copy of the last picked image. uploadResult decodes it for the preview, so it must be
     * set before the upload starts.
     */
    private String localPath;

    @Override
    public int intiLayout() {
        return R.layout.activity_post;
    }

    @Override
    public void initView() {
        tvTitle.setText("发帖");
        presenter = new PostPresenter();
        presenter.attachView(this);
        presenter.getRegion();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setRegion(TypeSelectRegionBean bean) {
        final List<TypeSelectRegionBean.DataBean> regions = bean.getData();
        List<String> names = new ArrayList<>();
        for (TypeSelectRegionBean.DataBean region : regions) {
            names.add(region.getName());
        }
        // The first region is preselected so a post has a region even if the picker is never
        // opened. This reads index 0, so the region list must not be empty.
        code = regions.get(0).getCode();
        tvRegion.setText(regions.get(0).getName());
        regionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                code = regions.get(options1).getCode();
                tvRegion.setText(regions.get(options1).getName());
            }
        }).build();
        regionOptions.setPicker(names);
    }

    @Override
    public void uploadResult(String path) {
        // Preview width is half the screen width, and the height keeps the aspect ratio using
        // integer division. Example: a 1080-wide screen gives width 540, and a 2000x1000 image
        // becomes 540x270.
        Bitmap bitmap = BitmapFactory.decodeFile(localPath);
        int width = Util.getScreenWidch(this) / 2;
        edContent.insertImage(path, Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth(), true));
    }

    @Override
    public void postResult() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.img_left, R.id.rly_region, R.id.img_add, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.rly_region:
                // regionOptions is null until setRegion has run, so taps before the regions load
                // do nothing.
                if (regionOptions != null) {
                    regionOptions.show();
                }
                break;
            case R.id.img_add:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.tv_action:
                // Sends the title, the selected region code and the editor content; code is still
                // empty if the regions never loaded.
                presenter.post(edTitle.getText().toString(), code, edContent.getContent());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                localPath = Util.copyToCache(this, data.getData());
                presenter.uploadImg(localPath);
            } catch (IOException e) {
                showToast("图片上传失败");
            }
        }
    }
}

/*
 * Shows the report layout and, when the action view is tapped, sends the post id and the checked
 * reason's text as a report request. On success it shows the server message, closes the dialog and
 * calls dialogClick with 1. A server-side failure only shows the message, so the dialog stays
 * open.
 */
package com.valrezo.wuhua.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.ReportModel;

/**
 * desc： 举报帖子：选择原因后提交
 */
public class ReportDialog extends BaseDialog {

    public ReportDialog(final Context context, final String postId, OnDialogClick onDialogClick) {
        super(context, R.layout.dialog_report, onDialogClick);
        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup group = findViewById(R.id.rg_reason);
                // With nothing checked, the group returns -1, no view is found and reason is null;
                // it is then sent as an empty string.
                RadioButton reason = findViewById(group.getCheckedRadioButtonId());
                BaseReq req = new BaseReq();
                req.setKey("post_id", postId);
                req.setKey("reason", reason == null ? "" : reason.getText().toString());
                DataModel.request(new ReportModel()).params(req).execute(new Callback<Object>() {
                    @Override
                    public void onSuccess(String msg, Object dataModel) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        dismiss();
                        // Runs after dismiss, so the host reacts to action 1 with the dialog
                        // already closed.
                        ReportDialog.this.onDialogClick.dialogClick(1);
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

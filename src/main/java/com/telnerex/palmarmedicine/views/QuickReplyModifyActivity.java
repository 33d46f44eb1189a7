/*
 * Adds, edits or deletes one quick reply. initView reads the optional QuickReply extra: without it
 * the screen adds a reply (mode 0), with it the text is prefilled, mode becomes 1 and a delete
 * button appears. Save and a confirmed delete call NoticeHttpModel and observe the returned
 * LiveData, and every response goes through handleResult. mode is the state those steps share:
 * confirmDelete sets it to 2 so the success toast matches the action, and a failed response
 * restores it from whether a reply was passed.
 */
package com.telnerex.palmarmedicine.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.QuickReply;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.palmarmedicine.R;

/**
 * description  新增／修改快捷回复
 */
public class QuickReplyModifyActivity extends BaseActivity {
    public static final String KEY_REPLY_PARAM = "replyParam";

    private int mode=0;///0：新加，1：修改，2：删除

    private NoticeHttpModel model;

    /**
     * Used only for the remaining-character counter, e.g. 120 characters typed shows "180/300".
     */
    private int maxLength=300;

    private EditText contentEdit;
    private Button saveButton,deleteButton;
    private TextView leftCountText;

    private QuickReply reply;

    /**
     * @param reply : 如果是编辑状态，需要此参数
     */
    public static void start(Activity context, QuickReply reply){
        Intent intent = new Intent(context,QuickReplyModifyActivity.class);
        intent.putExtra(KEY_REPLY_PARAM,reply);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply_modify);

        initView();
    }

    private void handleResult(HttpInfo httpInfo){
        // Only resultCode 200 counts as success, and every mode then closes the screen.
        if(200==httpInfo.resultCode){
            switch (mode){
                case 0:
                    contentEdit.setText("");
                    showToast("添加成功");
                    finish();
                    break;
                case 1:
                    showToast("修改成功");
                    finish();
                    break;
                case 2:
                    showToast("删除成功");
                    finish();
                    break;
            }
        }else{
            // A failed delete leaves mode at 2; restoring it here makes the next successful save
            // show the add or edit toast instead of the delete one.
            if(reply==null){
                mode = 0;
            }else {
                mode = 1;
            }
            showToast(httpInfo.message);
        }

    }

    private void onAddResponse(HttpInfo httpInfo){
        handleResult(httpInfo);
    }

    private void onUpdateResponse(HttpInfo httpInfo){
        handleResult(httpInfo);
    }

    private void onSaveClick(View v){
        //保存
        String content = contentEdit.getText().toString();
        // Empty text is ignored silently, with no request and no message.
        if(!TextUtils.isEmpty(content)){
            // Mode 0 adds; any other mode edits. The edit call parses reply.id as an int, so a
            // non-numeric id throws NumberFormatException, while delete passes the same id as a
            // string.
            if(mode==0){
                //新增接口
                model.addQuickReply(content).observe(this, httpInfo -> onAddResponse(httpInfo));
            }else{
                //修改
                model.editQuickReply(content,Integer.parseInt(reply.id)).observe(this, httpInfo -> onUpdateResponse(httpInfo));
            }
        }
    }


    private void initView(){
        // A null extra means the screen was started for a new reply, and mode stays 0.
        reply = (QuickReply) getIntent().getSerializableExtra(KEY_REPLY_PARAM);

        model = new ViewModelProvider(this).get(NoticeHttpModel.class);

        contentEdit = findViewById(R.id.editContent);
        saveButton = findViewById(R.id.buttonSave);
        leftCountText = findViewById(R.id.textLeft);
        deleteButton = findViewById(R.id.buttonDelete);


        if(reply!=null){
            mode = 1;

            String content = reply.content;
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());//焦点置位末尾
            // Prefilled counter, e.g. a 20-character reply shows "280/300".
            leftCountText.setText((maxLength-content.length())+"/300");
        }

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                leftCountText.setText((maxLength-content.length())+"/300");
            }
        });


        saveButton.setOnClickListener(this::onSaveClick);
        // The delete button is only shown and wired in edit mode; in add mode it keeps its layout
        // visibility and has no listener.
        if(1==mode){
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this::onDeleteClick);
        }

    }

    private void onDeleteResponse(HttpInfo httpInfo){
        handleResult(httpInfo);
    }

    /**
     * mode is set to 2 before the request is sent, so handleResult reports a deletion when the
     * response arrives.
     */
    private void confirmDelete(DialogInterface d ,int i){
        mode = 2;
        model.deleteQuickReply(reply.id).observe(this, httpInfo -> onDeleteResponse(httpInfo));
        d.dismiss();
    }

    private void onDeleteClick(View v){
        // Cancel only closes the dialog; confirm goes to confirmDelete, which sends the request
        // and then dismisses.
        new AlertDialog.Builder(this).setMessage("确认要删除快捷回复？")
                .setNegativeButton(R.string.cancel, (d,i)->{
                    d.dismiss();
                 }).setPositiveButton(R.string.string_confirm, (d,i)->{
                     confirmDelete(d,i);
                }).show();
    }
}

/*
 * Profile screen for the signed-in user. loadData fetches the person, and the avatar, name and
 * phone actions stay inactive until it arrives. A picked avatar is uploaded first, and the
 * returned value is saved through updateInfo. A phone change needs a verification code sent to the
 * new number, then updates the cached current user and its database row.
 */
package com.telnerex.me;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvitec.picture_selector.PictureSelectorManager;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.VerifyCodeType;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.me.entities.Person;
import com.telnerex.me.viewmodel.PersonHttpModel;
import com.telnerex.palmarmedicine.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人资料：头像（选图上传后更新）、姓名、更换手机号（新手机号的短信验证码）；有改动时告知打开它的页面
 */
@Route(path = "/me/main")
public class PersonActivity extends BaseActivity {

    /**
     * Source of every request; each call returns its own LiveData observed for this activity's
     * lifecycle.
     */
    private PersonHttpModel viewModel;
    /**
     * Null until loadData succeeds; click handlers check it because the update calls read its
     * fields.
     */
    private Person person;
    private ImageView avatarImage;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView phoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        viewModel = new PersonHttpModel(getApplication());
        avatarImage = findViewById(R.id.image_avatar);
        nameEdit = findViewById(R.id.edit_name);
        phoneText = findViewById(R.id.text_phone);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        avatarImage.setOnClickListener(view -> {
            if (person != null) {
                pickAvatar();
            }
        });
        findViewById(R.id.button_name).setOnClickListener(view -> {
            if (person != null) {
                updateInfo(person.avatar, nameEdit.getText().toString().trim());
            }
        });
        // Sends the code to the number typed in the new-phone field, not the current one, and
        // works even before the profile loads.
        findViewById(R.id.button_code).setOnClickListener(view -> viewModel.sendVerifyCode(phoneEdit.getText().toString().trim(), VerifyCodeType.LOGIN)
                .observe(this, info -> showToast(info.isSuccess() ? "验证码已发送" : info.message)));
        findViewById(R.id.button_phone).setOnClickListener(view -> {
            if (person != null) {
                updatePhone(phoneEdit.getText().toString().trim());
            }
        });
        loadData();
    }

    private void loadData() {
        viewModel.getMyInfo().observe(this, info -> {
            // A failed request or an empty payload shows the server message and leaves person
            // null.
            if (!info.isSuccess() || info.info == null) {
                showToast(info.message);
                return;
            }
            person = info.info;
            showPerson();
        });
    }

    private void showPerson() {
        nameEdit.setText(person.name);
        phoneText.setText(person.phone);
        ImageLoaderUtil.loadImage(this, avatarImage, person.avatar, R.mipmap.ic_default_perpeo);
    }

    private void pickAvatar() {
        PictureSelectorManager.INSTANCE.openGallerySingle(this, new PictureSelectorManager.OnResultCallBack() {
            @Override
            public void onResult(@NonNull ArrayList<LocalMedia> result) {
                // Uses the first selected item's compressed file path.
                File[] files = {new File(result.get(0).getCompressPath())};
                viewModel.uploadFiles(new HashMap<>(), files).observe(PersonActivity.this, info -> {
                    if (info.isSuccess()) {
                        // The uploaded file's returned value becomes the new avatar, while the
                        // name stays the saved one and ignores unsaved edits in the name field.
                        updateInfo(info.info.data, person.name);
                    } else {
                        showToast(info.message);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void updateInfo(String avatar, String name) {
        // Sends the unchanged phone, certificate number and id along with the new avatar and name.
        viewModel.updateUserInfo(avatar, null, person.phone, person.certificateNumber, person.id, name).observe(this, info -> {
            if (!info.isSuccess()) {
                showToast(info.message);
                return;
            }
            // Local fields change only after the server accepts the update.
            person.avatar = avatar;
            person.name = name;
            showPerson();
            // Marks the result OK so the opening page knows the profile changed; a phone change
            // does not do this.
            setResult(Activity.RESULT_OK);
        });
    }

    private void updatePhone(String phone) {
        // Sends the old phone, the new phone and the typed code together.
        viewModel.updatePhone(person.phone, phone, codeEdit.getText().toString().trim()).observe(this, info -> {
            if (!info.isSuccess()) {
                showToast(info.message);
                return;
            }
            person.phone = phone;
            showPerson();
            // Keeps the in-memory current user in step with the new phone before it is written to
            // the database.
            BaseApplication.getCurrentUser().setPhone(phone);
            // The database write runs on a new thread, off the main thread.
            new Thread(() -> BaseApplication.getInstance().getDatabase().getUserDao().updateUsers(BaseApplication.getCurrentUser())).start();
        });
    }
}

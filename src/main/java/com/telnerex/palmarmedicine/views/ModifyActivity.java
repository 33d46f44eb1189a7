/*
 * Lets the signed-in user change their password through three fields for the current, new and
 * confirmed password, a submit button and a back arrow. Watchers on the first and third fields set
 * two flags, and the button is enabled only while both are true. On submit the entries are
 * trimmed, the confirmation must equal the new password, and both must pass
 * PatternUtils.isCharNumLetter before LoginHttpModel.setPassword is called with the current user's
 * phone. handleResult then reports the outcome and, on code 200, calls ContextUtils.reLogin.
 * Outside debuggable builds the window is marked secure.
 */
package com.telnerex.palmarmedicine.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvitec.tools.verify.PatternUtils;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.viewmodel.LoginHttpModel;
import com.telnerex.palmarmedicine.R;

public class ModifyActivity extends BaseActivity {

    /**
     * Only builds the intent; the caller decides how to start it.
     */
    public static Intent createIntent(Activity context) {
        return new Intent(context, ModifyActivity.class);
    }

    private ImageView backImage;
    private TextView titleText;
    private EditText passwordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private LoginHttpModel loginModel;

    private void initView() {
        backImage = findViewById(R.id.image_back);
        titleText = findViewById(R.id.text_title);
        passwordEdit = findViewById(R.id.edit_password);
        newPasswordEdit = findViewById(R.id.edit_new_password);
        confirmPasswordEdit = findViewById(R.id.edit_confirm_password);
        submitButton = findViewById(R.id.button_submit);
        passwordEdit.setLongClickable(false);
        passwordEdit.setTextIsSelectable(false);
        newPasswordEdit.setLongClickable(false);
        newPasswordEdit.setTextIsSelectable(false);
        confirmPasswordEdit.setTextIsSelectable(false);
        confirmPasswordEdit.setTextIsSelectable(false);
        backImage.setOnClickListener(this::onBackClicked);
        backImage.setVisibility(View.VISIBLE);
        titleText.setText("修改密码");

        // Length limits come from integer resources and replace the field defaults of 8 and 20;
        // only the confirmation watcher reads them.
        minPasswordLength = getResources().getInteger(R.integer.pwd_min_limit);
        maxPasswordLength = getResources().getInteger(R.integer.pwd_max_limit);

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher on the current-password field sets newPasswordValid from a fixed
                // range of 6 to 16 trimmed characters; for example "abc12" (5) clears the flag and
                // "abc123" sets it.
                String oldPassword = s.toString().trim();
                if(oldPassword.length()>=6 && oldPassword.length()<=16 ){
                    newPasswordValid = true;
                }else{
                    newPasswordValid = false;
                }

                // Both watchers recompute the button state from both flags, so whichever field
                // changed last decides it, and it is enabled only when both are true.
                submitButton.setEnabled((!newPasswordValid || !confirmPasswordValid)?false:true);
            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String confirmPassword = s.toString().trim();
                // Valid when the trimmed length lies inclusively within the resource limits; with
                // the defaults of 8 and 20, a 7-character entry disables submit and an 8-character
                // one allows it.
                if(confirmPassword.length()>=minPasswordLength && confirmPassword.length()<=maxPasswordLength){
                    confirmPasswordValid = true;
                }else{
                    confirmPasswordValid = false;
                }

                submitButton.setEnabled((!newPasswordValid || !confirmPasswordValid)?false:true);
            }
        });

        submitButton.setOnClickListener(this::submit);
        loginModel = new LoginHttpModel(getApplication());
    }
    /**
     * Both flags start false and change only in the watchers.
     */
    private boolean newPasswordValid = false;
    private boolean confirmPasswordValid = false;
    private int minPasswordLength = 8;
    private int maxPasswordLength = 20;
    private void handleResult(HttpInfo httpInfo) {
        // Only result code 200 counts as success and is followed by reLogin; any other code shows
        // the server's message and leaves the user on this screen.
        if (httpInfo.resultCode == 200) {
            showMessage(submitButton, "密码修改成功");
            ContextUtils.reLogin(true);
        } else {
            showMessage(submitButton, httpInfo.message);
        }
    }

    private void submit(View view) {
        ContextUtils.toggleKeyboard(getApplicationContext());

        String oldPassword = passwordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure: the mismatch check, then the pattern
        // on the new password, then on the confirmation. For example, "abc123" against "abc124"
        // fails here before any pattern check, and once the two are equal the third check gives
        // the same result as the second.
        if(!confirmPassword.equals(newPassword)){
            showMessage(submitButton,"两次输入密码不同，请确认！");
            return;
        }
        if (!PatternUtils.INSTANCE.isCharNumLetter(newPassword)) {
            showMessage(submitButton, getResources().getString(R.string.pwdPatternErrTip2));
            return;
        }

        if (!PatternUtils.INSTANCE.isCharNumLetter(confirmPassword)) {
            showMessage(submitButton, getResources().getString(R.string.pwdPatternErrTip2));
            return;
        }

        // The confirmation, equal to the new password at this point, is sent with the old password
        // and the current user's phone. The result is observed with this activity as lifecycle
        // owner, so handleResult runs only while the screen is active.
        loginModel.setPassword(BaseApplication.getCurrentUser().getPhone(), oldPassword, confirmPassword).observe(this, this::handleResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and recent-apps previews; it is set
        // before setContentView and skipped when the app is debuggable.
        if (!ContextUtils.isDebuggable(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_modify);
        initView();
    }
}

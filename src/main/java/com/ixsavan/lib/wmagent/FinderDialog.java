/*
 * Dialog that shows a snapshot of a chosen view with its page path and view path, and lets the
 * user name and save either one through AgentCore. The snapshot is drawn in the constructor,
 * handed to the ImageView during onCreate and then dropped. The page step and the view step are
 * two groups that the next and previous buttons swap. Each save shows the progress bar, which also
 * blocks repeat taps, and network callbacks post their UI work back to the activity's main thread,
 * dismissing the dialog once the server answers.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class FinderDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for toasts and for posting network results to the main thread.
     */
    private Activity activity;
    private Bitmap screenshot;
    /**
     * Index 0 is the page path and index 1 the view path, so at least two entries are required.
     */
    private String[] pathTexts;
    private Group pageGroup, viewGroup;
    private AppCompatTextView pageUrlText, viewUrlText;
    private AppCompatEditText pageNameInput, viewNameInput;
    private ProgressBar progressBar;

    /**
     * The target is drawn into a bitmap of its current size right away, so it must already be laid
     * out with a nonzero width and height, which Bitmap.createBitmap requires.
     */
    public FinderDialog(@NonNull Activity activity, View target, String[] paths) {
        super(activity);
        this.activity = activity;
        this.pathTexts = paths;
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        target.draw(canvas);
        this.screenshot = bitmap;
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_finder_view, null);
        pageGroup = view.findViewById(R.id.group_page);
        viewGroup = view.findViewById(R.id.group_view);
        pageUrlText = view.findViewById(R.id.tv_page_url);
        pageNameInput = view.findViewById(R.id.et_page_name);
        viewUrlText = view.findViewById(R.id.tv_view_url);
        viewNameInput = view.findViewById(R.id.et_view_name);
        progressBar = view.findViewById(R.id.progress);

        ImageView imageView = view.findViewById(R.id.iv_view_content);
        imageView.setImageBitmap(screenshot);
        // Cleared after the ImageView takes it, so the dialog holds no second reference to the
        // bitmap.
        screenshot = null;

        pageUrlText.setText(pathTexts[0]);
        viewUrlText.setText(pathTexts[1]);

        view.findViewById(R.id.bt_save_page).setOnClickListener(this);
        view.findViewById(R.id.bt_save_view).setOnClickListener(this);
        view.findViewById(R.id.bt_next).setOnClickListener(this);
        view.findViewById(R.id.bt_pre).setOnClickListener(this);
        setContentView(view);
    }

    /**
     * The snapshot is taken when this is called, before the dialog is shown.
     */
    public static void show2(Activity activity, View target, String[] texts) {
        new FinderDialog(activity, target, texts).show();
    }

    private void savePage() {
        // A visible progress bar means a save is in flight, so the tap is ignored.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        CharSequence url = pageUrlText.getText();
        if (url == null) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable eventName = pageNameInput.getText();
        if (eventName == null) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventNameStr = eventName.toString().trim();
        if (TextUtils.isEmpty(eventNameStr)) {
            Toast.makeText(activity, "请输入正确的页面名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request, so the guard above holds until a callback hides the bar.
        progressBar.setVisibility(View.VISIBLE);
        AgentCore.getInstance().savePage(url.toString(), eventNameStr, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }

            // Called only on the main thread; it hides the progress bar and dismisses, and catches
            // any failure from dismiss.
            private void showMessage(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and the message field is taken, which optString turns into
                // an empty string when it is absent. If parsing fails, the error is only logged
                // and the progress bar is not hidden.
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String message = jsonObject.optString("message");
                    activity.runOnUiThread(() -> showMessage(message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveView() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // The page path is sent as the page, and the text of the view path field as the view id.
        CharSequence url = pageUrlText.getText();
        CharSequence id = viewUrlText.getText();
        if (url == null || id == null) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable eventName = viewNameInput.getText();
        if (eventName == null) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventNameStr = eventName.toString().trim();
        if (TextUtils.isEmpty(eventNameStr)) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        AgentCore.getInstance().saveView(url.toString(), id.toString(), eventNameStr, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }

            private void showMessage(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String message = jsonObject.optString("message");
                    activity.runOnUiThread(() -> showMessage(message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showHelpDialog(Activity activity, View source, String[] paths) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(R.layout.dialog_finder_view)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Next and previous only swap which group is visible, so text typed in either group is
        // kept.
        int id = v.getId();
        if (id == R.id.bt_save_page) {
            savePage();
        } else if (id == R.id.bt_next) {
            pageGroup.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
        } else if (id == R.id.bt_save_view) {
            saveView();
        } else if (id == R.id.bt_pre) {
            viewGroup.setVisibility(View.GONE);
            pageGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before initViews calls setContentView, or the platform
            // throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            initViews();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 调整dialog宽高
            lp.width = (int) (AgentUtils.getScreenSize()[0] * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            // 距离Y坐标
            lp.y = 0;
            lp.gravity = Gravity.CENTER;

            // Clears FLAG_ALT_FOCUSABLE_IM so the window works with the input method for the name
            // fields.
            window.setFlags(0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

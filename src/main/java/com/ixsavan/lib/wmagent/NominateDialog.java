/*
 * Shows a dialog docked at the bottom where a user names the current page and a tapped view, then
 * saves those names on the server through AgentCore.savePage and saveView. The constructor
 * snapshots the view into a bitmap, and onCreate inflates the layout and fills it with that image
 * plus the page and element paths. Each save button checks its name field, shows a progress bar
 * and posts the request. The visible progress bar doubles as a busy flag that blocks a second save
 * until the reply or failure hides it on the UI thread. Every dismissal asks OverlayManager to
 * show again.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class NominateDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private Activity activity;

    /**
     * Slot 0 holds the page path and slot 1 the element path, shown in the two text views.
     */
    private String[] viewInfo;
    private Bitmap screenshot;

    private AppCompatTextView pageUrlView;
    private AppCompatEditText pageNameInput;
    private AppCompatTextView viewUrlView;
    private AppCompatEditText viewNameInput;
    private ProgressBar progressBar;

    public NominateDialog(@NonNull Activity context, View v, String[] info) {
        super(context);

        this.activity = context;
        this.viewInfo = info;

        // Drawn at construction from the view's current size; a view with zero width or height
        // makes createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        v.draw(canvas);
        this.screenshot = screenshot;
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agent_nominate, null);

        pageUrlView = contentView.findViewById(R.id.tv_page_url);
        pageNameInput = contentView.findViewById(R.id.et_page_name);

        viewUrlView = contentView.findViewById(R.id.tv_view_url);
        viewNameInput = contentView.findViewById(R.id.et_view_name);

        progressBar = contentView.findViewById(R.id.progress);

        ImageView screen = contentView.findViewById(R.id.iv_view_content);
        screen.setImageBitmap(screenshot);
        // Clearing the field leaves the ImageView as the dialog's only holder of the bitmap.
        screenshot = null;

        pageUrlView.setText(viewInfo[0]);
        viewUrlView.setText(viewInfo[1]);

        // bt_close has no branch of its own in onClick; it falls through to dismiss.
        contentView.findViewById(R.id.bt_close).setOnClickListener(this);
        contentView.findViewById(R.id.bt_save_page).setOnClickListener(this);
        contentView.findViewById(R.id.bt_save_view).setOnClickListener(this);

        setContentView(contentView);
    }

    public static void show3(Activity context, View from, String[] info) {
        new NominateDialog(context, from, info).show();
    }

    private void savePage() {
        // A visible progress bar means a save is in flight, so repeated taps are ignored.
        if (progressBar.getVisibility() == View.VISIBLE) return;

        CharSequence urlText = pageUrlView.getText();
        if (urlText == null) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable nameEt = pageNameInput.getText();
        if (nameEt == null) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventName = nameEt.toString().trim();
        // A name made only of spaces trims to empty and is rejected.
        if (TextUtils.isEmpty(eventName)) {
            Toast.makeText(activity, "请输入正确的页面名称", Toast.LENGTH_SHORT).show();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // The trimmed name is sent; OkHttp calls back on its own thread, so every UI update goes
        // through runOnUiThread.
        AgentCore.getInstance().savePage(urlText.toString(), eventName, new Callback() {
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

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Any HTTP status with a JSON body shows the server's message field, which is
                    // empty when missing; a body that is not JSON falls to the catch and shows the
                    // failure toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String message = jsonObject.optString("message");
                    activity.runOnUiThread(() -> {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    });
                }
            }
        });
    }

    /**
     * Same flow as savePage, but it also needs the element path and reads the view name field.
     */
    private void saveView() {
        if (progressBar.getVisibility() == View.VISIBLE) return;

        CharSequence urlText = pageUrlView.getText();
        CharSequence xpathText = viewUrlView.getText();
        if (urlText == null || xpathText == null) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable nameEt = viewNameInput.getText();
        if (nameEt == null) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventName = nameEt.toString().trim();
        if (TextUtils.isEmpty(eventName)) {
            Toast.makeText(activity, "请输入正确的事件名称", Toast.LENGTH_SHORT).show();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        AgentCore.getInstance().saveView(urlText.toString(), xpathText.toString(), eventName, new Callback() {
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

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String message = jsonObject.optString("message");
                    activity.runOnUiThread(() -> {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any clicked id other than the two save buttons closes the dialog.
        int id = v.getId();
        if (id == R.id.bt_save_page) {
            savePage();
        } else if (id == R.id.bt_save_view) {
            saveView();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView, which initViews calls, or Android
            // throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            initViews();

            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.x = 0;
            attr.y = 0;
            // Stretches the dialog to full width and pins it to the bottom centre.
            attr.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            attr.windowAnimations = R.style.AgentSelectDialog;
            // Clears FLAG_ALT_FOCUSABLE_IM, which otherwise changes how the window works with the
            // input method, so the name fields can use the soft keyboard.
            window.setFlags(0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Fully transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from the close button, back or an outside tap.
        OverlayManager.getInstance().show();
    }
}

/*
 * Stand-in for the video-call module's room screen (route /video/room; the module, with the camera and Tencent's
 * real-time video renderer, is not in the tree and is not rebuilt): a plain screen showing the call the app hands on
 * (the doctor's avatar, name, title and department, the room and the order) with a hang-up button that leaves it.
 * BaseApplication and the web pages know the module's screens by their names, RoomActivity and RoomInviteActivity.
 */
package com.telnerex.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

@Route(path = "/video/room")
public class RoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCall(this).addView(button(this, "挂断", v -> finish()));
    }

    /** The call's extras as the app sends them, in a column the caller adds its buttons to. */
    static LinearLayout showCall(Activity activity) {
        Intent intent = activity.getIntent();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView avatar = new ImageView(activity);
        layout.addView(avatar, 160, 160);
        Glide.with(activity).load(intent.getStringExtra("doctor_avatar")).into(avatar);
        String place = (nonNull(intent.getStringExtra("doctor_title")) + " " + nonNull(intent.getStringExtra("department"))).trim();
        for (String line : new String[]{intent.getStringExtra("doctor_name"), place,
                "房间 " + intent.getStringExtra("room_id"), "订单 " + intent.getStringExtra("order_id")}) {
            TextView text = new TextView(activity);
            text.setText(line);
            layout.addView(text);
        }
        activity.setContentView(layout);
        return layout;
    }

    static Button button(Activity activity, String label, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

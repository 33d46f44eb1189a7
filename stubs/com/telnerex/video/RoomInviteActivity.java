/*
 * Stand-in for the video-call module's invite screen (route /video/invite; the module is not in the tree and is not
 * rebuilt, see RoomActivity): the doctor's call as the app hands it on, declined (the screen closes) or accepted
 * (the room, /video/room, opens with the same extras).
 */
package com.telnerex.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/video/invite")
public class RoomInviteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = RoomActivity.showCall(this);
        layout.addView(RoomActivity.button(this, "接听", v -> {
            ARouter.getInstance().build("/video/room").with(getIntent().getExtras()).navigation(this);
            finish();
        }));
        layout.addView(RoomActivity.button(this, "拒绝", v -> finish()));
    }
}

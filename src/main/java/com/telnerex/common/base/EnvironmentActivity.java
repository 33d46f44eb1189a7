/*
 * Lets the user pick a server environment and an organization group from two spinners, then stores
 * both choices as JSON in shared preferences under "base_new_url" and "org_new_id". Saving also
 * wipes the stored users and cache and restarts the app at the guide screen. onCreate inflates the
 * layout, initView binds the views and click handlers, and loadData reads the saved JSON to seed
 * selectedEnvironment and selectedGroup before it observes the view model's lists. Each list that
 * arrives is kept in a field and rendered by populateEnvironments or populateGroups, which
 * preselect the entry that matches the saved choice. The spinner callbacks update the selected
 * fields, and onSaveClicked persists them.
 */
package com.telnerex.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.R;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.User;
import com.telnerex.common.nets.HttpClient;
import com.telnerex.common.repositories.EnvironmentGroupRepository;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.common.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentActivity extends AppCompatActivity {

    private ImageView backImage;
    private TextView titleText;
    private TextView devText;
    private Spinner environmentSpinner;
    private Spinner idSpinner;
    private TextView orgText;


    private Button submitButton;
    /**
     * Last list delivered by the view model. The spinner listener looks up items by position, so
     * this list must stay in the same order as the adapter rows built from it.
     */
    private List<Environment> environments;
    /**
     * Seeded from the saved JSON in loadData and replaced whenever the spinner reports a
     * selection. It is null when nothing was saved and no item has been picked.
     */
    private Environment selectedEnvironment;
    private Group selectedGroup;
    private List<Group> groups;
    private SettingViewModel viewModel;

    private void loadData() {
        viewModel = new SettingViewModel(getApplication(), new EnvironmentGroupRepository(BaseApplication.getInstance().getDatabase()));
        // The preference holds the whole Environment serialized as JSON, not a bare URL, and that
        // same JSON string is what devText displays.
        String currentEnvironment = (String) SharedPrefsUtils.getPref(getApplicationContext(),
                "base_new_url", "");
        devText.setText("当前网络为（" + currentEnvironment + "） !!!网络环境切换会导致app重启，请慎重考虑。");
        if (!TextUtils.isEmpty(currentEnvironment)) {
            selectedEnvironment = GsonUtil.getGson().fromJson(currentEnvironment, Environment.class);
        }
        // The listener is attached before the observers below deliver any list, so a selection set
        // later by populateEnvironments is also reported here.
        environmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                selectedEnvironment = environments.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getApplicationContext(), "选项未改变，请重新选择。", Toast.LENGTH_SHORT).show();
            }

        });


        // Like the environment, the group is stored as a full JSON object under this key, despite
        // the id-style name.
        String currentId = (String) SharedPrefsUtils.getPref(getApplicationContext(), "org_new_id", "");
        orgText.setText("当前机构 id为（" + currentId + "） !!!组织机构切换后会导致app重启，请慎重考虑。");

        if (!TextUtils.isEmpty(currentId)) {
            selectedGroup = GsonUtil.getGson().fromJson(currentId, Group.class);
        }


        idSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                selectedGroup = groups.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getApplicationContext(), "选项未改变，请重新选择。", Toast.LENGTH_SHORT).show();
            }

        });
        viewModel.getEnvironments().observe(this, this::setEnvironments);

        viewModel.getGroups().observe(this, this::setGroups);
    }


    /**
     * Receives the raw List from the observer and keeps it as is; its items are treated as
     * Environment objects from here on.
     */
    private void setEnvironments(List environments) {
        this.environments = environments;
        populateEnvironments(environments);
    }

    private void setGroups(List groups) {
        this.groups = groups;
        populateGroups(groups);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Deletes each stored user one by one, clears the cached data and resets HttpClient's
     * services. It then navigates to the guide route with NEW_TASK and CLEAR_TASK, which drops the
     * current back stack, including this screen.
     */
    private void clearUsersAndGoToGuide(List users) {
        for (Object o : users) {
            User user = (User) o;
            BaseApplication.getInstance().getDatabase().getUserDao().deleteUser(user);
        }
        //清除缓存数据
        ContextUtils.clearCache(getApplicationContext());
        HttpClient.INSTANCE.resetServices();
        ARouter.getInstance().build("/app/guide")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    private void clearUsersAsync(final List users) {
        // Runs on a plain background thread because the loop above issues database deletes; the
        // thread is not tied to this activity's lifecycle.
        new Thread(() -> clearUsersAndGoToGuide(users)).start();
    }


    private void initView() {
        backImage = findViewById(R.id.image_back);
        titleText = findViewById(R.id.text_title);
        devText = findViewById(R.id.text_dev);
        environmentSpinner = findViewById(R.id.spinner_environment);
        idSpinner = findViewById(R.id.spinner_id);
        orgText = findViewById(R.id.text_org);
        submitButton = findViewById(R.id.button2);

        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(view -> EnvironmentActivity.this.onBackClicked(view));
        titleText.setText("应用环境设置");
        submitButton.setOnClickListener(view -> onSaveClicked(view));

    }

    /**
     * Only non-null selections are written, so a choice that was never made leaves the previously
     * saved preference unchanged.
     */
    private void onSaveClicked(View view) {

        if (selectedGroup != null) {
            String groupString = GsonUtil.getGson().toJson(selectedGroup);
            SharedPrefsUtils.putPref(getApplicationContext(), "org_new_id", groupString);
        }
        if (selectedEnvironment != null) {
            String baseUrlString = GsonUtil.getGson().toJson(selectedEnvironment);
            SharedPrefsUtils.putPref(getApplicationContext(), "base_new_url", baseUrlString);

        }
        //清除数据库用户信息，清除缓存，进入引导页
        BaseApplication.getInstance().getDatabase().getUserDao().getAllUsers().observe(this, this::clearUsersAsync);

    }


    private void populateEnvironments(List<Environment> environments) {
        List items = new ArrayList();
        int selectionIndex = 0 ;
        for (int index = 0; index < environments.size(); index++) {
            Environment environment = environments.get(index);
            /**
             * 网络服务请求地址http，
             * 名称，
             * 用户协议地址，
             * 用户隐私地址，
             * 微服务地址
             *
             */
            items.add(environment.httpUrl + "," + environment.name  +
                    "," + environment.userArgeementUrl + "," + environment.userPrivacyUrl  +
                    "," + environment.microUrl);

            if (selectedEnvironment != null) {
                if( environment.httpUrl.equalsIgnoreCase(selectedEnvironment.httpUrl)){
                    selectionIndex = index;
                }
            }

        }
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),R.layout.item_env, items);
        environmentSpinner.setAdapter(adapter);
        environmentSpinner.setSelection(selectionIndex, true);
    }

    private void populateGroups(List<Group> groups) {
        List items = new ArrayList();

        int selectionIndex = 0;
        for (int index = 0; index < groups.size(); index++) {
            Group group = groups.get(index);
            // Rows are "groupId,groupName". Preselection matches groupId ignoring case, the last
            // match wins, and the default is the first row.
            items.add(group.groupId + "," +group.groupName);
            if (selectedGroup != null) {
                if( group.groupId.equalsIgnoreCase(selectedGroup.groupId)){
                    selectionIndex = index;
                }
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),R.layout.item_env, items);
        idSpinner.setAdapter(adapter);
        idSpinner.setSelection(selectionIndex, true);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enviroment);
        initView();
        // initView must run first, because loadData writes to devText and orgText and attaches
        // listeners to the spinners that initView looks up.
        loadData();
    }


}

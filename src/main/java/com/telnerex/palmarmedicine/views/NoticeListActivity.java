/*
 * Standalone host for the message centre: it inflates its layout and places one NoticeListFragment
 * into the R.id.fragment container.
 */
package com.telnerex.palmarmedicine.views;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.ActivityNoticeListBinding;
import com.telnerex.palmarmedicine.views.fragments.NoticeListFragment;

/**
 * 消息中心（H5 的 toNoticeListActivity 打开）：承载消息中心页 NoticeListFragment
 */
@Route(path = "/notice/list")
public class NoticeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNoticeListBinding binding = ActivityNoticeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs only on first creation. After recreation the FragmentManager restores the
        // earlier fragment, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new NoticeListFragment()).commit();
        }
    }
}

/*
 * Shows a paged list of notice messages, filtered by a message type and a template id read from
 * the launching Intent. onCreate builds the views and the adapter, then requests page 1. Each
 * later page is requested when scrolling stops near the end of the list, and every response is
 * appended to one shared list that is handed back to the adapter. currentPage, totalPages and
 * loadingNextPage are shared by the scroll listener and the response handlers, so page requests go
 * in order and only one next-page request runs at a time.
 */
package com.telnerex.palmarmedicine.views;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.MessageList;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.views.holders.ItemNewsHolder;
import com.telnerex.palmarmedicine.views.holders.ItemPresentationHolder;
import com.telnerex.palmarmedicine.views.holders.ItemRegistrationHolder;
import com.telnerex.palmarmedicine.views.holders.ItemTransactionHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class NoticeMessagesActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_TEMPLATE_ID = "template_id";
    private String logTag = this.getClass().getSimpleName();

    private RecyclerView recyclerView;
    private TextView emptyText;
    private RelativeLayout emptyLayout;
    private ProgressBar progressBar;
    private MultiTypeAdapter adapter;
    private NoticeHttpModel httpModel;

    private int messageType;
    private int templateId;
    private String title;
    /**
     * Rows from all loaded pages. loadFirstPage recreates it, both handlers append to it, and the
     * same list is passed to the adapter each time.
     */
    private List<MessageList.MessagesBean.DataSetBean> messages;

    /**
     * Must run after initView, because it uses progressBar and httpModel created there.
     * currentPage is still 1 here, and both ids are sent as strings built by concatenation.
     */
    private void loadFirstPage() {
        messages = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        httpModel.getMessageList("" + messageType, "" + templateId, currentPage).observe(this, this::handleFirstPage);
    }

    private void handleFirstPage(HttpInfo httpInfo) {
        progressBar.setVisibility(View.GONE);
        // totalPages is set only on code 200. On failure it stays at 1, so the scroll listener
        // never asks for more pages, and the retry text shows in place of the list.
        if (200 == httpInfo.resultCode) {
            totalPages = ((MessageList) httpInfo.info).messages.totalPages;
            messages.addAll(((MessageList) httpInfo.info).messages.dataSet);
            showMessages(messages);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("加载失败，请重试！");
            showToast(httpInfo.message);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private ImageView backImage;
    private TextView titleText;

    private void initView() {
        titleText = findViewById(R.id.text_title);
        backImage = findViewById(R.id.image_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this::onBackClicked);
        emptyLayout = findViewById(R.id.empty);
        emptyText = findViewById(R.id.text_empty);

        progressBar = findViewById(R.id.progress_bar_parent);

        recyclerView = findViewById(R.id.recycle_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Paging is driven only by the idle state. The dragging and settling branches just log.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = mLinearLayoutManager.getChildCount();
                    int itemCount = mLinearLayoutManager.getItemCount();

                    Log.d(logTag, "first:" + firstVisibleItem + " last:" + lastVisibleItem + " child count:" + totalItemCount + " item count:" + itemCount);

                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            Log.d(logTag, "fist idle");
                            int preLoadItemNum = 3;
                            // Positions are zero-based. With 20 items and the last visible row at
                            // position 17, diff is 3, which is within preLoadItemNum, so the next
                            // page is requested. With the final row 19 visible, diff is 1.
                            int diff = Math.abs(itemCount - lastVisibleItem);

                            // 仅在接近底部并加载下一页时才翻页
                            if (diff <= preLoadItemNum && currentPage < totalPages && !loadingNextPage) {
                                // The counter is advanced before the request, so loadNextPage
                                // sends the new page number. handleNextPage rolls it back if the
                                // request fails.
                                currentPage++;
                                loadNextPage();
                            }

                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            Log.d(logTag, "fist dragging");

                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            Log.d(logTag, "fist setting");

                            break;
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        adapter = new MultiTypeAdapter();
        // Every row is the same class, so the linker picks a holder from each item's type. 1001
        // gives news; 1011, 1012 and 1015 give registration; 1013 gives transaction; 1014 and 1031
        // give presentation. Any other type falls back to registration.
        adapter.register(MessageList.MessagesBean.DataSetBean.class)
                .to(new ItemRegistrationHolder(),
                        new ItemNewsHolder(),
                        new ItemPresentationHolder(),
                        new ItemTransactionHolder())
                .withClassLinker(((index, item) ->
                {
                    if (1001 == item.type)
                        return ItemNewsHolder.class;
                    else if (1011 == item.type
                            || 1012 == item.type
                            || 1015 == item.type)
                        return ItemRegistrationHolder.class;
                    else if (1013 == item.type)
                        return ItemTransactionHolder.class;
                    else if (1014 == item.type)
                        return ItemPresentationHolder.class;
                    else if (1031 == item.type)
                        return ItemPresentationHolder.class;
                    return ItemRegistrationHolder.class;
                }));

        recyclerView.setAdapter(adapter);

        // A missing extra leaves either id at 0, and a null title falls back to a fixed heading.
        messageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, 0);
        templateId = getIntent().getIntExtra(EXTRA_TEMPLATE_ID, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);

        titleText.setText(null == title ? "消息中心详情" : title);

        // httpModel is created last, so nothing in initView can send a request before this line.
        httpModel = new NoticeHttpModel(getApplication());
    }

    private void handleNextPage(HttpInfo httpInfo) {
        progressBar.setVisibility(View.GONE);
        // Cleared before the result is checked, so a failed page does not block later
        // scroll-triggered loads.
        loadingNextPage = false;
        if (200 == httpInfo.resultCode) {
            messages.addAll(((MessageList) httpInfo.info).messages.dataSet);
            showMessages(messages);
        } else {
            // Undoes the scroll listener's increment, so the same page is requested again the next
            // time scrolling stops near the bottom.
            currentPage--;
            showToast(httpInfo.message);
        }
    }

    private int currentPage = 1;
    private int totalPages = 1;
    private boolean loadingNextPage = false;

    private void loadNextPage() {
        // While this flag is set, the scroll listener starts no further page. handleNextPage
        // clears it when the response arrives.
        loadingNextPage = true;
        httpModel.getMessageList("" + messageType, "" + templateId, currentPage).observe(this, this::handleNextPage);
    }

    private void showMessages(List<MessageList.MessagesBean.DataSetBean> messages) {
        // A null or empty list swaps the recycler for the empty panel. A non-empty list makes the
        // recycler visible and rebinds the whole list with notifyDataSetChanged instead of
        // per-item notifications.
        if (null == messages || messages.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无通知。");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(messages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_messages);
        initView();
        // Order matters here: loadFirstPage needs the views and httpModel that initView creates.
        loadFirstPage();
    }

}

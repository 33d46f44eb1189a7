/*
 * Shows a grid of quick-review tags, three per row, that the user checks and unchecks, with a cap
 * on how many can be checked at once. setList gives the same list to both the view and its
 * adapter. A click handler flips a tag's checked flag, and getSelectItems later scans those same
 * objects. Before a check, each click compares the current count with maxSelectCount. An unchecked
 * tag over the cap is refused, with a toast when the context is a BaseActivity. Otherwise the
 * tag's flag flips between 0 and 1 and the whole grid rebinds.
 */
package com.telnerex.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.EvaluateNewTagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 快速点评
 */
public class CommentRecommendView extends FrameLayout {
    RecyclerView mRecyclerView;
    CommentAdapter mAdapter;
    protected Context mContext;
    /**
     * Shared with the adapter after setList. It starts as an empty list, so the selection checks
     * see no checked items before any data arrives.
     */
    private List<EvaluateNewTagInfo> mDatas = new ArrayList<>();

    /**
     * Cap on checked tags, 3 unless setMaxSelectCount changes it. A value of 0 or less refuses
     * every new check, since the count can never be below it.
     */
    int maxSelectCount = 3;

    public CommentRecommendView(Context context) {
        this(context, null);
    }

    private GridDividerItemDecoration getItemDecoration() {
        return new GridDividerItemDecoration.Builder(mContext)
                .setColorResource(R.color.white)
                .setHorizontalSpan(R.dimen.d15)
                .setVerticalSpan(R.dimen.d12)
                .setShowLastLine(false)
                .build();
    }

    /**
     * 点击是否达到上限
     * 达到限制返回true
     */
    private boolean isMaxPlusOneCheckAction(EvaluateNewTagInfo entityType) {
        //当前已选 没达到限制 直接允许选中
        if (isNotToMaxLimit()) {
            return false;
        }
        // Reached only when the cap is already met. Example with cap 3 and tags A, B, C checked:
        // clicking unchecked D finds D absent from the collected list, so this returns true and
        // the click is refused. For A, which is in the list, it returns false.
        List<EvaluateNewTagInfo> selectData = new ArrayList<>();
        for (EvaluateNewTagInfo currentEntityType : mDatas) {
            //收集已选取数据
            if (currentEntityType.getChecked() == 1) {
                selectData.add(currentEntityType);
            }
        }
        //已选取数据中 不包含该项 那就是再选就达到限制+1 所以说不让选
        return selectData.indexOf(entityType) == -1;
    }

    /**
     * 是否可以继续选择
     * @true 未达最大数量 可继续选
     * @false 已达到最大数量
     */
    private boolean isNotToMaxLimit() {
        // Counts items whose flag is 1 and skips null entries. With the cap at 3, two checked tags
        // give true and three give false.
        if (mDatas == null) return false;
        int count = 0;
        for (EvaluateNewTagInfo currentEntityType : mDatas) {
            if (currentEntityType != null && currentEntityType.getChecked() == 1) {
                count++;
            }
        }
        if (count < maxSelectCount) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 获取选中快速点评标签
     */
    public List<EvaluateNewTagInfo> getSelectItems(){
        if(mDatas == null || mDatas.size() == 0){
            return new ArrayList<>();
        }
        // Builds a new list on each call, in list order, holding references to the same tag
        // objects. Changing a returned tag's flag therefore changes the grid's data.
        List<EvaluateNewTagInfo> selectData = new ArrayList<>();
        for (EvaluateNewTagInfo currentEntityType : mDatas) {
            //收集已选取数据
            if (currentEntityType != null && currentEntityType.getChecked() == 1) {
                selectData.add(currentEntityType);
            }
        }
        return selectData;
    }

    public void initView(Context context) {
        // Inflated with attachToRoot false and then added with addView below, so the recycler ends
        // up as a child of this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.view_quik_evaluation_label, this, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mAdapter = new CommentAdapter();
        // Three equal columns. This uses mContext, so the constructors must set it before they
        // call initView.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        this.addView(view);
    }

    /**
     * Must run after construction, because it uses the mAdapter created in initView. A null list
     * is replaced with an empty one so later loops over mDatas do not fail.
     */
    public void setList(List<EvaluateNewTagInfo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mDatas = list;
        mAdapter.setData(list);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public CommentRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView because the grid layout manager and the item decoration both
        // read mContext.
        mContext = context;
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommentRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(context);
    }

    class CommentAdapter extends RecyclerView.Adapter {

        private List<EvaluateNewTagInfo> data;

        public List<EvaluateNewTagInfo> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            TextView tagTextView = itemView.findViewById(R.id.tagTextView);
            ImageView ivChecked = itemView.findViewById(R.id.ivChecked);
            EvaluateNewTagInfo bean = data.get(position);
            if (bean == null) {
                return;
            }
            //设置标签名
            tagTextView.setText(bean.getTagName());

            //checked:int:是否选中 0未选中 1选中
            boolean checked = bean.checked == 1;
            // Cells are reused, so every bind sets the text color, background and check mark for
            // both states, not only the checked one.
            if (checked) {
                //checked style
                tagTextView.setTextColor(Color.parseColor("#18a2ff"));
                tagTextView.setBackgroundResource(R.drawable.bg_comment_fast_tag_pressed);
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                //uncheck style
                tagTextView.setTextColor(Color.parseColor("#666666"));
                tagTextView.setBackgroundResource(R.drawable.bg_comment_fast_tag_normal);
                ivChecked.setVisibility(View.GONE);
            }

            // The bound item travels on the view, so the listener reads the item of the latest
            // bind even after the cell is reused for another position.
            tagTextView.setTag(bean);
            tagTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EvaluateNewTagInfo data = (EvaluateNewTagInfo)v.getTag();
                    if (data == null) return;
                    // Only unchecked tags are tested against the cap, so unchecking is always
                    // allowed. If the context is not a BaseActivity, a refused click shows
                    // nothing.
                    if (data.getChecked() == 0 && isMaxPlusOneCheckAction(data)) {
                        //到了最大个数限制后提示
                        if(mContext instanceof BaseActivity) {
                            ((BaseActivity)mContext).showToast("最多选择" + maxSelectCount + "个标签");
                        }
                    } else {
                        data.setChecked(data.getChecked() == 0 ? 1 : 0);
                        // Rebinds every cell, because the toggle changes only the item object and
                        // not the list.
                        CommentAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_comment_fast_tag, parent, false);
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
            };
            return viewHolder;
        }

        public void setData(List<EvaluateNewTagInfo> data) {
            // Stores the list by reference. The outer view holds the same list in mDatas, so both
            // see every flag change.
            this.data = data;
            this.notifyDataSetChanged();
        }
    }
}

/*
 * Binds a hospital information card in a RecyclerView list from an ItemAction, showing its title,
 * an optional pair of tip texts, a select-hospital button, and either one large child entry or a
 * grid of up to four child entries. onBindViewHolder decides which views to show from the item's
 * fields and the size of its children list, then sets the click handlers. The select button calls
 * back into the ThirdFragment passed to the constructor. Each child icon or text opens the
 * "/web/main" route through ARouter, from inside the callback given to AccountUtil.checkLogin.
 * Binding ends by handing the item to dispatchAction and putting a FunOnClickListener on the whole
 * row.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.AccountUtil;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.binding.HospitalInfoItemBinding;
import com.telnerex.palmarmedicine.views.fragments.ThirdFragment;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 医院信息item
 */
public class ItemHospitalInfoHolder extends BaseItemHolder<ItemAction, ItemHospitalInfoHolder.BigImageTextTextVerticalHolder> {

    /**
     * Set once in the constructor; receives putSelectHospital calls when the select button is
     * tapped.
     */
    private ThirdFragment fragment;

    public ItemHospitalInfoHolder(ThirdFragment fragment, ItemActionCallback dataGet) {
        super(dataGet);
        this.fragment = fragment;
    }

    /**
     * Uses the item's type as its id, so two cards of the same type report the same id.
     */
    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull BigImageTextTextVerticalHolder holder, @NonNull ItemAction item) {
        // While this flag stays false, RecyclerView keeps this holder out of its recycle pool
        // instead of reusing it for another item.
        holder.setIsRecyclable(false);
        HospitalInfoItemBinding binding = holder.binding;
        // The select button shows only when getHeight() is above 1: a value of 2 shows it, while 1
        // or 0 hides it.
        if (item.getHeight() > 1) {
            binding.btnSelectHospital.setVisibility(View.VISIBLE);
        } else {
            binding.btnSelectHospital.setVisibility(View.GONE);
        }
        // The listener is set whether or not the button is visible; a tap passes this item's funId
        // to the fragment.
        binding.btnSelectHospital.setOnClickListener(v -> onFunClick(item, v));
        if (TextUtils.isEmpty(item.getTitle())) {
            binding.layoutTitle.setVisibility(View.GONE);
        } else {
            binding.textTitle.setText(item.getTitle());
            binding.layoutTitle.setVisibility(View.VISIBLE);
        }
        // Unchecked cast: getData() must hold a Pair of CharSequence or null. A null pair hides
        // both tip lines, and each half of a pair is shown only when it is non-empty.
        Pair<CharSequence, CharSequence> tips = (Pair<CharSequence, CharSequence>) item.getData();
        if (tips == null) {
            binding.textTipsFirst.setVisibility(View.GONE);
            binding.textTipsSecond.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(tips.first)) {
                binding.textTipsFirst.setText(tips.first);
                binding.textTipsFirst.setVisibility(View.VISIBLE);
            } else {
                binding.textTipsFirst.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(tips.second)) {
                binding.textTipsSecond.setText(tips.second);
                binding.textTipsSecond.setVisibility(View.VISIBLE);
            } else {
                binding.textTipsSecond.setVisibility(View.GONE);
            }
        }
        // getChildren() must not be null. Any children switch the card to the big background and
        // the child area; no children switch it to the small background and hide that area.
        int size = item.getChildren().size();
        if (size > 0) {
            // Every grid cell and the "more" marker are hidden first, so that only the cells
            // filled below end up visible.
            binding.layoutBackground.setBackgroundResource(R.mipmap.bg_item_hospital_big);
            binding.layoutChildren.setVisibility(View.VISIBLE);
            binding.layoutSingle.setVisibility(View.GONE);
            binding.textMore.setVisibility(View.GONE);
            binding.imageMore.setVisibility(View.GONE);
            binding.textChild4.setVisibility(View.GONE);
            binding.imageChild4.setVisibility(View.GONE);
            binding.textChild3.setVisibility(View.GONE);
            binding.imageChild3.setVisibility(View.GONE);
            binding.textChild2.setVisibility(View.GONE);
            binding.imageChild2.setVisibility(View.GONE);
            binding.textChild1.setVisibility(View.GONE);
            binding.imageChild1.setVisibility(View.GONE);
            switch (size) {
                // A single child uses the large single layout. Its icon, title and subtitle each
                // open the same web route for that child.
                case 1:
                    ItemAction child = item.getChildren().get(0);
                    ImageLoaderUtil.loadImage(binding.imageSingleIcon.getContext(), binding.imageSingleIcon, child.getIconPath(), R.mipmap.ic_default_icon);
                    binding.textSingleTitle.setText(child.getTitle());
                    binding.textSingleSubTitle.setText(child.getSubTitle());
                    binding.imageSingleIcon.setOnClickListener(v -> openWebFromIcon(child, v));
                    binding.textSingleTitle.setOnClickListener(v -> openWebFromTitle(child, v));
                    binding.textSingleSubTitle.setOnClickListener(v -> openWebFromSubTitle(child, v));
                    binding.layoutSingle.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // With two to four children, cell N shows child N-1. Each call touches only
                    // its own cell, so the order of the calls does not matter.
                    bindActionView(binding.imageChild2, binding.textChild2, item.getChildren().get(1));
                    bindActionView(binding.imageChild1, binding.textChild1, item.getChildren().get(0));
                    break;
                case 3:
                    bindActionView(binding.imageChild3, binding.textChild3, item.getChildren().get(2));
                    bindActionView(binding.imageChild2, binding.textChild2, item.getChildren().get(1));
                    bindActionView(binding.imageChild1, binding.textChild1, item.getChildren().get(0));
                    break;
                case 4:
                    bindActionView(binding.imageChild4, binding.textChild4, item.getChildren().get(3));
                    bindActionView(binding.imageChild3, binding.textChild3, item.getChildren().get(2));
                    bindActionView(binding.imageChild2, binding.textChild2, item.getChildren().get(1));
                    bindActionView(binding.imageChild1, binding.textChild1, item.getChildren().get(0));
                    break;
                // Five or more children fill only cells 1 to 3 and reveal the "more" icon and
                // text. For example, six children leave cell 4 hidden and show the "more" marker.
                // No click handler is set on the "more" views here.
                default:
                    bindActionView(binding.imageChild3, binding.textChild3, item.getChildren().get(2));
                    bindActionView(binding.imageChild2, binding.textChild2, item.getChildren().get(1));
                    bindActionView(binding.imageChild1, binding.textChild1, item.getChildren().get(0));
                    binding.imageMore.setVisibility(View.VISIBLE);
                    binding.textMore.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.layoutBackground.setBackgroundResource(R.mipmap.bg_item_hospital_small);
            binding.layoutChildren.setVisibility(View.GONE);
        }
        dispatchAction(item, false);
        // The row's click handler is replaced on every bind and uses the item's funId,
        // precondition flag and link.
        holder.itemView.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), item.getFunId(), item.getPreconditionFlag(), item.getLink()));
    }

    /**
     * A non-static inner class, so each instance also holds a reference to the enclosing binder.
     * It binds HospitalInfoItemBinding once to the row view.
     */
    class BigImageTextTextVerticalHolder extends RecyclerView.ViewHolder {
        private final HospitalInfoItemBinding binding;

        public BigImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            binding = HospitalInfoItemBinding.bind(itemView);
        }
    }

    @NonNull
    @Override
    protected BigImageTextTextVerticalHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with the parent's context instead of the supplied inflater. attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new BigImageTextTextVerticalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_info, parent, false));
    }

    /**
     * Loads the icon with a default placeholder, sets the title, and makes both views open the web
     * route for this child. It then shows both views, undoing the hiding done at the start of
     * onBindViewHolder.
     */
    private void bindActionView(ImageView icon, TextView title, ItemAction item) {
        ImageLoaderUtil.loadImage(icon.getContext(), icon, item.getIconPath(), R.mipmap.ic_default_icon);
        title.setText(item.getTitle());
        icon.setOnClickListener(v -> openWebFromImage(item, v));
        title.setOnClickListener(v -> openWebFromText(item, v));
        icon.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }

    /**
     * The view argument is not used; only the item's funId reaches the fragment.
     */
    private void onFunClick(ItemAction item, View v) {
        fragment.putSelectHospital(item.getFunId());
    }

    /**
     * Navigation runs inside the callback given to AccountUtil.checkLogin, with null as the first
     * argument. The route receives the child's link as base_url and its funId as org_id.
     */
    private void openWebFromIcon(ItemAction child, View v) {
        AccountUtil.checkLogin(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", child.getLink())
                        .withString("org_id", child.getFunId())
                        .navigation();
                // Returning null satisfies the Function0<Unit> signature from Java.
                return null;
            }
        });
    }

    /**
     * Same route and extras as openWebFromIcon; used for the single layout's title.
     */
    private void openWebFromTitle(ItemAction child, View v) {
        AccountUtil.checkLogin(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", child.getLink())
                        .withString("org_id", child.getFunId())
                        .navigation();
                return null;
            }
        });

    }

    /**
     * Same route and extras as openWebFromIcon; used for the single layout's subtitle.
     */
    private void openWebFromSubTitle(ItemAction child, View v) {
        AccountUtil.checkLogin(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", child.getLink())
                        .withString("org_id", child.getFunId())
                        .navigation();
                return null;
            }
        });
    }

    /**
     * Same route and extras as openWebFromIcon; used for grid cell icons through bindActionView.
     */
    private void openWebFromImage(ItemAction item, View v) {
        AccountUtil.checkLogin(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", item.getLink())
                        .withString("org_id", item.getFunId())
                        .navigation();
                return null;
            }
        });
    }

    /**
     * Same route and extras as openWebFromIcon; used for grid cell titles through bindActionView.
     */
    private void openWebFromText(ItemAction item, View v) {
        AccountUtil.checkLogin(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ARouter.getInstance().build("/web/main")
                        .withString("base_url", item.getLink())
                        .withString("org_id", item.getFunId())
                        .navigation();
                return null;
            }
        });
    }

}

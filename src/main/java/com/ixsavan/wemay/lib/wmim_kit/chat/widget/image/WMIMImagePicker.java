/*
 * Shows a swipeable full-screen preview of a chat's image messages, opened through the static
 * launch method. launch fills static shared state (the URL list, the current and original index,
 * the page key) and then starts this activity with a view intent and a shared-element transition.
 * onCreate inflates an optional tool layout from the WMIMImagePickerManager callback, then
 * initView binds the banner to that static list. Page changes update mCurIndex and report the new
 * URL to the callback. Because the state is static, launch must run before the activity is
 * created.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.stx.xhb.androidx.XBanner;
import com.ixsavan.lib.privacy.PermissionManager;
import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.resource.dialog.WMIMSaveImageDialog;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_kit.uri.UriBuilder;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImage;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WMIMImagePicker extends FragmentActivity {

	private static final String TAG = "WMIMImagePicker";
	private static final boolean DEBUG = false;
	/**
	 * Index into mImagePaths of the page being shown. It is -1 when the selected message added no
	 * entry, and it is updated on every page change.
	 */
	private static int mCurIndex;
	/**
	 * Index of the image selected at launch. It is compared with mCurIndex to decide whether
	 * closing runs the return transition.
	 */
	private static int mOriginalIndex;
	private static String mPageKey;

	/**
	 * 自定义数据
	 */
	private static final List<CustomViewsInfo> mImagePaths = new ArrayList<>();

	private void initView() {
		if (mImagePaths.isEmpty()) {
			return;
		}
		XBanner banner = findViewById(R.id.xb_image_picker);
		banner.setBannerData(R.layout.layout_image_picker_view, mImagePaths);
		WMIMImagePickerManager.I callback = WMIMImagePickerManager.getInstance().getI();
		if (null != callback) {
			// If the selected message was not found, mCurIndex is -1 and the URL at index 0 is
			// reported instead.
			callback.onPreviewUrlChange(mImagePaths.get(-1 != mCurIndex ? mCurIndex : 0).getXBannerUrl());
		}
		banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				mCurIndex = position;
				WMIMImagePickerManager.I callback = WMIMImagePickerManager.getInstance().getI();
				if (null != callback) {
					callback.onPreviewUrlChange(mImagePaths.get(mCurIndex).getXBannerUrl());
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		banner.loadImage((banner2, model, view, position) -> {
			ImageView imageView = view.findViewById(R.id.iv_pic);
			String url = mImagePaths.get(position).getXBannerUrl();
			((RequestBuilder) Glide.with(WMIMImagePicker.this).load(url).dontAnimate()).into(imageView);
			imageView.setOnClickListener(v2 -> {
				// The shared-element return runs only when the user is still on the image tapped
				// at launch. On any other page the launching view shows a different picture, so
				// the activity just finishes.
				if (-1 != mCurIndex && mOriginalIndex == mCurIndex) {
					try {
						ViewGroup viewGroup = banner.getViewPager();
						// Gives the name "animatedView", the one used in launch, only to the
						// tapped view and clears it on the other pages. This way the return
						// transition matches exactly one view.
						for (int i = 0; i < viewGroup.getChildCount(); i++) {
							View view2 = viewGroup.getChildAt(i).findViewById(R.id.iv_pic);
							try {
								view2.setTransitionName(view2 == v2 ? "animatedView" : null);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					ActivityCompat.finishAfterTransition(WMIMImagePicker.this);
				} else {
					finish();
				}
			});
			imageView.setOnLongClickListener(v -> {

				// This work is deferred until permission is granted. The dialog's action loads the
				// bitmap at original size (Glide treats Integer.MIN_VALUE as SIZE_ORIGINAL) and
				// saves it under mPageKey.
				final Runnable runnable = () -> WMIMSaveImageDialog.launch(imageView, () -> Glide.with(imageView)
						.asBitmap()
						.load(url)
						.into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								try {
									UIKitUtils.saveBitmap(WMIMImagePicker.this, mPageKey, resource);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}));
				PermissionManager.newBuilder("1006", "咨询")
						.addPermissionGroup("允许后，你可以在【咨询】使用相册上传病情照片协助医生问诊。", "3")
						.build(WMIMImagePicker.this)
						.requestPermissions(WMIMImagePicker.this, granted -> {
							// If permission is denied, nothing is saved and no dialog is shown.
							if (granted) {
								Logger.log(TAG, "有权限");
								runnable.run();
							}
						});
				// Returning true consumes the long press, so the tap listener does not also fire.
				return true;
			});
		});
		banner.setOnItemClickListener((banner1, model, view, position) -> {

		});
		// Without a found selection the banner stays on its first item.
		if (-1 != mCurIndex) {
			banner.setBannerCurrentItem(mCurIndex);
		}
	}

	/**
	 * Resets all static state on every call, so entries from an earlier launch never leak into
	 * this one. An empty or null message list returns before any activity is started.
	 */
	public static void launch(View view, List<BaseMessage<? extends RawMessage>> mMessage, BaseMessage<? extends RawMessage> selectMessage, String pageKey) {
		mImagePaths.clear();
		mCurIndex = -1;
		mOriginalIndex = -1;
		mPageKey = pageKey;
		if (mMessage == null || mMessage.isEmpty()) {
			return;
		}
		int dataIndex = 0;
		for (BaseMessage<? extends RawMessage> baseMessage : mMessage) {
			RawMessage tag = baseMessage.getValue();
			if (tag instanceof ImageRawMessage) {
				try {
					List<WMImage> images = tag.getReferenceMessage().getMessage().getImageElem().getImageList();
					int size = images == null ? 0 : images.size();
					// A message with one image contributes that image. A message with three
					// contributes the second (index 1). Other counts are skipped and do not
					// advance dataIndex. Example: messages [one-image A, text, three-image B
					// selected] give two entries, with mCurIndex 1.
					if (1 == size) {
						// Matched by reference identity with the selected message's value.
						if (selectMessage.getValue() == tag) {
							mCurIndex = dataIndex;
							mOriginalIndex = dataIndex;
						}
						String thumb = images.get(0).getUrl();
						// Falls back to the local file path when the image has no URL.
						if (TextUtils.isEmpty(thumb)) {
							thumb = tag.getReferenceMessage().getMessage().getImageElem().getPath();
						}
						mImagePaths.add(new CustomViewsInfo(thumb));
						dataIndex++;
					} else {
						if (3 == size) {
							if (selectMessage.getValue() == tag) {
								mCurIndex = dataIndex;
								mOriginalIndex = dataIndex;
							}
							String thumb = images.get(1).getUrl();
							if (TextUtils.isEmpty(thumb)) {
								thumb = tag.getReferenceMessage().getMessage().getImageElem().getPath();
							}
							mImagePaths.add(new CustomViewsInfo(thumb));
							dataIndex++;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		try {
			UriBuilder uriBuilder = new UriBuilder("im://uikit/imagePicker");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Restricting the intent to the current process's package keeps it from resolving to
			// another app.
			intent.setPackage(UIKitUtils.getCurrentProcessName(AppContext.getContext()));
			intent.setData(Uri.parse(uriBuilder.toUri().toString()));
			// These extras are read in onCreate, where conversationType defaults to 1 if absent.
			intent.putExtra("targetId", selectMessage.getValue().getReferenceMessage().getMessage().getTargetId());
			intent.putExtra("conversationType", selectMessage.getValue().getOwner().getSession().getConversationType());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Activity activity = UIKitUtils.getActivity(view);
			// Pairs the tapped view with "animatedView" for the enter transition that initView
			// later reverses.
			ContextCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(view, "animatedView")).toBundle());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_picker);
		WMIMImagePickerManager.I callback = WMIMImagePickerManager.getInstance().getI();
		if (null != callback) {
			// The callback supplies the tool layout. It is added to toolLayout and bound to the
			// target id and conversation type from the intent.
			View toolView = LayoutInflater.from(this).inflate(callback.getCustomToolLayout(), null);
			FrameLayout toolLayout = findViewById(R.id.toolLayout);

			toolLayout.addView(toolView);
			callback.bindLayout(toolView, getIntent().getStringExtra("targetId"),
					getIntent().getIntExtra("conversationType", 1));

			// The callback only ever gets weak references to this activity, on create and again on
			// destroy.
			callback.onActivityCreate(new WeakReference<>(this));
		}

		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		WMIMImagePickerManager.I callback = WMIMImagePickerManager.getInstance().getI();
		if (null != callback) {
			callback.onActivityDestroy(new WeakReference<>(this));
		}
	}
}

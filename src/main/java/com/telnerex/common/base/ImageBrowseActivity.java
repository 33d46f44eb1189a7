/*
 * Shows a swipeable full-screen pager for a list of image URLs. It is launched through start()
 * with the URL list and a starting index as intent extras. onCreate reads those extras, then
 * initView attaches ImageBrowseViewPagerAdapter, jumps to the starting page and keeps a
 * "current/total" title in the TopNavigation bar updated as pages change. The adapter inflates one
 * TouchImageView page per URL and loads the image with a default banner placeholder.
 */
package com.telnerex.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnerex.common.R;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.widget.TopNavigation;
import com.telnerex.common.widget.TouchImageView;

import java.util.ArrayList;

/**
 * 图片浏览界面
 *
 */

public class ImageBrowseActivity extends BaseActivity {

    public static final String EXTRA_DATA = "para_data";

    public static final String EXTRA_POSITION = "para_position";

    private ImageBrowseViewPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private ArrayList<String> imageUrls;

    private TopNavigation navigation;

    private int position;


    /**
     * position is a zero-based index into imageUrls and is shown as position+1 in the title.
     */
    public static void start(Activity activity, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putStringArrayListExtra(EXTRA_DATA, imageUrls);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        readIntentExtras();
        initView();
    }

    private void readIntentExtras() {
        // A missing position falls back to 0. The URL list extra is required, because initView
        // reads imageUrls.size() right away.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_DATA);
    }

    private void initView() {
        navigation = findViewById(R.id.navigation);
        viewPager = findViewById(R.id.view_pager);

        // For example, a starting position of 2 with five URLs shows "3/5".
        navigation.setTitle((position+1) + "/" + imageUrls.size());
        navigation.setNavigationOnClickListener(this::onBackClicked);
        pagerAdapter = new ImageBrowseViewPagerAdapter(this, imageUrls);
        viewPager.setAdapter(pagerAdapter);
        // Passing false opens directly on the requested page instead of scrolling through the
        // earlier ones.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position is the callback parameter and shadows the field, so the field
                // keeps the original starting index.
                navigation.setTitle((position+1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * As an inner class it holds a reference to the activity, and it works on the same ArrayList
     * instance as imageUrls.
     */
    class ImageBrowseViewPagerAdapter extends PagerAdapter {

        private ArrayList<String> data;
        private Context context;

        ImageBrowseViewPagerAdapter(Context context, ArrayList<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, which is also why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container below; the returned view
            // doubles as the page key.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_browse, null);
            TouchImageView imageView = inflate.findViewById(R.id.image_view);
            String imageUrl = null;
            // Empty strings are turned into null, so empty and null entries both reach
            // ImageLoaderUtil as null, alongside the placeholder resource.
            if (!TextUtils.isEmpty(data.get(position))) {
                imageUrl = data.get(position);
            }
            ImageLoaderUtil.loadImage(container.getContext(), imageView, imageUrl, R.mipmap.ic_default_banner);
            container.addView(inflate);
            return inflate;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}

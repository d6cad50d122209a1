/*
 * Full-screen image viewer that reads a list of image URLs and a starting index from the launching
 * intent. It builds one zoomable view per URL, loaded by Glide, and pages through them with a
 * ViewPager. Tapping any image closes the activity. The adapter serves these prebuilt views rather
 * than creating them, so the page count and content are fixed once onCreate finishes.
 */
package com.caldetra.fastcharge.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldetra.fastcharge.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：ViewPagerUtils
 * 简介：显示图片
 */
public class ViewPagerUtils extends AppCompatActivity {

    private ViewPager viewPager;
    private List<ImageView> pageViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_utils);
        getSupportActionBar().hide();
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewPager = findViewById(R.id.viewPager);
        pageViews = new ArrayList<>();
        Intent intent = getIntent();
        // The start index arrives as a string and is parsed at the end: "2" opens the third image,
        // while a missing or non-numeric value makes parseInt throw.
        String position = intent.getStringExtra("position");
        // The key must match the launcher's spelling exactly; when the extra is absent this call
        // returns null.
        ArrayList<String> imageUrls = intent.getStringArrayListExtra("imagse");
        for (int x = 0; x < imageUrls.size(); ++x) {
            PhotoView img = new PhotoView(this);
            // Glide ties each load to this activity's lifecycle, so pending loads stop when it
            // finishes.
            Glide.with(this).load(imageUrls.get(x)).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPagerUtils.this.finish();
                }
            });
            pageViews.add(img);
        }
        // All page views are built up front and kept in pageViews. The adapter only attaches and
        // detaches those same objects, so isViewFromObject can compare by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the prebuilt view at this position, the same one instantiateItem added,
                // rather than the object argument.
                container.removeView(pageViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(Integer.parseInt(position));//设置第position张
    }
}

/*
 * Shows a three-page swipeable intro made from GuideOne, GuideTwo and GuideThree in a ViewPager,
 * with a row of indicator dots beneath it. onCreate must run initView, setupPager, setupDots and
 * addPageListener in that order. The pager needs its view, the dots need the size of the page
 * list, and the listener needs the dots array to exist. After setup, every page change reaches
 * selectDot through onPageSelected, which moves the highlight to the new dot and records it in
 * currentIndex.
 */
package com.hi.dana;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hi.dana.adapter.GuidePageAdapter;
import com.hidana.v1000522.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ViewPager mViewPager;
    public GuidePageAdapter pagerAdapter;
    public List<Fragment> mFragments;

    public LinearLayout dotsLayout;
    public ImageView[] dots;
    public int currentIndex;

    /**
     * Takes the first mFragments.size() children of dots_layout as the dots, so that layout must
     * hold at least that many ImageView children. Page 0 starts highlighted with the rectangle and
     * every other dot starts as a circle.
     */
    public final void setupDots() {
        dots = new ImageView[mFragments.size()];
        for (int i=0;i<mFragments.size();i++){
            dots[i] = (ImageView) dotsLayout.getChildAt(i);
            if (i!=0){
                dots[i].setImageResource(R.drawable.ic_circle_dot);
            }
        }
        currentIndex = 0;
        dots[currentIndex].setImageResource(R.drawable.ic_rect_dot);
    }

    public final void addPageListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    public final void selectDot(int position){
        // Ignores positions outside the page range and the dot that is already selected. For
        // example, with currentIndex 0 and position 2, dot 2 becomes a rectangle, dot 0 becomes a
        // circle, and currentIndex becomes 2.
        if (position>=0&&position<=(mFragments.size()-1)&&currentIndex!=position){
            dots[position].setImageDrawable(null);
            dots[position].setImageResource(R.drawable.ic_rect_dot);

            dots[currentIndex].setImageDrawable(null);
            dots[currentIndex].setImageResource(R.drawable.ic_circle_dot);

            currentIndex = position;
        }
    }

    public final void initView() {
        mViewPager = findViewById(R.id.viewPager);
        dotsLayout = findViewById(R.id.dots_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        setupPager();
        setupDots();
        addPageListener();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public final void setupPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new GuideOne());
        mFragments.add(new GuideTwo());
        mFragments.add(new GuideThree());
        pagerAdapter = new GuidePageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragments);
        mViewPager.setAdapter(pagerAdapter);
    }
}

/*
 * Shows a full-screen prompt with a demo pager and two choices. Speak to someone opens
 * ChatRoomActivity, and take lessons does not; each choice stores the preference in P2PSettings
 * and finishes this activity. Tapping the prompt text moves the pager forward one page, with
 * repeated taps debounced by the page-change time.
 */
package com.landelor.p2p;

import com.landelor.R;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landelor.fluid.NoActionFluidActivity;

/**
 * Also serves as the demo pager's page-change listener: onPageSelected records each page change so
 * showNextPage can debounce taps.
 */
public class P2PPromptActivity extends NoActionFluidActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    DemoPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private long lastPageChangeTime = 0;
    private View contentView;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The chat room is started before this activity finishes, so the user goes straight there.
        if (view.getId() == R.id.speak_to_someone) {
            startActivity(new Intent(this.getApplicationContext(), ChatRoomActivity.class));
            P2PSettings.instance.setSpeakToSomeone(true);
            finish();
        } else if (view.getId() == R.id.take_lessons) {
            P2PSettings.instance.setSpeakToSomeone(false);
            finish();
        }
        if (view.getId() == R.id.p2p_prompt_textview){
            showNextPage();
        }
    }

    /**
     * Taps within 500 ms of the last page change are ignored: a change at t=1000 and a tap at
     * t=1300 give 300 < 500, so nothing happens.
     */
    void showNextPage() {
        // Ignore taps that come too soon after a page change.
        if (System.currentTimeMillis() - lastPageChangeTime < 500){
            return;
        }
        // viewPager stays null until buildContent has run.
        if (viewPager == null){
            return;
        }
        // Stops at the last page: with 3 pages, index 2 gives 3 < 3, which is false.
        int c = viewPager.getCurrentItem();
        if (c + 1 < pagerAdapter.getCount()){
            viewPager.setCurrentItem(c + 1, true);
        }
    }

    @Override
    public void buildContent(LinearLayout content) {
        // The low-profile and fullscreen flags are applied only on API 16 and above.
        if (Build.VERSION.SDK_INT >= 16) {
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // Must be set before hideToolbar, which reads this view's layout params.
        contentView = content;
        getLayoutInflater().inflate(R.layout.p2p_prompt, content);
        hideToolbar();
        // The drawer is locked closed so it cannot be swiped open over the prompt.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        content.findViewById(R.id.p2p_prompt_textview).setOnClickListener(this);
        content.findViewById(R.id.speak_to_someone).setOnClickListener(this);
        content.findViewById(R.id.take_lessons).setOnClickListener(this);
        viewPager = (ViewPager) content.findViewById(R.id.demo_pager);
        pagerAdapter = new DemoPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Removes the top margin that made room for the toolbar. It needs contentView set and its
     * params to be MarginLayoutParams.
     */
    public void hideToolbar() {
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.topMargin = 0;
        contentView.setLayoutParams(params);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // This timestamp drives the debounce in showNextPage. The title shows only on the first
        // page.
        lastPageChangeTime = System.currentTimeMillis();
        if (i == 0){
            findViewById(R.id.p2p_prompt_ab_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.p2p_prompt_ab_title).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}

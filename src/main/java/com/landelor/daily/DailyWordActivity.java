/*
 * Shows the daily word practice opened from the reminder notification, reusing
 * ReviewWordActivity's review flow while changing its first-creation bookkeeping and its finished
 * screen. On first creation it records the day as seen and stores the next day number. When the
 * review finishes, it replaces the content with either a short message and a continue button, or a
 * prompt offering more practice. Each of these paths ends in the superclass finished state.
 */
package com.landelor.daily;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.R;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.ReviewWordActivity;

import java.util.List;

public class DailyWordActivity extends ReviewWordActivity {
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Runs only on first creation, so recreating the activity, for example after a rotation,
        // neither tracks the day again nor advances it twice.
        if (savedInstanceState == null) {
            // A missing extra counts as day 0, so the stored day number then becomes 1.
            int dailyWordDayNum = getIntent().getIntExtra("daily_word_day",0);
            app.analytics.trackDailyWordsSeen(dailyWordDayNum);
            app.userPrefs.setDailyWordDayNum(dailyWordDayNum + 1);
        }
    }

    /**
     * As the branches run, this returns 0 when the activity is the root of its task and 1
     * otherwise.
     */
    private int advanceOrShowSummary() {
        int onboardNum = 1;
        if (isTaskRoot()) {
            if (!isTaskRoot()) {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1000);
                for (int i=1; i < tasks.size(); i++) {
                    if (tasks.get(i).topActivity.getPackageName().toString().equalsIgnoreCase(getPackageName().toString())) {
                        return i;
                    }
                }
                if (tasks.get(0).topActivity.getPackageName().toString().equalsIgnoreCase(getPackageName().toString()) &&
                        tasks.get(0).numActivities > 1) {
                    return onboardNum;
                }
                return -1;
            } else {
                onboardNum = 0;
            }
        }
        return onboardNum;
    }

    @Override
    protected void showFinishedState() {
        // A result of 1 shows the explaining layout with a continue button; any other value shows
        // the practice-more prompt.
        final int onBoardNum = advanceOrShowSummary();
        LinearLayout layout = (LinearLayout) findViewById(R.id.main_container);
        // Clears the review content so only the finishing layout is visible.
        layout.removeAllViews();
        if(onBoardNum == 1) {
            getLayoutInflater().inflate(R.layout.activity_explaining, layout);
            TextView mes = (TextView) findViewById(R.id.message);
            mes.setText(R.string.finished_todays_word_tasks);

            layout.setVisibility(View.VISIBLE);
            TextView later = (TextView) findViewById(R.id.next);
            later.setText(R.string.continue_with_app);
            findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DailyWordActivity.super is needed inside the anonymous listener to reach
                    // ReviewWordActivity's finished state rather than this override, which would
                    // rebuild this screen.
                    DailyWordActivity.super.showFinishedState();
                }
            });
        } else {
            getLayoutInflater().inflate(R.layout.rate_app, layout);
            TextView mes = (TextView) findViewById(R.id.message);
            mes.setText(R.string.finished_todays_practice_more_);
            TextView now = (TextView) findViewById(R.id.rate_now);
            now.setText(R.string.yes_);
            TextView later = (TextView) findViewById(R.id.rate_later);
            later.setText(R.string.no_thanks_);

            layout.setVisibility(View.VISIBLE);
            findViewById(R.id.rate_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Yes" opens FluidMainActivity and also runs the superclass finished state,
                    // while "No thanks" only runs the latter.
                    startActivity(new Intent(getApplicationContext(), FluidMainActivity.class));
                    DailyWordActivity.super.showFinishedState();
                }
            });
            findViewById(R.id.rate_later).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DailyWordActivity.super.showFinishedState();
                }
            });
        }
    }
}

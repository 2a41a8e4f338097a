/*
 * Runs one game of a sequence that is read from an asset file, with the game's pages shown in a
 * ViewPager. buildContent shows an intro page for game 0, or a loading view for any other game,
 * and starts GameLoadTask to read the file off the main thread. The result reaches
 * onSequenceLoaded, which opens the pages in showGamePages either at once or, for game 0, once
 * Next has been pressed, so the load and the button press can finish in either order. Question
 * pages call addScore and showNextPageOrResult. After the last page a score popup appears and the
 * activity finishes, and finish records timing and may start a callback activity.
 */
package com.landelor.fluid.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landelor.ProtoReader;
import com.landelor.R;
import com.landelor.fluid.NoActionFluidActivity;
import com.landelor.proto.Game;
import com.landelor.storage.Pair;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class GameActivity extends NoActionFluidActivity {
    /**
     * Null until the load task delivers a sequence; the intro page's Next handler checks it to
     * choose between the pages and the loading view.
     */
    private com.landelor.proto.Game.GameSequence sequence;
    /**
     * Position of this game in the sequence, from the "index" extra with default 0; the pager
     * holds games 0 through this one and opens at this game's first page.
     */
    private int gameIndex;
    private boolean firstGame;
    private ViewPager pager;
    private ViewGroup container;
    /**
     * Session total for this screen only, changed through addScore and carried across recreation
     * under the "scored" key.
     */
    private int score;
    /**
     * Records that Next on the intro page was pressed, so onSequenceLoaded knows the user is
     * already waiting on the loading view.
     */
    private boolean nextPressed;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        gameIndex = getIntent().getIntExtra("index", 0);
        firstGame = (gameIndex == 0);
    }

    public void addScore(int points) {
        score += points;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("scored", score);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt gives 0 when the key is absent.
        score = savedInstanceState.getInt("scored");
    }

    @Override
    public void buildContent(LinearLayout container) {
        // Kept so showLoading and showGamePages can later replace its children, and so
        // showWelcomePopup can post a delayed call on it.
        this.container = container;
        if (firstGame) {
            getLayoutInflater().inflate(R.layout.activity_explaining, container);
            TextView view = ((TextView) findViewById(R.id.message));
            view.setText(R.string.welcome_to_your_first_investigation);
            this.container.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextPressed = true;
                    // Next can be pressed before loading finishes; the loading view then shows,
                    // and onSequenceLoaded opens the pages when the sequence arrives because
                    // nextPressed is set.
                    if (sequence != null) {
                        showGamePages();
                    } else {
                        showLoading();
                    }
                }
            });
        } else {
            showLoading();
        }
        String fileName = getIntent().getStringExtra("filename");
        String baseDir = getIntent().getStringExtra("base_dir");
        // Started in both branches; the extras arrive in the task as params[0] (file name) and
        // params[1] (base directory).
        new GameLoadTask(this).execute(fileName, baseDir);
    }

    private void showLoading() {
        container.removeAllViews();
        getLayoutInflater().inflate(R.layout.loading, container);
    }

    /**
     * For later games the pages open at once; for game 0 they open only if Next was already
     * pressed, otherwise the intro stays until its Next handler finds the sequence set.
     */
    private void onSequenceLoaded(Game.GameSequence newSequence) {
        sequence = newSequence;
        if (!firstGame)
            showGamePages();
        else if (nextPressed) {
            showGamePages();
        }
    }

    /**
     * Holds the activity weakly so a pending load does not keep a closed screen alive; both the
     * background and the delivery steps give up when the activity is gone or finishing.
     */
    private static class GameLoadTask extends AsyncTask<String, Void, Game.GameSequence> {
        private WeakReference<GameActivity> activityRef;

        public GameLoadTask(GameActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Game.GameSequence doInBackground(String... filenames) {
            return loadSequence(filenames);
        }

        @Override
        protected void onPostExecute(Game.GameSequence newSequence) {
            deliverSequence(newSequence);
        }

        protected Game.GameSequence loadSequence(String[] filenames) {
            GameActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            Game.GameSequence.Builder sequenceBuilder = Game.GameSequence.newBuilder();
            try {
                String baseDir = filenames[1];
                String assetId = filenames[0];
                // The base directory is prefixed with no separator added, so base "a/" and file
                // "b" give asset id "a/b"; a null or empty base leaves the file name as is.
                if (baseDir != null && !baseDir.isEmpty()) {
                    assetId = baseDir + assetId;
                }
                ProtoReader.readProto(activity.app.getAssetOpener(), assetId, sequenceBuilder);
            } catch (IOException e) {
                activity.app.analytics.trackException(e, "Game file not found " + filenames[0]);
                Log.e(activity.logTag, "Game file not found " + filenames[0], e);
                // A read failure yields null, which deliverSequence turns into finish().
                return null;
            }
            return sequenceBuilder.build();
        }

        protected void deliverSequence(Game.GameSequence newSequence) {
            GameActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Null comes from the early exit in loadSequence, when the activity was already gone,
            // or from a game file that could not be read, in which case the screen closes.
            if (newSequence == null) {
                activity.finish();
                return;
            }
            activity.onSequenceLoaded(newSequence);
        }
    }

    /**
     * Shown only when resuming at a later game; the case-history tip comes from the popup's button
     * and also from a call posted for 4000 ms later, which runs whether or not the button was
     * pressed.
     */
    private void showWelcomePopup() {
        String mainMessage = getString(R.string.welcome_back_investigator);

        View popup = getLayoutInflater().inflate(R.layout.popup_next, null);

        TextView tv = (TextView) popup.findViewById(R.id.popup_next_text);
        tv.setText(mainMessage);
        popup.findViewById(R.id.popup_next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCaseHistoryTip();
            }
        });

        showPopup(popup);
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCaseHistoryTip();
            }
        }, 4000);
    }

    private void showCaseHistoryTip() {
        onBeforeScore();
        View view = findViewById(R.id.prev);
        showTip(getString(R.string.tip_case_history), view, R.color.light_brown);
    }

    private void showGamePages() {
        container.removeAllViews();
        getLayoutInflater().inflate(R.layout.game_viewpager, container);
        // The skip button, like Next and Prev, is routed to this activity's onClick.
        findViewById(R.id.skip_button).setOnClickListener(this);

        pager = (ViewPager) container.findViewById(R.id.game_viewpager);
        GameSequenceAdapter adapter = new GameSequenceAdapter(getSupportFragmentManager(), sequence, gameIndex, app.currentLocale);

        pager.setAdapter(adapter);
        // Skips the pages of all earlier games: with games of 3 and 2 pages and gameIndex 2,
        // pagePosition becomes 5, the first page of game 2.
        int pagePosition = 0;
        for (int i = 0; i < gameIndex; i++) {
            pagePosition += sequence.getGame(i).getGamePageCount();
        }

        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.prev).setOnClickListener(this);

        // Hides Prev on the first page and Next on the last, where getCount() gives the page count.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    findViewById(R.id.prev).setVisibility(View.INVISIBLE);
                } else findViewById(R.id.prev).setVisibility(View.VISIBLE);
                if (i + 1 == pager.getAdapter().getCount()) {
                    findViewById(R.id.next).setVisibility(View.INVISIBLE);
                } else findViewById(R.id.next).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Earlier games' pages stay in the adapter before this position and remain reachable with
        // Prev.
        pager.setCurrentItem(pagePosition);
        if (gameIndex != 0) {
            showWelcomePopup();
        }
    }

    /**
     * Waits 1500 ms and then acts only if the pager is still on the page it was on when called, so
     * a page change during the wait cancels the advance. On the last page it shows a square score
     * popup 80% of getScreenSize()[0] wide and finishes 3000 ms later. Example: with 10 pages, a
     * call on page 9 gives the result popup instead of a page turn.
     */
    public void showNextPageOrResult() {
        final int page = pager.getCurrentItem();
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page == pager.getCurrentItem() && pager.getAdapter() != null) {
                    if ((page + 1) < pager.getAdapter().getCount()) {
                        pager.setCurrentItem(page + 1, true);
                    } else {
                        onBeforeScore();
                        int size = (int) (getScreenSize()[0] * 0.8f);
                        FrameLayout popupContent = new FrameLayout(GameActivity.this);
                        final PopupWindow popup = new PopupWindow(popupContent, size, size);
                        View popupView = getLayoutInflater().inflate(R.layout.congratulation_score, popupContent);
                        // Showing a popup on a finishing activity is skipped; the rest of the
                        // setup and the delayed finish still run.
                        if (!isFinishing()) {
                            popup.showAtLocation(pager, Gravity.CENTER, 0, 0);
                        }
                        ((TextView) popupView.findViewById(R.id.number_text)).setText("" + score);

                        TextView congratulationMessage = (TextView) popupView.findViewById(R.id.congratulation_message);
                        // A zero or negative score hides the message, while the number text above
                        // still shows the value.
                        if (score > 0) {
                            congratulationMessage.setText(getString(R.string.congratulations_score_message, score));
                        } else congratulationMessage.setVisibility(View.INVISIBLE);

                        final Runnable finish = new Runnable() {
                            @Override
                            public void run() {
                                // Any exception from dismiss is swallowed so the finish step that
                                // follows still runs.
                                if (popup.isShowing()) {
                                    try {
                                        popup.dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                                if (!isFinishing()) {
                                    GameActivity.this.finish();
                                }
                            }
                        };
                        pager.postDelayed(finish, 3000);
                    }
                }
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            if (pager != null) {
                int current = pager.getCurrentItem();
                // Next moves one page forward; Prev at 283 moves back only from a page above 0.
                if (current < pager.getAdapter().getCount()) {
                    pager.setCurrentItem(current + 1);
                }
            }
        } else if (v.getId() == R.id.prev) {
            if (pager != null) {
                int current = pager.getCurrentItem();
                if (current > 0) {
                    pager.setCurrentItem(current - 1);
                }
            }
        } else if (v.getId() == R.id.skip_button) {
            // Skipping asks for confirmation; Yes calls finish, which runs the timing and callback
            // steps below.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(R.string.leave_this_investigation_)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        } else super.onClick(v);
    }

    @Override
    public void finish() {
        // progress is inherited; its pair supplies the timing value (second times 1000) and the
        // label (first), and is tracked only when first is positive and a sequence was loaded,
        // under the name "GameActivity <sequence id> <game index>".
        if (progress != null) {
            Pair<Integer, Long> durationAndStart = progress.consumeTaskProgress();
            if (durationAndStart.first > 0 && sequence != null) {
                app.analytics.trackTiming("GAME", durationAndStart.second * 1000, GameActivity.class.getSimpleName() + " " + sequence.getId() + " " + gameIndex, Integer.toString(durationAndStart.first));
            }
        }
        // The CALLBACK extra names an activity class; if it resolves, that activity starts with
        // "skip_game" set to true. Any exception from the lookup or start is swallowed, so
        // super.finish() is always reached.
        String callback = getIntent().getStringExtra("CALLBACK");
        if (callback != null) {
            try {
                Class<?> callbackClass = Class.forName(callback);
                Intent continuation = new Intent(getApplicationContext(), callbackClass);
                continuation.putExtra("skip_game", true);
                startActivity(continuation);
            } catch (Exception ex) {

            }
        }

        super.finish();
    }
}

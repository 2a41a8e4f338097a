/*
 * Sets up the shared toolbar, drawer and translucent blocker once the app is ready, then hands the
 * main container to subclasses through buildContent. The popup and tipView fields each hold one
 * popup or tip at a time: configurePopup and displayTip dismiss the previous one before creating
 * the next. Touches, scoring and back presses close them. Popups are shown on a later pass of the
 * UI queue through post, and back presses go through handleBackDismiss before the subclass hooks.
 * A purchase callback is parked during the auth flow and run from onActivityResult.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.FlashCardController;
import com.landelor.OutsideTouchListener;
import com.landelor.R;
import com.landelor.service.PostPurchaseInstaller;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for Activities built on the toolbar and drawer layout.
 * <p/>
 * The drawer, toolbar and popup/tip handling are set up here; subclasses
 * fill the main container in {@link #buildContent(LinearLayout)}.
 */
public abstract class FluidBaseActivity extends BaseActivity implements View.OnClickListener {
  /**
   * The popup currently configured; set by configurePopup and cleared to null by dismissPopup and
   * by handleBackDismiss when that method dismisses it.
   */
  private PopupWindow popup;
  /**
   * Tip view currently added to superContainer, or null; dismissTip removes it and clears this
   * field.
   */
  private View tipView;
  private boolean tipsEnabled = true;
  /**
   * Text size for tips; any value not above zero, such as the default -1, keeps the size from the
   * tip layout.
   */
  private float tipTextSize = -1;
  /**
   * When true, displayTip fades the tip after a delay and dismisses it when the fade ends or when
   * the tip is tapped.
   */
  private boolean animateTips = true;
  /**
   * When true, every touch dispatched to this activity removes the current tip first.
   */
  private boolean dismissOnTouch = true;

  protected Toolbar toolbar;
  protected FlashCardController helper;
  protected RelativeLayout superContainer;

  /**
   * Order matters: the content view must be set before any findViewById, and helper and
   * superContainer are assigned before buildContent so subclasses can use them while building.
   */
  @Override protected void onAppReady(Bundle savedInstanceState) {
    super.onAppReady(savedInstanceState);
    setContentView(R.layout.test_drawer);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setupToolbar(toolbar);
    DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    setupDrawer(drawerLayout);
    // Tapping the blocker closes the popup and hides the blocker itself.
    findViewById(R.id.translucent_blocker).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismissPopup();
        findViewById(R.id.translucent_blocker).setVisibility(View.GONE);
      }
    });
    helper = new FlashCardController(this);
    superContainer = (RelativeLayout) findViewById(R.id.super_container);
    buildContent((LinearLayout) findViewById(R.id.main_container));
  }

  /**
   * helper is assigned only in onAppReady, so it is still null if that never ran.
   */
  @Override protected void onDestroy() {
    if (helper != null) {
      helper.releaseRecognizer();
    }
    super.onDestroy();
  }

  /**
   * Visits only the direct children of container: the child with id loading is shown while loading
   * and every other child is hidden, and the reverse when loading is false.
   */
  private void setLoadingState(ViewGroup container, boolean loading) {
    for (int i = 0; i < container.getChildCount(); i++) {
      View view = container.getChildAt(i);
      if (view.getId() == R.id.loading) {
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
      } else {
        view.setVisibility(loading ? View.GONE : View.VISIBLE);
      }
    }
  }

  /**
   * Called once from onAppReady after the toolbar, drawer, helper and superContainer are ready;
   * subclasses add their screen to mainContainer here.
   */
  public abstract void buildContent(LinearLayout mainContainer);

  /**
   * Any open popup is closed before the score screen is loaded.
   */
  @Override public void loadAndShowScore(boolean saveLastSection) {
    dismissPopup();
    super.loadAndShowScore(saveLastSection);
  }

  /**
   * Shows the translucent blocker over the screen; a tap on it dismisses the popup and hides it.
   */
  public void showTranslucentBlocker() {
    findViewById(R.id.translucent_blocker).setVisibility(View.VISIBLE);
  }

  public PopupWindow showPopup(View view) {
    return dimView(view, Gravity.CENTER);
  }

  /**
   * The tip is removed before the event reaches any view, so a tap anywhere closes it; the event
   * itself is still dispatched normally.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (dismissOnTouch) {
      dismissTip();
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Both dimensions come from the first value of getScreenSize: with 1080 there, the popup is 864
   * wide and 810 high.
   */
  public PopupWindow dimView(final View view, final int gravity) {
    int[] screenSize = getScreenSize();
    return showPopupAt(view, gravity, (int) (0.8f * screenSize[0]), (int) (0.75f * screenSize[0]));
  }

  @Override public PopupWindow showPopupAt(final View view, final int gravity, int width, int height) {
    // Returns null without showing anything once the activity is finishing or has no decor view to
    // anchor to.
    if (isFinishing() || getWindow() == null || getWindow().getDecorView() == null) {
      return null;
    }

    // configurePopup replaces any previous popup and tip and shows the blocker now, while showing
    // the popup itself is deferred to the posted runnable.
    configurePopup(view, width, height, true);
    // When the app reports no current activity, the runnable re-posts itself 200 ms later. It
    // shows the popup only while this activity is the current one, is not finishing and popup is
    // still set, so a popup dismissed in the meantime stays hidden.
    Runnable runnable = new Runnable() {
      @Override public void run() {
        BaseActivity activity = app.getCurrentActivity();
        if (activity == null) {
          view.postDelayed(this, 200);
        }

        if (activity == FluidBaseActivity.this && !isFinishing() && popup != null) {
          popup.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);
        }
      }
    };
    superContainer.post(runnable);
    // The returned popup may not be showing yet, since showAtLocation runs later on the UI queue.
    return popup;
  }

  /**
   * Shows the popup on the content container; touches outside of it do not dismiss it.
   */
  public PopupWindow showPopupWithoutBlocker(final View view, final int gravity, int width, int height) {
    // Anchored on superContainer rather than the decor view; only a finishing activity is checked
    // before building.
    if (isFinishing()) {
      return null;
    }
    configurePopup(view, width, height, false);
    superContainer.post(new Runnable() {
      @Override public void run() {
        if (!isFinishing() && popup != null) {
          popup.showAtLocation(superContainer, gravity, 0, 0);
        }
      }
    });
    return popup;
  }

  /**
   * Closes any tip and popup first, then builds a focusable popup. The modal kind gets a
   * background drawable, and outside touches dismiss it. The other kind is not outside-touchable
   * and, from Android M, has OutsideTouchListener.INSTANCE as its touch interceptor. In both cases
   * the blocker is shown here and hidden again by the dismiss listener.
   */
  private void configurePopup(View view, int width, int height, boolean modal) {
    dismissTip();
    dismissPopup();
    popup = new PopupWindow(view, width, height, true);
    if (modal) {
      popup.setBackgroundDrawable(new BitmapDrawable());
      popup.setOutsideTouchable(true);
    } else {
      popup.setOutsideTouchable(false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        popup.setTouchInterceptor(OutsideTouchListener.INSTANCE);
      }
    }
    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        View overlay = findViewById(R.id.translucent_blocker);
        if (overlay != null) {
          overlay.setVisibility(View.GONE);
        }
      }
    });
    View overlay = findViewById(R.id.translucent_blocker);
    if (overlay != null) {
      overlay.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Any open popup is closed once the base class has handled the event.
   */
  @Override public void onBeforeScore() {
    super.onBeforeScore();
    dismissPopup();
  }

  /**
   * Any exception from dismiss is ignored, and popup is cleared in every case, even when it was
   * not showing.
   */
  private void dismissPopup() {
    if (popup != null && popup.isShowing()) {
      try {
        popup.dismiss();
      } catch (Exception e) {
      }

    }
    popup = null;
  }

  protected final PopupWindow getPopup() {
    return popup;
  }

  protected String translate(String text) {
    return app.dictionary.findMeaning(text);
  }

  protected final void showWordList() {
    // The adapter comes from createListAdapter, which subclasses override.
    ListAdapter wordAdapter = createListAdapter();
    showWordDrawer(wordAdapter);
  }

  /**
   * Inflates the word drawer and shows it in a centered popup sized 0.9 by 0.8 of the first
   * screen-size value, so 1000 gives 900 by 800. With a null adapter, the layout switches to its
   * loading state and a check runs every 500 ms. If the activity is finishing or popup is null,
   * the check calls onBeforeScore and stops. It re-posts while the popup content still holds a
   * word_drawer view. The check is queued before showPopupAt but first runs after 500 ms.
   */
  protected final View showWordDrawer(final ListAdapter wordAdapter) {
    View view = getLayoutInflater().inflate(R.layout.drawer_words, null);
    ListView wordsListView = (ListView) view.findViewById(R.id.word_list);
    if (wordAdapter != null) {
      wordsListView.setAdapter(wordAdapter);
    } else {
      setLoadingState((ViewGroup) view, true);
      superContainer.postDelayed(new Runnable() {
        @Override public void run() {
          if (isFinishing() || popup == null) {
            onBeforeScore();
            return;
          }
          View currentView = popup.getContentView().findViewById(R.id.word_drawer);
          if (currentView != null && wordAdapter == null) {
            superContainer.postDelayed(this, 500);
          }
        }
      }, 500);
    }

    int[] screenSize = getScreenSize();
    showPopupAt(view, Gravity.CENTER, (int) (0.9f * screenSize[0]), (int) (0.8f * screenSize[0]));
    return view;
  }

  /**
   * The default non-null adapter means showWordDrawer skips the loading state unless a subclass
   * returns null.
   */
  protected ListAdapter createListAdapter() {
    // to be overriden
    return new ArrayAdapter<>(this, R.layout.textview);
  }

  /**
   * The words and sentences the speech recognizer listens for on this screen.
   */
  public List<String> collectAnswers() {
    return getPracticeWords();
  }

  /**
   * Returns a new empty list on each call, so collectAnswers is empty unless a subclass overrides
   * one of them.
   */
  public List<String> getPracticeWords() {
    return new ArrayList<String>();
  }

  public FlashCardController getHelper() {
    return helper;
  }

  /**
   * Being final, this fixes the order: the back is tracked, then handleBackDismiss, handleBack,
   * handleBackNavigation, handleBackPressed and onBackRequested are asked in turn. The first to
   * return true stops the chain, and the default back runs only when all return false.
   */
  @Override public final void onBackPressed() {
    if (app != null && app.analytics != null) {
      app.analytics.trackBack(toString());
    }
    if (!handleBackDismiss() && !handleBack() && !handleBackNavigation() && !handleBackPressed()
        && !onBackRequested()) {
      super.onBackPressed();
    }
  }

  /**
   * Screens handle back here, after an open drawer and a popup have had it; true means handled.
   */
  protected boolean handleBack() {
    return false;
  }

  protected boolean handleBackNavigation() {
    return false;
  }

  protected boolean handleBackPressed() {
    return false;
  }

  protected boolean onBackRequested() {
    return false;
  }

  /**
   * Subclasses handle the clicks of their own views and pass the others here.
   */
  @Override public void onClick(View view) {
  }

  /**
   * back should be handled like this so that when popup is shown the back is ignored.
   */
  protected boolean handleBackDismiss() {
    // A true from closeDrawer consumes the back before the popup is considered.
    if (closeDrawer()) {
      return true;
    }
    // A showing popup always consumes the back, but only an outside-touchable one, the modal kind
    // configurePopup builds for showPopupAt, is dismissed; one from showPopupWithoutBlocker stays
    // open.
    if (popup != null && popup.isShowing()) {
      if (popup.isOutsideTouchable()) {
        popup.dismiss();
        popup = null;
      }
      return true;
    }
    return false;
  }

  /**
   * NO_GRAVITY makes showTipWithGravity point at the right edge and vertical middle of the view.
   */
  public void showTip(String tipText, View view, int colorId) {
    showTipWithGravity(tipText, view, colorId, Gravity.NO_GRAVITY);
  }

  /**
   * Takes tipOn's screen position and converts it to margins inside superContainer by subtracting
   * the container's screen position. TOP points at the view's top; BOTTOM, checked after TOP,
   * points at its bottom; anything else points at the middle. The right edge is used only when
   * gravity shares no bit with Gravity.LEFT. Example: a view at (100, 400), 200 wide, 60 high, no
   * padding, with the container at (0, 80) and no gravity, gives topMargin 400+30-80=350 and
   * leftMargin 300. Nothing is shown when tipOn is null.
   */
  public void showTipWithGravity(String tipText, View tipOn, int colorId, int gravity) {
    int color = getResources().getColor(colorId);
    if (tipOn != null) {
      int[] loc = new int[2];
      tipOn.getLocationOnScreen(loc);
      float yPos = loc[1];
      float height = tipOn.getHeight() - tipOn.getPaddingBottom() + tipOn.getPaddingTop();
      if ((gravity & Gravity.TOP) == Gravity.TOP) {
        height = 0;
      } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        yPos += height;
        height = 0;
      }

      float xPos = loc[0];
      float width = tipOn.getWidth();
      if ((gravity & Gravity.LEFT) == 0) {
        xPos += width;
      }
      // Inflating against superContainer without attaching gives the view RelativeLayout params to
      // set; displayTip adds it.
      View tipView = getLayoutInflater().inflate(R.layout.left_pointer, superContainer, false);
      int[] adjust = new int[2];
      superContainer.getLocationOnScreen(adjust);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
      params.topMargin = (int) (yPos + height / 2f) - adjust[1];
      params.leftMargin = ((int) xPos) - adjust[0];
      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      displayTip(tipText, color, tipView);
    }
  }

  /**
   * The right_pointer is right-aligned, with rightMargin equal to the container width minus the
   * view's horizontal middle. Example: a container 1000 wide and a view at x 600, 200 wide, gives
   * rightMargin 1000-700=300.
   */
  public void showTipRight(String tipText, View tipOn, int colorId) {
    int color = getResources().getColor(colorId);
    if (tipOn != null) {
      int[] loc = new int[2];
      tipOn.getLocationOnScreen(loc);
      float yPos = loc[1];
      int height = tipOn.getHeight() - tipOn.getPaddingBottom() + tipOn.getPaddingTop();
      // height / 2 is integer division, so an odd height rounds down.
      yPos += height / 2;
      float xPos = loc[0];
      int width = tipOn.getWidth();
      View left = getLayoutInflater().inflate(R.layout.right_pointer, superContainer, false);
      int[] adjust = new int[2];
      superContainer.getLocationOnScreen(adjust);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) left.getLayoutParams();
      params.topMargin = (int) yPos - adjust[1];
      int spaceRight = superContainer.getWidth() - ((int) xPos + width / 2);
      params.rightMargin = spaceRight;
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      displayTip(tipText, color, left);
    }
  }

  /**
   * The bottom_pointer is bottom-aligned so its bottom edge meets the top of tipOn plus top
   * padding. bottomMargin is the container height minus the view's y inside the container.
   * Example: a container at y 80 and 1200 high with a view at y 500 gives 1200-420=780. leftMargin
   * takes the screen x plus left padding as is.
   */
  public void showTipBelow(String tipText, View tipOn, int colorId) {
    int color = getResources().getColor(colorId);
    if (tipOn != null) {
      int[] loc = new int[2];
      tipOn.getLocationOnScreen(loc);
      float yPos = loc[1];
      yPos += tipOn.getPaddingTop();
      float xPos = loc[0] + tipOn.getPaddingLeft();

      View bottom = getLayoutInflater().inflate(R.layout.bottom_pointer, superContainer, false);
      int[] adjust = new int[2];
      superContainer.getLocationOnScreen(adjust);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();

      params.bottomMargin = superContainer.getHeight() - (((int) yPos) - adjust[1]);
      params.leftMargin = (int) (xPos);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      displayTip(tipText, color, bottom);
    }
  }

  /**
   * The top-aligned top_pointer sits just under tipOn. topMargin is the view's y in the container
   * plus its height, and leftMargin is its horizontal middle in the container, moved 25 left when
   * above 25. Example: a view at container x 300, 100 wide, gives 350 and then 325.
   */
  public void showTipAbove(String tipText, View tipOn, int colorId) {
    int color = getResources().getColor(colorId);
    if (tipOn != null) {
      int[] loc = new int[2];
      tipOn.getLocationOnScreen(loc);
      float yPos = loc[1];
      yPos += tipOn.getPaddingTop();
      float xPos = loc[0] + tipOn.getPaddingLeft();

      View bottom = getLayoutInflater().inflate(R.layout.top_pointer, superContainer, false);
      int[] adjust = new int[2];
      superContainer.getLocationOnScreen(adjust);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();

      params.topMargin = ((int) yPos - adjust[1]) + tipOn.getHeight();
      params.leftMargin = (int) xPos - adjust[0] + tipOn.getWidth()/2;
      if (params.leftMargin > 25) {
        params.leftMargin -= 25;
      }
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      displayTip(tipText, color, bottom);
    }
  }

  /**
   * Does nothing without tipItem. From HONEYCOMB on, the item's laid-out view in the toolbar is
   * measured; only when the toolbar shows none is the action view swapped for a blank placeholder
   * to measure. The action view is then restored. Earlier platforms measure fake_view_for_tip.
   * The tip hangs from the toolbar's bottom.
   */
  public void showActionBarTip() {
    if (tipItem != null) {
      dismissTip();
      int xPos;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        View realView = tipItem.getActionView();
        View placeholder = toolbar.findViewById(tipItem.getItemId());
        if (placeholder == null) {
          tipItem.setActionView(new View(this));
          placeholder = tipItem.getActionView();
        }
        int[] loc = new int[2];
        placeholder.getLocationOnScreen(loc);
        xPos = (int) (loc[0] + placeholder.getPaddingLeft());
        int[] pos = new int[2];
        superContainer.getLocationOnScreen(pos);
        tipItem.setActionView(realView);
        // Converts to superContainer coordinates and moves to the view's middle: a view at screen
        // x 900, 96 wide with no padding, in a container at x 0, gives 948.
        xPos = xPos - pos[0] + placeholder.getWidth() / 2;
      } else {
        // Older platforms: anchor the tip on a placeholder view.
        View view = findViewById(R.id.fake_view_for_tip);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int[] pos = new int[2];
        superContainer.getLocationOnScreen(pos);
        // This branch keeps the view's left edge, without centering.
        loc[0] = loc[0] - pos[0];
        xPos = loc[0];
      }

      View bottom = getLayoutInflater().inflate(R.layout.top_pointer, superContainer, false);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
      params.topMargin = toolbar.getBottom();
      params.leftMargin = xPos;
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      displayTip(getString(R.string.tip_help), getResources().getColor(R.color.brown_box), bottom);
    }
  }

  /**
   * Does nothing without a tip; the running fade is cleared before the view is removed.
   */
  public void dismissTip() {
    if (tipView != null) {
      tipView.clearAnimation();
      superContainer.removeView(tipView);
      tipView = null;
    }
  }

  /**
   * Serves as both tap listener and fade listener of an animated tip, so a tap or the end of the
   * fade calls dismissTip, which removes whatever tip is current at that moment.
   */
  final class TipDismissListener implements View.OnClickListener, Animation.AnimationListener {
    private final View view;

    TipDismissListener(View view) {
      this.view = view;
    }

    @Override public void onClick(View v) {
      dismissTip();
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
      dismissTip();
    }
  }

  protected void setAnimateTips(boolean animate) {
    this.animateTips = animate;
  }

  public void setDismissOnTouch(boolean dismiss) {
    this.dismissOnTouch = dismiss;
  }

  public View getTipView() {
    return tipView;
  }

  public void setTipTextSize(float textSize) {
    this.tipTextSize = textSize;
  }

  /**
   * Replaces any current tip, sets text and optional size, and tints both the bubble background
   * and the pointer image with color using MULTIPLY. With animateTips, a fade from full to half
   * opacity starts 4 s after display and lasts 3 s, so an untapped tip is removed about 7 s after
   * showing.
   */
  private void displayTip(String text, int color, View view) {
    dismissTip();
    TextView tv = (TextView) view.findViewById(R.id.text);
    tv.setText(text);
    if (tipTextSize > 0) {
      tv.setTextSize(tipTextSize);
    }
    Drawable background2 = tv.getBackground();
    background2.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    tv.setBackgroundDrawable(background2);
    ImageView imageView = (ImageView) view.findViewById(R.id.pointer);
    imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    superContainer.addView(view);
    tipView = view;
    if (animateTips) {
      final AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
      view.postDelayed(new Runnable() {
        @Override public void run() {
          alpha.setDuration(3000);
          view.startAnimation(alpha);
        }
      }, 4000);
      TipDismissListener listener = new TipDismissListener(tipView);
      alpha.setAnimationListener(listener);
      view.setOnClickListener(listener);
    }
  }

  /**
   * Callback parked by startAuthFlow and run by onActivityResult after RESULT_OK; cleared after
   * any result for request 19.
   */
  private PostPurchaseInstaller pendingCallback;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 19 pairs with startAuthFlow. On RESULT_OK the callback goes to app.taskRunner;
    // any other result is logged to analytics as cancelled, and the callback is dropped.
    if (requestCode == 19) {
      if (resultCode == RESULT_OK) {
        if (pendingCallback != null) {
          app.taskRunner.execute(pendingCallback);
        }
      } else {
        app.analytics.trackEvent("PostPurchase", "Got result cancelled for recoverable error", null, 1);
      }
      pendingCallback = null;
    }
  }

  /**
   * runOnUiThread lets callers on other threads use this. The callback is stored before the auth
   * UI launches, and a second call before a result replaces the earlier callback.
   */
  public void startAuthFlow(final com.google.android.gms.auth.UserRecoverableAuthException request, final PostPurchaseInstaller callback) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        pendingCallback = callback;
        Intent authUiPresentationIntent = request.getIntent();
        startActivityForResult(authUiPresentationIntent, 19);
      }
    });
  }

  public void logError(String message, Exception e) {
    Log.e(logTag, message, e);
    if (app != null && app.analytics != null) {
      app.analytics.trackException(e, message);
    }
  }

  /**
   * Stops the controller's listening when a sync finishes; nothing happens before onAppReady has
   * created it.
   */
  @Override public void onSyncFinished() {
    if (helper != null) {
      helper.stopListening();
    }
  }
}

/*
 * Feeds a ViewPager of onboarding pages: an intro page, one page for each demo image and caption
 * pair, and a closing page that invites the user to practise. getItem only passes the page index
 * to a new DemoFragment, which picks its content from the static arrays. setPrimaryItem reports
 * each shown page to analytics and bounces the caption on the middle pages. Tapping anywhere on a
 * page asks the hosting P2PPromptActivity for the next page.
 */
package com.landelor.p2p;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.R;

public class DemoPagerAdapter extends FragmentPagerAdapter {
  private final FragmentManager fragmentManager;
  private final Context context;
  Fragment currentFragment;
  /**
   * Parallel to demoTexts: entry i is shown on page i + 1, so both arrays must keep the same
   * length and order.
   */
  static int[] demoImages = {
      R.drawable.p2p_d0_connect,
      R.drawable.p2p_d1_situation,
      R.drawable.p2p_d2_cannedsentences,
      R.drawable.p2p_d3_search,
      R.drawable.p2p_d4_recordaresult,
      R.drawable.p2p_d5_recievemessages,
      R.drawable.p2p_d6_requestclarification,
      R.drawable.p2p_d7_receiveclarification,
      R.drawable.p2p_d8_provideclarification
  };

  static int[] demoTexts = {
      R.string.connect_with_others,
      R.string.get_role,
      R.string.use_canned_sentence,
      R.string.search_english_or_spanish,
      R.string.record_messages,
      R.string.send_receive_message,
      R.string.request_clarification,
      R.string.receive_clarification,
      R.string.provide_clarification,
  };
  public DemoPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.fragmentManager = fm;
    this.context = context;
  }

  @Override
  public Fragment getItem(int index) {
    Bundle args = new Bundle();
    args.putInt("index", index);
    DemoFragment fragment = new DemoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // Kept as the page currently shown; its view is null until the fragment has been created, and
    // in that case nothing else happens, not even analytics.
    currentFragment = (Fragment) object;
    super.setPrimaryItem(container, position, object);
    View view = currentFragment.getView();
    if (view == null) {
      return;
    }
    BaseActivity activity = (BaseActivity) currentFragment.getActivity();
    if (activity != null) {
      // Logged on every call that finds a view, for example "vp-3" for the fourth page.
      activity.getApp().analytics.trackOnboardingStep("vp-" + position);
    }
    View textView = view.findViewById(R.id.p2p_vp_text_container);
    // Bounce the text on the pages between the intro and the last page.
    if (position != 0 && position + 1 != getCount() && textView.getAnimation() == null) {
      // Moves the caption down from its place by 30% of its parent's height.
      Animation slideOffAnim = new TranslateAnimation(
          Animation.RELATIVE_TO_PARENT, 0f,
          Animation.RELATIVE_TO_PARENT, 0f,
          Animation.RELATIVE_TO_PARENT, 0f,
          Animation.RELATIVE_TO_PARENT, 0.3f);
      slideOffAnim.setDuration(1000);
      // One reverse repeat plays the slide back, so the caption moves down for 1 s and returns for
      // 1 s.
      slideOffAnim.setRepeatCount(1);
      slideOffAnim.setRepeatMode(Animation.REVERSE);
      textView.clearAnimation();
      textView.startAnimation(slideOffAnim);
    }
  }

  @Override
  public int getCount() {
    // Adds the intro and closing pages around the demo pages: 9 captions give 11 pages, indexes 0
    // to 10.
    return demoTexts.length + 2;
  }

  public static class DemoFragment extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      Bundle args = getArguments();
      View view = inflater.inflate(R.layout.p2p_vp_demo, container, false);
      final ImageView image = (ImageView) view.findViewById(R.id.p2p_vp_image);
      // Index 0 is the intro, 1 to demoTexts.length map to array slot index - 1, and any higher
      // index is the closing page.
      int index = args.getInt("index");
      final TextView text = (TextView) view.findViewById(R.id.p2p_vp_text);
      if (index == 0) {
        // The intro string is parsed as HTML so that its markup shows as formatting.
        text.setText(
            Html.fromHtml(getContext().getString(R.string.p2p_intro)));
        setupPromptView(container, image, text);
      } else if (index <= demoTexts.length) {
        image.setImageResource(demoImages[index - 1]);
        text.setText(demoTexts[index - 1]);
      } else {
        text.setText(R.string.click_pratice_to_start);
        setupPromptView(container, image, text);
      }
      view.setOnClickListener(this);
      return view;
    }

    /**
     * Turns a page into a text-only prompt: centered 18 sp text with no background, and an empty
     * image.
     */
    private void setupPromptView(final ViewGroup container, final ImageView image,
        final TextView text) {
      text.setGravity(Gravity.CENTER);
      text.setBackgroundResource(0);
      text.setTextSize(18);
      // addOnLayoutChangeListener exists only from API 11, so older devices keep the default text
      // width.
      if (android.os.Build.VERSION.SDK_INT >= 11) {
        text.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
              int oldTop, int oldRight, int oldBottom) {
            // Removing itself first makes this run on the first layout only. The width then
            // becomes half the pager's height, for example 400 px for an 800 px tall container.
            text.removeOnLayoutChangeListener(this);
            text.setWidth((int) (.5f * container.getHeight()));
          }
        });
      }
      image.setImageResource(R.drawable.p2p_empty);
    }

    /**
     * The cast assumes the adapter is only used inside a P2PPromptActivity.
     */
    @Override
    public void onClick(View v) {
      ((P2PPromptActivity) getActivity()).showNextPage();
    }
  }
}

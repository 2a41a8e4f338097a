/*
 * Feeds a ViewPager with an overview page, then one page per word meaning, then an end page with a
 * start button. Each page is a HintMeaningFragment configured only through its argument bundle.
 * The fragments reach the pager and the start action through WordActivity.overviewPager, so the
 * host must be a WordActivity holding this adapter there, and attachToView must have run before
 * the arrows can navigate. Word pages with an image path load the image off the UI thread, from
 * the file system or from the assets "foto" folder, and let it fill the page's free space.
 */
package com.landelor.fluid;

import com.landelor.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.Workflow.WordMeaning;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Provides a {@link ViewPager} adapter for scrolling through the meanings of a task.
 *
 */
public class WordPagerAdapter extends FragmentPagerAdapter {
  /**
   * The page count is this list's size plus the overview and end pages.
   */
  List<WordMeaning> meanings;
  Runnable onStartAction;
  View rootView;
  ViewPager pager;
  String activityName;
  LearnApplication application;

  public WordPagerAdapter(BaseActivity context, FragmentManager fragmentManager, List
      <WordMeaning> meanings, Runnable onStartAction) {
    super(fragmentManager);
    this.meanings = meanings;
    this.onStartAction = onStartAction;
    this.application = context.app;
    activityName = context.toString();
  }

  public void attachToView(View view) {
    rootView = view;
    // Fragments read this pager through the activity to move between pages.
    pager = (ViewPager) rootView.findViewById(R.id.overview_viewpager);
    pager.setAdapter(this);
  }

  /**
   * Show a cheat-sheet about the words. The first page is an overview page and provides some
   * instructions, the following pages are showing a word at a time.
   *
   */
  public static class HintMeaningFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      WordActivity activity = (WordActivity) getActivity();
      if (activity.overviewPager == null) return;
      if (activity.overviewPager.pager == null) return;

      ViewPager viewPager = activity.overviewPager.pager;

      if (v.getId() == R.id.next) {
        if (viewPager != null) {
          // Example: with 5 meanings the count is 7, and each tap on next asks for the current
          // page plus one.
          int nextItem = viewPager.getCurrentItem();
          int maxItem = viewPager.getAdapter().getCount();
          if (nextItem < maxItem) viewPager.setCurrentItem(nextItem + 1);
        }
      } else if (v.getId() == R.id.prev) {
        if (viewPager != null) {
          int nextItem = viewPager.getCurrentItem();
          if (nextItem > 0) viewPager.setCurrentItem(nextItem - 1);
        }
      }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      WordActivity activity = (WordActivity) getActivity();
      if (activity.overviewPager == null) return;
      if (activity.overviewPager.pager == null) return;
      ViewPager viewPager = activity.overviewPager.pager;

      // These arguments come from getItem; showOverview and showEnd are never both set.
      Bundle state = getArguments();
      boolean showOverview = state.getBoolean("showOverview", false);
      boolean showEnd = state.getBoolean("showEnd", false);
      // Hide previous/next buttons on first/last page if this is the first or last page
      View view = getView();
      // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift between
      // pages.
      if (showOverview) view.findViewById(R.id.prev).setVisibility(View.INVISIBLE);
      else view.findViewById(R.id.prev).setVisibility(View.VISIBLE);

      if (showEnd) view.findViewById(R.id.next).setVisibility(View.INVISIBLE);
      else view.findViewById(R.id.next).setVisibility(View.VISIBLE);

      // This is -1 if the bundle has no index.
      int position = state.getInt("index", -1);
      activity.app.analytics.trackOverview(activity.toString(), "item " + position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      Bundle bundleArguments = getArguments();
      boolean showOverview = bundleArguments.getBoolean("showOverview", false);
      boolean showEnd = bundleArguments.getBoolean("showEnd", false);

      // Not attached here, because the pager adds the fragment view itself.
      final View rootView = inflater.inflate(R.layout.hint_meaning_textview2, container, false);

      rootView.findViewById(R.id.next).setOnClickListener(this);
      rootView.findViewById(R.id.prev).setOnClickListener(this);
      if (showOverview) {
        ((TextView)rootView.findViewById(R.id.hint_text)).setText(R.string.task_overview);
        ((TextView)rootView.findViewById(R.id.meaning_text)).setText(R.string.swipe_right_to_continue);
        rootView.findViewById(R.id.hint_means).setVisibility(View.GONE);
      } else {
        if (showEnd) {
          rootView.findViewById(R.id.hint_text).setVisibility(View.GONE);
          rootView.findViewById(R.id.meaning_text).setVisibility(View.GONE);
          rootView.findViewById(R.id.hint_means).setVisibility(View.GONE);
          rootView.findViewById(R.id.start_button).setVisibility(View.VISIBLE);
          // The start action is looked up through the activity at click time, so the adapter
          // currently held there decides what runs.
          rootView.findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              WordActivity activity = (WordActivity) getActivity();
              if (activity.overviewPager != null) {
                Runnable startAction = activity.overviewPager.onStartAction;
                if (startAction != null) startAction.run();
              }
            }
          });
        } else {
          String wordText = bundleArguments.getString("word");
          String meaningText = bundleArguments.getString("meaning");
          String fotoPath = bundleArguments.getString("image_url");
          if (fotoPath != null) {
            // Executed with a String array, so the cast of params in doInBackground holds.
            new AsyncTask() {
              @Override
              protected Object doInBackground(Object[] params) {
                return loadDrawable((String[]) params);
              }

              @Override
              protected void onPostExecute(Object result) {
                showImage((Drawable) result);
              }

              protected Drawable loadDrawable(String... params) {

                Drawable extra = null;
                // With no activity, nothing is loaded, null is returned and the page keeps its
                // text-only layout.
                Activity a = getActivity();
                if (a == null) Log.w("HintMeaning", "Activity null");
                else
                  try {
                    InputStream is = null;
                    String fileName = params[0];
                    Drawable loaded;
                    try {
                      // A path starting with "/" is read from the file system; anything else is
                      // read from assets, so "cat.png" opens "foto/cat.png".
                      if (fileName.startsWith("/"))
                        is = new FileInputStream(fileName);
                      else
                        is = a.getResources().getAssets().open("foto/" + params[0]);
                      loaded = Drawable.createFromStream(is, params[0]);
                    } finally {
                      // Closed in the finally block, so the stream is released whether or not
                      // decoding succeeds.
                      if (is != null) is.close();
                    }
                    extra = loaded;
                  } catch (IOException exception) {
                    // A failed read is logged and yields null, which showImage ignores.
                    Log.w("HintMeaning", "Got exception in downloading image", exception);
                  }
                return extra;
              }

              protected void showImage(final Drawable drawable) {
                if (drawable != null) {
                  ImageView imageView = (ImageView) rootView.findViewById(R.id.hint_meaning_emoticon);
                  imageView.setImageDrawable(drawable);
                  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView
                      .getLayoutParams();
                  // Width -1 is MATCH_PARENT; height 0 with weight 1 lets the image take the
                  // remaining height of its LinearLayout.
                  layoutParams.width = -1;
                  layoutParams.height = 0;
                  layoutParams.weight = 1;
                  imageView.setLayoutParams(layoutParams);
                  View separator = rootView.findViewById(R.id.hint_image_text_separator);
                  separator.setVisibility(View.GONE);
                }
              }
            }.execute(new String[]{fotoPath});
          }
          ((TextView) rootView.findViewById(R.id.hint_text)).setText(wordText);
          ((TextView) rootView.findViewById(R.id.meaning_text)).setText(meaningText);
        }
      }
      return rootView;
    }
  }


  @Override
  public Fragment getItem(int position) {
    // Each call builds a new fragment; the FragmentPagerAdapter base calls this only when no
    // fragment for the position exists yet.
    Fragment fragment = new HintMeaningFragment();
    Bundle args = new Bundle();
    args.putInt("index", position);
    // Example: with 3 meanings the count is 5, position 0 is the overview, positions 1 to 3 show
    // meanings 0 to 2, and position 4 is the end page.
    if (position == 0)args.putBoolean("showOverview", true);
    else if (position == meanings.size() + 1) args.putBoolean("showEnd", true);
    else {
      WordMeaning wordMeaning = this.meanings.get(position - 1);
      args.putString("word", wordMeaning.getWord());
      args.putString("meaning", wordMeaning.getMeaning());
      // The key is left out when there is no image, so onCreateView reads a null path and starts
      // no load.
      if (wordMeaning.hasImageUrl()) args.putString("image_url", wordMeaning.getImageUrl());
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getCount() {
    return meanings.size() + 2;
  }
}

package com.landelor.fluid;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.PorterDuff.Mode;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landelor.AnalyticsTracker;
import com.landelor.BaseActivity;
import com.landelor.BlinkAnimator;
import com.landelor.LearnApplication;
import com.landelor.PurchaseActivity;
import com.landelor.R;
import com.landelor.Sharer;
import com.landelor.AppConfig;
import com.landelor.Workflow;
import com.landelor.Workflow.ActivityProto;
import com.landelor.Workflow.LevelProto;
import com.landelor.service.PaidDataInstaller;
import com.landelor.service.PsManager;
import com.landelor.service.PsManager.SetupState;
import com.landelor.storage.UserDataManager;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

/**
* Renders a {@link Workflow} as an Android {@link ListView}.
* Each level is a single list row. The level has a bunch of tasks. Each task has an image and a description,
* and the current task is highlighted.
*/
public class WorkflowRenderer implements OnClickListener, Runnable {
  private final BaseActivity activity;

  /**
   * The application, giving access to preferences, analytics and services.
   */
  private final LearnApplication app;
  
  /**
   * Whether the workflow will be read only.
   */
  private final boolean readOnly;

  /**
   * Weak references to the footer and header views of the list.
   */
  private WeakReference<View> footerView, headerView;
  
  /**
   * Color for completed tasks.
   */
  private int accentColor;
  
  /**
   * Color for locked tasks.
   */
  private int greyColor;
  
  /**
   * An animation that runs for the current task. It blinks.
   */
  private BlinkAnimator highlight;

  /**
   * An {@link ArrayAdapter} that holds the data for each level.
   */
  final LevelAdapter adapter;

  /**
   * Filters the levels and tasks shown. A negative value means no filtering.
   */
  private int minScore = -1;
  
  /**
   * Caches bitmaps loaded from the level files, keyed by path.
   */
  private Map<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

/**
 * A click listener that starts {@link PurchaseActivity} on clicking.
 */
  class PurchaseClickListener implements OnClickListener {
    @Override public void onClick(View v) {
      v.getContext().startActivity(new Intent(v.getContext(), PurchaseActivity.class));
    }
  }
  
  /**
   * Creates an instance that is not read only and sets up the task colors.
   * @param activity The activity associated with this workflow.
   */
  public WorkflowRenderer(BaseActivity activity) {
    // The grey and accent colors are set by the two-argument constructor, which this one calls.
    this(activity, false);
  }
  
  /**
   * Creates a {@link WorkflowRenderer} for use in the given activity.
   * @param activity The given activity.
   * @param readOnly whether this should be read only mode.
   */
  public WorkflowRenderer(BaseActivity activity, boolean readOnly) {
    this.activity = activity;
    this.app = (LearnApplication) activity.getApplication();
    this.readOnly = readOnly;
    greyColor = activity.getResources().getColor(R.color.grey);
    accentColor = activity.getResources().getColor(R.color.c400);
    this.adapter = new LevelAdapter();
  }

  /**
   * Sets the min score used to filter the levels and tasks shown.
   * @param score The given min score. 
   */
  public void setMinScore(int score) {
    this.minScore = score;
  }

  /**
   * Implementation of the {@link OnClickListener} interface. Starts the upgrade activity if the purchase button is clicked
   * and does appropriate tracking for the global rank.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.wf_footer_purchase_more) {
      Intent intent = new Intent(this.activity, PurchaseActivity.class);
      this.activity.startActivity(intent);
    } else if (v.getId() == R.id.global_rank) {
      this.app.analytics.trackClick(AnalyticsTracker.ClickSource.OTHERS, "Rank");
    }
  }

  /**
   * Refreshes the workflow by redrawing.
   */
  public void refresh() {
    ListView view = (ListView) this.activity.findViewById(R.id.workflow_level_list);
    if (view == null) {
      return;
    }
    View footer = this.footerView != null ? this.footerView.get() : null;
    PaidDataInstaller installer = this.app.getPaidDataInstaller();
    // Once a purchase exists, the footer is removed so the upgrade button no longer shows.
    if (footer != null && installer.getPurchased() != null) {
      view.removeFooterView(footer);
    }
    if (installer.getPurchased() != null) {
      String[] filesB = installer.getWorkflowFilesB();
      String[] files = installer.getWorkflowFiles();
      // A purchase with workflow files but no B files cannot be shown, so the user is offered an
      // update. This dialog appears on every refresh while that holds.
      if (files != null && files.length > 0 && (filesB == null || filesB.length == 0)) {
        new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.purchased_lessons_not_compatible))
            .setPositiveButton("Update", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(new Intent(app, PurchaseActivity.class));
              }
            }).create().show();
      }
    }

    // This relies on createView having set headerView beforehand. Unlike refreshHeader, the header
    // obtained here is used further down without a null check.
    View headerViewObject = this.headerView.get();

    // The status bar is shown only past the first four activities of level 0, and only without
    // voice support. With voice support it is always hidden.
    if ((this.app.preferences.getLevel() > 0 || this.app.preferences.getActivity() > 3) && !activity.hasVoiceSupport()) {
      updateStatus(headerViewObject);
    }
    if (activity.hasVoiceSupport()) {
      hideStatusBar(headerViewObject);
    }

    final ViewGroup frame = (ViewGroup) headerViewObject.findViewById(R.id.wf_header_badge_layout_frame);
    final View close = headerViewObject.findViewById(R.id.wf_header_badge_close);
    final View closeContainer = headerViewObject.findViewById(R.id.wf_header_badge_close_container);
    int studyPlan = this.app.userPrefs.getNumWordsLearnt();
    final Sharer.WordBadge badge = this.app.getBadgeForCount(studyPlan);
    // The badge is hidden when there is none or its word count is already mastered. Closing it
    // records mastery so it stays hidden on later refreshes.
    if (badge == null || this.app.userPrefs.isWordBadgeClosed(badge.numWords)) {
      frame.setVisibility(View.GONE);
      closeContainer.setVisibility(View.GONE);
    } else {
      close.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          app.userPrefs.setWordBadgeClosed(badge.numWords);
          frame.setVisibility(View.GONE);
          closeContainer.setVisibility(View.GONE);
        }
      });
      frame.setVisibility(View.VISIBLE);
      closeContainer.setVisibility(View.VISIBLE);
      Sharer.showBadgeInView(activity, badge, frame);
    }
    // Update UI.
    this.adapter.clear();
    // The unlocked level is the first level, in workflow order, that has a bonus game file with no
    // recorded score. It is computed over every level before the min score filter, so a level that
    // is filtered out can still be the unlocked one. It stays -1 when every game has been played.
    int unlockedLevel = -1;
    for (LevelProto level : this.app.workflow.getLevelList()) {
      if (level.hasGameFile() && unlockedLevel == -1 && !this.app.preferences.hasGameScore(String.valueOf(level.getGameSequenceId()), level.getGameIndex())) {
        unlockedLevel = level.getLevel();
        this.adapter.unlockedLevel = unlockedLevel;
      }
      // With filtering on (minScore >= 0), a level is kept only if its first activity needs less
      // than minScore to start. Levels with no activities are always dropped. For example, with
      // minScore 50, a level whose first activity needs 20 is shown, and one needing 50 is not.
      if (this.minScore >= 0 && !(level.getActivityCount() > 0 && level.getActivity(0).getMinScoreToStart() < this.minScore)) {
        continue;
      }
      // Tracks level to render.
      this.adapter.add(level);
    }
    this.adapter.notifyDataSetChanged();
    // Scroll to the user's current level.
    view.setSelection(Math.min(this.adapter.getCount() - 1, this.app.preferences.getLevel()));
  }

  /**
   * Creates a {@link View} for the workflow. This view shows a {@link ListView} almost the entire screen with one row per level
   * and the task images in the row.
   * @param container The container the view goes in.
   * @param hasGamePlay when true, no purchase footer is added.
   * @param isShare for the share path.
   * @return The created view.
   */
  public View createView(ViewGroup container, boolean hasGamePlay, boolean isShare) {
    ListView workflowList = (ListView) this.activity.getLayoutInflater().inflate(R.layout.workflow_list, container, false);
    // Add the header.
    View header = this.activity.getLayoutInflater().inflate(R.layout.workflow_header, workflowList, false);
    workflowList.addHeaderView(header);
    this.headerView = new WeakReference<View>(header);

    renderRank(header);
    if (!isShare && this.app.canStartP2P(this.activity, 2)) {
      this.app.onPromptAccepted(this.activity);
    }
    // Any paid level suppresses the purchase footer, as does game play.
    boolean anyPaidContent = false;
    for (LevelProto level : this.app.workflow.getLevelList()) {
      if (level.getIsPaid()) {
        anyPaidContent = level.getIsPaid();
        break;
      }
    }
    if (!hasGamePlay && !anyPaidContent) {
      View footer = this.activity.getLayoutInflater().inflate(R.layout.workflow_footer, workflowList, false);
      this.footerView = new WeakReference<View>(footer);
      View upgrade = footer.findViewById(R.id.wf_footer_purchase_more);
      upgrade.setOnClickListener(this);
      workflowList.addFooterView(footer);
    }
    container.addView(workflowList);
    // Set the adapter containing the levels of the workflow.
    workflowList.setAdapter(this.adapter);

    refresh();
    return workflowList;
  }

  /**
   * Called when the screen comes back: redraws the levels, so scores earned meanwhile unlock
   * tasks, and the header.
   */
  public void resume() {
    refreshHeader();
    refresh();
  }

  /**
   * Refreshes the header.
   */
  public void refreshHeader() {
    View header = this.headerView.get();
    if (header != null) {
      renderRank(header);
    }
  }

  /**
   * Renders the user's global rank in the header.
   * @param header The header view for the workflow.
   */
  private void renderRank(View header) {
    UserDataManager dataRepository = this.app.getDataRepository();
    int rank = -1;
    if (dataRepository != null) {
      int localRank = dataRepository.getGlobalRank();
      int serverRankApprox = (this.app).getSyncManager().computeRank();
      // A lower rank number is better. The sync value is preferred only when it is positive and
      // strictly lower than the local rank. Otherwise the local rank is used, even when it is 0 or
      // negative, and it then counts as missing.
      if (serverRankApprox > 0 && serverRankApprox < localRank) {
        // Use the server rank when it is better.
        rank = serverRankApprox;
      } else {
        rank = localRank;
      }
    }
    // Only positive ranks are shown. Anything else is tracked as a missed rank, and the rank views
    // keep their current visibility.
    if (rank > 0) {
      header.findViewById(R.id.global_rank_message).setVisibility(View.VISIBLE);
      TextView rankView = (TextView) header.findViewById(R.id.global_rank);
      rankView.setVisibility(View.VISIBLE);
      rankView.setOnClickListener(this);
      rankView.setText(NumberFormat.getInstance().format(rank));
      this.app.analytics.trackExperiment("WorkflowRenderer", "g-rank-wf", rank);
    } else {
      this.app.analytics.trackExperiment("WorkflowRenderer", "g-rank-wf-missed", 1);
    }
  }

  /**
   * Hides the status bar.
   * @param headerView The view which might have the status bar.
   */
  private void hideStatusBar(View headerView) {
    if (headerView != null) {
      headerView.findViewById(R.id.wf_header_status_bar).setVisibility(View.GONE);
    }
  }

  /**
   * Posts {@link PsManager#initializeOnce()} to the task runner's main thread.
   * @param psManager {@link PsManager}.
   */
  private void postEngineSetup(final PsManager psManager) {
    this.app.taskRunner.post(new Runnable() {
      public void run() {
        psManager.initializeOnce();
      }
    });
  }

  /**
   * Updates the status bar. Renders error messages if {@link PsManager} reports errors.
   * Also reports progress.
   * @param headerView The header view with the status bar. The call does nothing if it is null.
   */
  private void updateStatus(final View headerView) {
    if (headerView == null) {
      return;
    }
    final PsManager psManager = this.app.getPsManager();
    // Stopping the sync service is posted to the task runner so it happens off this call path. It
    // is requested on every status update, including each one-second poll.
    postEngineSetup(psManager);
    View statusBar = headerView.findViewById(R.id.wf_header_status_bar);
    statusBar.setVisibility(View.VISIBLE);
    final TextView statusText = (TextView) statusBar.findViewById(R.id.wf_header_status_text);
    ProgressBar progressBar = (ProgressBar) statusBar.findViewById(R.id.wf_header_status_progress);
    String message = "Downloading data ...";
    int progressPoints = 3;
    // A model path starting with "local:" means the data is processed on the device rather than
    // downloaded, so the wording changes. The same prefix selects the disk hint when a download
    // fails.
    if (AppConfig.modelAssetPath != null && AppConfig.modelAssetPath.startsWith("local:")) {
      message = "Processing data ...";
    }
    SetupState state = psManager.getState();
    switch (state) {
      case MISSING_PROPS:
        message = this.activity.getString(R.string.backend_error);
        break;
      case SETUP_DONE:
        message = this.activity.getString(R.string.complete);
        progressPoints = 0;
        break;
      case UNZIPPING:
        progressPoints = 2;
        break;
      case DOWNLOAD_FAILED:
        message = this.activity.getString(R.string.download_failed_internet);
        if (AppConfig.modelAssetPath != null && AppConfig.modelAssetPath.startsWith("local:")) {
          message = this.activity.getString(R.string.error_possible_disk);
        }
        break;
      case DISK_ERROR:
        message = this.activity.getString(R.string.disk_error);
        break;
    }
    // Handle retry for download failure.
    View retry = headerView.findViewById(R.id.wf_header_status_retry);
    if (state == SetupState.DOWNLOAD_FAILED || state == SetupState.DISK_ERROR) {
      retry.setVisibility(View.VISIBLE);
      statusText.setTextColor(this.activity.getResources().getColor(R.color.red));
      retry.setOnClickListener(new OnClickListener() {

        // Retry hides its own button and restarts polling after a second. The next updateStatus
        // then replaces the "Retrying ..." text.
        @Override public void onClick(View v) {
          v.setVisibility(View.GONE);
          statusText.setText("Retrying ...");
          postEngineSetup(psManager);
          WorkflowRenderer.this.app.taskRunner.postDelayed(WorkflowRenderer.this, 1000);
        }
      });
    } else {
      statusText.setTextColor(this.activity.getResources().getColor(R.color.red_dark));
      retry.setVisibility(View.GONE);
    }
    statusText.setText(message);
    // The bar is held back by the state's points and floored at 2 so it never looks empty. For
    // example, engine progress 10 while downloading gives 10 - 3 = 7. Engine progress 4 gives 1,
    // which is shown as 2. When setup is done, no points are subtracted.
    int progress = psManager.engine.progress - progressPoints;
    progressBar.setProgress(progress >= 2 ? progress : 2);
    // While downloading or unzipping, run() calls updateStatus again after a second, so this keeps
    // polling until the state changes. When setup is done, the bar is hidden two seconds later.
    // Failed and error states stop polling until retry is pressed.
    if (state == SetupState.DOWNLOADING || state == SetupState.UNZIPPING) {
      this.app.taskRunner.postDelayed(this, 1000);
    } else if (state == SetupState.SETUP_DONE) {
      this.app.taskRunner.postDelayed(new Runnable() {

        @Override public void run() {
          hideStatusBar(WorkflowRenderer.this.headerView.get());
        }
      }, 2000);
    }
  }

  /**
   * Loads an image asynchronously from the given path into the image view.
   * @param imageView The given image view.
   * @param path The path of the image.
   */
  private void loadImage(ImageView imageView, String path) {
    BitmapLoadTask task = new BitmapLoadTask(this, imageView, path);
    task.execute();
  }

  /**
   * Static, with weak references, so a pending decode does not keep the renderer or the image view
   * alive after the screen goes away.
   */
  static class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final WeakReference<WorkflowRenderer> rendererRef;
    final WeakReference<ImageView> imageRef;
    final String path;

    BitmapLoadTask(WorkflowRenderer renderer, ImageView imageView, String path) {
      this.rendererRef = new WeakReference<WorkflowRenderer>(renderer);
      this.imageRef = new WeakReference<ImageView>(imageView);
      this.path = path;
    }

    @Override protected Bitmap doInBackground(Void... params) {
      return BitmapFactory.decodeFile(this.path);
    }

    @Override protected void onPostExecute(Bitmap result) {
      showBitmap(result);
    }

    protected void showBitmap(Bitmap result) {
      WorkflowRenderer renderer = this.rendererRef.get();
      if (renderer != null) {
        // The cache holds only weak references, so bitmaps can be reclaimed and are then decoded
        // again on the next bind. A failed decode stores a reference to null, which also counts as
        // a cache miss.
        renderer.bitmapCache.put(this.path, new WeakReference<Bitmap>(result));
        ImageView imageView = this.imageRef.get();
        if (imageView != null) {
          // A recycled row may have rebound this image view to another task by now. The bitmap is
          // still set on whichever view is there.
          imageView.setImageBitmap(result);
        }
      }
    }
  }

  /**
   * Rescheduled every second while data downloads or unzips. Updates the status by invoking
   * {@link WorkflowRenderer#updateStatus}.
   */
  @Override public void run() {
    updateStatus(WorkflowRenderer.this.headerView.get());
  }

  private static class TaskInfo {
    final int levelNumber;
    final int activityIndex;
    final int taskNumber;
    final String title;
    final ActivityProto activity;
    final LevelProto levelProto;

    public TaskInfo(int levelNumber, int activityIndex, int taskNumber, String title, ActivityProto activity, LevelProto levelProto) {
      super();
      this.levelNumber = levelNumber;
      this.activityIndex = activityIndex;
      this.taskNumber = taskNumber;
      this.title = title;
      this.activity = activity;
      this.levelProto = levelProto;
    }
  }

  /**
   * An adapter that associates the level with a single row.
   */
  class LevelAdapter extends ArrayAdapter<LevelProto> implements OnClickListener {
    /**
     * First level whose bonus game has not been played yet.
     */
    private int unlockedLevel = -1;
    PurchaseClickListener taskListener = new PurchaseClickListener();

    final int columnWidth;

    public LevelAdapter() {
      super(WorkflowRenderer.this.activity, 0);
      this.columnWidth = WorkflowRenderer.this.app.dpToPx(115);
    }

    /**
     * Handles the click for a task. Shows a loading indicator and starts the task,
     * or shows a message why the task cannot start yet.
     * Assumes that the tag is set and invokers should provide that.
     */
    @Override public void onClick(View v) {
      // Starts the activity User wants to do.
      TaskInfo taskInfo = (TaskInfo) v.getTag(R.id.level);
      if (taskInfo == null) {
        return;
      }
      UserDataManager dataManager = WorkflowRenderer.this.app.preferences;
      View taskLoading = v.findViewById(R.id.task_loading);
      // A task above the user's score is refused only when getKeySuffix() is true. Even then, the
      // saved current task (same level and activity) may still be started.
      if (taskInfo.activity.getMinScoreToStart() > dataManager.getTotalScore() && WorkflowRenderer.this.app.isScoreCheckEnabled()
          && (taskInfo.levelNumber != dataManager.getLevel() || taskInfo.activityIndex != dataManager.getActivity())) {
        new AlertDialog.Builder(WorkflowRenderer.this.activity).setMessage(
            WorkflowRenderer.this.activity.getString(R.string.less_score_message_short, taskInfo.activity.getMinScoreToStart(), dataManager.getTotalScore()))
            .setPositiveButton(R.string.alert_dialog_ok, null).show();
        return;
      }
      if (taskLoading != null) {
        taskLoading.setVisibility(View.VISIBLE);
        View taskHolder = v.findViewById(R.id.task_holder);
        if (taskHolder != null) {
          taskHolder.setVisibility(View.INVISIBLE);
        }
      }
      
      // Beyond the first four activities of level 0, tasks need the setup data. While
      // modelAssetPath is set on a device without voice support and setup is not done, the status
      // is shown instead of starting the task. The loading indicator shown above is not hidden
      // again on this path.
      if ((taskInfo.levelNumber > 0 || taskInfo.activityIndex > 3) && !WorkflowRenderer.this.activity.hasVoiceSupport() && AppConfig.modelAssetPath != null
          && WorkflowRenderer.this.app.getPsManager().getState() != SetupState.SETUP_DONE) {
        // The data is still being set up: show the status and an alert.
        updateStatus(WorkflowRenderer.this.headerView.get());
        boolean isPs = AppConfig.modelAssetPath.startsWith("local:");
        String message = getContext().getString(isPs ? R.string.ps_data_being_setup : R.string.at_least_6_mb_disk_space);
        new AlertDialog.Builder(WorkflowRenderer.this.activity).setMessage(message).setPositiveButton(R.string.alert_dialog_ok, null).show();
        return;
      }
      // End the animation if active.
      if (WorkflowRenderer.this.highlight != null) {
        WorkflowRenderer.this.highlight.stop();
        WorkflowRenderer.this.highlight = null;
      }
      Intent intent;
      // Under a positive score filter, the task is started directly and the saved level and
      // activity are left unchanged. Otherwise the choice is saved first and DriverActivity
      // resumes from it.
      if (WorkflowRenderer.this.minScore > 0) {
        intent = DriverActivity.createActivityIntent(
            taskInfo.levelNumber, taskInfo.activityIndex, taskInfo.levelProto, taskInfo.activity, WorkflowRenderer.this.activity.getApplicationContext(), WorkflowRenderer.this.app.userPrefs.getProficiency());
        WorkflowRenderer.this.app.analytics.trackLowScoreTask(WorkflowRenderer.this.activity.toString(), taskInfo.levelNumber, taskInfo.activityIndex, dataManager.getTotalScore());
        intent.putExtra("LEVEL", taskInfo.levelNumber);
        intent.putExtra("ACTIVITY", taskInfo.activityIndex);
        intent.putExtra("skip_game", true);
        WorkflowRenderer.this.activity.startActivity(intent);
      } else {
        dataManager.setLevel(taskInfo.levelNumber);
        dataManager.setActivity(taskInfo.activityIndex);
        intent = new Intent(WorkflowRenderer.this.activity.getApplicationContext(), DriverActivity.class);
        intent.putExtra("skip_game", true);
        WorkflowRenderer.this.activity.startActivity(intent);
      }
    }

    /**
     * Checks if the given task of the given level is completed.
     * @param levelNum The level number.
     * @param taskNum The task number.
     * @return Whether the task has a score.
     */
    private boolean isActivityCompleted(int levelNum, int taskNum) {
      return WorkflowRenderer.this.app.preferences.hasTaskScore(levelNum, taskNum);
    }

    /**
     * Finds the task row container for the level. Note that one or more rows could be needed
     * for a given level. Depends on the task amount and screen size.
     * @param index The index of the task within the level.
     * @param activityLevelRow The level row holding the task rows.
     * @return The found {@link ViewGroup}.
     */
    private ViewGroup getTaskRow(int index, ViewGroup activityLevelRow) {
      final int minNumColumns = 2;
      // Tasks per row come from the row width divided by the column width, with at least two. For
      // example, a 700 px row with 230 px columns holds 3 tasks. Before layout the width is 0, so
      // the screen width is used instead.
      int capacity = activityLevelRow.getWidth() / this.columnWidth;
      // Use the screen width when the row has no width yet.
      if (capacity == 0) {
        capacity = WorkflowRenderer.this.activity.getScreenSize()[0] / this.columnWidth;
      }
      capacity = capacity >= minNumColumns ? capacity : minNumColumns;
      // Determines the row starting from zero.
      int rowNumber = index / capacity;
      ViewGroup taskRowSelected;
      // The last row is used for all remaining tasks; its use is only reported, not thrown.
      switch (rowNumber) {
        case 0:
          taskRowSelected = (ViewGroup) activityLevelRow.findViewById(R.id.level_task_list0);
          break;
        case 1:
          taskRowSelected = (ViewGroup) activityLevelRow.findViewById(R.id.level_task_list1);
          break;
        case 2:
          taskRowSelected = (ViewGroup) activityLevelRow.findViewById(R.id.level_task_list2);
          break;
        default:
          taskRowSelected = (ViewGroup) activityLevelRow.findViewById(R.id.level_task_list3);
          try {
            throw new IllegalStateException();
          } catch (Exception e) {
            WorkflowRenderer.this.app.analytics.trackException(e, "Unexpected use of last row");
          }
      }
      taskRowSelected.setVisibility(View.VISIBLE);
      return taskRowSelected;
    }

    /**
     * Gets the view for the level. This will be a {@link ViewGroup} with associated task views.
     * @param position The position of the level in the adapter.
     * @param convertView The view to reuse, if any.
     * @param parent The parent view.
     * @return The view on the level {@link ListView}.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = WorkflowRenderer.this.activity.getLayoutInflater().inflate(R.layout.new_workflow_level, parent, false);
      }
      LevelProto itemAtPosition = getItem(position);
      View disableMessage = convertView.findViewById(R.id.disable_level);
      View upgradeMessage = convertView.findViewById(R.id.purchase_level);
      disableMessage.setOnClickListener(this.taskListener);
      upgradeMessage.setOnClickListener(this.taskListener);
      if (itemAtPosition.getIsPaid()) {
        disableMessage.setVisibility(View.VISIBLE);
        upgradeMessage.setVisibility(View.VISIBLE);
      } else {
        disableMessage.setVisibility(View.GONE);
        upgradeMessage.setVisibility(View.GONE);
      }

      // getItem is called again here and gives the same level as itemAtPosition. The paid overlays
      // are set before the rows are bound.
      return bindLevel(getItem(position), (ViewGroup) convertView);
    }

    /**
     * Gets a certain color for a level for consistent coloring. Note that cycles around after some time, but that is ok.
     * @param level The level number.
     * @return The color.
     */
    private int getLevelColor(int level) {
      int colorIdentifier = 0;
      // Levels cycle through six colors. A negative level gives a negative remainder, matches no
      // case, and is looked up with identifier 0.
      switch (level % 6) {
        case 0:
          colorIdentifier = R.color.l0;
          break;
        case 1:
          colorIdentifier = R.color.l1;
          break;
        case 2:
          colorIdentifier = R.color.l2;
          break;
        case 3:
          colorIdentifier = R.color.l3;
          break;
        case 4:
          colorIdentifier = R.color.l4;
          break;
        case 5:
          colorIdentifier = R.color.l5;
          break;
      }
      return WorkflowRenderer.this.activity.getResources().getColor(colorIdentifier);
    }


    /**
     * Clears a task row. Some rows are not needed and moreover in state changes some rows may have used in the past.
     * so they need to be cleaned up.
     * @param rootView The root view which is used to find the row.
     * @param id Id of the task row.
     */
    private void clearTaskRow(View rootView, int id) {
      ViewGroup taskRow = (ViewGroup) rootView.findViewById(id);
      taskRow.removeAllViews();
      taskRow.setVisibility(View.GONE);
    }

    /**
     * Populates row for the given level.
     * @param levelProto The level to be populated.
     * @param viewHolder The root view where the level will be displayed.
     * @return The populated {@link View}.
     */
    private View bindLevel(final LevelProto levelProto, ViewGroup viewHolder) {
      View levelBonus = viewHolder.findViewById(R.id.level_bonus);
      if (!levelProto.hasGameFile()) {
        levelBonus.setVisibility(View.GONE);
      } else {
        levelBonus.setVisibility(View.VISIBLE);
        final ColorMatrix grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0.0f);
        final String gameFile = levelProto.getGameFile();
        final int gameIndex = levelProto.getGameIndex();
        final String baseDir = levelProto.getBaseDir();
        ImageView image = (ImageView) levelBonus.findViewById(R.id.task_image);
        image.setImageResource(R.drawable.giftbox);
        ((TextView) levelBonus.findViewById(R.id.bonus_text)).setVisibility(View.VISIBLE);
        ImageView lock = ((ImageView) levelBonus.findViewById(R.id.task_lock));
        lock.setVisibility(View.GONE);
        if (WorkflowRenderer.this.app.preferences.hasGameScore(String.valueOf(levelProto.getGameSequenceId()), levelProto.getGameIndex())) {
          image.getDrawable().mutate().setColorFilter(WorkflowRenderer.this.greyColor, Mode.MULTIPLY);
          levelBonus.setOnClickListener(null);
        } else {
          image.getDrawable().mutate().setColorFilter(WorkflowRenderer.this.activity.getResources().getColor(R.color.brown_box), Mode.MULTIPLY);
          levelBonus.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
              DriverActivity.startGame(WorkflowRenderer.this.activity, gameFile, baseDir, gameIndex, null);
            }
          });
        }
      }
      TextView levelTitle = (TextView) viewHolder.findViewById(R.id.level_description);
      if (levelProto.hasDisplayText()) {
        levelTitle.setText("Level " + (levelProto.getLevel() + 1) + ":" + levelProto.getDisplayText());
      } else {
        levelTitle.setText("Level " + (levelProto.getLevel() + 1));
      }

      // Rows are recycled through convertView, so all four task rows are emptied and hidden before
      // binding. Otherwise tasks from a previously bound level would remain. getTaskRow makes the
      // used rows visible again.
      clearTaskRow(viewHolder, R.id.level_task_list0);
      clearTaskRow(viewHolder, R.id.level_task_list1);
      clearTaskRow(viewHolder, R.id.level_task_list2);
      clearTaskRow(viewHolder, R.id.level_task_list3);
      boolean isCurrentLevel = levelProto.getLevel() == WorkflowRenderer.this.app.preferences.getLevel();
      int countTasks = 0;
      int previousActivity = -1;
      for (int k = 0; k < levelProto.getActivityCount(); k++) {

        final ActivityProto activity = levelProto.getActivity(k);
        // Only tasks within the min score filter are shown.
        if (WorkflowRenderer.this.minScore > 0 && activity.getMinScoreToStart() > WorkflowRenderer.this.minScore || !activity.getIsTask()) {
          continue;
        }
        
        // A task is unlocked only when the total score reaches its minimum and the level is not
        // paid. Paid levels always show as locked.
        boolean isUnlocked = activity.getMinScoreToStart() <= WorkflowRenderer.this.app.preferences.getTotalScore() && !levelProto.getIsPaid();
        countTasks++;
        ViewGroup row = getTaskRow(countTasks - 1, viewHolder);

        final View rowLayout = WorkflowRenderer.this.activity.getLayoutInflater().inflate(R.layout.new_workflow_task_locked, row, false);
        final TextView taskTV = (TextView) rowLayout.findViewById(R.id.task);
        String ablMessage = activity.getDisplayText();
        taskTV.setText(ablMessage);

        // Walk back over preceding non-task activities that belong to this task, so the task starts at the first of them.
        // In level 0 the demo word is not included once the total score is above 100.
        int firstInstructionIdx = k;
        // The walk-back stops at the first task, at an activity not marked as belonging to the
        // next task, or at index 0. For example, if activities 3 and 4 are instructions belonging
        // to task 5, that task starts at index 3.
        int firstInstructionLookBack = k - 1;
        while (firstInstructionLookBack >= 0 && !levelProto.getActivityList().get(firstInstructionLookBack).getIsTask()
            && levelProto.getActivityList().get(firstInstructionLookBack).getBelongsToNextTask()
            && !(levelProto.getLevel() == 0 && levelProto.getActivityList().get(firstInstructionLookBack).getClassname().equals(DemoWordActivity.class.getName())
            && WorkflowRenderer.this.app.preferences.getTotalScore() > 100)) {
          firstInstructionIdx = firstInstructionLookBack;
          firstInstructionLookBack--;
        }
        int userProgressedActivity = WorkflowRenderer.this.app.preferences.getActivity();
        // The highlight is formed for the current task in this level only.
        // Levels may have invisible activities like explanations so checking whether
        // userActivity is in the current level is not conclusive.
        if (isCurrentLevel && previousActivity < userProgressedActivity && userProgressedActivity <= k) {
          if (WorkflowRenderer.this.highlight != null) {
            WorkflowRenderer.this.highlight.stop();
          }
          WorkflowRenderer.this.highlight = new BlinkAnimator(rowLayout, 0, R.drawable.drawer);
          WorkflowRenderer.this.highlight.start();
        }
        // The stored activity index is the first instruction, so starting the task replays its
        // instructions. The task number is the 1-based position among the shown tasks.
        TaskInfo taskInfo = new TaskInfo(levelProto.getLevel(), firstInstructionIdx, countTasks, ablMessage, activity, levelProto);
        rowLayout.setTag(R.id.level, taskInfo);
        if (!WorkflowRenderer.this.readOnly) {
          // In read-only mode rows carry their task info but cannot be clicked.
          rowLayout.setOnClickListener(this);
        }
        final TextView unlockText = (TextView) rowLayout.findViewById(R.id.unlock_text);
        ImageView image = (ImageView) rowLayout.findViewById(R.id.task_image);
        if (activity.hasImageName()) {
          String imageName = activity.getImageName();
          try {
            // A name containing "/" is a file under the level's base directory. Any other name is
            // looked up as a field of the drawable ids. A missing field is caught and only logged
            // and tracked.
            if (imageName.contains("/")) {
              // unzipped files.
              String imagePath = levelProto.getBaseDir() + imageName;
              WeakReference<Bitmap> ref = WorkflowRenderer.this.bitmapCache.get(imagePath);
              Bitmap bitmap = ref != null ? ref.get() : null;
              if (bitmap == null) {
                loadImage(image, imagePath);
              } else {
                image.setImageBitmap(bitmap);
              }
            } else {
              // Drawable resource looked up by field name.
              image.setImageResource(R.drawable.class.getField(imageName).getInt(null));
            }
          } catch (Exception e) {
            String msg = "Failure to put drawable " + imageName;
            Log.e("WorkflowRenderer", msg, e);
            WorkflowRenderer.this.app.analytics.trackWarning("WorkflowRenderer", msg);
          }
        }
        int taskColor = WorkflowRenderer.this.greyColor;
        
        if (!isUnlocked) {
          unlockText.setText(WorkflowRenderer.this.activity.getString(R.string.need_min_score, activity.getMinScoreToStart()));
        } else {
          ImageView lockView = (ImageView) rowLayout.findViewById(R.id.task_lock);
          // Completion is checked with the task's own index k, not the first instruction index
          // stored in TaskInfo.
          if (isActivityCompleted(levelProto.getLevel(), k)) {
            taskColor = WorkflowRenderer.this.accentColor;
            lockView.setImageResource(R.drawable.tick);
          } else {
            // The color is offset by the task count, so tasks in one level get different colors
            // and neighboring levels are shifted by one.
            taskColor = getLevelColor(levelProto.getLevel() + countTasks);
            lockView.setVisibility(View.GONE);
          }
          unlockText.setVisibility(View.GONE);
        }
        // mutate() keeps the tint from spreading to other views that share the same drawable.
        image.getDrawable().mutate().setColorFilter(taskColor, Mode.MULTIPLY);
        row.addView(rowLayout);
        previousActivity = k;
      }
      return viewHolder;
    }
  }
}

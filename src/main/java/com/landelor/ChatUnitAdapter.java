/*
 * Extends the base chat rows with a per-row "more" button and a bracketed meaning line, repeating
 * the base word-diff rendering. A PlaybackListener is kept for each row position in units, created
 * on demand by unitAt and attached to the activity, and its isMeaningShown flag decides whether
 * the meaning line and the more button appear. Tapping more opens a dialog of clarification pages
 * for a user message with a match, and otherwise a flash-card popup of the message and its
 * replacement text. clear drops the listeners before clearing the rows.
 */
package com.landelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.fluid.BasicChatActivity;
import com.landelor.fluid.WebPagesDialog;
import com.landelor.storage.ConfusionMatcher.EditOperation;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.TokenUtil.TokenizedMessage;
import com.landelor.view.FlowingText;
import com.landelor.view.PlaybackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ChatUnitAdapter extends BaseChatAdapter implements View.OnClickListener {

	/**
	 * Kept with the BasicChatActivity type because the base class stores only a BaseActivity.
	 */
	private final BasicChatActivity activity2;
	private final LearnApplication app2;
	private List<PlaybackListener> units = new ArrayList<PlaybackListener>();

	public ChatUnitAdapter(BasicChatActivity context,
			ResultListener<TokenizedMessage> callback) {
		super(context, callback);
		activity2 = context;
		app2 = activity2.app;

	}

	@Override
	public void clear() {
		// Listeners are tied to row positions, so they are dropped together with the rows.
		units.clear();
		super.clear();
	}

	public PlaybackListener unitAt(int position) {
		// Grows the list until the index exists, so every earlier position also gets a listener;
		// with three listeners and position 5, listeners 3, 4 and 5 are created and attached.
		for (int i = units.size(); i <= position; i++) {
			units.add(new PlaybackListener(i));
			units.get(i).attach(activity2);
		}
		return units.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.base_conversation_unit, parent, false);
		}

		FlowingText container = (FlowingText) convertView
				.findViewById(R.id.conversation_container);
		container.setTextClickListener(textClickHandler);
		container.removeAllViews();

		TokenizedMessage unit = getItem(position);
		TextView speaker = (TextView) convertView.findViewById(R.id.speaker);
		speaker.setText(unit.source + ":");
		speaker.setTextAppearance(activity2, R.style.boldTextView);

		container.addTextView(" ", app2.currentLocale, 0);

		MatchResult m = unit.getMatch();
		if (m != null && m.getOperations() != null) {
			// i indexes inputWords and j targetWords; a null operation keeps the input word and
			// advances both, DELETE advances only i and INSERT only j.
			int i = 0, j = 0;
			for (EditOperation op : m.getOperations()) {
				container.addTextView(" ", app2.currentLocale, 0);
				if (op == null) {
					container.addTextView(m.inputWords[i], app2.currentLocale,
							0);
					i++;
					j++;
				} else
					switch (op) {
					case CHANGE:
						container.addTextView(m.inputWords[i],
								app2.currentLocale, R.style.deletedText);
						container.addTextView(m.targetWords[j],
								app2.currentLocale, R.style.insertedText);
						i++;
						j++;
						break;
					case DELETE:
						container.addTextView(m.inputWords[i],
								app2.currentLocale, R.style.deletedText);
						i++;
						break;
					case INSERT:
						container.addTextView(m.targetWords[j],
								app2.currentLocale, R.style.insertedText);
						j++;
						break;
					}

			}

		} else {
			StringTokenizer st = unit.tokenize(true);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				container.addTextView(token, app2.currentLocale, 0);
			}
		}

		PlaybackListener listener = unitAt(position);

		View more = convertView.findViewById(R.id.chat_more);
		if (shouldShowMore(unit, listener)) {
			more.setOnClickListener(this);
			// onClick reads the row position back from this tag, since this one adapter serves as
			// the click listener for every row's button.
			more.setTag(R.id.position, position);
			more.setVisibility(View.VISIBLE);
		} else {
			more.setVisibility(View.GONE);
		}

		View containerView = convertView.findViewById(R.id.chat_unit);

		ImageView image = (ImageView) convertView.findViewById(R.id.emoticon);

		if (unit.fromUser) {
			if (m == null) {
				image.setImageResource(R.drawable.fish4);
			} else if (m.getScore() >= 0) {
				image.setImageResource(R.drawable.fish1);
			} else {
				image.setImageResource(R.drawable.fish4);
			}
			containerView.setBackgroundResource(R.drawable.rounded_rectangle_grey);
		} else {
			image.setImageResource(R.drawable.fish2);
			containerView
					.setBackgroundResource(R.drawable.rounded_rectangle_green_trans);
		}

		TextView meaning = (TextView) convertView.findViewById(R.id.meaning);

		// User messages show their replacement text whenever they have one; other messages show it
		// only once their listener reports the meaning as shown.
		if (listener.isMeaningShown() || unit.fromUser) {
			if (unit.replacementText == null || unit.replacementText.isEmpty()) {
				meaning.setVisibility(View.GONE);
			} else {
				meaning.setVisibility(View.VISIBLE);
				meaning.setText("(" + unit.replacementText + ")");
			}
		} else {
			meaning.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	private boolean shouldShowMore(TokenizedMessage unit, PlaybackListener listener) {
		boolean result = false;
		// For user messages the button leads to clarifications, so it needs a non-empty list; for
		// others it leads to the meaning popup and is hidden once the meaning is already shown.
		if (unit.fromUser) {
			MatchResult matchResult = unit.getMatch();
			if (matchResult != null && matchResult.getClarifications() != null && !matchResult.getClarifications().isEmpty())
				result = true;
		} else {
			if (unit.replacementText != null && !listener.isMeaningShown())
				result = true;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		Integer position = (Integer) v.getTag(R.id.position);

		if (v.getId() == R.id.chat_more) {
			TokenizedMessage unit = getItem(position);
			PlaybackListener listener = unitAt(position);
			// Only user messages with a match go to the clarification dialog; every other click
			// opens the meaning popup.
			if (unit.fromUser && unit.getMatch() != null) {
				speak(unit.getMatch().getClarifications());
			} else {
				showMeaningPopup(unit, listener);
			}
		}
	}

	protected void speak(List<String> clarifications) {
		if (clarifications != null && clarifications.size() != 0) {
			WebPagesDialog d = new WebPagesDialog(activity2, clarifications);
			d.showDialog(null);
		}
	}

	private void showMeaningPopup(TokenizedMessage unit,
			PlaybackListener listener) {
		FlashCardController dialog = new FlashCardController(
				activity2);
		View view = null;
		LayoutInflater li = activity2.getLayoutInflater();
		view = li.inflate(R.layout.word_meaning_popup, null);

		// The popup view is inflated here and bound to the controller before the quiz is shown,
		// and the row's listener becomes the quiz's playback callback.
		dialog.bindViews((ViewGroup) view, R.drawable.drawer,
				R.drawable.drawer_semi_dark_filled);
		FlashCardController.QuizItem q = FlashCardController.QuizItem
				.createPhraseQuiz(unit.message, unit.replacementText, null, null);
		q.playbackCallback = listener;
		dialog.showQuiz(q);

		activity2.showPopup(view);
	}

}

/*
 * Shows chat messages as rows of individually styled word views, one row per TokenizedMessage. The
 * add, insert and remove overrides reroute to addItem, insertItem and removeItem. addItem and
 * insertItem drop messages whose text is null or empty but still report every message to the
 * ResultListener, and clear reports onStart. getView rebuilds each row from scratch: a speaker
 * label, then either a word-by-word diff against a matched target sentence or the plain tokens,
 * then an emoticon and background that depend on who spoke.
 */
package com.landelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.storage.ConfusionMatcher.EditOperation;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.TokenUtil.TokenizedMessage;
import com.landelor.view.FlowingText;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class BaseChatAdapter extends ArrayAdapter<TokenizedMessage> {

	protected WordMeaningClickListener textClickHandler;
	BaseActivity activity;
	LearnApplication app;
	ResultListener<TokenizedMessage> listener;

	@Override
	public void add(TokenizedMessage object) {
		addItem(object);
	}

	@Override
	public void insert(TokenizedMessage object, int index) {
		insertItem(object, index);
	}

	@Override
	public void remove(TokenizedMessage object) {
		removeItem(object);
	}

	public BaseChatAdapter(BaseActivity activity,
			ResultListener<TokenizedMessage> callback) {
		super(activity, R.layout.chat_unit, R.id.message, new ArrayList<TokenizedMessage>());
		this.activity = activity;
		listener = callback;
		app = activity.app;
		// One click handler, built from the application dictionary, is shared by the word views of
		// every row.
		textClickHandler = new WordMeaningClickListener(app.getDictionary(),
				activity);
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
		// Recycled rows still hold the word views of the message they last showed, so they are
		// emptied before refilling.
		container.removeAllViews();

		TokenizedMessage unit = getItem(position);
		TextView speaker = (TextView) convertView.findViewById(R.id.speaker);
		speaker.setText(unit.source + ":");
		speaker.setTextAppearance(activity, R.style.boldTextView);

		container.addTextView(" ", app.currentLocale, 0);

		MatchResult m = unit.getMatch();
		if (m != null && m.getOperations() != null) {
			// i walks inputWords and j walks targetWords, and a null operation keeps the word and
			// advances both. For input "he go home", target "he goes home" and operations null,
			// CHANGE, null, the row reads he, go (deleted style), goes (inserted style), home,
			// each preceded by a space view.
			int i = 0, j = 0;
			for (EditOperation op : m.getOperations()) {
				container.addTextView(" ", app.currentLocale, 0);
				if (op == null) {
					container.addTextView(m.inputWords[i], app.currentLocale,
							0);
					i++;
					j++;
				} else
					switch (op) {
					case CHANGE:
						container.addTextView(m.inputWords[i],
								app.currentLocale, R.style.deletedText);
						container.addTextView(m.targetWords[j],
								app.currentLocale, R.style.insertedText);
						i++;
						j++;
						break;
					case DELETE:
						container.addTextView(m.inputWords[i],
								app.currentLocale, R.style.deletedText);
						i++;
						break;
					case INSERT:
						container.addTextView(m.targetWords[j],
								app.currentLocale, R.style.insertedText);
						j++;
						break;
					}

			}

		} else {
			StringTokenizer st = unit.tokenize(true);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				container.addTextView(token, app.currentLocale, 0);
			}
		}

		View containerView = convertView.findViewById(R.id.chat_unit);

		ImageView image = (ImageView) convertView.findViewById(R.id.emoticon);

		// User messages get fish1 only when a match exists with a score of zero or more; without a
		// match, or with a negative score, they get fish4. Other speakers get fish2.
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

		return convertView;
	}

	public void addItem(TokenizedMessage object) {
		// A message with null or empty text is not shown, yet the listener is still told of it.
		if (object.message != null && !object.message.isEmpty())
			super.add(object);
		if (listener != null)
			listener.onSuccess(object);
	}

	public void removeItem(TokenizedMessage object) {
		throw new UnsupportedOperationException();
	}

	public void insertItem(TokenizedMessage object, int index) {
		if (object.message != null && !object.message.isEmpty())
			super.insert(object, index);
		if (listener != null)
			listener.onProgress(index, object);
	}

	@Override
	public void clear() {
		super.clear();
		if (listener != null)
			listener.onStart();
	}

}

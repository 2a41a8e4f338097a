/*
 * Lists confused-term lessons that have a clarification page in a ListView with a header and
 * footer, and opens the chosen lesson's page in an embedded WebPagesDialog. buildContent inflates
 * the layout, fills the adapter from app.getConfusedTerms() and wires the footer's next button to
 * back navigation, while the inner LessonAdapter both renders the rows and handles taps on them.
 */
package com.landelor.fluid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.landelor.R;
import com.landelor.Workflow;

import java.util.Collections;

public class ShortLessonsActivity extends NoActionFluidActivity {

  private LessonAdapter lessonAdapter;

  @Override
  public void buildContent(LinearLayout mainForm) {
    getLayoutInflater().inflate(R.layout.short_lessons_activity, mainForm);
    lessonAdapter = new LessonAdapter(this);

    ListView lessonList = (ListView) findViewById(R.id.lessons_list);
    View header = getLayoutInflater().inflate(R.layout.short_lesson_header, lessonList,
        false);
    View footer = getLayoutInflater().inflate(R.layout.short_lesson_footer, lessonList,
        false);

    // Header and footer are added before setAdapter, which older platforms require.
    lessonList.addHeaderView(header);
    lessonList.addFooterView(footer);
    lessonList.setAdapter(lessonAdapter);
    lessonList.setOnItemClickListener(lessonAdapter);
    // Only terms that have a clarification page are listed.
    for (Workflow.ConfusedTermOrBuilder termOrBuilder : app.getConfusedTerms()) {
      if (termOrBuilder.hasClarficationFilename()) {
        lessonAdapter.add(termOrBuilder);
      }
    }

    footer.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  class LessonAdapter extends ArrayAdapter<Workflow.ConfusedTermOrBuilder> implements AdapterView.OnItemClickListener {
    public LessonAdapter(Context context) {
      super(context, R.layout.short_lessons_textview);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Recycled rows are reused and only new ones are inflated.
      if (null == convertView) {
        convertView = getLayoutInflater().inflate(R.layout.short_lessons_textview, parent, false);
      }

      TextView textView = (TextView) convertView.findViewById(R.id.text);
      Workflow.ConfusedTermOrBuilder lesson = getItem(position);

      // Without a display title the terms are joined, e.g. "affect" and "effect" give "affect vs
      // effect"; at least one term must exist because getTerm(0) is read first.
      if (lesson.hasDisplayTitle()) {
        textView.setText(lesson.getDisplayTitle());
      } else {
        StringBuffer buffer = new StringBuffer(lesson.getTerm(0));
        for (int i = 1; i < lesson.getTermCount(); i++) {
          buffer.append(" vs ").append(lesson.getTerm(i));
        }
        textView.setText(buffer.toString());
      }
      // Keeps the text from taking focus so the tap goes to the list row.
      textView.setFocusable(false);

      return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      Workflow.ConfusedTermOrBuilder item =
          (Workflow.ConfusedTermOrBuilder) adapterView.getItemAtPosition(i);
      // Positions count the header, so position 0 is the header and the item comes from
      // adapterView.getItemAtPosition(i) rather than getItem; the footer's item is null, so the
      // null check skips it.
      if (i != 0 && item != null) {
        WebPagesDialog dialog = new WebPagesDialog(ShortLessonsActivity.this,
            Collections.singletonList(item.getClarficationFilename()));
        dialog.setEmbedded(true);
        dialog.showDialog(null);
      }
    }
  }
}

/*
 * A vertical LinearLayout that makes its CheckedTextView children behave as a single-choice group.
 * As children are added it registers itself as their click listener; a click checks that view,
 * unchecks the previously checked one looked up by id, stores the new id and notifies a RadioGroup
 * listener, passing null as the group.
 */
package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public class MyRadioGroup extends LinearLayout implements View.OnClickListener, ViewGroup.OnHierarchyChangeListener {

  private int checkedId;
  private RadioGroup.OnCheckedChangeListener checkedListener;

  public MyRadioGroup(Context context) {
    this(context, null);
  }

  public MyRadioGroup(Context context, AttributeSet set) {
    super(context, set);
    // -1 means no child is checked.
    checkedId = -1;
    setOrientation(LinearLayout.VERTICAL);
    setOnHierarchyChangeListener(this);
  }

  public void clearChecked(){
    for(int i = 0; i < getChildCount(); i++){
      View child = getChildAt(i);
      if(child instanceof CheckedTextView)
        ((CheckedTextView)child).setChecked(false);
    }
    checkedId = -1;
    // The listener is notified even when nothing was checked before.
    if(checkedListener != null) checkedListener.onCheckedChanged(null, checkedId);
  }

  public int getCheckedRadioButtonId(){
    return checkedId;
  }

  public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener){
    checkedListener = listener;
  }

  @Override
  public void onChildViewAdded(View parent, View child){
    if(child instanceof CheckedTextView){
      // Because the hierarchy listener is set in the constructor, children inflated from XML
      // afterwards are wired too.
      child.setOnClickListener(this);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child){
  }

  @Override
  public void onClick(View v) {
    boolean flag;
    if((v instanceof CheckedTextView)) {
      flag = true;
    } else {
      flag = false;
    }
    if(flag){
      ((CheckedTextView)v).setChecked(true);
      // Unchecking relies on findViewById, so children need distinct ids; clicking the checked
      // child again keeps it checked but still notifies the listener.
      if(checkedId != -1 && checkedId != v.getId()){
        ((CheckedTextView)findViewById(checkedId)).setChecked(false);
      }
      checkedId = v.getId();
      if(checkedListener != null) checkedListener.onCheckedChanged(null, checkedId);
    }
  }
}

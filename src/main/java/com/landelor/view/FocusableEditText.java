/*
 * An EditText that lets a registered listener see keys before the input method handles them. A
 * listener returning true consumes the key; otherwise, or with no listener, default handling runs.
 */
package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FocusableEditText extends EditText {
  public FocusableEditText(Context context) {
    super(context);
  }

  public FocusableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FocusableEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public interface PreImeKeyListener {
    boolean onPreImeKey(int keyCode, KeyEvent event);
  }

  private PreImeKeyListener preImeKeyListener;


  public void setPreImeKeyListener(PreImeKeyListener listener) {
    this.preImeKeyListener = listener;
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event){
    // With no listener set, keys pass straight to the default handling.
    if (preImeKeyListener != null) {
      if (preImeKeyListener.onPreImeKey(keyCode, event)) {
        return true;
      }
    }
    return super.onKeyPreIme(keyCode, event);
  }
}

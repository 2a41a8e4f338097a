/*
 * Moves tapped word views between two flowing-text containers. The constructor registers itself as
 * the text-click listener on both; onTextClick then removes the tapped view from whichever
 * container owns it, appends it to the other and notifies an optional extra listener.
 */
package com.landelor.fluid;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.landelor.WordClickHandler;
import com.landelor.view.FlowingText;

public class RearrangerClickListener extends WordClickHandler {
    private final FlowingText leftText;
    private final FlowingText rightText;
    private View.OnClickListener extraClickListener;

    public RearrangerClickListener(FluidBaseActivity activity, FlowingText ft1, FlowingText ft2) {
        super(activity);
        leftText = ft1;
        rightText = ft2;
        ft1.setTextClickListener(this);
        ft2.setTextClickListener(this);
    }

    public void setExtraClickListener(View.OnClickListener listener){
        this.extraClickListener=listener;
    }

    @Override
    public void onTextClick(FlowingText ft, TextView tv) {
        if(leftText == ft){
            leftText.removeView(tv);
            rightText.addView(tv);
            // The moved view's click listener is set to its new container, so later taps are
            // handled by the container it now sits in.
            tv.setOnClickListener(rightText);
        }else if(rightText==ft){
            rightText.removeView(tv);
            leftText.addView(tv);
            tv.setOnClickListener(leftText);
        }else{
            Log.e("RearrangerClickListener", "did not match ft1/2");
        }
        // The extra listener runs after the move in all three branches and receives the tapped
        // view.
        if(extraClickListener!=null){
            extraClickListener.onClick(tv);
        }
    }
}

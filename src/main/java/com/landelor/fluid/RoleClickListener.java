/*
 * Click handler that inflates a fresh text view per click, puts the role text in it and passes it
 * to the activity's showPopup.
 */
package com.landelor.fluid;

import android.view.View;
import android.widget.TextView;

import com.landelor.R;

/**
 * Shows the user's role in the live chat's situation in a popup.
 */
public class RoleClickListener implements View.OnClickListener {
    private final RealChatActivity activity;
    private final String role;

    public RoleClickListener(RealChatActivity activity, String role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        // Inflated with a null parent, so no parent layout params are applied.
        TextView text = (TextView) activity.getLayoutInflater().inflate(R.layout.textview, null);
        text.setText(role);
        activity.showPopup(text);
    }
}

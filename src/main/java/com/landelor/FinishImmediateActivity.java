/*
 * Closes itself as soon as it is created by calling finish right after the base onCreate.
 */
package com.landelor;

import android.os.Bundle;

/**
 * Activity that finishes immediately.
 */
public class FinishImmediateActivity extends android.support.v7.app.AppCompatActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}

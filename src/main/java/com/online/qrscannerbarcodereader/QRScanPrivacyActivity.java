/*
 * Inflates one layout when created and has no other logic: it reads no extras and keeps no state.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy text.
 */
public class QRScanPrivacyActivity
  extends Activity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qrscan_privacy);
  }
}

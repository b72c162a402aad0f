/*
 * Click handler that finishes the activity it holds, ending that screen; the exit dialog's confirm
 * button uses it.
 */
package app.qrscan.listener;

import android.view.View;

import com.online.qrscannerbarcodereader.QRScan_MainActivity;

public class FinishOnClickListener implements View.OnClickListener
{
  public final QRScan_MainActivity activity;
  
  public FinishOnClickListener(QRScan_MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}

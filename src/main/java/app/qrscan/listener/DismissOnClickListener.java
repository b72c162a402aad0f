/*
 * Click handler that closes the dialog passed to its constructor; the exit dialog's cancel button
 * uses it.
 */
package app.qrscan.listener;

import android.app.Dialog;
import android.view.View;

import com.online.qrscannerbarcodereader.QRScan_MainActivity;

public class DismissOnClickListener implements View.OnClickListener
{
  public final Dialog dialog;
  
  public DismissOnClickListener(QRScan_MainActivity activity, Dialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}

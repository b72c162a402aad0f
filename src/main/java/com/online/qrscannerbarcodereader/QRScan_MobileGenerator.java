/*
 * Lets the user type text and shows a QR code for it in a dialog owned by a QRScan_Global helper,
 * with a banner ad on the screen. The helper's dialog is created once in onCreate, with this
 * activity as its context, and reused on every press of the generate button.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QRScan_MobileGenerator
  extends Activity
{
  public ImageView backButton;
  /**
   * Created with new and used only as a helper object, not started as a screen.
   */
  public QRScan_Global qrGlobal = new QRScan_Global();
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_qrscan__mobile_generator);
    final EditText textField = findViewById(R.id.text_txt);
    final Button generate = findViewById(R.id.gen_qr_txt);
    
    this.qrGlobal.createDialog(this);
    generate.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The text is read at click time, so each press encodes the field's current contents.
        qrGlobal.showQrCode(textField.getText().toString());
      }
    });
    this.backButton = findViewById(R.id.back);
    this.backButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The back icon follows the same path as the system back key.
        onBackPressed();
      }
    });
    AdRequest adRequest = new AdRequest.Builder().build();
    AdView adView = findViewById(R.id.adView);
    adView.loadAd(adRequest);
  }
}

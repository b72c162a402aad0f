/*
 * Shows the generator menu, where four buttons each open a different generator screen, and loads a
 * banner ad on the screen. Each button starts its screen on top of this one, so back returns to
 * this menu. Choosing the home item in the options menu acts like pressing back.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class QRScan_QRGenerator
  extends Activity
{
  public InterstitialAd interstitialAd;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.qrscan_qrgenerator);
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
    AdRequest adRequest1 = new AdRequest.Builder().build();
    this.interstitialAd.loadAd(adRequest1);
    Button uri = findViewById(R.id.uriqr_btn);
    Button text = findViewById(R.id.textqr_btn);
    Button vcard = findViewById(R.id.vCard_btn);
    // Each listener builds an explicit intent for one screen and does not finish this activity.
    vcard.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(QRScan_QRGenerator.this, QRScan_vcardGenerator.class);
        QRScan_QRGenerator.this.startActivity(intent);
      }
    });
    uri.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(QRScan_QRGenerator.this, QRScan_URIGenerator.class);
        QRScan_QRGenerator.this.startActivity(intent);
      }
    });
    text.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(QRScan_QRGenerator.this, QRScan_TextGenerator.class);
        QRScan_QRGenerator.this.startActivity(intent);
      }
    });
    Button mobile = findViewById(R.id.mobile_btn);
    
    mobile.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(QRScan_QRGenerator.this, QRScan_MobileGenerator.class);
        QRScan_QRGenerator.this.startActivity(intent);
      }
    });
    AdRequest adRequest = new AdRequest.Builder().build();
    AdView adView = findViewById(R.id.adView);
    adView.loadAd(adRequest);
  }
  
  /**
   * The home case has no break, but it is the last case, so control reaches the super call either
   * way. For home, the item still passes to the default handling after onBackPressed.
   */
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case android.R.id.home: 
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}

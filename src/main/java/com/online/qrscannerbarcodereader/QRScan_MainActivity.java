/*
 * Runs the home screen: it asks for storage access, preloads one interstitial ad and loads a
 * banner. The two main buttons lead to the scanner and generator screens, and the privacy icon
 * leads to the privacy screen. Both main routes show the interstitial first when it is ready,
 * start the target screen from the ad callbacks and reload the ad for the next press. Back opens
 * an exit dialog whose buttons either finish the activity or dismiss the dialog. The adView field
 * is shared by onCreate, onBackPressed and the lifecycle hooks.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.qrscan.listener.DismissOnClickListener;
import app.qrscan.listener.FinishOnClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class QRScan_MainActivity extends Activity
{
  public ImageView privacyButton;
  /**
   * Created once in onCreate and reused for every navigation; every path that shows it also
   * requests a new load.
   */
  public InterstitialAd interstitialAd;
  public AdView adView;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.qrscan_main);
    final Button generator = findViewById(R.id.qrgen_btn);
    Button scanner = findViewById(R.id.qrscan_btn);
    // The system prompt is asynchronous, so setup goes on at once and the answer arrives later in
    // onRequestPermissionsResult.
    requestStoragePermission();
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
    AdRequest adRequest1 = new AdRequest.Builder().build();
    // Loading starts here so an ad may be ready by the first button press; until then isLoaded is
    // false and buttons navigate directly.
    this.interstitialAd.loadAd(adRequest1);
    
    generator.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        openGenerator();
      }
    });
    scanner.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        openScanner();
      }
    });
    AdRequest adRequest = new AdRequest.Builder().build();
    // The hooks below follow this banner until back replaces it with the exit dialog's.
    this.adView = findViewById(R.id.adView);
    this.adView.loadAd(adRequest);
    
    this.privacyButton = findViewById(R.id.privacy);
    this.privacyButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent launchPrivacy = new Intent(QRScan_MainActivity.this, QRScanPrivacyActivity.class);
        QRScan_MainActivity.this.startActivity(launchPrivacy);
      }
    });
  }
  
  /**
   * Opens the scanner screen, showing the preloaded interstitial first when one is ready.
   */
  public void openScanner()
  {
    // The ad branch runs only when interstitialAd.isLoaded() returns true; otherwise the scanner
    // opens at once.
    if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded()))
    {
      this.interstitialAd.show();
      // Navigation waits for these callbacks. Both open the scanner and build a fresh request, and
      // onAdFailedToLoad also shows a failure toast. onAdClosed first stops listening, so that
      // request's outcome opens nothing more.
      this.interstitialAd.setAdListener(new AdListener()
      {
        public void onAdFailedToLoad(int errorCode)
        {
          interstitialAd.loadAd(new AdRequest.Builder().build());
          Intent intent = new Intent(QRScan_MainActivity.this, QRScan_QRScanner.class);
          QRScan_MainActivity.this.startActivity(intent);
          Toast.makeText(QRScan_MainActivity.this, "Ad Failed to load", Toast.LENGTH_SHORT).show();
        }
        
        public void onAdClosed()
        {
          interstitialAd.setAdListener(null);
          AdRequest adrequest = new AdRequest.Builder().build();
          interstitialAd.loadAd(adrequest);
          Intent intent = new Intent(QRScan_MainActivity.this, QRScan_QRScanner.class);
          QRScan_MainActivity.this.startActivity(intent);
        }
      });
    }
    else
    {
      // No reload is requested on this path, so the next ad depends on a load started earlier in
      // onCreate or in a callback.
      Intent intent = new Intent(this, QRScan_QRScanner.class);
      startActivity(intent);
    }
  }
  
  /**
   * Follows the same steps as openScanner but targets the generator screen. A loaded ad is shown,
   * and its close or failure callback reloads the ad and starts the generator. A failure also
   * shows a toast, and onAdClosed clears the listener first, so the reload cannot start the screen
   * a second time.
   */
  public void openGenerator()
  {
    if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded()))
    {
      this.interstitialAd.show();
      this.interstitialAd.setAdListener(new AdListener()
      {
        public void onAdFailedToLoad(int errorCode)
        {
          interstitialAd.loadAd(new AdRequest.Builder().build());
          Intent intent = new Intent(QRScan_MainActivity.this, QRScan_QRGenerator.class);
          QRScan_MainActivity.this.startActivity(intent);
          Toast.makeText(QRScan_MainActivity.this, "Ad Failed to load", Toast.LENGTH_SHORT).show();
        }
        
        public void onAdClosed()
        {
          interstitialAd.setAdListener(null);
          AdRequest adrequest = new AdRequest.Builder().build();
          interstitialAd.loadAd(adrequest);
          Intent intent = new Intent(QRScan_MainActivity.this, QRScan_QRGenerator.class);
          QRScan_MainActivity.this.startActivity(intent);
        }
      });
    }
    else
    {
      Intent intent = new Intent(this, QRScan_QRGenerator.class);
      startActivity(intent);
    }
  }
  
  /**
   * The default back handling is never called, so back alone never leaves this screen; only the
   * dialog's exit button finishes it. Each press builds and loads a new dialog and banner.
   */
  public void onBackPressed()
  {
    Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.qrscan_exit_dialog);
    AdRequest adRequest = new AdRequest.Builder().build();
    View decorView = dialog.getWindow().getDecorView();
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, 
      WindowManager.LayoutParams.WRAP_CONTENT);
    decorView.setBackgroundResource(android.R.color.white);
    Button yes = dialog.findViewById(R.id.exit_btn);
    Button no = dialog.findViewById(R.id.cancel_btn);
    this.adView = dialog.findViewById(R.id.adView);
    this.adView.loadAd(adRequest);
    dialog.show();
    yes.setOnClickListener(new FinishOnClickListener(this));
    // The cancel button only closes the dialog, but adView still points at that dialog's banner
    // afterwards.
    no.setOnClickListener(new DismissOnClickListener(this, dialog));
  }
  
  public void requestStoragePermission()
  {
    // Asks only on API 23 or later, and only when neither read nor write access is granted.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && 
      (getApplicationContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && 
      (getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
      // Request code 1 links this prompt to the case handled in onRequestPermissionsResult.
      requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 1);
    }
  }
  
  /**
   * Handles the answer to the storage prompt; other request codes are ignored.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    switch (requestCode)
    {
      case 1: 
        // Only the first result is checked, and a denial asks again, so the prompt repeats until
        // it is granted or the user chooses not to be asked again.
        boolean permissionGranted = (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if ((!permissionGranted) && (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE"))) {
          // requestStoragePermission checks both grants again and asks only when neither is held.
          // If write alone was granted, no new prompt appears even though read was denied.
          requestStoragePermission();
        }
        break;
    }
  }
  
  public void onDestroy()
  {
    // The null check guards against findViewById having returned no banner.
    if (this.adView != null) {
      this.adView.destroy();
    }
    super.onDestroy();
  }
  
  public void onPause()
  {
    if (this.adView != null) {
      this.adView.pause();
    }
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    if (this.adView != null) {
      this.adView.resume();
    }
  }
}

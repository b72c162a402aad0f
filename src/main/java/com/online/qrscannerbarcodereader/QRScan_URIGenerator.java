package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Encodes a typed URI as a QR code after checking it against uriRegex. Empty or non-matching input
 * shows the alert box instead.
 */
public class QRScan_URIGenerator extends Activity{

    public String enteredUri;
    public Dialog alertDialog;
    /**
     * An optional ftp/http/https scheme comes first, then an optional "www" prefix. The lookahead
     * rejects any later scheme or "www". A host label needs at least one dot-and-letters part
     * after it, so a bare word fails. An optional ":port", optional "/segment" parts (which may
     * hold dots and hyphens), one final "/segment?key=value&key=value" query and a trailing "/"
     * may follow.
     */
    public String uriRegex = "^((ftp|http|https):\\/\\/)?(www.)?(?!.*(ftp|http|https|www.))[a-zA-Z0-9_-]+(\\.[a-zA-Z]+)+(:\\d+)?((\\/)[\\w#.-]+)*(\\/\\w+\\?[a-zA-Z0-9_]+=\\w+(&[a-zA-Z0-9_]+=\\w+)*)?\\/?$";
    public QRScan_Global qrGlobal = new QRScan_Global();
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prevent the screen from sleeping while this activity is in the foreground
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.qrscan_urigenerator);
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.qrscan_alert_box);
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.white);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button okB = alertDialog.findViewById(R.id.ok_button);
        final EditText uriText = findViewById(R.id.uri_text);
        Button genB = findViewById(R.id.gen_qr_uri);
        // This is set up once, before any click can call showQrCode.
        qrGlobal.createDialog(this);
        genB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enteredUri = uriText.getText().toString();
                // The length check uses the raw text but the regex uses the trimmed text, so
                // all-spaces input fails the match. The untrimmed text is what gets encoded.
                if(enteredUri.length() > 0)
                {
                    if(enteredUri.trim().matches(uriRegex))
                    {
                        qrGlobal.showQrCode(enteredUri);
                    }

                    else
                    {
                        alertDialog.show();
                    }

                }

                else
                {
                    alertDialog.show();
                }


            }
        });

        okB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Load a banner ad.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home still falls through to super, and its result is returned.
        if(item.getItemId()==android.R.id.home)  onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}

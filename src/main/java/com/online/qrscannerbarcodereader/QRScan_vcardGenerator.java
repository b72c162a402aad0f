/*
 * Builds a vCard 3.0 text from five input fields and passes it to the shared QR display when the
 * generate button is tapped. Each tap first writes a one-field card holding the organization into
 * vcardText. It then parses that card's lines back into a VCard and sets name, title, email and
 * phone straight from the other fields. The card is written out in a fixed key order, skipping
 * empty values, and is shown only if the name or the number is filled in. The banner ad is loaded
 * in onCreate and then paused, resumed and destroyed along with the activity.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import vcard.VCard;

public class QRScan_vcardGenerator extends Activity {
	
	/**
	 * Static, so it is shared across every instance of this activity; each tap overwrites it with
	 * the intermediate organization-only card, not the final text.
	 */
	public static String vcardText;
	public AdView adView;
	public QRScan_Global qrGlobal = new QRScan_Global();
	public ImageView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Prevent the screen from sleeping while this activity is in the foreground
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.qrscan_vcard_generator);
		// createDialog runs once here, before the click listener can call showQrCode on the same
		// QRScan_Global instance.
		qrGlobal.createDialog(this);
		final EditText nameText = findViewById(R.id.nametext);
		final EditText numberText = findViewById(R.id.numtxt);
		final EditText organizationText = findViewById(R.id.organizationtext);
		final EditText emailtext = findViewById(R.id.email);
		final EditText titletextedit = findViewById(R.id.title_txt);

		Button butqrvCard= findViewById(R.id.vcard_genQR);

		// Load a banner ad.
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		View.OnClickListener qrgenListener = new View.OnClickListener() {
			public void onClick(View v) {
				// For organization "Acme" this gives "BEGIN:VCARD\nORG:Acme\nEND:VCARD"; an empty
				// organization gives the bare line "ORG:".
				vcardText=
						"BEGIN:VCARD\n"
								+"ORG"+":"+organizationText.getText().toString()
								+"\n"+
								"END:VCARD";

				// Create a new VCard object
				VCard vCard = new VCard();

				// Parse the new vCard data and add it to the vCard object
				String vCardValue = vcardText;
                // vcardText is built just above with this prefix, so the parsing branch runs on
                // every tap.
                if (vCardValue.startsWith("BEGIN:VCARD")) { // make sure string is right type
					String vCardSubValue = vCardValue;
                    // Drops the 11 characters of "BEGIN:VCARD", leaving "\nORG:Acme\nEND:VCARD";
                    // StringTokenizer skips the empty leading piece, so the tokens are "ORG:Acme"
                    // and "END:VCARD".
                    vCardSubValue = vCardSubValue.substring(11);

					// Each line is a token with its own map, so a ';' typed into the organization
					// stays in it.
					StringTokenizer tokens = new StringTokenizer(vCardSubValue, "\n");
					while (tokens.hasMoreTokens()) {
						String token = tokens.nextToken();
                        Map<String, String> tokenMap = new HashMap<>();

                            // Split the token into field-value pairs
						String[] fieldValuePairs = token.split("\r?\n");
                        for (String fieldValuePair : fieldValuePairs) {
							// Lines split at their first ':' only, so "ORG:A:B" gives ORG=A:B. A
							// line with no ':' gives one piece and is skipped.
							String[] fieldAndValue = fieldValuePair.split(":", 2);
                            // The END:VCARD line is stored as END=VCARD, which none of the checks
                            // below read. "ORG:" splits into "ORG" and an empty string, so an
                            // empty organization is stored here and later dropped by the isEmpty
                            // test.
                            if (fieldAndValue.length == 2) {
                                tokenMap.put(fieldAndValue[0], fieldAndValue[1]);
                            }
                            if (fieldAndValue.length > 2) {
                                if (fieldAndValue[0].equals("URL")) {
                                    tokenMap.put(fieldAndValue[0], fieldAndValue[1] + ":" + fieldAndValue[2]);
                                }
                            }
                        }

                        // Only keys present in this token's map are copied, so with the card built
                        // above, ORG is the only field set by this block.
                        if (tokenMap.containsKey("N")) {
							vCard.setName((tokenMap.get("N")));
                        }
                        if (tokenMap.containsKey("FN")) {
							vCard.setFullName(tokenMap.get("FN"));
                        }
                        if (tokenMap.containsKey("TITLE")) {
							vCard.setTitle(tokenMap.get("TITLE"));
                        }
                        if (tokenMap.containsKey("ORG")) {
							vCard.setOrganization(tokenMap.get("ORG"));
                        }
                        if (tokenMap.containsKey("ADR")) {
							vCard.setAddress(tokenMap.get("ADR"));
                        }
                        if (tokenMap.containsKey("EMAIL")) {
							String mail = tokenMap.get("EMAIL");
							vCard.getEmails().add(mail);
                        }
                        if (tokenMap.containsKey("URL")) {
                            vCard.setUrl(tokenMap.get("URL"));
                        }
                        if (tokenMap.containsKey("TEL")) {
							String tel = tokenMap.get("TEL");
							vCard.getPhones().add(tel);
                        }
                        if (tokenMap.containsKey("NOTE")) {
							vCard.setNote(tokenMap.get("NOTE"));
                        }
                    }
                } else {
                    vCard = null;
                }


                // These values skip the parsing step: full name and title replace any parsed
                // value, while email and phone are appended to their lists even when empty,
                // because empty entries are filtered out when the card is written.
                vCard.setFullName(nameText.getText().toString());
				String mail = emailtext.getText().toString();
				vCard.getEmails().add(mail);
				String tel = numberText.getText().toString();
				vCard.getPhones().add(tel);
				String title = titletextedit.getText().toString();
				vCard.setTitle(title);


                // Keys are written in a fixed order: BEGIN, VERSION:3.0, N, FN, ADR, ORG, TITLE,
                // URL, NOTE, then every EMAIL and TEL, then END. Each value is skipped when it is
                // null or empty.
                StringBuilder str = new StringBuilder();
                str.append("BEGIN:VCARD").append("\n");
                str.append("VERSION:3.0").append("\n");
                if (!TextUtils.isEmpty(vCard.getName())) {
                    str.append("N").append(":").append(vCard.getName());
                }

                if (!TextUtils.isEmpty(vCard.getFullName())) {
                    str.append("\n").append("FN").append(":").append(vCard.getFullName());
                }

                if (!TextUtils.isEmpty(vCard.getAddress())) {
                    str.append("\n").append("ADR").append(":").append(vCard.getAddress());
                }

                if (!TextUtils.isEmpty(vCard.getOrganization())) {
                    str.append("\n").append("ORG").append(":").append(vCard.getOrganization());
                }

                if (!TextUtils.isEmpty(vCard.getTitle())) {
                    str.append("\n").append("TITLE").append(":").append(vCard.getTitle());
                }

                if (!TextUtils.isEmpty(vCard.getUrl())) {
                    str.append("\n").append("URL").append(":").append(vCard.getUrl());
                }

                if (!TextUtils.isEmpty(vCard.getNote())) {
                    str.append("\n").append("NOTE").append(":").append(vCard.getNote());
                }

                // Each list entry becomes its own EMAIL line, in insertion order; null or empty
                // entries are skipped, so an empty email field adds no line.
                if (vCard.getEmails().size() != 0) {
					for (String singleEmail : vCard.getEmails()) {
                        boolean isSpace = TextUtils.isEmpty(singleEmail);
                        if (!isSpace) {
                            str.append("\n").append("EMAIL").append(":").append(singleEmail);
                        }
                    }
                }

                if (vCard.getPhones().size() != 0) {
					for (String singlePhone : vCard.getPhones()) {
                        boolean isSpace = TextUtils.isEmpty(singlePhone);
                        if (!isSpace) {
                            str.append("\n").append("TEL").append(":").append(singlePhone);
                        }
                    }
                }
                str.append("\n").append("END:VCARD");
				String vCardFinalText = str.toString();

                // This check runs after the text is built and blocks display only when both fields
                // are empty, so a card with a name and no number, or a number and no name, is
                // still shown.
                if (nameText.getText().toString().equals("") && numberText.getText().toString().equals("")) {
                    Toast.makeText(QRScan_vcardGenerator.this, "Name and Number is Required", Toast.LENGTH_SHORT).show();
                    
                } else {
                    qrGlobal.showQrCode(vCardFinalText);
                }

			}
		};
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

			butqrvCard.setOnClickListener(qrgenListener);
			super.onResume();
		}
		

	@Override
	public void onPause() {
		// The banner follows each lifecycle step: pause() before super.onPause, resume()
		// after super.onResume, destroy() before super.onDestroy.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button triggers back navigation but still falls through to the superclass,
		// whose result is returned.
		if(item.getItemId()== android.R.id.home)  onBackPressed();
		return super.onOptionsItemSelected(item);
	}
}

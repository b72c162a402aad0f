/*
 * Turns text into a QR code bitmap, shows it in a dialog, and can write that bitmap to shared
 * storage as a JPEG. createDialog must run first, because showQrCode and saveToGallery both look
 * up views inside the dialog field. showQrCode encodes the text, draws the image and wires the
 * save button, so a click passes the displayed bitmap to saveToGallery. showQrCode also fills the
 * adView field from the dialog, and the lifecycle hooks pause, resume and destroy that view when
 * it is set.
 */
package com.online.qrscannerbarcodereader;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.android.gms.ads.AdView;

import net.glxn.qrgen.android.MatrixToImageConfig;
import net.glxn.qrgen.android.MatrixToImageWriter;
import net.glxn.qrgen.core.exception.QRGenerationException;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class QRScan_Global
  extends AppCompatActivity
{
  /**
   * Set by createDialog; showQrCode and saveToGallery read their views from it, so it must be set
   * before either runs.
   */
  public Dialog dialog;
  public AdView adView;
  
  /**
   * Writes the bitmap as a JPEG at quality 90 under a fixed folder in external storage, shows the
   * folder in the dialog, dismisses the dialog later and adds a MediaStore row. Any exception
   * inside the try is printed and swallowed, so the caller never learns that a save failed.
   */
  public void saveToGallery(Bitmap bitmap)
  {
    String root = String.valueOf(Environment.getExternalStorageDirectory());
    File myDir = new File(root + "/QRScanner BarcodeReader");
    myDir.mkdirs();
    // The name has second resolution, so only two saves within one second reuse it, and the older
    // file is deleted first.
    SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy_HHmmss");
    String timestamp = formatter.format(new Date());
    // The stamp runs day, month, four-digit year, then hour, minute, second, so file names sort by
    // day of month rather than by date.
    String name = "QR_" + timestamp + ".jpg";
    File file = new File(myDir, name);
    if (file.exists()) {
      file.delete();
    }
    try
    {
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      TextView path = this.dialog.findViewById(R.id.path);
      path.setText("Image is saved to" + myDir.getPath());
      // The Handler belongs to the calling thread, so the dismissal runs on that thread 6000 ms
      // later and leaves the saved path visible for six seconds.
      new Handler().postDelayed(new Runnable()
      {
        public void run()
        {
          QRScan_Global.this.dialog.dismiss();
        }
      }, 6000L);
      out.flush();
      out.close();
      ContentValues image = new ContentValues();
      // This timestamp is taken separately from the one in the file name, so the two can differ
      // slightly.
      image.put("datetaken", System.currentTimeMillis());
      image.put("mime_type", "image/jpeg");
      image.put("_id", file.getPath());
      this.dialog.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Encodes arg into a QR matrix requested at 125 by 125 with no hints, draws it with the
   * library's default on and off colours, and then shows the dialog. A WriterException becomes an
   * unchecked QRGenerationException, so the dialog is not shown for text that cannot be encoded.
   */
  public void showQrCode(String arg)
  {
    final ImageView qrView = this.dialog.findViewById(R.id.qr_view);
    Button save = this.dialog.findViewById(R.id.savetogallery_btn);
    HashMap hints = new HashMap<>();
    QRCodeWriter writer = new QRCodeWriter();
    Bitmap bmp;
    try
    {
      BitMatrix matrix = writer.encode(arg, BarcodeFormat.QR_CODE, 125, 125, hints);
      MatrixToImageConfig config = MatrixToImageWriter.DEFAULT_CONFIG;
      int onColor = config.getPixelOnColor();
      int offColor = config.getPixelOffColor();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      // Render the encoded matrix row by row into ARGB pixels
      int[] pixels = new int[width * height];
      // For a matrix 125 wide, row y = 2 starts at offset 250, so module (3, 2) lands at index
      // 253.
      for (int y = 0; y < height; y++)
      {
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          pixels[offset + x] = matrix.get(x, y) ? onColor : offColor;
        }
      }
      bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // Stride equals width, which matches the row-major layout filled above.
      bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
    catch (WriterException e)
    {
      throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e);
    }
    qrView.setImageBitmap(bmp);
    // The bitmap is read back from the ImageView at click time. Each call replaces the previous
    // listener, so the button saves the most recent code.
    save.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        QRScan_Global.this.saveToGallery(((BitmapDrawable)qrView.getDrawable()).getBitmap());
      }
    });
    // Only a reference is kept here; this class loads no ad into it.
    this.adView = this.dialog.findViewById(R.id.adView2);
    this.dialog.show();
  }
  
  /**
   * Builds a titleless, cancelable dialog from the custom layout. It stretches to full width, fits
   * its height to content and uses a drawable as background.
   */
  public void createDialog(Context context)
  {
    this.dialog = new Dialog(context);
    this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.dialog.setCancelable(true);
    this.dialog.setContentView(R.layout.qrscan_custom_dialog);
    this.dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.savetogallerydialog_box);
    this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qrscan_custom_dialog);
  }
  
  /**
   * The null check covers the case where showQrCode never ran, so no banner was found.
   */
  public void onDestroy()
  {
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
    // Resume follows super.onResume, the reverse of onPause's order.
    super.onResume();
    if (this.adView != null) {
      this.adView.resume();
    }
  }
}

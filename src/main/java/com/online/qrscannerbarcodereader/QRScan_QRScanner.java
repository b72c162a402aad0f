/*
 * Ties three lifecycles together: the activity's resume and pause, the preview surface's create
 * and destroy, and the camera's open and release. The preview can start only once both a camera
 * and a surface holder exist. For that reason startPreview is called from both openCamera and
 * surfaceCreated, and whichever comes second succeeds. Each frame goes through a luminance source
 * and a hybrid binarizer into one shared MultiFormatReader, which is reset after every attempt.
 */
package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Previews the camera and shows the text of the first code found in each preview frame. The
 * camera is opened on resume (which follows the permission prompt), once its permission is
 * granted, and released on pause.
 */
public class QRScan_QRScanner
  extends Activity
  implements SurfaceHolder.Callback, Camera.PreviewCallback
{
  public Camera camera;
  public SurfaceHolder surfaceHolder;
  public TextView resultText;
  public MultiFormatReader reader = new MultiFormatReader();
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Keeps the screen awake while scanning, since frames arrive only between resume and pause.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.qrscan_qrscanner);
    this.resultText = findViewById(R.id.result_txt);
    ((SurfaceView)findViewById(R.id.preview)).getHolder().addCallback(this);
    if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
      // The prompt pauses this activity, and the onResume that follows its close calls openCamera,
      // which then sees the grant.
      requestPermissions(new String[] { "android.permission.CAMERA" }, 2);
    }
  }
  
  public void onResume()
  {
    super.onResume();
    openCamera();
  }
  
  public void openCamera()
  {
    // Camera.open throws RuntimeException when the camera is already in use, so a held camera is
    // never opened twice.
    if ((this.camera != null) || (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED)) {
      return;
    }
    // With no argument, Camera.open opens the first back-facing camera.
    this.camera = Camera.open();
    this.camera.setPreviewCallback(this);
    startPreview();
  }
  
  public void startPreview()
  {
    // The surface can be created before or after the camera opens, so the earlier of the two calls
    // returns here quietly.
    if ((this.camera == null) || (this.surfaceHolder == null)) {
      return;
    }
    try
    {
      this.camera.setPreviewDisplay(this.surfaceHolder);
      this.camera.startPreview();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public void surfaceCreated(SurfaceHolder holder)
  {
    this.surfaceHolder = holder;
    startPreview();
  }
  
  /**
   * Size changes are ignored, and the preview keeps its current size.
   */
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
  
  public void surfaceDestroyed(SurfaceHolder holder)
  {
    // Only the holder reference is cleared; stopping and releasing the camera is left to onPause.
    this.surfaceHolder = null;
  }
  
  public void onPreviewFrame(byte[] data, Camera camera)
  {
    Camera.Size size = camera.getParameters().getPreviewSize();
    // Size is read per frame, and the crop covers the whole frame without mirroring. Only the
    // first width*height bytes are read, which is the Y plane of the default NV21 preview format.
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
    try
    {
      // decode tries every format the reader supports. The view keeps the last text it got while
      // later frames find nothing.
      this.resultText.setText(this.reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
    catch (NotFoundException e)
    {
      // No code in this frame; the next one is tried.
    }
    finally
    {
      // Runs on success and failure alike, so each frame starts from a clean reader.
      this.reader.reset();
    }
  }
  
  public void onPause()
  {
    if (this.camera != null)
    {
      // The callback is cleared first so that no frame reaches a released camera. Setting the
      // field to null lets the next onResume open the camera again.
      this.camera.setPreviewCallback(null);
      this.camera.stopPreview();
      this.camera.release();
      this.camera = null;
    }
    super.onPause();
  }
}

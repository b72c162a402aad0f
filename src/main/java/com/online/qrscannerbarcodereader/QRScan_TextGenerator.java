package com.online.qrscannerbarcodereader;

/**
 * Encodes typed text as a QR code: the same screen as QRScan_MobileGenerator, whose layout holds
 * the text ids.
 */
public class QRScan_TextGenerator
  extends QRScan_MobileGenerator
{
}

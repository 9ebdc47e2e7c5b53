package com.cylatec.onnpartner.View;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera screen that scans a QR code (an Aadhaar card's) for IntentIntegrator.
 */
public class ActivityScanQRCode extends CaptureActivity {
}

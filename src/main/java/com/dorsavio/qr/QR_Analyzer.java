/*
 * Scans camera frames for QR and Aztec codes with ML Kit and reports each result to a QR_Listener.
 * analyze passes every frame to scanbarcode, which wraps it in an InputImage with the frame's
 * rotation and runs a new scanner asynchronously. The frame and the scanner are both closed once
 * the task completes, whether it succeeded or failed. readerBarcodeData calls onQRCodeFound only
 * for text codes whose display value contains "|", and calls qrCodeNotFound for every other code
 * and for a failed scan.
 */
package com.dorsavio.qr;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class QR_Analyzer implements ImageAnalysis.Analyzer {

    private final QR_Listener listener;

    public QR_Analyzer(QR_Listener listener) {
        this.listener = listener;
    }

    @Override
    public void analyze(ImageProxy image) {
        scanbarcode(image);
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void scanbarcode(ImageProxy image) {
        Image image1 = image.getImage();
        // A frame without an underlying media image is skipped before any scanner is created.
        if (image1 == null) return;

        // Passing the frame rotation lets the scanner read codes in a frame the camera delivered
        // sideways.
        InputImage inputImage = InputImage.fromMediaImage(image1, image.getImageInfo().getRotationDegrees());
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
                .build();
        BarcodeScanner scanner = BarcodeScanning.getClient(options);
        scanner
                .process(inputImage)
                .addOnSuccessListener(this :: readerBarcodeData)
                .addOnFailureListener(e -> listener.qrCodeNotFound())
                .addOnCompleteListener(task -> {
                    image.close();
                    scanner.close();
                });
    }

    /**
     * An empty list triggers no callback at all, and a frame holding several codes calls the
     * listener once per code.
     */
    private void readerBarcodeData(List<Barcode> barcodes) {
        for (Barcode barcode : barcodes) {
            if (barcode.getValueType() == Barcode.TYPE_TEXT) {
                String rawValue = barcode.getDisplayValue();
                if (rawValue != null) {
                    if (rawValue.contains("|"))
                        listener.onQRCodeFound(rawValue);
                    else
                        listener.qrCodeNotFound();
                }
                else
                    listener.qrCodeNotFound();
            } else {
                // Codes that are not text are reported as not found.
                listener.qrCodeNotFound();
            }
        }
    }
}

/*
 * Callbacks the QR analyzer uses to report a found code or none.
 */
package com.dorsavio.qr;

public interface QR_Listener {
    void onQRCodeFound(String _qrCode);
    void qrCodeNotFound();
}

/*
 * Static device checks that the login screen uses, each reading system services through the
 * application context from General_Context. checkFingerprintSetup reports the first unmet
 * condition as a localized message, or an empty string when all are met. The two boolean checks
 * return false when the service is unavailable.
 */
package com.dorsavio.login;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.app.ActivityCompat;

import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;

public class Login_Aux {

    /**
     * Checks run in a fixed order (hardware, permission, enrolled fingers, secure lock screen) and
     * the first failure wins; for example, hardware present but no enrolled finger returns the
     * fingerregister text without looking at the lock screen.
     */
    public static String checkFingerprintSetup(){
        KeyguardManager keyguardManager= (KeyguardManager) General_Context.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager= (FingerprintManager) General_Context.getAppContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if(!fingerprintManager.isHardwareDetected()){
            return General_Aux.getString(R.string.nofingersensor);
        }
        else if(ActivityCompat.checkSelfPermission(General_Context.getAppContext(),Manifest.permission.USE_FINGERPRINT)!= PackageManager.PERMISSION_GRANTED){
            return General_Aux.getString(R.string.fingerpermissiondisabled);
        }
        else if(!fingerprintManager.hasEnrolledFingerprints()){
            return General_Aux.getString(R.string.fingerregister);
        }
        else if(!keyguardManager.isKeyguardSecure()){
            return General_Aux.getString(R.string.fingernolockscreen);
        }
        else {
            return "";
        }
    }

    public static boolean checkFingerprinExists(){
        FingerprintManager fingerprintManager= (FingerprintManager) General_Context.getAppContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if(fingerprintManager!=null){
            return fingerprintManager.isHardwareDetected();
        }
        return false;
    }

    public static boolean checkLockscreenExists(){
        // True only when the lock screen is secured (PIN, pattern, password or a locked SIM), not
        // merely present.
        KeyguardManager keyguardManager= (KeyguardManager) General_Context.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
        if(keyguardManager!=null){
            return keyguardManager.isKeyguardSecure();
        }
        return false;
    }
}

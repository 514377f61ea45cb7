/*
 * Runs the app's entry activity under Robolectric and checks which screen it starts: the shop list
 * when no lock preference is on, or the login screen when the lockscreen or fingerprint switch is
 * on in the default shared preferences. The credential test then answers the login screen's
 * confirm-device-credential request, first with a cancelled result and then with an OK one. The
 * fingerprint test answers the biometric prompt, first with a failed attempt and then with a
 * successful one. Both tests start through startApp, which builds Main_Activity and takes the next
 * intent the application recorded.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.dorsavio.login.Login_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The app's start past the intro, and the lock that a settings switch puts before the shop list. */
@RunWith(RobolectricTestRunner.class)
public class LockTest extends ShopTest {

    @Test
    public void startOpensShopListOrLockScreenCredentialFirst() {
        // With no lock preference set, the entry activity goes straight to the shop list.
        assertEquals(Webs_Activity.class.getName(), startApp().getComponent().getClassName());

        // The shadow keyguard and device are reported as secure, the state in which a device
        // credential can be asked for.
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        // commit() writes synchronously, so the switch is stored before the entry activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lockscreenswitch", true).commit();
        Intent login = startApp();
        assertEquals(Login_Activity.class.getName(), login.getComponent().getClassName());

        // setup() runs create, start and resume, so whatever the login screen starts on launch has
        // been recorded by the next line.
        Login_Activity activity = Robolectric.buildActivity(Login_Activity.class, login).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.intent.getAction());
        // receiveResult below is matched to this recorded request through its intent.
        assertEquals(10, ask.requestCode);
        // Empties the queue so that the null check after the cancelled result sees only activities
        // started in answer to it.
        shadowOf(app).clearNextStartedActivities();
        // A cancelled credential screen leaves the user on the login screen.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Only an OK result moves on to the shop list.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(Webs_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fingerprintUnlocksShopList() {
        // setDefaultFingerprints(1) enrolls one fingerprint on hardware reported as present.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // A secure keyguard, biometric availability and the USE_FINGERPRINT grant are all set
        // before the switch, so the login screen has a working sensor to prompt with.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fingerprintswitch", true).commit();
        Intent login = startApp();
        assertEquals(Login_Activity.class.getName(), login.getComponent().getClassName());

        Robolectric.buildActivity(Login_Activity.class, login).setup();
        // The prompt can appear after work the login screen posts, so the test polls until
        // Robolectric reports a current prompt.
        waitUntil("the biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A finger the sensor doesn't know leaves the prompt open and the app locked.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        // Runs the failure callback posted to the main looper before checking that nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // started is given the shop list's class name and is expected to find that activity among
        // those started after the successful attempt.
        started(Webs_Activity.class.getName());
    }

    /**
     * Builds and resumes the entry activity and returns the intent it started, or null if it
     * started none.
     */
    private Intent startApp() {
        Robolectric.buildActivity(Main_Activity.class).setup();
        return shadowOf(app).getNextStartedActivity();
    }
}

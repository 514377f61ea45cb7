/*
 * Decides how the user gets from this screen to Webs_Activity, based on the "lockscreenswitch"
 * preference. With the preference on and a secure lock screen, it opens the system credential
 * screen under request code 10, and onActivityResult moves on when that returns RESULT_OK. With no
 * secure lock screen, it moves on at once. With the preference off, a device without fingerprint
 * hardware moves on at once. Otherwise a BiometricPrompt is built, and the screen either shows the
 * setup problem text or prompts immediately; a button prompts again. startWebsActivity is the only
 * exit.
 */
package com.dorsavio.login;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.preference.PreferenceManager;

import com.dorsavio.R;
import com.dorsavio.general.General_Context;
import com.dorsavio.webs.Webs_Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Login_Activity extends AppCompatActivity {

    /**
     * Built only on the fingerprint path of onCreate, so it stays null when the lock-screen path
     * or the direct exit is taken.
     */
    private BiometricPrompt biometricPrompt;
    TextView errorView;
    /**
     * Single worker thread given to BiometricPrompt, so the authentication callbacks, including
     * the one that starts Webs_Activity, run on it and not on the main thread.
     */
    private Executor executor;
    /**
     * Rebuilt by createPromt before every authenticate call.
     */
    BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so a fresh install takes the fingerprint branch.
        boolean useLockscreen= sharedPreferences.getBoolean("lockscreenswitch",false);

        if(useLockscreen){
            if(Login_Aux.checkLockscreenExists()){
                KeyguardManager keyguardManager= (KeyguardManager)getSystemService(this.KEYGUARD_SERVICE);
                if(keyguardManager.isKeyguardSecure()){
                    Intent intent=keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.lockscreencredentials),getString(R.string.lockscreencredentialsmsg));
                    // Request code 10 is the value onActivityResult checks before moving on.
                    startActivityForResult(intent,10);
                }
            }
            else{
                startWebsActivity();
            }
        }
        else{
            if(!Login_Aux.checkFingerprinExists()){
                startWebsActivity();
            }
            else{
                errorView=findViewById(R.id.errorText);

                // Must exist before createBiometricPrompt runs, because the prompt is constructed
                // with this executor.
                executor= Executors.newSingleThreadExecutor();

                biometricPrompt=createBiometricPrompt();


                Button btn=findViewById(R.id.authenticateButton);
                btn.setOnClickListener(view -> {

                    createPromt();
                    BiometricManager biometricManager=BiometricManager.from(this);
                    // Only a weak-biometric check gates the button, so without an enrolled
                    // biometric a tap does nothing, even though the prompt itself would also
                    // accept the device credential.
                    if(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)==BiometricManager.BIOMETRIC_SUCCESS){
                        biometricPrompt.authenticate(promptInfo);
                    }
                });

                KeyguardManager keyguardManager;
                if(!Login_Aux.checkFingerprinExists()){
                    errorView.setText(getString(R.string.nofingersensor));
                    if(Login_Aux.checkLockscreenExists()){
                        keyguardManager= (KeyguardManager)getSystemService(this.KEYGUARD_SERVICE);
                        Intent intent=keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.pleaseunlock),getString(R.string.uselockscreen));
                        startActivityForResult(intent,10);
                    }
                }
                else{
                    // An empty string means every setup condition passed; any other value is a
                    // user-facing reason shown instead of prompting.
                    String errorMessage=Login_Aux.checkFingerprintSetup();
                    if(!errorMessage.equals("")){
                        errorView.setText(errorMessage);
                    }
                    else {
                        createPromt();
                        biometricPrompt.authenticate(promptInfo);
                    }
                }
            }
        }
    }

    private BiometricPrompt createBiometricPrompt(){
        BiometricPrompt myprompt;
        // Error and failure only call super, so the user stays on this screen and can retry with
        // the button.
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                startWebsActivity();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        };

        myprompt= new BiometricPrompt(this,executor,authenticationCallback);

        return myprompt;
    }

    private void createPromt(){
        // Allowing DEVICE_CREDENTIAL alongside BIOMETRIC_WEAK lets PIN, pattern or password stand
        // in for a fingerprint, and the library then forbids a negative button, so none is set.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.auth))
                .setSubtitle(getString(R.string.app))
                .setDescription(getString(R.string.pleaseauth))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed credential check leaves this activity on screen.
        if(requestCode==10 && resultCode==RESULT_OK){
            startWebsActivity();
        }
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed; CLEAR_TASK removes
     * this screen so Back cannot return to it.
     */
    void startWebsActivity(){
        Intent intent;
        intent=new Intent(General_Context.getAppContext(), Webs_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        General_Context.getAppContext().startActivity(intent);
    }
}

/*
 * Drives the first-run setup wizard, which collects one store's address, name and key pair across
 * four pager pages and saves them as a new Web. The pager adapter inflates each page and wires its
 * inputs, whose text watchers copy every edit into the activity's fields and into "introWeb*"
 * preference keys, so partly entered values survive a rebuilt page or a reopened activity. Next
 * steps through the pages, checks the connection on page 2 and creates the store on page 3. Skip
 * is shown only on page 2 and opens a camera dialog whose QR analyzer fills in the key pair.
 * launchHomeScreen persists the store, clears the saved draft and hands over to Webs_Activity.
 */
package com.dorsavio.intro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorsavio.Main_Activity;
import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.qr.QR_Analyzer;
import com.dorsavio.qr.QR_Listener;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Intro_Activity extends AppCompatActivity {

    private ViewPager viewPager;

    /**
     * Draft values of the store being set up; the page watchers keep them in step with the inputs,
     * and launchHomeScreen requires all four to be non-empty.
     */
    private String webname = "", weburl = "", webck = "", webcs = "";

    /**
     * Set only when the pager instantiates pages 1 and 2, so they are null until then and are
     * replaced each time one of those pages is rebuilt.
     */
    private EditText weburlView, webnameView, webcustomerkeyView, webcustomersecretView;

    private ExecutorService cameraExecutor;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private PreviewView previewView;
    /**
     * Provider from the last binding, kept so that a new scan can unbind the previous camera use
     * cases first.
     */
    private ProcessCameraProvider cameraProviderSaved;
    /**
     * Held so the QR listener can dismiss the scan dialog once a code is read.
     */
    AlertDialog dialogQR;


    private LinearLayout dotsLayout;
    /**
     * Slide layouts in page order; the length sets the page count, the dot count and which
     * position counts as the last page.
     */
    private int[] layouts;
    private Button btnSkip, btnNext;
    private SharedPreferences sharedPreferences;
    private Context context;
    private AutoCompleteTextView editTextFilledExposedDropdown;
    /**
     * Assigned when page 3 is instantiated; their states become per-store preference flags in
     * launchHomeScreen.
     */
    private SwitchMaterial checkerNew, checkerStatus;



    /**
     * Builds the pager, starts on page 0 with the dots and Next text for that page, and hides Skip
     * until page 2 is selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend behind the status bar, which changeStatusBarColor then makes
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.intro_activity);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        btnNext = findViewById(R.id.btn_next);
        btnNext.setText(getString(R.string.next));
        btnSkip.setVisibility(View.GONE);

        context = this;

        // The same preferences file that General_Updates uses, so the draft values and first-run
        // flags share it with the rest of the app.
        sharedPreferences = getApplicationContext().getSharedPreferences("toretwcmanager_preferenecs", MODE_PRIVATE);


        // layouts of all welcome slides
        layouts = new int[]{
                R.layout.intro_slide1,
                R.layout.intro_slide2,
                R.layout.intro_slide3,
                R.layout.intro_slide4
        };

        // adding bottom dots
        addBottomDots(0);

        // making notification bar transparent
        changeStatusBarColor();

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        // The listener updates the dots and button labels on page changes; it is not called for
        // the initial page, which is why addBottomDots(0) runs above.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Skip is used as the QR scan entry point and is only visible on page 2.
        btnSkip.setOnClickListener(v -> {

            scanQR();

        });




        // Initial Next handler; verifyConnection replaces it with a second handler the first time
        // it runs.
        btnNext.setOnClickListener(v -> {

            // checking for last page
            // if last page home screen will be launched
            int current = viewPager.getCurrentItem();



            // Leaving page 1 copies the name and URL fields once more, besides the watchers,
            // before moving on.
            if(current==1) {
                webname = webnameView.getText().toString();
                weburl = weburlView.getText().toString();
                viewPager.setCurrentItem(current + 1);
            } else if (current==2) {
                webck = webcustomerkeyView.getText().toString();
                webcs = webcustomersecretView.getText().toString();
                // Non-short-circuit ORs evaluate every test; any empty value shows a toast and
                // keeps the user on page 2.
                if((weburl.equals("") | webname.equals("") | webck.equals("") | webcs.equals("")))
                    Toast.makeText(getApplicationContext(), R.string.pleasefillall, Toast.LENGTH_LONG).show();
                else
                    verifyConnection();

            } else if (current==3)
                launchHomeScreen();
            else if (current < layouts.length)
                viewPager.setCurrentItem(current + 1);
            else
                launchHomeScreen();
        });
    }

    /**
     * Shows a blocking progress dialog and asks General_Connection to check the full URL with the
     * key pair, handing it the dialog and the Next button. It then swaps in a new Next handler for
     * later taps.
     */
    private void verifyConnection() {

        ProgressDialog mProgressDialog = new ProgressDialog(Intro_Activity.this);

        mProgressDialog.setMessage(getString(R.string.validating));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        General_Connection.checkConnection(context, editTextFilledExposedDropdown.getText().toString() + weburl, webck, webcs, mProgressDialog, btnNext);


        // In this handler page 2 runs verification again only while the button still shows the
        // check-connection text. With any other text page 2 falls through to the length test and
        // advances to page 3, and the empty-field check no longer applies.
        btnNext.setOnClickListener(v -> {

            // checking for last page
            // if last page home screen will be launched
            int current = viewPager.getCurrentItem();

            if(current==1) {
                webname = webnameView.getText().toString();
                weburl = weburlView.getText().toString();
                viewPager.setCurrentItem(current + 1);
            } else if (current==3)
                launchHomeScreen();
            else if (current==2 & btnNext.getText().equals(getString(R.string.checkconenction))) {
                verifyConnection();
            } else if (current < layouts.length)
                viewPager.setCurrentItem(current + 1);
            else
                launchHomeScreen();
        });

    }

    /**
     * Builds the scan dialog around a PreviewView, starts the camera at once if permissions are
     * held or requests them otherwise, then shows the dialog. A fresh single-thread executor for
     * frame analysis is created on every call.
     */
    private void scanQR() {
        int formDialogTheme = R.style.imageDialog;

        MaterialAlertDialogBuilder dialogQrBuilder = new MaterialAlertDialogBuilder(this, formDialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_webs_qr, null);
        dialogQrBuilder.setView(dialogView);

        previewView = dialogView.findViewById(R.id.viewFinder);

        // This flag is set on the activity window, not on the dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        cameraExecutor = Executors.newSingleThreadExecutor();
        // The provider future is replaced on every scan so startCamera always listens to the
        // current one.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // Releases the previous scan's use cases before a new binding is made.
        if (cameraProviderSaved != null)
            cameraProviderSaved.unbindAll();

        if (allPermissionsGranted()){
            startCamera();
        } else {
            // The request code must match the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, Main_Activity.REQUIRED_PERMISSIONS_QR, Main_Activity.REQUEST_CODE_PERMISSIONS);
        }

        dialogQR = dialogQrBuilder.create();
        dialogQR.show();
        dialogQR.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * True only if every permission in REQUIRED_PERMISSIONS_QR is granted; an empty array yields
     * true.
     */
    private boolean allPermissionsGranted() {

        for(String permission : Main_Activity.REQUIRED_PERMISSIONS_QR) {
            if(ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are ignored; a denial closes the whole intro activity, not just the
        // scan dialog.
        if(requestCode == Main_Activity.REQUEST_CODE_PERMISSIONS) {

            if(allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.permisionnotgranted, Toast.LENGTH_SHORT).show();
                finish();
            }

        }

    }

    /**
     * The listener runs on the main thread once the future completes, so get() returns at once
     * there. A failure only shows a toast with the exception message and leaves the dialog open.
     */
    private void startCamera() {

        cameraProviderFuture.addListener(() -> {

            try {

                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException e) {
                Toast.makeText(this, getString(R.string.errorstartingcamera) + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds the back camera with a preview, an image capture use case and a 1280x720 analysis
     * stream whose frames go to the QR analyzer on cameraExecutor.
     */
    private void bindCameraPreview(@NonNull ProcessCameraProvider cameraProvider) {
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        // Stored so the next scanQR call can unbind this provider.
        cameraProviderSaved = cameraProvider;
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        // Clears earlier bindings so bindToLifecycle below starts from none.
        cameraProviderSaved.unbindAll();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageCapture imageCapture = new ImageCapture.Builder().build();

        // Keep-only-latest drops frames that arrive while the analyzer is still busy instead of
        // queueing them.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();

        QR_Analyzer qrAnalyzer = new QR_Analyzer(new QR_Listener() {
            @Override
            public void onQRCodeFound(String _qrCode) {
                dialogQR.dismiss();
                // The code is read as key and secret separated by a pipe, e.g. "abc|xyz" fills the
                // key with "abc" and the secret with "xyz". A code without a pipe leaves both
                // fields unchanged, and parts after the second are ignored. Setting the text fires
                // the page watchers, which update webck, webcs and their saved drafts.
                String []wooaccount = _qrCode.split("\\|");
                if (wooaccount.length > 1) {
                    webcustomerkeyView.setText(wooaccount[0]);
                    webcustomersecretView.setText(wooaccount[1]);
                }
                // Unbinds the camera once a code has been handled, ending preview and analysis.
                cameraProvider.unbindAll();
            }

            @Override
            public void qrCodeNotFound() {
            }});

        imageAnalysis.setAnalyzer(cameraExecutor, qrAnalyzer);

        // Binding to this activity's lifecycle lets CameraX stop the camera when the activity
        // stops.
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }


    /**
     * Rebuilds the dot row with one bullet per slide, each in the inactive colour for the current
     * page except the current one. Both colour arrays are indexed by page, so they need an entry
     * for every page index.
     */
    private void addBottomDots(int currentPage) {
        TextView[] dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders as a bullet character.
            dots[i].setText(HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_LEGACY));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }
    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Keeps the Next label and Skip visibility in step with the page. Page 2 shows the
        // check-connection label and the scan button, the last page shows the add-store label, and
        // other pages show Next with Skip hidden.
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            // changing the next button text and the skip button visibility per page
            if (position == layouts.length - 1) {
                // last page
                btnNext.setText(getString(R.string.addstore));
                btnSkip.setVisibility(View.GONE);
            } else if (position == 0) {
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.GONE);
            } else if (position == 1) {
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.GONE);
            } else if (position == 2) {
                btnNext.setText(getString(R.string.checkconenction));
                btnSkip.setVisibility(View.VISIBLE);
            } else {
                // all other pages
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * Creates the store only when all four draft values are non-empty; otherwise it shows a toast
     * and stays on page 3.
     */
    private void launchHomeScreen() {

        if((weburl.equals("") | webname.equals("") | webck.equals("") | webcs.equals(""))) {
            Toast.makeText(getApplicationContext(), R.string.pleasefillall, Toast.LENGTH_LONG).show();
        } else {

            String prewebname = webname;
            // Same naming rule as the update migration: non-letters are stripped and an underscore
            // plus a random suffix is added, e.g. "Shop #1" becomes "Shop_" plus the suffix. The
            // typed name is kept as the title.
            String newWebName = prewebname.replaceAll("\\P{L}+", "") + "_" + General_Aux.getRandomString(10);

            // The switch states are stored per store, keyed by the generated name, so they must
            // use the same name the Web receives.
            if(checkerNew.isChecked()) {
                sharedPreferences.edit().putBoolean("order_checker_neworders_"+newWebName, true).apply();
            } else {
                sharedPreferences.edit().putBoolean("order_checker_neworders_"+newWebName, false).apply();
            }

            if(checkerStatus.isChecked()) {
                sharedPreferences.edit().putBoolean("order_checker_status_"+newWebName, true).apply();
            } else {
                sharedPreferences.edit().putBoolean("order_checker_status_"+newWebName, false).apply();
            }

            Web web = new Web();
            web.setWebTitle(prewebname);
            web.setWebname(newWebName);
            // The URL is stored with the scheme chosen in the dropdown prepended.
            web.setWeburl(editTextFilledExposedDropdown.getText().toString() + weburl);
            web.setWebck(webck);
            web.setWebcs(webcs);

            Webs_Aux.addAllToNewWeb(web);
            Webs_Aux.insertWeb(web);

            // Records that the first run is finished.
            sharedPreferences.edit().putBoolean("appFirstRun", false).apply();
    
            // Clears the saved draft so a later wizard starts with empty inputs, because the
            // restore code below applies nothing while the saved URL is empty.
            sharedPreferences.edit().putString("introWebck", "").apply();
            sharedPreferences.edit().putString("introWebcs", "").apply();
            sharedPreferences.edit().putString("introWebname", "").apply();
            sharedPreferences.edit().putString("introWeburl", "").apply();
            sharedPreferences.edit().putString("introWeburlprefix", "").apply();

            // Finishing removes the intro from the back stack so Back does not return to it.
            startActivity(new Intent(this, Webs_Activity.class));
            finish();

        }

    }

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        public MyViewPagerAdapter() {
        }

        /**
         * Inflates the slide for the position, adds it to the container and wires the inputs of
         * pages 1 to 3. The returned view is also the page key that isViewFromObject checks.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            if(position==2) {

                TextView gethelptext = view.findViewById(R.id.gethelp);
                gethelptext.setOnClickListener(view1 -> {

                    // The help page is chosen by the display name of the default locale, so only
                    // the Czech or Slovak names select the localized address.
                    String lang = Locale.getDefault().getDisplayLanguage();
                    boolean cs = lang.equals("čeština");
                    boolean sk = lang.equals("slovenčina");

                    String encodedurl = (cs | sk) ? "https://vendor.example/cs/prvni-spusteni/#druhykrok" : "https://vendor.example/first-launch/#second";

                    // Decoding right after encoding gives back the same string, so the parsed URI
                    // is the address chosen above.
                    encodedurl = Uri.encode(encodedurl, "UTF-8");
                    // The constructor's first argument is an action, so it is set to the category
                    // string here and then overwritten by ACTION_VIEW.
                    Intent webIntent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(encodedurl)));
                    webIntent.setAction(Intent.ACTION_VIEW);
                    startActivity(webIntent);

                });


                // Watchers are attached before the drafts are restored, so the restoring setText
                // calls below also assign webck and webcs and rewrite the same preference values.
                webcustomerkeyView = view.findViewById(R.id.webcustomerkeyinput);

                webcustomersecretView = view.findViewById(R.id.webcustomersecretinput);
                webcustomersecretView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        webcs = s.toString();
                        sharedPreferences.edit().putString("introWebcs", s.toString()).apply();
                    }
                });

                webcustomerkeyView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        webck = s.toString();
                        sharedPreferences.edit().putString("introWebck", s.toString()).apply();
                    }
                });


                String lastEnteredWebck = sharedPreferences.getString("introWebck", "");
                String lastEnteredWebcs = sharedPreferences.getString("introWebcs", "");

                // Empty saved values are not applied, which leaves whatever the field already
                // holds.
                if(!lastEnteredWebck.equals(""))
                    webcustomerkeyView.setText(lastEnteredWebck);

                if(!lastEnteredWebcs.equals(""))
                    webcustomersecretView.setText(lastEnteredWebcs);

            } else if (position==1) {

                // Scheme choices: index 0 is the default, and index 1 is used when restoring an
                // http draft.
                List<String> dropdownItems = new ArrayList<>();
                dropdownItems.add("https://");
                dropdownItems.add("http://");

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, dropdownItems);

                editTextFilledExposedDropdown = findViewById(R.id.spinner);
                editTextFilledExposedDropdown.setDropDownBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white,null)));
                editTextFilledExposedDropdown.setAdapter(arrayAdapter);
                // Passing false as the filter flag sets the text without opening the suggestion
                // list.
                editTextFilledExposedDropdown.setText(arrayAdapter.getItem(0), false);
                editTextFilledExposedDropdown.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only the prefix choice is saved here; it is read back only in the
                        // restore below.
                        sharedPreferences.edit().putString("introWeburlprefix", s.toString()).apply();
                    }
                });

                webnameView = view.findViewById(R.id.webnameinput);
                weburlView = view.findViewById(R.id.weburlinput);
                // Refills the fields from the in-memory draft when the page is rebuilt. The
                // watchers are added after this, so these two calls do not write preferences.
                webnameView.setText(webname);
                weburlView.setText(weburl);

                webnameView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        webname = s.toString();
                        sharedPreferences.edit().putString("introWebname", s.toString()).apply();
                    }
                });

                weburlView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        weburl = s.toString();
                        sharedPreferences.edit().putString("introWeburl", s.toString()).apply();
                    }
                });

                String lasteentredWebName = sharedPreferences.getString("introWebname", "");
                String lastEnteredUrl = sharedPreferences.getString("introWeburl", "");
                String lastEnteredUrlPrefix = sharedPreferences.getString("introWeburlprefix", "https://");

                if(!lasteentredWebName.equals(""))
                    webnameView.setText(lasteentredWebName);

                if(!lastEnteredUrl.equals("")) {
                    if (lastEnteredUrlPrefix.contains("https://")) {
                        editTextFilledExposedDropdown.setText(arrayAdapter.getItem(0), false);
                        weburlView.setText(lastEnteredUrl.replace("https://",""));
                    } else if(lastEnteredUrlPrefix.contains("http://")){
                        editTextFilledExposedDropdown.setText(arrayAdapter.getItem(1), false);
                        weburlView.setText(lastEnteredUrl.replace("http://",""));
                    }
                }

            } else if (position==3) {

                // Both switches share one preference flag, so the whitelist dialog appears at most
                // once across them and across later runs of the wizard.
                checkerNew = view.findViewById(R.id.switchcheckerorders);
                checkerStatus = view.findViewById(R.id.switchcheckerstates);

                checkerStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(!sharedPreferences.getBoolean("optimizationDialogShowedinIntro", false)) {
                        General_Dialogs.showWhitelistDialog(context);
                        sharedPreferences.edit().putBoolean("optimizationDialogShowedinIntro", true).apply();
                    }
                });

                checkerNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(!sharedPreferences.getBoolean("optimizationDialogShowedinIntro", false)) {
                        General_Dialogs.showWhitelistDialog(context);
                        sharedPreferences.edit().putBoolean("optimizationDialogShowedinIntro", true).apply();
                    }
                });

            }

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        /**
         * Each page's key object is its root view, as returned by instantiateItem.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }


        /**
         * Removing the view leaves the page fields pointing at detached views until
         * instantiateItem assigns new ones.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}

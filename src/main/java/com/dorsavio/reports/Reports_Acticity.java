/*
 * Shows a store's sales, sales without tax, orders or items as a bar chart by day, week or month.
 * onCreate looks up the web record, deletes the stored reports and then queues two Volley
 * downloads, daily and monthly, plus a currency request. Each report response is written into its
 * own SQLite table on a background thread. The daily response then enables weeks and draws the
 * chart on the main thread. The dropdown and the toggle group set the shared fields
 * currenlyShowing and currentInterval and redraw, and drawReports reads the rows back from the
 * database on every redraw.
 */
package com.dorsavio.reports;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.restapi.RestApi_Reports;
import com.dorsavio.restapi.RestApi_Settings;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reports_Acticity extends AppCompatActivity {

    /**
     * Connection data of the selected web, filled in onCreate and used to build every request URL;
     * webname also picks the table names and the request tags.
     */
    private String weburl, webck, webcs, webname;
    BarChart barChart;
    SharedPreferences sharedPreferences;
    Database_SQLite dbHelper;
    /**
     * Number format built from the web's decimals, decimal separator and thousands separator, used
     * for the axis and the value labels.
     */
    DecimalFormat decimalFormat;
    char thousand, separator;
    /**
     * currenlyShowing holds a report column key (sales, salesnovat, orders or items) and
     * currentInterval holds days, weeks or months; showBarChart and the formatters read both on
     * each redraw.
     */
    String decimals, currenlyShowing = "sales", currentInterval = "days";

    /**
     * Starts as the web's configured reports currency, is replaced by the store's answer, and is
     * emptied if that request fails.
     */
    private String currency = "";
    /**
     * Stays false until the daily reports are stored, because the weekly chart is summed from the
     * daily table; until then the weeks button is ignored.
     */
    private boolean weeksEnabled = false;

    /**
     * Makes the toolbar's up arrow act like the back button.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        // If no web matches this name, the screen keeps only the toolbar, the dropdown and the
        // chart's empty state, with no downloads and no listeners.
        webname = getIntent().getStringExtra("webname");
        Web web = Webs_Aux.getWeb(webname);
        Toolbar toolbar = findViewById(R.id.reporttoolbar);
        toolbar.setTitle(R.string.reports);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        barChart = findViewById(R.id.barChart_view);
        /*
         |  Clear the chart in case it has data left
         */
        barChart.clear();
        /*
         |  Chart no data design
         */
        barChart.setNoDataTextColor(General_Aux.color(R.color.secondaryBrand));
        /*
         |  Report text drop down menu elements
         */
        List<String> strings = new ArrayList<>();
        // The first entry, total sales, is selected below and matches the initial currenlyShowing
        // value.
        strings.add(getString(R.string.totalsales));
        strings.add(getString(R.string.totalsalesnovat));
        strings.add(getString(R.string.totalorders));
        strings.add(getString(R.string.totalitems));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.reports_dropdown_item, strings);
        AutoCompleteTextView mAutoCompleteTextView = findViewById(R.id.menu);
        mAutoCompleteTextView.setAdapter(adapter);
        mAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(General_Aux.getDropdownBackgroundColor(), null)));
        // The text is set with filtering off and before the watcher is attached, so the first
        // selection triggers no redraw.
        mAutoCompleteTextView.setText(adapter.getItem(0), false);

        if (web != null) {
            weburl = web.getWeburl();
            webck = web.getWebck();
            webcs = web.getWebcs();
            currency = web.getReportsCurrency();

            // Formatting settings are read per web, so labels follow that store's decimal and
            // thousands symbols.
            decimals = General_Aux.get_decimals(webname);
            thousand = General_Aux.get_thousand(webname);
            separator = General_Aux.get_separator(webname);
            decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);

            // clear prevoius reports.
            clearReports();

            /*
             |  Marks the first run of the reports activity for this web as done
             |  Open the sqlite database
             */
            sharedPreferences = getApplicationContext().getSharedPreferences("toretwcmanager_preferenecs", MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("reports_activity_firstrun_"+webname, false).apply();

            // The shared helper is used by the download callbacks and by every redraw.
            dbHelper = Database_SQLite.getInstance(this);

            // Shown until data arrives; a failed download replaces it with the no-data text.
            barChart.setNoDataText(getString(R.string.downloadingfromstore));

            if (General_Connection.isNetworkDisconnected(this)) {
                General_Dialogs.noInternerDialog(this);
            } else {
                // Daily and monthly reports go to separate tables and can answer in either order;
                // only the daily one triggers the first draw.
                getReportsJSONArray(false, Database_SQLite_Aux.getCorrectReportsDbTableName(webname), RestApi_Reports.getReportsCompleteUrl(weburl, webck, webcs));
                getReportsJSONArray(true, Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname), RestApi_Reports.getReportsMonthsCompleteUrl(weburl, webck, webcs));
                // The value formatter reads currency when labels render, so a late answer shows up
                // on the chart's next render.
                getCurrencyFromWeb();
            }

            // reports text drop down menu controller
            mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
                // Maps the visible label back to a column key by comparing it with the same string
                // resources that fill the list; text matching none of them only clears the chart.
                public void afterTextChanged(Editable s) {
                    barChart.clear();
                    String selection = s.toString();
                    if (selection.equals(getString(R.string.totalorders))) {
                        currenlyShowing = "orders";
                        showBarChart(currenlyShowing);
                    } else if (selection.equals(getString(R.string.totalsales))) {
                        currenlyShowing = "sales";
                        showBarChart(currenlyShowing);
                    } else if (selection.equals(getString(R.string.totalsalesnovat))) {
                        currenlyShowing = "salesnovat";
                        showBarChart(currenlyShowing);
                    } else if (selection.equals(getString(R.string.totalitems))) {
                        currenlyShowing = "items";
                        showBarChart(currenlyShowing);
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });

            // reports day, week, month toggle control
            MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggleButton);
            // Unchecking a button also fires this listener; only the button being checked
            // (isChecked true) is handled.
            toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {

                if (isChecked) {
                    barChart.clear();
                    if (checkedId == R.id.days) {
                        currentInterval = "days";
                        showBarChart(currenlyShowing);
                    } else if (checkedId == R.id.weeks & weeksEnabled) {
                        currentInterval = "weeks";
                        showBarChart(currenlyShowing);
                    } else if (checkedId == R.id.months) {
                        currentInterval = "months";
                        showBarChart(currenlyShowing);
                    }
                }
            });
        }
    }

    /**
     * Gets the store currency from the website
     */
    void getCurrencyFromWeb() {
        String url = RestApi_Settings.getStoreCurrencyCompleteUrl(weburl, webck, webcs);
        // The response's value field becomes the currency; a missing field or a network error
        // leaves currency empty.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                currency = response.get("value").toString();
            } catch (JSONException e) {
                currency = "";
            }

        }, error -> currency = "") {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webname));
            }
        };
        // Queued under a tag other than the reports one, so onStop does not cancel it.
        General_Context.getInstance().addToRequestQueue(request, "PREDOWNLOAD");
    }

    // REQUESTS

    /**
     * Downloads the reports data and saves them to a sqlite database.
     */
    void getReportsJSONArray(boolean months, String tableName, String url) {
        // On success the array goes to processReportsJSONs; on failure the empty chart switches
        // from the downloading text to the no-data text.
        JsonArrayRequest request = new JsonArrayRequest(url, response -> processReportsJSONs(response, months, tableName), error -> barChart.setNoDataText(getString(R.string.nodataavailable))) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webname));
            }

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyReports());
        // The tag webname + REPORTS is the one onStop cancels, so both report downloads stop with
        // the screen.
        General_Context.getInstance().addToRequestQueue(request, webname+ "REPORTS");
    }

    /**
     * Process the JSON with the report data, transforms it in a compatible way to be inserted into the sqlite database.
     * @param response JSONArray with the report data
     * @param months true if JSONArray is from the monts' report
     * @param tableName tablename of the database to write to
     */
    public void processReportsJSONs(JSONArray response, boolean months, String tableName) {
        // The handler posts the chart update back to the main thread, where views must be touched,
        // after the background inserts.
        Handler handler = new Handler(Looper.getMainLooper());
        // Inserts run on a plain thread to keep the SQLite writes off the main thread; nothing
        // joins or cancels it.
        new Thread(() -> {
            SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
            try {
                // Only the first array element is read; its totals object maps each period string
                // (yyyy-MM-dd for days, yyyy-MM for months) to that period's figures.
                JSONObject dates = response.getJSONObject(0).getJSONObject(Reports_Details.COLUMN_REPORT_TOTALS);
                for (Iterator<String> iter = dates.keys(); iter.hasNext();) {
                    String s = iter.next();
                    JSONObject reportData = dates.getJSONObject(s);
                    // Each period becomes one row holding the known columns, the date split into
                    // day, month and year, a database date, and sales minus tax.
                    HashMap<String, String> eachReportData = Report_ProcessData.getReportJSONdata(s, reportData, months);
                    // All inserts share the database handle from the application context.
                    dbHelper.insertReport(eachReportData, tableName, db);
                }
                handler.post(() -> {
                    // Only the daily response enables weeks and draws; it draws sales at the
                    // current interval, whatever metric the dropdown shows.
                    if (!months){
                        weeksEnabled = true;
                        showBarChart("sales");
                    }
                });
            } catch (JSONException e) {
                // A malformed response stops the loop; rows inserted before it stay in the table
                // and no draw is posted.
                e.printStackTrace();
            }
        }).start();
    }

    // REPORTS ELEMENTS

    /**
     * Load the reports data and display as a bar chart.
     * @param toShow sales, salesnovat, orders, items
     */
    private void showBarChart(String toShow) {

        // Maps the interval to the report type that drawReports expects; any other value draws
        // nothing.
        switch (currentInterval) {
            case "months":
                drawReports(toShow, 2);
                break;
            case "days":
                drawReports(toShow, 0);
                break;
            case "weeks":
                drawReports(toShow, 1);
                break;
        }
    }

    /**
     * Populate the barchart with the reports data
     * @param toShow report value to show: sales, salesnovat, orders or items
     * @param reportType 0 daily reports, 1 weekly reports, 2 monthly reports
     */
    private void drawReports(String toShow, int reportType) {
        ArrayList<HashMap<String, String>> lists = null;
        // Daily and weekly charts both read the daily table; the helper returns weekly rows
        // already grouped, with the chosen column summed.
        if (reportType == 0){
            lists = dbHelper.getDbReports(Database_SQLite_Aux.getCorrectReportsDbTableName(webname));
        } else if (reportType == 1) {
            lists = dbHelper.getDbReportsWeeks(Database_SQLite_Aux.getCorrectReportsDbTableName(webname), toShow);
        } else {
            lists = dbHelper.getDbReports(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname));
        }

        // With no rows nothing is drawn, and the chart keeps its current no-data text.
        if (lists.size() > 0) {

            List<Double> label = new ArrayList<>();

            for (int i = 0; i < lists.size(); i++) {
                String labelval = null;

                if (reportType == 1){
                    // Weekly rows name the value after the aggregate, for example sum(orders) when
                    // toShow is orders.
                    labelval = lists.get(i).get("sum("+toShow+")");
                } else {
                    labelval = lists.get(i).get(toShow);
                }

                // A missing value is drawn as a zero bar, so bar indexes stay aligned with the
                // date labels.
                if (labelval != null) {
                    label.add(Double.valueOf(labelval));
                } else {
                    label.add(0.0);
                }
            }

            ArrayList<String> labeldates = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                // Weekly rows are labelled by dbdate; daily and monthly rows are labelled by their
                // report date string.
                if (reportType == 1){
                    labeldates.add(lists.get(i).get(Reports_Details.COLUMN_REPORT_DBDATE));
                } else {
                    labeldates.add(lists.get(i).get(Reports_Details.COLUMN_REPORT_DATE));
                }
            }

            ArrayList<BarEntry> barEntry = new ArrayList<>();

            for (int i = 0; i < label.size(); i++) {
                // Bars sit at x = 0, 1, 2 and so on in row order; the axis formatter later turns
                // index i into labeldates entry i.
                barEntry.add(new BarEntry(i, label.get(i).floatValue()));
            }

            BarDataSet barDataSet = new BarDataSet(barEntry,"");
            initBarDataSet(barDataSet);

            BarData theData = new BarData(barDataSet);
            setBarData(theData);

            // Data is set before initBarChart because the visible-range calls there act on the
            // data already in the chart.
            barChart.setData(theData);

            initBarChart(label);

            // Date labels are applied only when every row has one; otherwise the axis keeps
            // numeric labels.
            if (!labeldates.contains(null)) {
                try {
                    XAxis xAxis = barChart.getXAxis();
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(labeldates));
                } catch (Exception e) { e.printStackTrace(); }
            }

            // Only money values get the store number format on the left axis; orders and items set
            // no formatter here.
            if (!currenlyShowing.equals("orders") && !currenlyShowing.equals("items")) {
                barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return decimalFormat.format(value);
                    }
                });
            }
            try {
                // The formatter reads currenlyShowing and currency when labels are drawn, not when
                // it is created.
                theData.setValueFormatter(new labelFormatter());
            } catch (Exception e) { e.printStackTrace(); }

            // Redraws the chart with the new data and settings.
            barChart.invalidate();
        }
    }



    void setBarData(BarData barData) {
        // A width of 0.6 x-units leaves a gap of 0.4 between neighbouring bars.
        barData.setBarWidth(0.6f);
        barData.setValueTextColor(General_Aux.color(General_Aux.setChartLabelsColor()));
    }

    private void initBarDataSet(BarDataSet barDataSet) {
        barDataSet.setColor(getBarChartColor());
        barDataSet.setFormSize(15f);
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(12f);
    }

    private int getBarChartColor() {
        // Bar color follows the app's night mode setting at the moment the chart is drawn.
        if (General_Context.getInstance().isNightModeEnabled()) {
            return General_Aux.color(R.color.chartDark);
        }
        return General_Aux.color(R.color.chartLight);
    }

    private void initBarChart(List<Double> listOfData) {
        int count = listOfData.size();
        //hiding the grey background of the chart
        barChart.setDrawGridBackground(false);
        //remove the bar shadow
        barChart.setDrawBarShadow(false);
        //remove border of the chart
        barChart.setDrawBorders(false);

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.getDescription().setTextColor(General_Aux.setChartLabelsColor());
        //style the text
        barChart.getDescription().setTextColor(General_Aux.color(General_Aux.setChartLabelsColor()));
        barChart.animateY(500);
        barChart.animateX(500);

        // Equal minimum and maximum fix the window at seven x-units, so seven bars show at once
        // and the rest are reached by scrolling; moveViewToX then moves the view toward the last
        // index so the newest periods are shown.
        barChart.setVisibleXRangeMinimum(7f);
        barChart.setVisibleXRangeMaximum(7f);
        barChart.moveViewToX(listOfData.size());

        // adaptive axis
        barChart.setAutoScaleMinMaxEnabled(true);

        XAxis xAxis = barChart.getXAxis();
        /*
         | disable centering the labels
         */
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, one per bar, and the label count below
        // equals the number of bars.
        xAxis.setGranularity(1f);
        /*
         | enable the x-axis line
         */
        xAxis.setDrawAxisLine(true);
        /*
         | disable x-axis vertical grid lines
         */
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(count);
        xAxis.setTextColor(General_Aux.color(General_Aux.setChartLabelsColor()));

        /* LEFT AXISS */

        YAxis leftAxis = barChart.getAxisLeft();
        /*
         | Enable left y axis line
         */
        leftAxis.setDrawAxisLine(true);
        /*
         | disable left y-axis horizontal grid lines
         */
        leftAxis.setDrawGridLines(false);
        // Both value axes start at zero, so bar heights compare from a common base.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(General_Aux.color(General_Aux.setChartLabelsColor()));

        /* RIGHT AXISS */

        YAxis rightAxis = barChart.getAxisRight();
        /*
         | Enable right y axis line
         */
        rightAxis.setDrawAxisLine(true);
        /*
         | disable right y-axis horizontal grid lines
         */
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(General_Aux.color(General_Aux.setChartLabelsColor()));

        /* LEGEND */

        Legend legend = barChart.getLegend();
        /*
         | setting the shape of the legend form to line
         only necessary if legend is enabled
         */
        legend.setForm(Legend.LegendForm.LINE);
        /*
         | setting the text size of the legend
         only necessary if legend is enabled */
        legend.setTextSize(11f);
        /*
         | setting the alignment of the legend, only necessary if legend is enabled*/
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        /*
         | set the horizontal alignment to left, only if legend is enabled */
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        /*
         | set the orientation to horizontal, only if legend is enabled
         */
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        /*
         | draw the legend inside the chart
         only necessary if legend is enabled */
        legend.setDrawInside(true);
        // The legend is configured above but hidden; the single data set has an empty label.
        legend.setEnabled(false);
    }

    /**
     * Formats the number drawn above each bar according to the metric now shown.
     */
    public class labelFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            if (currenlyShowing.equals("sales") | currenlyShowing.equals("salesnovat")) {
                // Sales values are passed as text together with the store currency and the shared
                // format.
                return General_Aux.getValueWithCurrency(currency, String.valueOf(value), "", decimalFormat);
            } else if (currenlyShowing.equals("orders")) {
                // work on a copy so the shared format keeps its decimals for the other reports
                DecimalFormat ordersFormat = (DecimalFormat) decimalFormat.clone();
                ordersFormat.setMaximumFractionDigits(0);
                ordersFormat.setMinimumFractionDigits(0);
                // Orders are whole counts: 12.6 rounds to 13 and is printed without decimals.
                return ordersFormat.format(Math.round(value));
            } else {
                // Items use the shared format with its decimals.
                return decimalFormat.format(value);
            }
        }
    }

    /**
     * Cancelling drops pending report callbacks, but a processing thread that has already started
     * still runs to the end.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The report data stays for when the screen shows again: it is only fetched in onCreate,
        // which clears the previous data first.
        General_Context.getInstance().cancelPendingRequests(webname+ "REPORTS");
    }

    void clearReports() {
        // Gets the helper itself because onCreate calls this before dbHelper is assigned; it
        // empties both this web's daily and monthly tables so rows from an earlier visit don't mix
        // with the new download.
        dbHelper = Database_SQLite.getInstance(this);
        dbHelper.deleteReports(Database_SQLite_Aux.getCorrectReportsDbTableName(webname));
        dbHelper.deleteReports(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname));
    }
}

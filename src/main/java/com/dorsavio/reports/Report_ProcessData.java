package com.dorsavio.reports;

import com.dorsavio.general.General_Time;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Report_ProcessData {

    /**
     * Returns a HashMap with web report data, day, month and year
     * @param date Date in yyyy-MM-dd or yyyy-MM format
     * @param rowData JSONObject data from web
     * @param isMonthsDB false if daily report, true if results data comes from monthly reports
     * @return String HashMap
     * @throws JSONException conversion exception
     */
    public static HashMap<String, String> getReportJSONdata(String date, JSONObject rowData, boolean isMonthsDB) throws JSONException {

        // Builds one database row from a single day or month of report data, keyed by the
        // Reports_Details column names.
        HashMap<String, String> item = new HashMap<>();
        // For "2023-04-15" this gives {"2023","04","15"}; a month key such as "2023-04" has only
        // two parts.
        String[] eachOne = date.split("-");

        for (Iterator<String> iter = rowData.keys(); iter.hasNext();) {
            String key = iter.next();
            // Keys not listed in REPORT_COLUMNS are dropped, so only known columns reach the
            // database.
            if (Arrays.asList(Reports_Details.REPORT_COLUMNS).contains(key))
                item.put(key, rowData.get(key).toString());
        }
        item.put(Reports_Details.COLUMN_REPORT_DATE, date);
        item.put(Reports_Details.COLUMN_REPORT_DBDATE, General_Time.getDateTimeForDBfromReport(date));
        // Month keys have no third part, so reading the day for them would throw
        // ArrayIndexOutOfBoundsException.
        if (!isMonthsDB)
            item.put(Reports_Details.COLUMN_REPORT_DAY, eachOne[2]);
        item.put(Reports_Details.COLUMN_REPORT_MONTH, eachOne[1]);
        item.put(Reports_Details.COLUMN_REPORT_YEAR, eachOne[0]);
        // Sales minus tax, both parsed as doubles; sales 120.5 with tax 20.5 gives "100.0". A
        // missing sales or tax key throws JSONException.
        item.put(Reports_Details.COLUMN_REPORT_SALES_EX_VAT, String.valueOf(Double.parseDouble(rowData.get(Reports_Details.COLUMN_REPORT_SALES).toString()) - Double.parseDouble(rowData.get(Reports_Details.COLUMN_REPORT_TAX).toString())));
        return item;
    }
}

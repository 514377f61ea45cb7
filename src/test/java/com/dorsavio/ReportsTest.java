/*
 * Opens the statistics screen from a shop's tabs and checks its bar chart against sales recomputed
 * here from the shop's own orders. The expected maps are keyed by the chart's x labels: one bucket
 * per day and per week for the last two months and one per month for the last year. Each bucket
 * starts at zero, so a period without sales must still appear as a zero bar. Amounts are compared
 * in whole cents, so float noise in the chart cannot fail a match, and the check is repeated for
 * weeks, months, order counts and after the activity is stopped and restarted.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.AutoCompleteTextView;

import com.dorsavio.reports.Reports_Acticity;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/** Tab screen menu → statistics: the sales report by days, weeks and months, as the shop computes it from its orders. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends TabsShopTest {

    @Test
    public void salesReportByDaysWeeksAndMonths() throws Exception {
        Tabs_Fragments_Activity tabs = openShop("coupons");
        menu(tabs, R.id.statistics);
        Intent open = started(Reports_Acticity.class.getName());
        ActivityController<Reports_Acticity> controller = Robolectric.buildActivity(Reports_Acticity.class, open).setup();
        Reports_Acticity reports = controller.get();
        BarChart chart = reports.findViewById(R.id.barChart_view);
        // The chart gets its data only after a download, so it is polled.
        waitUntil("the daily report", () -> chart.getData() != null);

        // What the shop reports: sales of completed, processing, on-hold and refunded orders, from today's date two months or a year ago.
        LocalDate today = LocalDate.now();
        Map<String, Long> days = new TreeMap<>(), weeks = new TreeMap<>(), months = new TreeMap<>(), monthOrders = new TreeMap<>();
        for (LocalDate d = today.minusMonths(2); !d.isAfter(today); d = d.plusDays(1)) {
            days.put(d.toString(), 0L);
            // Several days share one week key, so later puts just store zero again.
            weeks.put(week(d), 0L);
        }
        // Starting from the first of the month makes the loop hit every month start up to today,
        // e.g. 13 keys: the month a year ago through the current one.
        for (LocalDate d = today.minusYears(1).withDayOfMonth(1); !d.isAfter(today); d = d.plusMonths(1)) {
            months.put(d.toString().substring(0, 7), 0L);
            monthOrders.put(d.toString().substring(0, 7), 0L);
        }
        JSONArray orders = shop.getArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            LocalDate day = LocalDate.parse(order.getString("date_created").substring(0, 10));
            // Cents are rounded once per order, e.g. a total of 12.5 becomes 1250.
            long cents = Math.round(order.getDouble("total") * 100);
            if (Arrays.asList("completed", "processing", "on-hold", "refunded").contains(order.getString("status")) && !day.isBefore(today.minusYears(1))) {
                days.computeIfPresent(day.toString(), (k, v) -> v + cents);
                // Orders older than two months use the key "", which is never in the map, so
                // computeIfPresent skips them; days and months drop keys outside their range the
                // same way.
                weeks.computeIfPresent(day.isBefore(today.minusMonths(2)) ? "" : week(day), (k, v) -> v + cents);
                months.computeIfPresent(day.toString().substring(0, 7), (k, v) -> v + cents);
                // Counts are kept times 100 because bars() multiplies by 100, so a count of 2 is
                // compared as 200.
                monthOrders.computeIfPresent(day.toString().substring(0, 7), (k, v) -> v + 100);
            }
        }
        assertEquals(days, bars(chart));
        assertEquals("CZK1,219.00", chart.getData().getValueFormatter().getFormattedValue(1219f));
        chart.layout(0, 0, 1080, 800);
        // Drawing onto a bitmap runs the chart's renderers and axis formatters once.
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));

        reports.findViewById(R.id.weeks).performClick();
        assertEquals(weeks, bars(chart));
        reports.findViewById(R.id.months).performClick();
        assertEquals(months, bars(chart));
        AutoCompleteTextView show = reports.findViewById(R.id.menu);
        // Passing false sets the shown measure without filtering or opening the dropdown.
        show.setText(reports.getString(R.string.totalorders), false);
        assertEquals(monthOrders, bars(chart));
        assertEquals("2", chart.getData().getValueFormatter().getFormattedValue(2f));

        // Away from the screen and back: the report is still there to switch to.
        controller.pause().stop().restart().resume();
        show.setText(reports.getString(R.string.totalsales), false);
        assertEquals(months, bars(chart));
    }

    /** The week as SQLite's strftime('%Y-%W') names it: weeks start on Monday, days before the first Monday are week 00. */
    private static String week(LocalDate d) {
        // Example: a Wednesday on day 10 of the year gives (10 + 7 - 3) / 7 = 2, week 02; a Sunday
        // on day 5 gives (5 + 7 - 7) / 7 = 0, week 00.
        return String.format("%d-%02d", d.getYear(), (d.getDayOfYear() + 7 - d.getDayOfWeek().getValue()) / 7);
    }

    /** The chart's bars by their x label, in cents. */
    private static Map<String, Long> bars(BarChart chart) {
        Map<String, Long> bars = new TreeMap<>();
        // A chart without data yields an empty map rather than an exception.
        if (chart.getData() != null) {
            for (BarEntry bar : chart.getData().getDataSets().get(0).getEntries()) {
                // Keys are the x axis labels, so they must equal the strings that week() and
                // LocalDate produce.
                bars.put(chart.getXAxis().getValueFormatter().getFormattedValue(bar.getX()), Math.round(bar.getY() * 100.0));
            }
        }
        return bars;
    }
}

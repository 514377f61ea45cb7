/*
 * Converts dates between the store API's form (date and time joined by 'T'), the local database
 * form "yyyy-MM-dd HH:mm:ss", report days and months, and text shown to the user. It also computes
 * subscription expiry and remaining-time labels. The parsers try their patterns in turn; when none
 * match they return a fixed sentinel, an empty string, the current time or the unchanged input,
 * instead of a parse exception. Most methods build a new SimpleDateFormat with the default locale
 * on each call. Subscription arithmetic treats a purchase as renewing every 365 days from its
 * purchase time.
 */
package com.dorsavio.general;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.google.api.services.androidpublisher.model.SubscriptionPurchase;
import com.dorsavio.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class General_Time {

    /**
     * In these patterns, CURRENT stops at minutes, DB adds seconds, WC puts a literal 'T' between
     * date and time, and the REPORT patterns hold only a day or only a month.
     */
    static final String CURRENT_DATE_STRING = "yyyy-MM-dd HH:mm";
    static final String REPORT_DATE_STRING = "yyyy-MM-dd";
    static final String ORDER_ROW_DATE_STRING = REPORT_DATE_STRING;
    static final String ORDER_ROW_DATE_STRING_TIMEONLY = "HH:mm";
    static final String ORDER_DETAILS_DATE_STRING = "HH:mm dd.MM.yyyy";
    static final String WITHOUT_YEAR_DATE_STRING = "MM-dd HH:mm";
    static final String REPORT_DATE_SHORT_STRING = "yyyy-MM";
    public static final String DB_DATE_STRING = "yyyy-MM-dd HH:mm:ss";
    public static final String DB_DATE_STRING_NO_SEC = "yyyy-MM-dd HH:mm";
    public static final String WC_DATE_STRING = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * These formatters are shared and are built without an explicit Locale, so they use the
     * default locale at class load; the other methods create their own per call.
     */
    public final static SimpleDateFormat REPORT_DATE_FORMAT = new SimpleDateFormat(REPORT_DATE_STRING);
    public final static SimpleDateFormat WC_DATE_FORMAT = new SimpleDateFormat(WC_DATE_STRING);

    /**
     * Formats the present moment with the device's default locale and time zone.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(CURRENT_DATE_STRING, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateReport() {
        return new SimpleDateFormat(REPORT_DATE_STRING, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateWitnoutYear() {
        return new SimpleDateFormat(WITHOUT_YEAR_DATE_STRING, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }



    /**
     * Turns olddate, written in oldDateFormatString, into locale text using DateFormat style
     * constants such as DateFormat.SHORT for datetype and timetype. If that parse or format
     * throws, it retries with "yyyy-MM-dd HH:mm" and the default styles; if both fail, the input
     * comes back unchanged.
     */
    public static String getLocalDateTimeMod(String olddate, String oldDateFormatString, int datetype, int timetype) {
        try {
            SimpleDateFormat inputFormat;
            inputFormat = new SimpleDateFormat(oldDateFormatString, Locale.getDefault());
            try {
                Date oldDate = inputFormat.parse(olddate);
                if(oldDate != null) {
                    olddate = DateFormat.getDateTimeInstance(datetype, timetype).format(oldDate);
                }
            } catch (Exception e) {
                // For example, "2017-04-12 18:08" given with DB_DATE_STRING fails for lack of
                // seconds, then parses here and is shown in the default style.
                inputFormat = new SimpleDateFormat(CURRENT_DATE_STRING, Locale.getDefault());
                Date oldDate = inputFormat.parse(olddate);
                if(oldDate != null) {
                    olddate = DateFormat.getDateTimeInstance().format(oldDate);
                }
            }
        } catch (Exception e) {
            //OK, we cant format
        }
        return olddate;
    }

    /**
     * Works like getLocalDateTimeMod but shows only the time, in style timetype; the fallback path
     * still shows both date and time.
     */
    public static String getLocalTimeMod(String olddate, String oldDateFormatString, int timetype) {
        try {
            SimpleDateFormat inputFormat;
            inputFormat = new SimpleDateFormat(oldDateFormatString, Locale.getDefault());
            try {
                Date oldDate = inputFormat.parse(olddate);
                if(oldDate != null) {
                    olddate = DateFormat.getTimeInstance(timetype).format(oldDate);
                }
            } catch (Exception e) {
                inputFormat = new SimpleDateFormat(CURRENT_DATE_STRING, Locale.getDefault());
                Date oldDate = inputFormat.parse(olddate);
                if(oldDate != null) {
                    olddate = DateFormat.getDateTimeInstance().format(oldDate);
                }
            }
        } catch (Exception e) {
            //OK, we cant format
        }
        return olddate;
    }





    /**
     * Reads database form and returns only the date, in the format chosen in the device settings;
     * the time of day is dropped. Unreadable input gives "", and if the settings format cannot be
     * obtained, the result is yyyy-MM-dd.
     */
    public static String getDateTimeFromDB(String olddate) {
        //"2017-04-12 18:08:51"
        //"yyyy-MM-dd HH:mm:ss"
        java.text.DateFormat format = null;
        try {
            format = android.text.format.DateFormat.getDateFormat(General_Context.getAppContext());
        } catch (Exception e) {
            // No format for formatting date, we use default one
        }
        SimpleDateFormat formatDefault = new SimpleDateFormat(REPORT_DATE_STRING, Locale.getDefault());
        SimpleDateFormat loadFormat = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        Date date = null;
        try {
            date = loadFormat.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        } else if (format != null) {
            return format.format(date);
        } else {
            return formatDefault.format(date);
        }
    }

    /**
     * Keeps only hours and minutes, so "2016-11-16 09:00:00" becomes "09:00"; unreadable input
     * gives "".
     */
    public static String getDateTimeFromDB_timeOnly(String olddate) {
        // olddate = 2016-11-16 09:00:00

        SimpleDateFormat newFormat = new SimpleDateFormat(ORDER_ROW_DATE_STRING_TIMEONLY, Locale.getDefault());
        SimpleDateFormat oldFormat = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        Date date = null;
        try {
            date = oldFormat.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        } else {
            return newFormat.format(date);
        }
    }

    /**
     * Converts store form to database form, so "2017-04-12T18:08:51" becomes "2017-04-12
     * 18:08:51". Text already in database form is accepted by the fallback parse.
     */
    public static String getDateTimeForDB(String olddate) {
        // The text "null", and any input that neither pattern reads, map to the fixed value
        // "1999-12-01 10:10:10".
        if(olddate.equals("null")) {
            return "1999-12-01 10:10:10";
        }
        SimpleDateFormat formatDB = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        SimpleDateFormat loadFormat = new SimpleDateFormat(WC_DATE_STRING, Locale.getDefault());
        Date date = null;
        try {
            // parse(String) ignores text after a match, so a trailing offset such as "+02:00" is
            // dropped, not applied.
            date = loadFormat.parse(olddate);
        } catch (ParseException e) {
            try {
                date = formatDB.parse(olddate);
            } catch (ParseException e1) {
                //neco je co nevime, co ma bejt
            }
            e.printStackTrace();
        }
        if (date == null) {
            return "1999-12-01 10:10:10";
        } else {
            return formatDB.format(date);
        }
    }

    /**
     * Same as getDateTimeForDB, but reads "yyyy-MM-dd HH:mm" first, so "2017-04-12 18:08" becomes
     * "2017-04-12 18:08:00".
     */
    public static String getDateTimeForDBFromCurrent(String olddate) {
        if(olddate.equals("null")) {
            return "1999-12-01 10:10:10";
        }
        SimpleDateFormat formatDB = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        SimpleDateFormat loadFormat = new SimpleDateFormat(CURRENT_DATE_STRING, Locale.getDefault());
        Date date = null;
        try {
            // Because trailing text is ignored, database-form input also matches here and loses
            // its seconds: "2017-04-12 18:08:51" gives "2017-04-12 18:08:00".
            date = loadFormat.parse(olddate);
        } catch (ParseException e) {
            try {
                date = formatDB.parse(olddate);
            } catch (ParseException e1) {
                //neco je co nevime, co ma bejt
            }
            e.printStackTrace();
        }
        if (date == null) {
            return "1999-12-01 10:10:10";
        } else {
            return formatDB.format(date);
        }
    }

    /**
     * Reduces a database-form or store-form timestamp to yyyy-MM-dd; input that neither pattern
     * reads gives "1999-12-01".
     */
    public static String getDateFromWc(String olddate) {
        //Filter string yyyy-MM-dd HH:mm:ss -> yyyy-MM-dd
        SimpleDateFormat currentDateFormat = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        Date date = null;
        try {
            // Store-form input fails here at the 'T' and is passed on to the shared
            // WC_DATE_FORMAT.
            date = currentDateFormat.parse(olddate);
        } catch (ParseException e) {
            try {
                date = General_Time.WC_DATE_FORMAT.parse(olddate);
            } catch (ParseException e1) {
                //neco je co nevime, co ma bejt
            }
            e.printStackTrace();
        }
        if(date != null) {
            return General_Time.REPORT_DATE_FORMAT.format(date);
        }
        return "1999-12-01";
    }

    /**
     * Formats epoch milliseconds in store form in the default time zone; no offset is written.
     */
    public static String getDateTimeForWC(Long milis) {
        return WC_DATE_FORMAT.format(milis);
    }

    /**
     * Parses store form into epoch milliseconds in the default time zone; unreadable input returns
     * the current time.
     */
    public static long getMilisecondsFromDate(String olddate) {
        SimpleDateFormat loadFormat = new SimpleDateFormat(WC_DATE_STRING, Locale.getDefault());
        Date date;
        try {
            date = loadFormat.parse(olddate);
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
        if (date == null) {
            return System.currentTimeMillis();
        } else {
            return date.getTime();
        }
    }




    /**
     * Accepts a report day, a database timestamp or a report month, and returns database form.
     * "2017-04" fails the day pattern at the missing second dash and becomes "2017-04-01
     * 00:00:00"; input that none of the three patterns read gives the fixed 1999 value.
     */
    public static String getDateTimeForDBfromReport(String olddate) {
        SimpleDateFormat formatDB = new SimpleDateFormat(DB_DATE_STRING, Locale.getDefault());
        SimpleDateFormat loadFormat_day = new SimpleDateFormat(REPORT_DATE_STRING, Locale.getDefault());
        SimpleDateFormat loadFormat_month = new SimpleDateFormat(REPORT_DATE_SHORT_STRING, Locale.getDefault());
        Date date = null;
        try {
            // A full timestamp also matches this pattern, because trailing text is ignored, so
            // "2017-04-12 18:08:51" becomes "2017-04-12 00:00:00".
            date = loadFormat_day.parse(olddate);
        } catch (ParseException e) {
            try {
                date = formatDB.parse(olddate);
            } catch (ParseException e1) {
                try {
                    date = loadFormat_month.parse(olddate);
                } catch (ParseException e2) {
                    //Nobody know, what is there
                }
            }
        }
        if (date == null) {
            return "1999-12-01 10:10:10";
        } else {
            return formatDB.format(date);
        }
    }

    public static String beforeYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(Calendar.getInstance().getTime());
        cal.add(Calendar.YEAR, -1);
        Date date = cal.getTime();
        return REPORT_DATE_FORMAT.format(date);
    }


    /**
     * months is added as given, so a negative count goes back; Calendar clamps the day, so a 31st
     * lands on the last day of a shorter month.
     */
    public static String beforeMonths(int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(Calendar.getInstance().getTime());
        cal.add(Calendar.MONTH, months);
        Date date = cal.getTime();
        return REPORT_DATE_FORMAT.format(date);
    }


    /**
     * Counts as expired when no expirationTime was stored (read as 0) or when the current time is
     * past it.
     */
    public static boolean isLocalSubscriptionExpired(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("toretwcmanager_subspreferenecs", Context.MODE_PRIVATE);
        long expTime = sharedPref.getLong("expirationTime", 0);
        return expTime == 0 | System.currentTimeMillis() > expTime;

    }


    /*
        Calculation about subs
    */
    public static String getSubscriptionRemainingDays(Purchase purchase) {
        // Reports what is left of the current 365-day period. Example: bought 400 days ago, 400 /
        // 365 rounds down to 1, plus 1 gives 2 periods, and 730 - 400 leaves 330 days. With less
        // than one full day left, the count switches to hours.
        long purchasedAt = purchase.getPurchaseTime();
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - purchasedAt;
        // The L makes the final multiplication long; the int product before it, 86,400,000, fits
        // in an int.
        long yearMiliSeconds = 1000*60*60*24*365L; // 31536000000L;
        int deltaFromPurchase = (int)(delta/yearMiliSeconds) + 1;
        delta = deltaFromPurchase*yearMiliSeconds - delta;
        long deltaFromPurchaseDays = delta/(1000*60*60*24);
        String postfix = getDaysPostfix(deltaFromPurchaseDays);
        if(deltaFromPurchaseDays < 1) {
            deltaFromPurchaseDays = delta/(1000*60*60);
            postfix = getHoursPostfix(deltaFromPurchaseDays);
        }
        return postfix;
    }

    /**
     * Uses the expiry time reported by the API instead of counting periods; an expiry at or before
     * now returns "N/A".
     */
    public static String getSubscriptionRemainingDaysFromAPI(SubscriptionPurchase subscriptionPurchase) {
        long expTime = subscriptionPurchase.getExpiryTimeMillis();
        if(expTime > System.currentTimeMillis()) {
            long deltaFromPurchaseDays = (expTime - System.currentTimeMillis())/(1000*60*60*24);
            String postfix = getDaysPostfix(deltaFromPurchaseDays);
            if(deltaFromPurchaseDays < 1) {
                deltaFromPurchaseDays = (expTime - System.currentTimeMillis())/(1000*60*60);
                postfix = getHoursPostfix(deltaFromPurchaseDays);
            }
            return postfix;
        } else {
            return "N/A";
        }
    }

    /**
     * Returns the end of the current 365-day period, counted as in getSubscriptionRemainingDays;
     * for a purchase 400 days ago, that is the purchase time plus 730 days.
     */
    public static long getExpirationTime(Purchase purchase) {
        long purchasedAt = purchase.getPurchaseTime();
        long yearMiliSeconds = 31536000000L;
        int deltaFromPurchase = (int)((System.currentTimeMillis() - purchasedAt)/yearMiliSeconds) + 1;
        return purchasedAt + deltaFromPurchase*yearMiliSeconds;
    }

    /**
     * Picks the unit string by count: exactly 3 or 4 uses subday, and every other count, including
     * 1, 2 and anything below 1, uses subdays.
     */
    static String getDaysPostfix(long deltaFromPurchaseDays) {
        String postfix;
        int deltaDays = (int) deltaFromPurchaseDays;
        if (deltaDays < 1) {
            postfix = deltaDays + " " + General_Context.getAppContext().getString(R.string.subdays);
        } else {
            boolean fittingLength = deltaDays < 5 & deltaDays > 2;
            if (fittingLength) {
                postfix = deltaDays + " " + General_Context.getAppContext().getString(R.string.subday);
            } else {
                postfix= deltaDays + " " + General_Context.getAppContext().getString(R.string.subdays);
            }
        }
        return postfix;
    }

    /**
     * Exactly 1 uses hour, 3 or 4 use hours, and every other count, including 0 and 2, uses hodin.
     */
    static String getHoursPostfix(long deltaFromPurchaseDays) {
        String postfix;
        int deltaHours = (int) deltaFromPurchaseDays;

        if(deltaHours == 1) {
            postfix = deltaHours + " " + General_Context.getAppContext().getString(R.string.hour);
        } else {
            boolean fittingLength = deltaHours < 5 & deltaHours > 2;
            if (fittingLength) {
                postfix = deltaHours + " " + General_Context.getAppContext().getString(R.string.hours);
            } else {
                postfix = deltaHours + " " + General_Context.getAppContext().getString(R.string.hodin);
            }
        }
        return postfix;
    }
}

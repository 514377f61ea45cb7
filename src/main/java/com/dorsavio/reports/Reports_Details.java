package com.dorsavio.reports;

/**
 * Strings with names of the different columns of the woocommerce reports, be it the month version or the daily version,
 * for reports, if added here it adds them to the database, if not, they will be ignored.
 */
public class Reports_Details {

    /**
     * Column keys match the JSON keys of the web reports; anything not in REPORT_COLUMNS is
     * ignored.
     */
    public static final String COLUMN_REPORT_SALES = "sales";
    public static final String COLUMN_REPORT_ORDERS = "orders";
    public static final String COLUMN_REPORT_ITEMS = "items";
    public static final String COLUMN_REPORT_TAX = "tax";
    public static final String COLUMN_REPORT_SHIPPING = "shipping";
    public static final String COLUMN_REPORT_DISCOUNT = "discount";
    public static final String COLUMN_REPORT_TOTALS = "totals";

    public static final String COLUMN_REPORT_DAY = "day";
    public static final String COLUMN_REPORT_MONTH = "month";
    public static final String COLUMN_REPORT_YEAR = "year";
    /**
     * Computed locally as sales minus tax and never sent by the web.
     */
    public static final String COLUMN_REPORT_SALES_EX_VAT = "salesnovat";
    public static final String COLUMN_REPORT_DATE = "date";
    /**
     * dbdate is derived from date and is used to group and label weekly reports.
     */
    public static final String COLUMN_REPORT_DBDATE = "dbdate";

    /**
     * The different reports columns from sales, orders, ... till dbdate.
     */
    public static final String[] REPORT_COLUMNS = {
            COLUMN_REPORT_SALES, COLUMN_REPORT_ORDERS, COLUMN_REPORT_ITEMS,
            COLUMN_REPORT_TAX, COLUMN_REPORT_SHIPPING, COLUMN_REPORT_DISCOUNT, COLUMN_REPORT_TOTALS,
            COLUMN_REPORT_DAY, COLUMN_REPORT_MONTH, COLUMN_REPORT_YEAR, COLUMN_REPORT_SALES_EX_VAT, COLUMN_REPORT_DATE, COLUMN_REPORT_DBDATE};
}

/*
 * Defines the string keys for order fields, used both as map keys and as database column names,
 * and groups them into per-section arrays: main order, billing, shipping, items, coupons, shipping
 * lines, fee lines, meta and list-row fields. It also holds two lists of order status ids, one
 * full and one limited, which the status-change dialog uses to fill its picker and to tell which
 * labels are standard ids. fixOrderMap fills every column name that Database_SQLite_Aux reports
 * with an empty string when it is missing or null, so later lookups never see null.
 */
package com.dorsavio.orders;

import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite_Aux;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Order_Details {


    /**
     * "id" is also read as a literal key in Order_Change_State, so renaming this value needs both
     * places changed.
     */
    public static final String ORDER_ID = "id";
    public static final String COLUMN_WEBNAME = "webname";
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_NEW_CHECK = "neworder";
    public static final String COLUMN_UPDATE_CHECK = "status_update";
    public static final String COLUMN_LAST_DOWNLOAD = "last_download";
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_CUSTOMER_ID = "customer_id";
    public static final String COLUMN_STATUS = "status";
    /**
     * Billing fields use bare names such as "first_name", while shipping fields carry a
     * "shipping_" prefix, so both can live in one flat order map without clashing.
     */
    public static final String COLUMN_BILLING_FIRST_NAME = "first_name";
    public static final String COLUMN_BILLING_LAST_NAME = "last_name";
    public static final String COLUMN_BILLING_COMPANY = "company";
    public static final String COLUMN_BILLING_ADDRESS_1 = "address_1";
    public static final String COLUMN_BILLING_ADDRESS_2 = "address_2";
    public static final String COLUMN_BILLING_CITY = "city";
    public static final String COLUMN_BILLING_STATE = "state";
    public static final String COLUMN_BILLING_POSTCODE = "postcode";
    public static final String COLUMN_BILLING_COUNTRY = "country";
    public static final String COLUMN_BILLING_PHONE = "phone";
    public static final String COLUMN_DATE_CREATED = "date_created";
    public static final String ORDER_DATE_MODIFIED = "date_modified";
    public static final String COLUMN_DATE_PAID = "date_paid";
    public static final String COLUMN_BILLING_EMAIL = "email";
    public static final String COLUMN_SHIPPING_FIRST_NAME = "shipping_first_name";
    public static final String COLUMN_SHIPPING_LAST_NAME = "shipping_last_name";
    public static final String COLUMN_SHIPPING_COMPANY = "shipping_company";
    public static final String COLUMN_SHIPPING_ADDRESS_1 = "shipping_address_1";
    public static final String COLUMN_SHIPPING_ADDRESS_2 = "shipping_address_2";
    public static final String COLUMN_SHIPPING_CITY = "shipping_city";
    public static final String COLUMN_SHIPPING_STATE = "shipping_state";
    public static final String COLUMN_SHIPPING_POSTCODE = "shipping_postcode";
    public static final String COLUMN_SHIPPING_COUNTRY = "shipping_country";
    public static final String COLUMN_TOTAL_TAX = "total_tax";
    public static final String COLUMN_TOTAL_SHIPPING = "shipping_total";
    public static final String COLUMN_DISCOUNT_TOTAL = "discount_total";
    /**
     * Shipping-line keys use the "shippingline_" prefix, which keeps them apart from the
     * order-level "shipping_total".
     */
    public static final String COLUMN_SHIPPING_TITLE = "shippingline_method_title";
    public static final String COLUMN_SHIPPING_PRICE = "shippingline_total";
    public static final String COLUMN_ITEMS_ID = "item_id";
    public static final String COLUMN_ITEMS_NAME = "item_name";
    public static final String COLUMN_ITEMS_QUANTITY = "item_quantity";
    public static final String COLUMN_ITEMS_PRICE = "item_subtotal";
    public static final String COLUMN_ITEMS_PRODUCT_ID = "item_product_id";
    public static final String COLUMN_ITEMS_VARIATION_ID = "item_variation_id";
    public static final String COLUMN_COUPON_DISCOUNT = "discount";
    public static final String COLUMN_COUPON_CODE = "code";
    public static final String COLUMN_CURRENCY_SYMBOL = "currency_symbol";
    public static final String COLUMN_FEE = "fee_total";
    public static final String COLUMN_CUSTOMER_NOTE = "customer_note";
    public static final String COLUMN_FEE_LINES_TOTAL = "feelines_total";
    public static final String COLUMN_FEE_LINES_NAME = "feelines_name";
    public static final String COLUMN_PAYMENT_METHOD_TITLE = "payment_method_title";
    public static final String COLUMN_META = "meta_data";
    /**
     * A meta_data key whose leading underscore is part of the stored key, kept apart from the
     * plain "number" key below.
     */
    public static final String COLUMN_META_TORETORDERID = "_order_number";
    public static final String COLUMN_TORET_ORDERID = "number";

    /**
     * Section keys and titles are parallel arrays: index i in ORDER_DETAILS pairs with the title
     * at index i in ORDER_DETAILS_TITLES, six entries each.
     */
    public static final String[] ORDER_DETAILS = {"general", "billing", "shipping", "items", "toret", "notes"};
    public static final int[] ORDER_DETAILS_TITLES = {R.string.general, R.string.billing_title, R.string.shipping_title,
            R.string.order_items, R.string.toret, R.string.order_notes_title};
    /**
     * Top-level order fields, including the store name and the new and update flags that sit
     * beside the API fields.
     */
    public static final String[] ORDER_COLUMNS = {COLUMN_WEBNAME, COLUMN_NEW_CHECK, COLUMN_UPDATE_CHECK, COLUMN_LAST_DOWNLOAD, ORDER_ID, COLUMN_STATUS, COLUMN_DATE_CREATED, ORDER_DATE_MODIFIED, COLUMN_CUSTOMER_NOTE, COLUMN_PAYMENT_METHOD_TITLE
            , COLUMN_TOTAL, COLUMN_CURRENCY, COLUMN_DATE_PAID, COLUMN_CUSTOMER_ID, COLUMN_TOTAL_TAX, COLUMN_TOTAL_SHIPPING, COLUMN_DISCOUNT_TOTAL, COLUMN_TORET_ORDERID, COLUMN_CURRENCY_SYMBOL};
    public static final String[] ORDER_COLUMNS_BILLING = {COLUMN_BILLING_FIRST_NAME, COLUMN_BILLING_LAST_NAME, COLUMN_BILLING_COMPANY, COLUMN_BILLING_ADDRESS_1, COLUMN_BILLING_ADDRESS_2
            , COLUMN_BILLING_CITY, COLUMN_BILLING_STATE, COLUMN_BILLING_POSTCODE, COLUMN_BILLING_COUNTRY, COLUMN_BILLING_EMAIL, COLUMN_BILLING_PHONE};
    public static final String[] ORDER_COLUMNS_SHIPPING = {COLUMN_SHIPPING_FIRST_NAME, COLUMN_SHIPPING_LAST_NAME, COLUMN_SHIPPING_COMPANY, COLUMN_SHIPPING_ADDRESS_1, COLUMN_SHIPPING_ADDRESS_2
            , COLUMN_SHIPPING_CITY, COLUMN_SHIPPING_STATE, COLUMN_SHIPPING_POSTCODE, COLUMN_SHIPPING_COUNTRY};
    public static final String[] ORDER_COLUMNS_ITEMS = {COLUMN_ITEMS_ID, COLUMN_ITEMS_NAME, COLUMN_ITEMS_QUANTITY, COLUMN_ITEMS_PRICE, COLUMN_ITEMS_PRODUCT_ID, COLUMN_ITEMS_VARIATION_ID};
    public static final String[] ORDER_COLUMNS_COUPON = {COLUMN_COUPON_CODE, COLUMN_COUPON_DISCOUNT};
    public static final String[] ORDER_COLUMNS_SHIPPINGLINES = {COLUMN_SHIPPING_PRICE, COLUMN_SHIPPING_TITLE};
    public static final String[] ORDER_COLUMNS_FEELINES = {COLUMN_FEE, COLUMN_FEE_LINES_NAME, COLUMN_FEE_LINES_TOTAL};
    public static final String[] COLUMN_META_LINES = {COLUMN_META_TORETORDERID};
    /**
     * Only the fields a list row needs, mixing main, billing, shipping-line and meta keys.
     */
    public static final String[] ORDER_COLUMNS_RECYCLERVIEW = {ORDER_ID, ORDER_DATE_MODIFIED, COLUMN_STATUS, COLUMN_NEW_CHECK, COLUMN_UPDATE_CHECK, COLUMN_BILLING_FIRST_NAME, COLUMN_BILLING_LAST_NAME, COLUMN_TOTAL, COLUMN_CURRENCY, COLUMN_WEBNAME, COLUMN_SHIPPING_PRICE, COLUMN_SHIPPING_TITLE, COLUMN_META_TORETORDERID, COLUMN_TORET_ORDERID, COLUMN_DATE_CREATED, COLUMN_CURRENCY_SYMBOL};

    /**
     * Status ids are lower case with no dashes ("onhold", not "on-hold"), matching the normalised
     * label form that Order_Change_State compares against. "all" is included here as well.
     */
    public static String[] statusButtonIds = {"all", "trash", "completed", "pending", "onhold", "processing", "refunded", "failed", "cancelled"};
    /**
     * The limited set drops "all" and "trash", so the change-status picker never offers them as
     * defaults.
     */
    public static String[] statusButtonLimitedIds = { "completed", "pending", "onhold", "processing", "refunded", "failed", "cancelled"};

    /**
     * Both lists are mutable ArrayList copies of the arrays above and are public static, so a
     * change made through one caller is seen by all others.
     */
    public static List<String> defaultStates = new ArrayList<>(Arrays.asList(statusButtonIds));
    public static List<String> defaultStatesLimited = new ArrayList<>(Arrays.asList(statusButtonLimitedIds));

    /**
     * Fills every missing or null order column with an empty string.
     *
     **/
    public static HashMap<String, String> fixOrderMap(HashMap<String, String> mMap){

        // The column set comes from Database_SQLite_Aux, not from the arrays in this class.
        for (String column: Database_SQLite_Aux.getOrderColumns()) {
            // An absent key and a key mapped to null are separate cases in a HashMap, so both
            // checks are needed to leave no null value behind.
            if (!mMap.containsKey(column))
                mMap.put(column, "");
            if (mMap.get(column) == null)
                mMap.put(column, "");
        }

        // The same map instance is returned after being changed in place, so the caller's map is
        // modified too.
        return mMap;
    }





}

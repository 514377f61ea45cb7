/*
 * Holds the coupon JSON keys, used both for the REST data and as column names, grouped into a full
 * column list and a short list for list rows.
 */
package com.dorsavio.coupons;

/*
Column names of the coupon data
 */
public class Coupon_Details {

    public static final String COUPON_ID = "id";
    public static final String COUPON_INDIVIDUAL_USE = "individual_use";
    public static final String COUPON_PRODUCT_IDS = "product_ids";
    public static final String COUPON_EXCLUDED_PRODUCT_IDS = "excluded_product_ids";
    public static final String COUPON_USAGE_LIMIT_PER_USER = "usage_limit_per_user";
    public static final String COUPON_LIMIT_USAGE_X_ITEMS = "limit_usage_to_x_items";
    public static final String COUPON_PRODUCT_CATEGORIES = "product_categories";
    public static final String COUPON_EXCLUDE_SALE_ITEMS = "exclude_sale_items";
    public static final String COUPON_EXCLUDED_PRODUCT_CATEGORIES = "excluded_product_categories";
    public static final String COUPON_EMAIL_RESTRICITONS = "email_restrictions";
    public static final String COUPON_MAXIMUM_AMOUNT = "maximum_amount";
    public static final String COUPON_MINIMUM_AMOUNT = "minimum_amount";
    public static final String COUPON_USAGE_LIMIT = "usage_limit";
    public static final String COUPON_DATE_MODIFIED = "date_modified";
    public static final String COUPON_DESCRIPTION = "description";
    public static final String COUPON_DATE_EXPIRES = "date_expires";
    public static final String COUPON_USAGE_COUNT = "usage_count";
    /*
    Constants
    */
    static final String COUPON_CODE = "code";
    static final String COUPON_AMOUNT = "amount";
    static final String COUPON_DISCOUNT_TYPE = "discount_type";

    /**
     * All 20 keys in one array; Coupons_ProcessData.getCouponJSONdata reads whatever keys the
     * array it is given lists.
     */
    public static String[] COUPON_COLUMNS = {COUPON_ID,
            COUPON_INDIVIDUAL_USE,
            COUPON_PRODUCT_IDS,
            COUPON_EXCLUDED_PRODUCT_IDS,
            COUPON_USAGE_LIMIT_PER_USER,
            COUPON_LIMIT_USAGE_X_ITEMS,
            COUPON_PRODUCT_CATEGORIES,
            COUPON_EXCLUDE_SALE_ITEMS,
            COUPON_EXCLUDED_PRODUCT_CATEGORIES,
            COUPON_EMAIL_RESTRICITONS,
            COUPON_MAXIMUM_AMOUNT,
            COUPON_MINIMUM_AMOUNT,
            COUPON_USAGE_LIMIT,
            COUPON_CODE,
            COUPON_AMOUNT,
            COUPON_DATE_MODIFIED,
            COUPON_DISCOUNT_TYPE,
            COUPON_DESCRIPTION,
            COUPON_DATE_EXPIRES,
            COUPON_USAGE_COUNT};

    /**
     * Four keys for a list row: the id plus the code, amount and discount type that
     * Coupons_Adapter shows.
     */
    public static String[] COUPON_COLUMNS_RECYCLERVIEW = {COUPON_ID,
            COUPON_CODE,
            COUPON_AMOUNT,
            COUPON_DISCOUNT_TYPE};
}

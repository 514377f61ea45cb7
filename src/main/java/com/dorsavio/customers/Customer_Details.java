/*
 * Defines the string keys under which a customer's fields are stored in the flat map that
 * Customers_ProcessData builds from server JSON and that Customer_Details_Dialog reads, shows and
 * edits. Top-level keys are the JSON field names as they are. Billing and shipping keys are the
 * nested JSON field name with "billing_" or "shipping_" in front. The dialog takes the text before
 * the first underscore of a billing or shipping key to decide which nested object an edit belongs
 * in. The arrays group the keys for different readers: all keys, the billing, shipping and
 * top-level subsets, and a short subset.
 */
package com.dorsavio.customers;

public class Customer_Details {

    /**
     * Key of the customer id. The dialog shows it in the toolbar title and passes it to every
     * delete and update URL.
     */
    public static final String CUSTOMER_ID="id";

    public static final String CUSTOMER_DATE_MODIFIED="date_modified";

    public static final String CUSTOMER_EMAIL="email";
    public static final String CUSTOMER_FIRST_NAME="first_name";
    public static final String CUSTOMER_LAST_NAME="last_name";
    public static final String CUSTOMER_ROLE="role";
    public static final String CUSTOMER_USERNAME="username";
    public static final String CUSTOMER_AVATAR_URL="avatar_url";
    public static final String CUSTOMER_IS_PAYING="is_paying_customer";

    /**
     * Each billing key is "billing_" plus the field name inside the JSON "billing" object. For
     * example, "billing_city" holds billing.city. Renaming the prefix would break how the dialog
     * picks the nested object.
     */
    public static final String CUSTOMER_BILLING_FIRSTNAME="billing_first_name";
    public static final String CUSTOMER_BILLING_LASTNAME="billing_last_name";
    public static final String CUSTOMER_BILLING_COMPANY="billing_company";
    public static final String CUSTOMER_BILLING_ADDRESS1="billing_address_1";
    public static final String CUSTOMER_BILLING_ADDRESS2="billing_address_2";
    public static final String CUSTOMER_BILLING_CITY="billing_city";
    public static final String CUSTOMER_BILLING_POSTCODE="billing_postcode";
    public static final String CUSTOMER_BILLING_STATE="billing_state";
    public static final String CUSTOMER_BILLING_COUNTRY="billing_country";
    public static final String CUSTOMER_BILLING_EMAIL="billing_email";
    public static final String CUSTOMER_BILLING_PHONE="billing_phone";

    /**
     * Each shipping key is "shipping_" plus the field name inside the JSON "shipping" object.
     * There are no shipping email or phone keys.
     */
    public static final String CUSTOMER_SHIPPING_FIRSTNAME="shipping_first_name";
    public static final String CUSTOMER_SHIPPING_LASTNAME="shipping_last_name";
    public static final String CUSTOMER_SHIPPING_COMPANY="shipping_company";
    public static final String CUSTOMER_SHIPPING_ADDRESS1="shipping_address_1";
    public static final String CUSTOMER_SHIPPING_ADDRESS2="shipping_address_2";
    public static final String CUSTOMER_SHIPPING_CITY="shipping_city";
    public static final String CUSTOMER_SHIPPING_POSTCODE="shipping_postcode";
    public static final String CUSTOMER_SHIPPING_STATE="shipping_state";
    public static final String CUSTOMER_SHIPPING_COUNTRY="shipping_country";


    /**
     * Holds all 29 keys declared above, in an order unlike the declaration order. A key added to a
     * section must also be added here to appear in the full list.
     */
    public static String[] CUSTOMER_COLUMNS = {
            CUSTOMER_ID,
            CUSTOMER_SHIPPING_FIRSTNAME,
            CUSTOMER_SHIPPING_LASTNAME,
            CUSTOMER_SHIPPING_ADDRESS1,
            CUSTOMER_SHIPPING_ADDRESS2,
            CUSTOMER_SHIPPING_CITY,
            CUSTOMER_SHIPPING_STATE,
            CUSTOMER_SHIPPING_COUNTRY,
            CUSTOMER_SHIPPING_POSTCODE,
            CUSTOMER_BILLING_FIRSTNAME,
            CUSTOMER_BILLING_LASTNAME,
            CUSTOMER_BILLING_ADDRESS1,
            CUSTOMER_BILLING_ADDRESS2,
            CUSTOMER_BILLING_CITY,
            CUSTOMER_BILLING_STATE,
            CUSTOMER_BILLING_POSTCODE,
            CUSTOMER_BILLING_COUNTRY,
            CUSTOMER_BILLING_EMAIL,
            CUSTOMER_BILLING_PHONE,
            CUSTOMER_DATE_MODIFIED,
            CUSTOMER_BILLING_COMPANY,
            CUSTOMER_SHIPPING_COMPANY,
            CUSTOMER_EMAIL,
            CUSTOMER_FIRST_NAME,
            CUSTOMER_LAST_NAME,
            CUSTOMER_ROLE,
            CUSTOMER_USERNAME,
            CUSTOMER_AVATAR_URL,
            CUSTOMER_IS_PAYING
    };

    /**
     * Filter for the nested shipping object. getCustomerJSONdata keeps a shipping field only if
     * "shipping_" plus its name is in these 9 keys. The trailing comma adds no element.
     */
    public static String[] CUSTOMER_COLUMNS_SHIPPING = {
            CUSTOMER_SHIPPING_FIRSTNAME,
            CUSTOMER_SHIPPING_COMPANY,
            CUSTOMER_SHIPPING_LASTNAME,
            CUSTOMER_SHIPPING_ADDRESS1,
            CUSTOMER_SHIPPING_ADDRESS2,
            CUSTOMER_SHIPPING_CITY,
            CUSTOMER_SHIPPING_STATE,
            CUSTOMER_SHIPPING_COUNTRY,
            CUSTOMER_SHIPPING_POSTCODE,
    };

    /**
     * Filter for the nested billing object, with 11 keys. Billing fields not listed here are
     * dropped while the JSON is flattened.
     */
    public static String[] CUSTOMER_COLUMNS_BILLING = {
            CUSTOMER_BILLING_FIRSTNAME,
            CUSTOMER_BILLING_LASTNAME,
            CUSTOMER_BILLING_ADDRESS1,
            CUSTOMER_BILLING_ADDRESS2,
            CUSTOMER_BILLING_CITY,
            CUSTOMER_BILLING_STATE,
            CUSTOMER_BILLING_POSTCODE,
            CUSTOMER_BILLING_COUNTRY,
            CUSTOMER_BILLING_EMAIL,
            CUSTOMER_BILLING_PHONE,
            CUSTOMER_BILLING_COMPANY
    };

    /**
     * Top-level fields that are copied as they are from the customer JSON. A field missing from
     * the JSON is skipped rather than stored.
     */
    public static String[] CUSTOMER_COLUMNS_GENERAL = {
            CUSTOMER_ID,
            CUSTOMER_DATE_MODIFIED,
            CUSTOMER_EMAIL,
            CUSTOMER_FIRST_NAME,
            CUSTOMER_LAST_NAME,
            CUSTOMER_ROLE,
            CUSTOMER_USERNAME,
            CUSTOMER_AVATAR_URL,
            CUSTOMER_IS_PAYING
    };

    /**
     * A 6-key subset of the top-level keys, without role, username or the paying flag.
     */
    public static String[] CUSTOMER_COLUMNS_RECYCLERVIEW = {
            CUSTOMER_ID,
            CUSTOMER_DATE_MODIFIED,
            CUSTOMER_EMAIL,
            CUSTOMER_FIRST_NAME,
            CUSTOMER_LAST_NAME,
            CUSTOMER_AVATAR_URL
    };

}

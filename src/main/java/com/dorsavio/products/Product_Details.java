/*
 * Holds the key strings shared by product JSON parsing, the product table and the list adapters.
 * Most constants are both the JSON field name and the table column name. cat_*, tag_* and
 * product_images_src are column names only: Products_ProcessData strips their prefix to find the
 * JSON field inside each nested object. Multi-valued columns are stored as one string joined with
 * "%%".
 */
package com.dorsavio.products;

public class Product_Details {
    //common
    public static final String PRODUCT_NAME = "name";
    public static final String PRODUCT_IMAGE = "image";
    public static final String PRODUCT_IMAGES = "images";
    /**
     * Stripping "product_images_" leaves "src", the field read from the first image object. The
     * stored value is what the adapters split on "%%".
     */
    public static final String PRODUCT_IMAGES_SRC = "product_images_src";
    public static final String PRODUCT_TYPE = "type";
    public static final String PRODUCT_STATUS = "status";
    public static final String PRODUCT_ID = "id";
    public static final String PRODUCT_PARENT_ID = "parent_id";
    /**
     * After processing, this holds the variation entries joined with "%%". For example, entries 11
     * and 12 become "11%%12".
     */
    public static final String PRODUCT_VARIANTS = "variations";
    public static final String PRODUCT_STOCK_QTY = "stock_quantity";
    public static final String PRODUCT_SKU = "sku";
    public static final String PRODUCT_DATE_MODIFIED = "date_modified";

    //single
    public static final String PRODUCT_PRICE = "price";
    public static final String PRODUCT_SALE_PRICE = "sale_price";
    public static final String PRODUCT_REGULAR_PRICE = "regular_price";
    public static final String PRODUCT_DESCRIPTION = "description";
    public static final String PRODUCT_SHORT_DESCRIPTION = "short_description";
    public static final String PRODUCT_TOTAL_SALES = "total_sales";
    public static final String PRODUCT_PERMALINK = "permalink";
    public static final String PRODUCT_STOCK_STATUS = "stock_status";
    public static final String PRODUCT_ON_SALE = "on_sale";
    public static final String PRODUCT_MANAGE_STOCK = "manage_stock";
    /**
     * Never read from JSON: getProductJSONdata always writes the text "false" for this key.
     */
    public static final String PRODUCT_IS_VARIATION = "isvar";
    public static final String PRODUCT_BACKORDER_ALLOWED = "backorders_allowed";
    public static final String PRODUCT_CATEGORIES = "categories";
    /**
     * Removing "cat_" gives "id", "name" and "slug", the fields read from each object in the
     * "categories" array.
     */
    public static final String PRODUCT_CAT_ID = "cat_id";
    public static final String PRODUCT_CAT_NAME = "cat_name";
    public static final String PRODUCT_CAT_SLUG = "cat_slug";
    public static final String PRODUCT_DOWNLOADABLE = "downloadable";
    public static final String PRODUCT_VIRTUAL = "virtual";
    public static final String PRODUCT_TAGS = "tags";
    /**
     * Removing "tag_" gives the fields read from each object in the "tags" array, the same way as
     * for categories.
     */
    public static final String PRODUCT_TAG_ID = "tag_id";
    public static final String PRODUCT_TAG_NAME = "tag_name";
    public static final String PRODUCT_TAG_SLUG = "tag_slug";
    public static final String PRODUCT_WEIGHT = "weight";
    public static final String PRODUCT_ATTR = "attributes";
    public static final String PRODUCT_DIMENSIONS = "dimensions";
    /**
     * Width, height and length are read from the nested "dimensions" object, not from the top
     * level of the product JSON.
     */
    public static final String PRODUCT_WIDTH = "width";
    public static final String PRODUCT_HEIGHT = "height";
    public static final String PRODUCT_LEN = "length";
    public static final String PRODUCT_SOLD_INDIVIDUALLY = "sold_individually";
    public static final String PRODUCT_CATALOG_VISIBILITY = "catalog_visibility";
    /**
     * Entries are literal strings that match the constants above, so renaming a constant means
     * updating this list too. Each entry is looked up directly in the product JSON. Keys absent at
     * the top level, such as cat_id or product_images_src, are skipped by the loop's catch and
     * filled in by the later dedicated steps.
     */
    public static String[] PRODUCT_COLUMNS = {
            "id",
            "parent_id",
            "variations",
            "width",
            "height",
            "length",
            "tags",
            "name",
            "cat_id",
            "cat_name",
            "cat_slug",
            "sku",
            "downloadable",
            "tag_id",
            "tag_name",
            "tag_slug",
            "catalog_visibility",
            "regular_price",
            "virtual",
            "dimensions",
            "attributes",//attributes saved as json
            "stock_status",
            "backorders_allowed",
            "images",
            "image",
            "sold_individually",
            "product_images_src",//list of images separated by %% separator
            "manage_stock",
            "date_modified",
            "stock_quantity",
            "permalink",
            "on_sale",
            "price",
            "sale_price",
            "type",
            "status",
            "description",
            "short_description",
            "weight",
            "isvar",
            "total_sales",



    };//all available columns for products table
    /**
     * A subset of the columns used for list rows. Products_Adapter reads name, price,
     * stock_status, stock_quantity and product_images_src from such maps.
     */
    public static String[] PRODUCT_COLUMNS_RECYCLERVIEW = {
            "id",
            "name",
            "stock_status",
            "images",
            "product_images_src",
            "stock_quantity",
            "price",
            "sale_price",
            "status",
    };//columns used in recycler view list
}

package com.dorsavio.reviews;

/**
 * Holds the field names of a product review as returned by the REST API, plus the column lists
 * built from them.
 */
@SuppressWarnings("ALL")
public class Review_Details {


    /**
     * REVIEWS
     */
    public static String[] REVIEW_COLUMNS = {
            Review_Details.REVIEW_ID,
            Review_Details.REVIEW_STATUS,
            Review_Details.REVIEW_DATE_CREATED,
            Review_Details.REVIEW_DATE_MODIFIED,
            Review_Details.REVIEW_PRODUCT_ID,
            Review_Details.REVIEW_REVIEWER,
            Review_Details.REVIEW_REVIEWER_EMAIL,
            Review_Details.REVIEW_AVATAR_URLS,
            Review_Details.REVIEW_REVIEW,
            Review_Details.REVIEW_RATING,
            Review_Details.REVIEW_VERIFIED,
    };

    public static final String REVIEW_ID                  = "id";//int32 Unique identifier for the resource. True
    public static final String REVIEW_DATE_CREATED        = "date_created";//date Date the product review was created, in the site’s timezone. False
    public static final String REVIEW_DATE_MODIFIED       = "date_modified";//date Date the product review was last modified, in the site’s timezone. False
    public static final String REVIEW_PRODUCT_ID          = "product_id";//int32 Unique identifier for the product that the review is posted to. True
    public static final String REVIEW_STATUS              = "status";//string Status of the product review. approved Options: hold, approved, spam, unspam, unapproved True
    public static final String REVIEW_REVIEWER            = "reviewer";//string Reviewer name. True
    public static final String REVIEW_REVIEWER_EMAIL      = "reviewer_email";//string Reviewer email. True
    public static final String REVIEW_REVIEW              = "review";//string The content of the review. False
    public static final String REVIEW_RATING              = "rating";//int32 Review rating (0 to 5). False
    public static final String REVIEW_VERIFIED            = "verified";//boolean Shows if the reviewer bought the product or not. False
    /**
     * reviewer_avatar_urls has no type note beside it, unlike the other fields. Its value is
     * stored as given.
     */
    public static final String REVIEW_AVATAR_URLS         = "reviewer_avatar_urls";

    /**
     * This is a smaller column set than REVIEW_COLUMNS: it leaves out date_modified and verified.
     * Its order differs as well, so code reading it by index has to follow this order.
     */
    public static String[] REVIEW_COLUMNS_RECYCLERVIEW = {
            Review_Details.REVIEW_ID,
            Review_Details.REVIEW_STATUS,
            REVIEW_DATE_CREATED,
            REVIEW_PRODUCT_ID,
            REVIEW_AVATAR_URLS,
            REVIEW_REVIEWER,
            REVIEW_REVIEW,
            REVIEW_REVIEWER_EMAIL,
            REVIEW_RATING,
    };
}

package com.dorsavio.general;

import com.android.volley.DefaultRetryPolicy;

/**
 * Arguments are the initial timeout in ms, the retry count and the backoff multiplier. A
 * multiplier of 1 keeps the same timeout on each retry, so 5000 ms with 3 retries allows up to
 * four attempts.
 */
public class General_RetryPolicies {
    public static DefaultRetryPolicy defaultRetryPolicyProductDetails = new DefaultRetryPolicy(5000, 3, 1f);
    public static DefaultRetryPolicy defaultRetryPolicyOrderStatusChange = new DefaultRetryPolicy(5000, 3, 1f);
    public static DefaultRetryPolicy defaultRetryPolicyOrderDetails = new DefaultRetryPolicy(5000, 1, 1f);
    public static DefaultRetryPolicy defaultRetryPolicyTabMainDownload = new DefaultRetryPolicy(7500, 3, 1f);
    public static DefaultRetryPolicy defaultRetryPolicyTabPreDownload = new DefaultRetryPolicy(7500, 1, 1f);
    public static DefaultRetryPolicy defaultRetryPolicyReports = new DefaultRetryPolicy(3750, 3, 1f);

}

package com.dorsavio.general;

import com.android.volley.DefaultRetryPolicy;

/**
 * Arguments are the initial timeout in ms, the retry count and the backoff multiplier. A
 * multiplier of 1 doubles the timeout on each retry, so 5000 ms with 3 retries allows up to
 * four attempts. A policy counts the retries of its request, so each request gets a new one.
 */
public class General_RetryPolicies {
    public static DefaultRetryPolicy defaultRetryPolicyProductDetails() { return new DefaultRetryPolicy(5000, 3, 1f); }
    public static DefaultRetryPolicy defaultRetryPolicyOrderStatusChange() { return new DefaultRetryPolicy(5000, 3, 1f); }
    public static DefaultRetryPolicy defaultRetryPolicyOrderDetails() { return new DefaultRetryPolicy(5000, 1, 1f); }
    public static DefaultRetryPolicy defaultRetryPolicyTabMainDownload() { return new DefaultRetryPolicy(7500, 3, 1f); }
    public static DefaultRetryPolicy defaultRetryPolicyTabPreDownload() { return new DefaultRetryPolicy(7500, 1, 1f); }
    public static DefaultRetryPolicy defaultRetryPolicyReports() { return new DefaultRetryPolicy(3750, 3, 1f); }

}

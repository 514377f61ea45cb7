package com.dorsavio.oauth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0a HMAC-SHA1 signature: the base string signed with the key
 * encode(apiSecret)&amp;encode(tokenSecret), Base64 encoded on one line.
 */
public class HMACSha1SignatureService implements SignatureService {

    private static final String HMAC_SHA1 = "HmacSHA1";

    @Override
    public String getSignature(String basestring, String apiSecret, String tokenSecret) {
        try {
            // Both secrets are percent-encoded before joining with '&', as the OAuth signing key
            // requires.
            String key = encode(apiSecret) + "&" + encode(tokenSecret);
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1));
            byte[] signature = mac.doFinal(basestring.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line; the default flags would add line breaks.
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Every Java platform must provide HmacSHA1, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * RFC 3986 percent-encoding: URLEncoder's form with "%20" for spaces, "%2A" for '*' and '~'
     * left as is.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}

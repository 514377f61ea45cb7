package com.dorsavio.oauth;

import java.util.UUID;

/**
 * Nonce and timestamp for OAuth 1.0 requests: a new random nonce on every call and the current
 * Unix time in seconds.
 */
public class TimestampServiceImpl implements TimestampService {

    @Override
    public String getNonce() {
        // 32 hex characters, so the nonce needs no URL encoding.
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public String getTimestampInSeconds() {
        // Integer division truncates: 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}

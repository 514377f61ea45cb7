/*
 * Supplies a nonce and a timestamp in seconds, as strings, for OAuth.
 */
package com.dorsavio.oauth;

public interface TimestampService {

    public String getNonce();

    public String getTimestampInSeconds();


}

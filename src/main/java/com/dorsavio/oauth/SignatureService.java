package com.dorsavio.oauth;

/**
 * Produces an OAuth signature for a signature base string.
 */
public interface SignatureService {

    /**
     * Return the signature.
     * @param basestring The request base string to sign
     * @return The signature of the base string
     */
    public String getSignature(String basestring, String apiSecret, String tokenSecret);

}

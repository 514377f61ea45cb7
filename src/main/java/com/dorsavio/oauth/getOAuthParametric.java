package com.dorsavio.oauth;

import com.dorsavio.restapi.RestApi_Aux;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class getOAuthParametric {

    /**
     * Builds a signed OAuth 1.0 (HMAC-SHA1) query URL. preOauth params go before the OAuth ones in
     * the URL and postOauth after them; the signature takes all of them sorted by name.
     */
    public String getOAuthUrlParametric(String weburl, String postfix, String webck, String webcs, String METHOD, List<HashMap<String,String>> preOauth, List<HashMap<String,String>> postOauth){

        // A query the postfix holds ("/orders/42?force=true", "/products/?") is signed as
        // parameters and kept out of the base URL, so the URL gets a single '?'.
        String[] pathAndQuery=(RestApi_Aux.fixURL(weburl)+postfix).split("\\?",2);
        String baseURL=pathAndQuery[0];

        String oauth_nonce=new TimestampServiceImpl().getNonce();
        String oauth_time=new TimestampServiceImpl().getTimestampInSeconds();


        // Base string starts as METHOD&encoded-URL; the encoded parameter string is appended after
        // it.
        String firstBaseString=METHOD+"&"+encodeUrl(baseURL);

        ArrayList<HashMap<String,String>> allParams=new ArrayList<>();
        // Ends as the index just after oauth_consumer_key. With 2 pre params it goes -1 → 1 → 3,
        // and the key sits at index 2.
        int counter=-1; //para saber donde insertar la firma
        for(String pair:pathAndQuery.length>1?pathAndQuery[1].split("&"):new String[0]) {
            if(pair.contains("=")) {
                HashMap<String,String> postfixMap=new HashMap<>();
                postfixMap.put(pair.substring(0,pair.indexOf('=')),pair.substring(pair.indexOf('=')+1));
                allParams.add(postfixMap);
                counter++;
            }
        }

        //Parametros pre OAuth: los que van antes de los de autenticacion para calcular la firma
        if(preOauth!=null) {
            for (int i = 0; i < preOauth.size(); i++) {
                allParams.add(preOauth.get(i));
                counter++;
            }
        }

        //Parametros OAuth: para calcular la firma hay que añadir solo la primera parte del Oauth
        HashMap<String,String> consumerKeyMap=new HashMap<>();
        // Each map holds one key, because HashMap iteration order within a map is unspecified.
        consumerKeyMap.put("oauth_consumer_key",webck);
        allParams.add(consumerKeyMap);
        counter++;
        HashMap<String,String> nonceMap=new HashMap<>();
        nonceMap.put("oauth_nonce",oauth_nonce);
        allParams.add(nonceMap);
        counter++;
        HashMap<String,String> signatureMethodMap=new HashMap<>();
        signatureMethodMap.put("oauth_signature_method","HMAC-SHA1");
        // The counter stops here on purpose: the signature is inserted before the nonce, not after
        // the later OAuth params.
        allParams.add(signatureMethodMap);
        HashMap<String,String> timestampMap=new HashMap<>();
        timestampMap.put("oauth_timestamp",oauth_time);
        allParams.add(timestampMap);

        //Parametros POST OAuth: los que van despues de los de autenticacion para calcular la firma
        if(postOauth!=null) {
            allParams.addAll(postOauth);
        }

        // oauth_signature is not yet in the list, so it is excluded from what gets signed. OAuth
        // 1.0a signs the parameters sorted by name, whatever their order in the URL.
        TreeMap<String,String> sortedParams=new TreeMap<>();
        for(HashMap<String,String> map:allParams) sortedParams.putAll(map);
        String secondBaseString=createGetWithParams(Collections.singletonList(sortedParams));

        secondBaseString=firstBaseString+"&"+encodeUrl(secondBaseString);

        // Signed with the consumer secret and an empty token secret, since no token is used.
        String oauth_signature=new HMACSha1SignatureService().getSignature(secondBaseString,webcs,"");

        //insertamos la firma justo despues de la consumer key
        HashMap<String,String> oauth_signatureMap=new HashMap<>();
        oauth_signatureMap.put("oauth_signature",oauth_signature);
        // The signature is inserted only after signing, so the URL carries it right after the
        // consumer key.
        allParams.add(counter,oauth_signatureMap);

        String out=createCompleteUrl(baseURL,allParams);

        return out;
    }


    /**
     * RFC 3986 percent-encoding, as OAuth needs: URLEncoder's form with "%20" for spaces, "%2A"
     * for '*' and '~' left as is. Returns "" if UTF-8 encoding fails.
     */
    public String encodeUrl(String url){
        String encodedUrl="";
        try {
            encodedUrl= URLEncoder.encode(url, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encodedUrl;
    }

    /**
     * Joins the entries as key=value pairs separated by '&', both encoded as encodeUrl does,
     * skipping null values, in list order.
     */
    private String createGetWithParams(List<? extends Map<String,String>> params) {

        StringBuilder result = new StringBuilder();

        for(int i=0;i<params.size();i++) {
            Map<String,String> currentMap=params.get(i);
            for (String key : currentMap.keySet()) {
                Object object = currentMap.get(key);
                if (object != null) {
                    String val;
                    try {
                        val = URLEncoder.encode(String.valueOf(object), "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
                        key = URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");

                        if (result.length() > 0) {
                            result.append("&");
                        }
                        result.append(key).append("=").append(val);

                    } catch (UnsupportedEncodingException ignored) {
                    }
                }

            }

        }

        return result.toString();

    }

    /**
     * Same joining as createGetWithParams but URLEncoder's form ('+' for a space, which the shop
     * decodes alike), appended to baseUrl after '?'. With no params, the result ends with a bare
     * '?'.
     */
    private String createCompleteUrl(String baseUrl,ArrayList<HashMap<String,String>> params) {

        StringBuilder result = new StringBuilder();

        for(int i=0;i<params.size();i++) {
            HashMap<String,String> currentMap=params.get(i);
            for (String key : currentMap.keySet()) {
                Object object = currentMap.get(key);
                if (object != null) {
                    String val;
                    try {
                        val = URLEncoder.encode(String.valueOf(object), "UTF-8");
                        key = URLEncoder.encode(key, "UTF-8");

                        if (result.length() > 0) {
                            result.append("&");
                        }
                        result.append(key).append("=").append(val);

                    } catch (UnsupportedEncodingException ignored) {
                    }
                }

            }

        }

        return baseUrl+"?"+result.toString();

    }
}

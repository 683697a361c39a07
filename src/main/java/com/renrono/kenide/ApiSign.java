/*
 * Builds a signed query link: parameters are gathered in a map, filtered, sorted by key, and a
 * digest over five chosen keys plus the configured key is added as "sign". getSignLink drives the
 * whole path: it seeds the fixed signing fields, merges the query pairs of the given URL, derives
 * the gateway from that URL and calls getLink. Setters return this so calls can be chained, and
 * all state lives in the instance fields.
 */
package com.renrono.kenide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class ApiSign {
    private String gateway = "https://shop.example/addons/yun_shop/?menu#/newDiy";
    private String key = "YOUR_SIGN_KEY";
    private Map<String, String> parameters;
    /**
     * Algorithm name handed to MessageDigest.getInstance, so any JDK digest name such as SHA-256
     * can be set here.
     */
    private String signType = "MD5";
    private String uniqueCode = "";

    public ApiSign() {
        parameters = new HashMap<>();
    }

    public ApiSign setGateWay(String url) {
        gateway = url;
        return this;
    }

    /**
     * Removes removeKeys from the caller's own map, then replaces parameters with a new map of
     * only the entries whose value is non-null and non-empty, so earlier setParameter calls are
     * discarded.
     */
    public ApiSign setReqParams(Map<String, String> params, String... removeKeys) {
        if (removeKeys != null && removeKeys.length > 0) {
            for (String key : removeKeys) {
                if (params.containsKey(key)) {
                    params.remove(key);
                }
            }
        }

        parameters = params.entrySet().stream()
                .filter(entry -> entry.getValue() != null && !entry.getValue().isEmpty())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        return this;
    }

    public ApiSign setParameter(String flag, String value) {
        parameters.put(flag, value);
        return this;
    }

    public String getParameter(String name) {
        return parameters.getOrDefault(name, "");
    }

    public ApiSign setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public ApiSign setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Keys come out in ascending order, unencoded, because buildRequestPara returns a TreeMap;
     * only values are URL-encoded as UTF-8, so a space becomes +.
     */
    public String getLink() throws UnsupportedEncodingException {
        Map<String, String> params = buildRequestPara();
        StringBuilder sbParam = new StringBuilder();
        for (Map.Entry<String, String> items : params.entrySet()) {
            String key = items.getKey();
            String value = items.getValue();
            if (sbParam.length() > 0) {
                sbParam.append("&");
            }
            sbParam.append(key).append("=").append(URLEncoder.encode(value, StandardCharsets.UTF_8.toString()));
        }
        return gateway + "?" + sbParam.toString();
    }

    public ApiSign setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
        return this;
    }

    /**
     * Precondition: at least one of the five signed keys is present, otherwise prestr stays empty
     * and deleteCharAt below receives -1 and throws.
     */
    private String buildRequestMysign(SortedMap<String, String> sPara) {
        StringBuilder prestr = new StringBuilder();
        for (Map.Entry<String, String> entry : sPara.entrySet()) {
            String key = entry.getKey();
            // only these keys take part in the signature
            if(!key.equals("i") && !key.equals("mob_user") && !key.equals("scope") && !key.equals("timestamp") && !key.equals("appid")){
                continue;
            }
            prestr.append(key).append("=").append(entry.getValue()).append("&");
        }

        // Drops the trailing &. E.g. {appid=A, i=3, x=y, timestamp=T} gives
        // appid=A&i=3&timestamp=T, and the key is appended right after it with no separator.
        prestr.deleteCharAt(prestr.length() - 1);

        String mysign = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(signType);
            byte[] digest = messageDigest.digest((prestr.toString() + this.key).getBytes(StandardCharsets.UTF_8));
            mysign = bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // An unknown signType is only printed, and the method then returns an empty sign.
            e.printStackTrace();
        }
        return mysign;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a byte prints its two unsigned hex digits, so -1 becomes ff and a 16-byte
            // MD5 digest gives 32 lowercase characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public String generateSign() {
        Map<String, String> sPara = paraFilter();
        // The TreeMap fixes ascending key order for the signed string, whatever order the HashMap
        // iterates in.
        SortedMap<String, String> tpara = new TreeMap<>(sPara);
        return buildRequestMysign(tpara);
    }

    private Map<String, String> buildRequestPara() {
        Map<String, String> sPara = paraFilter();
        Map<String, String> para = new TreeMap<>(sPara);
        // Filtering already dropped any stored sign entry, so this put always adds the freshly
        // computed value.
        para.put("sign", generateSign());
        return para;
    }

    // no verification is done; always succeeds
    public boolean verify() {
        return true;
    }

    /**
     * Returns the live map, so changes the caller makes affect later signing.
     */
    public Map<String, String> getAllParameters() {
        return parameters;
    }


    public static void main(String[] args) throws UnsupportedEncodingException {
        String url = getSignLink("https://shop.example/addons/yun_shop/?menu#/newDiy?","10000000000");
        System.out.println(url);
    }

    /**
     * Returns null when either argument is null or empty, and also when encoding fails.
     */
    public static String getSignLink(String url,String mobile){
        ApiSign apiSign = new ApiSign();
        if(url == null || url.equals("")|| mobile == null || mobile.equals("")){
            return null;
        }
        apiSign.setParameter("i","3");
        apiSign.setParameter("mob_user",mobile);
        apiSign.setParameter("scope","freelogin");
        // Unix time in seconds, since currentTimeMillis is divided by 1000.
        apiSign.setParameter("timestamp",System.currentTimeMillis()/1000+"");
        apiSign.setParameter("appid","YOUR_APP_ID");
        String signUrl;
        try{
            // Everything after the last ? is parsed as the query; with no ? idx is -1 and the
            // whole URL is parsed.
            int idx = url.lastIndexOf("?");
            String params = url.substring(idx+1);
            String[] split = params.split("&");
            for(String str : split){
                String[] values = str.split("=", 2);
                // Pairs without = are skipped, and the split limit of 2 keeps later = characters
                // in the value. These calls come after the fixed ones, so a URL pair such as
                // timestamp=1 overrides the generated value.
                if(values.length>1){
                    String value = values[1];
                    try{
                        value = URLDecoder.decode(value, StandardCharsets.UTF_8.toString());
                    }catch (IllegalArgumentException e){
                        // A value that is not percent-encoded is kept as given.
                    }
                    apiSign.setParameter(values[0],value);
                }
            }
            // With main's URL ending in ?, params is empty and holds no =, so the else branch
            // strips the trailing ? to form the gateway.
            if(split.length >0 && params.contains("=")){
                apiSign.setGateWay(url.substring(0,idx));
            }else{
                if(url.endsWith("?")){
                    apiSign.setGateWay(url.substring(0,url.length()-1));
                }else{
                    apiSign.setGateWay(url);
                }
            }
            signUrl = apiSign.getLink();
        }catch (UnsupportedEncodingException e){
            signUrl = null;
        }
        return signUrl;
    }

    // drops empty values and the "sign" entry
    private Map<String, String> paraFilter() {
        // Only values equal to "" are dropped here, whereas setReqParams also drops null values.
        Map<String, String> sPara = parameters.entrySet().stream()
                .filter(entry -> !"".equals(entry.getValue()) && !"sign".equals(entry.getKey()))
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue));
        return sPara;
    }
}

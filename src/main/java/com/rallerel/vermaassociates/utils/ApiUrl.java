package com.rallerel.vermaassociates.utils;

/**
 * Both share one host: image_url is its root, base_url one endpoint. The system property api.root
 * (e.g. http://127.0.0.1:8080/), when set, replaces that root.
 */
public class ApiUrl {

    public final static String image_url = System.getProperty("api.root", "https://service.example/");

    public final static String base_url = image_url + "api/services.php";

}

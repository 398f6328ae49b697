package com.rallerel.vermaassociates.utils;

/**
 * Both share one host: image_url is its root, base_url one endpoint.
 */
public class ApiUrl {

    public final static String image_url = "https://service.example/";

    public final static String base_url = "https://service.example/api/services.php";

}

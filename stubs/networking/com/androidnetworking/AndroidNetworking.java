package com.androidnetworking;

/**
 * Stand-in for Fast Android Networking, which no registry serves: only the members that the app
 * calls. A form POST with java.net, its JSON reply parsed with org.json.
 */
public class AndroidNetworking {

    /**
     * Works without AndroidNetworking.initialize being called first, unlike the library.
     */
    public static ANRequest post(String url) {
        return new ANRequest(url);
    }
}

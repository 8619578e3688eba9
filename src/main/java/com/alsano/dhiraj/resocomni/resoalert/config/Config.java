package com.alsano.dhiraj.resocomni.resoalert.config;

/**
 * Shared values held in static fields. They start empty and last only as long as the process.
 */
public class Config {

    public static String imageUrl = "";
    public static String gameUrl = "";
    public static String title = "";
    public static String content = "";

    /**
     * Scheme and host (such as "http://127.0.0.1:8080") that every service URL is sent to in
     * place of its own; null keeps each URL as it is written.
     */
    public static String serviceHost = null;

    public static String url(String url) {
        return serviceHost == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", serviceHost);
    }
}

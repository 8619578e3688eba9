package com.alsano.dhiraj.resocomni.resoalert.config;

/**
 * Shared values held in static fields. They start empty and last only as long as the process.
 */
public class Config {

    public static String imageUrl = "";
    public static String gameUrl = "";
    public static String title = "";
    public static String content = "";
}

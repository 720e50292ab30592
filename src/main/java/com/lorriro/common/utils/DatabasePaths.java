package com.lorriro.common.utils;

/** Where the app's own SQLite databases live on the device. */
public class DatabasePaths {
    public static String databasePath = "/data/data/com.myclasscampus.lorriro/databases/";
}

package com.example.module_wy_qm.utils;

import org.json.JSONArray;

/**
 * Server addresses and the feed caches. The addresses are settings: they point at the stand-in
 * server of stubs/ on this machine, and tests may change them.
 */
public class Util {
    public static String QM_SERVER_URL = "http://localhost:8765/qm/";
    public static String CH_DATA_URL = "http://localhost:8765/ch.json";
    public static String EN_DATA_URL = "http://localhost:8765/en.json";

    /** Parsed feeds, null until fetched. */
    public static JSONArray CH_DATA;
    public static JSONArray EN_DATA;
}

/*
 * Stand-in support: the one settings file that every stand-in in stubs/ reads its values from.
 * File: system property "stubs.settings", else environment STUBS_SETTINGS, else ./stubs.properties.
 * A system property "stubs.<key>" overrides the file's value (tests use this).
 */
package com.vmware.stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Settings {
    private Settings() {
    }

    public static String get(String key, String defaultValue) {
        String value = System.getProperty("stubs." + key);
        if (value != null) {
            return value;
        }
        return load().getProperty(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return Integer.parseInt(get(key, String.valueOf(defaultValue)));
    }

    private static Properties load() {
        String path = System.getProperty("stubs.settings", System.getenv("STUBS_SETTINGS"));
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(path != null ? path : "stubs.properties")) {
            props.load(in);
        } catch (IOException e) {
            // no settings file: every key takes its default
        }
        return props;
    }
}

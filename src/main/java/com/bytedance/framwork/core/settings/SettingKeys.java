/*
 * Holds the string names of settings keys as shared static fields; the fields are not final, so
 * any assignment changes the value every reader sees.
 */
package com.bytedance.framwork.core.settings;

/**
 * Setting keys for slardar modules.
 */
public class SettingKeys {
    public static String apiSettings = "slardar_api_settings";
    public static String reportSetting = "report_setting";
    public static String customEventSettings = "custom_event_settings";
    public static String general = "general";
    public static String fetchSettingInterval = "fetch_setting_interval";
    public static String fetchSetting = "fetch_setting";
    public static String networkImageModules = "network_image_modules";

    public static String network = "network";
}

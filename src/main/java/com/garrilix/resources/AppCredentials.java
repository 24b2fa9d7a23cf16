package com.garrilix.resources;

/**
 * Ids of outside services that the server's config hands the app.
 */
public class AppCredentials {
    /** The NetEase one-click login business id, from the config's yiDunOneClickBusinessId. */
    public static String yiDunBusinessId = "";
}

package com.sylero.yourmy.myguide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.rules.TemporaryFolder;

import settings.SettingsServer;

/** Test helper: resets Splash_Activity's statics and serves changed settings to the app. */
final class Guide {
    static final String PACKAGE = "com.sylero.yourmy.myguide";
    static final Object LEFT_OUT = new Object();

    private Guide() {
    }

    /** The statics as a new process has them. */
    static void reset() {
        Splash_Activity.apstatus = null;
        Splash_Activity.counter = null;
        Splash_Activity.privacy = null;
        Splash_Activity.bannerimg = null;
        Splash_Activity.bannerurl = null;
        Splash_Activity.adstatus = Splash_Activity.btn1stat = Splash_Activity.btn1url = "";
        Splash_Activity.btn2stat = Splash_Activity.btn2url = Splash_Activity.adtypeint = "";
        Splash_Activity.fbbanner = Splash_Activity.fbnativebaner = Splash_Activity.fbnative = "";
        Splash_Activity.fbinter = Splash_Activity.fbreward = Splash_Activity.admobbanner = "";
        Splash_Activity.admobnative = Splash_Activity.admobinter = Splash_Activity.admobreward = "";
        Splash_Activity.ad_interstitialAd = null;
        Splash_Activity.fb_interstitialAd = null;
        Splash_Activity.intrads = Splash_Activity.fstact = Splash_Activity.adbolint = false;
        List_Acticity.position = 0;
    }

    /**
     * Serves the settings file of stubs/settings with the given keys changed, in pairs of key and
     * value (null for a JSON null, LEFT_OUT to drop the key), and points the app at the server.
     */
    static SettingsServer serve(TemporaryFolder folder, Object... changes) throws Exception {
        JSONObject settings = new JSONObject(Files.readString(Paths.get("stubs/settings", PACKAGE + ".json")));
        for (int i = 0; i < changes.length; i += 2) {
            String key = (String) changes[i];
            if (changes[i + 1] == LEFT_OUT) {
                settings.remove(key);
            } else {
                settings.put(key, changes[i + 1] == null ? JSONObject.NULL : changes[i + 1]);
            }
        }
        File dir = folder.newFolder();
        Files.writeString(new File(dir, PACKAGE + ".json").toPath(), settings.toString());
        SettingsServer server = new SettingsServer(dir.toPath());
        Splash_Activity.apiurl = server.url();
        return server;
    }
}

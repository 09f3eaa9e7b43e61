package com.sylero.yourmy.myguide;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.rules.TemporaryFolder;

import settings.SettingsServer;

/** Test helper: resets Splash_Activity's statics and serves changed settings to the app. */
final class Guide {
    static final String PACKAGE = "com.sylero.yourmy.myguide";
    static final Object LEFT_OUT = new Object();

    private Guide() {
    }

    /** Splash_Activity's statics as a new process has them, taken before any test changes them. */
    private static final Map<Field, Object> FIRST = new HashMap<>();

    static {
        for (Field field : Splash_Activity.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                try {
                    FIRST.put(field, field.get(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Gives Splash_Activity's statics back the values a new process has. */
    static void reset() throws IllegalAccessException {
        for (Map.Entry<Field, Object> first : FIRST.entrySet()) {
            first.getKey().set(null, first.getValue());
        }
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

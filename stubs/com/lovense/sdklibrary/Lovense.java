package com.lovense.sdklibrary;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Lovense toy SDK, which no public repository serves: no toy is reachable here,
 * so each command is kept as the last one sent to its toy.
 */
public class Lovense {
    private static Lovense instance;
    public final Map<String, String> lastCommands = new HashMap<>();

    public static synchronized Lovense getInstance(Context context) {
        if (instance == null) {
            instance = new Lovense();
        }
        return instance;
    }

    public void sendCommand(String toyId, String command) {
        lastCommands.put(toyId, command);
    }

    /** Forgets the toy: its last command is dropped. */
    public void disconnect(String toyId) {
        lastCommands.remove(toyId);
    }
}

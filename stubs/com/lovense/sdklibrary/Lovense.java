package com.lovense.sdklibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stands in for the Lovense toy SDK, which no public repository serves: no toy is reachable here,
 * so each command to a connected toy is printed ("[lovense] NAME ID: COMMAND") and kept as the last
 * one sent to it (commands to other toys are lost). A search finds the toys of {@link #nearbyToys}
 * (two simulated toys unless a test sets others); a connect succeeds for any toy a search found,
 * and for a share id that {@link #sharedToys} knows (the toy another user lets this one control).
 */
public class Lovense {
    private static Lovense instance;
    public final Map<String, String> lastCommands = new HashMap<>();
    public final List<LovenseToy> nearbyToys = new ArrayList<>();
    private final Map<String, LovenseToy> connected = new LinkedHashMap<>();
    /** The toy a share id reaches, or null; the backend stand-in, which hands the share ids out, sets it. */
    public static Function<String, LovenseToy> sharedToys = shareId -> null;

    /** Hears the toys a search finds, one call each, then the end of the search. */
    public interface OnSearchToyListener {
        void onSearchToy(LovenseToy toy);

        void finishSearch();
    }

    /** Hears a connect's outcome: the toy id and "connected" or "failed". */
    public interface OnConnectListener {
        void onConnect(String toyId, String status);
    }

    public Lovense() {
        nearbyToys.add(new LovenseToy("C4:4F:33:00:00:01", "Hush", "hush", 80));
        nearbyToys.add(new LovenseToy("C4:4F:33:00:00:02", "Lush", "lush", 65));
    }

    public static synchronized Lovense getInstance(Context context) {
        if (instance == null) {
            instance = new Lovense();
        }
        return instance;
    }

    public void searchToys(OnSearchToyListener listener) {
        for (LovenseToy toy : nearbyToys) {
            listener.onSearchToy(toy);
        }
        listener.finishSearch();
    }

    /** Reports the toys connected now, the way a search reports found ones. */
    public void listToys(OnSearchToyListener listener) {
        for (LovenseToy toy : new ArrayList<>(connected.values())) {
            listener.onSearchToy(toy);
        }
        listener.finishSearch();
    }

    public void connectToy(String toyId, OnConnectListener listener) {
        LovenseToy found = sharedToys.apply(toyId);
        for (LovenseToy toy : nearbyToys) {
            if (toy.getToyId().equals(toyId)) found = toy;
        }
        if (found != null) connected.put(found.getToyId(), found);
        listener.onConnect(toyId, found != null ? "connected" : "failed");
    }

    public boolean isConnected(String toyId) {
        return connected.containsKey(toyId);
    }

    public void sendCommand(String toyId, String command) {
        if (!isConnected(toyId)) return;
        lastCommands.put(toyId, command);
        System.out.println("[lovense] " + connected.get(toyId).getDeviceName() + " " + toyId + ": " + command);
    }

    /** Asks the toy for a value by number (1 battery, 2 type); kept like a command. */
    public void sendCommand(String toyId, int request) {
        sendCommand(toyId, "Get:" + request + ";");
    }

    /** Forgets the toy: its last command is dropped. */
    public void disconnect(String toyId) {
        lastCommands.remove(toyId);
        connected.remove(toyId);
    }
}

package com.bd.ad.v.game.center.mine.util;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;

/**
 * Reads the launcher's game lists: the file downloaded from settings' homepage_boot_able url (a
 * JSON array of package names, as GET vapp/boot_list sends it) and the list shipped in the assets.
 * A list given as a JSON object is read from its member named by listName. A missing or unreadable
 * list reads as empty, never null.
 */
public class GameListReader {

    public static HashSet<String> readGameList(String filePath, String listName) {
        HashSet<String> packages = new HashSet<>();
        if (filePath == null || !new File(filePath).isFile()) {
            return packages;
        }
        try (InputStream in = new FileInputStream(filePath)) {
            readInto(in, listName, packages);
        } catch (Exception e) {
            AppLogger.logError("GameListReader", "readGameList " + filePath + ": " + e.getMessage());
        }
        return packages;
    }

    public static Collection<String> readAssetGameList(String assetName) {
        HashSet<String> packages = new HashSet<>();
        Context context = VApplication.getContext();
        if (context == null) {
            return packages;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            readInto(in, assetName, packages);
        } catch (IOException e) {
            AppLogger.logWarn("GameListReader", "no asset game list " + assetName);
        } catch (RuntimeException e) {
            AppLogger.logError("GameListReader", "readAssetGameList " + assetName + ": " + e.getMessage());
        }
        return packages;
    }

    private static void readInto(InputStream in, String listName, HashSet<String> packages) {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        JsonElement root = JsonParser.parseReader(reader);
        JsonArray array = null;
        if (root != null && root.isJsonArray()) {
            array = root.getAsJsonArray();
        } else if (root != null && root.isJsonObject() && listName != null
                && root.getAsJsonObject().has(listName) && root.getAsJsonObject().get(listName).isJsonArray()) {
            array = root.getAsJsonObject().getAsJsonArray(listName);
        }
        if (array == null) {
            return;
        }
        for (JsonElement element : array) {
            if (element != null && element.isJsonPrimitive() && !element.getAsString().isEmpty()) {
                packages.add(element.getAsString());
            }
        }
    }
}

package com.bd.ad.v.game.center.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A small key-value store kept as files in the app's cache directory (one file per key), for data
 * too large for preferences, such as cached game lists.
 */
public class CacheManager {
    private static volatile CacheManager instance;
    private final File dir;

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(new File(context.getApplicationContext().getCacheDir(), "cache_manager"));
                }
            }
        }
        return instance;
    }

    private CacheManager(File dir) {
        this.dir = dir;
    }

    /**
     * Returns false when the value could not be written.
     */
    public synchronized boolean putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The stored string, or null when the key has none.
     */
    public synchronized String getString(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores a list of Serializable items (read back with getObject); returns false when it could
     * not be written.
     */
    public synchronized boolean putList(String key, List<?> list) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(new ArrayList<>(list));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The object stored by putList, or null when the key has none or it cannot be read.
     */
    public synchronized Object getObject(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        File file = file(key);
        return !file.exists() || file.delete();
    }

    private boolean write(String key, byte[] data) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File file(String key) {
        return new File(dir, key);
    }
}

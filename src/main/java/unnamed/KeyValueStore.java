/*
 * Wraps one SharedPreferences file: get and put pick the typed accessor from the runtime class of
 * the value, and putObject and getObject turn an object graph into a Base64 string kept through
 * put.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Named SharedPreferences. Integer, Long, Boolean and String values are stored by their type, so a
 * key must be read with a default of the type it was written with. Serializable objects are kept
 * as Base64 text of their java.io serialization.
 */
public class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app; opening the same name again in the process
        // returns the same preferences object.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        // A null default is not an instance of any tested type and falls through to getString; a
        // default of any other class fails the String cast.
        return preferences.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, (String) value);
        // apply updates memory at once and writes to disk in the background; a null value reaches
        // putString, which removes the key.
        editor.apply();
    }

    public void putObject(String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
        put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Returns null when the key is absent.
     */
    public Object getObject(String key) {
        String text = preferences.getString(key, null);
        if (text == null) return null;
        // A stored object whose class no longer deserializes surfaces as IllegalStateException;
        // only a missing key yields null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("unreadable object: " + key, e);
        }
    }
}

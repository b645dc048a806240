/*
 * Wraps a caller-supplied SharedPreferences: save maps a value to the editor call for its runtime
 * class, the remove helpers batch removals into one editor, and each getter forwards to the typed
 * get call. Every method acts only on the given instance and keeps no state of its own.
 */
package lib.self.util.sp;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Static SharedPreferences helpers behind {@link SpBase}. Writes are committed synchronously and
 * return whether the commit succeeded. Getters without a default return 0, 0L, false or null
 * (String) for an absent key, since callers unbox the result directly.
 */
public class SpUtil {

    /**
     * Stores by runtime type: Integer, Long, Float, Boolean, String, Set&lt;String&gt;; any other
     * object is stored as its toString(). A null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public static boolean save(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Null is tested before any instanceof; a Double is narrowed to float and must be read
        // back through the float getter of SharedPreferences, e.g. 0.1 comes back as 0.1f.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Strings and every other type land here: a Character, Short or Byte is stored as text
            // too, so it must be read back with getString.
            editor.putString(key, value.toString());
        }
        return editor.commit();
    }

    public static boolean contains(SharedPreferences sp, String key) {
        return sp.contains(key);
    }

    public static Integer getInt(SharedPreferences sp, String key) {
        // Reading a key stored with another type throws ClassCastException from SharedPreferences,
        // e.g. getInt on a key saved from a Long.
        return sp.getInt(key, 0);
    }

    public static Integer getInt(SharedPreferences sp, String key, int defVal) {
        return sp.getInt(key, defVal);
    }

    public static Long getLong(SharedPreferences sp, String key) {
        return sp.getLong(key, 0L);
    }

    public static Long getLong(SharedPreferences sp, String key, long defVal) {
        return sp.getLong(key, defVal);
    }

    public static String getString(SharedPreferences sp, String key) {
        return sp.getString(key, null);
    }

    public static String getString(SharedPreferences sp, String key, String defVal) {
        return sp.getString(key, defVal);
    }

    public static Boolean getBoolean(SharedPreferences sp, String key) {
        return sp.getBoolean(key, false);
    }

    public static Boolean getBoolean(SharedPreferences sp, String key, boolean defVal) {
        return sp.getBoolean(key, defVal);
    }

    public static boolean clear(SharedPreferences sp) {
        // Removes every key in this preferences file in one commit.
        return sp.edit().clear().commit();
    }

    public static boolean remove(SharedPreferences sp, String key) {
        return sp.edit().remove(key).commit();
    }

    public static boolean removeKeys(SharedPreferences sp, String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        // With a null array or no keys, the commit changes nothing but still returns its result.
        if (keys != null) {
            for (String key : keys) {
                editor.remove(key);
            }
        }
        return editor.commit();
    }
}

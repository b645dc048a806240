/*
 * Base for named preference stores: the constructor opens a private SharedPreferences file by
 * name, and every read, write and removal passes that handle to SpUtil. Subclasses supply free,
 * and instances built with the same name work on the same file.
 */
package lib.self.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SpBase {
    /**
     * Set per instance from the runtime class, so it names the subclass rather than SpBase.
     */
    protected String TAG = getClass().getSimpleName();
    protected SharedPreferences mSp = null;

    public SpBase(final Context ctx, final String spName) {
        mSp = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public abstract void free();

    /**
     * Only save is synchronized on this instance; reads and removals are not.
     */
    public synchronized boolean save(final String key, final Object obj) {
        return SpUtil.save(mSp, key, obj);
    }

    public boolean contains(final String key) {
        return SpUtil.contains(mSp, key);
    }

    /**
     * The single-argument getters return boxed values, and what comes back for a missing key is
     * decided by SpUtil.
     */
    public Integer getInt(final String key) {
        return SpUtil.getInt(mSp, key);
    }

    public Integer getInt(final String key, final int defVal) {
        return SpUtil.getInt(mSp, key, defVal);
    }

    public Long getLong(final String key) {
        return SpUtil.getLong(mSp, key);
    }

    public Long getLong(final String key, final long defVal) {
        return SpUtil.getLong(mSp, key, defVal);
    }

    public String getString(final String key) {
        return SpUtil.getString(mSp, key);
    }

    public String getString(final String key, final String defVal) {
        return SpUtil.getString(mSp, key, defVal);
    }

    public Boolean getBoolean(final String key) {
        return SpUtil.getBoolean(mSp, key);
    }

    public Boolean getBoolean(final String key, final boolean defVal) {
        return SpUtil.getBoolean(mSp, key, defVal);
    }

    public boolean clear() {
        return SpUtil.clear(mSp);
    }

    public boolean remove(final String key) {
        return SpUtil.remove(mSp, key);
    }

    public boolean removeKeys(final String... keys) {
        return SpUtil.removeKeys(mSp, keys);
    }
}

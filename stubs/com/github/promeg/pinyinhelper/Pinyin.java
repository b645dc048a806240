// Stand-in for TinyPinyin 2.0.x (com.github.promeg.pinyinhelper.Pinyin), which no registry serves.
// The code only configures it (init with a dictionary); the indexed list (me.yokeyword.indexablerv)
// computes its own initials, so this keeps the configuration and nothing else.
package com.github.promeg.pinyinhelper;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static Config sConfig;

    private Pinyin() {
    }

    public static void init(Config config) {
        // Only keeps the config, which nothing here reads; TinyPinyin's init also builds its word
        // lookup from the added dictionaries.
        sConfig = config;
    }

    public static Config newConfig() {
        return new Config();
    }

    public static final class Config {
        private final List<PinyinDict> mDicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                mDicts.add(dict);
            }
            return this;
        }
    }
}

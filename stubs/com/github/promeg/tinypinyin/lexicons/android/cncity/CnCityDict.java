// Stand-in for TinyPinyin's Chinese city-name lexicon (com.github.promeg.tinypinyin.lexicons.android.
// cncity.CnCityDict), which no registry serves. No lexicon data is fetched: the dictionary is empty.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

public final class CnCityDict implements PinyinDict {
    private static CnCityDict sInstance;

    private CnCityDict() {
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            // The instance holds no city names, unlike TinyPinyin's lexicon.
            sInstance = new CnCityDict();
        }
        return sInstance;
    }
}

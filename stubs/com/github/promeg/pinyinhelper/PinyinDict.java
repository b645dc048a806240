// Stand-in for TinyPinyin 2.0.x (com.github.promeg.pinyinhelper.PinyinDict), which no registry serves:
// a user dictionary handed to Pinyin.Config. The code only passes one along.
package com.github.promeg.pinyinhelper;

/**
 * Declares no methods; TinyPinyin's PinyinDict declares words() and toPinyin(String).
 */
public interface PinyinDict {
}

package com.nornerel.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese to pinyin (lower case, no tones, spaces removed) through ICU's Han-Latin transliterator,
 * which Android has from API 29. Below that, and for characters it does not know, the text is
 * returned as it is.
 */
public class CharacterParser {

	private static CharacterParser sInstance;

	private Transliterator mTransliterator;

	public static synchronized CharacterParser getInstance() {
		if (sInstance == null) {
			sInstance = new CharacterParser();
		}
		return sInstance;
	}

	private CharacterParser() {
		if (Build.VERSION.SDK_INT >= 29) {
			mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		}
	}

	/**
	 * For example "张明" gives "zhangming"; null gives null.
	 */
	public synchronized String getSpelling(String chs) {
		if (chs == null || mTransliterator == null) {
			return chs;
		}
		// the transliterator puts a space between syllables
		return mTransliterator.transliterate(chs).replaceAll("\\s+", "");
	}
}

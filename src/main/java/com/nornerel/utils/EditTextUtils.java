package com.nornerel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input rules kept by text watchers (so they survive a later setFilters on the same field).
 */
public class EditTextUtils {

	/**
	 * Keeps at most two digits after the decimal point; a leading point becomes "0.".
	 */
	public static void afterDotTwo(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				if (text.startsWith(".")) {
					s.insert(0, "0");
					return;
				}
				int dot = text.indexOf('.');
				if (dot >= 0 && text.length() - dot - 1 > 2) {
					s.delete(dot + 3, text.length());
				}
			}
		});
	}

	/**
	 * Removes emoji, spaces and line breaks as they are typed or pasted.
	 */
	public static void forbidEmojiSpaceEnterInput(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				StringBuilder kept = new StringBuilder();
				for (int i = 0; i < s.length(); i++) {
					if (!isForbidden(s.charAt(i))) {
						kept.append(s.charAt(i));
					}
				}
				// one replace: the watcher runs again on the result and finds nothing to remove
				if (kept.length() != s.length()) {
					s.replace(0, s.length(), kept);
				}
			}
		});
	}

	private static boolean isForbidden(char c) {
		if (Character.isWhitespace(c) || Character.isSurrogate(c)) {
			return true;
		}
		int type = Character.getType(c);
		// symbols such as ☀ ☺ and the emoji variation selector
		return type == Character.OTHER_SYMBOL || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D;
	}
}

/*
 * EditText that rejects input containing emoji by rolling the text back to what it was before the
 * edit. A TextWatcher takes a snapshot in beforeTextChanged and, in onTextChanged, restores it
 * when the inserted characters fail containsEmoji; the resetText flag stops the rollback's own
 * setText from being checked or snapshotted again.
 */
package com.nornerel.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止表情输入
 * 
 */
public class ProhibitEmojiEditText extends EditText
{
	private Context mContext;
	public ProhibitEmojiEditText(Context context)
	{
		super(context);
		mContext = context;
		initEditText();
	}

	public ProhibitEmojiEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		initEditText();
	}

	public ProhibitEmojiEditText(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		mContext = context;
		initEditText();
	}

	private int cursorPos;
	/**
	 * Text before the current edit, which the rollback restores.
	 */
	private String inputAfterText;
	/**
	 * True only from the rollback's setText until that call reaches onTextChanged, where it is
	 * cleared.
	 */
	private boolean resetText;

	private void initEditText()
	{
		// 输入含表情时恢复为输入前的文本
		final TextWatcher watcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				if (!resetText)
				{
					// Inserts shorter than two chars are never checked, so a one-char insert
					// always passes.
					if (count >= 2)
					{// 表情符号的字符长度最小为2
						CharSequence input = s.subSequence(start, start
								+ count);
						if (containsEmoji(input.toString()))
						{
							resetText = true;
							// The rollback calls setText, which runs the watcher again; resetText
							// makes that nested pass skip the snapshot and the check and then
							// clears the flag.
							setText(inputAfterText);
							CharSequence text = getText();
							if (text instanceof Spannable)
							{
								Spannable spanText = (Spannable) text;
								// The cursor goes to the end of the restored text.
								Selection.setSelection(spanText, text.length());
							}
						}
					}
				}
				else
				{
					resetText = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
				if (!resetText)
				{
					cursorPos = getSelectionEnd();
					// 这里用s.toString()而不直接用s是因为如果用s，
					// 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
					// inputAfterText也就改变了，那么表情过滤就失败了
					inputAfterText = s.toString();
				}

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		};

		addTextChangedListener(watcher);
	}

	/**
	 * 检测是否有emoji表情
	 * 
	 * @return 含有则返回true
	 */
	public static boolean containsEmoji(String source)
	{
		int len = source.length();
		for (int i = 0; i < len; i++)
		{
			// Works per UTF-16 char, so a character outside the basic plane arrives as two
			// surrogate halves in 0xD800 to 0xDFFF, which fall outside every accepted range and
			// make the method return true.
			char codePoint = source.charAt(i);
			if (!isEmojiCharacter(codePoint))
			{
				// 如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否是Emoji
	 * 
	 * @param codePoint
	 *            比较的单个字符
	 */
	private static boolean isEmojiCharacter(char codePoint)
	{
		// Returns true for a char that is allowed: tab, line feed, carriage return, zero, and the
		// listed ranges; a false result marks the char as emoji.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}
}

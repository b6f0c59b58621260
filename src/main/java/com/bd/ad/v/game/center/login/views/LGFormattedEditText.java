/*
 * Shows a phone number as the user types it. After each edit, the watcher strips all spaces and
 * puts one back before the 4th and 8th digits, and getRealText removes the spaces for callers. The
 * formatting flag stops the watcher from handling the edit it makes itself.
 */
package com.bd.ad.v.game.center.login.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits in 3-4-4 groups ("138 0013 8000"); getRealText()
 * gives the digits without the spaces.
 */
public class LGFormattedEditText extends AppCompatEditText {
    /**
     * True only while the watcher writes its own formatted text back, so the nested
     * afterTextChanged call returns at once.
     */
    private boolean formatting;

    public LGFormattedEditText(Context context) {
        this(context, null);
    }

    public LGFormattedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LGFormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before indexes 3 and 7, so 13800138000 becomes 138 0013 8000;
                    // longer input gets no further spaces.
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // The text is written only when it differs, so already formatted text is left
                // alone and the change loop ends.
                if (!formatted.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** The entered text without the format spaces. */
    public String getRealText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}

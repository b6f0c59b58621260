/*
 * Builds a code entry from a row of equal-width cells under a full-size transparent EditText, so
 * typing goes to the hidden field while the cells show its digits. Every text change runs
 * onCodeChanged, which fills, activates or clears each cell and fires the start and finish
 * listeners. setConfig sets the number and look of the cells and caps the field's length to match.
 * The constructor calls it with the default Config, which gives four cells.
 */
package com.bd.ad.v.game.center.login.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * SMS code entry: a row of CodeView cells, one per digit, over a transparent EditText that takes
 * the typing. Reports the start of an entry and the full code.
 */
public class VerifyCodeEditText extends FrameLayout {

    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }

    public interface OnTextEditorStartListener {
        void onTextEditorStart();
    }

    /**
     * Holds only CodeView children, one per code position, added by setConfig; onCodeChanged and
     * showErrorState cast each child on that basis.
     */
    private final LinearLayout cellRow;
    private final EditText input;
    private Config config = new Config();
    private OnTextFinishListener onTextFinishListener;
    private OnTextEditorStartListener onTextEditorStartListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellRow = new LinearLayout(context);
        cellRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(cellRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Text and cursor are hidden so only the cells show the digits. The field is added after
        // cellRow and fills the whole frame, so it is drawn on top and takes the touches and
        // input.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Runs after the watcher is attached; with the field still empty it only builds the cells
        // and activates the first one.
        setConfig(config);
    }

    public void setConfig(Config config) {
        this.config = config;
        // The length filter cuts off new input beyond codeLength, so typing stops once every cell
        // is filled.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(config.codeLength)});
        // Old cells are dropped and rebuilt from scratch with the style values read from config at
        // this moment, so a Config changed afterwards needs another setConfig call.
        cellRow.removeAllViews();
        CodeView.Style style = new CodeView.Style()
                .setCursorEnabled(config.cursorEnable)
                .setLineColor(config.cursorColor)
                .setTextSize(config.textSize)
                .setTextColor(0xFF222222)
                .setBackgroundColor(config.backgroundColor)
                .setActiveColor(config.underlineFocusColor)
                .setErrorColor(config.errorColor);
        for (int i = 0; i < config.codeLength; i++) {
            CodeView cell = new CodeView(getContext());
            cell.setStyle(style);
            // Width 0 with weight 1 gives each cell an equal share of the row; codeMargin is only
            // a left gap between neighbours, with none before the first cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.leftMargin = i == 0 ? 0 : config.codeMargin;
            params.gravity = Gravity.CENTER;
            cellRow.addView(cell, params);
        }
        // Draws the current text on the new cells, so a config change keeps the digits already
        // typed.
        onCodeChanged(input.getText().toString());
    }

    /**
     * With four cells and code 12, cells 0 and 1 show 1 and 2, cell 2 is activated as the next
     * position and cell 3 is cleared. With a full code no index equals the length, so no cell is
     * activated.
     */
    private void onCodeChanged(String code) {
        for (int i = 0; i < cellRow.getChildCount(); i++) {
            CodeView cell = (CodeView) cellRow.getChildAt(i);
            if (i < code.length()) {
                cell.setText(String.valueOf(code.charAt(i)));
            } else if (i == code.length()) {
                cell.activate();
            } else {
                cell.clear();
            }
        }
        // Fires on every change that leaves exactly one digit, including deleting back down to
        // one, not only on the first keystroke.
        if (code.length() == 1 && onTextEditorStartListener != null) {
            onTextEditorStartListener.onTextEditorStart();
        }
        // Fires each time the text length equals codeLength exactly, passing the whole code.
        if (code.length() == config.codeLength && onTextFinishListener != null) {
            onTextFinishListener.onTextFinish(code);
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void setOnTextEditorStartListener(OnTextEditorStartListener listener) {
        this.onTextEditorStartListener = listener;
    }

    /** Focuses the entry and opens the keyboard. */
    public void requestInputFocus() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; focus has already moved, but no keyboard is requested
        // then.
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearCode() {
        // The emptied text passes through the watcher, which clears every cell and activates the
        // first.
        input.setText("");
    }

    /** Marks every cell as wrong until the next digit is typed. */
    public void showErrorState() {
        for (int i = 0; i < cellRow.getChildCount(); i++) {
            ((CodeView) cellRow.getChildAt(i)).showError();
        }
    }

    /**
     * Settings read by setConfig; each setter returns this so they can be chained before being
     * passed in.
     */
    public static class Config {
        boolean cursorEnable = true;
        boolean showUnderline = true;
        int cursorColor = Color.BLUE;
        int cursorHeight = 30;
        int backgroundColor = Color.TRANSPARENT;
        int underlineNormalColor = Color.GRAY;
        int underlineFocusColor = Color.BLUE;
        int textSize = 16;
        int codeLength = 4;
        int codeMargin = 0;
        int underlineHeight = 2;
        int errorColor = Color.RED;

        public Config setCursorEnable(boolean cursorEnable) {
            this.cursorEnable = cursorEnable;
            return this;
        }

        public Config setShowUnderline(boolean showUnderline) {
            this.showUnderline = showUnderline;
            return this;
        }

        public Config setCursorColor(int cursorColor) {
            this.cursorColor = cursorColor;
            return this;
        }

        public Config setCursorHeight(int cursorHeight) {
            this.cursorHeight = cursorHeight;
            return this;
        }

        public Config setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Config setUnderlineNormalColor(int underlineNormalColor) {
            this.underlineNormalColor = underlineNormalColor;
            return this;
        }

        public Config setUnderlineFocusColor(int underlineFocusColor) {
            this.underlineFocusColor = underlineFocusColor;
            return this;
        }

        public Config setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Config setCodeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public Config setCodeMargin(int codeMargin) {
            this.codeMargin = codeMargin;
            return this;
        }

        public Config setUnderlineHeight(int underlineHeight) {
            this.underlineHeight = underlineHeight;
            return this;
        }

        public Config setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }
    }
}

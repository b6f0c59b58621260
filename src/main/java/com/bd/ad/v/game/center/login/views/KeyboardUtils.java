/*
 * Static helpers that hide, toggle or detect the soft keyboard through the activity's
 * InputMethodManager; the two Context methods cast their argument to Activity, so callers must
 * pass an Activity.
 */
package com.bd.ad.v.game.center.login.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    //隐藏软键盘，要传入具体的 view
    public static void hideKeyboard(Context context, View view){
        // The cast fails for a non-Activity context; the null check only catches a null context.
        Activity activity = (Activity) context;
        if (activity != null && view != null) {
            InputMethodManager imm = ((InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE));
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    //切换输入法
    public static void toggleKeyboard(Context context){
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = ((InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE));
            if(imm!=null){
                // SHOW_FORCED toggling shows the keyboard when hidden and hides it when shown.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    //判断软键盘是否显示
    public static boolean isKeyboardShowing(Activity activity){
        // 拿到 DecorView
        View decorView = activity.getWindow().getDecorView();
        // 获取全界面尺寸
        int height = decorView.getHeight();
        // 获取可视区域尺寸
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A gap of at least 400 pixels below the visible frame counts as the keyboard: decor
        // height 2000 and rect.bottom 1200 give 800, so true, while a gap of 100 gives false.
        return height - rect.bottom >= 400;
    }
}

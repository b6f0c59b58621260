/*
 * Shows a modal dialog that lets a logged-in user redeem one unit of the GameBenefit passed in its
 * arguments. showExchangeDialog packs the benefit into a Bundle, onCreate reads it back, and
 * onCreateView binds the title, icon, price and remaining-times label. Tapping exchange runs local
 * checks on the stored user, login state, coin balance and the benefit's limit, then sends an
 * exchangeAward request. While that request is pending, the isExchanging flag and the disabled
 * button stop another one from starting. Request disposables are collected in a list and disposed
 * in onDestroy, and view fields are nulled in onDestroyView so callbacks that arrive late skip UI
 * work.
 */
package com.bd.ad.v.game.center.exchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.event.exchange.ExchangeSuccessEvent;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.home.utils.TextSpanHelper;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDialogFragment extends DialogFragment {
    /**
     * Read from the "gameBenefit" argument in onCreate; every later step reads it, and onSuccess
     * changes its left-times count in place.
     */
    private GameBenefit gameBenefit;
    /**
     * Set just before the request is sent and cleared in onSuccess or onFailure; while it is true,
     * exchange returns without sending anything.
     */
    private boolean isExchanging;
    private TextView exchangeButton;
    /**
     * In-dialog message label used by showToastRes and showToast; it is nulled in onDestroyView,
     * so both helpers return early once the view is gone.
     */
    private TextView toastView;
    private TextView leftTimesText;
    /**
     * Created by the first request's onSubscribe; each request removes its own entry when it
     * completes or errors, and whatever remains is disposed in onDestroy.
     */
    private List<Disposable> disposables;

    /**
     * A single shared instance lets a new message cancel the pending hide of the previous message
     * through removeCallbacks.
     */
    private final Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            if (toastView == null) {
                return;
            }

            toastView.setVisibility(View.GONE);
        }
    };

    /**
     * Returns silently when the manager has already saved its state, because committing the show
     * transaction at that point would fail.
     */
    public static void showExchangeDialog(FragmentManager fm, GameBenefit gameBenefit) {
        if (fm.isStateSaved()) {
            return;
        }
        ExchangeDialogFragment fragment = new ExchangeDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putParcelable("gameBenefit", gameBenefit);
        fragment.setArguments(bundle);
        if (fragment.isAdded()) {
            return;
        }
        fragment.show(fm, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            gameBenefit = args.getParcelable("gameBenefit");
        }

        // Without a benefit there is nothing to show, so the dialog closes itself.
        if (gameBenefit == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exchange, container, false);
        View closeIcon = view.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this::onCancelClicked);

        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(gameBenefit.getTitle());
        BindingAdapters.ScaleSpan titleSpan = new BindingAdapters.ScaleSpan(1.4f);
        TextSpanHelper.applySpan(titleText, titleSpan);

        ImageView awardIcon = view.findViewById(R.id.iv_award_icon);
        ImageBean imageBean = gameBenefit.getImageBean();
        // When there is no ImageBean, both the URL and the color are null, so Glide gets a null
        // model and only the default card color placeholder is shown.
        String iconUrl = imageBean == null ? null : imageBean.getUrl();
        String iconColor = imageBean == null ? null : imageBean.getColor();
        int defaultColor = ContextCompat.getColor(requireContext(), R.color.v_bg_card_default_color);
        // A color string that does not parse, such as "blue-ish", makes parseColor throw, and the
        // default card color is kept.
        if (iconColor != null) {
            try {
                defaultColor = Color.parseColor(iconColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        Glide.with(awardIcon)
                .load(iconUrl)
                .placeholder(new ColorDrawable(defaultColor))
                .into(awardIcon);

        TextView awardNumText = view.findViewById(R.id.tv_award_num);
        // The count is always formatted as 1, matching the single unit that onExchangeClicked
        // requests.
        awardNumText.setText(getString(R.string.exchange_award_num, 1));
        BindingAdapters.ScaleSpan awardNumSpan = new BindingAdapters.ScaleSpan(1.4f);
        TextSpanHelper.applySpan(awardNumText, awardNumSpan);

        TextView awardPriceText = view.findViewById(R.id.tv_award_price);
        String priceStr = getString(R.string.exchange_award_coin, gameBenefit.getPrice());
        awardPriceText.setText(priceStr);

        exchangeButton = view.findViewById(R.id.tv_exchange_award);
        exchangeButton.setOnClickListener(this::onExchangeClicked);

        toastView = view.findViewById(R.id.tv_toast);
        // Stays hidden until showToastRes or showToast reveals it.
        toastView.setVisibility(View.GONE);

        leftTimesText = view.findViewById(R.id.tv_exchange_left_times);
        // Must run after leftTimesText is assigned, because updateLeftTimes does nothing while
        // that field is null.
        updateLeftTimes();

        return view;
    }

    private void onCancelClicked(View v) {
        if (gameBenefit != null) {
            trackClick(gameBenefit, "cancel");
        }
        dismiss();
    }

    /**
     * Records the click first, then either exchanges one unit or asks for login; the login
     * callbacks are empty, so a successful login starts no exchange by itself.
     */
    private void onExchangeClicked(View v) {
        if (gameBenefit != null) {
            trackClick(gameBenefit, "exchange");
        }

        boolean isLogin = UserLoginManager.getInstance().isAccountLogin();
        if (isLogin) {
            exchange(1);
        } else {
            Context context = v.getContext();
            // Unwraps one level of ContextWrapper; login is requested only when the unwrapped
            // context is an Activity, and otherwise the tap ends here.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                UserLoginManager.getInstance().requireLogin((Activity) context, new LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                    }

                    @Override
                    public void onError(int code, String errorInfo) {
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // With cancel disabled, back presses and outside taps do not close the dialog, leaving the
        // close icon's dismiss as the way out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own background define how the dialog
        // looks.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplies before dividing in integer arithmetic, so a value of 1080 gives 5400 / 6 =
        // 900 instead of losing precision to an early division.
        lp.width = n.a(requireContext()) * 5 / 6;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the view fields are dropped here; callbacks that
        // arrive later find them null and skip UI updates.
        super.onDestroyView();
        exchangeButton = null;
        leftTimesText = null;
        toastView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the requests that are still pending stops their callbacks from running against
        // the destroyed fragment.
        List<Disposable> list = disposables;

        if (list != null) {
            for (Disposable d : list) {
                if (d.isDisposed()) {
                    continue;
                }
                d.dispose();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }

        if (isStateSaved()) {
            return;
        }

        super.show(manager, tag);
    }

    /**
     * Writes gameBenefit.getLeftTimes() into its label; it can be called before the view exists or
     * after it is gone, in which case it does nothing.
     */
    private void updateLeftTimes() {
        if (gameBenefit == null) {
            return;
        }
        if (leftTimesText == null) {
            return;
        }

        leftTimesText.setText(getString(R.string.exchange_award_left_times, gameBenefit.getLeftTimes()));
    }

    /**
     * The checks run in a fixed order, and each failure shows its own message: stored user, then
     * login state, then coin balance, then the benefit's own limit. The in-flight guard applies
     * only after all of them pass.
     */
    private void exchange(final int num) {
        User user = AppPreferences.getInstance().getCurrentUser();
        if (user == null) {
            showToastRes(R.string.please_log_in_first);
            return;
        }
        //判断登录态
        boolean isLogin = UserLoginManager.getInstance().isAccountLogin();
        if (!isLogin) {
            showToastRes(R.string.please_log_in_first);
            return;
        }
        // A money string that is not a number leaves coin at 0, so any positive total price fails
        // the balance check.
        long coin = 0;
        try {
            coin = Long.parseLong(user.money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: with a price of 50 and num of 1, the total needed is 50; a balance of "120"
        // passes, while "30" shows not_enough_coins and records a coin_limit hit.
        if (coin < gameBenefit.getPrice() * num) {
            showToastRes(R.string.not_enough_coins);
            trackLimitHit(gameBenefit, num, "coin_limit");
            return;
        }
        if (!gameBenefit.canExchange(num)) {
            showToastRes(R.string.exchange_limit_has_been_reached_today);
            trackLimitHit(gameBenefit, num, "top_limit");
            return;
        }

        if (isExchanging) {
            return;
        }
        // The flag and the disabled button are set before subscribing, so a second tap during the
        // request stops at the guard above.
        isExchanging = true;
        if (exchangeButton != null) {
            exchangeButton.setEnabled(false);
        }

        ApiProvider.getApi().exchangeAward(gameBenefit.getId(), num)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponseModel>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this request's disposable locally, so it can be removed later, and
                        // in the shared list, so onDestroy can cancel it.
                        super.onSubscribe(d);
                        disposable = d;
                        if (disposables == null) {
                            disposables = new ArrayList<>();
                        }
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseResponseModel o) {
                        // Shows the success toast, posts the event and calls
                        // ExchangeLauncher.refresh. It then lowers the local left-times by num
                        // before redrawing, so the label updates without a new fetch.
                        showSuccessToast(num);
                        EventBus.getDefault().post(new ExchangeSuccessEvent(gameBenefit, num));
                        ExchangeLauncher.refresh();
                        gameBenefit.reduceLeftTimes(num);
                        updateLeftTimes();
                        trackSuccess(gameBenefit, num);
                        isExchanging = false;
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Failure code 9 shows no message, but trackFailure still records it.
                        if (code != 9) {
                            showToast(message);
                        }
                        trackFailure(gameBenefit, num, code, message);
                        isExchanging = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Removes this request from the list, so onDestroy disposes only requests
                        // that are still pending.
                        disposables.remove(disposable);
                        // The button is re-enabled on completion or error; the view may already be
                        // gone.
                        if (exchangeButton != null) {
                            exchangeButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Does the same cleanup as onComplete, because an error ends the request
                        // without onComplete being called.
                        disposables.remove(disposable);
                        if (exchangeButton != null) {
                            exchangeButton.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Builds a custom, centered Toast on the application context; its title combines the benefit
     * title with the count num.
     */
    private void showSuccessToast(final int num) {
        Context context = VApplication.getInstance();
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        View successView = View.inflate(context, R.layout.toast_exchange_success, null);
        ImageView iconView = successView.findViewById(R.id.iv_icon);
        ImageBean imageBean = gameBenefit.getImageBean();
        String iconUrl = imageBean == null ? null : imageBean.getUrl();
        String iconColor = imageBean == null ? null : imageBean.getColor();
        // The default color comes from requireContext, so this step needs the fragment to still be
        // attached when the success callback runs.
        int defaultColor = ContextCompat.getColor(requireContext(), R.color.v_bg_card_default_color);
        if (iconColor != null) {
            try {
                defaultColor = Color.parseColor(iconColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        Glide.with(iconView)
                .load(iconUrl)
                .placeholder(new ColorDrawable(defaultColor))
                .into(iconView);

        TextView titleView = successView.findViewById(R.id.tv_title);
        titleView.setText(context.getString(R.string.exchange_award_success_title, gameBenefit.getTitle(), num));

        TextView messageView = successView.findViewById(R.id.tv_message);
        messageView.setText(R.string.exchange_award_success);

        ToastHelper.hook(toast);
        toast.setView(successView);
        toast.show();
    }

    /**
     * The message stays for 2000 ms, and removing the pending hide first restarts that timer;
     * messages shown at 0 ms and 1500 ms therefore hide at 3500 ms.
     */
    private void showToastRes(int msgRes) {
        if (toastView == null) {
            return;
        }
        toastView.setText(msgRes);
        toastView.setVisibility(View.VISIBLE);
        toastView.removeCallbacks(hideToastTask);
        toastView.postDelayed(hideToastTask, 2000);
    }

    /**
     * Works the same way as showToastRes, but takes the raw server text passed in from onFailure.
     */
    private void showToast(String msg) {
        if (toastView == null) {
            return;
        }
        toastView.setText(msg);
        toastView.setVisibility(View.VISIBLE);
        toastView.removeCallbacks(hideToastTask);
        toastView.postDelayed(hideToastTask, 2000);
    }

    /**
     * Bundles the id as a string, the name, the action ("cancel" or "exchange") and the unit price
     * as coin, and passes them under the event name "reward_exchange_pop_click".
     */
    private void trackClick(GameBenefit gameBenefit, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", String.valueOf(gameBenefit.getId()));
        bundle.putString("reward_name", gameBenefit.getName());
        bundle.putString("action", action);
        bundle.putInt("coin", gameBenefit.getPrice());
        com.ss.android.common.b.a_2.a("reward_exchange_pop_click", bundle);
    }

    /**
     * Here coin is the total, price times num, unlike trackClick, which sends the unit price.
     */
    private void trackSuccess(GameBenefit gameBenefit, int num) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", String.valueOf(gameBenefit.getId()));
        bundle.putString("reward_name", gameBenefit.getName());
        bundle.putString("result", "success");
        bundle.putInt("coin", gameBenefit.getPrice() * num);
        com.ss.android.common.b.a_2.a("reward_exchange_result", bundle);
    }

    /**
     * Sets type to "-1" for failures reported by the server, while trackLimitHit passes
     * "coin_limit" or "top_limit" for failures caught by the local checks.
     */
    private void trackFailure(GameBenefit gameBenefit, int num, int code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", String.valueOf(gameBenefit.getId()));
        bundle.putString("reward_name", gameBenefit.getName());
        bundle.putString("result", "fail");
        bundle.putString("type", "-1");
        bundle.putString("fail_code", String.valueOf(code));
        bundle.putString("fail_msg", msg);
        bundle.putInt("coin", gameBenefit.getPrice() * num);
        com.ss.android.common.b.a_2.a("reward_exchange_result", bundle);
    }

    /**
     * Records a failure caught locally before any request is sent; coin again holds price times
     * num.
     */
    private void trackLimitHit(GameBenefit gameBenefit, int num, String failType) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", String.valueOf(gameBenefit.getId()));
        bundle.putString("reward_name", gameBenefit.getName());
        bundle.putString("result", "fail");
        bundle.putString("type", failType);
        bundle.putInt("coin", gameBenefit.getPrice() * num);
        com.ss.android.common.b.a_2.a("reward_exchange_result", bundle);
    }
}

package com.bd.ad.v.game.center.home.launcher.ue;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import com.bd.ad.v.game.center.model.ImageBean;

import java.util.List;

/**
 * Helpers of the big card: the cover it shows and the launcher item it grows out of, which is the
 * item of the launch game (GameDownloadManager.getLaunchPackage()).
 */
public class LauncherUtils {

    /**
     * Cover of the big card (url and "#RRGGBB" placeholder colour), set by HomeLauncherManager
     * with the game it shows and cleared when the card is hidden.
     */
    public static ImageBean adConfig;

    /**
     * The launch game's item view in the strip, or null when the game is not in the list or its
     * item is not laid out.
     */
    public static View findAdItemView(HomeLauncherContainerView containerView) {
        String launchPackage = GameDownloadManager.getLaunchPackage();
        if (containerView == null || TextUtils.isEmpty(launchPackage)) {
            return null;
        }
        HomeLauncherAdapter adapter = containerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = containerView.getRecyclerView().getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return null;
        }
        List<LauncherGameBean> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (launchPackage.equals(items.get(i).packageName)) {
                // Adapter positions count the header ahead of the games.
                return layoutManager.findViewByPosition(i + adapter.getHeaderLayoutCount());
            }
        }
        return null;
    }
}

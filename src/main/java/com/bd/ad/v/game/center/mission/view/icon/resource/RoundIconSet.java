/*
 * Supplies the three round drawable ids in the today, available, unavailable order that SignInIcon
 * reads at indices 0, 1 and 2, building a new list on each call.
 */
package com.bd.ad.v.game.center.mission.view.icon.resource;

import com.bd.ad.v.game.center.R;

import java.util.ArrayList;
import java.util.List;

public class RoundIconSet implements IconSet {
    @Override
    public List<Integer> getIconResIds() {
        List<Integer> iconResIds = new ArrayList<>();
        iconResIds.add(R.drawable.icon_mission_round_today);
        iconResIds.add(R.drawable.icon_mission_round_available);
        iconResIds.add(R.drawable.icon_mission_round_un_available);
        return iconResIds;
    }
}

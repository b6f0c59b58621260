/*
 * Contract for an ordered list of drawable ids that SignInIcon indexes by position.
 */
package com.bd.ad.v.game.center.mission.view.icon.resource;

import java.util.List;

public interface IconSet {
    List<Integer> getIconResIds();
}

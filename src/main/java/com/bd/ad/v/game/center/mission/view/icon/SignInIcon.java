/*
 * Maps a numeric sign-in state to one of three icon variants. Each variant reads its image from a
 * shared IconSet by a fixed position and reports whether it is today's cell. In create, type 0
 * gives the today variant (index 0), 1 gives available (index 1), and any other value, negatives
 * included, gives unavailable (index 2).
 */
package com.bd.ad.v.game.center.mission.view.icon;

import com.bd.ad.v.game.center.mission.view.icon.resource.IconSet;

public abstract class SignInIcon {
    /**
     * The list must hold at least three ids, in today, available, unavailable order; a shorter
     * list makes getIconRes throw IndexOutOfBoundsException.
     */
    protected IconSet iconSet;

    public SignInIcon(IconSet iconSet) {
        this.iconSet = iconSet;
    }

    public abstract int getIconRes();

    public abstract boolean isToday();

    public static SignInIcon create(int type, IconSet iconSet) {
        switch (type) {
            case 0:
                return new TodaySignInIcon(iconSet);
            case 1:
                return new AvailableSignInIcon(iconSet);
            default:
                return new UnavailableSignInIcon(iconSet);
        }
    }

    public static class TodaySignInIcon extends SignInIcon {

        public TodaySignInIcon(IconSet iconSet) {
            super(iconSet);
        }

        @Override
        public int getIconRes() {
            return iconSet.getIconResIds().get(0);
        }

        @Override
        public boolean isToday() {
            return true;
        }
    }

    public static class AvailableSignInIcon extends SignInIcon {

        public AvailableSignInIcon(IconSet iconSet) {
            super(iconSet);
        }

        @Override
        public int getIconRes() {
            return iconSet.getIconResIds().get(1);
        }

        @Override
        public boolean isToday() {
            return false;
        }
    }

    public static class UnavailableSignInIcon extends SignInIcon {

        public UnavailableSignInIcon(IconSet iconSet) {
            super(iconSet);
        }

        @Override
        public int getIconRes() {
            return iconSet.getIconResIds().get(2);
        }

        @Override
        public boolean isToday() {
            return false;
        }
    }
}

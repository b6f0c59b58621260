package com.bd.ad.v.game.center.home.launcher.ue;

import com.bd.ad.v.game.center.utils.DimenUtils;

/**
 * Pixel geometry of HomeLauncherBigCardView (layout view_home_launcher_big_card) in its two
 * states. Collapsed, the card is the launcher strip's slot (home_launcher_height_184, 112dp) and
 * its background covers the launch game's item: 90dp wide (HomeLauncherItemView184's 98dp less its
 * 8dp padding), 6dp in from the slot's top and bottom, with the 44dp icon and the name where the
 * item shows them. Expanded, the slot grows to EXPANDED_HEIGHT and the background becomes a card
 * 16dp in from each side: a 160dp cover over a 72dp row of the 48dp icon (12dp margins), the name
 * and description beside it and the 72x28dp open button. Y values are from the card layout's top.
 */
public final class Layouts {

    public static final int CARD_WIDTH = DimenUtils.getScreenWidth();

    /**
     * Width measured when the card is laid out before its parent gives it a size.
     */
    public static final int MEASURE_WIDTH = DimenUtils.getScreenWidth();

    public static final int CARD_HEIGHT = DimenUtils.dp2px(112.0F);

    public static final int EXPANDED_HEIGHT = DimenUtils.dp2px(16.0F + 160.0F + 72.0F + 16.0F);

    /**
     * Inset of the collapsed background from the item's left edge (half the item's padding).
     */
    public static final int OFFSET = DimenUtils.dp2px(4.0F);

    public static final class Card {

        public static final class Background {

            public static final class Collapsed {
                public static final int width = DimenUtils.dp2px(90.0F);
                public static final int height = DimenUtils.dp2px(112.0F - 6.0F * 2);
                public static final int y = DimenUtils.dp2px(6.0F);
            }

            public static final class Expanded {
                public static final int width = DimenUtils.getScreenWidth() - DimenUtils.dp2px(16.0F) * 2;
                public static final int height = EXPANDED_HEIGHT - DimenUtils.dp2px(16.0F) * 2;
            }
        }

        public static final class Cover {
            public static final int width = Background.Expanded.width;
            public static final int height = DimenUtils.dp2px(160.0F);
        }

        public static final class Icon {

            public static final class Collapsed {
                public static final int width = DimenUtils.dp2px(44.0F);
                public static final int height = DimenUtils.dp2px(44.0F);
                public static final int y = DimenUtils.dp2px(6.0F + 10.0F);
            }

            public static final class Expanded {
                public static final int width = DimenUtils.dp2px(48.0F);
                public static final int height = DimenUtils.dp2px(48.0F);
                public static final int y = DimenUtils.dp2px(16.0F + 160.0F + 12.0F);
            }
        }

        public static final class Name {
            public static final int collapsedY = DimenUtils.dp2px(6.0F + 10.0F + 44.0F + 6.0F);
            public static final int expandedY = DimenUtils.dp2px(16.0F + 160.0F + 14.0F);
        }

        public static final class Description {
            public static final int collapsedY = DimenUtils.dp2px(6.0F + 10.0F + 44.0F + 6.0F + 18.0F);
            public static final int expandedY = DimenUtils.dp2px(16.0F + 160.0F + 14.0F + 22.0F);
        }

        public static final class Button {

            public static final class Expanded {
                public static final int width = DimenUtils.dp2px(72.0F);
                public static final int height = DimenUtils.dp2px(28.0F);
            }
        }
    }

    private Layouts() {
    }
}

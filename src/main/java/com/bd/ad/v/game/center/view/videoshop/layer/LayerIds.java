/*
 * Numbers layer ids as successive multiples of 100 from one static counter, so each value follows
 * declaration order: LAYER_ID_1 is 100, LAYER_ID_12 is 1200 and REPLAY_RECORD_LAYER is 1300. The
 * later constants reuse LAYER_ID_2, 3 and 4 (200, 300 and 400).
 */
package com.bd.ad.v.game.center.view.videoshop.layer;

/**
 * Layer id，按声明顺序依次递增100
 */
public class LayerIds {
    /**
     * Static initializers run in textual order and ++ happens before * 100, so inserting a
     * declaration shifts every later id by 100. The ids are not compile-time constants, so they
     * cannot serve as switch case labels.
     */
    private static int idCounter = 0;
    public static final int LAYER_ID_1 = ++idCounter * 100;
    public static final int LAYER_ID_2 = ++idCounter * 100;
    public static final int LAYER_ID_3 = ++idCounter * 100;
    public static final int LAYER_ID_4 = ++idCounter * 100;
    public static final int LAYER_ID_5 = ++idCounter * 100;
    public static final int LAYER_ID_6 = ++idCounter * 100;
    public static final int LAYER_ID_7 = ++idCounter * 100;
    public static final int LAYER_ID_8 = ++idCounter * 100;
    public static final int LAYER_ID_9 = ++idCounter * 100;
    public static final int LAYER_ID_10 = ++idCounter * 100;
    public static final int LAYER_ID_11 = ++idCounter * 100;
    public static final int LAYER_ID_12 = ++idCounter * 100;

    public static final int REPLAY_RECORD_LAYER = ++idCounter * 100;

    /**
     * Names the callers use for the fore-play (cover) layer, the toolbar layer and the loading layer.
     */
    public static final int FORE_PLAY_LAYER_ID = LAYER_ID_2;
    public static final int BEFORE_PLAY_LAYER = LAYER_ID_2;
    public static final int BEFORE_PLAY = LAYER_ID_2;
    public static final int TOOLBAR = LAYER_ID_3;
    public static final int TOOLBAR_LAYER = LAYER_ID_3;
    public static final int LOADING_LAYER_ID = LAYER_ID_4;
    public static final int LOADING_LAYER = LAYER_ID_4;
}

/*
 * Plain int constants, one per bindable variable name, that code uses to set a layout's variables
 * by id.
 */
package com.bd.ad.v.game.center;

/**
 * Ids of the bindable variables of this module's layouts, as DataBinderMapperImpl's name table
 * numbers them (_all is 0).
 */
public class BR {
  /**
   * Id 0 is the data-binding value for notifying a change to every property, so the named ids
   * start at 1.
   */
  public static final int _all = 0;

  /**
   * Each id must match the mapper's name table. If one side is renumbered and not the other, a
   * layout sets the wrong variable.
   */
  public static final int downloadInfo = 1;

  public static final int userInfo = 2;

  public static final int game = 3;

  public static final int myReview = 4;

  public static final int activity = 5;

  public static final int gameBean = 6;

  public static final int gameInfo = 7;

  public static final int typeName = 8;

  public static final int icon = 9;

  public static final int title = 10;

  public static final int likeNum = 11;

  public static final int gold = 12;

  public static final int dialog = 13;

  public static final int userLiveData = 14;

  public static final int scoreReview = 15;

  public static final int review = 16;

  /**
   * game3 is 17, game2 is 18 and game1 is 28. The ids follow the table's order and not the name
   * suffix, so never derive one id from another.
   */
  public static final int game3 = 17;

  public static final int game2 = 18;

  public static final int model = 19;

  public static final int tag = 20;

  public static final int gameDetail = 21;

  public static final int classifyViewModel = 22;

  public static final int group = 23;

  public static final int info = 24;

  public static final int netError = 25;

  public static final int item = 26;

  public static final int tabName = 27;

  public static final int game1 = 28;

  public static final int rankingViewModel = 29;

  public static final int holder = 30;

  public static final int loading = 31;

  public static final int mission = 32;

  public static final int isVertical = 33;

  public static final int viewModel = 34;

  public static final int fromVideoId = 35;

  public static final int comment = 36;

  public static final int position = 37;

  public static final int gameModel = 38;

  public static final int card = 39;
}

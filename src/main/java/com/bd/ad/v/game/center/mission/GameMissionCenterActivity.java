/*
 * Subclasses MissionCenterActivity without adding or overriding anything, so it behaves exactly
 * like it.
 */
package com.bd.ad.v.game.center.mission;

public class GameMissionCenterActivity extends MissionCenterActivity {
}

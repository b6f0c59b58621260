package com.bd.ad.v.game.center.mine.session;

/**
 * 用户会话控制策略
 */
public interface SessionStrategy {
}

package com.bd.ad.v.game.center.delegate;

import com.bd.ad.pvp.ModuleDispatcher;

/**
 * module lifecycle adapter
 *
 */
public class BaseDelegate extends ModuleDispatcher {
}

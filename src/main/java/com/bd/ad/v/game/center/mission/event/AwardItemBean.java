/*
 * Awarded item parsed from JSON: a name, an image and a numeric id.
 */
package com.bd.ad.v.game.center.mission.event;

import com.bd.ad.v.common.codec.IGsonBean;
import com.bd.ad.v.game.center.model.ImageBean;

public class AwardItemBean implements IGsonBean {
    public String name;
    public ImageBean image;
    public int id;
}

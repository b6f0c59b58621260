/*
 * One title badge attached to a message sender; like and reply payloads read only the icon of the
 * first one.
 */
package com.bd.ad.v.game.center.message.bean.list;

import com.bd.ad.v.game.center.model.ImageBean;

public class MessageUserLogo {
    public String name;
    public ImageBean icon;
    public Integer id;
}

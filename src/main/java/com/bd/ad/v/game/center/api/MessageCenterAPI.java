package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.message.bean.MessageCountBean;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bytedance.retrofit2.b.c;
import com.bytedance.retrofit2.b.e;
import com.bytedance.retrofit2.b.g;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.b.x;
import com.bytedance.retrofit2.b.z;

import io.reactivex.Observable;

/**
 * 消息中心相关接口
 */
public interface MessageCenterAPI {

    /**
     * 查询消息中心各类型的消息数量
     */
    @h(a = "message/count")
    Observable<MessageCountBean> queryMessageCount();

    /**
     * 获取消息中心详情
     *
     * @param type            消息类型
     * @param lastId          上一页最后一条id
     * @param lastCreatedTime 上一页最后一条创建时间
     */
    @h(a = "message/detail")
    Observable<MessageDetailResponseBean> getMessageDetail(@z(a = "type") String type,
                                                  @z(a = "last_id") int lastId,
                                                  @z(a = "last_created_at") long lastCreatedTime,
                                                  @z(a = "page_size") int pageSize);

    /**
     * 删除消息
     *
     * @param messageId 消息id
     */
    @c(a = "message/{message_id}")
    Observable<BaseResponseModel> deleteMessage(@x(a = "message_id") int messageId);

    /**
     * 标记已读
     *
     * @param type 标记已读的消息分组
     */
    @g
    @t(a = "message/batch_read")
    Observable<BaseResponseModel> readAllMessage(@e(a = "type") String type);

    /**
     * 标志一条消息已读
     *
     * @param id 消息id
     */
    @g
    @t(a = "message/read")
    Observable<BaseResponseModel> readMessage(@e(a = "message_id") int id);


}

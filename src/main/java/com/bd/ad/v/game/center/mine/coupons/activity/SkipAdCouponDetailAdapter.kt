/*
 * Lists the coupon's text entries, one string per row, each bound into the item_skip_ad_coupon
 * layout. convert passes each string to the row's binding through setText. Row holders are built
 * by inflating that layout directly, without attaching it to the parent.
 */
package com.bd.ad.v.game.center.mine.coupons.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ItemSkipAdCouponBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SkipAdCouponDetailAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSkipAdCouponBinding>>(R.layout.item_skip_ad_coupon, null) {
    override fun convert(holder: BaseDataBindingHolder<ItemSkipAdCouponBinding>, item: String) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseDataBindingHolder<ItemSkipAdCouponBinding>, item: String) {
        // When holder.dataBinding is null, nothing is bound for this item.
        holder.dataBinding?.run {
            setText(item)
        }
    }

    /**
     * Both the default holder and convert use the same layout, so every row has the
     * ItemSkipAdCouponBinding type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemSkipAdCouponBinding> {
        return createItemHolder(parent, viewType)
    }

    private fun createItemHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemSkipAdCouponBinding> {
        return BaseDataBindingHolder<ItemSkipAdCouponBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_skip_ad_coupon,
                parent,
                false
            )
        )
    }
}

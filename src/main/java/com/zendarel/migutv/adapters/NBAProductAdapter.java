/*
 * Extends the product list so that purchase items use either a membership layout or an offer
 * layout with a struck-through reference price. The view type reported by the parent for each
 * position chooses the layout at creation and again the branch at binding, so the two must agree.
 * Every row, whatever its type, reports a click with its product bean to the registered listener.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;

import java.util.List;

public class NBAProductAdapter extends ProductAdapterV2 {

    public NBAProductAdapter(Context context, List<ProductBean> beanList) {
        super(context, beanList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 gets the membership item layout; every other type gets the offer layout.
        if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_migu, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_nba, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductBean bean = data.get(position);

        int type = getItemViewType(position);
        if (type == 2) {
            // INVISIBLE rather than GONE keeps the tip and renewal views' space, so rows stay the
            // same height whether or not an expiry text exists.
            if (!TextUtils.isEmpty(bean.vipExp)) {
                holder.tvSubTips.setVisibility(View.VISIBLE);
                holder.tvRenewal.setVisibility(View.VISIBLE);
                holder.tvRenewal.setText(bean.vipExp);
            } else {
                holder.tvSubTips.setVisibility(View.INVISIBLE);
                holder.tvRenewal.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvName.setText(bean.productName);
            String hk = bean.basePrice;
            // A chargeChoose of 5 shows signalPrice and any other value shows basePrice, for
            // example basePrice "50.00" with chargeChoose 1 gives "HK$ 50.00".
            String subPrice = bean.chargeChoose == 5 ? bean.signalPrice : hk;
            holder.ivNBASub.setVisibility(View.VISIBLE);
            holder.ivNBASub.setImageResource(R.mipmap.ic_nba_buy);
            holder.tvDayPrice.setText(bean.remark);
            holder.tvPrice.setText("HK$ " + subPrice);

            String oldPrice = "88.00";
            // Only the goods id "nba_hongkong_onemonth" keeps 88.00 as the reference price; every
            // other product shows 1088.00, formatted through the gp_price string.
            if (TextUtils.equals("nba_hongkong_onemonth", bean.gpGoodsId)) {
                //HKD: 88.00 / Month
                oldPrice = "88.00";
            } else {
                oldPrice = "1088.00";
            }

            holder.tvPriceOri.setText(String.format(context.getResources().getString(R.string.gp_price), oldPrice));
            // setFlags replaces all paint flags, so anti-aliasing is switched back on right after
            // the strike-through is set.
            holder.tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPriceOri.getPaint().setAntiAlias(true);
        }
        // A new listener is set on each bind so that a recycled row reports the bean it currently
        // shows; nothing happens when no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(bean);
                }
            }
        });
    }
}

/*
 * Binds a list of ProductBean purchase options into RecyclerView cards that all use one layout.
 * onBindViewHolder picks a currency symbol from two MainApp fields and chooses the card's text by
 * chargeChoose: 1 shows the subscription tips, while 2, 5 and 6 show a struck-through list price
 * and a sale label. It then splits the price at its dot into whole and decimal views. Clicking a
 * card hands its bean to the listener set through setOnItemClick, if there is one. The data list
 * is kept as given, not copied, so changes to it show up in getItemCount and binding.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.media.ViviTV.MainApp;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;

import java.util.List;

public class ProductAdapterV2 extends RecyclerView.Adapter<ProductAdapterV2.ViewHolder> {

    /**
     * These are values of ProductBean.chargeChoose. onBindViewHolder tests 5 and 6 by name, and
     * tests 1 and 2 as literals that match TYPE_SUB and TYPE_PRODUCT.
     */
    public static final int TYPE_SUB = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_SIGNAL= 5;
    public static final int TYPE_SIGNAL_MONTH = 6;

    public static final int VIEW_TYPE_MIGU = 2;

    public static final int langCHS = 1;

    public static final int langTW = 2;

    public static final int langEN = 3;

    public List<ProductBean> data;

    public Context context;
    private int mLandId = 0;
    private String mSchedule = "";
    public OnItemClickListener mOnItemClick;

    public ProductAdapterV2(Context context, List<ProductBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean, but onCreateViewHolder ignores it and inflates the
        // same layout for every type.
        return data.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final  ProductBean bean = data.get(position);
        holder.tvName.setText(bean.productName);
        String symbol;
        // When MainApp.bufferSeconds equals MainApp.networkType, the HK$ symbol is shown and the
        // HK$ list prices below are used; otherwise "$" and the other figures apply.
        if(MainApp.bufferSeconds == MainApp.networkType) {
            symbol = "HK$";
        } else {
            symbol = "$";
        }
        holder.tvSymbol.setText(symbol);
        String price = bean.basePrice;
        // A chargeChoose of 1 is shown as a subscription with a free-trial label and no original
        // price.
        if (bean.chargeChoose == 1) {
            holder.tvRenewal.setText(R.string.gp_product_sub_tips);
            holder.tvPriceOri.setVisibility(View.INVISIBLE);
            holder.tvSale.setText("7 DAYS FREE");
            holder.tvSubTips.setVisibility(View.VISIBLE);
            holder.tvPriceOri.setVisibility(View.GONE);
        } else if (bean.chargeChoose == 2
                || bean.chargeChoose == TYPE_SIGNAL || bean.chargeChoose == TYPE_SIGNAL_MONTH) {
            // A chargeChoose value outside 1, 2, 5 and 6 changes none of these views, so a
            // recycled card keeps the text and visibility from its last bind.
            holder.tvPriceOri.setVisibility(View.VISIBLE);
            holder.tvPriceOri.setVisibility(View.VISIBLE);
            holder.tvSubTips.setVisibility(View.GONE);
            String strPrice = "" ;
            // The list price is fixed by product id and currency. For example, migutv_us_1year
            // without HK$ shows 95.88, and any other id with HK$ shows 2112.00.
            if("migutv_us_1year".equals(bean.gpGoodsId)){
                if(MainApp.bufferSeconds == MainApp.networkType){
                    strPrice = "1056.00";
                }else{
                    strPrice = "95.88";
                }
            }else{
                if(MainApp.bufferSeconds == MainApp.networkType) {
                    strPrice = "2112.00";
                }else{
                    strPrice = "191.76";
                }
            }
            String remark = "ON SALES";
            if("migutv_us_1year".equals(bean.gpGoodsId)){
                remark = "BEST SELLER";
            }
            holder.tvPriceOri.setText(String.format(context.getResources().getString(R.string.gp_price), strPrice));
            // setFlags replaces all of the paint's flags with strike-through, which drops
            // anti-aliasing, so the next line sets it again.
            holder.tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPriceOri.getPaint().setAntiAlias(true);//抗锯齿
            holder.tvSale.setText(remark);
            if("migutv_us_1year".equals(bean.gpGoodsId)) {
                holder.tvRenewal.setText(R.string.gp_product_tips);
            }else{
                holder.tvRenewal.setText(R.string.gp_product_tips1);
            }
        }
        // Only TYPE_SIGNAL switches to signalPrice; TYPE_SIGNAL_MONTH keeps basePrice.
        if(bean.chargeChoose == TYPE_SIGNAL)
            price = bean.signalPrice;
        if(!TextUtils.isEmpty(price)) {
            // split into integer part and decimal part
            String[] spPrice = price.split("\\.");
            // For example, "12.99" sets "12" and ".99". A price with no dot, or an empty price,
            // leaves both views unchanged, so they keep the recycled card's values.
            if (spPrice.length > 1) {
                holder.tvPrice.setText(spPrice[0]);
                holder.tvPriceDecimal.setText("." + spPrice[1]);
            }
        }

        // A new listener is made on every bind and captures this bind's bean, so a click reports
        // the product now shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params,
        // while RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_v3, parent, false));
    }

    /**
     * Finds every child view once per inflated card, so binding can reuse the references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSale;
        TextView tvName;
        TextView tvPrice;
        TextView tvRemark;
        TextView tvRemark2;
        ImageView ivNBASub;
        TextView tvDayPrice;
        LinearLayout llPrice;
        TextView tvSymbol;
        TextView tvPriceDecimal;
        TextView tvSubTips;
        TextView tvRenewal;
        TextView tvPriceOri;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvRenewal = (TextView) itemView.findViewById(R.id.tv_renewal);
            tvPriceOri = (TextView) itemView.findViewById(R.id.tv_price_original);
            llPrice = (LinearLayout)itemView.findViewById(R.id.ll_price);
            tvSymbol= (TextView) itemView.findViewById(R.id.tv_symbol);
            tvPriceDecimal= (TextView) itemView.findViewById(R.id.tv_price_decimal);
            tvSubTips= (TextView) itemView.findViewById(R.id.tv_sub_tips);
            tvRemark= (TextView) itemView.findViewById(R.id.tv_remark);
            tvRemark2= (TextView) itemView.findViewById(R.id.tv_remark2);
            tvDayPrice= (TextView) itemView.findViewById(R.id.tv_day_price);
            ivNBASub= (ImageView) itemView.findViewById(R.id.iv_sub);
        }

    }

    public void setLandId(int landId) {
        mLandId = landId;
    }

    public void setSchedule(String schedule) {
        mSchedule = schedule;
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Gets the bean of the tapped card. If no listener has been set, clicks do nothing.
     */
    public interface OnItemClickListener {
        void onItemClick(ProductBean bean);
    }
}

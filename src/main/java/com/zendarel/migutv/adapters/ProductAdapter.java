/*
 * Lists purchasable products as focusable cards, each with a name, description, price and renewal
 * line, and reports the chosen product to a listener. onBindViewHolder picks the text by language
 * and builds the price with a currency prefix. chargeChoose then picks the renewal text and, for
 * type 5, swaps in the signal price and schedule text. setLandId, setSchedule and setOnItemClick
 * store state that later binds read, so they belong before the list is shown or before a rebind.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * Values compared with ProductBean.chargeChoose in onBindViewHolder: 1 and 2 are tested there
     * as literals, 5 and 6 through these names.
     */
    public static final int TYPE_SUB = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_SIGNAL = 5;
    public static final int TYPE_SIGNAL_MONTH = 6;
    /**
     * Language ids: langEN is compared with mLandId, and langTW with MainApp.langId.
     */
    public static final int langCHS = 1;
    public static final int langTW = 2;
    public static final int langEN = 3;
    private List<ProductBean> data;
    /**
     * Defaults to 0, which falls into the non-English branch.
     */
    private int mLandId = 0;
    /**
     * Empty means type-5 cards keep the bean's own description.
     */
    private String mSchedule = "";
    OnItemClickListener mOnItemClick;
    Context context;

    public ProductAdapter(Context context, List<ProductBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, not a copy.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ProductBean bean = data.get(position);
        // English name and remark are used only when mLandId equals langEN; any other id,
        // including the default 0, shows productName and remark.
        if (mLandId == langEN) {
            holder.tvName.setText(bean.enProductNme);
            holder.tvDesc.setText(bean.enRemark);
        } else {
            holder.tvName.setText(bean.productName);
            holder.tvDesc.setText(bean.remark);
        }

        // The currency prefix follows the global MainApp.langId, not mLandId: langTW gives "HK$",
        // so a base price of 30 shows "HK$30", and any other id shows "$30".
        String rmb = "$";
        if (MainApp.langId == langTW) {
            rmb = "HK$";
        }
        holder.tvPrice.setText(rmb + bean.basePrice);

        // Type 1 shows the tips line and fills autoPrice into gp_exp_ren; types 2, 5 and 6 hide
        // tips and show the one-time purchase text. For any other value neither branch runs, and
        // both views keep what an earlier bind left.
        if (bean.chargeChoose == 1) {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvRenewal.setText(String.format(context.getResources().getString(R.string.gp_exp_ren), bean.autoPrice));
        } else if (bean.chargeChoose == 2 || bean.chargeChoose == TYPE_SIGNAL || bean.chargeChoose == TYPE_SIGNAL_MONTH) {
            holder.tvTips.setVisibility(View.GONE);
            holder.tvRenewal.setText(R.string.gp_buy_once);
        }

        // Runs after the price and description were set, so it overrides both: type 5 shows
        // signalPrice, and the schedule text replaces the description unless it is null or empty.
        if (bean.chargeChoose == TYPE_SIGNAL) {
            holder.tvPrice.setText(rmb + bean.signalPrice);
            if (!TextUtils.isEmpty(mSchedule)) {
                holder.tvDesc.setText(mSchedule);
            }

        }

        // Registered again on each bind, replacing the previous listener; both branches set every
        // styled property, so a card's look depends only on its current focus.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    holder.llPrice.setBackgroundResource(R.drawable.item_price_bg);
                    holder.llInfo.setBackgroundResource(R.drawable.item_info_bg);
                    holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_price_text_focus_color));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_focus_color));
                    holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_focus_color));
                    holder.tvTips.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_focus_color));
                    holder.tvRenewal.setBackgroundResource(R.drawable.item_month_price_focus_bg);
                    holder.tvRenewal.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // A focused card grows to 1.05 and rises to z 1; losing focus restores scale 1
                    // and z 0.
                    ViewCompat.animate(holder.itemView).scaleX(1.05f).scaleY(1.05f).translationZ(1).start();

                } else {
                    holder.llPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.gp_goods_bg_color));
                    holder.llInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.gp_goods_bg_color));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_color));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_color));
                    holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_color));
                    holder.tvTips.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_color));
                    holder.tvRenewal.setBackgroundResource(R.drawable.item_month_price_bg);
                    holder.tvRenewal.setTextColor(ContextCompat.getColor(context, R.color.gp_goods_text_color));
                    ViewCompat.animate(holder.itemView).scaleX(1).scaleY(1).translationZ(0).start();

                }
            }
        });
        // The captured bean is the one bound here, so a recycled card reports its current product;
        // with no listener set, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; viewType is ignored, so
        // every card uses item_product_v2.
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_product_v2, parent, false));
    }


    public void setOnItemClick(OnItemClickListener l) {
        this.mOnItemClick = l;
    }

    private View.OnFocusChangeListener onItemViewFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.item_bg_foucs));
                ViewCompat.animate(view).scaleX(1.05f).scaleY(1.05f).translationZ(1).start();
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.gp_goods_bg_color));
                ViewCompat.animate(view).scaleX(1).scaleY(1).translationZ(0).start();
            }
        }
    };


    private View.OnClickListener onItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    /**
     * Takes effect only for cards bound after the call.
     */
    public void setLandId(int id) {
        this.mLandId = id;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvDesc;
        TextView tvPrice;
        TextView tvRenewal;
        TextView tvTips;
        LinearLayout llPrice;
        LinearLayout llInfo;

        /**
         * Looks the views up once per holder; a layout without one of these ids leaves that field
         * null, so binding then fails, and a view of another type fails its cast here.
         */
        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvRenewal = (TextView) view.findViewById(R.id.tv_renewal);
            tvTips = (TextView) view.findViewById(R.id.tv_monthly_tips);
            llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
            llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProductBean bean);
    }

    /**
     * Used only for type-5 products, and like the language id it applies from the next bind on.
     */
    public void setSchedule(String name) {
        this.mSchedule = name;
    }

}

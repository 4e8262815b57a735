/*
 * Screen with two time rows, a switch image that shows or hides the second row's time and area
 * texts, and a button that opens DoubleTimeSelectActivity.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendarel.migutv.R;

public class DoubleTimeActivity extends AbstractBaseFragmentActivity {
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_time_area1)
    TextView tvTimeArea1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ll_time1)
    LinearLayout llTime1;
    @BindView(R.id.tv_time_area2)
    TextView tvTimeArea2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll_time2)
    LinearLayout llTime2;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Starts true, matching a second row that is visible at start; each tap on the switch flips it
     * and sets the matching icon.
     */
    boolean flag = true;

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = !flag;
                if (flag) {

                    ivSwitch.setImageResource(R.drawable.ic_tb_on);
                    setDoubleVis(View.VISIBLE);
                } else {
                    ivSwitch.setImageResource(R.drawable.ic_tb_off);
                    setDoubleVis(View.GONE);
                }


            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without extras.
                Intent intent = new Intent(DoubleTimeActivity.this, DoubleTimeSelectActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_double_time;
    }

    @Override
    public void initData() {

    }

    /**
     * Only the second time and area texts are changed; llTime2 and the first row keep their
     * visibility.
     */
    public void setDoubleVis(int vis) {
        tvTime2.setVisibility(vis);

        tvTimeArea2.setVisibility(vis);
    }
}

/*
 * Lets the user pick an area from a spinner and register with it. onCreate fills the spinner with
 * five areas whose codes are "0" to "4" in list order. Pressing register checks the selection,
 * stores its code in the "area" preference through RangeSelector, then starts UserRegisterTask
 * with the chosen area. getRegisterButton hands the button to other classes.
 */
package android.media.ViviTV.activity;

import android.content.res.Resources;
import android.media.ViviTV.model.AreaInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaListAdapter;
import unnamed.RangeSelector;
import unnamed.UserRegisterTask;

public class UserRegisterActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView aboutUsView;
    private Spinner areaSpinner;
    private Button registerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_user_register);
        aboutUsView = (TextView) findViewById(R.id.tv_about_us_layout_activity_user_register);
        areaSpinner = (Spinner) findViewById(R.id.spinner_area_layout_activity_user_register);
        registerButton = (Button) findViewById(R.id.btn_register_layout_activity_user_register);
        registerButton.setOnClickListener(this);

        Resources resources = getResources();
        List<AreaInfo> areas = new ArrayList<AreaInfo>();
        // Display names come from string resources; the codes are the list positions 0 to 4 as
        // strings.
        areas.add(new AreaInfo(resources.getString(R.string.area_1), "0"));
        areas.add(new AreaInfo(resources.getString(R.string.area_2), "1"));
        areas.add(new AreaInfo(resources.getString(R.string.area_3), "2"));
        areas.add(new AreaInfo(resources.getString(R.string.area_4), "3"));
        areas.add(new AreaInfo(resources.getString(R.string.area_5), "4"));
        AreaListAdapter adapter = new AreaListAdapter(this, areas);
        areaSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            AreaInfo area;
            Object selectedItem = areaSpinner.getSelectedItem();
            // Any selected item that is not an AreaInfo, including no selection at all, counts as
            // null.
            if (selectedItem instanceof AreaInfo) {
                area = (AreaInfo) selectedItem;
            } else {
                area = null;
            }

            // Null or the code "-1" means nothing was chosen: a toast asks for an area, and
            // nothing is saved or sent. Otherwise the code is saved first and the register task
            // starts after that.
            if (null == area || "-1".equals(area.getCode())) {
                Toast.makeText(this, R.string.tip_please_select_area,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // 保存地区
            RangeSelector.putPreference(this, "area", area.getCode());

            // 开始注册
            new UserRegisterTask(this, area).execute();
        }
    }

    public static Button getRegisterButton(UserRegisterActivity ctx) {
        return ctx.registerButton;
    }
}

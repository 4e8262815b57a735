package android.media.ViviTV.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zendarel.migutv.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BroadcastActions;
import unnamed.DateFormat;
import unnamed.FieldOrder;
import unnamed.FormValidator;
import unnamed.NotEmpty;
import unnamed.ValidationResult;

public class UpdateInformationActivity extends BaseActivity
        implements View.OnClickListener, FormValidator.ValidationListener {

    /**
     * Validation order comes from FieldOrder: name first, then birth date.
     */
    @NotEmpty
    @FieldOrder(order = 1)
    private EditText nameEdit;

    private RadioGroup identityGroup;

    private RadioButton grownManRadio, oldPeopleRadio, oldKidRadio;

    @NotEmpty
    @FieldOrder(order = 2)
    @DateFormat
    private EditText birthEdit;

    private Button okButton;

    private FormValidator validator;

    @Override
    protected String getPageName() {
        return "UpdatePersonalInfo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_information);
        nameEdit = (EditText) findViewById(R.id.edt_name);
        identityGroup = (RadioGroup) findViewById(R.id.rg_identity);
        grownManRadio = (RadioButton) findViewById(R.id.rb_grown_man);
        oldPeopleRadio = (RadioButton) findViewById(R.id.rb_old_people);
        oldKidRadio = (RadioButton) findViewById(R.id.rb_old_kid);
        birthEdit = (EditText) findViewById(R.id.edt_birth);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        validator = new FormValidator(this);
        // The mode must be set before onClick, which throws for any mode other than BURST or
        // IMMEDIATE.
        FormValidator.Mode mode = FormValidator.Mode.IMMEDIATE;
        FormValidator.assertNotNull(mode, "validationMode");
        validator.validationMode = mode;
        FormValidator.assertNotNull(this, "validationListener");
        validator.validationListener = this;
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Rules are rebuilt on each press; the last key in the rule map is the furthest field,
            // so validating up to it covers the whole form.
            validator.createRules(false);
            // 取最后一个待校验的控件
            Iterator<View> iterator = validator.viewRulesMap.keySet().iterator();
            View lastView = null;
            while (iterator.hasNext()) {
                lastView = iterator.next();
            }
            if (FormValidator.Mode.BURST.equals(validator.validationMode)) {
                validator.validateTill(lastView, false, null, false);
                return;
            }
            if (!FormValidator.Mode.IMMEDIATE.equals(validator.validationMode)) {
                throw new RuntimeException("This should never happen!");
            }
            validator.validateTill(lastView, true,
                    String.format("in %s mode.", FormValidator.Mode.IMMEDIATE.toString()), false);
        }
    }

    @Override
    public void onValidationSucceeded() {
        BroadcastActions.resetField(nameEdit);
        BroadcastActions.resetField(birthEdit);
        // With no selection getCheckedRadioButtonId returns -1, which never equals a real view id.
        int selectedId = identityGroup.getCheckedRadioButtonId();
        if (selectedId != grownManRadio.getId()) {
            oldKidRadio.getId();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationResult> list) {
        Iterator<ValidationResult> iterator = list.iterator();
        while (iterator.hasNext()) {
            ValidationResult next = iterator.next();
            // The break at the end means only the first failed field is reported, even when that
            // field has no message to show.
            if (null == next.messages || next.messages.isEmpty()) {
                //no messages
            } else if (next.messages.size() == 1) {
                Toast.makeText(this, next.messages.get(0).getMessage(this),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Sorting with ORDER decides which of several messages for one field is shown.
                Collections.sort(next.messages, ValidationResult.ORDER);
                //display only first error
                Toast.makeText(this, next.messages.get(0).getMessage(this),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}

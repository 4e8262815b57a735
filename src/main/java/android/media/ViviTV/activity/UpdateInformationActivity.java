/*
 * Collects a name, an identity choice and a birth date, and checks the form with Saripaar when OK
 * is pressed. The annotations on nameEdit and birthEdit are the rules. The Validator built in
 * onCreate runs in IMMEDIATE mode and reports back to this class as its listener. On success it
 * clears the field errors and reads the checked identity. On failure it shows one toast for the
 * first reported field.
 */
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
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Past;

import unnamed.BroadcastActions;

public class UpdateInformationActivity extends BaseActivity
        implements View.OnClickListener, Validator.ValidationListener {

    /**
     * Validation order comes from Order: name first, then birth date.
     */
    @NotEmpty
    @Order(1)
    private EditText nameEdit;

    private RadioGroup identityGroup;

    private RadioButton grownManRadio, oldPeopleRadio, oldKidRadio;

    /**
     * The birth date must be non-empty and a date in the past; it is checked after the name.
     */
    @NotEmpty
    @Order(2)
    @Past
    private EditText birthEdit;

    private Button okButton;

    private Validator validator;

    /**
     * Orders one field's failed rules by their annotation sequence.
     */
    private static final Comparator<Rule> ORDER = new Comparator<Rule>() {
        @Override
        public int compare(Rule a, Rule b) {
            // Sorts in ascending order of sequence: a rule with sequence 1 comes before one with
            // sequence 3, since 1 - 3 is negative.
            return a.getSequence() - b.getSequence();
        }
    };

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
        validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing field, so a bad name is reported before the
        // birth date is checked.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Validation runs only when OK is pressed; the result arrives in onValidationSucceeded
            // or onValidationFailed.
            validator.validate();
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Clears error markers left by an earlier failed attempt.
        nameEdit.setError(null);
        birthEdit.setError(null);
        int selectedId = identityGroup.getCheckedRadioButtonId();
        if (selectedId != grownManRadio.getId()) {
            oldKidRadio.getId();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        Iterator<ValidationError> iterator = list.iterator();
        while (iterator.hasNext()) {
            ValidationError next = iterator.next();
            // An entry with no failed rules shows nothing.
            if (null == next.getFailedRules() || next.getFailedRules().isEmpty()) {
                //no messages
            } else if (next.getFailedRules().size() == 1) {
                Toast.makeText(this, next.getFailedRules().get(0).getMessage(this),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Sorts the error's own rule list in place so the rule with the lowest sequence
                // comes first.
                Collections.sort(next.getFailedRules(), ORDER);
                //display only first error
                Toast.makeText(this, next.getFailedRules().get(0).getMessage(this),
                        Toast.LENGTH_SHORT).show();
            }
            // Only the first entry of the list is ever handled, so at most one toast appears per
            // validation.
            break;
        }
    }
}

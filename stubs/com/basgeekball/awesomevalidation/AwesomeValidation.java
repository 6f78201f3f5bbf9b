/** Stand-in for AwesomeValidation (com.basgeekball:awesome-validation, not served): regex checks shown on TextInputLayouts. */
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {

    private final List<Rule> rules = new ArrayList<>();

    /**
     * The style is ignored: every rule's error is set on a TextInputLayout whatever style is
     * passed, unlike the library, which picks how to show errors by style.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        rules.add(new Rule(activity.findViewById(viewId), pattern, activity.getString(errMsgId)));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            EditText editText = rule.layout.getEditText();
            boolean ok = editText != null && rule.pattern.matcher(editText.getText()).matches();
            rule.layout.setError(ok ? null : rule.error);
            valid &= ok;
        }
        return valid;
    }

    private static final class Rule {

        final TextInputLayout layout;
        final Pattern pattern;
        final String error;

        Rule(TextInputLayout layout, Pattern pattern, String error) {
            this.layout = layout;
            this.pattern = pattern;
            this.error = error;
        }
    }
}

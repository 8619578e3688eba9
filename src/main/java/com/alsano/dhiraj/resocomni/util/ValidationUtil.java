/*
 * Checks text in EditText fields and shows or clears the error on the enclosing TextInputLayout.
 * Each validate method trims the input and applies a length or pattern test. On failure it sets an
 * error message and returns false; otherwise it disables the error and returns true. Only the roll
 * number, session and name checks also move focus to the field through requestFocus, which needs
 * the context to be an Activity.
 */
package com.alsano.dhiraj.resocomni.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class ValidationUtil {
    public ValidationUtil() {
    }

    public boolean validateMobile(Context context, EditText edt, TextInputLayout layout) {
        String msg = edt.getText().toString().trim();
        // Accepts any trimmed text of 10 or more characters; the characters are not checked to be
        // digits.
        if (msg.length() <= 9) {
            layout.setError("Enter valid mobile no.!");
            return false;
        } else {
            layout.setErrorEnabled(false);
            return true;
        }


    }

    public boolean validateRollNo(Context context, EditText edt, TextInputLayout layout) {
        String msg = edt.getText().toString().trim();
        if (msg.length() < 6) {
            layout.setError("Enter valid roll number!");
            requestFocus(context, edt);
            return false;
        } else {
            layout.setErrorEnabled(false);
            return true;
        }
    }

    public boolean validateDob(Context context, EditText edt, TextInputLayout layout) {
        String msg = edt.getText().toString().trim();
        // Requires only 4 characters; the date's format is not checked.
        if (msg.length() < 4) {
            layout.setError("please select  date!");
            return false;
        } else {
            layout.setErrorEnabled(false);
            return true;
        }
    }

    public boolean validateSession(Context context, EditText edt, TextInputLayout layout) {
        String msg = edt.getText().toString().trim();
        // A single non-space character is enough to pass.
        if (msg.length() < 1) {
            layout.setError("Please select session !");
            requestFocus(context, edt);
            return false;
        } else {
            layout.setErrorEnabled(false);
            return true;
        }
    }

    public boolean validateEmail(Context context, EditText edt, TextInputLayout layout) {
        String msg = edt.getText().toString().trim();
        if (msg.isEmpty() || !isValidEmail(msg)) {
            layout.setError("Enter valid email!");
            return false;
        } else {
            layout.setErrorEnabled(false);
            return true;
        }
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Validating name
     */
    public boolean validateName(Context context, EditText edt, TextInputLayout layout) {
        String name = edt.getText().toString().trim();
        // Two characters after trimming, such as "Al", are rejected.
        if (name.length() < 3) {
            layout.setError("Enter valid name!");
            requestFocus(context, edt);
            return false;
        } else {
            layout.setErrorEnabled(false);
        }
        return true;
    }

    public void requestFocus(Context context, View view) {
        // The keyboard is forced visible only when the view accepted focus.
        if (view.requestFocus()) {
            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}

/*
 * Runs the login screen. It binds the layout, shows contact details from preferences, and on Done
 * or the submit button trims the user name and passes it with the password to attemptLogin. Typing
 * a user name that matches a remembered one fills in its saved password. When remember is checked,
 * a new user's credentials are saved, or a known user's changed password is updated, before
 * attemptLogin runs. The remembered map is keyed by the untrimmed text in the field.
 */
package com.renlavel.gps.tracker.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.report.PrefStore;
import app.ui.binding.LoginBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.home.HomeActivity;

import java.util.Map;
import java.util.Objects;

public class LoginActivity extends HiltLoginActivityBase implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    public LoginBinding binding;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Intent for HomeActivity, handed to the base class through this override.
     */
    @Override
    public Intent getHomeIntent() {
        return new Intent(this, HomeActivity.class);
    }

    public final LoginBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(LoginBinding loginBinding) {
        this.binding = loginBinding;
    }

    @Override
    public void onClick(View view) {
        // Only the show and submit buttons are handled; any other view id is ignored.
        int id = view.getId();
        if (id == R.id.btn_show) {
            togglePasswordVisibility();
        } else {
            if (id != R.id.btn_submit) {
                return;
            }
            submitLogin();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding is inflated and set as the content view before super.onCreate, and every
        // later getBinding call relies on it being non-null.
        LoginBinding inflated = LoginBinding.inflate(getLayoutInflater());
        setBinding(inflated);
        setContentView(getBinding().getRoot());
        super.onCreate(bundle);
        // The user name field gets its suggestion list, and then this activity registers as its
        // text watcher and for the other listeners.
        setupUserSuggestions(getBinding().usernameEdit);
        registerListeners();
        PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
        // The contact block is shown when either value differs from the empty string; a null value
        // also differs, so it counts as present. Each empty field is then hidden with GONE (8),
        // while VISIBLE is 0.
        if (!Objects.equals(prefAccessor.getContactNo(), "") || !Objects.equals(prefAccessor.getContactEmail(), "")) {
            getBinding().contactContainer.setVisibility(0);
            if (Objects.equals(prefAccessor.getContactNo(), "")) {
                getBinding().contactNoText.setVisibility(8);
            }
            if (Objects.equals(prefAccessor.getContactEmail(), "")) {
                getBinding().contactEmailText.setVisibility(8);
            }
            // Both texts are set even when hidden, so a hidden field just holds an empty string.
            getBinding().contactNoText.setText(prefAccessor.getContactNo());
            getBinding().contactEmailText.setText(prefAccessor.getContactEmail());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the default handling
        // still runs.
        if (actionId != 6) {
            return false;
        }
        // Returning true after submitting marks the Done action as consumed.
        hideKeyboard2();
        submitLogin();
        return true;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every change to the user name field. Only an exact, untrimmed key match fills
        // the password, so "bob " does not match a saved "bob". A match whose stored value is null
        // fills an empty string.
        Map<String, String> userPasswordMap = getUserPasswordMap();
        boolean hasSavedPassword = false;
        if (userPasswordMap != null && userPasswordMap.containsKey(getBinding().usernameEdit.getText().toString())) {
            hasSavedPassword = true;
        }
        if (hasSavedPassword) {
            EditText editText = getBinding().passwordEdit;
            String savedPassword = "";
            Map<String, String> savedPasswords = getUserPasswordMap();
            if (savedPasswords != null) {
                String storedPassword = savedPasswords.get(getBinding().usernameEdit.getText().toString());
                if (storedPassword != null) {
                    savedPassword = storedPassword;
                }
            }
            editText.setText(savedPassword);
            hideKeyboard2();
        }
    }

    private final void registerListeners() {
        // Username text changes go to onTextChanged, Done on the password field goes to
        // onEditorAction, and both buttons go to onClick.
        getBinding().usernameEdit.addTextChangedListener(this);
        getBinding().passwordEdit.setOnEditorActionListener(this);
        getBinding().showButton.setOnClickListener(this);
        getBinding().submitButton.setOnClickListener(this);
    }

    // User names are trimmed of characters up to ' ' at both ends before use.
    private final void submitLogin() {
        boolean inputCharBlank;
        boolean userCharBlank;
        boolean changedUserCharBlank;
        boolean newUserCharBlank;
        Map<String, String> knownUsers;
        Map<String, String> newUserCheckMap;
        String message;
        String savedPassword = null;
        // Characters at or below ' ' are dropped from both ends. For "  bob \n" the start moves
        // past two spaces and the end drops back over the newline and the space, leaving "bob". An
        // all-blank or empty name ends with inputStart past inputEnd and trims to an empty string.
        String inputName = getBinding().usernameEdit.getText().toString();
        int inputEnd = inputName.length() - 1;
        int inputStart = 0;
        boolean inputStartFound = false;
        while (inputStart <= inputEnd) {
            if (inputName.charAt(!inputStartFound ? inputStart : inputEnd) <= ' ') {
                inputCharBlank = true;
            } else {
                inputCharBlank = false;
            }
            if (inputStartFound) {
                if (!inputCharBlank) {
                    break;
                } else {
                    inputEnd--;
                }
            } else if (!inputCharBlank) {
                inputStartFound = true;
            } else {
                inputStart++;
            }
        }
        String trimmedInputName = inputName.subSequence(inputStart, inputEnd + 1).toString();
        // The password is checked untrimmed, so a password of only spaces still passes this test.
        if (!Objects.equals(trimmedInputName, "") && !Objects.equals(getBinding().passwordEdit.getText().toString(), "")) {
            // New-user branch: remember is checked and the saved map exists but lacks this exact
            // untrimmed name, so the credentials are saved before logging in. A null map skips
            // both remember branches.
            if (getBinding().rememberCheckBox.isChecked() && (newUserCheckMap = getUserPasswordMap()) != null && !newUserCheckMap.containsKey(getBinding().usernameEdit.getText().toString())) {
                AutoCompleteTextView userNameView = getBinding().usernameEdit;
                EditText passwordView = getBinding().passwordEdit;
                saveUserLogin(userNameView, passwordView);
                // The name is read and trimmed again here, with the same loop as above, after
                // saveUserLogin has run.
                String newUserName = getBinding().usernameEdit.getText().toString();
                int newUserEnd = newUserName.length() - 1;
                int newUserStart = 0;
                boolean newUserStartFound = false;
                while (newUserStart <= newUserEnd) {
                    if (newUserName.charAt(!newUserStartFound ? newUserStart : newUserEnd) <= ' ') {
                        newUserCharBlank = true;
                    } else {
                        newUserCharBlank = false;
                    }
                    if (newUserStartFound) {
                        if (!newUserCharBlank) {
                            break;
                        } else {
                            newUserEnd--;
                        }
                    } else if (!newUserCharBlank) {
                        newUserStartFound = true;
                    } else {
                        newUserStart++;
                    }
                }
                attemptLogin(newUserName.subSequence(newUserStart, newUserEnd + 1).toString(), getBinding().passwordEdit.getText().toString());
                return;
            } else if (getBinding().rememberCheckBox.isChecked() && (knownUsers = getUserPasswordMap()) != null && knownUsers.containsKey(getBinding().usernameEdit.getText().toString())) {
                Map<String, String> passwordsByUser = getUserPasswordMap();
                if (passwordsByUser != null) {
                    savedPassword = passwordsByUser.get(getBinding().usernameEdit.getText().toString());
                }
                if (!Objects.equals(savedPassword, getBinding().passwordEdit.getText().toString())) {
                    AutoCompleteTextView changedUserNameView = getBinding().usernameEdit;
                    EditText changedPasswordView = getBinding().passwordEdit;
                    updateUserPassword(changedUserNameView, changedPasswordView);
                    String changedUserName = getBinding().usernameEdit.getText().toString();
                    int changedUserEnd = changedUserName.length() - 1;
                    int changedUserStart = 0;
                    boolean changedUserStartFound = false;
                    while (changedUserStart <= changedUserEnd) {
                        if (changedUserName.charAt(!changedUserStartFound ? changedUserStart : changedUserEnd) <= ' ') {
                            changedUserCharBlank = true;
                        } else {
                            changedUserCharBlank = false;
                        }
                        if (changedUserStartFound) {
                            if (!changedUserCharBlank) {
                                break;
                            } else {
                                changedUserEnd--;
                            }
                        } else if (!changedUserCharBlank) {
                            changedUserStartFound = true;
                        } else {
                            changedUserStart++;
                        }
                    }
                    attemptLogin(changedUserName.subSequence(changedUserStart, changedUserEnd + 1).toString(), getBinding().passwordEdit.getText().toString());
                    return;
                }
            }
            // Plain login, reached when remember is unchecked, the map is null, or a known user's
            // password is unchanged; nothing is saved.
            String userName = getBinding().usernameEdit.getText().toString();
            int userEnd = userName.length() - 1;
            int userStart = 0;
            boolean userStartFound = false;
            while (userStart <= userEnd) {
                if (userName.charAt(!userStartFound ? userStart : userEnd) <= ' ') {
                    userCharBlank = true;
                } else {
                    userCharBlank = false;
                }
                if (userStartFound) {
                    if (!userCharBlank) {
                        break;
                    } else {
                        userEnd--;
                    }
                } else if (!userCharBlank) {
                    userStartFound = true;
                } else {
                    userStart++;
                }
            }
            attemptLogin(userName.subSequence(userStart, userEnd + 1).toString(), getBinding().passwordEdit.getText().toString());
        } else {
            // The user name is checked first, so with both fields empty only the enter_email
            // message shows, as a long toast.
            if (Objects.equals(trimmedInputName, "")) {
                message = getResources().getString(R.string.enter_email);
            } else if (Objects.equals(getBinding().passwordEdit.getText().toString(), "")) {
                message = getResources().getString(R.string.enter_password);
            } else {
                return;
            }
            Toast.makeText(this, message, 1).show();
        }
    }

    private final void togglePasswordVisibility() {
        boolean hasText;
        hideKeyboard2();
        // The button label is the state. While it reads the show text the password is masked, and
        // pressing it removes the transformation to reveal plain text and relabels the button
        // hide.
        if (Objects.equals(getBinding().showButton.getText().toString(), getResources().getString(R.string.login_show))) {
            getBinding().showButton.setText(getResources().getString(R.string.login_hide));
            getBinding().passwordEdit.setTransformationMethod(null);
        } else {
            getBinding().showButton.setText(getResources().getString(R.string.login_show));
            getBinding().passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        }
        // After the transformation changes, the caret is put back at the end of any non-empty
        // password.
        CharSequence text = getBinding().passwordEdit.getText();
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }
        if (hasText) {
            EditText editText = getBinding().passwordEdit;
            editText.setSelection(editText.getText().length());
        }
    }
}

/*
 * Sends lock and unlock commands for one vehicle's device, set up from intent extras read in
 * onCreate. A caller picks the action with setLockAction and then calls verifyPasswordThenAct,
 * which may first show a password dialog whose result returns in onPasswordVerified.
 * performLockOrUnlock then checks the known state. It either sends a LockData request through
 * LockViewModel, or stores the state locally and opens an SMS to the device.
 */
package com.renlavel.gps.tracker.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.report.AppConstants;
import app.report.Logger;
import app.report.PrefStore;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.view.PasswordVerificationDialogFragment;

import java.util.Set;

abstract public class LockBaseActivity extends BaseActivity implements PasswordVerificationDialogFragment.PasswordVerificationListener {
    public LockViewModel viewModel;
    private String deviceOuid;
    private String vehicleNumber;
    private String phoneNumber;
    private String deviceType;
    private int lockAction;
    private boolean useServerCommand;
    private boolean isReadOnly;
    private boolean isLocked;
    /**
     * Only setUnlocked changes this; onCreate reads no extra for it, so it starts false.
     */
    private boolean isUnlocked;

    public final String getDeviceOuid() {
        return this.deviceOuid;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setLockAction(int lockAction) {
        this.lockAction = lockAction;
    }

    public final LockViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(LockViewModel lockViewModel) {
        this.viewModel = lockViewModel;
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public final void setReadOnly(boolean readOnly) {
        this.isReadOnly = readOnly;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public final void setUnlocked(boolean unlocked) {
        this.isUnlocked = unlocked;
    }

    // The names LockActivity calls these members by.
    private app.report.ProgressLoader progressLoader;

    public final app.report.ProgressLoader getProgressLoader() {
        return this.progressLoader;
    }

    public final void setProgressLoader(app.report.ProgressLoader progressLoader) {
        this.progressLoader = progressLoader;
    }

    public final LockViewModel getLockViewModel() {
        return getViewModel();
    }

    public final String getVehicleId() {
        return getDeviceOuid();
    }

    public final void setLockState(boolean locked) {
        setLocked(locked);
    }

    /** The e-lock state arrives in the ELockFlag extra and is kept in isReadOnly. */
    public final void setELockState(boolean eLocked) {
        setReadOnly(eLocked);
    }

    public final boolean checkIfELock() {
        return isReadOnly();
    }

    public final void setSelectedAction(int action) {
        setLockAction(action);
    }

    public final void checkLockStatus() {
        dispatchByDeviceType();
    }

    @SuppressLint("IntentReset")
    public final void sendSms(String number, String body) {
        // Opens a messaging app with the number and body filled in through the smsto: URI; the
        // text goes out only once the user confirms it there.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setType("text/plain");
        intent.setData(Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", body);
        startActivity(intent);
    }

    public final void dispatchByDeviceType() {
        // The device type from the intent picks the subclass hook; checkLockStatus is just another
        // name for this call.
        if (DeviceTypes.Companion.isELockType(this.deviceType)) {
            handleELock();
        } else {
            handleNonELock();
        }
    }

    public final void verifyPasswordThenAct() {
        // Holding the lock-password authority defers the action: the dialog is shown, and
        // performLockOrUnlock runs only from onPasswordVerified. A null authority set, or one
        // without that authority, acts at once.
        Set<String> authorities = PrefStore.accessor.getAuthorities();
        if (authorities != null && authorities.contains(Authorities.VEHICLE_LOCK_PASSWORD_AUTHORITY.toString())) {
            PasswordVerificationDialogFragment dialog = PasswordVerificationDialogFragment.FACTORY.newInstance();
            dialog.show(getSupportFragmentManager(), "passwordview");
            return;
        }
        performLockOrUnlock();
    }

    private final void performLockOrUnlock() {
        String message;
        // lockAction holds a view id set through setLockAction or setSelectedAction. Only btn_lock
        // and btn_unlock act; any other id returns without sending or logging.
        int action = this.lockAction;
        Logger logger = null;
        if (action == R.id.btn_lock) {
            // isLocked comes from the LockFlag extra or setLocked, not from a fresh device query.
            if (this.isLocked) {
                Toast.makeText(this, getString(R.string.Vehicle_is_already_locked), 0).show();
                return;
            }
            sendLockCommand();
            message = "Lock vehile _______________________";
            logger = Logger.INSTANCE;
        } else if (action == R.id.btn_unlock) {
            // As isUnlocked starts false, this guard only stops an unlock after setUnlocked(true).
            if (this.isUnlocked) {
                Toast.makeText(this, getString(R.string.Vehicle_is_already_unlocked), 0).show();
                return;
            }
            handleUnlockCommand();
            message = "Unlock vehicle ---------------";
            logger = Logger.INSTANCE;
        } else {
            return;
        }
        logger.error(message);
    }

    private final void sendLockCommand() {
        // With the ApiLock extra set, the request goes to the server through the view model and
        // the stored lock flag is left unchanged.
        if (this.useServerCommand) {
            LockData lockData = new LockData();
            lockData.setOuid(this.deviceOuid);
            lockData.setMedium("Android");
            lockData.setRequestType("LOCK");
            getViewModel().lockVehicle(lockData);
            return;
        }
        // On the SMS route the per-device lock flag is stored before the messaging app opens,
        // whether or not the user then sends the text; a null device id skips storing.
        String ouid = this.deviceOuid;
        if (ouid != null) {
            PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
            prefAccessor.setLockEnabled(ouid, true);
        }
        // A null device type gives a null message body.
        sendSms(this.phoneNumber, this.deviceType != null ? DeviceTypes.Companion.getBlockSms(this.deviceType) : null);
    }

    private final void handleUnlockCommand() {
        if (this.useServerCommand) {
            LockData lockData = new LockData();
            lockData.setOuid(this.deviceOuid);
            lockData.setMedium("Android");
            lockData.setRequestType("UNLOCK");
            // Lock and unlock share lockVehicle; only the request type tells them apart.
            getViewModel().lockVehicle(lockData);
            return;
        }
        String ouid = this.deviceOuid;
        if (ouid != null) {
            PrefStore.PrefAccessor prefAccessor = PrefStore.accessor;
            prefAccessor.setLockEnabled(ouid, false);
        }
        sendSms(this.phoneNumber, DeviceTypes.Companion.getUnBlockSms(this.deviceType));
    }

    /**
     * Hooks run by dispatchByDeviceType for e-lock and other device types respectively.
     */
    public abstract void handleELock();

    public abstract void handleNonELock();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing string extras leave these fields null, and missing boolean extras leave them
        // false. The SIM number and flag keys come from the AppConstants instance rather than
        // static constants.
        this.deviceOuid = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        this.vehicleNumber = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.phoneNumber = getIntent().getStringExtra(AppConstants.instance.getSimNumber());
        this.deviceType = getIntent().getStringExtra(AppConstants.vehicleTypeKey);
        this.useServerCommand = getIntent().getBooleanExtra(AppConstants.instance.getApiLock(), false);
        this.isLocked = getIntent().getBooleanExtra(AppConstants.instance.getLockFlag(), false);
        this.isReadOnly = getIntent().getBooleanExtra(AppConstants.instance.getELockFlag(), false);
        // ViewModelProvider(this) uses the activity's default factory, which HiltLockActivityBase
        // wraps for LockActivity, and keeps the view model across configuration changes.
        setViewModel(new ViewModelProvider(this).get(LockViewModel.class));
    }

    @Override
    public void onPasswordVerified(String password) {
        String message;
        // The dialog entry must equal the stored password exactly. A null stored password asks the
        // user to log in again, and a mismatch shows the wrong-password toast.
        String userPassword = PrefStore.accessor.getUserPassword();
        if (userPassword == null) {
            message = getString(R.string.Please_login_again);
        } else if (userPassword.equals(password)) {
            performLockOrUnlock();
            return;
        } else {
            message = getString(R.string.password_wrong);
        }
        Toast.makeText(this, message, 0).show();
    }
}

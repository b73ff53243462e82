/*
 * Lets the user lock or unlock a vehicle and open its lock history. Lock and unlock clicks store
 * the chosen action and go through password verification before acting. The activity observes the
 * lock-response LiveData: it shows the loader while loading, infers the new state from the server
 * message on success, plays a sound, and refreshes the status text and buttons. On error it passes
 * the exception to the shared handler. The sound players live from onCreate until onDestroy.
 */
package com.renlavel.gps.tracker.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.ui.binding.LockActivityBinding;

import app.report.AppConstants;
import app.report.ProgressLoader;

public final class LockActivity extends HiltLockActivityBase implements View.OnClickListener {
   /**
    * Created in onCreate and released in onDestroy; MediaPlayer.create can return null, hence the
    * null checks before start.
    */
   private MediaPlayer lockSound;
   private MediaPlayer unlockSound;
   public LockActivityBinding binding;

   /**
    * The title is the vehicle number, and the back arrow finishes this screen.
    */
   private void setup_activity_bar() {
      this.setSupportActionBar(this.getBinding().toolbar.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getVehicleNumber());
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.getBinding().toolbar.toolbar.setNavigationIcon(R.drawable.back_action);
      this.getBinding().toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            LockActivity.this.finish();
         }
      });
   }

   private void initOnCLick() {
      LockActivityBinding lockBinding = this.getBinding();
      lockBinding.historyButton.setOnClickListener(this);
      lockBinding.lockButton.setOnClickListener(this);
      lockBinding.unlockButton.setOnClickListener(this);
   }

   private void mlockObserver() {
      LiveData data = this.getLockViewModel().getLockResponse();
      Observer<ViewModelsResponse<ApiResponseModel<Object>>> statusListener = new Observer<ViewModelsResponse<ApiResponseModel<Object>>>() {
         @Override
         public void onChanged(ViewModelsResponse<ApiResponseModel<Object>> model) {
            switch (model.getState()) {
               case LOADING:
                  LockActivity.this.getProgressLoader().show();
                  break;
               case SUCCESS:
                  LockActivity.this.getProgressLoader().hide();
                  ApiResponseModel<Object> apiResponseModel = model.getApiResponseModel();
                  String message = apiResponseModel != null ? apiResponseModel.getMessage() : null;
                  // the server reports the new lock state in the message text
                  if (message != null && (kotlin.text.StringsKt.contains(message, "Cut off", false)
                     || kotlin.text.StringsKt.contains(message, "Locked Digital 2", false))) {
                     // Duration 1 is Toast.LENGTH_LONG.
                     Toast.makeText(LockActivity.this, model.getApiResponseModel().getMessage(), 1).show();
                     LockActivity.this.setLockState(true);
                     LockActivity.this.setELockState(true);
                     MediaPlayer player = LockActivity.this.lockSound;
                     if (player != null) {
                        player.start();
                     }
                  } else if (message != null && (kotlin.text.StringsKt.contains(message, "Restore", false)
                     || kotlin.text.StringsKt.contains(message, String.valueOf(LockActivity.this.getVehicleNumber()), false)
                     || kotlin.text.StringsKt.contains(message, "Unlocked Digital 2", false))) {
                     Toast.makeText(LockActivity.this, model.getApiResponseModel().getMessage(), 1).show();
                     LockActivity.this.setLockState(false);
                     LockActivity.this.setELockState(false);
                     MediaPlayer player = LockActivity.this.unlockSound;
                     if (player != null) {
                        player.start();
                     }
                  } else {
                     // Any other message leaves the lock state unchanged and is only shown.
                     Toast.makeText(LockActivity.this, message, 1).show();
                  }

                  // Runs for every success, so the status text and buttons always follow the
                  // stored state.
                  LockActivity.this.checkValueShouldChange();
                  break;
               case ERROR:
                  LockActivity.this.getProgressLoader().hide();
                  BaseActivity baseActivity = LockActivity.this;
                  ApiErrorModel apiErrorModel = model.getApiErrorModel();
                  // Passes null when the response carries no error model.
                  baseActivity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                  break;
               default:
                  break;
            }
         }
      };
      data.observe(this, statusListener);
   }

   @SuppressLint("SetTextI18n")
   private void checkValueShouldChange() {
      boolean buttonEnableStatus = false;
      if (!this.isLocked() && !this.checkIfELock()) {
         this.getBinding().statusText.setText(" " + this.getResources().getString(R.string.vehicle_unlock));
         buttonEnableStatus = true;
      } else {
         this.getBinding().statusText.setText(" " + this.getResources().getString(R.string.vehicle_lock));
      }

      this.updateButtonState(buttonEnableStatus);
   }

   @Override
   public void handleNonELock() {
      LockActivityBinding lockBinding = this.getBinding();
      lockBinding.lockButton.setVisibility(View.VISIBLE);
      lockBinding.unlockButton.setVisibility(View.VISIBLE);
      lockBinding.historyButton.setVisibility(View.VISIBLE);
   }

   @Override
   public void handleELock() {
      LockActivityBinding lockBinding = this.getBinding();
      lockBinding.buttonContainer.setWeightSum(2.0F);
      lockBinding.lockButton.setVisibility(View.GONE);
      lockBinding.unlockButton.setVisibility(View.VISIBLE);
      lockBinding.historyButton.setVisibility(View.VISIBLE);
   }

   /**
    * Enables the lock button while the vehicle is unlocked and the unlock button while it is
    * locked.
    */
   private void updateButtonState(boolean unlocked) {
      LockActivityBinding lockBinding = this.getBinding();
      lockBinding.lockButton.setEnabled(unlocked);
      lockBinding.unlockButton.setEnabled(!unlocked);
   }

   public final LockActivityBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(LockActivityBinding binding) {
      this.binding = binding;
   }

   private final void openHistory() {
      Intent intent = new Intent(this, LockHistoryActivity.class);
      intent.putExtra(AppConstants.vehicleIdKey, this.getVehicleId());
      intent.putExtra(AppConstants.vehicleNoKey, this.getVehicleNumber());
      this.startActivity(intent);
   }

   @Override
   public void onClick(View v) {
      int actionId;
      switch (v.getId()) {
         case R.id.btn_history:
            this.openHistory();
            return;
         case R.id.btn_lock:
            actionId = R.id.btn_lock;
            break;
         case R.id.btn_unlock:
            actionId = R.id.btn_unlock;
            break;
         default:
            return;
      }

      this.setSelectedAction(actionId);
      this.verifyPasswordThenAct();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LockActivityBinding lockBinding = LockActivityBinding.inflate(this.getLayoutInflater());
      this.setBinding(lockBinding);
      this.setContentView(this.getBinding().getRootView());
      this.setup_activity_bar();
      this.checkLockStatus();
      this.initOnCLick();
      this.setProgressLoader(new ProgressLoader(this));
      this.checkValueShouldChange();
      this.lockSound = MediaPlayer.create(this, R.raw.vehicle_lock_sound);
      this.unlockSound = MediaPlayer.create(this, R.raw.vehicle_unlock_sound);
      this.mlockObserver();
   }

   @Override
   protected void onDestroy() {
      // Released and nulled so later observer callbacks skip playback instead of using a released
      // player.
      if (this.lockSound != null) {
         this.lockSound.release();
         this.lockSound = null;
      }
      if (this.unlockSound != null) {
         this.unlockSound.release();
         this.unlockSound = null;
      }
      super.onDestroy();
   }
}

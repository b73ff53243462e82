/*
 * Runs a full-screen parking violation alert for one vehicle. onCreate reads the vehicle number,
 * creates a siren player and wires three buttons, and onResume starts the looping sound and the
 * ripple animation. The speaker button toggles between muted and playing. The exit and view
 * buttons silence the alert, send a location request for the vehicle through the view model and
 * finish the activity; the view button first opens the subclass's intent. onDestroy releases the
 * player, and each use of a view or of the player is null-checked.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.skyfishjy.library.RippleBackground;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.tracklinepro1.gps.R;

import app.report.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParkingViolationBase extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent under AppConstants.vehicleNoKey; when the extra is absent it
     * is null and goes into the location request as null.
     */
    private String vehicleNo;
    private MediaPlayer mediaPlayer;
    private RippleBackground rippleBackground;
    private TextView vehicleNoView;
    /**
     * Starts false, which matches the player that onResume starts; only the speaker button flips
     * it.
     */
    private boolean isMuted;
    private ImageButton speakerButton;
    private ImageButton exitButton;
    private ImageButton viewButton;
    public VehicleViewModel viewModel;

    /**
     * Supplied by the subclass and started by the view button before this activity finishes.
     */
    public abstract Intent getViewIntent();

    /**
     * Returns the view model set in onCreate. If it was never set, control passes to Intrinsics.throwUninitializedPropertyAccessException with
     * the field name instead.
     */
    public final VehicleViewModel getViewModel() {
        VehicleViewModel vehicleViewModel = this.viewModel;
        if (vehicleViewModel != null) {
            return vehicleViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void sendVehicleLocationRequest() {
        // Builds a request for the current vehicle with parked false, medium "Android" and type
        // "WHERE", then hands it to the view model's updateSensor; getViewModel takes its
        // uninitialized path if onCreate never set the model.
        SensorDTO sensorDTO = new SensorDTO();
        sensorDTO.setVehicleNo(this.vehicleNo);
        sensorDTO.setParked(Boolean.FALSE);
        sensorDTO.setMedium("Android");
        sensorDTO.setNotificationType("WHERE");
        VehicleViewModel viewModel2 = getViewModel();
        viewModel2.updateSensor(sensorDTO);
    }

    public final void setViewModel(VehicleViewModel vehicleViewModel) {
        Intrinsics.checkNotNullParameter(vehicleViewModel, "<set-?>");
        this.viewModel = vehicleViewModel;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every comparison below, so the method returns
        // without action.
        Integer num = view != null ? Integer.valueOf(view.getId()) : null;
        if (num == null || num.intValue() != R.id.btn_speaker) {
            if (num == null || num.intValue() != R.id.btn_view) {
                // Exit path: silence the alert, send the location request, then finish at the
                // shared call below.
                if (num == null || num.intValue() != R.id.btn_exit) {
                    return;
                }
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                }
                RippleBackground rippleBackground2 = this.rippleBackground;
                if (rippleBackground2 != null) {
                    rippleBackground2.stopRippleAnimation();
                }
                sendVehicleLocationRequest();
            } else {
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                }
                RippleBackground rippleBackground3 = this.rippleBackground;
                if (rippleBackground3 != null) {
                    rippleBackground3.stopRippleAnimation();
                }
                sendVehicleLocationRequest();
                // Started before finish, so the new screen is launched while this alert closes.
                startActivity(getViewIntent());
            }
            finish();
        } else if (this.isMuted) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            // MediaPlayer.create returns null when creation fails, hence the check before looping
            // and starting.
            this.mediaPlayer = MediaPlayer.create(this, R.raw.police);
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setLooping(true);
                mediaPlayer4.start();
            }
            RippleBackground rippleBackground4 = this.rippleBackground;
            if (rippleBackground4 != null) {
                rippleBackground4.startRippleAnimation();
            }
            ImageButton imageButton = this.speakerButton;
            if (imageButton != null) {
                imageButton.setBackground(ContextCompat.getDrawable(this, R.drawable.speaker_icon));
            }
            this.isMuted = false;
        } else {
            // Muting stops the player instead of pausing it, which is why unmuting has to rebuild
            // it.
            MediaPlayer mediaPlayer5 = this.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.stop();
            }
            RippleBackground rippleBackground5 = this.rippleBackground;
            if (rippleBackground5 != null) {
                rippleBackground5.stopRippleAnimation();
            }
            ImageButton imageButton2 = this.speakerButton;
            if (imageButton2 != null) {
                imageButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.speaker_disable_icon));
            }
            this.isMuted = true;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.parking_violatiion_layout);
        this.vehicleNo = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        // Created but not started here; onResume starts it.
        this.mediaPlayer = MediaPlayer.create(this, R.raw.police);
        // The provider ties the view model to this activity, so a configuration change reuses the
        // same instance.
        setViewModel(new ViewModelProvider(this).get(VehicleViewModel.class));
        this.rippleBackground = (RippleBackground) findViewById(R.id.speaker_bg);
        this.vehicleNoView = (TextView) findViewById(R.id.tv_parking_vehicle_no);
        this.speakerButton = (ImageButton) findViewById(R.id.btn_speaker);
        this.exitButton = (ImageButton) findViewById(R.id.btn_exit);
        this.viewButton = (ImageButton) findViewById(R.id.btn_view);
        ImageButton imageButton = this.speakerButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
        ImageButton imageButton2 = this.exitButton;
        if (imageButton2 != null) {
            imageButton2.setOnClickListener(this);
        }
        ImageButton imageButton3 = this.viewButton;
        if (imageButton3 != null) {
            imageButton3.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so playback and the ripple restart each time the activity returns
        // to the foreground; looping is set right after starting.
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        RippleBackground rippleBackground2 = this.rippleBackground;
        if (rippleBackground2 != null) {
            rippleBackground2.startRippleAnimation();
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.setLooping(true);
        }
        TextView textView = this.vehicleNoView;
        if (textView != null) {
            textView.setText(this.vehicleNo);
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after release makes later null checks skip the released player.
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }
}

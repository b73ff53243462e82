/*
 * Shows a dialog for entering a one-time code, with a 90-second countdown that gates the resend
 * link. onCreateView stores the view binding. onViewCreated then wires the clicks and starts the
 * OtpTimer, whose callbacks write the remaining time into tvTimer and reveal tvResendOtp when the
 * count ends. Submit and resend actions are passed to whatever OtpListener was registered through
 * setOtpListener; with none registered they only change the dialog itself. onDestroyView cancels
 * the timer, because its callbacks read the binding of the view.
 */
package com.renlavel.gps.tracker.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.OtpBinding;

public final class OtpDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

  /**
   * Shared factory: create() returns a new dialog with no listener, so the caller must call
   * setOtpListener before submit or resend do anything outside the dialog.
   */
  public static final OtpDialogFragment.Companion companion = new OtpDialogFragment.Companion((DefaultConstructorMarker)null);
  private OtpDialogFragment.OtpListener otpListener;
  private OtpDialogFragment.OtpTimer countDownTimer;
  public OtpBinding binding;

  /**
   * Throws until onCreateView has assigned the binding, so click handlers and timer callbacks may
   * only run while a view exists.
   */
  public final OtpBinding getBinding() {
    OtpBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    return currentBinding;
  }

  public final void setBinding(OtpBinding newBinding) {
    Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
    this.binding = newBinding;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(com.tracklinepro1.gps.R.layout.otp_dialog_view, container, false);

     OtpBinding bind =  OtpBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
    this.setBinding(bind);
    FrameLayout root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return (View)root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setupClickListeners();
    // A total of 90000 ms with 1000 ms ticks makes tvTimer count down from about 1:30, one update
    // per second, until onFinish shows the resend link.
    this.countDownTimer = new OtpDialogFragment.OtpTimer(90000L, 1000L);
    this.countDownTimer.start();
  }

  @Override
  public void onDestroyView() {
    // Stops pending ticks so that onTick and onFinish never write into the views of a destroyed
    // layout.
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
    }
    super.onDestroyView();
  }

  private final void setupClickListeners() {
    this.getBinding().tvSubmitOtp.setOnClickListener((View.OnClickListener)this);
    this.getBinding().tvResendOtp.setOnClickListener((View.OnClickListener)this);
    // The close button goes through the same onClick as the other two buttons, where its btn_close
    // id leads to dismiss().
    this.getBinding().btnClose.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View it) {
        OtpDialogFragment.this.onClick(it);
      }
    }));
  }

  public final void resendOtp() {
    OtpDialogFragment.OtpListener listener = this.otpListener;
    if (listener != null) {
      listener.onResend();
    }

    // Calling start() again on the same timer begins a fresh 90-second count, and the link stays
    // hidden (8 is View.GONE) until onFinish shows it again.
    if (this.countDownTimer != null) {
      this.countDownTimer.start();
    }

    this.getBinding().tvResendOtp.setVisibility(8);
  }

  public final void submitOtp() {
    String otp = this.getBinding().etOtp.getText().toString();
    // An empty field only shows a short toast (0 is Toast.LENGTH_SHORT), and the listener is not
    // called; any other text is passed on unchecked.
    if (TextUtils.isEmpty(otp)) {
        Toast.makeText(getContext(), "Please enter OTP", 0).show();
    } else {
      OtpDialogFragment.OtpListener listener = this.otpListener;
      if (listener != null) {
        listener.onSubmit(otp);
      }

    }
  }

  @Override
  public void onClick(View v) {
    // A null view gives a null id, which matches no branch, so nothing happens.
    Integer id = v != null ? v.getId() : null;
    if (id != null && id == com.tracklinepro1.gps.R.id.tv_submit_otp) {
      this.submitOtp();
    } else if (id != null && id == com.tracklinepro1.gps.R.id.tv_resend_otp) {
      this.resendOtp();
    } else if (id != null && id == com.tracklinepro1.gps.R.id.btn_close) {
      this.dismiss();
    }

  }

  public final void setOtpListener(OtpDialogFragment.OtpListener listener) {
    this.otpListener = listener;
  }

  public static final class Companion {
    public final OtpDialogFragment create() {
      return new OtpDialogFragment();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }

  public interface OtpListener {
    void onSubmit(String otp);

    void onResend();
  }

  public final class OtpTimer extends CountDownTimer {
    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
      // Whole seconds are split into minutes and two-digit seconds: 75400 ms gives 75 s and
      // "1:15", and 65000 ms gives "1:05" because remainders under 10 get a leading zero.
      long seconds = millisUntilFinished / 1000;
      OtpDialogFragment.this.getBinding().tvTimer.setText(seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60);
    }

    @Override
    public void onFinish() {
      Log.d("MyTimer", "finish");
      // 0 is View.VISIBLE, which lets the user ask for a new code once the count has run out.
      OtpDialogFragment.this.getBinding().tvResendOtp.setVisibility(0);
      if (OtpDialogFragment.this.countDownTimer != null) {
        OtpDialogFragment.this.countDownTimer.cancel();
      }

    }

    public OtpTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }
  }
}

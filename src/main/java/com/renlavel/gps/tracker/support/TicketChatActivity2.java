/*
 * Screen for one support ticket's message thread. onCreate reads the ticket id and source type
 * from the intent, picks TicketDescriptionAdapter for "support" and UserChatAdapter otherwise,
 * gets a SupportViewModel and starts observing ticket detail responses. A SUCCESS response
 * replaces the adapter's items and scrolls to the last message; LOADING shows the loading
 * animation; ERROR hides it and passes the exception to handleApiError. The options menu reloads
 * the ticket, and sendMessage forwards text to the view model. As a RecognitionListener, it shows
 * speech errors as toasts and writes recognized text into the message input.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.TicketDescriptionData;

import app.ui.binding.TicketChatBinding;

import app.report.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class TicketChatActivity2 extends BaseActivity implements RecognitionListener {
  private String type;

  private String ticketId;

  private ChatAdapter chatAdapter;

  @Override
  public void onRmsChanged(float v) {

  }

  @Override
  public void onBufferReceived(byte[] bytes) {

  }

  @Override
  public void onEndOfSpeech() {

  }

  @Override
  public void onError(int errorCode) {
    // Fallback text for any error code not listed below.
    String errorMessage = "Didn't understand, please try again.";
    switch (errorCode) {
      case SpeechRecognizer.ERROR_AUDIO:
        errorMessage = "Audio recording error";
        break;
      case SpeechRecognizer.ERROR_CLIENT:
        errorMessage = "Client side error";
        break;
      case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
        errorMessage = "Insufficient permissions";
        break;
      case SpeechRecognizer.ERROR_NETWORK:
        errorMessage = "Network error";
        break;
      case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
        errorMessage = "Network timeout";
        break;
      case SpeechRecognizer.ERROR_NO_MATCH:
        errorMessage = "No match";
        break;
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        errorMessage = "RecognitionService busy";
        break;
      case SpeechRecognizer.ERROR_SERVER:
        errorMessage = "error from server";
        break;
      case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
        errorMessage = "No speech input";
        break;
    }
    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
  }


  private void observeTicketDetail() {
    getViewModel().getTicketDetailResponse().observe(this, (response) -> {
      switch (response.getState()) {
        case LOADING:
          getLoadingAnimation().show();
          break;
        case SUCCESS:
          getLoadingAnimation().hide();
          List<TicketDescriptionData> data = null;
          if (chatAdapter != null) {
            // A missing response model or data passes null, which ChatAdapter treats as an empty
            // list.
            chatAdapter.setItems(response.getApiResponseModel() != null && response.getApiResponseModel().getData() != null ?
                response.getApiResponseModel().getData().getTicketDescriptionData() : data);
          }
          // scroll to bottom of recyclerView
          RecyclerView.Adapter<?> listAdapter = getBinding().chatRecyclerView.getAdapter();
          // Reads the count from the RecyclerView's own adapter: with 5 messages it scrolls to
          // position 4, and an empty or unset adapter skips scrolling.
          if (listAdapter != null && listAdapter.getItemCount() > 0) {
            getBinding().chatRecyclerView.scrollToPosition(listAdapter.getItemCount() - 1);
          }
          break;
        case ERROR:
          getLoadingAnimation().hide();
          // The exception is null when no error model came back, and handleApiError receives it as
          // is.
          handleApiError(response.getApiErrorModel() != null ? response.getApiErrorModel().getException() : null);
          break;
        default:
          break;
      }
    });
  }

  @Override
  public void onPartialResults(Bundle bundle) {

  }

  @Override
  public void onEvent(int i, Bundle bundle) {

  }

  @Override
  public void onReadyForSpeech(Bundle bundle) {

  }

  @Override
  public void onBeginningOfSpeech() {

  }

  public ChatAdapter getChatAdapter() {
    return chatAdapter;
  }

  public TicketChatBinding getBinding() {
    return binding;
  }

  public final void reloadTicket() {
    // Shows the animation at once; the result arrives through the observer set up in
    // observeTicketDetail.
    getLoadingAnimation().show();
    // Uses the ticket id read in onCreate, which is null if the intent had no such extra.
    getViewModel().loadTicketDetail(ticketId);
  }

  public TicketChatBinding binding;

  public SupportViewModel viewModel;

  public SupportViewModel getViewModel() {
    return viewModel;
  }

  public void sendMessage(String message) {
    // Sends against the same ticket id read from the intent in onCreate.
    getViewModel().sendMessage(ticketId, message);
  }

  public void setBinding(TicketChatBinding binding) {
    this.binding = binding;
  }

  public void setViewModel(SupportViewModel supportViewModel) {
    this.viewModel = supportViewModel;
  }

  @Override
  public void onResults(Bundle bundle) {
    ArrayList<String> data = bundle != null ? bundle.getStringArrayList(
        SpeechRecognizer.RESULTS_RECOGNITION) : null;
    // Joins all candidate results, each followed by a space: ["hello", "hi"] becomes "hello hi ",
    // which replaces the input text. With no bundle or no results, the input is set to an empty
    // string.
    String resultData = "";
    if (data != null) {
      for (String s : data) {
        resultData += s + " ";
      }
    }
    getBinding().messageInput.setText(resultData);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ticketId = getIntent().getStringExtra(AppConstants.instance.getTicketId());
    type = getIntent().getStringExtra(AppConstants.instance.getFromParam());
    // Any type other than exactly "support", including a missing extra, gets UserChatAdapter.
    if ("support".equals(type)) {
      chatAdapter = new TicketDescriptionAdapter(this);
    } else {
      chatAdapter = new UserChatAdapter(this);
    }
    // The view model has to be set before observeTicketDetail, which reads it.
    setViewModel(new ViewModelProvider(this).get(SupportViewModel.class));
    observeTicketDetail();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.ticket_chat_activity_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Every menu item triggers a reload, because the item id is not checked.
    reloadTicket();
    return true;
  }

}

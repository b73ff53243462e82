/*
 * Chat screen for one ticket. onCreate binds the layout, sets a toolbar whose back icon closes the
 * screen, and wires the send and mic buttons. It then attaches the inherited chat adapter to a
 * list that stacks from the end, and calls reloadTicket. Sending trims the typed text and passes
 * it to the inherited sendMessage. The mic creates a SpeechRecognizer with this activity as its
 * listener. micRecognizer holds the live recognizer, and both a new mic tap and onDestroy release
 * it.
 */
package com.renlavel.gps.tracker.support;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.TicketChatBinding;

import com.tracklinepro1.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class TicketChatActivity extends TicketChatHiltActivity implements View.OnClickListener {
    /**
     * At most one recognizer is kept. It is null until the first mic tap and null again after
     * onDestroy.
     */
    private SpeechRecognizer micRecognizer;

    private void setupClickListeners() {
        getBinding().sendButton.setOnClickListener(this);
        getBinding().micButton.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().headerInclude.root);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.chat));
        }
        androidx.appcompat.app.ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().headerInclude.root.setNavigationIcon(R.drawable.back_action);
        getBinding().headerInclude.root.setNavigationOnClickListener(view -> {
            finish();
        });
    }
    
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        // The mic starts speech recognition, whose results (TicketChatActivity2.onResults) fill the input.
        if (viewId != null && viewId == R.id.btn_mic) {
            if (micRecognizer != null) {
                // The old recognizer is destroyed first, so repeated taps do not leave several
                // running.
                micRecognizer.destroy();
            }
            micRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            // This activity receives the recognition callbacks, so it must act as a
            // RecognitionListener through its base class.
            micRecognizer.setRecognitionListener(this);
            // The free-form language model suits dictated sentences rather than short commands.
            micRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
            return;
        }
        // The send id sends the typed message. Any other click, or a null view, is ignored.
        if (viewId != null && viewId == R.id.tv_btn_send) {
            String message = getBinding().messageInput.getText().toString();
            // Non-blank input is trimmed, sent, and the field is cleared. A blank field shows a
            // toast and sends nothing.
            if (!(message.trim().length() == 0)) {
                // The text is read again and trimmed, so leading and trailing spaces never reach
                // sendMessage.
                String trimmedMessage = getBinding().messageInput.getText().toString().trim();
                sendMessage(trimmedMessage);
                getBinding().messageInput.setText("");
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.chat_msg), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        TicketChatBinding binding = TicketChatBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        
        setContentView(getBinding().getRoot());
        
        setupToolbar();
        setupClickListeners();
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from the bottom and keeps the last items in view.
        layoutManager.setStackFromEnd(true);
        
        getBinding().chatRecyclerView.setLayoutManager(layoutManager);
        getBinding().chatRecyclerView.setAdapter(getChatAdapter());
        
        reloadTicket();
    }

    @Override
    protected void onDestroy() {
        // The recognizer is released before super.onDestroy and set to null, so it does not
        // outlive the activity.
        if (micRecognizer != null) {
            micRecognizer.destroy();
            micRecognizer = null;
        }
        super.onDestroy();
    }

}

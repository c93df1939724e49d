/*
 * Adds a WebView to the base message dialog's layout and loads the URL passed in the MESSAGE_URL
 * intent extra.
 */
package com.ixraro.travelalarm.client.android.ui.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A message dialog that shows the page of the MESSAGE_URL parameter below its message.
 */
public class MessageDialogWebActivity extends MessageDialogActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra(Parameters.MESSAGE_URL.name()));
        ViewGroup parent = (ViewGroup) messageView.getParent();
        // Inserting at the message view's index plus one puts the page directly after the message,
        // inside the same parent.
        parent.addView(webView, parent.indexOfChild(messageView) + 1);
    }
}

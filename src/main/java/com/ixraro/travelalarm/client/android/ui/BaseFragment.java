/*
 * Base fragment that gives subclasses an injected bus and tracker, bus registration while started,
 * HTML rendering of string resources, and a way to open a message dialog. onCreate injects the
 * fields through DependencyManager, and onStart and onStop register and unregister on the bus as a
 * pair. showMessageDialog passes a title and message to MessageDialogActivity as extras keyed by
 * the Parameters enum names.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.actionbarsherlock.app.SherlockFragment;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity.Parameters;
import com.ixraro.travelalarm.client.android.ui.utils.HtmlTagHandler;

import javax.inject.Inject;

public class BaseFragment extends SherlockFragment {
    static final AndroidLogger logger = AndroidLoggerFactory.getLogger(BaseFragment.class);
    @Inject AndroidBus bus;
    @Inject Tracker mTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyManager.getInstance().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    protected CharSequence getHtmlText(int stringTextParam) {
        // Renders the resource with a null image getter and a fresh HtmlTagHandler, which handles
        // tags Html does not handle itself.
        return Html.fromHtml(getString(stringTextParam), null, new HtmlTagHandler());
    }

    protected void showMessageDialog(final int titleRes, final String message) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), MessageDialogActivity.class);
        bundle.putString(Parameters.TITLE.name(), getString(titleRes));
        bundle.putString(Parameters.MESSAGE.name(), message);
        intent.putExtras(bundle);
        // The dialog starts only if the fragment is not detached. Otherwise the message is dropped
        // without notice.
        if (!isDetached())
            startActivity(intent);
    }

    /**
     * Resolves the message resource to a string and delegates to the String overload.
     */
    protected void showMessageDialog(final int titleRes, final int messageResId) {
        showMessageDialog(titleRes, getString(messageResId));
    }

}

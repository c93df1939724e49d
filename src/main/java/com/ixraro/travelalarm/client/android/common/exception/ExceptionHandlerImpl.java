/*
 * Reports exceptions in two ways. handleException posts work to the activity's main looper, where
 * processException shows a MessageDialogActivity for network-related ExpectedException causes and
 * logs at the cause's level. Other throwables are logged as errors and sent to the Tracker, and
 * RuntimeExceptions are rethrown on the main thread. uncaughtException logs the throwable and,
 * unless KnownExceptionEnum matches its stack trace, sends it to the Tracker and delegates to the
 * handler that was the default when this object was built.
 */
package com.ixraro.travelalarm.client.android.common.exception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.LogLevel;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton ExceptionHandler implementation
 */
@Singleton
public class ExceptionHandlerImpl implements ExceptionHandler {

    /**
     * Holds whichever handler was the process default at construction; uncaughtException hands
     * every throwable that is not tolerated on to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    @Inject
    Tracker mTracker;

    final static AndroidLogger log = AndroidLoggerFactory.getLogger(ExceptionHandlerImpl.class);
    @Inject
    Context mCtx;

    // constructor ==================================================================================
    public ExceptionHandlerImpl() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    // public =================================================================================
    @Override
    public void handleException(final FragmentActivity fragmentActivity, final Throwable throwable, final Logger callingLog) {
        // queue exception handling to fragmentActivity's Main UI Thread --------------
        Handler handler = new Handler(fragmentActivity.getMainLooper());
        // Posting means processException always runs on the main thread, where it may start
        // activities, and handleException returns before any handling. A rethrown RuntimeException
        // surfaces in the main looper, not in the caller.
        handler.post(new Runnable() {
            public void run() {
                processException(fragmentActivity, throwable, callingLog);
            }
        });
    }

    // util =================================================================================
    final void processException(FragmentActivity fragmentActivity, Throwable throwable, Logger callingLog) {
        // ExpectedException extends Exception, not RuntimeException, so at most one of these
        // branches applies to any throwable.
        if (throwable instanceof ExpectedException) {
            // notify user immediately and log with specific severity ---------------
            ExceptionCause cause = ((ExpectedException) throwable).getExceptionCause();
            Bundle extras = new Bundle();
            // Only NETWORK_DOWN and CONNECTIVITY_ISSUES open a dialog; UPDATE_REQUIRED,
            // UPDATE_RECOMMENDED and TIME_ELAPSED are only logged.
            switch (cause) {
                case NETWORK_DOWN:
                    putTitleAndMessage(extras, R.string.title_network_not_available, R.string.message_network_not_available);
                    // The dialog gets an action that opens the system wireless settings, and its
                    // OK button is hidden, leaving that action as the button offered.
                    extras.putString(MessageDialogActivity.Parameters.INTENT_ACTION.name(), Settings.ACTION_WIRELESS_SETTINGS);
                    extras.putString(MessageDialogActivity.Parameters.INTENT_ACTION_LABEL.name(), fragmentActivity.getString(R.string.toast_turn_on_wireless_ntework));
                    extras.putBoolean(MessageDialogActivity.Parameters.SHOW_BUTTON_OK.name(), false);
                    startMessageDialog(extras, fragmentActivity);
                    break;
                case CONNECTIVITY_ISSUES:
                    putTitleAndMessage(extras, R.string.title_connectivity_issues, R.string.message_connectivity_issues);
                    startMessageDialog(extras, fragmentActivity);
                    break;
                default:
                    // do not start dialog
                    break;
            }
            // Runs for every cause, including those that opened a dialog, at the cause's own
            // level: WARN for NETWORK_DOWN, INFO for TIME_ELAPSED.
            logException(cause.getLogLevel(), fragmentActivity, callingLog, throwable);
        } else if (throwable instanceof RuntimeException) {
            logException(LogLevel.ERROR, fragmentActivity, callingLog, throwable);
            // we want to send fatal errors always
            mTracker.trackException(throwable, true);
            // The Tracker call comes first because the throw ends the Runnable, so nothing after
            // it would run.
            throw (RuntimeException) throwable;
        } else {
            // Throwable cannot be re-propagated, but it should be sent via Tracker
            logException(LogLevel.ERROR, fragmentActivity, callingLog, throwable);
            // Checked exceptions and errors are tracked as fatal, but not rethrown, because
            // Runnable.run cannot throw them.
            mTracker.trackException(throwable, true);
        }
    }

    private void putTitleAndMessage(Bundle extras, int titleResId, int messageResId) {
        // Strings come from the injected Context, not the activity, and are stored under the names
        // of the MessageDialogActivity.Parameters constants as keys.
        extras.putString(MessageDialogActivity.Parameters.TITLE.name(), mCtx.getString(titleResId));
        extras.putString(MessageDialogActivity.Parameters.MESSAGE.name(), mCtx.getString(messageResId));
    }

    private void startMessageDialog(Bundle extras, FragmentActivity fragmentActivity) {
        // The explicit intent is started from the given activity, so the dialog opens on top of
        // it.
        Intent dialogIntent = new Intent(fragmentActivity, MessageDialogActivity.class);
        dialogIntent.putExtras(extras);
        fragmentActivity.startActivity(dialogIntent);
    }

    private void logException(LogLevel logLevel, Activity fragmentActivity, Logger callingLog, Throwable throwable) {
        // Uses the caller's logger rather than this class's log, so the entry is attributed to the
        // calling code and names the activity's simple class.
        callingLog.log(logLevel, "---------- ExceptionHandler : handleException : activity " + fragmentActivity.getClass().getSimpleName() + " ----------", throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Every uncaught throwable is logged here, before the known-exception filter decides
        // whether it goes further.
        log.error("---------- ExceptionHandler : uncaughtException : thread " + thread + " ----------", throwable);

        // The trace is rendered once and reused for both matching and reporting.
        String stackTrace = ExceptionUtils.getStackTrace(throwable);
        if (shouldPropagate(throwable, stackTrace)) {
            try {
                // A Tracker failure is swallowed so it cannot stop the delegation below.
                mTracker.sendException(stackTrace, true);
            } catch (Exception e1) {
                // ignore
            }
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // A tolerated throwable ends here: it is logged at info only and is neither tracked
            // nor passed to the default handler.
            log.info("excpetion not propagated : {}", stackTrace);
        }
    }

    /**
     * Negates isKnownException, which needs the throwable's exact class to equal a listed class
     * and that entry's pattern to be found in the trace. A subclass of NullPointerException
     * therefore never matches.
     */
    private Boolean shouldPropagate (Throwable throwable, String stackTrace) {
        // known exceptions are tolerated and not propagated
        return KnownExceptionEnum.isKnownException(throwable, stackTrace) ? false : true;
    }
}

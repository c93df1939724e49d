/*
 * Otto bus that delivers events on the main thread. postFromAnyThread posts directly when the
 * caller is already on the main looper and otherwise queues a Runnable on a main-looper Handler.
 * postIfOnMainThread drops events sent from any other thread.
 */
package com.ixraro.travelalarm.client.android.common;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * A Bus that accepts events from any thread and always invokes post on the main thread.
 */
public class AndroidBus extends Bus{
    /**
     * Bound to the main looper, so queued Runnables run on the UI thread whichever thread created
     * the bus.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

	public AndroidBus(ThreadEnforcer bus) {
		super(bus);
	}	
	
    public void postFromAnyThread(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new Runnable() {
                public void run() {
                    AndroidBus.this.post(event);
                }
            });
        }
    }

    /**
     * Off the main thread the event is discarded and nothing is queued.
     */
    public void  postIfOnMainThread(final Object event){
    	if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
    	}
    }		
	
	@Override
	public void post(Object event) {
		super.post(event);
	}

}

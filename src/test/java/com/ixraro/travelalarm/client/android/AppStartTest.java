package com.ixraro.travelalarm.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsTheWelcomeMessageOverTheSearchTab() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.conn_search_conn_search_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDialogWebActivity.class.getName(), next.getComponent().getClassName());
    }
}

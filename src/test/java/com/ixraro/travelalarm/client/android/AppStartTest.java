/*
 * Runs the main activity under Robolectric, follows the first activity it starts, and saves both
 * screens as PNG images along with their visible texts. It then checks that the welcome text and
 * the search text appear. Native graphics mode makes drawing produce real pixels.
 */
package com.ixraro.travelalarm.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.activity.MainTabActivity;
import com.ixraro.travelalarm.client.android.ui.dialog.MessageDialogWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Starts the app as its launcher does, with the local timetable server running, and writes what
 * the screen shows to target/screen-*.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public LocalTimetable server = new LocalTimetable();

    @Test
    public void firstStartShowsTheWelcomeMessageOverTheSearchTab() throws IOException {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The first intent started during setup must be the welcome dialog. Building that activity
        // from the same intent gives it the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDialogWebActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(MessageDialogWebActivity.class, next).setup().get();

        StringBuilder texts = new StringBuilder();
        write(main, "target/screen-main.png", texts);
        write(welcome, "target/screen-welcome.png", texts);
        // The files are written before the assertion, so they stay available for inspection even
        // when it fails.
        try (FileWriter out = new FileWriter("target/screen.txt")) {
            out.write(texts.toString());
        }
        // The collected text doubles as the failure message, showing what the screens held.
        assertTrue(texts.toString(), texts.toString().contains("Welcome to Travel Alarm") && texts.toString().contains("SEARCH"));
    }

    private static void write(Activity activity, String png, StringBuilder texts) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // The root must already be laid out with a non-zero size, because createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        texts.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        collect(root, texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view skips its whole subtree. The walk is depth-first, so the texts
        // keep the order of the views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

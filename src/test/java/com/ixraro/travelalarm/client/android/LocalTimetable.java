/*
 * A JUnit rule that runs a TimetableServer for each test over a temporary copy of
 * stubs/timetable.txt and an empty temporary uploads directory. It also sets the JVM-wide HTTP
 * proxy properties to the loopback host and the server's port, so the app's HTTP requests reach
 * that server. During a test, edit and trainInMinutes overwrite the copied timetable, and the
 * server reads it on its next request. waitFor drives the Robolectric main looper while work on
 * other threads finishes. after stops the server and clears both properties, so a later test is
 * not routed to a port that is closed.
 */
package com.ixraro.travelalarm.client.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import timetable.TimetableServer;

/**
 * Runs the local timetable server on a copy of stubs/timetable.txt and sends the app's HTTP
 * through it as proxy.
 */
public class LocalTimetable extends ExternalResource {

    /**
     * A fresh temporary file for every test, so edits never touch the stub file itself.
     */
    public File timetable;
    /**
     * The directory the server is given for stored uploads; tests count the files in it.
     */
    public File uploads;
    private TimetableServer server;

    @Override
    protected void before() throws Exception {
        timetable = File.createTempFile("timetable", ".txt");
        // createTempFile has already created an empty file, so without REPLACE_EXISTING the copy
        // would throw FileAlreadyExistsException.
        Files.copy(new File("stubs/timetable.txt").toPath(), timetable.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        uploads = Files.createTempDirectory("uploads").toFile();
        server = new TimetableServer(timetable, uploads);
        // The proxy port comes from start's return value, not from the argument passed in.
        int port = server.start(0);
        // These are the standard java.net proxy properties, read by HttpURLConnection, so they
        // must be set before the app opens any connection.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Changes the timetable file the server reads at its next request. */
    public void edit(String from, String to) throws Exception {
        // String.replace swaps every literal occurrence; if from does not occur, the file is
        // written back unchanged.
        String text = new String(Files.readAllBytes(timetable.toPath()), StandardCharsets.UTF_8);
        Files.write(timetable.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Replaces the timetable with one train, "RE 4711", leaving Ulm Hbf the given minutes from now
     * for Aalen Hbf, with the given delay.
     */
    public String trainInMinutes(int minutes, String delay) throws Exception {
        // Example: called at 08:50 with minutes 90, the train departs at 10:20 and arrives 70
        // minutes later at 11:30, and the method returns "10:20".
        java.util.Calendar dep = java.util.Calendar.getInstance();
        dep.add(java.util.Calendar.MINUTE, minutes);
        java.util.Calendar arr = (java.util.Calendar) dep.clone();
        arr.add(java.util.Calendar.MINUTE, 70);
        // Only hour and minute are kept, so a time that passes midnight loses its day.
        String time = String.format("%tH:%<tM", dep);
        // The whole file is overwritten, so every earlier station and train is gone; the delay
        // string is inserted as given.
        Files.write(timetable.toPath(), ("station|8000170|Ulm Hbf|9982224|48399433\nstation|8000002|Aalen Hbf|10095000|48838000\n"
                + "train|RE 4711|RE|" + delay + "|Weichenstörung||8000170,," + time + ",1;8000002," + String.format("%tH:%<tM", arr) + ",,2\n")
                .getBytes(StandardCharsets.UTF_8));
        return time;
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives a deadline of 30 seconds; the condition is checked before each sleep, so a
        // condition that already holds returns at once without idling.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            // Idling runs the callbacks that other threads have posted to the main looper, which
            // many of the conditions depend on.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

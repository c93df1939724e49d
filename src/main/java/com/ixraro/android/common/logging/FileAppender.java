/*
 * Writes log entries as lines to "<tag>.log" in the app's files folder. open must run before
 * append, because only open creates the writer, and both are synchronized so that lines from
 * several threads do not interleave.
 */
package com.ixraro.android.common.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends each entry synchronously to the log file in the app's private files folder.
 */
public class FileAppender extends AbstractAppender {

	private final File file;
	private Writer writer;

	public FileAppender(Context context, String tag) {
		this.file = new File(context.getFilesDir(), tag + ".log");
	}

	public File getFile() {
		return file;
	}

	@Override
	public synchronized void open() throws IOException {
		// Append mode keeps the lines written by earlier runs.
		writer = new FileWriter(file, true);
		initialized = true;
	}

	@Override
	public synchronized void append(LogLevel level, String tag, String text, Throwable t) {
		try {
			writer.write(t == null ? text : text + '\n' + Log.getStackTraceString(t));
			writer.write('\n');
			// Flushing after every entry puts it on disk before the next one, at the cost of one
			// write per line.
			writer.flush();
		} catch (IOException e) {
			// A failed write is logged to logcat under the entry's tag, and the entry is dropped.
			Log.w(tag, "log file not written", e);
		}
	}
}

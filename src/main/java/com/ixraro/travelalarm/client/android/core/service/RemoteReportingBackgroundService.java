/*
 * Uploads the app's log file as a trace from a background service that keeps the device awake
 * while it works. Callers use sendTrace, which sends a SEND_TRACE intent carrying a trace id, and
 * doWakefulWork parses the action and calls sendErrorLog. That method asks the reporting endpoint
 * for an upload address, zips the log beside the original, posts it as a multipart part and then
 * deletes the zip. The injected fields are filled in onCreate and can be used only after it.
 */
package com.ixraro.travelalarm.client.android.core.service;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.github.kevinsawicki.http.HttpRequest;
import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.AsyncFileLoggerThread;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.common.AndroidBus;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.common.resource.Trace;
import com.ixraro.travelalarm.common.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

public class RemoteReportingBackgroundService extends WakefulIntentService {
	protected static final AndroidLogger logger = AndroidLoggerFactory.getLogger(RemoteReportingBackgroundService.class);

	@Inject
	AndroidBus bus;

	@Inject
	PreferencesDAO preferencesDao;

	@Inject
	Tracker tracker;

	public enum Action {
		SEND_TRACE;

		/**
		 * Returns null instead of throwing for an unknown or null name, since valueOf raises
		 * IllegalArgumentException or NullPointerException for these; callers treat null as
		 * nothing to do.
		 */
		public static Action fromAction(String name) {
			Action action = null;
			try {
				action = Action.valueOf(name);
			} catch (Throwable t) {
				// nop
			}
			return action;
		}
	}

	public enum Param {
		TRACE_ID;
	}

	public RemoteReportingBackgroundService() {
		super(RemoteReportingBackgroundService.class.getSimpleName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must come before bus.register, because bus stays null until the graph fills
		// it.
		DependencyManager.getInstance().inject(this);
		bus.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bus.unregister(this);
	}

	@Override
	protected void doWakefulWork(Intent intent) {
		logger.info("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
		logger.debug("received intent to be processed wakefully");

		if (intent == null) {
			return;
		}
		logger.info("received new intent {} ", intent);
		logger.info("action : {}", intent.getAction());
		Action action = Action.fromAction(intent.getAction());
		if (action != null) {
			switch (action) {
			case SEND_TRACE:
				sendErrorLog(intent.getStringExtra(Param.TRACE_ID.name()));
				break;
			default:
				break;
			}
		}
	}

	private void sendErrorLog(String traceId) {
		try {
			logger.info("sendErrorLog {}", traceId);
			File out = AsyncFileLoggerThread.getLogFile();
			if (out == null) {
				logger.info("log file is null");
			} else {
				// A missing file is only logged and the steps continue, so a failure to open it
				// during zipping ends in the catch below.
				if (!out.exists()) {
					logger.info("log file does not exist");
				}
				// start upload
				Trace traceInfo = new Trace();
				traceInfo.setAppId(preferencesDao.getUniqueId());
				traceInfo.setTraceId(traceId);
				traceInfo.setAppVersionCode(String.valueOf(TravelAlarmApp.getInstance().getVersionCode()));
				traceInfo.setAppVersionName(TravelAlarmApp.getInstance().getVersionName().toString());
				traceInfo.setVersionCode(String.valueOf(Build.VERSION.SDK_INT));
				traceInfo.setVersionRelease(Build.VERSION.RELEASE);
				traceInfo.setDeviceInfo(Build.MANUFACTURER + "--" + Build.DEVICE + "--" + Build.MODEL + "--" + Build.PRODUCT);
				// The metadata travels as JSON in a request header. Reading the uploadUri response
				// header on the next line performs the GET, and a blank or absent value cancels
				// the upload.
				HttpRequest request = HttpRequest.get("http://reporting.example/traces/upload").header("traceInfo", traceInfo.toJson());
				String uploadUrl = request.header("uploadUri");
				if (StringUtils.isBlank(uploadUrl)) {
					logger.warn("upload cancelled");
				} else {
					// zip out
					String files[] = new String[] { out.getAbsolutePath() };
					// For /logs/app.log this gives /logs/app.log.zip, in the same directory as the
					// log.
					String zipFileName = out.getParent() + "/" + out.getName() + ".zip";
					zipFiles(files, zipFileName);
					// upload
					File zipFile = new File(zipFileName);
					try {
						// The part's file name joins the unique id and the trace id, for example
						// abc_T1; ok() is true only for status 200.
						request = HttpRequest.post(uploadUrl).header("traceInfo", traceInfo.toJson()).part("traceFile", preferencesDao.getUniqueId() + "_" + traceId, zipFile);
						if (request.ok()) {
							logger.warn("log was uploaded");
						} else {
							logger.error("log upload failed : {}", request.code());
						}
					} finally {
						// Deleting in finally removes the zip whether the post succeeds, fails or
						// throws.
						if (zipFile != null) {
							zipFile.delete();
						}
					}
				}
			}
		} catch (Throwable th) {
			// Catching Throwable keeps any failure, errors included, from leaving the worker; the
			// failure is logged and sent to the tracker.
			logger.error("log upload failed", th);
			tracker.trackException(th, true);
		}
	}

	/**
	 * Writes each path as one entry named after its last slash-separated segment, copying in
	 * 1024-byte chunks. files must be non-empty because files[0] is logged, and an existing zip at
	 * the target path is overwritten.
	 */
	private void zipFiles(String[] files, String zipFileName) throws IOException {
		logger.warn("files : {}, zip file : {}", files[0], zipFileName);
		ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
		try {
			byte[] data = new byte[1024];
			for (int i = 0; i < files.length; i++) {
				FileInputStream fi = new FileInputStream(files[i]);
				BufferedInputStream origin = new BufferedInputStream(fi, 1024);
				try {
					ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));
					out.putNextEntry(entry);
					int count;
					while ((count = origin.read(data, 0, 1024)) != -1) {
						out.write(data, 0, count);
					}
				} finally {
					// Each input closes in its own finally before the next one opens, and the zip
					// stream closes last even if a copy fails.
					origin.close();
				}
			}
		} finally {
			out.close();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null because the service is only started and never bound.
		return null;
	}

	/**
	 * Uses the application context, so no caller context is needed; the wakeful library keeps the
	 * device awake until doWakefulWork finishes.
	 */
	public static void sendTrace(String traceId) {
		Intent intent = new Intent();
		intent.setAction(RemoteReportingBackgroundService.Action.SEND_TRACE.name());
		intent.putExtra(Param.TRACE_ID.name(), traceId);
		intent.setClass(TravelAlarmApp.getInstance().getApplicationContext(), RemoteReportingBackgroundService.class);
		WakefulIntentService.sendWakefulWork(TravelAlarmApp.getInstance().getApplicationContext(), intent);
	}
}

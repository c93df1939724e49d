package com.ixraro.travelalarm.client.android.core.service.notification;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.AndroidBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

public class TextToSpeechServiceImpl implements TextToSpeechService {

	final static AndroidLogger logger = AndroidLoggerFactory.getLogger(TextToSpeechServiceImpl.class);

	@Inject
	Context mContext;
	@Inject
	AndroidBus bus;

	/**
	 * Non-null only between initialize and shutdown. The completion callback may also null it from
	 * the engine's thread.
	 */
	TextToSpeech tts;
	/**
	 * ready is cleared for each new engine and set in its onInit. failed is set only in onInit and
	 * never reset, so a failed language check disables speaking for this object's lifetime.
	 */
	boolean ready;
	boolean failed;

	final Lock lock = new ReentrantLock();
	final Condition initialized = lock.newCondition();
	Set utteranceIds = new HashSet();
	// all access to the engine happens on this single thread
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	@Inject
	public TextToSpeechServiceImpl() {
	}

	final void initialize() {
		logger.debug("initialize");
		// This monitor is the TextToSpeech class object, shared with any other code that locks it.
		synchronized (TextToSpeech.class) {
			if (tts == null) {
				logger.debug("creating new tts");
				ready = false;
				tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {
						logger.debug("onInit: {}", status);
						if (status == TextToSpeech.SUCCESS && tts != null) {
							ready = true;

							Locale locale = Locale.getDefault();
							// Any system language other than German or English falls back to
							// English.
							if (!locale.getLanguage().equals(Locale.GERMAN.getLanguage())
									&& !locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
								// fall back to english if the system language
								// is neither german nor english
								locale = Locale.ENGLISH;
							}
							int supportStatus = tts.isLanguageAvailable(locale);

							if ((supportStatus == TextToSpeech.LANG_COUNTRY_AVAILABLE)
									|| (supportStatus == TextToSpeech.LANG_AVAILABLE)) {
								tts.setLanguage(locale);
							} else if (supportStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
								logger.warn("language {} not supported", locale);
								failed = true;
								bus.postFromAnyThread(new TextToSpeechErrorEvent(mContext
										.getString(R.string.speech_err_language_not_supported)));
							} else if (supportStatus == TextToSpeech.LANG_MISSING_DATA) {
								logger.warn("language {} missing data", locale);
								bus.postFromAnyThread(new TextToSpeechErrorEvent(mContext
										.getString(R.string.speech_err_language_missing_data)));
								failed = true;
							} else {
								logger.warn("language {} error", locale);
								bus.postFromAnyThread(new TextToSpeechErrorEvent(mContext
										.getString(R.string.speech_err_generic)));
								failed = true;
							}
						} else {

							logger.warn("generic error constructing TTS: {}", status);
							bus.postFromAnyThread(new TextToSpeechErrorEvent(mContext
									.getString(R.string.speech_err_generic)));
							failed = true;
						}

						try {
							lock.lock();
							initialized.signal();
						} finally {
							// always release lock
							lock.unlock();
						}
					}
				});

				try {
					lock.lock();
					// Blocks the executor thread until onInit has run, which may already have
					// happened, even inside the constructor. If interrupted, this returns with tts
					// set but possibly not ready.
					while (!ready && !failed) {
						initialized.await();
					}
					logger.debug("await returned");

				} catch (InterruptedException e) {
					return;
				} finally {
					// always release lock
					lock.unlock();
				}
			} else {
				logger.debug("already initialized");
			}
		}
	}

	final void speak(String sentence, TextToSpeech.OnUtteranceCompletedListener listener) {
		logger.debug("speak: {}", sentence);
		// Held until the sentence is queued, so the completion callback of an earlier sentence
		// cannot shut the engine down in between.
		synchronized (utteranceIds) {
			if (tts != null) {
				if (ready && !failed) {

					// Pending utterance ids let the completion callback shut the engine down only
					// after the last queued sentence has finished.
					String utteranceId = UUID.randomUUID().toString();
					utteranceIds.add(utteranceId);
					tts.setOnUtteranceCompletedListener(listener);
					HashMap<String, String> speechParams = new HashMap<String, String>();
					speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
					speechParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));

					// QUEUE_ADD plays after speech that is already queued, on the notification
					// audio stream.
					tts.speak(sentence, TextToSpeech.QUEUE_ADD, speechParams);
				} else {
					logger.warn("engine cannot be used");
					// Nothing is queued, so no completion callback would release it.
					shutdown();
				}
			}
		}
	}

	final void shutdown() {
		logger.debug("shutdown");
		if (tts != null) {
			tts.shutdown();
			tts = null;
		}
	}

	@Override
	public void speak(final String sentence) {
		logger.debug("speakAsync");

		// Tasks run one at a time on the single executor thread, so initialize and speak never
		// overlap.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				initialize();
				speak(sentence, new TextToSpeech.OnUtteranceCompletedListener() {
					@Override
					public void onUtteranceCompleted(String utteranceId) {
						logger.debug("onUtteranceCompleted");
						synchronized (utteranceIds) {
							utteranceIds.remove(utteranceId);
							if (utteranceIds.isEmpty()) {
								logger.debug("not speaking - shutting down");
								shutdown();
							}
						}
					}
				});
			}
		});
	}

	@Override
	public void initEngine() {
		logger.debug("initEngine");
		// Runs the same language check and error events as speaking does, then releases the
		// engine unless a queued sentence is still being spoken; its completion releases it then.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				initialize();
				synchronized (utteranceIds) {
					if (utteranceIds.isEmpty()) {
						shutdown();
					}
				}
			}
		});
	}

}

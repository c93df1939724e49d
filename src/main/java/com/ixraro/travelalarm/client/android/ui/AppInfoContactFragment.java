/*
 * Renders the contact page of the app info screen as a set of tappable cards and turns each tap
 * into an outside action. onCreateView inflates the layout, binds the card views and then wires
 * the listeners; the listeners must come after binding, since the fields are null until then. Taps
 * open a store or more-apps page through an ACTION_VIEW intent, share a text, compose a feedback
 * mail, or send an error trace. The store, more-apps and share taps are also tracked as events.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixraro.android.common.comm.SendUtils;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService;

public class AppInfoContactFragment extends BaseFragment {

	static final Logger LOG = AndroidLoggerFactory.getLogger(AppInfoContactFragment.class);

	@InjectView(R.id.app_info_contact_mail) View cardContact;
	@InjectView(R.id.app_info_contact_google_play) View cardPlay;
	@InjectView(R.id.app_info_contact_card_more_info) View cardMoreApps;
	@InjectView(R.id.app_info_contact_card_share) View cardShare;
	@InjectView(R.id.app_info_contact_card_error_log) View cardErrorLog;

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			// The layout is inflated with no parent, so its root layout params from XML are not
			// resolved against container.
			View view = inflater.inflate(R.layout.fragment_app_info_contact, null);
			ButterKnife.inject(this, view);
			// Lets this fragment take part in the activity's options menu.
			setHasOptionsMenu(true);

			setupClickListeners();
		
			return view;
	}

	private void setupClickListeners () {
		cardContact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onFeedbackClick();				
			}
		});
		
		cardMoreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onMoreAppsClick();
			}
		});
		
			
		cardPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onPlayStoreClick();
			}
		});
		
		cardShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onShareClick();
				
			}
		});
			
		cardErrorLog.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendErrorLog();			
			}
		});
		
		// The error-log card gets a listener but is hidden right away, so users cannot reach
		// sendErrorLog from this screen.
		cardErrorLog.setVisibility(View.GONE);

	}
	
	public void onPlayStoreClick() {
		launchUrl(R.string.AppInfoContactFragment_playStoreUrl);
		mTracker.trackEvent("appInfos", "lauchPlayStore", "appDetails", 0, false);
	}

	/**
	 * The URL comes from a string resource. When no activity can handle the ACTION_VIEW intent,
	 * startActivity throws and the user sees a short toast instead of a crash.
	 */
	private void launchUrl(int stringResurceId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(stringResurceId)));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LOG.debug("activity not found for intent : ", intent);
			Toast.makeText(getActivity(), getString(R.string.AppInfo_holdon_thereIsMmoreThanBrowser), Toast.LENGTH_SHORT).show();
		}
	}

	public void onShareClick() {
		LOG.debug("Share BahnAlarm ...");
		// The body joins the share text, the app name and the share URL in the form "<text> <app>
		// : <url>".
		String bodyText = getString(R.string.AppInfoContactFragment_shareText) + " " + getString(R.string.AppName) + " : " + Uri.parse(getString(R.string.AppInfoContactFragment_shareUrl));
		SendUtils.shareText(getActivity(), bodyText);
		mTracker.trackEvent("appInfos", "share", "", 0, false);
	}

	public void onFeedbackClick() {
		LOG.debug("Sending Feedback E-Mail ...");
		Resources res = getResources();

		String recipient = res.getString(R.string.AppInfoContactFragment_feedbackTo);
		// The subject is the subject resource followed by the app name. The body ends with a
		// separator and the running version name, so each mail shows which build sent it.
		String subject = res.getString(R.string.AppInfoContactFragment_feedbackSubject) + " " + res.getString(R.string.AppName);
		String body = res.getString(R.string.AppInfoContactFragment_feedbackBody) + "\n\n"
				+ "---"
				+ "\nVersion:" + TravelAlarmApp.getInstance().getVersionName();

		SendUtils.sendEmail(getActivity(), recipient, subject, body);
	}

	public void onMoreAppsClick() {
		launchUrl(R.string.AppInfoContactFragment_moreAppsUrl);
		mTracker.trackEvent("appInfos", "lauchPlayStore", "moreApps", 0, false);
	}

	protected void sendErrorLog() {
		// Delegates to the reporting service with a fixed reason tag.
		RemoteReportingBackgroundService.sendTrace("sentByUser");
	}
}

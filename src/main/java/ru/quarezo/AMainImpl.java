/*
 * Main activity that hosts a ScreenController of swipeable screens numbered 0, 1 and 2. It routes
 * its launch intent to a screen and serves the MainHost callbacks that pages use. Those callbacks
 * toggle the top bar and ad panel, switch the soft-input mode, lock swiping and pass incoming or
 * delivered SMS to the ConversationPage. The static flags let other code ask whether the activity
 * is resumed or destroyed. The back key steps from screen 2 to screen 1, and the menu key opens
 * screen 2.
 */
package ru.quarezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import ru.quarezo.components.screens.ScreenController;
import ru.quarezo.components.screens.ScreenControllerImpl;
import ru.quarezo.core.CacheStore;
import ru.quarezo.core.DataStore;
import ru.quarezo.sms.Sms;
import ru.quarezo.sms.SmsTracker;

public class AMainImpl extends ru.common.app.ui.BaseActivity implements
		View.OnTouchListener, MainHost {
	
	/**
	 * Set in onResume and onPause, and in onCreate and onDestroy; destroyed starts true, so it
	 * reads as destroyed before the first onCreate.
	 */
	private static boolean resumed = false;
	private static boolean destroyed = true;
	
	/**
	 * Loaded from the "notif dialog showed" preference in onCreate, so the dialog below appears
	 * only until the preference has been written once.
	 */
	private boolean notifDialogShown = false;
	
	private ScreenController screenController;
	
	private View topBar;
	private View adPanel;
	
	/**
	 * Number taken from a SENDTO launch; it survives recreation through onSaveInstanceState and
	 * stays until a page calls clearPendingNumber.
	 */
	private String pendingNumber = null;
	
	public static boolean isActivityResumed() {
		return resumed;
	}
	
	public static boolean isActivityDestroyed() {
		return destroyed;
	}
	
	/**
	 * Called only when there is no saved state, so a rotation or other recreation does not re-run
	 * the screen switch or the dialog.
	 */
	private void handleLaunchIntent() {
		Intent i = getIntent();
		String action = i.getAction();
		Uri data = i.getData();
		
		if (Intent.ACTION_SENDTO.equals(action)) {
			//Написать
			if (data != null) {
				// For an "smsto:12345" URI this yields "12345", which pages then read through
				// getPendingNumber.
				pendingNumber = data.getSchemeSpecificPart();
				screenController.showScreen(1);
			}
		} else if ("ru.quarezo.ACTION_NEW_SMS".equals(action)) {
			//Пришло новое сообщение
			screenController.showScreen(0);
			
			if (!notifDialogShown) {
				// The flag is committed before the dialog shows, so later launches skip it even if
				// this dialog is dismissed without a choice.
				PreferenceManager.getDefaultSharedPreferences(this)
								 .edit()
								 .putBoolean("notif dialog showed", true)
								 .commit();
				
				new AlertDialog.Builder(this)
					.setTitle(R.string.receive_notif_title)
					.setMessage(R.string.receive_notif_message)
					.setPositiveButton(android.R.string.ok, null)
					.setNegativeButton(R.string.receive_notif_negative_btn_text
									, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(AMainImpl.this, ANotificationPrefs.class));
							}
					}).show();
			}
		}
	}
	
	final void openGooglePlay() {
		startActivity(new Intent(Intent.ACTION_VIEW, 
				Uri.parse(getString(R.string.pro_google_play_url))));
	}

	@Override
	public void showBuyProDialog(int reasonStringID) {
		// The message is the caller's reason text, a blank line, then the free_in_pro text.
		new AlertDialog.Builder(this)
			.setTitle(R.string.free_buy_pro)
			.setMessage(getString(reasonStringID) + "\n\n" + 
					getString(R.string.free_in_pro))
			.setPositiveButton(R.string.free_buy_pro, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					openGooglePlay();
				}
			})
			.setIcon(R.drawable.gp_icon)
			.show();
	}

	@Override
	public void onSmsIncoming(Sms sms) {
		//На экран сообщений(т.е. - к диалогу)
		screenController.showScreen(1);
		
		ConversationPage listener;
		// findPage returns null when no ConversationPage is present; the screen still switches but
		// the SMS is not shown.
		if ((listener = (ConversationPage) findPage(ConversationPage.class)) != null) {
			listener.showIncomingSms(sms);
		}
	}
	
	@Override
	public void setResultOk() {
		dispatchResult(2, Activity.RESULT_OK, null);
	}
	
	@Override
	public void hideTopBar() {
		topBar.setVisibility(View.GONE);
		// The controller is told after the visibility change so it can lay out against the new
		// space.
		screenController.onTopBarHidden();
	}

	@Override
	public void onSmsDelivered(Sms sms) {
		screenController.showScreen(1);
		
		ConversationPage listener;
		if ((listener = (ConversationPage) findPage(ConversationPage.class)) != null) {
			listener.showDeliveredSms(sms);
		}
	}

	@Override
	public void setAdjustPan() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void showTopBar() {
		topBar.setVisibility(View.VISIBLE);
		screenController.onTopBarShown();
	}

	@Override
	public void setAdjustResize() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void hideKeyboard() {
		InputMethodManager mgr = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		// The token comes from the content view, so this works whichever field currently holds
		// focus.
		mgr.hideSoftInputFromWindow(findViewById(android.R.id.content).getApplicationWindowToken(), 0);
	}
	
	@Override
	public void finish() {
		super.finish();
		// A zero animation pair after finish suppresses the exit transition; onCreate does the
		// same for entry.
		overridePendingTransition(0, 0);
	}

	@Override
	public void lockScreenSwipe() {
		screenController.lockSwipe();
	}

	@Override
	public void unlockScreenSwipe() {
		screenController.unlockSwipe();
	}
	
	@Override
	public String getPendingNumber() {
		return pendingNumber;
	}
	
	@Override
	public void showAdPanel() {
		adPanel.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideAdPanel() {
		adPanel.setVisibility(View.GONE);
	}
	
	@Override
	public void clearPendingNumber() {
		pendingNumber = null;
	}
	
	@Override
	public void onClick(View v) {
		// Base-class click handling runs first; only the two ad and pro buttons are handled here.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_remove_ad:
			showBuyProDialog(R.string.free_remove_ad);
			break;
		case R.id.btn_buy_pro:
			openGooglePlay();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(0, 0);
		
		destroyed = false;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.a_main);
		
		topBar = findViewById(R.id.top_bar);
		adPanel = findViewById(R.id.ad_panel);
		
		// Touches on the blur overlay move the screens left (see onTouch).
		findViewById(R.id.iv_blur_all).setOnTouchListener(this);
		
		// Must be built before handleLaunchIntent below, which calls showScreen.
		screenController = new ScreenControllerImpl(this, findViewById(android.R.id.content));
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		notifDialogShown = prefs.getBoolean("notif dialog showed", false);
		
		new ru.common.app.StartupCheck(this).run();
		
		if (savedInstanceState == null) {
			handleLaunchIntent();
		} else {
			// On recreation only the pending number is restored; the launch intent is not handled
			// again.
			pendingNumber = savedInstanceState.getString("pending number");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("pending number", pendingNumber);
	}
	
	@Override
	protected void onDestroy() {
		destroyed = true;
		// Both stores are released before super.onDestroy, while the context is still valid.
		CacheStore.getInstance(this).release();
		DataStore.getInstance(this).release();
		
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// BACK reaches super only when the current screen is neither 1 nor 2, or when
		// ConversationPage.onBackKey returns true. MENU opens screen 2. Every other key is
		// returned as handled without calling super.
		boolean callSuper = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (screenController.getCurrentScreen() == 1) {
				ConversationPage listener;
				if ((listener = (ConversationPage) findPage(ConversationPage.class)) != null) {
					// If no ConversationPage is found, callSuper stays true and the default back
					// handling runs.
					callSuper = listener.onBackKey();
				}
			} else if (screenController.getCurrentScreen() == 2) {
				screenController.showScreen(1);
				callSuper = false;
			}
			
			if (callSuper) {
				return super.onKeyUp(keyCode, event);
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			screenController.showScreen(2);
			break;
		}
		
		return true;
	}
	
	public void onLeftScreenBtnClick(View v) {
		screenController.moveLeft();
	}
	
	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		resumed = true;
		// The tracker is notified before super.onResume.
		SmsTracker.getInstance(this).onActivityResumed();
		super.onResume();
	}
	
	public void onRightScreenBtnClick(View v) {
		screenController.moveRight();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN moves the screen; returning true for every action keeps the whole
		// gesture from reaching views beneath the overlay.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			screenController.moveLeft();
		}
		return true;
	}
	
}

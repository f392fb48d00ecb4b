/*
 * Builds one-shot broadcast PendingIntents that carry a message's number, name, body, time and
 * event type, and receives them back. On receipt the extras go to SmsDispatcher's event handler.
 * Type 1 becomes onSent or onSendFailed depending on the result code set by the broadcast's
 * sender, and type 2 becomes onDelivered.
 */
package ru.quarezo.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RSmsSendingEvent extends BroadcastReceiver {
	
	/**
	 * Each call gets its own request code. Intents that differ only in their extras would
	 * otherwise match an existing PendingIntent and reuse its old extras. The counter restarts at
	 * 0 with the process.
	 */
	private static int requestCounter = 0;
	
	public static final PendingIntent buildSendPendingIntent(int eventType, String toName, String toNumber, 
															 String smsBody, long when, Context context) {
		Intent i = new Intent("ru.quarezo.ACTION_SEND_SMS");
		i.setClass(context, RSmsSendingEvent.class);
		i.putExtra("ru.quarezo.EventType", eventType);
		i.putExtra("ru.quarezo.ToName", toName);
		i.putExtra("ru.quarezo.ToNumber", toNumber);
		i.putExtra("ru.quarezo.SmsBody", smsBody);
		i.putExtra("ru.quarezo.When", when);
		return PendingIntent.getBroadcast(context, requestCounter++, 
				i, PendingIntent.FLAG_ONE_SHOT);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final int eventType = intent.getIntExtra("ru.quarezo.EventType", 0);
		final String toNumber = intent.getStringExtra("ru.quarezo.ToNumber");
		final String smsBody = intent.getStringExtra("ru.quarezo.SmsBody");
		final String toName = intent.getStringExtra("ru.quarezo.ToName");
		// Missing extras fall back to type 0, which is ignored below, and a time of 0.
		final long when = intent.getLongExtra("ru.quarezo.When", 0l);
		final SmsEventHandler handler = SmsDispatcher.getInstance().getEventHandler();
		
		// Any event type other than 1 or 2 is dropped without a handler call.
		if (eventType == 1) {
			if (getResultCode() == Activity.RESULT_OK) {
				handler.onSent(toNumber, toName, smsBody, when);
			} else {
				handler.onSendFailed(toNumber, toName, smsBody, when);
			}
		} else if (eventType == 2) {
			//Доставлено
			handler.onDelivered(toNumber, toName, smsBody, when);
		} 
	}
	
	
}

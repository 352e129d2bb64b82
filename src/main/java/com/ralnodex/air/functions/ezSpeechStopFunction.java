/*
 * Stops the shared engine, which drops the current utterance and anything the say handlers queued,
 * and returns null. It expects init to have created the engine first.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ralnodex.air.ezSpeech;

public class ezSpeechStopFunction implements FREFunction {

	public static final String TAG = "StopFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		activity = context.getActivity();
		appContext = activity.getApplicationContext();

		ezSpeech.tts.stop();
		
		return null;
	}

}

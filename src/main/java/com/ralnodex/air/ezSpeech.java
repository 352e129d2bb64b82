package com.ralnodex.air;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ezSpeech implements FREExtension {

	public static final String TAG = "ezSpeech";
	public static Context appContext;
	public static FREContext extensionContext;
	public static TextToSpeech tts;
	public static String ttsLanguage;
	public static Float ttsPitch;
	public static Float ttsSpeed;
	public static Boolean debug=true;
	
	@Override
	public FREContext createContext(String contextType) {
		return new ezSpeechContext();
	}

	@Override
	public void dispose() {
		Log.d(TAG, "Extension disposed.");
		appContext=null;
		extensionContext=null;
		if(tts!=null){
			tts.shutdown();
			tts=null;
		}
	}

	@Override
	public void initialize() {
		Log.d(TAG, "Extension initialized.");
	}

	/**
	 * Uses the context stored by the init function and cleared by dispose; with no context the
	 * event is dropped. Dispatch is asynchronous, so it may run from the TTS callback threads.
	 */
	public static void DISPATCH_STATUS_EVENT(String code, String message) {
		if(extensionContext!=null){
			extensionContext.dispatchStatusEventAsync(code, message);
		}

	}
	
}

/*
 * Stores the extension context and creates the one shared text-to-speech engine, and also acts as
 * that engine's init listener. The engine starts asynchronously, and onInit then reports success
 * or failure as a TTS status event. On success it attaches a progress listener that turns each
 * utterance's start, error and done into TTS_UTTERANCE events. Other handlers read ezSpeech.tts,
 * so this call comes first.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ralnodex.air.ezSpeech;

public class ezSpeechInitFunction implements FREFunction, TextToSpeech.OnInitListener {

	private TextToSpeech tts;
	public static final String TAG = "InitFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// This is stored first so that DISPATCH_STATUS_EVENT has a context by the time onInit
		// fires.
		ezSpeech.extensionContext=context;
		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		ezSpeech.appContext=appContext;
		
		// When an engine already exists, a repeat call only refreshes the stored contexts. It
		// makes no new engine and no new listener.
		if(ezSpeech.tts==null){
			//TRY TO INSTANTIATE
			ezSpeech.tts = this.tts = new TextToSpeech(activity, this);
		} 
		return null;
	}

	@Override
    public void onInit(int status) {
        
        // Any status other than ERROR counts as success.
        if (status != TextToSpeech.ERROR) {
        	
        	ezSpeech.DISPATCH_STATUS_EVENT("TTS","INITIALIZED");
        	
        	ezSpeech.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
				
				@Override
				public void onStart(String utteranceId) {
					ezSpeech.DISPATCH_STATUS_EVENT("TTS_UTTERANCE","START");

				}
				
				@Override
				public void onError(String utteranceId) {
					ezSpeech.DISPATCH_STATUS_EVENT("TTS_UTTERANCE","ERROR");

				}
				
				@Override
				public void onDone(String utteranceId) {
					ezSpeech.DISPATCH_STATUS_EVENT("TTS_UTTERANCE","DONE");

				}
			});
        	
        } else {
        	ezSpeech.DISPATCH_STATUS_EVENT("TTS","NOT_INITIALIZED");
        }
    }
	
}

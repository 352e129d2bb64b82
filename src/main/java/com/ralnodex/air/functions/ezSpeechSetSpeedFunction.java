/*
 * Sets the speech rate. It reads the first argument as a number, stores it as a float in
 * ezSpeech.ttsSpeed and passes it to the shared ezSpeech.tts engine through setSpeechRate. It
 * always returns null, so the caller gets no value back.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

public class ezSpeechSetSpeedFunction implements FREFunction {

	public static final String TAG = "SetSpeedFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		// Both static fields are overwritten on every call with the calling context's activity and
		// that activity's application context.
		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		// A non-number argument throws before ttsSpeed is assigned, so after 2.0 then "fast" both
		// the stored speed and the engine rate stay at 2.0, which the engine reads as 200.
		try {
			//GET SPEED THAT WAS PASSED
			ezSpeech.ttsSpeed=(float)args[0].getAsDouble();
			//TELL TTS ENGINE TO USE PASSED SPEED
			ezSpeech.tts.setSpeechRate(ezSpeech.ttsSpeed);
			
		} catch(IllegalStateException e){
			e.printStackTrace();
		} catch (FRETypeMismatchException e){
			e.printStackTrace();
		} catch (FREInvalidObjectException e){
			e.printStackTrace();
		} catch (FREWrongThreadException e){
			e.printStackTrace();
		}
		return null;
	}
}

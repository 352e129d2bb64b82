/*
 * Sets the speech pitch. It reads the first argument as a number, stores it as a float in
 * ezSpeech.ttsPitch and passes it to the shared ezSpeech.tts engine. It always returns null, so
 * the caller gets no value back.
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

public class ezSpeechSetPitchFunction implements FREFunction {

	/**
	 * Only a label; nothing shown here reads it.
	 */
	public static final String TAG = "SetPitchFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		// Both static fields are overwritten on every call with the calling context's activity and
		// that activity's application context.
		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		// getAsDouble throws FRETypeMismatchException for a non-number before ttsPitch is
		// assigned, so a string argument leaves both the stored pitch and the engine unchanged.
		// For example, 0.5 is stored as 0.5f and the engine reads it back as 50.
		try {
			//GET PITCH THAT WAS PASSED
			ezSpeech.ttsPitch=(float)args[0].getAsDouble();
			//TELL TTS ENGINE TO USE PASSED PITCH
			ezSpeech.tts.setPitch(ezSpeech.ttsPitch);
			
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

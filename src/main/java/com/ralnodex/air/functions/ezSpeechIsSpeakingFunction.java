/*
 * Reports whether the shared engine is speaking right now, and returns false when init has not yet
 * created the engine. All three branches build the same kind of boolean result and differ only in
 * res. Ret stays null if object creation throws on the wrong thread.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

public class ezSpeechIsSpeakingFunction implements FREFunction {

	public static final String TAG = "IsSpeakingFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		FREObject Ret=null;
		Boolean res= false;
		if(ezSpeech.tts!=null){
			// Both say handlers use this one engine, so speech queued by either of them counts
			// here.
			if(ezSpeech.tts.isSpeaking()){
				res= true;
				try {
					Ret=FREObject.newObject(res);
				} catch (FREWrongThreadException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Ret=FREObject.newObject(res);
				} catch (FREWrongThreadException e) {
					e.printStackTrace();
				}
				
			}
		} else {
			try {
				Ret=FREObject.newObject(res);
			} catch (FREWrongThreadException e) {
				e.printStackTrace();
			}
		}
		
		return Ret;
	}

}

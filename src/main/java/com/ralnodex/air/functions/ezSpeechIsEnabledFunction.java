/*
 * Reports speech as enabled by always building a boolean true, without asking the engine or the
 * device settings. The result is null only when creating the object throws
 * FREWrongThreadException.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class ezSpeechIsEnabledFunction implements FREFunction {

	public static final String TAG = "IsEnabledFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		//CREATE A FRE OBJECT
		FREObject Ret=null;
		Boolean res= true;
		try {
			// RETURN RESULT
			Ret=FREObject.newObject(res);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		return Ret;
	}

}

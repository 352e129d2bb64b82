/*
 * Sets the shared engine's language from a string argument and sends a TTS status event with the
 * message LANG_MISSING when the engine reports missing data or an unsupported language. It differs
 * from the set-language handler only in sending that event. The call always returns null, so the
 * event is the only way a caller hears of the failure.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

import java.util.Locale;

public class ezSpeechForceLanguageFunction implements FREFunction {

	public static final String TAG = "ForceLanguageFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		try {
			//GET lANG THAT WAS PASSED
			ezSpeech.ttsLanguage=args[0].getAsString();
			//TRY TO SET LANG
			int resultLang = ezSpeech.tts.setLanguage(new Locale(ezSpeech.ttsLanguage)); 
		 
			// On either failure code the event is sent, and ezSpeech.ttsLanguage still holds the
			// rejected code. Any other result applies the same locale again.
			if(resultLang== TextToSpeech.LANG_MISSING_DATA || resultLang == TextToSpeech.LANG_NOT_SUPPORTED){
				//DISPATCH ERROR
				ezSpeech.DISPATCH_STATUS_EVENT("TTS","LANG_MISSING");
			} else {
				//TELL TTS ENGINE TO USE PASSED LANG
				ezSpeech.tts.setLanguage(new Locale(ezSpeech.ttsLanguage));
			}
			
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

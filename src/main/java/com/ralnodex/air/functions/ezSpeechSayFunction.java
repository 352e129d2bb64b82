/*
 * Takes a text argument and adds it to the shared engine's queue, and does nothing when init has
 * not created the engine. Each utterance plays after whatever is already queued. Every utterance
 * has the same id, so the progress events from init cannot tell one call from another.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

import java.util.HashMap;

public class ezSpeechSayFunction implements FREFunction {

	public static final String TAG = "SayFunction";
	public static Activity activity;
	public static Context appContext;
	
	/**
	 * This field carries the text from call to speakOut and is overwritten on each call.
	 */
	private String toSay;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		try {
			//GET TEXT THAT WAS PASSED
			toSay=args[0].getAsString();
			if(ezSpeech.tts!=null){
				speakOut();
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
	
	/*Diffuser la chaîne de caractères à prononcer*/
	private void speakOut() {

        HashMap<String, String> params = new HashMap<String, String>();
        // The engine reports an utterance to the progress listener only when it has this id. The
        // same fixed value is used every time.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UTTERANCE");
        
        // ezSpeech.debug starts as true, so unless it is changed a short toast appears on every
        // call.
        if(ezSpeech.debug){
        	Toast.makeText(activity, "EZSPEECH DEMO", Toast.LENGTH_SHORT).show();
        }
        
        // QUEUE_ADD appends to the queue instead of interrupting. The stop handler is what cuts
        // off current and queued speech.
        ezSpeech.tts.speak(toSay, TextToSpeech.QUEUE_ADD, params);

    }

}

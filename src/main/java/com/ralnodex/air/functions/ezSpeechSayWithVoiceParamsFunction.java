/*
 * Reads the text, a voice name, speed, pitch and a language code, then sets a voice built from
 * them, the speech rate and the pitch on the shared engine and queues the text. Nothing happens
 * when init has not created the engine. Rate and pitch stay set on the engine after the call, so
 * later plain say calls use them too.
 */
package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ezSpeechSayWithVoiceParamsFunction implements FREFunction {

	public static final String TAG = "SayWithVoiceParamsFunction";
	public static Activity activity;
	public static Context appContext;
	
	private String toSay;
	private String identifier;
	private Float speed;
	private Float pitch;
	private String language;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		
		try {
			//GET TEXT AND VOICE PARAMS THAT WERE PASSED
			toSay=args[0].getAsString();
			identifier=args[1].getAsString();
			speed=(float)args[2].getAsDouble();
			pitch=(float)args[3].getAsDouble();
			language=args[4].getAsString();
			
			
			//TRY TO SET VOICE/PITCH/SPEED/LANG
			if(ezSpeech.tts!=null){
				speakOut(identifier,speed,pitch,language);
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
	private void speakOut(String identifier, Float speed, Float pitch, String language) {

        HashMap<String, String> params = new HashMap<String, String>();
        // The same fixed id as the plain say handler is used, so progress events cannot tell the
        // two handlers' utterances apart.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UTTERANCE");
        
        if(ezSpeech.debug){
        	Toast.makeText(activity, "EZSPEECH DEMO", Toast.LENGTH_SHORT).show();
        }
        
        Set<String> features =new HashSet<String>();
        
        // requiresNetwork is set to true, and the features set is empty.
        Voice voix = new Voice(identifier,new Locale(language),Voice.QUALITY_HIGH,Voice.LATENCY_LOW, true, features);
        ezSpeech.tts.setVoice(voix);
        // A rate of 1.0 is normal speed, so 2.0 is twice as fast and 0.5 is half. Pitch uses the
        // same scale around 1.0.
        ezSpeech.tts.setSpeechRate(speed);
        ezSpeech.tts.setPitch(pitch);
        ezSpeech.tts.speak(toSay, TextToSpeech.QUEUE_ADD, params);

    }

}

package com.ralnodex.air.functions;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.Voice;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.ralnodex.air.ezSpeech;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ezSpeechGetAllVoicesFunction implements FREFunction {

	public static final String TAG = "GetAllVoicesFunction";
	public static Activity activity;
	public static Context appContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		activity = context.getActivity();
		appContext = activity.getApplicationContext();
		// Assumes init has already created the engine. getVoices may return null before onInit
		// completes, which is taken as no voices.
		Set<Voice>voices=ezSpeech.tts.getVoices();
		if(voices==null){
			voices=new HashSet<Voice>();
		}
		
		try{
			ezSpeech.DISPATCH_STATUS_EVENT("TTS","NOMBRE DE VOIX : "+voices.size());
			
			JSONArray jsVoices = new JSONArray();
			for(Voice voice : voices)
			{
				//create a json object //put properties from voice to json object
				JSONObject jsVoice = new JSONObject();
				
				try {
					// The locale object is stored through its string form. The name is also copied
					// into identifier, which is what the say-with-voice call expects as its first
					// argument.
					jsVoice.put("language",voice.getLocale());
					jsVoice.put("name",voice.getName());
					jsVoice.put("identifier",voice.getName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				//put json in array
				jsVoices.put(jsVoice);
			}
			
			ezSpeech.DISPATCH_STATUS_EVENT("TTS",jsVoices.toString());
			//return JSON array
			return FREObject.newObject(jsVoices.toString());
		} catch(FREWrongThreadException e){
			e.printStackTrace();
			ezSpeech.DISPATCH_STATUS_EVENT("TTS",e.getMessage());
		}

		return null;
	}

}

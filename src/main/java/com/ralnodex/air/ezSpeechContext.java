/*
 * Builds the table that maps each function name called from the ActionScript side to the native
 * handler object that runs it, and logs when the context is disposed. The handlers pass no state
 * through this class. Instead they read and write the static fields of ezSpeech, chiefly the
 * shared engine in ezSpeech.tts. That is why the handler registered as ANE_initialize must be
 * called before any handler that uses the engine.
 */
package com.ralnodex.air;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.ralnodex.air.functions.ezSpeechForceLanguageFunction;
import com.ralnodex.air.functions.ezSpeechGetAllVoicesFunction;
import com.ralnodex.air.functions.ezSpeechInitFunction;
import com.ralnodex.air.functions.ezSpeechIsEnabledFunction;
import com.ralnodex.air.functions.ezSpeechIsSpeakingFunction;
import com.ralnodex.air.functions.ezSpeechIsSupportedFunction;
import com.ralnodex.air.functions.ezSpeechSayFunction;
import com.ralnodex.air.functions.ezSpeechSayWithVoiceParamsFunction;
import com.ralnodex.air.functions.ezSpeechSetLanguageFunction;
import com.ralnodex.air.functions.ezSpeechSetPitchFunction;
import com.ralnodex.air.functions.ezSpeechSetSpeedFunction;
import com.ralnodex.air.functions.ezSpeechStopFunction;

import java.util.HashMap;
import java.util.Map;

public class ezSpeechContext extends FREContext {

	public static final String TAG = "ezSpeechContext";

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map and new handler objects are made on each call, so any instance fields a
		// handler keeps start empty each time the runtime asks for the table.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		// Only this handler stores the extension context and creates the shared engine, so callers
		// invoke this name first.
		functions.put("ANE_initialize", new ezSpeechInitFunction());
		functions.put("ANE_isSupported", new ezSpeechIsSupportedFunction());
		functions.put("ANE_setLanguage", new ezSpeechSetLanguageFunction());
		functions.put("ANE_setSpeed", new ezSpeechSetSpeedFunction());
		functions.put("ANE_setPitch", new ezSpeechSetPitchFunction());
		functions.put("ANE_forceLanguage", new ezSpeechForceLanguageFunction());
		functions.put("ANE_isEnabled", new ezSpeechIsEnabledFunction());
		functions.put("ANE_say", new ezSpeechSayFunction());
		functions.put("ANE_isSpeaking", new ezSpeechIsSpeakingFunction());
		functions.put("ANE_stop", new ezSpeechStopFunction());
		functions.put("ANE_getAllVoices", new ezSpeechGetAllVoicesFunction());
		functions.put("ANE_sayWithVoiceParams", new ezSpeechSayWithVoiceParamsFunction());
		
		
		// The string keys are the names the caller uses, so renaming one here without changing the
		// caller breaks that call.
		return functions;
	}

	@Override
	public void dispose() {

		Log.d(TAG, "Context disposed.");
	}
}

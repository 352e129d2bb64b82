// The start: plays the AIR runtime (loads the extension, calls its functions by their ANE_ names,
// prints returns and status events) and the device (languages, voices, the engine's onInit) for the
// calls in the file named by -Dcalls. It asserts nothing; mvn test leaves it out (see README).
package com.ralnodex.air;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void run() throws Exception {
		// The languages and voices are registered before the extension starts, so language and
		// voice calls in the script find them.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
		ShadowTextToSpeech.addVoice(new Voice("en-us-x-sfg", Locale.US, 400, 200, false, new HashSet<String>()));
		ShadowTextToSpeech.addVoice(new Voice("fr-fr-x-vlf", Locale.FRANCE, 400, 200, false, new HashSet<String>()));
		// The extension is loaded in the runtime's order: initialize, createContext, then a
		// started activity is attached that the functions fetch through getActivity.
		ezSpeech extension = new ezSpeech();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextToSpeech started = null;
		int events = 0;
		// Each non-blank line is one call: the function name followed by its arguments, separated
		// by "|".
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("call " + line);
			// A limit of -1 keeps trailing empty fields, so "ANE_say|" passes one empty string
			// instead of no argument.
			String[] parts = line.split("\\|", -1);
			FREObject[] args = new FREObject[parts.length - 1];
			for (int i = 1; i < parts.length; i++) {
				try {
					// An argument that parses as a double becomes a Number and anything else a
					// String; for example "ANE_setSpeed|1.5" passes 1.5 and "ANE_setLanguage|fr"
					// passes "fr".
					args[i - 1] = FREObject.newObject(Double.parseDouble(parts[i]));
				} catch (NumberFormatException e) {
					args[i - 1] = FREObject.newObject(parts[i]);
				}
			}
			String result;
			try {
				result = "returned " + context.getFunctions().get(parts[0]).call(context, args);
				// When a call has produced a new engine, its onInit is fired once with SUCCESS, as
				// a device would do. Comparing against started keeps an engine that is reused from
				// being initialized twice.
				if (ezSpeech.tts != started) {
					started = ezSpeech.tts;
					shadowOf(started).getOnInitListener().onInit(TextToSpeech.SUCCESS);
				}
			} catch (RuntimeException e) {
				result = "thrown " + e;
			}
			// Idling the main looper runs work posted to the main thread, so the status events it
			// dispatches are printed after this call.
			shadowOf(Looper.getMainLooper()).idle();
			// events counts the lines already printed, so each status event appears exactly once,
			// after the call that caused it.
			while (events < context.statusEvents.size()) {
				System.out.println("event " + context.statusEvents.get(events++));
			}
			System.out.println(result);
			if (ezSpeech.tts != null) {
				ShadowTextToSpeech engine = shadowOf(ezSpeech.tts);
				// Rate and pitch are read from the engine's private mParams bundle, where they sit
				// scaled by 100, so 1.5 prints as 150.
				Bundle params = ReflectionHelpers.getField(ezSpeech.tts, "mParams");
				Voice voice = engine.getCurrentVoice();
				System.out.println("engine spoken " + engine.getSpokenTextList() + ", language " + engine.getCurrentLanguage()
						+ ", voice " + (voice == null ? null : voice.getName()) + ", stopped " + engine.isStopped()
						+ ", rate " + params.get(TextToSpeech.Engine.KEY_PARAM_RATE) + ", pitch " + params.get(TextToSpeech.Engine.KEY_PARAM_PITCH));
			}
		}
		context.dispose();
		extension.dispose();
	}
}

/*
 * Drives the extension's named functions against Robolectric's shadow TextToSpeech. Each test
 * loads a fresh extension and context with a started activity. Most tests create the engine
 * through ANE_initialize and fire its onInit by hand. They then call functions by name and check
 * the engine's text, language, voice, rate and pitch, the static ezSpeech fields, and the status
 * events, which the context records as "code level" strings.
 */
package com.ralnodex.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ezSpeechContextTest {

	private ezSpeech extension;
	private FREContext context;

	@Before
	public void setUp() {
		// ezSpeech.tts is static and would outlive a test. A later ANE_initialize keeps an
		// existing engine, so it is cleared here to give each test a new engine, or none for the
		// tests that run before initialize.
		ezSpeech.tts = null;
		extension = new ezSpeech();
		extension.initialize();
		context = extension.createContext("");
		context.activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * A Double becomes a Number argument and anything else is cast to String, so numbers must be
	 * written as 1.5 or 2.0; an Integer would throw ClassCastException.
	 */
	private FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = args[i] instanceof Double ? FREObject.newObject((Double) args[i]) : FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(name).call(context, objects);
	}

	/**
	 * ANE_initialize creates the engine, and the helper then fires onInit with the given status.
	 * SUCCESS leads to "TTS INITIALIZED" and ERROR to "TTS NOT_INITIALIZED".
	 */
	private ShadowTextToSpeech engine(int status) throws Exception {
		call("ANE_initialize");
		shadowOf(ezSpeech.tts).getOnInitListener().onInit(status);
		return shadowOf(ezSpeech.tts);
	}

	/**
	 * Rate and pitch are stored in the engine's private bundle as ints scaled by 100, so 1.5 reads
	 * back as 150.
	 */
	private int engineParam(String key) {
		return ReflectionHelpers.<Bundle>getField(ezSpeech.tts, "mParams").getInt(key);
	}

	/**
	 * Exactly these twelve names must be mapped. ANE_initialize publishes the context in
	 * ezSpeech.extensionContext, and the extension's dispose clears both it and
	 * ezSpeech.appContext.
	 */
	@Test
	public void loadingMapsEveryNameAndDisposeClearsTheContexts() throws Exception {
		assertTrue(context instanceof ezSpeechContext);
		assertEquals(new HashSet<String>(Arrays.asList("ANE_initialize", "ANE_isSupported", "ANE_setLanguage",
				"ANE_setSpeed", "ANE_setPitch", "ANE_forceLanguage", "ANE_isEnabled", "ANE_say", "ANE_isSpeaking",
				"ANE_stop", "ANE_getAllVoices", "ANE_sayWithVoiceParams")), context.getFunctions().keySet());
		call("ANE_initialize");
		assertSame(context, ezSpeech.extensionContext);
		extension.dispose();
		assertNull(ezSpeech.extensionContext);
		assertNull(ezSpeech.appContext);
	}

	@Test
	public void initializeSendsInitializedThenUtteranceEvents() throws Exception {
		engine(TextToSpeech.SUCCESS);
		call("ANE_say", "Hello");
		shadowOf(Looper.getMainLooper()).idle();
		// The start and done events arrive only after the looper idles, and they follow the
		// initialized event in that order.
		assertEquals(Arrays.asList("TTS INITIALIZED", "TTS_UTTERANCE START", "TTS_UTTERANCE DONE"), context.statusEvents);
	}

	@Test
	public void initializeErrorSendsNotInitializedAndALaterCallKeepsTheFirstEngine() throws Exception {
		// After an ERROR init, a second ANE_initialize reuses the same engine and adds no second
		// event.
		engine(TextToSpeech.ERROR);
		TextToSpeech first = ezSpeech.tts;
		call("ANE_initialize");
		assertSame(first, ezSpeech.tts);
		assertEquals(Arrays.asList("TTS NOT_INITIALIZED"), context.statusEvents);
	}

	@Test
	public void isSupportedAndIsEnabledReturnTrue() throws Exception {
		assertEquals("true", call("ANE_isSupported").toString());
		assertEquals("true", call("ANE_isEnabled").toString());
	}

	@Test
	public void setLanguageSetsAnAvailableLanguageAndQuietlyLeavesAMissingOne() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
		ShadowTextToSpeech engine = engine(TextToSpeech.SUCCESS);
		call("ANE_setLanguage", "fr");
		assertEquals(Locale.FRENCH, engine.getCurrentLanguage());
		call("ANE_setLanguage", "de");
		assertEquals(Arrays.asList("TTS INITIALIZED"), context.statusEvents);
	}

	@Test
	public void forceLanguageSendsLangMissingForAMissingLanguage() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
		ShadowTextToSpeech engine = engine(TextToSpeech.SUCCESS);
		call("ANE_forceLanguage", "fr");
		assertEquals(Locale.FRENCH, engine.getCurrentLanguage());
		call("ANE_forceLanguage", "de");
		// forceLanguage reports the missing "de" as "TTS LANG_MISSING" after the init event.
		assertEquals(Arrays.asList("TTS INITIALIZED", "TTS LANG_MISSING"), context.statusEvents);
	}

	@Test
	public void setSpeedStoresAndSetsTheRate() throws Exception {
		engine(TextToSpeech.SUCCESS);
		call("ANE_setSpeed", 1.5);
		assertEquals(1.5f, ezSpeech.ttsSpeed, 0f);
		// The rate 1.5 is kept as 1.5f in ttsSpeed and reads back from the engine as 150.
		assertEquals(150, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
	}

	@Test
	public void setPitchStoresAndSetsThePitch() throws Exception {
		engine(TextToSpeech.SUCCESS);
		call("ANE_setPitch", 0.5);
		assertEquals(0.5f, ezSpeech.ttsPitch, 0f);
		assertEquals(50, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
	}

	@Test
	public void setSpeedGivenAStringKeepsTheEarlierRate() throws Exception {
		engine(TextToSpeech.SUCCESS);
		call("ANE_setSpeed", 2.0);
		call("ANE_setSpeed", "fast");
		assertEquals(2.0f, ezSpeech.ttsSpeed, 0f);
		assertEquals(200, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
	}

	@Test
	public void sayQueuesTheTextAndShowsTheDemoToast() throws Exception {
		ShadowTextToSpeech engine = engine(TextToSpeech.SUCCESS);
		call("ANE_say", "Hello");
		call("ANE_say", "world");
		assertEquals(Arrays.asList("Hello", "world"), engine.getSpokenTextList());
		// QUEUE_ADD means "world" is queued after "Hello" instead of replacing it.
		assertEquals(TextToSpeech.QUEUE_ADD, engine.getQueueMode());
		assertEquals("EZSPEECH DEMO", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sayBeforeInitializeSpeaksNothing() throws Exception {
		call("ANE_say", "Hello");
		assertNull(ezSpeech.tts);
		// Without an engine, say neither creates one nor shows the toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void sayWithVoiceParamsSetsVoiceRateAndPitchThenSpeaks() throws Exception {
		ShadowTextToSpeech engine = engine(TextToSpeech.SUCCESS);
		// The arguments are text, voice name, rate, pitch and language; 0.8 and 1.2 read back as
		// 80 and 120.
		call("ANE_sayWithVoiceParams", "Bonjour", "fr-fr-x-vlf", 0.8, 1.2, "fr");
		assertEquals("fr-fr-x-vlf", engine.getCurrentVoice().getName());
		assertEquals(80, engineParam(TextToSpeech.Engine.KEY_PARAM_RATE));
		assertEquals(120, engineParam(TextToSpeech.Engine.KEY_PARAM_PITCH));
		assertEquals("Bonjour", engine.getLastSpokenText());
	}

	@Test
	public void isSpeakingIsFalseBeforeInitializeAndGivesTheEngineAnswerAfter() throws Exception {
		assertEquals("false", call("ANE_isSpeaking").toString());
		engine(TextToSpeech.SUCCESS);
		call("ANE_say", "Hello");
		// The result is compared with the engine's own isSpeaking answer, not with a fixed value.
		assertEquals(String.valueOf(ezSpeech.tts.isSpeaking()), call("ANE_isSpeaking").toString());
	}

	@Test
	public void stopStopsTheEngine() throws Exception {
		ShadowTextToSpeech engine = engine(TextToSpeech.SUCCESS);
		call("ANE_say", "Hello");
		call("ANE_stop");
		assertTrue(engine.isStopped());
	}

	@Test
	public void getAllVoicesReturnsAndSendsTheVoicesAsJson() throws Exception {
		// With one registered voice, the JSON gives the locale as "en_US" and the voice name as
		// both name and identifier. The events report the count 1 and then the JSON text itself.
		ShadowTextToSpeech.addVoice(new Voice("en-us-x-sfg", Locale.US, 400, 200, false, new HashSet<String>()));
		engine(TextToSpeech.SUCCESS);
		String json = call("ANE_getAllVoices").toString();
		JSONArray voices = new JSONArray(json);
		assertEquals(1, voices.length());
		assertEquals("en_US", voices.getJSONObject(0).getString("language"));
		assertEquals("en-us-x-sfg", voices.getJSONObject(0).getString("name"));
		assertEquals("en-us-x-sfg", voices.getJSONObject(0).getString("identifier"));
		assertEquals(Arrays.asList("TTS INITIALIZED", "TTS NOMBRE DE VOIX : 1", "TTS " + json), context.statusEvents);
	}
}

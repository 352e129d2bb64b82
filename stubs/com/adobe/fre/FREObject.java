// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ActionScript value (String, Boolean or
// Number) passed to or returned from a function.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	/**
	 * Never throws here; AIR throws it off the function's thread.
	 */
	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		if (!(value instanceof String)) {
			throw new FRETypeMismatchException();
		}
		return (String) value;
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		if (!(value instanceof Double)) {
			throw new FRETypeMismatchException();
		}
		return (Double) value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}

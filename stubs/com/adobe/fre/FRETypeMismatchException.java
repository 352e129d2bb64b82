// Stand-in for the AIR runtime's Java API (com.adobe.fre): a checked exception of its calls.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}

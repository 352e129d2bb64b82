// Stand-in for the AIR runtime's Java API (com.adobe.fre): the class that the runtime loads.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}

// A small stand-in for the licence server's client library, written from its callers here.
package com.android.vending.licensing;

/**
 * Licence-server stand-in: there is no server to ask, so access is always refused.
 */
public class LicenseChecker {

	/**
	 * Always answers dontAllow; never allow.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		// Unlike the library, which asks the licensing service and answers later, this answers at
		// once.
		callback.dontAllow();
	}
}

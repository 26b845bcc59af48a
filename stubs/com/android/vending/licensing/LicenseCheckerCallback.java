// A small stand-in for the licence server's client library, written from its callers here.
package com.android.vending.licensing;

/**
 * Receives the answer of LicenseChecker.checkAccess.
 */
public interface LicenseCheckerCallback {

	void allow();

	void dontAllow();

	void applicationError(ApplicationErrorCode errorCode);

	/**
	 * No caller names a code, and the stand-in never reports an error.
	 */
	enum ApplicationErrorCode {
	}
}

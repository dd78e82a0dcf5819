// Stand-in for the MoPub SDK's error codes, named only as a listener parameter type.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}

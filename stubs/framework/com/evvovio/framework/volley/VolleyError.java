package com.evvovio.framework.volley;

/**
 * Stand-in for the maker's own framework, which no registry serves: a failed request.
 */
public class VolleyError {
	/** HTTP status, 0 when no answer came */
	public final int mStatus;
	public final String message;

	public VolleyError(int status, String message) {
		this.mStatus = status;
		this.message = message;
	}
}

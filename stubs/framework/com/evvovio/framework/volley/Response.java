package com.evvovio.framework.volley;

/**
 * Stand-in for the maker's own framework, which no registry serves: the callbacks of
 * {@link VolleyHttpClient}, each called on the main thread.
 */
public class Response {

	public interface Listener<T> {
		void onResponse(T response);
	}

	public interface ErrorListener {
		void onErrorResponse(VolleyError error);
	}

	/** Gets the cached answer to the same request, before the network's. */
	public interface CacheListener<T> {
		void onCacheResponse(T response);
	}
}

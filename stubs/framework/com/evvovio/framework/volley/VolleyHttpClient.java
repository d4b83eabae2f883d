package com.evvovio.framework.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the maker's own HTTP client, which no registry serves. Volley does the HTTP work
 * and keeps its disk cache; Gson parses the JSON answer into the class asked for.
 */
public class VolleyHttpClient {
	private final RequestQueue queue;
	private final Gson gson = new Gson();

	public VolleyHttpClient(Context context) {
		queue = Volley.newRequestQueue(context);
	}

	/**
	 * Posts params as a form. With shouldCache, a cached answer to the same url and params goes to
	 * cacheListener first, then the network's to listener.
	 */
	public void post(String url, Class<?> clazz, Map<String, String> headers, Map<String, String> params,
			Response.Listener<Object> listener, Response.ErrorListener errorListener,
			Response.CacheListener<Object> cacheListener, boolean shouldCache) {
		GsonRequest request = new GsonRequest(url, clazz, headers, params, listener, errorListener, cacheListener);
		request.setShouldCache(shouldCache);
		queue.add(request);
	}

	/** An answer read from the cache, told apart from the network's */
	private static class Cached {
		final Object result;

		Cached(Object result) {
			this.result = result;
		}
	}

	private class GsonRequest extends Request<Object> {
		private final Class<?> clazz;
		private final Map<String, String> headers, params;
		private final Response.Listener<Object> listener;
		private final Response.CacheListener<Object> cacheListener;

		GsonRequest(String url, Class<?> clazz, Map<String, String> headers, Map<String, String> params,
				Response.Listener<Object> listener, final Response.ErrorListener errorListener,
				Response.CacheListener<Object> cacheListener) {
			super(Method.POST, url, error -> errorListener.onErrorResponse(new VolleyError(
					error.networkResponse == null ? 0 : error.networkResponse.statusCode, error.getMessage())));
			this.clazz = clazz;
			this.headers = headers;
			this.params = params;
			this.listener = listener;
			this.cacheListener = cacheListener;
		}

		@Override
		public String getCacheKey() {
			return getUrl() + params;
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			return headers == null ? super.getHeaders() : headers;
		}

		@Override
		protected Map<String, String> getParams() {
			return params;
		}

		@Override
		protected com.android.volley.Response<Object> parseNetworkResponse(NetworkResponse response) {
			try {
				Object result = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), clazz);
				Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
				// kept for good and always refreshed: the cached answer shows first, then the network's
				entry.ttl = Long.MAX_VALUE;
				entry.softTtl = 0;
				boolean fromCache = Thread.currentThread() instanceof CacheDispatcher;
				return com.android.volley.Response.success(fromCache ? new Cached(result) : result, entry);
			} catch (JsonSyntaxException e) {
				return com.android.volley.Response.error(new ParseError(e));
			}
		}

		@Override
		protected void deliverResponse(Object response) {
			if (response instanceof Cached) {
				cacheListener.onCacheResponse(((Cached) response).result);
			} else {
				listener.onResponse(response);
			}
		}
	}
}

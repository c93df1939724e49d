/*
 * Registers a recent-query suggestions store with this class's full name as authority, recording
 * only the query text for each entry.
 */
package com.ixraro.travelalarm.client.android.core.data.provider;

import android.content.SearchRecentSuggestionsProvider;

public class CustomRecentSearchSuggestionsProvider extends
		SearchRecentSuggestionsProvider {

	public CustomRecentSearchSuggestionsProvider() {
		setupSuggestions("com.ixraro.travelalarm.client.android.core.data.provider.CustomRecentSearchSuggestionsProvider",
				DATABASE_MODE_QUERIES);
	}
}

// Stand-in written for this project: a suggestion row of the search bar, in place of the persistentsearch library (the stand-in shows none).
package com.quinny898.library.persistentsearch;

public class SearchResult {
}

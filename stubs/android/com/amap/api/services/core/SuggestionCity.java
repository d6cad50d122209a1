// Stands in for the AMap search SDK SuggestionCity (com.amap.api.services.core).
package com.amap.api.services.core;

/** A city where the keyword would match; the stand-in's search suggests none. */
public class SuggestionCity {
}

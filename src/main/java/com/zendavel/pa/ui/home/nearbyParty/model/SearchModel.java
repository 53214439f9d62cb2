/*
 * Declares an empty model type with no fields or methods.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

public class SearchModel {
}

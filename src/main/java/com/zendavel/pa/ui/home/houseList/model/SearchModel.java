/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.zendavel.pa.ui.home.houseList.model;

public class SearchModel {
}

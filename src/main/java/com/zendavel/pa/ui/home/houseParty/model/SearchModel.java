package com.zendavel.pa.ui.home.houseParty.model;

/**
 * Has no fields or methods.
 */
public class SearchModel {
}

/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zendavel.pa.ui.user.profile.model;

public class InviteModel {
}

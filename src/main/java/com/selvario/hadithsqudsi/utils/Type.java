/*
 * Integer codes passed to Communicator.respond to say which action happened.
 */
package com.selvario.hadithsqudsi.utils;

public class Type {

	public static final int DISPLAY_SELECTED = 1;
}

package com.selvario.hadithsqudsi;

/**
 * The activity that hosts DisplayFragment. type is a code of Type.
 */
public interface Communicator {

	public void respond(int type, Object data);
}

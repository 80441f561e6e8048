package sync.api;

import zg.b_2;

public interface SyncApi extends b_2 {

	/**
	 * Listener adds no members beyond those it inherits.
	 */
	interface Listener extends b_2.a_2 {

	}
}

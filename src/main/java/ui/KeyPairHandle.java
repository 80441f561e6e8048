/*
 * Declares an interface that adds nothing to PrivateLibraryLabelsSyncTaskFactory, which it
 * extends.
 */
package ui;

import sync.PrivateLibraryLabelsSyncTaskFactory;

public interface KeyPairHandle extends PrivateLibraryLabelsSyncTaskFactory{}

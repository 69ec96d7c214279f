/* Stand-in for FoliaLib: only the members that OmniTrack calls. */
package com.tcoded.folialib.wrapper.task;

/** The running task, handed to its body; OmniTrack calls none of its members. */
public interface WrappedTask {
}

// Stand-in for the script runtime's marker of the compiled functions that read their module's frame.
package org.mule.weave.v2.compiled;

public interface FrameAware {
}

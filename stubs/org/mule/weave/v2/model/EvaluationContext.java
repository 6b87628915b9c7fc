// Stand-in for the script runtime's evaluation context, which the host creates for each run.
package org.mule.weave.v2.model;

/** The context that every function and operator is handed; this stand-in keeps no state. */
public class EvaluationContext {
}

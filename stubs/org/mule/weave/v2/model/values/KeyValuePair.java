// Stand-in for the script runtime's value model: one key and its value in an object.
package org.mule.weave.v2.model.values;

public record KeyValuePair(KeyValue key, Value value) {
}

/*
 * Defines a two-argument function whose L type is Null and R type is String, and whose result is
 * always null.
 */
package dw.core.strings;

import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class AppendIfMissingFunction36 extends AbstractBinaryFunctionValue{
public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.NullType$.MODULE$ ;
}
    @Override
public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.StringType$.MODULE$ ;
}
    @Override
public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value text, org.mule.weave.v2.model.values.Value suffix, org.mule.weave.v2.model.EvaluationContext ctx) {
                // Neither argument is read, so any suffix, empty or not, gives null.
                return org.mule.weave.v2.model.values.NullValue$.MODULE$;
 }

}

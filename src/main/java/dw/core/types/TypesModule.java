/*
 * Builds dw::core::Types on dw::Core's frame: the runtime's baseTypeOf is pinned at 4, and the
 * type checks of this package, each given this frame, go to free numbers.
 */
package dw.core.types;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.runtime.core.functions.TypesFunctions;

/** dw::core::Types (imports 0 dw::Core): the runtime's baseTypeOf at the slot that the code reads, the checks of this package at free slots. */
public class TypesModule extends Module {
   public TypesModule() {
      super(Module.load(CoreModule.class).frame());
      // Pinned before the checks so that none of them can take 4.
      define(4, "baseTypeOf", TypesFunctions.baseTypeOf());
      // The checks fill 0 to 3 (isAnyType through isDateTimeType), skip 4, and continue with
      // isDateType at 5 up to isUriType at 20.
      define("isAnyType", new IsAnyTypeFunction16(frame()));
      define("isBinaryType", new IsBinaryTypeFunction13(frame()));
      define("isBooleanType", new IsBooleanTypeFunction1(frame()));
      define("isDateTimeType", new IsDateTimeTypeFunction4(frame()));
      define("isDateType", new IsDateTypeFunction3(frame()));
      define("isKeyType", new IsKeyTypeFunction20(frame()));
      define("isLocalDateTimeType", new IsLocalDateTimeTypeFunction5(frame()));
      define("isLocalTimeType", new IsLocalTimeTypeFunction7(frame()));
      define("isNamespaceType", new IsNamespaceTypeFunction10(frame()));
      define("isNothingType", new IsNothingTypeFunction15(frame()));
      define("isNullType", new IsNullTypeFunction14(frame()));
      define("isNumberType", new IsNumberTypeFunction2(frame()));
      define("isPeriodType", new IsPeriodTypeFunction12(frame()));
      define("isRangeType", new IsRangeTypeFunction11(frame()));
      define("isRegexType", new IsRegexTypeFunction19(frame()));
      define("isStringType", new IsStringTypeFunction18(frame()));
      define("isTimeType", new IsTimeTypeFunction6(frame()));
      define("isTimeZoneType", new IsTimeZoneTypeFunction8(frame()));
      define("isTypeType", new IsTypeTypeFunction17(frame()));
      define("isUriType", new IsUriTypeFunction9(frame()));
   }
}

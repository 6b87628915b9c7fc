/*
 * Builds dw::core::Arrays after loading dw::Core, whose shared frame becomes import 0; its
 * functions read Core functions from that import, as take reads to at slot 16. Pinned slots are
 * filled first, then the free names.
 */
package dw.core.arrays;

import dw.Module;
import dw.core.CoreModule;

/**
 * dw::core::Arrays: imports dw::Core as 0. Its frame holds, at the slot numbers that the call
 * sites read, the overload classes of this package. Overloads are tried in the order given: the null overloads first.
 */
public class ArraysModule extends Module {
   public ArraysModule() {
      // super must run before any define, so Core is built, or taken from the cache, before this
      // frame exists.
      super(Module.load(CoreModule.class).frame());
      define(7, "splitAt", new SplitAtFunction30(), new SplitAtFunction29(frame()));
      define(8, "indexWhere", new IndexWhereFunction28(), new IndexWhereFunction26(frame()));
      define(9, "dropWhile", new DropWhileFunction34(), new DropWhileFunction33(frame()));
      define(12, "takeWhile", new TakeWhileFunction32(), new TakeWhileFunction31(frame()));
      define(14, "drop", new DropFunction22(), new DropFunction21(frame()));
      define(15, "take", new TakeFunction20(), new TakeFunction19(frame()));
      define(21, "slice", new SliceFunction24(), new SliceFunction23(frame()));
      // Free names fill 0 to 6 (countBy through leftJoin), then partition takes 10, some 11,
      // splitWhere 13 and sumBy 16.
      define("countBy", new CountByFunction6(), new CountByFunction3(frame()));
      define("divideBy", new DivideByFunction11());
      define("every", new EveryFunction2());
      define("firstWith", new FirstWithFunction43(), new FirstWithFunction42(frame()));
      // This indexOf is an entry of its own, apart from dw::Core's indexOf at Core slot 11,
      // because each module keeps its own name map.
      define("indexOf", new IndexOfFunction25(frame()));
      define("join", new JoinFunction12(frame()));
      define("leftJoin", new LeftJoinFunction16(frame()));
      define("partition", new PartitionFunction41(), new PartitionFunction38(frame()));
      define("some", new SomeFunction1());
      define("splitWhere", new SplitWhereFunction37(), new SplitWhereFunction35(frame()));
      define("sumBy", new SumByFunction10(), new SumByFunction7(frame()));
   }
}
